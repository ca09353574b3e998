/*
 * Holds a query, an order-by column, an order-by type, and minListItem and maxListItem integers,
 * all supplied to one constructor and changeable through the setters.
 */
package com.calratec.signing.model;

public class SearchTemplateModel {
    /**
     * Package-private fields, so classes in the same package can bypass the accessors.
     */
    String query;
    String orderByColumn;
    String orderByType;
    int minListItem;
    int maxListItem;

    /**
     * Stores the arguments unchanged; no check keeps minListItem at or below maxListItem, and null
     * strings are accepted.
     */
    public SearchTemplateModel(String query, String orderByColumn, String orderByType, int minListItem, int maxListItem) {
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
