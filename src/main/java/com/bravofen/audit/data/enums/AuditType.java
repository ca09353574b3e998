/*
 * Four audit kinds, each with an int name and a pos from 0 to 3 that equals its ordinal.
 */
package com.bravofen.audit.data.enums;

import java.io.Serializable;

public enum AuditType implements Serializable {
    Audit(2131820630, 0),
    Issue(2131820632, 1),
    Control(2131820631, 2),
    Visit(2131822045, 3);

    private int name;
    private int pos;

    AuditType(int name, int pos) {
        this.name = name;
        this.pos = pos;
    }

    public int getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }
}
