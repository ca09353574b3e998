/*
 * Carries search parameters: a query string, an order-by column, an order-by type, and minListItem
 * and maxListItem bounds, all given to one constructor.
 */
package com.calratec.signing.model;

public class SearchDocumentModel {
    /**
     * Package-private fields, reachable from other classes in the same package without the
     * accessors.
     */
    String query;
    String orderByColumn;
    String orderByType;
    int minListItem;
    int maxListItem;

    /**
     * Stores the values as given; nothing here checks that minListItem is at most maxListItem,
     * that either is non-negative, or that the strings are non-null.
     */
    public SearchDocumentModel(String query, String orderByColumn, String orderByType, int minListItem, int maxListItem) {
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
