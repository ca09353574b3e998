package com.bravofen.audit.data.req;

import com.bravofen.audit.data.enums.SessionEventType;
import com.google.firebase.firestore.m_2;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Every new instance starts with date m_2.b, app "Audit" and deviceDate 0 until each is set.
 */
@Getter
@Setter
public class SessionEmployeeFcmDTO implements Serializable {

	private String deviceId;
	private String employeeId;
	private String branchId;

	private m_2 date = m_2.b;
	private SessionEventType sessionEventType;
	private long deviceDate;

	private String deviceTokenFCM;
	private String deviceSn;
	private String app = "Audit";

}
