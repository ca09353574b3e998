package app.audit.api;

import com.bravofen.audit.data.req.audit.AuditAssignDTO;
import com.bravofen.audit.data.req.audit.AuditCloneDTO;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The audit-group calls of the audit service that the activities list sends: clone to a customer,
 * duplicate, assign to an employee. Same endpoints as in AuditApi.
 */
public interface ApiService {
    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/audit/clone/{auditWithGroupId}")
    Call<ApiResponse<UUID>> cloneAudit(@Path("auditWithGroupId") String auditWithGroupId, @Body AuditCloneDTO bodyDTO);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/audit/cloneProgress/{auditWithGroupId}")
    Call<ApiResponse<String>> duplicateAudit(@Path("auditWithGroupId") String auditWithGroupId, @Body AuditCloneDTO bodyDTO);

    @Headers({"Content-Type: application/json"})
    @POST("/api/v1/audit/assign/{auditWithGroupId}")
    Call<ApiResponse<String>> assignAudit(@Path("auditWithGroupId") String auditWithGroupId, @Body AuditAssignDTO bodyDTO);
}
