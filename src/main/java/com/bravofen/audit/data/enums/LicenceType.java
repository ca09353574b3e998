/*
 * Two licence kinds, Subscription and Product; enums are already Serializable without the clause.
 */
package com.bravofen.audit.data.enums;

import java.io.Serializable;

public enum LicenceType implements Serializable {
    Subscription,
    Product;
}
