/*
 * A one-to-one chat message with content, sender, receiver, timestamp and a read flag. It has no
 * ordering of its own, so sorting by timestamp needs an explicit comparator.
 */
package com.bravofen.audit.data.res.chat;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.Date;

public class ChatMessage implements Serializable {

    private String content;
    private String id;
    private Employee receiver;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set. Unboxing it
     * into a boolean throws on null, so test for null before branching on it.
     */
    private Boolean seen;
    private Employee sender;
    private Date timestamp;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public Employee getReceiver() {
        return receiver;
    }

    public Boolean getSeen() {
        return seen;
    }

    public Employee getSender() {
        return sender;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiver(Employee receiver) {
        this.receiver = receiver;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public void setSender(Employee sender) {
        this.sender = sender;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
