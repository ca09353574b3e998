/*
 * Requests a change of an audit's state, identified by auditId.
 */
package com.bravofen.audit.data.req.audit;

import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.enums.AuditStateType;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditChangeStateDTO implements Serializable {

	private AuditOfflineState auditOfflineState;
	private AuditStateType type;
	private String auditId;
	private int sequence;
	private Integer auditQuestionCount;
	/**
	 * Epoch milliseconds captured when the object is built; sequence defaults to 0 and
	 * auditQuestionCount to null.
	 */
	private Long deviceDate = System.currentTimeMillis();
}
