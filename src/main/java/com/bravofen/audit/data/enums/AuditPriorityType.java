/*
 * Five priorities, each storing the two int values given in its declaration as icon and name, read
 * and written through getters and setters.
 */
package com.bravofen.audit.data.enums;

import java.io.Serializable;

public enum AuditPriorityType implements Serializable {
    Normal(2131230967, 2131821788),
    Low(2131230966, 2131821618),
    High(2131230965, 2131821571),
    Urgent(2131230968, 2131822017),
    UnImportant(2131230963, 2131820682);

    public int icon;
    public int name;

    AuditPriorityType(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    /**
     * The setters change the enum constant itself, which is a single shared instance, so a new
     * value is seen everywhere that constant is used for the rest of the run.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(int name) {
        this.name = name;
    }
}
