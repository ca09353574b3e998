/*
 * Carries a list of AuditWithGroup together with a PageInfo. Both are stored as the references
 * given, with no checks, so the list may be null or empty.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.res.PageInfo;

import java.io.Serializable;
import java.util.List;

public class AuditWithGroupPageable implements Serializable {
    private List<AuditWithGroup> content;
    private PageInfo pageInfo;

    public List<AuditWithGroup> getContent() {
        return this.content;
    }

    public PageInfo getPageInfo() {
        return this.pageInfo;
    }

    public void setContent(List<AuditWithGroup> content) {
        this.content = content;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
