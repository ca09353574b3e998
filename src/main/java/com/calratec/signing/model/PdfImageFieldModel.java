/*
 * Describes an image attachment field's form definition: a name, an owner and a required flag,
 * plus the id and rectangle inherited from PdfBaseFieldModel. equals compares these five
 * properties through ModelUtils.checkNullOrEquals, stopping at the first mismatch.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;

/**
 * PDF 이미지 첨부 필드 Model
 * <p>
 *
 */
public class PdfImageFieldModel extends PdfBaseFieldModel implements Serializable {

  private String name;

  private String owner;

  /**
   * Stays null until set, so getRequired may return null.
   */
  private Boolean isRequired;

  @Override
  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof PdfImageFieldModel)) {
      return false;
    }

    PdfImageFieldModel target = (PdfImageFieldModel) obj;

    return ModelUtils.checkNullOrEquals(getId(), target.getId())
        && ModelUtils.checkNullOrEquals(getRectangle(), target.getRectangle())
        && ModelUtils.checkNullOrEquals(name, target.name)
        && ModelUtils.checkNullOrEquals(isRequired, target.isRequired)
        && ModelUtils.checkNullOrEquals(owner, target.owner);
  }

  public String getName() {
    return name;
  }

  public String getOwner() {
    return owner;
  }

  public Boolean getRequired() {
    return isRequired;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public void setRequired(Boolean required) {
    isRequired = required;
  }
}
