package security;

import java.security.SecureRandom;

/** The app's one source of random numbers for ids. */
public final class RandomHolder {
    public static final SecureRandom random = new SecureRandom();

    private RandomHolder() {
    }
}
