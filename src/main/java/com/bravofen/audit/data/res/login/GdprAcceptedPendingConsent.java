package com.bravofen.audit.data.res.login;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** A consent text waiting for the user: either a link to its PDF or the text itself. */
@Getter
@Setter
public class GdprAcceptedPendingConsent implements Serializable {
    private String link;
    private String text;
}
