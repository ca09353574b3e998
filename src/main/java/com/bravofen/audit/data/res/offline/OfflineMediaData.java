/*
 * Bundles the media of one offline submission with the ids it belongs to (audit, audit question,
 * employee and organization), plus a document name, id and sequence. The offlineMedia list carries
 * OfflineMedia entries, and totalMediaCount is a separate number that callers set themselves.
 */
package com.bravofen.audit.data.res.offline;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfflineMediaData implements Serializable {
  private String auditId;

  private String auditQuestionId;

  private String documentName;

  private String employeeId;

  private String id;

  private String organizationId;

  /**
   * Starts as an empty ArrayList, so a fresh instance can be appended to without a null check, but
   * setOfflineMedia may replace it with null.
   */
  private List<OfflineMedia> offlineMedia = new ArrayList<>();

  private Integer sequence;

  /**
   * Nothing here keeps this equal to offlineMedia.size(): after three entries are added and the
   * setter is never called, it still reads 0.
   */
  private int totalMediaCount;

  public String getAuditId() {
    return auditId;
  }

  public String getAuditQuestionId() {
    return auditQuestionId;
  }

  public String getDocumentName() {
    return documentName;
  }

  public String getEmployeeId() {
    return employeeId;
  }

  public String getId() {
    return id;
  }

  /**
   * Returns the live list, not a copy, so adding or removing through it changes this object.
   */
  public List<OfflineMedia> getOfflineMedia() {
    return offlineMedia;
  }

  public String getOrganizationId() {
    return organizationId;
  }

  public Integer getSequence() {
    return sequence;
  }

  public int getTotalMediaCount() {
    return totalMediaCount;
  }

  public void setAuditId(String auditId) {
    this.auditId = auditId;
  }

  public void setAuditQuestionId(String auditQuestionId) {
    this.auditQuestionId = auditQuestionId;
  }

  public void setDocumentName(String documentName) {
    this.documentName = documentName;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setOfflineMedia(List<OfflineMedia> offlineMedia) {
    this.offlineMedia = offlineMedia;
  }

  public void setOrganizationId(String organizationId) {
    this.organizationId = organizationId;
  }

  public void setSequence(Integer sequence) {
    this.sequence = sequence;
  }

  public void setTotalMediaCount(int totalMediaCount) {
    this.totalMediaCount = totalMediaCount;
  }
}
