/*
 * Stand-in for Firebase Firestore internals (AbstractStream's posted actions) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic. Kind 1 is the idle timer.
 */
package app.remote;

public final class StreamAction implements Runnable {
    private final BaseStream stream;
    private final int kind;

    public StreamAction(BaseStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            stream.handleIdleCloseTimer();
        } else {
            throw new IllegalArgumentException("Unknown stream action " + kind);
        }
    }
}
