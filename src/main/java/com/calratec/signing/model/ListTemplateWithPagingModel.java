/*
 * Carries a paged, sorted template-list request: the column and direction to sort by and the
 * lowest and highest item positions to return.
 */
package com.calratec.signing.model;

public class ListTemplateWithPagingModel {
    /**
     * Fields have package access, so classes in com.calratec.signing.model can read them without
     * the getters.
     */
    String orderByColumn;
    String orderByType;
    /**
     * Plain ints, never null, so both bounds must be given to the constructor.
     */
    int minListItem;
    int maxListItem;

    public ListTemplateWithPagingModel(String orderByColumn, String orderByType, int minListItem, int maxListItem) {
        this.orderByColumn = orderByColumn;
        this.orderByType = orderByType;
        this.minListItem = minListItem;
        this.maxListItem = maxListItem;
    }

    public int getMaxListItem() {
        return maxListItem;
    }

    public int getMinListItem() {
        return minListItem;
    }

    public String getOrderByColumn() {
        return orderByColumn;
    }

    public String getOrderByType() {
        return orderByType;
    }

    public void setMaxListItem(int maxListItem) {
        this.maxListItem = maxListItem;
    }

    public void setMinListItem(int minListItem) {
        this.minListItem = minListItem;
    }

    public void setOrderByColumn(String orderByColumn) {
        this.orderByColumn = orderByColumn;
    }

    public void setOrderByType(String orderByType) {
        this.orderByType = orderByType;
    }
}
