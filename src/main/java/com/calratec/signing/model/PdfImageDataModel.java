/*
 * Carries one image field's id and its image held as a String. Unlike the other data models it has
 * no editable flag, so PdfDataModel's open and close calls leave it as it is; clone copies both
 * fields and equals compares them through ModelUtils.checkNullOrEquals.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;

/**
 * PDF 로컬 입력값 파라미터 등록용 Image 필드 Model
 * <p>
 *
 */
public class PdfImageDataModel implements Serializable {

  private String id;

  private String image;

  @Override
  public Object clone() {
    // Both fields are Strings, so the copy shares nothing mutable with the original.
    PdfImageDataModel copied = new PdfImageDataModel();
    copied.setId(id);
    copied.setImage(image);

    return copied;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PdfImageDataModel)) {
      return false;
    }

    PdfImageDataModel dataModel = (PdfImageDataModel) obj;

    return ModelUtils.checkNullOrEquals(getId(), dataModel.getId())
        && ModelUtils.checkNullOrEquals(getImage(), dataModel.getImage());
  }

  public String getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }
}
