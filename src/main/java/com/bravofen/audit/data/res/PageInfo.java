/*
 * Five paging counters for one page of a listed answer. Each is an int that starts at 0 and is set
 * on its own.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class PageInfo implements Serializable {
    /**
     * No setter recomputes one counter from another; totalPages, for instance, is not derived from
     * totalElements and pageSize, so a caller that changes one value must keep the rest in step
     * itself.
     */
    private int totalElements;
    private int totalPages;
    private int numberOfElements;
    private int pageNumber;
    private int pageSize;

    public int getTotalElements() {
        return this.totalElements;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public int getNumberOfElements() {
        return this.numberOfElements;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
