/*
 * Six tag kinds, from None to Beacon, each holding a single public int name.
 */
package com.bravofen.audit.data.enums;

public enum TagType {

    None(2131821787),
    Qr(2131821874),
    Nfc(2131821771),
    Gps(2131821563),
    Wifi(2131822057),
    Beacon(2131820635);

    public int name;

    TagType(int name) {
        this.name = name;
    }
}
