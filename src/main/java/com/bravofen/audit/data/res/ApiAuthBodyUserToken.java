/*
 * Holds four public String fields; unlike its siblings, not Serializable.
 */
package com.bravofen.audit.data.res;

public class ApiAuthBodyUserToken {

    public String ac;
    public String gw;
    public String tw;
    public String cw;
}
