/*
 * Holds one comment on an audit question; createdDateTime is kept as an unparsed string.
 */
package com.bravofen.audit.data.req.audit;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditQuestionCommentDTO implements Serializable {

	private String id;
	private String auditQuestion;
	private String employee;
	private String comment;
	private String createdDateTime;
}
