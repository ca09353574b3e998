/*
 * Seven priority levels with icon and name ints; five match AuditPriorityType's value pairs
 * exactly, with CANCELED matching UnImportant, while VERY_LOW and VERY_HIGH have their own.
 */
package com.bravofen.audit.data.enums;

public enum PriorityType {

    NORMAL(2131230967, 2131821788),
    CANCELED(2131230963, 2131820682),
    VERY_LOW(2131230970, 2131822037),
    LOW(2131230966, 2131821618),
    HIGH(2131230965, 2131821571),
    VERY_HIGH(2131230969, 2131822036),
    URGENT(2131230968, 2131822017);

    public int icon;
    public int name;

    PriorityType(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }
}
