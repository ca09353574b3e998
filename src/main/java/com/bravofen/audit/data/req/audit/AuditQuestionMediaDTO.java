/*
 * Links one media item, by id, to a question and an employee.
 */
package com.bravofen.audit.data.req.audit;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditQuestionMediaDTO implements Serializable {

	private String id;
	private String auditQuestion;
	private String employee;
}
