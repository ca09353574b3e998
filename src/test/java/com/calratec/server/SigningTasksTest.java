/*
 * Covers two flows. In the first, a document naming the second user's e-mail appears in that
 * user's to-be-signed list; signing it with one template signature returns a PDF that carries the
 * signer line, marks the document SIGNED and removes it from the list. In the second, a remote
 * key-pair transaction is initialized with an RSA public key. The test fetches the content to
 * sign, signs it locally with SHA256withRSA, submits it and expects the status "finished". A
 * second transaction registered with bytes that are not a key fails at sign time with
 * InternalServerError.
 */
package com.calratec.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calratec.server.error.InternalServerError;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.tasks.ListToBeSignedDocumetsTask;
import com.calratec.signing.model.DocumentShowPdfModel;
import com.calratec.signing.model.RemoteKeyPairInitModel;
import com.calratec.signing.model.RemoteKeyPairSignModel;
import com.calratec.signing.model.RemoteKeyPairStatusModel;
import com.calratec.signing.model.RemoteKeyPairToBeSignedModel;
import com.calratec.signing.model.SimpleMessageModel;
import com.calratec.signing.model.TemplatePdfSignature;
import com.calratec.signing.model.TemplateSignModel;
import com.calratec.signing.model.ToBeSignedDocumentModel;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing: a recipient signs a document waiting for them; a remote key-pair transaction runs to its end. */
@RunWith(RobolectricTestRunner.class)
public class SigningTasksTest extends SigningTestBase {

    @Test
    public void aRecipientSignsTheDocumentWaitingForThem() throws Exception {
        login("ayse", "s3cret");
        // The recipient e-mail is the second user's account address, which is why signing in as
        // that user makes the document appear as waiting.
        String id = createDocument("Consent", "mert@example.com");
        login("mert", "pw-mert");
        ToBeSignedDocumentModel[] waiting = await(l -> new ListToBeSignedDocumetsTask(l).run(token()));
        assertEquals(id, waiting[0].getId());

        TemplatePdfSignature signature = new TemplatePdfSignature();
        signature.setSignerName("Mert Kaya");
        signature.setBiometric("c2lnbmF0dXJl");
        TemplateSignModel model = new TemplateSignModel();
        model.setSignatures(Collections.singletonList(signature));
        byte[] pdf = await(l -> ServerCall.signToBeSignedDocumentTask(id, model, l));

        // Only the text up to the digest is matched, so the check does not depend on the digest's
        // value.
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).contains("(Signed by Mert Kaya, biometric SHA-256 "));
        DocumentShowPdfModel doc = await(l -> ServerCall.getDocument(id, l));
        assertEquals("SIGNED", doc.getStatus());
        ToBeSignedDocumentModel[] left = await(l -> new ListToBeSignedDocumetsTask(l).run(token()));
        assertEquals(0, left.length);
    }

    @Test
    public void remoteKeyPairSigningChecksTheSignatureAndAnUnreadableKeyIsAServerError() throws Exception {
        login("ayse", "s3cret");
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        SigningTasksTest.<SimpleMessageModel>await(l -> ServerCall.remoteKeyPairInitialize(init("t1", keys.getPublic().getEncoded()), l));
        RemoteKeyPairToBeSignedModel toBeSigned = await(l -> ServerCall.remoteKeyPairGetToBeSigned("t1", l));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        // The MIME decoder tolerates line breaks inside the Base64 content, which the basic
        // decoder rejects.
        signer.update(Base64.getMimeDecoder().decode(toBeSigned.getToBeSignedContent()));
        RemoteKeyPairSignModel signed = new RemoteKeyPairSignModel();
        signed.setSignedContent(Base64.getEncoder().encodeToString(signer.sign()));
        SigningTasksTest.<SimpleMessageModel>await(l -> ServerCall.remoteKeyPairSign("t1", signed, l));
        RemoteKeyPairStatusModel status = await(l -> ServerCall.remoteKeyPairGetStatus("t1", l));
        assertEquals("finished", status.getStatus());

        // Initialization accepts bytes that are no key; the failure only appears once the sign
        // call runs, and it uses the signature made for t1.
        SigningTasksTest.<SimpleMessageModel>await(l -> ServerCall.remoteKeyPairInitialize(init("t2", "not a key".getBytes()), l));
        Exception e = SigningTasksTest.<SimpleMessageModel>failure(l -> ServerCall.remoteKeyPairSign("t2", signed, l));
        assertTrue(e instanceof InternalServerError);
    }

    /**
     * Builds an initialization model for one transaction id, with the key encoded by the basic
     * Base64 encoder, which adds no line breaks.
     */
    private static RemoteKeyPairInitModel init(String transactionId, byte[] publicKey) {
        RemoteKeyPairInitModel model = new RemoteKeyPairInitModel();
        model.setTransactionId(transactionId);
        model.setPublicKey(Base64.getEncoder().encodeToString(publicKey));
        return model;
    }
}
