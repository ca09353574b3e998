/*
 * Holds only an employee id, null until set.
 */
package com.bravofen.audit.data.res.chat.firestore;

import java.io.Serializable;

public class FirebaseEmployee implements Serializable {
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
