package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.m_2;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * deviceDate is primitive, so it is 0 until set; date starts as m_2.b.
 */
@Getter
@Setter
public class SosDTO implements Serializable {

	private String deviceId;
	private String employeeId;
	private String branchId;

	private GeoPoint location;

	private m_2 date = m_2.b;
	private long deviceDate;
	private String deviceSn;

}
