/*
 * Returns a template listing: an array of PdfTemplateModel and a separate filtered-list size.
 */
package com.calratec.signing.model;

public class ListTemplatesReturnModel {
    PdfTemplateModel[] templateList;
    /**
     * Held apart from templateList.length, so it can be a total count that differs from the number
     * of items in this array.
     */
    int filteredListSize;

    public ListTemplatesReturnModel(PdfTemplateModel[] templateList, int filteredListSize) {
        this.templateList = templateList;
        this.filteredListSize = filteredListSize;
    }

    public int getFilteredListSize() {
        return filteredListSize;
    }

    public PdfTemplateModel[] getTemplateList() {
        return templateList;
    }

    public void setFilteredListSize(int filteredListSize) {
        this.filteredListSize = filteredListSize;
    }

    public void setTemplateList(PdfTemplateModel[] templateList) {
        this.templateList = templateList;
    }
}
