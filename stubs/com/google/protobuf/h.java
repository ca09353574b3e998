// Stand-in for Protocol Buffers (Firebase Firestore dependency) internals that the merged class app.audit.ui.AuditTask names; not app logic.
// ByteString: an immutable run of bytes.
package com.google.protobuf;

public class h {
    public final byte[] bytes;

    public h(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
