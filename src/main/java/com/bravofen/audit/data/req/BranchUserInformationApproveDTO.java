package com.bravofen.audit.data.req;

import java.io.Serializable;

/**
 * One branch of the employee document's branch list, with whether the user has approved the
 * information of that branch.
 */
public class BranchUserInformationApproveDTO implements Serializable {
  private String id;
  private String name;
  private String customerId;
  private boolean userInformationApproved;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public boolean isUserInformationApproved() {
    return userInformationApproved;
  }

  public void setUserInformationApproved(boolean userInformationApproved) {
    this.userInformationApproved = userInformationApproved;
  }
}
