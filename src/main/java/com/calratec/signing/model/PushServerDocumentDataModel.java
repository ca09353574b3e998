/*
 * Groups a pdf string, a PdfTemplateModel, a template id string and a PdfDataModel into one object
 * whose equality covers all four. There is no constructor beyond the default, so every field is
 * null until its setter runs.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

public class PushServerDocumentDataModel {

    private String pdf;
    private PdfTemplateModel template;
    private String templateId;
    private PdfDataModel pdfData;

    public String getPdf() {
        return pdf;
    }

    public PdfDataModel getPdfData() {
        return pdfData;
    }

    public PdfTemplateModel getTemplate() {
        return template;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setPdfData(PdfDataModel pdfData) {
        this.pdfData = pdfData;
    }

    public void setTemplate(PdfTemplateModel template) {
        this.template = template;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Returns true only for another PushServerDocumentDataModel whose pdf, pdfData, templateId and
     * template each pass ModelUtils.checkNullOrEquals. Because the checks are joined with &&,
     * comparison stops at the first field that fails.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof  PushServerDocumentDataModel) {
            PushServerDocumentDataModel model = (PushServerDocumentDataModel) object;
            if (ModelUtils.checkNullOrEquals(this.pdf, model.pdf)
                    && ModelUtils.checkNullOrEquals(this.pdfData, model.pdfData)
                    && ModelUtils.checkNullOrEquals(this.templateId, model.templateId)
                    && ModelUtils.checkNullOrEquals(this.template, model.template)) {
                result = true;
            }
        }
        return result;
    }

}
