/*
 * One message posted to a group chat: its content, sender, timestamp and a list of per-recipient
 * statuses. Unlike Chat, this class is not Comparable, so ordering messages by timestamp needs an
 * explicit comparator.
 */
package com.bravofen.audit.data.res.chat;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChatGroupMessage implements Serializable {

    private String content;
    private String id;
    private Employee sender;
    /**
     * Holds one status entry per tracked recipient; the setter keeps the given list reference as
     * is.
     */
    private List<ChatGroupMessageStatus> statusList;
    private Date timestamp;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public Employee getSender() {
        return sender;
    }

    public List<ChatGroupMessageStatus> getStatusList() {
        return statusList;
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

    public void setSender(Employee sender) {
        this.sender = sender;
    }

    public void setStatusList(List<ChatGroupMessageStatus> statusList) {
        this.statusList = statusList;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
