package com.bravofen.audit.data.res;

/** One entry of the phone country list: its name, ISO code and dialling code (without the plus). */
public class Country {
    private final String name;
    private final String iso;
    private final String phoneCode;

    public Country(String name, String iso, String phoneCode) {
        this.name = name;
        this.iso = iso;
        this.phoneCode = phoneCode;
    }

    public String getName() {
        return name;
    }

    public String getIso() {
        return iso;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
