/*
 * Shows the archived audit's attachments on top of the media-picker base. loadMedia takes the four
 * category arrays that ArchiveDetailTab built on currentAudit, and initViews defers the rest of
 * setup to the view's message queue. The file-ready and upload callbacks have empty bodies here.
 */
package app.audit.archive;

import app.adapter.AttachmentAdapter2;
import app.host.MediaPickerBase;

import com.bravofen.audit.data.res.AttachmentStorage;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.databinding.FragmentArchiveAttachmentsBinding;

import java.io.File;
import java.util.List;

public class ArchiveAttachmentsTab extends MediaPickerBase<FragmentArchiveAttachmentsBinding> {

  // Media
  public AuditAttachmentsMedia[] photos;
  public AuditAttachmentsMedia[] sounds;
  public AuditAttachmentsMedia[] videos;
  public AuditAttachmentsMedia[] others;

  // Adapters
  public AttachmentAdapter2 photoController;
  public AttachmentAdapter2 soundController;
  public AttachmentAdapter2 videoController;
  public AttachmentAdapter2 otherController;

  @Override
  public final void loadMedia() {
    // These arrays exist only after ArchiveDetailTab.initViews has sorted the attachments into
    // slots.
    photos = ArchiveDetailTab.currentAudit.getMediaPhoto();
    sounds = ArchiveDetailTab.currentAudit.getMediaSound();
    videos = ArchiveDetailTab.currentAudit.getMediaVideo();
    others = ArchiveDetailTab.currentAudit.getMediaOther();
  }

  @Override
  public final void initViews() {
    // View.post runs the dispatcher later on the UI thread, once the view is attached and laid
    // out.
    binding.ivAddPhoto.post(new TaskDispatcher(this, 0));
  }

  @Override
  public final void onFilesReady(List<File> files) {}

  @Override
  public final void onUploaded(File file, AttachmentStorage storage) {}
}
