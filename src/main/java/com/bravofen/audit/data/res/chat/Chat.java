/*
 * A chat entry holding its author, text, creation time and per-recipient message statuses.
 * Instances sort by creation time, oldest first, through compareTo.
 */
package com.bravofen.audit.data.res.chat;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Chat implements Serializable, Comparable<Chat> {

    private Date createdDateTime;
    private Employee employee;
    private String id;
    private List<ChatGroupMessageStatus> messageStatuses;
    private String text;

    public Date getCreatedDateTime() {
        return createdDateTime;
    }

    public Employee getEmployee() {
        return employee;
    }

    public String getId() {
        return id;
    }

    public List<ChatGroupMessageStatus> getMessageStatuses() {
        return messageStatuses;
    }

    public String getText() {
        return text;
    }

    public void setCreatedDateTime(Date createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageStatuses(List<ChatGroupMessageStatus> messageStatuses) {
        this.messageStatuses = messageStatuses;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Compares epoch milliseconds with Long.compare, so equal creation times give 0 and no
     * subtraction can overflow. A null createdDateTime on either side throws NullPointerException,
     * so every chat in a list being sorted needs one.
     */
    @Override
    public int compareTo(Chat o) {
        return Long.compare(getCreatedDateTime().getTime(), o.getCreatedDateTime().getTime());
    }
}
