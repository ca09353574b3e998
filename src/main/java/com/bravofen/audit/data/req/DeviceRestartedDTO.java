/*
 * Holds a device restart report in public fields only, with no accessors; date starts null, with
 * no server-timestamp default.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class DeviceRestartedDTO implements Serializable {
    public String branchId;
    public FieldValue date;
    public long deviceDate;
    public String deviceId;
    public String deviceSn;
}
