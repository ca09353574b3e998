/*
 * Reports whether an ID check passed and the IDInformationModel found; validated starts false
 * until set.
 */
package com.calratec.signing.model;

public class OCRValidationResultModel {

	private boolean validated;
	private IDInformationModel idInformation;

	public IDInformationModel getIdInformation() {
		return idInformation;
	}

	public boolean isValidated() {
		return validated;
	}

	public void setIdInformation(IDInformationModel idInformation) {
		this.idInformation = idInformation;
	}

	public void setValidated(boolean validated) {
		this.validated = validated;
	}

	@Override
	public String toString() {
		// Prints idInformation through its own toString, or "null" if it was never set.
		return "OCRValidationResultModel{" +
				"validated=" + validated +
				", idInformation=" + idInformation +
				'}';
	}
}
