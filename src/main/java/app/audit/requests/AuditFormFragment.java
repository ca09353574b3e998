package app.audit.requests;

import android.net.Uri;
import android.view.View;

import app.audit.handlers.ActionClickListener;
import app.host.BaseBindingFragment;
import app.prefs.FeatureFlags;
import app.tabs.TabPagerAdapter;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.firestore.AuditQuestionMediaFbDTO;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.offline.OfflineMedia;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.bravofen.audit.databinding.FragmentMyTaskQuestionAnswerTabBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;

import app.firebase.listeners.AuditMediaUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Host of the answer screen of one question: answer, comments and media tabs, and the save button.
 * The question travels through the static fields, which the caller sets before the screen starts.
 */
public class AuditFormFragment extends BaseBindingFragment<FragmentMyTaskQuestionAnswerTabBinding> {
    /** The question being answered; the tabs read and change this one object. */
    public static AuditQuestion currentQuestion;
    /** False when the question is opened only to be looked at. */
    public static boolean editable;
    /** Set once the answer was changed on this screen; back then asks before discarding. */
    public static boolean answerChanged;

    @Override
    public void onCreate() {
        answerChanged = false;
    }

    @Override
    public void setupTabs() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), binding.tlTitlesMyTask);
        tabPagerAdapter.addTab(new TaskQuestionAnswerFragment(), getString(R.string.audit_title_answer));
        tabPagerAdapter.addTab(new AnswerCommentsFragment(), getString(R.string.audit_title_comment));
        tabPagerAdapter.addTab(new MediaAnswerFragment(), getString(R.string.audit_title_media));
        binding.vpContainerMyTask.setOffscreenPageLimit(2);
        binding.vpContainerMyTask.setAdapter(tabPagerAdapter);
        // The two listeners keep the pager and tab strip in step in both directions.
        binding.vpContainerMyTask.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tlTitlesMyTask));
        binding.tlTitlesMyTask.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.vpContainerMyTask));
    }

    @Override
    public void updateView() {
        // Saving is offered only while the answer can still be changed.
        binding.tvAnswerSave.setVisibility(TaskQuestionAnswerFragment.isAnswerEditable() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupListeners() {
        binding.tvAnswerSave.setOnClickListener(new ActionClickListener(this, 2));
    }

    /**
     * Adds one media file of the saved answer to the result record. A file already on the server
     * (not new) is recorded at once; a new local file is first kept as offline media, so an
     * upload cut short is replayed later, then uploaded under the organization's storage folder.
     */
    public final void attachMedia(String path, AuditAttachmentType type, int mediaCount,
                                  AuditQuestionMediaFbDTO mediaDto, OfflineMediaData offlineMediaData,
                                  boolean isNew) {
        if (!isNew) {
            AuditMediaUploader.addMedia(path, type, mediaDto, mediaCount, offlineMediaData.getId());
            return;
        }
        File file = new File(path);
        StorageReference reference = FirebaseStorage.getInstance().getReference()
                .child("organization").child(offlineMediaData.getOrganizationId())
                .child(offlineMediaData.getAuditId())
                .child(offlineMediaData.getAuditQuestionId())
                .child(UUID.randomUUID() + "_" + file.getName());

        OfflineMedia offlineMedia = new OfflineMedia();
        offlineMedia.setId(UUID.randomUUID().toString());
        offlineMedia.setDeviceLocalFilePath(path);
        offlineMedia.setMediaType(type);
        offlineMedia.setFirestoreStorageReferencePath(reference.getPath());
        if (offlineMediaData.getOfflineMedia() == null) {
            offlineMediaData.setOfflineMedia(new ArrayList<>());
        }
        offlineMediaData.getOfflineMedia().add(offlineMedia);
        FeatureFlags.save(offlineMediaData.getId(), new Gson().toJson(offlineMediaData));
        Set<String> stored = FeatureFlags.preferences.getStringSet("OFFLINE_MEDIA_ID", null);
        Set<String> mediaIds = stored == null ? new HashSet<>() : new HashSet<>(stored);
        mediaIds.add(offlineMediaData.getId());
        FeatureFlags.preferences.edit().putStringSet("OFFLINE_MEDIA_ID", mediaIds).apply();

        reference.putFile(Uri.fromFile(file))
                .addOnProgressListener(new FirestoreSessionUriListener(offlineMedia, offlineMediaData))
                .addOnSuccessListener(new UploadSuccessListener(reference, offlineMedia, offlineMediaData, type, mediaDto, mediaCount));
    }
}
