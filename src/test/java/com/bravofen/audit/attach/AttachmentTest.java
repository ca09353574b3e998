/*
 * Drives an in-progress audit's task detail and answer screens through Robolectric, checking how
 * attachments are added, uploaded, shown and removed. The setup seeds the backend's audit with one
 * text question and one image attachment, sets the media switches and opens the menu. Most tests
 * then go from the menu to the my-tasks in-progress tab, into the task detail, and on to either
 * its attachment tab or the question's answer activity and its media tab. Media arrive in three
 * ways: a started-for-result intent answered with a file Uri, a CameraActivity built from the
 * started intent, or a SoundRecorderActivity whose result is handed back. Assertions read the
 * backend's "storage" array, the static AuditFormFragment.currentQuestion and the fragments'
 * attachment arrays, and @After resets the static picture and gallery switch.
 */
package com.bravofen.audit.attach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.audit.callbacks.MyTaskAttachmentFragment;
import app.audit.callbacks.MyTaskQuestionsFragment;
import app.audit.createtask.CreateTaskAttachmentsFragment;
import app.audit.createtask.CreateTaskTabFragment;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.requests.AuditFormFragment;
import app.audit.requests.MediaAnswerFragment;
import app.audit.tabs.ActivitiesTabFragment;
import app.audit.tasks.MyTasksTabFragment;
import app.menu.MenuFragment;
import camera.StandInCameraView;
import com.bravofen.audit.R;
import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.custom.CameraActivity;
import com.bravofen.audit.activity.custom.SoundRecorderActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.config.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import constants.AppConstants;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Attachment tabs: a task's files, a question's answer media (gallery, camera, size limit), a new task's sound recording. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentTest extends ScreenTestBase {
    /**
     * Used both in the seeded question list and to check the modelId of the stored upload.
     */
    private static final String QUESTION = "0b6f2c1e-0000-4000-8000-0000000000a9";
    /**
     * Set only by openAnswerMedia, and stays null in tests that only open the detail. Its shadow
     * supplies the intents the answer screen starts for result.
     */
    private MyTaskQuestionAnswerActivity screen;

    /** Ada, allowed to answer with media, signed in; the dock inspection is in progress with one question. */
    @Before
    public void openMenuWithTheDockInProgress() throws Exception {
        // the branch's media settings, as AppConfigListener takes them from its configAudit document
        AppConstants.galleryEnable = true;
        // At 50 percent, the 800-pixel-wide picked picture is expected back 400 wide, and the
        // 1000-pixel-wide capture 500 wide.
        AppConstants.imageSizePercentage = 50;
        AppConstants.imageQualityPercentage = 80;
        // The dock audit's record is changed in place before the menu loads. The eleven-photos
        // test looks it up again and replaces its attachments.
        JsonObject dock = backend.find("audits", "id", "0b6f2c1e-0000-4000-8000-0000000000b4");
        dock.addProperty("lastState", "Progress");
        dock.add("group", JsonParser.parseString("{\"id\":\"0b6f2c1e-0000-4000-8000-0000000000f1\"}"));
        // A single question at index 0, so tapChild(…, 0, 0) in the questions list reaches it.
        dock.add("questions", JsonParser.parseString("[{\"id\":\"" + QUESTION + "\",\"name\":\"Dock doors sealed?\",\"questionIndex\":0,"
                + "\"type\":\"Text\",\"textCriteria\":{\"length\":200},\"comments\":[]}]"));
        // The link points at the backend's own /files path, which the detail tab test expects as
        // the first photo's server path.
        dock.add("attachments", JsonParser.parseString("[{\"id\":\"att-1\",\"type\":\"Image\",\"link\":\"" + backend.url() + "/files/plan.png\"}]"));
        grant("ada@harbour.test", 15, "astq", "asta", "pot", "pota");
        openMenu("ada@harbour.test");
    }

    @After
    public void forgetTheMedia() {
        // This is a static field, so a value left here would carry into the next test run in the
        // same JVM.
        StandInCameraView.picture = null;
        // The size and quality percentages are not reset because the setup assigns them again
        // before every test.
        AppConstants.galleryEnable = false;
    }

    /**
     * Looks up a view in the most recently shown dialog, such as the chooser opened by an add
     * button, where ivOpenDocument and ivOpenApp pick the source.
     */
    private static View inLatestDialog(int id) {
        return latestDialog().findViewById(id);
    }

    /**
     * Returns the first child fragment of the given type. get() throws NoSuchElementException if
     * the pager has not created that fragment yet, so callers select its tab first.
     */
    private static <T> T child(Fragment parent, Class<T> type) {
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** My tasks, the in-progress tab: the dock inspection's detail. */
    private TaskDetailFragment openDetail() throws Exception {
        // The first menu tile opens MyTasksTabFragment.
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu1);
        MyTasksTabFragment tabs = (MyTasksTabFragment) menu.currentFragment();
        // Waits until both the cached page and tab 3's groups are loaded, because tapping a child
        // row before the groups exist would find no row.
        await(() -> !MyTasksTabFragment.cachedPage.getContent().isEmpty() && tabs.tabFragments.get(3).displayedGroups != null
                && !tabs.tabFragments.get(3).displayedGroups.isEmpty());
        selectTab(tabs.binding.tlTitles, 3);
        // Group 0, child 0 is the first task in the in-progress tab. Tapping it replaces the
        // menu's current fragment with the detail.
        tapChild(tabs.tabFragments.get(3).binding.elvTaskList, 0, 0);
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        TaskDetailFragment detail = (TaskDetailFragment) menu.currentFragment();
        // The detail adds its tabs after loading, and callers select tab 2 or 3 right after this
        // returns.
        await(() -> detail.binding.tlTitlesMyTask.getTabCount() >= 3);
        return detail;
    }

    /** The detail's question: the answer screen's media tab. */
    private MediaAnswerFragment openAnswerMedia() throws Exception {
        TaskDetailFragment detail = openDetail();
        selectTab(detail.binding.tlTitlesMyTask, 2);
        // Tapping the question starts MyTaskQuestionAnswerActivity from the menu. The next line
        // builds it from that exact intent so its extras are kept.
        tapChild(child(detail, MyTaskQuestionsFragment.class).binding.elvQuestions, 0, 0);
        screen = Robolectric.buildActivity(MyTaskQuestionAnswerActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Runs posted work so AuditFormFragment has been added before getFragments().get(0) reads
        // it.
        ShadowLooper.idleMainLooper();
        AuditFormFragment form = (AuditFormFragment) screen.getSupportFragmentManager().getFragments().get(0);
        selectTab(form.binding.tlTitlesMyTask, 2);
        return child(form, MediaAnswerFragment.class);
    }

    /**
     * Writes a blank ARGB bitmap of the given size into the app's files directory, as PNG when the
     * name ends in .png and as JPEG at quality 90 otherwise. Only its dimensions matter to the
     * assertions.
     */
    private static File picture(int width, int height, String name) throws Exception {
        File file = new File(AppConfig.instance.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(name.endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The stored file as the backend serves it back through the link the app got. */
    private static Bitmap uploaded(JsonObject storage) throws Exception {
        // Downloads the link with a fresh OkHttpClient and decodes the bytes, so the width checked
        // is the one actually stored on the backend.
        return BitmapFactory.decodeStream(new OkHttpClient().newCall(new Request.Builder().url(storage.get("link").getAsString()).build())
                .execute().body().byteStream());
    }

    @Test
    public void pickedImageIsCompressedUploadedAndListed() throws Exception {
        MediaAnswerFragment media = openAnswerMedia();
        tap(media.binding.ivAddPhoto);
        // ivOpenDocument starts a picker for result. The test answers that same intent with
        // RESULT_OK and a file Uri in place of a user's choice.
        tap(inLatestDialog(R.id.ivOpenDocument));
        File picked = picture(800, 600, "picked.png");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The upload runs asynchronously, so the test waits for the question to list one photo
        // before reading storage.
        await(() -> AuditFormFragment.currentQuestion.getPhotos().size() == 1);
        JsonObject stored = backend.data.getAsJsonArray("storage").get(0).getAsJsonObject();
        assertEquals("AUDIT_QUESTION_PHOTO", stored.get("storageType").getAsString());
        assertEquals(QUESTION, stored.get("modelId").getAsString());
        // scaled to imageSizePercentage (half) before the upload
        assertEquals(400, uploaded(stored).getWidth());
        assertEquals(stored.get("link").getAsString(), media.photoAttachments[0].getPathServer());

        // shown in the first slot: a tap opens it in another app, a long press removes it
        View slot = media.binding.rvAddPhoto.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewClickArea);
        tap(slot);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is opened through the app's FileProvider authority, as a content Uri rather
        // than a file Uri.
        assertEquals("com.bravofen.audit.fileprovider", view.getData().getAuthority());
        longPress(slot);
        // The positive button confirms the removal. Afterwards the backend's storage record and
        // the slot's server path are both gone.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        await(() -> AuditFormFragment.currentQuestion.getPhotos().isEmpty());
        assertEquals(0, backend.data.getAsJsonArray("storage").size());
        assertEquals(null, media.photoAttachments[0].getPathServer());
    }

    @Test
    public void detailAttachmentTabShowsAndOpensTheTaskFiles() throws Exception {
        TaskDetailFragment detail = openDetail();
        selectTab(detail.binding.tlTitlesMyTask, 3);
        MyTaskAttachmentFragment tab = child(detail, MyTaskAttachmentFragment.class);
        // photoAdapter is assigned only once the attachments have loaded, so this marks the point
        // where the slots can be read.
        await(() -> tab.photoAdapter != null);
        assertEquals(backend.url() + "/files/plan.png", tab.photos[0].getPathServer());
        // kept on the server only: the picture opens in the app's preview
        tap(tab.binding.rvAddPhoto.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewClickArea));
        assertTrue(latestDialog().isShowing() && inLatestDialog(R.id.iv_image) != null);
    }

    @Test
    public void detailWithElevenPhotosShowsTheFirstTenInItsSlots() throws Exception {
        JsonArray photos = new JsonArray();
        for (int i = 1; i <= 11; i++) {
            photos.add(JsonParser.parseString("{\"id\":\"att-" + i + "\",\"type\":\"Image\",\"link\":\"" + backend.url() + "/files/dock-" + i + ".png\"}"));
        }
        // Replaces the single seeded attachment with eleven before the detail is opened, so the
        // tab loads all eleven.
        backend.find("audits", "id", "0b6f2c1e-0000-4000-8000-0000000000b4").add("attachments", photos);
        TaskDetailFragment detail = openDetail();
        selectTab(detail.binding.tlTitlesMyTask, 3);
        MyTaskAttachmentFragment tab = child(detail, MyTaskAttachmentFragment.class);
        await(() -> tab.photoAdapter != null);
        // ten photo slots, all filled in the list's order; the eleventh has no slot
        assertEquals(10, tab.photoAdapter.getItemCount());
        assertEquals(backend.url() + "/files/dock-1.png", tab.photos[0].getPathServer());
        assertEquals(backend.url() + "/files/dock-10.png", tab.photos[9].getPathServer());
        assertEquals(View.VISIBLE, tab.binding.rvAddPhoto.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewClickArea).getVisibility());
    }

    @Test
    public void capturedPhotoComesBackFromTheCamera() throws Exception {
        MediaAnswerFragment media = openAnswerMedia();
        tap(media.binding.ivAddPhoto);
        // For the camera, ivOpenApp starts CameraActivity with a plain start rather than for
        // result, so the intent comes from getNextStartedActivity.
        tap(inLatestDialog(R.id.ivOpenApp));
        StandInCameraView.picture = picture(1000, 500, "lens.jpg");
        // The permissions are granted on the application before the activity is built, so the
        // camera can open without a permission prompt.
        shadowOf(AppConfig.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        await(() -> camera.binding.camera.isOpened());
        tap(camera.binding.ivCapture);
        await(camera::isFinishing);
        await(() -> AuditFormFragment.currentQuestion.getPhotos().size() == 1);
        JsonObject stored = backend.data.getAsJsonArray("storage").get(0).getAsJsonObject();
        // 1000 pixels × 50 percent = 500, the same scaling as the picked image.
        assertEquals(500, uploaded(stored).getWidth());
        assertEquals(stored.get("link").getAsString(), media.photoAttachments[0].getPathServer());
    }

    @Test
    public void recordedClipComesBackFromTheCamera() throws Exception {
        MediaAnswerFragment media = openAnswerMedia();
        tap(media.binding.ivAddVideo);
        tap(inLatestDialog(R.id.ivOpenApp));
        StandInCameraView.video = new File(AppConfig.instance.getFilesDir(), "lens.mp4");
        // The video file gets a few fixed bytes so it exists with content when the recording ends.
        Files.write(StandInCameraView.video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'});
        shadowOf(AppConfig.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        await(() -> camera.binding.camera.isOpened());
        // recording from the camera's opening: the first tap counts down, the second ends the clip
        tap(camera.binding.ivCapture);
        tap(camera.binding.ivCapture);
        await(camera::isFinishing);
        await(() -> AuditFormFragment.currentQuestion.getVideos().size() == 1);
        JsonObject stored = backend.data.getAsJsonArray("storage").get(0).getAsJsonObject();
        // Video uploads are stored under their own storage type, separate from the photo type
        // checked in the picked-image test.
        assertEquals("AUDIT_QUESTION_VIDEO", stored.get("storageType").getAsString());
        assertEquals(stored.get("link").getAsString(), media.videoAttachments[0].getPathServer());
    }

    @Test
    public void documentOverTheSizeLimitIsRefused() throws Exception {
        MediaAnswerFragment media = openAnswerMedia();
        tap(media.binding.ivAddDocument);
        File big = new File(AppConfig.instance.getFilesDir(), "survey.pdf");
        // setLength creates a 26 MiB file (27,262,976 bytes) without writing data. That is one
        // more than the 25 the refusal message is expected to contain.
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) { file.setLength(26L * 1024 * 1024); }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(big)));
        await(() -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(dialogMessage().contains("25"));
        // The refusal happens before any upload, so storage stays empty and the question gains no
        // document.
        assertEquals(0, backend.data.getAsJsonArray("storage").size());
        assertTrue(AuditFormFragment.currentQuestion.getDocuments().isEmpty());
    }

    @Test
    public void recordingComesBackFromTheRecorder() throws Exception {
        // a new task's attachments tab (once the form's lists have loaded): the sound choice opens the recorder
        backend.data.add("questionForms", new JsonArray());
        tap(((MenuFragment) menu.currentFragment()).binding.flMenu3);
        // The activities tab is ready once poolAudits is set, and only then is the add-task button
        // tapped.
        await(() -> menu.currentFragment() instanceof ActivitiesTabFragment && ((ActivitiesTabFragment) menu.currentFragment()).poolAudits != null);
        tap(menu.binding.includeBarBottom.inButtonsActivities.tvActivitiesAddTask);
        await(() -> menu.currentFragment() instanceof CreateTaskTabFragment
                && ((CreateTaskTabFragment) menu.currentFragment()).binding.vpContainer.getAdapter() != null);
        CreateTaskTabFragment task = (CreateTaskTabFragment) menu.currentFragment();
        // Tab 3 of the create-task pager holds the attachments.
        selectTab(task.binding.tlTitles, 3);
        CreateTaskAttachmentsFragment attachments = child(task, CreateTaskAttachmentsFragment.class);
        tap(attachments.binding.ivAddSound);
        tap(inLatestDialog(R.id.ivOpenApp));
        // The recorder is started for result from the menu. Its intent is kept so the result can
        // be delivered to it later.
        Intent start = shadowOf(menu).getNextStartedActivityForResult().intent;
        SoundRecorderActivity recorder = Robolectric.buildActivity(SoundRecorderActivity.class, start).setup().get();
        // The first tap starts recording, and bytes are written to the recorder's output file
        // before the second tap stops it.
        tap(recorder.binding.ibSoundRecorder);
        // the microphone's sound, written where the recorder was told to put it
        Files.write(recorder.recorder.outputFile.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        tap(recorder.binding.ibSoundRecorder);
        tap(recorder.binding.ivOk);
        // The recorder and the menu are built separately, so the recorder's result code and intent
        // are handed back to the menu by hand.
        shadowOf(menu).receiveResult(start, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        await(() -> attachments.sounds[0].getPathServer() != null);
        JsonObject stored = backend.data.getAsJsonArray("storage").get(0).getAsJsonObject();
        // A new task's attachment is stored as AUDIT_ATTACHMENT, unlike the AUDIT_QUESTION_* types
        // used for question answers.
        assertEquals("AUDIT_ATTACHMENT", stored.get("storageType").getAsString());
        assertEquals(stored.get("link").getAsString(), attachments.sounds[0].getPathServer());
        // The device path stays the recorder's own output file, next to the server link.
        assertEquals(recorder.recorder.outputFile.getAbsolutePath(), attachments.sounds[0].getPathDevice());
    }
}
