/*
 * Carries only a customer signature value as a string.
 */
package com.bravofen.audit.data.req.audit;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuditSetDTO implements Serializable {

	private String signatureCustomer;
}
