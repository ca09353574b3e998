/*
 * Serializable question form: an id, a name, a creation Date, an optional maxPoint and the list of
 * QuestionGroup entries that make up the form.
 */
package com.bravofen.audit.data.res.questionform;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class QuestionForm implements Serializable {

  /**
   * The Date is stored and returned by reference, so changing the returned object changes this
   * form's value.
   */
  private Date createdDateTime;
  private List<QuestionGroup> groups;
  private String id;
  /**
   * Boxed, so it is null when no maximum was set.
   */
  private Integer maxPoint;
  private String name;

  public Date getCreatedDateTime() {
    return createdDateTime;
  }

  public List<QuestionGroup> getGroups() {
    return groups;
  }

  public String getId() {
    return id;
  }

  public Integer getMaxPoint() {
    return maxPoint;
  }

  public String getName() {
    return name;
  }

  public void setCreatedDateTime(Date createdDateTime) {
    this.createdDateTime = createdDateTime;
  }

  public void setGroups(List<QuestionGroup> groups) {
    this.groups = groups;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMaxPoint(Integer maxPoint) {
    this.maxPoint = maxPoint;
  }

  public void setName(String name) {
    this.name = name;
  }
}
