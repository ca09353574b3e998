/*
 * Holds one enrollment: an ordered list of biometric strings, a signer id, store attributes and a
 * free-form Gson JsonObject. The biometrics list is edited in place by position or replaced whole;
 * the other fields are only set and read.
 */
package com.calratec.signing.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

public class EnrollmentModel {
    /**
     * Starts as an empty ArrayList, so addBiometrics works before any setBiometrics call; after
     * setBiometrics(null), adding or removing throws NullPointerException.
     */
    private List<String> biometrics = new ArrayList<String>();
    private ExtraStoreAttributes extraStoreAttributes;
    private JsonObject optionalData;
    private String signerId;

    public void addBiometrics(int index, String biometricItem) {
        // List.add inserts at the position and shifts later items up; the index must be from 0 to
        // size, e.g. 0 to 2 for a two-item list, or IndexOutOfBoundsException is thrown.
        biometrics.add(index, biometricItem);
    }

    public List<String> getBiometrics() {
        return biometrics;
    }

    public ExtraStoreAttributes getExtraStoreAttributes() {
        return extraStoreAttributes;
    }

    public String getId() {
        return signerId;
    }

    public JsonObject getOptionalData() {
        return optionalData;
    }

    public void removeBiometrics(int index) {
        biometrics.remove(index);
    }

    public void setBiometrics(List<String> biometrics) {
        this.biometrics = biometrics;
    }

    public void setExtraStoreAttributes(ExtraStoreAttributes extraStoreAttributes) {
        this.extraStoreAttributes = extraStoreAttributes;
    }

    public void setId(String id) {
        signerId = id;
    }

    public void setOptionalData(JsonObject optionalData) {
        this.optionalData = optionalData;
    }
}
