package com.bravofen.audit.data.req;

import com.bravofen.audit.data.enums.SessionEventType;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Every new instance starts with date FieldValue.serverTimestamp(), app "Audit" and deviceDate 0 until each is set.
 */
@Getter
@Setter
public class SessionEmployeeFcmDTO implements Serializable {

	private String deviceId;
	private String employeeId;
	private String branchId;

	private FieldValue date = FieldValue.serverTimestamp();
	private SessionEventType sessionEventType;
	private long deviceDate;

	private String deviceTokenFCM;
	private String deviceSn;
	private String app = "Audit";

}
