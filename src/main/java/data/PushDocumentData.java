/*
 * Serialisable model that declares no fields or methods of its own.
 */
package data;

import java.io.Serializable;

public class PushDocumentData implements Serializable {
}
