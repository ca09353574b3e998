package com.bravofen.audit.data.req;

import com.google.firebase.firestore.m_2;

import java.io.Serializable;

public class DeviceRestartedDTO implements Serializable {
    public String branchId;
    /**
     * Unlike the sibling classes there is no default here, so date stays null until assigned.
     */
    public m_2 date;
    public long deviceDate;
    public String deviceId;
    public String deviceSn;
}
