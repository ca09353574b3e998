/*
 * Four time units, from MINUTE to YEAR, each with a private int name read through getName.
 */
package com.bravofen.audit.data.enums;

public enum TimeType {
    MINUTE(2131821755),
    HOUR(2131821575),
    DAY(2131821474),
    YEAR(2131822065);

    private int name;

    TimeType(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }
}
