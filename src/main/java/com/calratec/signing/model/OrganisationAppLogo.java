/*
 * Holds a single menu icon string for an organisation, set through the constructor or the setter.
 */
package com.calratec.signing.model;

public class OrganisationAppLogo {
	private String menuIcon;

	public OrganisationAppLogo(String menuIcon) {
		super();
		this.menuIcon = menuIcon;
	}

	public String getMenuIcon() {
		return menuIcon;
	}

	public void setMenuIcon(String appLogo) {
		this.menuIcon = appLogo;
	}

	public OrganisationAppLogo() {
		super();
	}

}
