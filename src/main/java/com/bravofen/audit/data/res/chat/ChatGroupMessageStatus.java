/*
 * Delivery state of one group chat message for one attendee: an id, the attendee, seen and
 * delivered flags and a timestamp.
 */
package com.bravofen.audit.data.res.chat;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.Date;

public class ChatGroupMessageStatus implements Serializable {
    private String id;
    private Employee attendee;
    /**
     * Seen and delivered are set separately and both start false; no setter ties one to the other.
     */
    private boolean seen;
    private boolean delivered;
    /**
     * A Date is mutable and is stored by reference, so changing the passed object later also
     * changes this status's timestamp.
     */
    private Date timestamp;

    public String getId() {
        return this.id;
    }

    public Employee getAttendee() {
        return this.attendee;
    }

    public boolean isSeen() {
        return this.seen;
    }

    public boolean isDelivered() {
        return this.delivered;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAttendee(Employee attendee) {
        this.attendee = attendee;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
