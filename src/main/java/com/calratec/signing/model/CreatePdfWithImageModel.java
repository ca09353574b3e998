/*
 * Carries an attachment name and an attachment file string together with a list of raw image byte
 * arrays. All three are set by the constructor and can be replaced later through setters, with no
 * checks on any of them.
 */
package com.calratec.signing.model;

import java.util.List;

public class CreatePdfWithImageModel {

    private String attachmentName;
    private String attachmentFile;
    /**
     * Each list element is a separate byte array; both the list and the arrays are held by
     * reference, so later changes by the caller show through getImages.
     */
    private List<byte[]> images;


    public CreatePdfWithImageModel(String attachmentName, String attachmentFile, List<byte[]> images) {
        this.attachmentName = attachmentName;
        this.attachmentFile = attachmentFile;
        this.images = images;
    }

    public String getAttachmentFile() {
        return attachmentFile;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public List<byte[]> getImages() {
        return images;
    }

    public void setAttachmentFile(String attachmentFile) {
        this.attachmentFile = attachmentFile;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setImages(List<byte[]> images) {
        this.images = images;
    }
}
