/*
 * Exercises the document tasks end to end against the server the base class starts fresh before
 * each test. The first test creates a document and finds it as the only listed entry. It then
 * fetches the PDF through both the callback task and the older AsyncTask and checks that the bytes
 * match, deletes the document, and expects a later lookup to fail with NotFoundException. A second
 * test round-trips a populated DocumentModel through Java serialization, and a third uploads a
 * two-page PDF and checks the page count and the stored bytes.
 */
package com.calratec.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calratec.server.error.NotFoundException;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.tasks.DeleteDocumentTask;
import com.calratec.server.services.tasks.GetDocumentPdfTask;
import com.calratec.server.services.tasks.ListDocumentsTask;
import com.calratec.signing.model.DocumentAttribute;
import com.calratec.signing.model.DocumentModel;
import com.calratec.signing.model.DocumentReminder;
import com.calratec.signing.model.DocumentShowPdfModel;
import com.calratec.signing.model.ListDocumentsModel;
import com.calratec.signing.model.ListDocumentsReturnModel;
import com.calratec.signing.model.Recipient;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Documents: create, list, fetch the PDF (new task and the older AsyncTask PdfViewer uses), delete. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTasksTest extends SigningTestBase {

    @Test
    public void aCreatedDocumentIsListedAndReturnsItsPdfUntilDeleted() throws Exception {
        login("ayse", "s3cret");
        String id = createDocument("Lease 2026");

        // A new server starts before each test, so the one created document must be the only entry
        // returned.
        ListDocumentsReturnModel list = await(l -> new ListDocumentsTask(l).run(token(), new ListDocumentsModel(0L, 10L, null, false)));
        assertEquals(1, list.getDocuments().size());
        assertEquals(id, list.getDocuments().get(0).getId());

        byte[] pdf = await(l -> new GetDocumentPdfTask(id, l).run(token()));
        // ISO-8859-1 maps each byte to exactly one char, so the PDF header and the literal "(Lease
        // 2026)" can be matched on raw bytes without decoding errors.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-") && text.contains("(Lease 2026)"));

        // The older task is configured through setters and run with execute(); the first get()
        // blocks for the AsyncTask's result and the second unwraps the value it holds, which must
        // equal the new task's bytes.
        com.calratec.server.services.oldTasks.GetDocumentPdfTask old = new com.calratec.server.services.oldTasks.GetDocumentPdfTask();
        old.setContext(RuntimeEnvironment.getApplication());
        old.setDocId(id);
        assertArrayEquals(pdf, old.execute().get().get());

        DocumentTasksTest.<Void>await(l -> new DeleteDocumentTask(id, l).run(token()));
        // After deletion the lookup must end in onFailure; failure() returns the exception it was
        // given so its type can be checked.
        Exception e = DocumentTasksTest.<DocumentShowPdfModel>failure(l -> ServerCall.getDocument(id, l));
        assertTrue(e instanceof NotFoundException);
    }

    @Test
    public void aDocumentWithRecipientsAndAttributesSerializes() throws Exception {
        // The nulls fill fields that this test does not read. Writing the object also serializes
        // the nested Recipient array and the DocumentAttribute with its DocumentReminder, so each
        // of these types has to be Serializable, or writeObject throws NotSerializableException.
        DocumentModel document = new DocumentModel("doc-1", "Lease 2026", null, "ayse", null, null, null, 1, null, null, null, null, null,
                new Recipient[] {new Recipient("ali@example.test", "Ali", "Signer", null, false, null, null, 1)},
                new DocumentAttribute(new DocumentReminder(true, 2, "Day", 1, "Day"), "Please sign", true, false), null, null, "org-1");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(document);
        }
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray()))) {
            DocumentModel read = (DocumentModel) in.readObject();
            assertEquals("Please sign", read.getAttributes().getEnvelopeNote());
            assertEquals(2, read.getAttributes().getReminder().getReminderPeriod());
            assertEquals("ali@example.test", read.getRecipients()[0].getEmail());
        }
    }

    @Test
    public void anUploadedPdfGivesTheDocumentItsPages() throws Exception {
        login("ayse", "s3cret");
        String id = createDocument("Lease 2026");
        // A minimal PDF whose page tree lists two page objects with /Count 2; the expected count
        // of 2 below must come from this structure.
        byte[] twoPages = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>"
                + " endobj\n3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
        DocumentTasksTest.<com.calratec.signing.model.SimpleMessageModel>await(l -> new com.calratec.server.services.tasks.CreatePdfTask(id, l).run(token(), twoPages));
        assertEquals(2, DocumentTasksTest.<DocumentShowPdfModel>await(l -> ServerCall.getDocument(id, l)).getNumberOfPages());
        // The fetched bytes must equal the uploaded ones exactly, with nothing rewritten.
        assertArrayEquals(twoPages, await(l -> new GetDocumentPdfTask(id, l).run(token())));
    }
}
