/*
 * Prepares read-only media slots for a question's attachments. buildMediaSlots creates photo,
 * video and document arrays of at least ten slots each, tags every slot with its media kind, and
 * fills slots in order with the server path and id of the existing attachments. bindContent posts
 * a TaskDispatcher with code 2 to the add-photo view, so that work runs from the view's message
 * queue after binding. The picked-file and upload callbacks do nothing in this fragment.
 */
package app.audit.question;

import app.adapter.AttachmentAdapter2;
import app.audit.archive.TaskDispatcher;
import app.host.MediaPickerBase;

import com.bravofen.audit.data.enums.AttachmentMediaType;
import com.bravofen.audit.data.res.AttachmentStorage;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.databinding.FragmentArchiveQAnswerMediaBinding;

import java.io.File;
import java.util.List;

public final class QuestionMediaBinder
	extends MediaPickerBase<FragmentArchiveQAnswerMediaBinding> {
	/**
	 * Must be set before buildMediaSlots runs, which dereferences it immediately.
	 */
	public AuditQuestion question;
	public AuditAttachmentsMedia[] photos;
	public AuditAttachmentsMedia[] videos;
	public AuditAttachmentsMedia[] documents;
	public AttachmentAdapter2 photoAdapter;
	public AttachmentAdapter2 videoAdapter;
	public AttachmentAdapter2 documentAdapter;
	@Override
	public final void buildMediaSlots() {
		AuditQuestion item = question;
		// Each media kind gets at least ten slots
		photos = new AuditAttachmentsMedia[item.getPhotos() != null && item.getPhotos().size() >= 10
			? item.getPhotos().size()
			: 10];
		videos = new AuditAttachmentsMedia[item.getVideos() != null && item.getVideos().size() >= 10
			? item.getVideos().size()
			: 10];
		documents = new AuditAttachmentsMedia[item.getDocuments() != null && item.getDocuments().size() >= 10
			? item.getDocuments().size()
			: 10
		];
		for (int i = 0; i < photos.length; i++) {
			photos[i] = new AuditAttachmentsMedia();
			photos[i].setAttachmentMediaType(AttachmentMediaType.Image);
		}
		for (int i = 0; i < videos.length; i++) {
			videos[i] = new AuditAttachmentsMedia();
			videos[i].setAttachmentMediaType(AttachmentMediaType.Video);
		}
		for (int i = 0; i < documents.length; i++) {
			documents[i] = new AuditAttachmentsMedia();
			documents[i].setAttachmentMediaType(AttachmentMediaType.Other);
		}
		// Indexing by list position stays in bounds because each array was sized to at least its
		// list's size.
		if (item.getPhotos() != null) {
			for (int i = 0; i < item.getPhotos().size(); i++) {
				photos[i].setPathServer(item.getPhotos().get(i).getPhoto());
				photos[i].setPathServerId(item.getPhotos().get(i).getId());
			}
		}
		if (item.getVideos() != null) {
			for (int i = 0; i < item.getVideos().size(); i++) {
				videos[i].setPathServer(item.getVideos().get(i).getVideo());
				videos[i].setPathServerId(item.getVideos().get(i).getId());
			}
		}
		if (item.getDocuments() != null) {
			for (int i = 0; i < item.getDocuments().size(); i++) {
				documents[i].setPathServer(item.getDocuments().get(i).getDocument());
				documents[i].setPathServerId(item.getDocuments().get(i).getId());
			}
		}
	}

	@Override
	public final void onFilesReady(List<File> files) {}

	@Override
	public final void bindContent() {
		binding.ivAddPhoto.post(new TaskDispatcher(this, 2));
	}

	@Override
	public final void onUploaded(File file, AttachmentStorage res) {}

}
