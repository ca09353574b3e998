/*
 * Adds a selected flag, a required flag and an owner to a base PDF field. Two instances are equal
 * when id, rectangle, selected, required and owner each match under ModelUtils.checkNullOrEquals.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;

public class PdfCheckBoxFieldModel extends PdfBaseFieldModel implements Serializable {

	/**
	 * Starts FALSE, while isRequired and owner start null until set.
	 */
	private Boolean isSelected = Boolean.FALSE;
	private Boolean isRequired;
	private String owner;

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof PdfCheckBoxFieldModel) {
			PdfCheckBoxFieldModel objModel = (PdfCheckBoxFieldModel) obj;
			// Reads the other object's private fields directly, which Java allows within the same
			// class.
			if (ModelUtils.checkNullOrEquals(getId(), objModel.getId())
					&& ModelUtils.checkNullOrEquals(getRectangle(), objModel.getRectangle())
					&& ModelUtils.checkNullOrEquals(isSelected, objModel.isSelected)
					&& ModelUtils.checkNullOrEquals(isRequired, objModel.isRequired)
					&& ModelUtils.checkNullOrEquals(owner, objModel.owner)) {
				return true;
			}
		}
		return false;
	}

	public String getOwner() {
		return owner;
	}

	public Boolean getRequired() {
		return isRequired;
	}

	public Boolean getSelected() {
		return isSelected;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setRequired(Boolean required) {
		isRequired = required;
	}

	public void setSelected(Boolean selected) {
		isSelected = selected;
	}

}
