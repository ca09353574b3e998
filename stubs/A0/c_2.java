// Stand-in for the library exception base (obfuscated A0.c_2, a RuntimeException subclass) that the copied class app.exception.WrappedException names; not app logic.
package A0;

public class c_2 extends RuntimeException {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
