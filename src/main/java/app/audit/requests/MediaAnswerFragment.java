/*
 * Drives the attachment screen for the current audit question. prepareAttachments builds the slot
 * arrays from the question's lists, and the adapters draw them. onClick gates on state, permission
 * and free room before starting capture or a pick. Files then arrive in onFilesReady, which either
 * records them locally or uploads them, and onUploaded fills the slot from the server's reply. A
 * delete is confirmed through DeleteConfirmListener, and removeAttachment, called from
 * DeleteMediaCallback on success, clears the slot and the matching entry. missingIndex names the
 * slot that new media fills.
 */
package app.audit.requests;

import app.host.MediaPickerBase;
import app.adapter.AttachmentAdapter2;
import app.audit.archive.TaskDispatcher;
import app.audit.callbacks.TaskDetailFragment;
import app.screen.DeleteConfirmListener;
import app.util.AppUtils;
import app.util.DialogHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.custom.CameraActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AttachmentMediaType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.StorageType;
import com.bravofen.audit.data.res.AttachmentStorage;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionDocument;
import com.bravofen.audit.data.res.audit.AuditQuestionPhoto;
import com.bravofen.audit.data.res.audit.AuditQuestionVideo;
import com.bravofen.audit.databinding.FragmentMyTaskQAnswerMediaBinding;

import constants.AppConstants;
import files.MimeTypes;
import app.common.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Lets the auditor attach photos, videos and documents to AuditFormFragment.currentQuestion. The question's
 * three lists hold the data, and the three slot arrays below mirror them for the adapters.
 */
