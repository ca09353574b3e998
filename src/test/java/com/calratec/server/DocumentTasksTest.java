package com.calratec.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calratec.server.error.NotFoundException;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.tasks.DeleteDocumentTask;
import com.calratec.server.services.tasks.GetDocumentPdfTask;
import com.calratec.server.services.tasks.ListDocumentsTask;
import com.calratec.signing.model.DocumentShowPdfModel;
import com.calratec.signing.model.ListDocumentsModel;
import com.calratec.signing.model.ListDocumentsReturnModel;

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

        ListDocumentsReturnModel list = await(l -> new ListDocumentsTask(l).run(token(), new ListDocumentsModel(0L, 10L, null, false)));
        assertEquals(1, list.getDocuments().size());
        assertEquals(id, list.getDocuments().get(0).getId());

        byte[] pdf = await(l -> new GetDocumentPdfTask(id, l).run(token()));
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-") && text.contains("(Lease 2026)"));

        com.calratec.server.services.oldTasks.GetDocumentPdfTask old = new com.calratec.server.services.oldTasks.GetDocumentPdfTask();
        old.setContext(RuntimeEnvironment.getApplication());
        old.setDocId(id);
        assertArrayEquals(pdf, old.execute().get().get());

        DocumentTasksTest.<Void>await(l -> new DeleteDocumentTask(id, l).run(token()));
        Exception e = DocumentTasksTest.<DocumentShowPdfModel>failure(l -> ServerCall.getDocument(id, l));
        assertTrue(e instanceof NotFoundException);
    }
}
