package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * deviceDate is primitive, so it is 0 until set; date starts as FieldValue.serverTimestamp().
 */
@Getter
@Setter
public class SosDTO implements Serializable {

	private String deviceId;
	private String employeeId;
	private String branchId;

	private GeoPoint location;

	private FieldValue date = FieldValue.serverTimestamp();
	private long deviceDate;
	private String deviceSn;

}
