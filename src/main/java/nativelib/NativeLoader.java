package nativelib;

import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

/**
 * Holds the delegate used for loading native libraries. The delegate can be
 * set only once through {@link #init}; {@link #loadLibrary} fails until then.
 */
public final class NativeLoader {
  /**
   * Written only under the class lock once set; loadLibrary reads it under the same lock.
   */
  public static NativeLoaderDelegate delegate;

  /**
   * Sets the delegate object used for loading native libraries.
   */
  public static void init(NativeLoaderDelegate delegate_) {
    if (!isInitialized()) {
      synchronized (NativeLoader.class) {
        if (delegate != null)
          throw new IllegalStateException(
              "Cannot re-initialize NativeLoader.");
        delegate = delegate_;
      }
    } else {
      throw new IllegalStateException(
          "Cannot re-initialize NativeLoader.");
    }
  }

  public static boolean isInitialized() {
    synchronized (NativeLoader.class) {
      return (delegate != null);
    }
  }

  /**
   * Throws IllegalStateException until init has run, otherwise returns the delegate's result for
   * the name.
   */
  public static boolean loadLibrary(String name) {
    NativeLoaderDelegate current;
    synchronized (NativeLoader.class) {
      current = delegate;
      if (current == null)
        throw new IllegalStateException(
          "NativeLoader has not been initialized.  To use standard native "
          + "library loading, call NativeLoader.init(new SystemDelegate()).");
    }
    // The library is loaded outside the lock.
    return current.loadLibrary(name, 0);
  }
}
