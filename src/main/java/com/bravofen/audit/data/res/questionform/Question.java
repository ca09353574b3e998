/*
 * One question of a form, held as a serializable bean: an id, a name, an int requiredMask and a
 * list of QuestionSelection choices.
 */
package com.bravofen.audit.data.res.questionform;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {

  private String id;
  private String name;
  /**
   * Primitive int, so an unset mask reads 0; it is stored and returned unchanged.
   */
  private int requiredMask;
  /**
   * Null until set, not an empty list.
   */
  private List<QuestionSelection> selections;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getRequiredMask() {
    return requiredMask;
  }

  public List<QuestionSelection> getSelections() {
    return selections;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRequiredMask(int requiredMask) {
    this.requiredMask = requiredMask;
  }

  public void setSelections(List<QuestionSelection> selections) {
    this.selections = selections;
  }
}
