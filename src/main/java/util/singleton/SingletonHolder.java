package util.singleton;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    /**
     * Null until initCallback runs, then shared across the whole process.
     */
    public static volatile CallbackImpl callback;

    public interface Callback2 {
    }

    /**
     * Creates the callback instance if it does not exist yet.
     *
     * @return always false
     */
    public static boolean initCallback() {
        if (callback == null)
            synchronized (SingletonHolder.class) {
                if (callback == null)
                    callback = new CallbackImpl();
            }
        return false;
    }
}
