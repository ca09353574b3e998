/*
 * Serializable record that pairs an id with a PttRecordDetail; its natural ordering is by id
 * alone.
 */
package com.bravofen.audit.data.res.ptt;

import java.io.Serializable;

public class PttRecord implements Serializable, Comparable<PttRecord> {

  private String id;

  private PttRecordDetail pttRecordDetail;

  public String getId() {
    return id;
  }

  public PttRecordDetail getPttRecordDetail() {
    return pttRecordDetail;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPttRecordDetail(PttRecordDetail pttRecordDetail) {
    this.pttRecordDetail = pttRecordDetail;
  }

  /**
   * Compares ids with String.compareTo, so "a10" sorts before "a9"; both records need a non-null
   * id, or the call throws.
   */
  @Override
  public int compareTo(PttRecord another) {
    int compared = id.compareTo(another.id); // ordered by id
    if (compared == 0) return id.compareTo(another.id);
    return compared;
  }
}
