/*
 * Adds a name and the id of a related component to a base PDF field; no equality or hashing is
 * defined here.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class PdfButtonFieldModel extends PdfBaseFieldModel implements Serializable {

	private String name;
	private String relatedComponentId;

	public String getName() {
		return name;
	}

	public String getRelatedComponentId() {
		return relatedComponentId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRelatedComponentId(String relatedComponentId) {
		this.relatedComponentId = relatedComponentId;
	}

}
