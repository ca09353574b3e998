/*
 * An empty Serializable class with no fields, so its instances carry no data.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class Fixture implements Serializable {
}
