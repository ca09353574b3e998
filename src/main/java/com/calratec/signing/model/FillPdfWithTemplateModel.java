/*
 * Bundles the inputs for filling a PDF from a template: the PDF as a Base64 string, the Template
 * and the PdfDataModel. It is either built empty and filled by setters or built at once by the
 * three-argument constructor, and nothing is checked or decoded here.
 */
package com.calratec.signing.model;

public class FillPdfWithTemplateModel {
    private String pdfBase64;
    private Template template;
    private PdfDataModel pdfData;

    public FillPdfWithTemplateModel() {
    }

    public String getPdfBase64() {
        return pdfBase64;
    }

    public PdfDataModel getPdfData() {
        return pdfData;
    }

    public Template getTemplate() {
        return template;
    }

    public void setPdfBase64(String pdfBase64) {
        this.pdfBase64 = pdfBase64;
    }

    public void setPdfData(PdfDataModel pdfData) {
        this.pdfData = pdfData;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public FillPdfWithTemplateModel(String pdfBase64, Template template, PdfDataModel pdfData) {
        super();
        this.pdfBase64 = pdfBase64;
        this.template = template;
        this.pdfData = pdfData;
    }
}
