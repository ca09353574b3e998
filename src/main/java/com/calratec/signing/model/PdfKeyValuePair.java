/*
 * Serialisable text key and value, set and read through plain accessors; both stay null until set.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class PdfKeyValuePair implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