public class MediaAnswerFragment extends MediaPickerBase<FragmentMyTaskQAnswerMediaBinding>
    implements View.OnClickListener {
  public static final int DEFAULT_POSITION = 0;
  /**
   * Each array has at least 10 slots, or as many as the question's list holds; a slot counts as
   * empty until a path is set on it.
   */
  public AuditAttachmentsMedia[] photoAttachments;
  public AuditAttachmentsMedia[] videoAttachments;
  public AuditAttachmentsMedia[] documentAttachments;
  /**
   * Each adapter is told which slot changed after an add, and redraws fully after a removal.
   */
  public AttachmentAdapter2 photoAdapter;
  public AttachmentAdapter2 videoAdapter;
  public AttachmentAdapter2 documentAdapter;

  /**
   * The storage type follows mediaType. When TaskDetailFragment.firstLoad is true, files are
   * recorded locally with a fresh UUID and the newData flag and are not uploaded. When it is
   * false, they are uploaded under the question id and onUploaded fills the slot instead.
   */
  @Override
  public final void onFilesReady(List<File> files) {
    StorageType type;
    switch (mediaType) {
      case Image:
        type = StorageType.AUDIT_QUESTION_PHOTO;
        if (TaskDetailFragment.firstLoad) {
          // Photos and videos use only the first file, and missingIndex is not advanced; any
          // further files in the list are not recorded here.
          photoAttachments[missingIndex].setPathDevice(files.get(0).getAbsolutePath());
          photoAdapter.notifyItemChanged(missingIndex);

          AuditQuestionPhoto questionMedia = new AuditQuestionPhoto();
          questionMedia.setId(UUID.randomUUID().toString());
          questionMedia.setEmployee(AppConfig.instance.employee);
          questionMedia.setPhoto(files.get(0).getAbsolutePath());
          photoAttachments[missingIndex].setPathServerId(questionMedia.getId());
          questionMedia.setNewData(true);

          AuditQuestion auditQuestion = new AuditQuestion();
          // Only a new AuditQuestion carrying the id is linked, not currentQuestion itself as in
          // onUploaded.
          auditQuestion.setId(AuditFormFragment.currentQuestion.getId());
          questionMedia.setAuditQuestion(auditQuestion);

          AuditFormFragment.currentQuestion.getPhotos().add(questionMedia);
        }
        break;
      case Video:
        type = StorageType.AUDIT_QUESTION_VIDEO;
        if (TaskDetailFragment.firstLoad) {
          videoAttachments[missingIndex].setPathDevice(files.get(0).getAbsolutePath());
          videoAdapter.notifyItemChanged(missingIndex);

          AuditQuestionVideo questionMedia = new AuditQuestionVideo();
          questionMedia.setId(UUID.randomUUID().toString());
          questionMedia.setEmployee(AppConfig.instance.employee);
          questionMedia.setVideo(files.get(0).getAbsolutePath());
          videoAttachments[missingIndex].setPathServerId(questionMedia.getId());
          questionMedia.setNewData(true);

          AuditQuestion auditQuestion = new AuditQuestion();
          auditQuestion.setId(AuditFormFragment.currentQuestion.getId());
          questionMedia.setAuditQuestion(auditQuestion);

          AuditFormFragment.currentQuestion.getVideos().add(questionMedia);
        }
        break;
      default:
        type = StorageType.AUDIT_QUESTION_DOCUMENT;
        if (TaskDetailFragment.firstLoad) {
          // Each document takes the next slot, so missingIndex advances once per file. More files
          // than free slots are not recorded past the end of the array.
          for (File imageFile : files) {
            if (missingIndex >= documentAttachments.length) break;
            documentAttachments[missingIndex].setPathDevice(imageFile.getAbsolutePath());
            documentAdapter.notifyItemChanged(missingIndex);

            AuditQuestionDocument questionMedia = new AuditQuestionDocument();
            questionMedia.setId(UUID.randomUUID().toString());
            questionMedia.setEmployee(AppConfig.instance.employee);
            questionMedia.setDocument(imageFile.getAbsolutePath());
            documentAttachments[missingIndex].setPathServerId(questionMedia.getId());
            questionMedia.setNewData(true);

            AuditQuestion auditQuestion = new AuditQuestion();
            auditQuestion.setId(AuditFormFragment.currentQuestion.getId());
            questionMedia.setAuditQuestion(auditQuestion);

            AuditFormFragment.currentQuestion.getDocuments().add(questionMedia);
            missingIndex++;
          }
        }
        break;
    }
    // Boolean.FALSE.equals uploads only for an explicit false, so the local branch above and the
    // upload never both run for one call.
    if (Boolean.FALSE.equals(TaskDetailFragment.firstLoad))
      uploadFiles(files, type, AuditFormFragment.currentQuestion.getId());
  }

  /**
   * This must run before the adapters or onClick touch the arrays, since they are created here.
   * Null lists are replaced with empty ones so the size checks and later add calls have a list to
   * work on.
   */
  @Override
  public final void prepareAttachments() {
    if (AuditFormFragment.currentQuestion.getPhotos() == null) AuditFormFragment.currentQuestion.setPhotos(new ArrayList<>());
    if (AuditFormFragment.currentQuestion.getVideos() == null) AuditFormFragment.currentQuestion.setVideos(new ArrayList<>());
    if (AuditFormFragment.currentQuestion.getDocuments() == null) AuditFormFragment.currentQuestion.setDocuments(new ArrayList<>());

    // Example: 3 stored photos give 10 slots, 7 of them free; 12 stored photos give 12 slots, so
    // every entry fits but no slot is left free.
    photoAttachments = new AuditAttachmentsMedia[Math.max(AuditFormFragment.currentQuestion.getPhotos().size(), 10)];
    videoAttachments = new AuditAttachmentsMedia[Math.max(AuditFormFragment.currentQuestion.getVideos().size(), 10)];
    documentAttachments = new AuditAttachmentsMedia[Math.max(AuditFormFragment.currentQuestion.getDocuments().size(), 10)];

    // Every slot gets an object and a media type, because removeAttachment switches on that type.
    for (int i = 0; i < photoAttachments.length; i++) {
      photoAttachments[i] = new AuditAttachmentsMedia();
      photoAttachments[i].setAttachmentMediaType(AttachmentMediaType.Image);
    }
    for (int i = 0; i < videoAttachments.length; i++) {
      videoAttachments[i] = new AuditAttachmentsMedia();
      videoAttachments[i].setAttachmentMediaType(AttachmentMediaType.Video);
    }
    for (int i = 0; i < documentAttachments.length; i++) {
      documentAttachments[i] = new AuditAttachmentsMedia();
      documentAttachments[i].setAttachmentMediaType(AttachmentMediaType.Other);
    }

    if (AuditFormFragment.currentQuestion.getPhotos() != null) {
      for (int i = 0; i < AuditFormFragment.currentQuestion.getPhotos().size(); i++) {
        // A path containing the local marker from MimeTypes goes to pathDevice, and anything else
        // is treated as a server link. Videos use their own marker. The entry id is stored either
        // way so a later removal can match it.
        if (AuditFormFragment.currentQuestion.getPhotos().get(i).getPhoto().contains(MimeTypes.localPath()))
          photoAttachments[i].setPathDevice(AuditFormFragment.currentQuestion.getPhotos().get(i).getPhoto());
        else photoAttachments[i].setPathServer(AuditFormFragment.currentQuestion.getPhotos().get(i).getPhoto());
        photoAttachments[i].setPathServerId(AuditFormFragment.currentQuestion.getPhotos().get(i).getId());
      }
    }
    if (AuditFormFragment.currentQuestion.getVideos() != null) {
      for (int i = 0; i < AuditFormFragment.currentQuestion.getVideos().size(); i++) {
        if (AuditFormFragment.currentQuestion.getVideos().get(i).getVideo().contains(MimeTypes.localVideoPath()))
          videoAttachments[i].setPathDevice(AuditFormFragment.currentQuestion.getVideos().get(i).getVideo());
        else videoAttachments[i].setPathServer(AuditFormFragment.currentQuestion.getVideos().get(i).getVideo());
        videoAttachments[i].setPathServerId(AuditFormFragment.currentQuestion.getVideos().get(i).getId());
      }
    }
    if (AuditFormFragment.currentQuestion.getDocuments() != null) {
      for (int i = 0; i < AuditFormFragment.currentQuestion.getDocuments().size(); i++) {
        if (AuditFormFragment.currentQuestion.getDocuments().get(i).getDocument().contains(MimeTypes.localPath()))
          documentAttachments[i].setPathDevice(AuditFormFragment.currentQuestion.getDocuments().get(i).getDocument());
        else documentAttachments[i].setPathServer(AuditFormFragment.currentQuestion.getDocuments().get(i).getDocument());

        documentAttachments[i].setPathServerId(AuditFormFragment.currentQuestion.getDocuments().get(i).getId());
      }
    }
  }

  @Override
  public final void bindClickListeners() {
    binding.ivAddPhoto.setOnClickListener(this);
    binding.ivAddVideo.setOnClickListener(this);
    binding.ivAddDocument.setOnClickListener(this);
  }

  @Override
  public final void scheduleInitialLayout() {
    // View.post runs TaskDispatcher with code 8 on the UI thread later, once the view is attached,
    // rather than immediately.
    binding.ivAddPhoto.post(new TaskDispatcher(this, 8));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 9002) {
      // For request 9002, a successful result hands CameraActivity.outputFile to compressVideo.
      if (resultCode == Activity.RESULT_OK) compressVideo(CameraActivity.outputFile);
    } else if (requestCode == 9000) {
      if (resultCode == Activity.RESULT_OK) {
        // A missing intent ends handling here without any message.
        if (data == null) return;

        ArrayList uriArrayList = new ArrayList<>();
        // A multiple selection arrives as ClipData, and its URIs are collected in order. A single
        // pick comes through getData instead. If neither is set, nothing is handled.
        if (data.getClipData() != null) {
          ClipData clipData = data.getClipData();
          for (int i = 0; i < clipData.getItemCount(); i++) uriArrayList.add(clipData.getItemAt(i).getUri());

          handleSelectedUris(uriArrayList);
        } else if (data.getData() != null) {
          uriArrayList.add(data.getData());
          handleSelectedUris(uriArrayList);
        }
      }
    }
  }

  @Override
  public final void onClick(View v) {
    // Adding is allowed only while the question is not yet valid, the screen is editable, the
    // audit is in Progress and AppUtils.isClickAllowed passes. Otherwise the tap is ignored without a
    // message, and a missing add permission shows a warning.
    if (!ListUtils.isTrue(AuditFormFragment.currentQuestion.getValid()) && AuditFormFragment.editable && TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress && AppUtils.isClickAllowed()) {
      // Permission is checked only after the state gate passes, so a locked or already valid
      // question never shows the not-authorized warning.
      if (Authorizations.isAdd(((MyTaskQuestionAnswerActivity) activity).authorizations.getAstq()))
        switch (v.getId()) {
          case R.id.ivAddDocument:
            // Each kind checks its own array for room before mediaType is set, so a full list
            // leaves mediaType as it was.
            if (checkMediaLimit(documentAttachments)) {
              mediaType = AttachmentMediaType.Other;
              pickFromGallery("*/*", true);
            }
            break;
          case R.id.ivAddPhoto:
            if (checkMediaLimit(photoAttachments)) {
              mediaType = AttachmentMediaType.Image;
              // With the gallery enabled, the user chooses the source in a dialog whose actions
              // are ClickActionListener codes 0 and 1 (2 and 3 for video). Otherwise the camera
              // opens directly.
              if (AppConstants.galleryEnable) {
                DialogHelper.showAttachmentChoice(
                    activity,
                    R.drawable.ic_attach_camera,
                    getString(R.string.capture_image),
                    R.drawable.ic_attach_gallery,
                    new ClickActionListener(this, 0),
                    new ClickActionListener(this, 1));
              } else captureImage();
            }
            break;
          case R.id.ivAddVideo:
            if (checkMediaLimit(videoAttachments)) {
              mediaType = AttachmentMediaType.Video;
              if (AppConstants.galleryEnable) {
                DialogHelper.showAttachmentChoice(
                    activity,
                    R.drawable.ic_attach_video_camera,
                    getString(R.string.record_video),
                    R.drawable.ic_attach_gallery,
                    new ClickActionListener(this, 2),
                    new ClickActionListener(this, 3));
              } else captureVideo();
            }
            break;
        }
      else
        DialogHelper.showWarningDialog(activity, R.string.msg_not_authorized_to_do);
    }
  }

  /**
   * Starts a delete for the chosen slot. It uses the same state gate as onClick but without the
   * click throttle, then asks for confirmation; DeleteConfirmListener with code 1 receives the
   * array and the position.
   */
  @Override
  public final void onMediaUpdated(Integer position, AuditAttachmentsMedia[] attachments) {
    if (!ListUtils.isTrue(AuditFormFragment.currentQuestion.getValid()) && AuditFormFragment.editable && TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress) {
    if (Authorizations.isDelete(((MyTaskQuestionAnswerActivity) activity).authorizations.getAstq()))
      DialogHelper.showTwoButtonDialog(activity,
          2131230976,
          R.string.question_delete_msg,
          R.string.label_yes,
          new DeleteConfirmListener(this, attachments, position, 1),
          null);
    else
      DialogHelper.showWarningDialog(activity, R.string.msg_not_authorized_to_do);
  }
  }

  /**
   * Receives the local file and the server's stored record. The new entry takes the server's id
   * and link, and it links the full currentQuestion rather than a copy holding only the id.
   */
  @Override
  public final void onUploaded(File file, AttachmentStorage dto) {
    // The limit check of the uploaded kind also points missingIndex at its first free slot.
    if (!checkMediaLimit(mediaType == AttachmentMediaType.Image ? photoAttachments
        : mediaType == AttachmentMediaType.Video ? videoAttachments : documentAttachments)) return;

    // Reaching here means a free slot exists; if the check fails, the server record is added
    // neither to the question nor to a slot.
    if (mediaType == AttachmentMediaType.Image) {
      AuditQuestionPhoto p = new AuditQuestionPhoto();
      p.setId(dto.getId());
      p.setEmployee(AppConfig.instance.employee);
      p.setPhoto(dto.getLink());
      p.setAuditQuestion(AuditFormFragment.currentQuestion);

      AuditFormFragment.currentQuestion.getPhotos().add(p);
    } else if (mediaType == AttachmentMediaType.Video) {
      AuditQuestionVideo v = new AuditQuestionVideo();
      v.setId(dto.getId());
      v.setEmployee(AppConfig.instance.employee);
      v.setVideo(dto.getLink());
      v.setAuditQuestion(AuditFormFragment.currentQuestion);

      AuditFormFragment.currentQuestion.getVideos().add(v);
    } else {
      AuditQuestionDocument d = new AuditQuestionDocument();
      d.setId(dto.getId());
      d.setEmployee(AppConfig.instance.employee);
      d.setDocument(dto.getLink());
      d.setAuditQuestion(AuditFormFragment.currentQuestion);

      AuditFormFragment.currentQuestion.getDocuments().add(d);
    }

    // The slot keeps the local file, the server link and the entry id that a removal matches on.
    switch (mediaType) {
      case Image:
        photoAttachments[missingIndex].setPathDevice(file.getAbsolutePath());
        photoAttachments[missingIndex].setPathServer(dto.getLink());
        photoAttachments[missingIndex].setPathServerId(dto.getId());
        photoAdapter.notifyItemChanged(missingIndex);
        // Scrolling brings the just-filled slot into view.
        binding.rvAddPhoto.scrollToPosition(missingIndex);
        break;
      case Video:
        videoAttachments[missingIndex].setPathDevice(file.getAbsolutePath());
        videoAttachments[missingIndex].setPathServer(dto.getLink());
        videoAttachments[missingIndex].setPathServerId(dto.getId());
        videoAdapter.notifyItemChanged(missingIndex);
        binding.rvAddVideo.scrollToPosition(missingIndex);
        break;
      case Other:
        documentAttachments[missingIndex].setPathDevice(file.getAbsolutePath());
        documentAttachments[missingIndex].setPathServer(dto.getLink());
        documentAttachments[missingIndex].setPathServerId(dto.getId());
        documentAdapter.notifyItemChanged(missingIndex);
        binding.rvAddDocument.scrollToPosition(missingIndex);
    }
  }

  /**
   * Empties the slot, sorts the array, then removes from the list of the same kind the first entry
   * whose id equals attachmentId. attachmentId must not be null, since equals is called on it. If
   * no entry matches, the list is left as it was, but the slot is still cleared and the success
   * snackbar still shows.
   */
  public final void removeAttachment(AuditAttachmentsMedia[] attachments, Integer position, String attachmentId) {
    attachments[position].setPathDevice(null);
    attachments[position].setPathServer(null);
    attachments[position].setPathServerId(null);
    // Sorting uses AuditAttachmentsMedia's natural ordering. Every slot in one array shares a
    // media type, so reading attachments[position] after the sort still picks the right list even
    // if the cleared slot moved.
    Arrays.sort(attachments);

    switch (attachments[position].getAttachmentMediaType()) {
      case Image:
        for (AuditQuestionPhoto i : AuditFormFragment.currentQuestion.getPhotos())
          if (attachmentId.equals(i.getId())) {
            AuditFormFragment.currentQuestion.getPhotos().remove(i);
            // The break matters: continuing the for-each after remove would throw
            // ConcurrentModificationException.
            break;
          }
        // A full redraw is used because sorting may have moved any slot.
        photoAdapter.notifyDataSetChanged();
        break;
      case Video:
        for (AuditQuestionVideo i : AuditFormFragment.currentQuestion.getVideos())
          if (attachmentId.equals(i.getId())) {
            AuditFormFragment.currentQuestion.getVideos().remove(i);
            break;
          }
        videoAdapter.notifyDataSetChanged();
        break;
      case Other:
        for (AuditQuestionDocument i : AuditFormFragment.currentQuestion.getDocuments())
          if (attachmentId.equals(i.getId())) {
            AuditFormFragment.currentQuestion.getDocuments().remove(i);
            break;
          }
        documentAdapter.notifyDataSetChanged();
        break;
    }

    DialogHelper.showSuccessSnackbar(activity, binding.cltCoordinator, R.string.success_deleted);
  }
}
