/*
 * Holds the menu header text for one organisation and when it was last updated. Both a full and an
 * empty constructor exist.
 */
package com.calratec.signing.model;

import java.util.Date;

public class OrganisationAppBrand {

	private String orgId;
	private String menuHeader;
	/**
	 * A java.util.Date kept by reference, so changing the Date object passed in also changes what
	 * getUpdatedAt returns.
	 */
	private Date updatedAt;

	public OrganisationAppBrand(String orgId, String menuHeader, Date updatedAt) {
		super();
		this.orgId = orgId;
		this.menuHeader = menuHeader;
		this.updatedAt = updatedAt;
	}

	public String getMenuHeader() {
		return menuHeader;
	}

	public String getOrgId() {
		return orgId;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setMenuHeader(String menuHeader) {
		this.menuHeader = menuHeader;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public OrganisationAppBrand() {
		super();
	}

}
