/*
 * Wraps one page of incident records together with the page metadata in PageInfo.
 */
package com.bravofen.audit.data.res.incident;

import com.bravofen.audit.data.res.PageInfo;

import java.io.Serializable;
import java.util.List;

public class RecordIncidentPageable implements Serializable {

    /**
     * Holds only this page's records; the paging data lives in pageInfo.
     */
    private List<RecordIncident> content;
    private PageInfo pageInfo;

    public List<RecordIncident> getContent() {
        return content;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setContent(List<RecordIncident> content) {
        this.content = content;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
