/*
 * Carries one device session event with optional media links; Lombok accessors cover the public
 * fields too.
 */
package com.bravofen.audit.data.req;

import com.bravofen.audit.data.enums.SessionEventType;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SessionEventDTO implements Serializable {
	public String deviceId;
	public String employeeId;
	public String branchId;

	/**
	 * Firestore server-timestamp sentinel; deviceDate stays 0 until set.
	 */
	private FieldValue date = FieldValue.serverTimestamp();
	public SessionEventType sessionEventType;
	public String downloadURL;
	public String downloadThumbnailURL;
	public long deviceDate;
	public String deviceSn;
}
