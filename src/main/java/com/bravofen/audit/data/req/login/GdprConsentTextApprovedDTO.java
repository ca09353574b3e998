/*
 * Carries one approval flag fixed at construction; nothing exposes it afterward.
 */
package com.bravofen.audit.data.req.login;

import java.io.Serializable;

public class GdprConsentTextApprovedDTO implements Serializable {
    private boolean approved;

    public GdprConsentTextApprovedDTO(boolean approved) {
        this.approved = approved;
    }
}
