package com.calratec.server.services;

import com.calratec.server.Authentication;
import com.calratec.server.services.tasks.AuditTask;
import com.calratec.server.services.tasks.GeneratePdfTask;
import com.calratec.server.services.tasks.GetDocumentTask;
import com.calratec.server.services.tasks.GetSelfTask;
import com.calratec.server.services.tasks.GetTemplateTask;
import com.calratec.server.services.tasks.OpenFillDocumentPdfTask;
import com.calratec.server.services.tasks.OpenGetDocumentTask;
import com.calratec.server.services.tasks.OpenSignDocumentTask;
import com.calratec.server.services.tasks.PushServerDocumentFinalizeTask;
import com.calratec.server.services.tasks.PushServerDocumentListTask;
import com.calratec.server.services.tasks.PushServerDocumentUpdateTask;
import com.calratec.server.services.tasks.RemoteKeyPairFinalizeTask;
import com.calratec.server.services.tasks.RemoteKeyPairInitTask;
import com.calratec.server.services.tasks.RemoteKeyPairSignTask;
import com.calratec.server.services.tasks.RemoteKeyPairStatusTask;
import com.calratec.server.services.tasks.RemoteKeyPairToBeSignedTask;
import com.calratec.server.services.tasks.SignToBeSignedDocumentTask;
import com.calratec.server.services.tasks.SignWithTemplateTask;
import com.calratec.server.services.tasks.TemplateSignAndSaveTask;
import com.calratec.server.services.tasks.VerifyTask;
import com.calratec.signing.model.AuditResultModel;
import com.calratec.signing.model.BulkAuditModel;
import com.calratec.signing.model.DocumentShowPdfModel;
import com.calratec.signing.model.PdfFillModel;
import com.calratec.signing.model.PdfTemplateModel;
import com.calratec.signing.model.PushServerDocumentModel;
import com.calratec.signing.model.RemoteKeyPairInitModel;
import com.calratec.signing.model.RemoteKeyPairSignModel;
import com.calratec.signing.model.RemoteKeyPairStatusModel;
import com.calratec.signing.model.RemoteKeyPairToBeSignedModel;
import com.calratec.signing.model.SignWithTemplateModel;
import com.calratec.signing.model.SimpleMessageModel;
import com.calratec.signing.model.TemplateSignModel;
import com.calratec.signing.model.UserModel;
import com.calratec.signing.model.VerificationModel;
import com.calratec.signing.model.VerificationResultModel;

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

    /** A document with its fields and recipients. */
    public static void getDocument(String docId, CalratecServiceListener<DocumentShowPdfModel> listener) {
        final GetDocumentTask task = new GetDocumentTask(docId, listener);
        withAccessToken(listener, task::run);
    }

    /** The PDF of an open (tokenised) link with its fields filled; needs no sign-in. */
    public static void fillDocumentPdfOpen(String token, CalratecServiceListener<byte[]> listener) {
        new OpenFillDocumentPdfTask(token, listener).run();
    }

    /** Signs the document behind an open (tokenised) link; the answer is the signed PDF. */
    public static void signDocumentOpen(String token, TemplateSignModel model, CalratecServiceListener<byte[]> listener) {
        new OpenSignDocumentTask(token, listener).run(model);
    }

    /** A template with its fields. */
    public static void getTemplate(String templateId, CalratecServiceListener<PdfTemplateModel> listener) {
        final GetTemplateTask task = new GetTemplateTask(templateId, listener);
        withAccessToken(listener, task::run);
    }

    /** The template's PDF filled with the model's data, without signing it. */
    public static void generatePdf(String templateId, final PdfFillModel model, CalratecServiceListener<byte[]> listener) {
        final GeneratePdfTask task = new GeneratePdfTask(templateId, listener);
        withAccessToken(listener, token -> task.run(token, model));
    }

    /** Signs a template and keeps the result as a new document; the answer is the signed PDF. */
    public static void signTemplateAndSave(String templateId, final TemplateSignModel model, CalratecServiceListener<byte[]> listener) {
        final TemplateSignAndSaveTask task = new TemplateSignAndSaveTask(templateId, listener);
        withAccessToken(listener, token -> task.run(token, model));
    }

    /** Signs a template sent along with its PDF; the answer is the signed PDF. */
    public static void signWithTemplate(final SignWithTemplateModel model, CalratecServiceListener<byte[]> listener) {
        final SignWithTemplateTask task = new SignWithTemplateTask(listener);
        withAccessToken(listener, token -> task.run(token, model));
    }

    /** Signs a document waiting for the user's signature; the answer is the signed PDF. */
    public static void signToBeSignedDocumentTask(String docId, final TemplateSignModel model, CalratecServiceListener<byte[]> listener) {
        final SignToBeSignedDocumentTask task = new SignToBeSignedDocumentTask(docId, listener);
        withAccessToken(listener, token -> task.run(token, model));
    }

    /** Checks a handwritten signature against the signer's enrolment. */
    public static void verify(final VerificationModel model, CalratecServiceListener<VerificationResultModel> listener) {
        final VerifyTask task = new VerifyTask(listener);
        withAccessToken(listener, token -> task.run(token, model));
    }

    /** Sends the audited steps of one document operation. */
    public static void sendBulkAudit(final BulkAuditModel model, CalratecServiceListener<AuditResultModel> listener) {
        final AuditTask task = new AuditTask(listener);
        withAccessToken(listener, token -> task.run(token, model));
    }

    /** Starts a remote key-pair signing transaction. */
    public static void remoteKeyPairInitialize(final RemoteKeyPairInitModel model, CalratecServiceListener<SimpleMessageModel> listener) {
        final RemoteKeyPairInitTask task = new RemoteKeyPairInitTask(listener);
        withAccessToken(listener, token -> task.run(token, model));
    }

    /** The content to sign on the device; NotFoundException while it is not ready. */
    public static void remoteKeyPairGetToBeSigned(String transactionId, CalratecServiceListener<RemoteKeyPairToBeSignedModel> listener) {
        final RemoteKeyPairToBeSignedTask task = new RemoteKeyPairToBeSignedTask(transactionId, listener);
        withAccessToken(listener, task::run);
    }

    /** Hands the content signed on the device to the transaction. */
    public static void remoteKeyPairSign(String transactionId, final RemoteKeyPairSignModel model, CalratecServiceListener<SimpleMessageModel> listener) {
        final RemoteKeyPairSignTask task = new RemoteKeyPairSignTask(transactionId, listener);
        withAccessToken(listener, token -> task.run(token, model));
    }

    public static void remoteKeyPairGetStatus(String transactionId, CalratecServiceListener<RemoteKeyPairStatusModel> listener) {
        final RemoteKeyPairStatusTask task = new RemoteKeyPairStatusTask(transactionId, listener);
        withAccessToken(listener, task::run);
    }

    /** Ends the transaction on the server. */
    public static void remoteKeyPairFinalize(String transactionId, CalratecServiceListener<Void> listener) {
        final RemoteKeyPairFinalizeTask task = new RemoteKeyPairFinalizeTask(transactionId, listener);
        withAccessToken(listener, task::run);
    }

    /** The user's documents on the push server. */
    public static void fetchDocuments(CalratecServiceListener<PushServerDocumentModel[]> listener) {
        final PushServerDocumentListTask task = new PushServerDocumentListTask(listener);
        withAccessToken(listener, task::run);
    }

    public static void updatePushDocument(final PushServerDocumentModel document, CalratecServiceListener<SimpleMessageModel> listener) {
        final PushServerDocumentUpdateTask task = new PushServerDocumentUpdateTask(listener);
        withAccessToken(listener, token -> task.run(token, document));
    }

    /**
     * Marks a push-server document as done. A static overload: it does not override
     * Object.finalize().
     */
    public static void finalize(String docId, CalratecServiceListener<SimpleMessageModel> listener) {
        final PushServerDocumentFinalizeTask task = new PushServerDocumentFinalizeTask(docId, listener);
        withAccessToken(listener, task::run);
    }
}
