package com.calratec.signing.model;

import com.google.gson.JsonObject;

/**
 * PDF 입력값 등록용 Model
 * <p>
 */
public class PdfFillModel {

  /**
   * 입력 파라미터 데이터
   */
  private PdfDataModel pdfData;

  /**
   * TIFF 이미지 생성 여부
   */
  private Boolean isTiff = false;

  /**
   * TIFF 이미지 생성 DPI
   *
   */
  private Integer dpi = 288;

  /**
   * The default of 2 applies unless it is replaced. setImageType also accepts null.
   */
  private Integer imageType = 2;

  /**
   * 생성 TIFF 이미지 가로 width
   *
   */
  private Integer width = null;

  /**
   * TIFF 생성 시 스케일 값
   *
   */
  private Double scaling = 0.7;

  /**
   * 부가 데이터
   */
  private JsonObject optionalData;

  /**
   * Every option is boxed and every setter accepts null. Callers can therefore clear the defaults
   * and must check for null.
   */
  public Integer getDpi() {
    return dpi;
  }

  public Integer getImageType() {
    return imageType;
  }

  public JsonObject getOptionalData() {
    return optionalData;
  }

  public PdfDataModel getPdfData() {
    return pdfData;
  }

  public Double getScaling() {
    return scaling;
  }

  public Boolean getTiff() {
    return isTiff;
  }

  public Integer getWidth() {
    return width;
  }

  public void setDpi(Integer dpi) {
    this.dpi = dpi;
  }

  public void setImageType(Integer imageType) {
    this.imageType = imageType;
  }

  public void setOptionalData(JsonObject optionalData) {
    this.optionalData = optionalData;
  }

  /**
   * Keeps the given reference. If later edits must not show here, pass PdfDataModel.clone()
   * instead.
   */
  public void setPdfData(PdfDataModel pdfData) {
    this.pdfData = pdfData;
  }

  public void setScaling(Double scaling) {
    this.scaling = scaling;
  }

  public void setTiff(Boolean tiff) {
    isTiff = tiff;
  }

  public void setWidth(Integer width) {
    this.width = width;
  }
}
