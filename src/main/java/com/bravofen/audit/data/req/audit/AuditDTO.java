/*
 * Carries a full audit: scheduling estimates, assignments, branches, attachments, questions and
 * state, with Lombok accessors for every field except isContinuous.
 */
package com.bravofen.audit.data.req.audit;

import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditType;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditDTO implements Serializable {

	private String id;
	/**
	 * Defaults to the creation time in epoch milliseconds unless overwritten.
	 */
	private Long deviceDate = System.currentTimeMillis();
	private String description;
	private String place;
	private String tag;
	private List<String> fastTags;
	private List<String> fixtures;
	private String customer;
	private String name;
	private Integer sequence;
	private String reporter;
	private String assignedEmployee;
	private String assignedTeam;
	private String checkedEmployee;
	private Boolean signatureRequired;
	private String questionForm;
	private String incident;
	private List<String> titles;
	private Long estDuration;
	private List<String> dependencies;
	/**
	 * Start and finish estimates are plain strings; no format is enforced here.
	 */
	private String estStartTime;
	private String estStartDate;
	private String estFinishTime;
	private String estFinishDate;
	private String failDescription;
	private List<String> branches;
	private List<AuditAttachmentDTO> attachments;
	private AuditType type;
	private AuditPriorityType priority;
	private List<AuditQuestionDTO> questions;
	private AuditStateType lastState;
	private AuditOfflineState auditOfflineState;
	/**
	 * Lombok accessors are turned off for this field so the hand-written pair below names the bean
	 * property continuous.
	 */
	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	private Boolean isContinuous;
	private String serviceRecipient;

	/**
	 * Returns the boxed value, so null means it was never set.
	 */
	public Boolean getContinuous() {
		return isContinuous;
	}

	public void setContinuous(Boolean isContinuous) {
		this.isContinuous = isContinuous;
	}
}
