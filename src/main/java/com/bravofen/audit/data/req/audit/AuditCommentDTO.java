/*
 * Holds one text comment by an employee on an audit.
 */
package com.bravofen.audit.data.req.audit;

import com.bravofen.audit.data.enums.AuditOfflineState;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditCommentDTO implements Serializable {

	private String audit;
	private String employee;
	private String text;
	/**
	 * Defaults to creation time in epoch milliseconds; sequence stays null unless set.
	 */
	private Long deviceDate = System.currentTimeMillis();
	private Integer sequence;
	private AuditOfflineState	auditOfflineState;
}
