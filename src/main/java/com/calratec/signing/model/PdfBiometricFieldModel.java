/*
 * Adds a name and a signature id to a base PDF field. Two instances are equal when their id,
 * rectangle, name and signature id each match under ModelUtils.checkNullOrEquals.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;
import java.util.Objects;

public class PdfBiometricFieldModel extends PdfBaseFieldModel implements Serializable {

	private String name;
	private String signatureId;

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof PdfBiometricFieldModel) {
			PdfBiometricFieldModel objModel = (PdfBiometricFieldModel) obj;
			if (ModelUtils.checkNullOrEquals(getId(), objModel.getId())
					&& ModelUtils.checkNullOrEquals(getRectangle(), objModel.getRectangle())
					&& ModelUtils.checkNullOrEquals(name, objModel.name)
					&& ModelUtils.checkNullOrEquals(signatureId, objModel.signatureId)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes only name and signatureId, leaving out id and rectangle, which equals also
		// compares.
		return Objects.hash(name, signatureId);
	}

	public String getName() {
		return name;
	}

	public String getSignatureId() {
		return signatureId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSignatureId(String signatureId) {
		this.signatureId = signatureId;
	}

}
