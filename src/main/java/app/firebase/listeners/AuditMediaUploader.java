/*
 * Records uploaded media for one audit question and saves the question once its batch is complete.
 * The download URL handler calls saveServerPath, which stores the URL on the offline media entry
 * and re-saves the batch as JSON. It then calls addMedia, which appends the URL as a photo, video
 * or document to the question media DTO that every upload of the batch shares. Only the call whose
 * item makes the count equal totalMediaCount removes the batch from preferences and starts two
 * Firestore writes: the audit result document and the audit question.
 */
package app.firebase.listeners;

import android.content.SharedPreferences;

import app.audit.firestore.AuditFirestoreWriter;
import app.audit.tasks.FailureHandler;
import app.firebase.AppServices;
import app.util.JsonUtils;

import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.firestore.AuditQuestionFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionMediaFbDTO;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditQuestionDocument;
import com.bravofen.audit.data.res.audit.AuditQuestionPhoto;
import com.bravofen.audit.data.res.audit.AuditQuestionVideo;
import com.bravofen.audit.data.res.offline.OfflineMedia;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.google.firebase.firestore.SetOptions;

import app.common.SuccessHandler;
import app.prefs.FeatureFlags;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class AuditMediaUploader {
    /**
     * Missing lists are created first so the size sum below cannot hit null. Each item gets a new
     * random UUID and an Employee holding only the DTO's employee id. Any other attachment type
     * adds nothing but still runs the completion check.
     */
    public static void addMedia(String media, AuditAttachmentType auditAttachmentType, AuditQuestionMediaFbDTO auditQuestionMediaFbDTO, int totalMediaCount, String mediaId) {
        if (auditQuestionMediaFbDTO.getVideos() == null) {
            auditQuestionMediaFbDTO.setVideos(new java.util.ArrayList());
        }
        if (auditQuestionMediaFbDTO.getDocuments() == null) {
            auditQuestionMediaFbDTO.setDocuments(new java.util.ArrayList());
        }
        if (auditQuestionMediaFbDTO.getPhotos() == null) {
            auditQuestionMediaFbDTO.setPhotos(new java.util.ArrayList());
        }

        Employee employee = new Employee();
        employee.setId(auditQuestionMediaFbDTO.getEmployeeId());

        switch (auditAttachmentType) {
            case Image:
                AuditQuestionPhoto auditQuestionPhoto = new AuditQuestionPhoto();
                auditQuestionPhoto.setId(UUID.randomUUID().toString());
                auditQuestionPhoto.setEmployee(employee);
                auditQuestionPhoto.setPhoto(media);
                List photos = auditQuestionMediaFbDTO.getPhotos();
                photos.add(auditQuestionPhoto);
                break;
            case Video:
                AuditQuestionVideo auditQuestionVideo = new AuditQuestionVideo();
                auditQuestionVideo.setId(UUID.randomUUID().toString());
                auditQuestionVideo.setEmployee(employee);
                auditQuestionVideo.setVideo(media);
                List videos = auditQuestionMediaFbDTO.getVideos();
                videos.add(auditQuestionVideo);
                break;

            case Doc:
                AuditQuestionDocument auditQuestionDocument = new AuditQuestionDocument();
                auditQuestionDocument.setId(UUID.randomUUID().toString());
                auditQuestionDocument.setEmployee(employee);
                auditQuestionDocument.setDocument(media);
                List documents = auditQuestionMediaFbDTO.getDocuments();
                documents.add(auditQuestionDocument);
            default:
                break;
        }

        // Once every media item is uploaded, drop the offline entry and save the result
        int sum = auditQuestionMediaFbDTO.getPhotos().size() + auditQuestionMediaFbDTO.getVideos().size() + auditQuestionMediaFbDTO.getDocuments().size();
        // Example: with totalMediaCount 3 and two items already present, the third call sums to 3
        // and saves; a later fourth call sums to 4 and saves nothing.
        if (sum == totalMediaCount) {
            SharedPreferences preferences = FeatureFlags.preferences;
            // A missing id set is treated as empty, so the remove and the write still run.
            Set<String> mediaIds = preferences.getStringSet("OFFLINE_MEDIA_ID", null);
            if (mediaIds == null) {
                mediaIds = new HashSet<>();
            }

            mediaIds.remove(mediaId);
            preferences.edit().putStringSet("OFFLINE_MEDIA_ID", mediaIds).apply();
            // Deletes the entry keyed by the batch id, the same id saveServerPath passes to
            // FeatureFlags.save.
            preferences.edit().remove(mediaId).apply();

            AuditFirestoreWriter writer = AppServices.instance.reporter;
            auditQuestionMediaFbDTO.getDocumentName();
            // Merge keeps fields of an existing auditResult document that the DTO map lacks. The
            // document sits under the organization, employee and audit ids and is named by the
            // DTO's document name; its outcome goes to handlers tagged 7 and 5.
            AppServices.auditDocument().collection("organization").document(auditQuestionMediaFbDTO.getOrganizationId()).collection("employeeAuditOnGoing").document(
                            auditQuestionMediaFbDTO.getEmployeeId()).collection("auditOnGoing").document(auditQuestionMediaFbDTO.getAuditId()).collection("auditResult").document(
                            auditQuestionMediaFbDTO.getDocumentName()).set(JsonUtils.toMap(auditQuestionMediaFbDTO), SetOptions.merge()).addOnSuccessListener(new SuccessHandler(auditQuestionMediaFbDTO, 7)).addOnFailureListener(
                    new FailureHandler(auditQuestionMediaFbDTO, 5));

            // This second write is not chained to the first; it copies the same media lists into
            // an audit question flagged as having attachment storage.
            AuditQuestionFbDTO auditQuestionFbDTO = new AuditQuestionFbDTO();
            auditQuestionFbDTO.setId(auditQuestionMediaFbDTO.getAuditQuestionId());
            auditQuestionFbDTO.setAuditId(auditQuestionMediaFbDTO.getAuditId());
            auditQuestionFbDTO.setPhotos(auditQuestionMediaFbDTO.getPhotos());
            auditQuestionFbDTO.setVideos(auditQuestionMediaFbDTO.getVideos());
            auditQuestionFbDTO.setDocuments(auditQuestionMediaFbDTO.getDocuments());
            auditQuestionFbDTO.setAttachmentStorage(Boolean.TRUE);
            auditQuestionFbDTO.setOrganizationId(auditQuestionMediaFbDTO.getOrganizationId());
            auditQuestionFbDTO.setEmployeeId(auditQuestionMediaFbDTO.getEmployeeId());
            AuditFirestoreWriter.saveAuditQuestion(auditQuestionFbDTO);
        }
    }

    /**
     * indexOf matches by equals, so the entry must already be in the batch list. The entry is
     * written back at its own position, and the whole batch is serialized with Gson and saved
     * under the batch id.
     */
    public static void saveServerPath(String serverPath, OfflineMedia media, OfflineMediaData data) {
        media.setFirestoreServerPath(serverPath);
        List offlineMedia = data.getOfflineMedia();
        int index = data.getOfflineMedia().indexOf(media);
        offlineMedia.set(index, media);
        String dataId = data.getId();
        String json = (new Gson()).toJson(data);
        FeatureFlags.save(dataId, json);
    }
}
