/*
 * Public fields holding a user's first, last and organization names.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class ApiAuthBodyUserInfo implements Serializable {

    public String firstName;
    public String lastName;
    public String organizationName;
}
