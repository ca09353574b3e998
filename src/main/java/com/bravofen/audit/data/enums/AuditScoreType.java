/*
 * Four score types, each pairing an index from 0 to 3 with an int name; getFindName maps an index
 * back to that name.
 */
package com.bravofen.audit.data.enums;

public enum AuditScoreType {
    BothOfThem(0, 2131820642),
    Success(1, 2131821986),
    Danger(2, 2131821470),
    Nothing(3, 2131821796);

    public int index;
    public int name;

    AuditScoreType(int index, int name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Indexes 0, 1 and 2 return their own constant's name; any other index, such as 3 or -1, falls
     * through to Nothing's name.
     */
    public static int getFindName(int index) {
        switch (index) {
            case 0:
                return BothOfThem.name;
            case 1:
                return Success.name;
            case 2:
                return Danger.name;
        }
        return Nothing.name;
    }
}
