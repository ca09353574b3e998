package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.prefs.FeatureFlags;

/**
 * Puts the signed-in user's token on every request to the app's REST servers. The token is kept in
 * AUTH_TOKEN as the whole header value ("Bearer ..."); before sign-in there is none and the request goes
 * out without it.
 */
public final class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = FeatureFlags.getString("AUTH_TOKEN");
        Request request = chain.request();
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}
