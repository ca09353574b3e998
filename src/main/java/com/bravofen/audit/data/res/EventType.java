/*
 * A serializable id-and-name pair with plain accessors; both fields stay null until set, and
 * nothing checks them.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class EventType implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
