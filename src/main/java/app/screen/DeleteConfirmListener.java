package app.screen;

import android.content.DialogInterface;

import app.api.AuditApi;
import app.audit.createtask.AttachmentRemoveCallback;
import app.audit.createtask.CreateTaskAttachmentsFragment;
import app.audit.requests.AuditFormFragment;
import app.audit.requests.DeleteMediaCallback;
import app.audit.requests.MediaAnswerFragment;
import app.events.EventEncoder;
import app.network.AuthInterceptor;

import com.bravofen.audit.config.ServerUrls;
import com.bravofen.audit.data.enums.StorageType;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.incident.IncidentMedia;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Positive button of a "delete this media?" dialog; {@code kind} tells which screen asked.
 * <ul>
 * <li>0: a media slot of an incident being created, deleted on the server first.</li>
 * <li>1: an attachment of a question answer, deleted on the server first.</li>
 * <li>2: OK of the "location could not be found" dialog after a failed location settings check:
 * the waiting caller (host is the failure, position its callback) hears that location is not ready.</li>
 * <li>3: an attachment of a task being created, deleted on the server first.</li>
 * </ul>
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object host;
    public final Object media;
    public final Object position;

    public DeleteConfirmListener(Object host, Object media, Object position, int kind) {
        this.kind = kind;
        this.host = host;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                CreateIncidentAttachmentsFragment fragment = (CreateIncidentAttachmentsFragment) host;
                IncidentMedia[] slots = (IncidentMedia[]) media;
                fragment.activity.showDefaultLoading();
                api().deleteStorage(StorageType.AUDIT_INCIDENT_CONTENT, slots[(Integer) position].getPathServer(), "")
                        .enqueue(new IncidentUploadCallback(fragment, slots, (Integer) position));
                return;
            }
            case 1: {
                MediaAnswerFragment fragment = (MediaAnswerFragment) host;
                AuditAttachmentsMedia[] attachments = (AuditAttachmentsMedia[]) media;
                AuditAttachmentsMedia item = attachments[(Integer) position];
                fragment.activity.showDefaultLoading();
                StorageType type = switch (item.getAttachmentMediaType()) {
                    case Image -> StorageType.AUDIT_QUESTION_PHOTO;
                    case Video -> StorageType.AUDIT_QUESTION_VIDEO;
                    default -> StorageType.AUDIT_QUESTION_DOCUMENT;
                };
                api().deleteStorage(type, item.getPathServer(), AuditFormFragment.currentQuestion.getId())
                        .enqueue(new DeleteMediaCallback(fragment, attachments, (Integer) position, item.getPathServerId()));
                return;
            }
            case 2:
                ((EventEncoder) position).onToggled(false);
                return;
            case 3: {
                CreateTaskAttachmentsFragment fragment = (CreateTaskAttachmentsFragment) host;
                AuditAttachmentsMedia[] medias = (AuditAttachmentsMedia[]) media;
                String auditId = fragment.auditData.getId();
                fragment.activity.showDefaultLoading();
                api().deleteStorage(StorageType.AUDIT_ATTACHMENT, medias[(Integer) position].getPathServer(), auditId == null ? "" : auditId)
                        .enqueue(new AttachmentRemoveCallback(fragment, medias, (Integer) position));
                return;
            }
            default:
                throw new IllegalStateException("unknown delete kind " + kind);
        }
    }

    private static AuditApi api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.url("https://audit-api.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AuditApi.class);
    }
}
