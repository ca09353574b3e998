/*
 * Drives the static document push poller against the test server: one user creates a document
 * addressed to the second user's e-mail, the second user signs in, and a listener keeps a copy of
 * each list the poller reports. The test then finalizes the document and expects the next reported
 * list to be empty. The @After method stops the poller and removes every listener, so a later test
 * in the same process gets none of these reports.
 */
package com.calratec.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calratec.server.services.DocumentPushService;
import com.calratec.signing.model.PushServerDocumentModel;
import com.calratec.signing.model.SimpleMessageModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push: the poller reports a document sent to the user, and drops it once it is finalized. */
@RunWith(RobolectricTestRunner.class)
public class DocumentPushServiceTest extends SigningTestBase {
    private final List<List<PushServerDocumentModel>> changes = new ArrayList<>();

    @After
    public void stopPolling() {
        DocumentPushService.stop();
        DocumentPushService.removeAllListeners();
    }

    @Test
    public void thePollerReportsANewDocumentAndItsFinalizing() throws Exception {
        login("ayse", "s3cret");
        String id = createDocument("Invoice", "mert@example.com");
        login("mert", "pw-mert");

        // A short poll delay lets both waits below finish well inside their 10 s limit.
        DocumentPushService.setPollDelay(20);
        DocumentPushService.addListener(list -> changes.add(new ArrayList<>(list)));
        DocumentPushService.start();
        waitForChanges(1);
        PushServerDocumentModel document = changes.get(0).get(0);
        assertEquals(id, document.getDocId());

        DocumentPushServiceTest.<SimpleMessageModel>await(l -> DocumentPushService.finalize(id, l));
        waitForChanges(2);
        assertTrue(changes.get(1).isEmpty());
    }

    /**
     * Idles the main looper so posted callbacks can run, sleeping 5 ms between passes, until count
     * reports have arrived or 10 s have passed. It then asserts the exact count, so an extra
     * report arriving before the check also fails the test.
     */
    private void waitForChanges(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (changes.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(count, changes.size());
    }
}
