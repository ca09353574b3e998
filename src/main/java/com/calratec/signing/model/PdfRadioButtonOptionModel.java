/*
 * Adds only the Serializable marker to PdfBaseFieldModel, with no fields or methods of its own.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class PdfRadioButtonOptionModel extends PdfBaseFieldModel implements Serializable {
}
