/*
 * Before each test it starts a new SigningServer holding two users and stops it afterwards, so no
 * data carries over between tests. login clears the stored session and then signs in, and token()
 * reads the access token that the library's Authentication keeps, which the task calls pass along.
 * await turns the listener callbacks into a blocking call by idling Robolectric's main looper
 * until a callback arrives, and failure() turns it around for calls that are expected to fail.
 */
package com.calratec.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.model.CreateDocumentModel;
import com.calratec.signing.model.Recipient;
import com.calratec.signing.model.UserModel;
import com.calratec.server.services.tasks.CreateDocumentTask;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import signing.SigningServer;

/** Starts the signing-server stand-in with two users and runs the library's calls to their end. */
public abstract class SigningTestBase {
    protected SigningServer server;

    @Before
    public void startServer() throws Exception {
        server = new SigningServer().start();
        server.addUser("ayse", "s3cret", "Ayse", "Demir", "ayse@example.com");
        server.addUser("mert", "pw-mert", "Mert", "Kaya", "mert@example.com");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected UserModel login(String username, String password) throws Exception {
        // The session is cleared before every sign-in, so switching users partway through a test
        // starts from no session.
        Authentication.cleanSession();
        return await(l -> Authentication.login(username, password, l, RuntimeEnvironment.getApplication()));
    }

    protected String token() {
        return Authentication.getAccessToken();
    }

    /** Creates a document as the signed-in user, with the given recipients' e-mails; returns its id. */
    protected String createDocument(String name, String... recipientEmails) throws Exception {
        CreateDocumentModel model = new CreateDocumentModel();
        model.setName(name);
        model.setDescription("Created by a test");
        Recipient[] recipients = new Recipient[recipientEmails.length];
        for (int i = 0; i < recipients.length; i++) {
            // The last argument is the recipient's index within the given e-mails, so the order of
            // the arguments is kept.
            recipients[i] = new Recipient(recipientEmails[i], null, "SIGNER", null, false, null, null, i);
        }
        model.setRecipients(recipients);
        return await(l -> new CreateDocumentTask(l).run(token(), model));
    }

    /** Runs call and idles the main looper until its listener hears back; a failure is thrown. */
    protected static <T> T await(Consumer<CalratecServiceListener<T>> call) throws Exception {
        // outcome[1] stays null until a callback runs; TRUE marks a success with the result in
        // outcome[0], and FALSE marks a failure with its exception there. An array is used because
        // the anonymous listener can only change an effectively final local through its contents.
        Object[] outcome = new Object[2];
        call.accept(new CalratecServiceListener<T>() {
            @Override
            public void onSuccess(T result) {
                outcome[0] = result;
                outcome[1] = Boolean.TRUE;
            }

            @Override
            public void onFailure(Exception e) {
                outcome[0] = e;
                outcome[1] = Boolean.FALSE;
            }
        });
        // Each pass idles the main looper so callbacks posted to it run, then sleeps 5 ms to give
        // background work time; once 10 s pass without an answer, the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (outcome[1] == null) {
            if (System.currentTimeMillis() > end) {
                fail("no answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (outcome[1] == Boolean.FALSE) {
            // The exception is rethrown as it came, so callers can assert on its exact type.
            throw (Exception) outcome[0];
        }
        @SuppressWarnings("unchecked")
        T result = (T) outcome[0];
        return result;
    }

    /** Runs call and returns the exception it ended with. */
    protected static <T> Exception failure(Consumer<CalratecServiceListener<T>> call) {
        // await throws when onFailure ran, and that exception is returned. A timeout raises
        // AssertionError from fail(), which is an Error rather than an Exception, so it is not
        // caught here and still fails the test.
        try {
            await(call);
        } catch (Exception e) {
            assertNotNull(e);
            return e;
        }
        fail("the call succeeded");
        // fail() throws in every case; the return is there only because the method must return a
        // value.
        return null;
    }
}
