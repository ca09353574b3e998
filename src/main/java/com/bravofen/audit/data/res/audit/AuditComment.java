/*
 * Holds one comment on an audit (its identifier, text, author and creation time) and orders
 * comments oldest first.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.Date;

public class AuditComment implements Serializable, Comparable<AuditComment>{
    private Date createdDateTime;
    private Employee employee;
    private String id;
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

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int compareTo(AuditComment another) {
        // Compares epoch milliseconds, so a comment created at 1000 sorts before one created at
        // 2000. Both comments must have a creation time, because getTime is called on each.
        return Long.compare(getCreatedDateTime().getTime(), another.getCreatedDateTime().getTime());
    }
}
