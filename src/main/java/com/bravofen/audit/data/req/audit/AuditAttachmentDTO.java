/*
 * Describes one attachment by link, description and type, naming its audit, employee and
 * organization as plain strings.
 */
package com.bravofen.audit.data.req.audit;

import com.bravofen.audit.data.enums.AuditAttachmentType;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditAttachmentDTO implements Serializable {

	private String link;
	private String organization;
	private String employee;
	private String description;
	private String audit;
	private AuditAttachmentType type;
}
