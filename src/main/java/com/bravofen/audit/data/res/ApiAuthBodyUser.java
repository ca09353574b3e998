/*
 * Public-field holder grouping user info, tokens and a refresh string.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class ApiAuthBodyUser implements Serializable {

    public ApiAuthBodyUserInfo info ;
    public ApiAuthBodyUserToken tokens ;
    public String refresh ;
}
