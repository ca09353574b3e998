package com.calratec.signing.model;

import java.io.Serializable;
import java.util.Date;

/**
 * When and where an audited step happened: the time, the step's data, the device's IP address and
 * its location.
 */
public class AuditDetailModel implements Serializable {
    private Date date;
    private String data;
    private String ipAddress;
    private String location;

    public AuditDetailModel(Date date, String data, String ipAddress, String location) {
        this.date = date;
        this.data = data;
        this.ipAddress = ipAddress;
        this.location = location;
    }
}
