/*
 * Holds the state of one checkbox value: id, selected flag and editable flag. Equality compares
 * all three with ModelUtils.checkNullOrEquals, and hashCode uses the same three values. clone
 * copies them into a new instance.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.util.Objects;

public class PdfCheckBoxDataModel {

	private String id;
	private Boolean isSelected;
	/**
	 * Defaults to TRUE, while isSelected starts null.
	 */
	private Boolean isEditable = Boolean.TRUE;

	@Override
	public Object clone() {
		PdfCheckBoxDataModel pdfCheckBoxDataModel = new PdfCheckBoxDataModel();
		pdfCheckBoxDataModel.setEditable(this.isEditable);
		pdfCheckBoxDataModel.setId(this.id);
		pdfCheckBoxDataModel.setSelected(this.isSelected);
		return pdfCheckBoxDataModel;
	}

	@Override
	public boolean equals(Object obj) {

		// instanceof is false for null, so a null argument returns false here.
		if (!(obj instanceof PdfCheckBoxDataModel)) {
			return false;
		}
		PdfCheckBoxDataModel objModel = (PdfCheckBoxDataModel) obj;
		if (ModelUtils.checkNullOrEquals(getId(), objModel.getId())
				&& ModelUtils.checkNullOrEquals(isSelected, objModel.getSelected())
				&& ModelUtils.checkNullOrEquals(getEditable(), objModel.getEditable())) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(getId(), isSelected, getEditable());
	}

	public Boolean getEditable() {
		return isEditable;
	}

	public String getId() {
		return id;
	}

	public Boolean getSelected() {
		return isSelected;
	}

	public void setEditable(Boolean editable) {
		isEditable = editable;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSelected(Boolean selected) {
		isSelected = selected;
	}

}
