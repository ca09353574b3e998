/*
 * Registers two templates on the server directly, signs in, and walks through the template calls
 * in order. The list holds both templates, a search for "consent" matches one, and fetching by the
 * returned id gives back the same template. Filling it with one text field yields a PDF showing
 * the field and its value, and copying it creates a document named after the template. The id
 * returned by addTemplate ties every step to the same template.
 */
package com.calratec.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calratec.server.services.ServerCall;
import com.calratec.server.services.tasks.CopyFromTemplateTask;
import com.calratec.server.services.tasks.ListTemplatesTask;
import com.calratec.server.services.tasks.SearchTemplateTask;
import com.calratec.signing.model.DocumentShowPdfModel;
import com.calratec.signing.model.ListTemplatesReturnModel;
import com.calratec.signing.model.PdfDataModel;
import com.calratec.signing.model.PdfEditTextDataModel;
import com.calratec.signing.model.PdfFillModel;
import com.calratec.signing.model.PdfTemplateModel;
import com.calratec.signing.model.SearchTemplateModel;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Templates: list, search, fetch, fill, and a document copied from one. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTasksTest extends SigningTestBase {

    @Test
    public void templatesAreFoundFilledAndCopied() throws Exception {
        String consent = server.addTemplate("Consent form", new JsonObject());
        server.addTemplate("Rental contract", new JsonObject());
        login("ayse", "s3cret");

        PdfTemplateModel[] all = await(l -> new ListTemplatesTask(l).run(token()));
        assertEquals(2, all.length);
        // The lowercase query still matches "Consent form", so the match does not depend on letter
        // case.
        ListTemplatesReturnModel found = await(l -> new SearchTemplateTask(l).run(token(), new SearchTemplateModel("consent", "name", "asc", 0, 10)));
        assertEquals(1, found.getFilteredListSize());
        assertEquals(consent, found.getTemplateList()[0].getId());
        PdfTemplateModel template = await(l -> ServerCall.getTemplate(consent, l));
        assertEquals(consent, template.getId());

        PdfEditTextDataModel field = new PdfEditTextDataModel();
        field.setId("fullName");
        field.setValue("Ayse Demir");
        PdfDataModel data = new PdfDataModel();
        data.setEditTextFields(Collections.singletonList(field));
        PdfFillModel fill = new PdfFillModel();
        fill.setPdfData(data);
        byte[] pdf = await(l -> ServerCall.generatePdf(consent, fill, l));
        // The PDF bytes are read as ISO-8859-1 text, and the field id followed by its quoted value
        // must appear in it.
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).contains("(fullName: \"Ayse Demir\")"));

        // The copy returns the new document's id, which getDocument then uses to read the copied
        // name.
        String docId = await(l -> new CopyFromTemplateTask(consent, l).run(token()));
        DocumentShowPdfModel doc = await(l -> ServerCall.getDocument(docId, l));
        assertEquals("Consent form", doc.getName());
    }
}
