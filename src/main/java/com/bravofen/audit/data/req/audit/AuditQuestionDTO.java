/*
 * Holds one audit question with its answers, required-input flags, and lists of comments and
 * media.
 */
package com.bravofen.audit.data.req.audit;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditQuestionDTO implements Serializable {

	private String id;
	private String audit;
	private Integer sequence;
	private String name;
	private String answer;
	private String answerSingle;
	/**
	 * Primitive flags default to false; Lombok names their accessors isNoteRequired and
	 * setNoteRequired, dropping the is prefix in setters.
	 */
	private boolean isNoteRequired;
	private boolean isPhotoRequired;
	private boolean isSelectionRequired;
	private boolean isDocumentRequired;
	private boolean isVideoRequired;

	private List<AuditQuestionCommentDTO> comments;
	private List<AuditQuestionPhotoDTO> photos;
	private List<AuditQuestionDocumentDTO> documents;
	private List<AuditQuestionVideoDTO> videos;
}
