// Stand-in for Play services FIDO internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package W4;

/** The request options of a FIDO sign-in: the challenge and the relying party. */
public class u_2 {
    public final byte[] challenge;
    public final String rpId;

    public u_2(byte[] challenge, String rpId) {
        this.challenge = challenge;
        this.rpId = rpId;
    }
}
