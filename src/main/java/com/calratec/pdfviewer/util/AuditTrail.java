/*
 * Collects audit entries for one user, document id and operation, and sends them as a single bulk
 * request. add stamps each entry with the current time, the IP address and the GPS location and
 * buffers it. send wraps the whole buffer in a BulkAuditModel and posts it through ServerCall,
 * reporting to the caller's listener.
 */
package com.calratec.pdfviewer.util;

import android.content.Context;
import android.util.Log;

import com.calratec.server.services.ServerCall;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.model.AuditDetailModel;
import com.calratec.signing.model.AuditModel;
import com.calratec.signing.model.AuditResultModel;
import com.calratec.signing.model.BulkAuditModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AuditTrail {
    private String user;
    private String id;
    private String operation;
    private List<AuditModel> audits;
    private Context mContext;
    private TrackGPS gps;

    public AuditTrail(String user, String id, String operation, Context mContext) {
        this.user = user;
        this.id = id;
        this.operation = operation;
        this.mContext = mContext;
        // One TrackGPS instance serves the whole trail, and the location is read again on each
        // add.
        this.gps = new TrackGPS(mContext);
        audits = new ArrayList();
    }
    private String getLocation(){
        // "N/A" is recorded when no location is available; otherwise the value is
        // "latitude,longitude".
        String location = "N/A";
        if (gps.canGetLocation()) {
            location = gps.getLatitude() + "," + gps.getLongitude();
        }
        return location;
    }
    public void add(String step, String data) {
        // The Date is taken when the step is added, not when the trail is sent.
        AuditModel audit = new AuditModel(user, id,
                operation,
                step,new AuditDetailModel(new Date(), data,NetworkUtil.getIPAddress(true)
                ,getLocation()));
        audits.add(audit);
    }
    public int getAuditSize(){
            return audits.size();
    }
    public String getId() {
        return id;
    }

    public void send(CalratecServiceListener<AuditResultModel> listener) {
        Log.d("AUDIT: ","Sending "+ audits.size() + " audits for docId="+id);
        // The bulk model receives the same list that add keeps appending to.
        BulkAuditModel bulkAuditModel = new BulkAuditModel(audits);
        ServerCall.sendBulkAudit(bulkAuditModel, listener);
    }
}
