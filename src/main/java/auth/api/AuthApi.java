/*
 * Builds the Auth.CREDENTIALS_API and Auth.GOOGLE_SIGN_IN_API descriptors once, in a static
 * initializer, each pairing a client factory with its own client key. CredentialsOptions carries
 * the credentials API's options, and its default names no account and does not force account
 * selection.
 */
package auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.auth_api.zbl;

import java.util.Arrays;

/**
 * Holds the credentials API and the Google sign-in API.
 */
public final class AuthApi {
    /**
     * Client key of the credentials API.
     */
    public static final Api.ClientKey CREDENTIALS_CLIENT_KEY = new Api.ClientKey<>();
    /**
     * Assigned in the static block; its key is the public CREDENTIALS_CLIENT_KEY, while the
     * sign-in API's key stays local to that block.
     */
    public static final Api<CredentialsOptions> CREDENTIALS_API;
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    static {
        Api.ClientKey googleSignInClientKey = new Api.ClientKey<>();
        CredentialsClientFactory credentialsClientFactory = new CredentialsClientFactory();
        GoogleSignInClientFactory googleSignInClientFactory = new GoogleSignInClientFactory();
        // Loads the proxy API before the other APIs are created
        Api<ProxyOptions> proxyApi = ProxyApi.PROXY_API;
        CREDENTIALS_API = new Api<>("Auth.CREDENTIALS_API", credentialsClientFactory, CREDENTIALS_CLIENT_KEY);
        GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", googleSignInClientFactory, googleSignInClientKey);
        new zbl();
    }

    /**
     * Options for {@link AuthApi#CREDENTIALS_API}.
     */
    @Deprecated
    public static final class CredentialsOptions implements Api.ApiOptions {
        /**
         * Collects the values for a {@link CredentialsOptions} object.
         */
        @Deprecated
        public static final class CredentialsOptionsBuilder {
            public String accountName;

            public Boolean forceAccountSelection;

        }

        public static final CredentialsOptions DEFAULT_OPTIONS;

        static {
            // The builder's accountName stays null, so the default options name no account.
            CredentialsOptionsBuilder credentialsOptionsBuilder = new CredentialsOptionsBuilder();
            credentialsOptionsBuilder.forceAccountSelection = Boolean.FALSE;
            DEFAULT_OPTIONS = new CredentialsOptions(credentialsOptionsBuilder);
        }

        public final String accountName;

        public final boolean forceAccountSelection;

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CredentialsOptions)) {
                return false;
            }
            CredentialsOptions credentialsOptions = (CredentialsOptions) obj;
            // The first check compares two nulls and is always true, so equality rests on
            // forceAccountSelection and accountName alone.
            return Objects.equal(null, null) && forceAccountSelection == credentialsOptions.forceAccountSelection && Objects.equal(accountName, credentialsOptions.accountName);
        }

        @Override
        public final int hashCode() {
            // Hashes the same leading null and the fields that equals compares, so equal options
            // give equal hashes.
            return Arrays.hashCode(new Object[]{null, Boolean.valueOf(forceAccountSelection), accountName});
        }

        public CredentialsOptions(CredentialsOptionsBuilder credentialsOptionsBuilder) {
            // Unboxing the builder's Boolean throws NullPointerException if forceAccountSelection
            // was never set, which DEFAULT_OPTIONS avoids by setting it to false.
            forceAccountSelection = credentialsOptionsBuilder.forceAccountSelection;
            accountName = credentialsOptionsBuilder.accountName;
        }

    }

}
