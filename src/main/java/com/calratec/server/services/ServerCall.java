package com.calratec.server.services;

import com.calratec.server.Authentication;
import com.calratec.server.services.tasks.GetSelfTask;
import com.calratec.server.services.tasks.OpenGetDocumentTask;
import com.calratec.signing.model.DocumentShowPdfModel;
import com.calratec.signing.model.UserModel;

/**
 * Entry points for the signing-server calls. Each call runs its task from
 * com.calratec.server.services.tasks; calls that need a user hand the task a valid access token.
 */
public class ServerCall {

    private interface TokenCall {
        void run(String accessToken);
    }

    private ServerCall() {
    }

    /**
     * Runs call with the stored access token while it is still valid; otherwise refreshes the
     * token first. A failed refresh goes to the listener's onFailure.
     */
    private static void withAccessToken(final CalratecServiceListener<?> listener, final TokenCall call) {
        if (Authentication.isAlreadyLoggedIn()) {
            call.run(Authentication.getAccessToken());
            return;
        }
        Authentication.refreshToken(new CalratecServiceListener<String>() {
            @Override
            public void onSuccess(String accessToken) {
                call.run(accessToken);
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }
        });
    }

    /** The signed-in user's own account. */
    public static void getSelf(CalratecServiceListener<UserModel> listener) {
        final GetSelfTask task = new GetSelfTask(listener);
        withAccessToken(listener, task::run);
    }

    /** The document behind an open (tokenised) link; needs no sign-in. */
    public static void getDocumentOpen(String token, CalratecServiceListener<DocumentShowPdfModel> listener) {
        new OpenGetDocumentTask(token, listener).run();
    }
}
