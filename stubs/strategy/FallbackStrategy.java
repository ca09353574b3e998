// Stand-in for Firebase Crashlytics internals that the merged class app.media.MultiHandler names; not app logic.
package strategy;

import trimming.TrimmingStrategy;

/** Keeps the first and last frames of a trace, 1024 in all, dropping the middle. */
public final class FallbackStrategy implements TrimmingStrategy {
    public static final int MAX_FRAMES = 1024;
    public final int kind;

    public FallbackStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= MAX_FRAMES) {
            return stackTrace;
        }
        int front = MAX_FRAMES / 2;
        int back = MAX_FRAMES - front;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(stackTrace, 0, trimmed, 0, front);
        System.arraycopy(stackTrace, stackTrace.length - back, trimmed, front, back);
        return trimmed;
    }
}
