package com.bravofen.audit.data.res;

import com.bravofen.audit.data.enums.DeviceLoginResult;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** Answer to a device PIN login: the result, and on success the user's access and refresh tokens. */
@Getter
@Setter
public class FirebaseAuthentication implements Serializable {
    private DeviceLoginResult state;
    private String token;
    private String refresh;
}
