/*
 * Five audit-list pages, each holding one int name read through getName; unlike most enums here,
 * these constants are upper case.
 */
package com.bravofen.audit.data.enums;

import java.io.Serializable;

public enum PageAllAudits implements Serializable {
    POOL(2131821817),
    MY_CREATIONS(2131821815),
    INSTANT(2131821814),
    CONTINUOUS(2131821813),
    PLANNED(2131821816);

    public int name;

    PageAllAudits(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }
}
