/*
 * Carries only a role's name, which is null until set.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class Role implements Serializable {
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
