/*
 * Carries a query, an order-by column and type, and minListItem and maxListItem bounds, all set by
 * one constructor. It has the same fields as SearchDocumentModel but is a separate type, so one
 * cannot be passed where the other is expected.
 */
package com.calratec.signing.model;

public class SearchDocumentWithPagingModel {
    String query;
    String orderByColumn;
    String orderByType;
    int minListItem;
    int maxListItem;

    /**
     * Stores each argument unchanged, with no range or null checks; for example, ("q", "c", "t",
     * 0, 20) keeps 0 and 20 exactly as given.
     */
    public SearchDocumentWithPagingModel(String query, String orderByColumn, String orderByType, int minListItem, int maxListItem) {
        this.query = query;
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

    public String getQuery() {
        return query;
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

    public void setQuery(String query) {
        this.query = query;
    }
}
