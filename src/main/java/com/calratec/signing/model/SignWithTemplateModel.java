/*
 * Bundles a TemplateSignModel, a PdfTemplateModel and a pdfData string, all set together through
 * the single constructor.
 */
package com.calratec.signing.model;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only when the TemplateSignModel and PdfTemplateModel
 * it holds are serializable too.
 */
public class SignWithTemplateModel implements Serializable {
    private TemplateSignModel signModel;
    private PdfTemplateModel template;
    private String pdfData;

    public SignWithTemplateModel(TemplateSignModel signModel, PdfTemplateModel template, String pdfData) {
        this.signModel = signModel;
        this.template = template;
        this.pdfData = pdfData;
    }

    public String getPdfData() {
        return pdfData;
    }

    public TemplateSignModel getSignModel() {
        return signModel;
    }

    public PdfTemplateModel getTemplate() {
        return template;
    }

    public void setPdfData(String pdfData) {
        this.pdfData = pdfData;
    }

    public void setSignModel(TemplateSignModel signModel) {
        this.signModel = signModel;
    }

    public void setTemplate(PdfTemplateModel template) {
        this.template = template;
    }
}
