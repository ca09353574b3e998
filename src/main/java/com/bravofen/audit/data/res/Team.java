/*
 * A serializable id-and-name pair; the fields are public, so code can also set them directly,
 * bypassing the setters.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class Team implements Serializable {
    public String id;
    public String name;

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
