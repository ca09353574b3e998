/*
 * Pairs a list of audits with a list of tags as one result; both lists are stored as given, and
 * nothing here links an audit to a tag.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.res.Tag;

import java.util.List;

public class AuditDataFind {
    private List<AuditData> auditData;

    private List<Tag> tagList;

    public List<AuditData> getAuditData() {
        return auditData;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public void setAuditData(List<AuditData> auditData) {
        this.auditData = auditData;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }
}
