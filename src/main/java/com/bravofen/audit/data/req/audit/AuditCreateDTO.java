/*
 * Wraps an audit creation request: a mode plus one of three payloads, single, group or planned.
 */
package com.bravofen.audit.data.req.audit;

import com.bravofen.audit.data.enums.AuditCreateGroupType;
import com.bravofen.audit.data.enums.AuditCreateType;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditCreateDTO implements Serializable {

	/**
	 * New requests default to Realtime mode.
	 */
	private AuditCreateType typeAudit = AuditCreateType.Realtime;
	private AuditCreateGroupType typeAuditGroup;
	private AuditDTO singleAudit;
	private AuditGroupDTO groupAudit;
	private AuditPlanDTO plannedAudit;
}
