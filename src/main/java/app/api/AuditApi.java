/*
 * Retrofit service interface declaring the HTTP calls the app makes to its audit backend: device
 * and PIN logins with token refresh, audit creation, updates, cloning, assignment and state
 * changes, comments, chat messages, file storage, consent text, and a raw query endpoint. Retrofit
 * generates the implementation from the annotations. Each method only returns a Call, which sends
 * nothing until the caller executes or enqueues it. Most responses are decoded into ApiResponse
 * wrappers. The two document-token calls and the query endpoint instead return a bare Boolean or
 * JsonElement.
 */
package app.api;

import com.bravofen.audit.data.entity.AuditQuestionCommentRES;
import com.bravofen.audit.data.enums.StorageType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.req.audit.AuditAssignDTO;
import com.bravofen.audit.data.req.audit.AuditChangeStateDTO;
import com.bravofen.audit.data.req.audit.AuditCloneDTO;
import com.bravofen.audit.data.req.audit.AuditCommentDTO;
import com.bravofen.audit.data.req.audit.AuditCreateDTO;
import com.bravofen.audit.data.req.audit.AuditDTO;
import com.bravofen.audit.data.req.audit.AuditQuestionCommentDTO;
import com.bravofen.audit.data.req.audit.AuditQuestionDTO;
import com.bravofen.audit.data.req.audit.AuditSetDTO;
import com.bravofen.audit.data.req.chat.ChatDTO;
import com.bravofen.audit.data.req.chat.ChatGroupDTO;
import com.bravofen.audit.data.req.chat.IdsDTO;
import com.bravofen.audit.data.req.incident.RecordIncidentDTO;
import com.bravofen.audit.data.req.login.GdprConsentTextApprovedDTO;
import com.bravofen.audit.data.res.ApiLogin;
import com.bravofen.audit.data.res.AttachmentStorage;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.FirebaseAuthentication;
import com.bravofen.audit.data.res.login.GdprAcceptedPendingConsent;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.gson.JsonElement;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuditApi {
    /**
     * The IdsDTO body is serialized by whichever converter is registered on the Retrofit instance,
     * and the explicit header declares it as JSON. The reply carries an Integer inside
     * ApiResponse.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/api/v1/chat/group-messages/seen")
    Call<ApiResponse<Integer>> markGroupMessagesSeen(@Body IdsDTO chatIds);

    /**
     * Retrofit URL-encodes auditWithGroupId and substitutes it into the path. The id of the new
     * audit comes back as a UUID.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/audit/clone/{auditWithGroupId}")
    Call<ApiResponse<UUID>> cloneAudit(@Path("auditWithGroupId") String auditWithGroupId, @Body AuditCloneDTO bodyDTO);

    /**
     * This call sits under /open/ instead of /api/v1/. Its Boolean reply is decoded directly
     * rather than through ApiResponse, so callers read the value straight from the response body.
     */
    @GET("/open/gdpr/check/{id}/for-operation/DOCUMENT_TOKEN")
    Call<Boolean> checkDocumentToken(@Path("id") String id);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/audit/assign/{auditWithGroupId}")
    Call<ApiResponse<String>> assignAudit(@Path("auditWithGroupId") String auditWithGroupId, @Body AuditAssignDTO bodyDTO);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/recordIncidentAudit")
    Call<ApiResponse<String>> recordIncident(@Body RecordIncidentDTO bodyDTO);

    /**
     * Latitude, longitude and module are primitives, so all three query parameters are always
     * appended. A position of 0.0, 0.0 is sent as is rather than left out.
     */
    @GET("/api/v1/employee/{employeeId}/branches")
    Call<ApiResponse<List<Branch>>> getBranches(@Path("employeeId") String employeeId, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("module") int module);

    /**
     * Without a leading slash, this path is resolved against the base URL's own path, while the
     * slash-prefixed paths resolve from the host root. Retrofit ignores the order of the body and
     * path arguments.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("api/v1/audit/{id}/changeState")
    Call<ApiResponse<Boolean>> changeAuditState(@Body AuditChangeStateDTO bodyDTO, @Path("id") String id);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/v1/audit/{id}/setFailDescription")
    Call<ApiResponse<Boolean>> setFailDescription(@Body AuditDTO bodyDTO, @Path("id") String id);

    /**
     * The arguments are sent as a form body. Retrofit leaves out any field whose value is null, so
     * passing null omits verificationCode, firstInit or recaptcha, while module is an int and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/loginDevice")
    Call<ApiResponse<ApiLogin>> loginDevice(@Field("username") String username, @Field("password") String password, @Field("module") int module, @Field("verificationCode") Integer verificationCode, @Field("firstInit") Boolean firstInit, @Field("recaptcha") String recaptcha);

    /**
     * The unnamed file part must be a MultipartBody.Part that already carries its own name and
     * filename. storageType and modelId are named parts whose RequestBody content the caller
     * builds.
     */
    @Multipart
    @POST("/api/v1/storage")
    Call<ApiResponse<AttachmentStorage>> uploadStorage(@Part MultipartBody.Part file, @Part("storageType") RequestBody storageType, @Part("modelId") RequestBody modelId);

    /**
     * The comment id travels only in the path, and the reply gives a UUID inside ApiResponse.
     */
    @DELETE("/api/v1/auditQuestionComment/{id}")
    @Headers({"Content-Type: application/json"})
    Call<ApiResponse<UUID>> deleteAuditQuestionComment(@Path("id") String id);

    @GET("/api/v1/consentText/{pendingConsent}")
    @Headers({"Content-Type: application/json"})
    Call<ApiResponse<GdprAcceptedPendingConsent>> getPendingConsent(@Path("pendingConsent") String pendingConsent);

    /**
     * Form fields are handled as in loginDevice, and the refreshed session comes back in the same
     * ApiLogin shape as a login.
     */
    @FormUrlEncoded
    @POST("/api/v1/refresh")
    Call<ApiResponse<ApiLogin>> refreshLogin(@Field("refresh") String refresh, @Field("organization") String organization, @Field("module") int module);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/chat/group-messages")
    Call<ApiResponse<String>> sendGroupMessage(@Body ChatGroupDTO bodyDTO);

    /**
     * This posts the same AuditCloneDTO that cloneAudit uses, but it answers with a String instead
     * of a UUID.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/audit/cloneProgress/{auditWithGroupId}")
    Call<ApiResponse<String>> getCloneProgress(@Path("auditWithGroupId") String auditWithGroupId, @Body AuditCloneDTO bodyDTO);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/v1/chat/messages/seen")
    Call<ApiResponse<Integer>> markMessagesSeen(@Body IdsDTO chatIds);

    /**
     * The reply is left as a raw JsonElement, so the caller must parse whatever shape the query
     * returns.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/query")
    Call<JsonElement> query(@Body GraphQLQuery graphQLQuery);

    /**
     * Both form fields are Strings, so a null argument drops that field from the request body.
     */
    @FormUrlEncoded
    @POST("/api/v1/audit/addPersonnel")
    Call<ApiResponse<String>> addPersonnel(@Field("auditWithGroupId") String auditWithGroupId, @Field("tagSerialNumber") String tagSerialNumber);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/v1/audit/{id}")
    Call<ApiResponse<UUID>> updateAudit(@Body AuditDTO bodyDTO, @Path("id") String id);

    /**
     * Unlike loginDevice, this takes a device serial and a PIN code and answers with a different
     * result type.
     */
    @FormUrlEncoded
    @POST("/api/v1/deviceLogin")
    Call<ApiResponse<FirebaseAuthentication>> loginByDevice(@Field("deviceSn") String deviceSn, @Field("pinCode") String pinCode, @Field("module") int module);

    /**
     * The path has the same /open/ shape as checkDocumentToken, but the reply is kept as a raw
     * JsonElement.
     */
    @GET("/open/gdpr/confirm/{id}/for-operation/DOCUMENT_TOKEN")
    Call<JsonElement> confirmDocumentToken(@Path("id") String id);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/v1/audit/{id}/signatureCustomer")
    Call<ApiResponse<Boolean>> setCustomerSignature(@Body AuditSetDTO bodyDTO, @Path("id") String id);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/audit")
    Call<ApiResponse<UUID>> createAudit(@Body AuditCreateDTO bodyDTO);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/auditComment")
    Call<ApiResponse<UUID>> createAuditComment(@Body AuditCommentDTO bodyDTO);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/v1/auditQuestion/{id}/valid")
    Call<ApiResponse<Boolean>> setQuestionValid(@Body AuditQuestionDTO bodyDTO, @Path("id") String id);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/chat/messages")
    Call<ApiResponse<String>> sendMessage(@Body ChatDTO chatDTO);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/auditQuestionComment")
    Call<ApiResponse<AuditQuestionCommentRES>> createAuditQuestionComment(@Body AuditQuestionCommentDTO bodyDTO);

    /**
     * pendingConsent goes into the path and the approval DTO into the body, and the same DTO type
     * comes back inside ApiResponse.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/api/v1/consentText/{pendingConsent}/approved")
    Call<ApiResponse<GdprConsentTextApprovedDTO>> approveConsentText(@Path("pendingConsent") String pendingConsent, @Body GdprConsentTextApprovedDTO gdprConsentTextApprovedDTO);

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/storage")
    Call<ApiResponse<String>> deleteStorage(@Field("storageType") StorageType storageType, @Field("link") String link, @Field("modelId") String modelId);
}
