package com.bravofen.audit.data.res;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** The device token of a login, decoded: the Firebase account the app signs in with. */
@Getter
@Setter
public class ApiConfig implements Serializable {
    private String email;
    private String password;
}
