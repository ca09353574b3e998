/*
 * Refresh-token request with public fields; AccessSource defaults to "phone".
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class ApiAuthRefreshTokenRequest implements Serializable {
    public String RefreshToken;
    public String AccessSource = "phone";
}
