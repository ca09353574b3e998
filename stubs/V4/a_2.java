// Stand-in for Play services FIDO internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package V4;

/** The FIDO API client an authentication call is made through. */
public class a_2 {
}
