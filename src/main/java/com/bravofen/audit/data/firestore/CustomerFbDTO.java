/*
 * An id and a name with accessors; unlike Customer, it does not implement Serializable.
 */
package com.bravofen.audit.data.firestore;

public class CustomerFbDTO {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
