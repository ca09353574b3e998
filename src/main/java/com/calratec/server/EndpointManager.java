/*
 * Builds the HTTP endpoint strings for the main server and the document push server by appending
 * fixed paths to two mutable base URLs, and hands out constant key names. Each no-argument getter
 * returns a template that still contains a brace placeholder such as {docId}, and the one-argument
 * overloads fill it with String.replace. Every getter reads its base field when called, so a later
 * setServerUrl changes every URL built afterwards but not strings already returned. Key getters
 * such as getAccessTokenKey or getOrganisationBrand do not use either base.
 */
package com.calratec.server;

/**
 * Holds the server base URLs, builds the endpoint URLs from them and names the keys
 * under which tokens and organisation data are stored.
 */
public class EndpointManager {

    /**
     * Base for every endpoint except the push server ones; public and not final, so any code can
     * replace it directly or through setServerUrl. Every appended path starts with "/", so a base
     * ending in "/" gives a double slash, e.g. "B/" + "/doc" becomes "B//doc".
     */
    public static String SERVER_URL = "http://203.0.113.1:8098";

    /**
     * Base used only by the three push server getters; setServerUrl does not touch it, so it keeps
     * its value when the main base changes.
     */
    public static String DOCUMENT_PUSH_SERVER_URL = "http://203.0.113.1:8060";

    public static void setServerUrl(String url) {
        // The value is stored without checks; a null base makes every later URL start with the
        // text "null" through string concatenation.
        EndpointManager.SERVER_URL = url;
    }
    /**
     * doc
     */
    public static String getDeleteDocumentUrl() {
        // Same string as getDocumentUrl; the two methods differ only in name.
        return SERVER_URL + "/doc/{docId}";
    }

    public static String getDocumentUrl() {
        return SERVER_URL + "/doc/{docId}";
    }

    public static String getDocumentCreateUrl() {
        return SERVER_URL + "/doc/create";
    }

    public static String getDocumentUpdateUrl() {
        // The placeholder stays in the result until getDocumentUpdateUrl(String) replaces it; with
        // base B and id "42" the filled form is B + "/doc/42/update".
        return SERVER_URL + "/doc/{docId}/update";
    }

    public static String getDocumentPdfUrl() {
        return SERVER_URL + "/doc/{docId}/pdf";
    }

    public static String getDocumentHistoryLogWithDateUrl() {
        // Unlike getHistoryLogUrl, this path carries no document id.
        return SERVER_URL + "/doc/history-log";
    }

    public static String getListDocumentsUrl() {
        return SERVER_URL + "/doc";
    }

    public static String getListToBeSignedDocumentsUrl() {
        return SERVER_URL + "/doc/registrations";
    }

    public static String getMassDocumentsUrl() {
        return SERVER_URL + "/doc/massdocuments";
    }

    public static String getHistoryLogUrl() {
        return SERVER_URL + "/doc/{docId}/history-log";
    }

    public static String getCopyFromTemplateUrl() {
        // Uses {templateId} rather than {docId}, so only getCopyFromTemplateUrl(String) fills it.
        return SERVER_URL + "/doc/{templateId}/copyFromTemplate";
    }



    /**
     * oauth
     */
    public static String getAuthorizationBaseUrl() {
        return SERVER_URL + "/oauth/authorization";
    }

    public static String getAccessTokenEndpoint() {
        return SERVER_URL + "/oauth/access_token";
    }

    public static String getClientId() {
        // Returns a fixed literal and does not depend on SERVER_URL, unlike the URL getters in
        // this group.
        return "CALRATEC_CLIENT_ID";
    }

    public static String getClientSecret() {
        return "CALRATEC_CLIENT_SECRET";
    }

    public static String getClientCredentials() {
        return "client_credentials";
    }

    /**
     * Key name for the stored access token, used together with getValidUntil and
     * getRefreshTokenKey; these return names only, not token values.
     */
    public static String getAccessTokenKey() {
        return "CALRATEC_ACCESS_TOKEN";
    }
    
    public static String getValidUntil() {
        return "CALRATEC_VALID_UNTIL";
    }

    public static String getRefreshTokenKey() {
        return "CALRATEC_REFRESH_TOKEN";
    }


    /**
     * User
     */
    public static String getUpdateSelfUrl() {
        // Returns the same string as getGetSelfUrl.
        return SERVER_URL + "/user/me";
    }

    public static String getGetSelfUrl() {
        return SERVER_URL + "/user/me";
    }

    public static String getUpdateUserUrl() {
        return SERVER_URL + "/user/{username}";
    }

    public static String getGetUserUrl() {
        return SERVER_URL + "/user/{username}";
    }

    public static String getUpdatePasswordUrl() {
        return SERVER_URL + "/user/password";
    }

    public static String getGetRoleGrantUrl() {
        // Placeholder {grantType} is filled by getGetRoleGrantUrl(String).
        return SERVER_URL + "/user/grants/{grantType}";
    }



    /**
     * Signing
     */
    public static String getTemplateSaveUrl() {
        return SERVER_URL + "/signing/template/{templateId}/save";
    }

    public static String getDirectSignUrl() {
        return SERVER_URL + "/signing/direct";
    }

    public static String getSignWithTemplateUrl() {
        return SERVER_URL + "/signing/signWithTemplate";
    }

    public static String getTemplateSignUrl() {
        return SERVER_URL + "/signing/template/{templateId}";
    }

    public static String getSignToBeSignedDocumentUrl(String docId) {
        // Overload declared ahead of the template it fills; the replacement reads SERVER_URL at
        // call time like the others.
        return getSignToBeSignedDocumentUrl().replace("{docId}", docId);
    }

    public static String getSignToBeSignedDocumentUrl() {
        return SERVER_URL + "/signing/document/{docId}/save";
    }

    public static String getFillPdfUrl() {
        // Returns the same string as getGetToBeSignedPdfUrl.
        return SERVER_URL + "/signing/document/{docId}/onlyFillPdf";
    }

    public static String getGetToBeSignedPdfUrl() {
        return SERVER_URL + "/signing/document/{docId}/onlyFillPdf";
    }

    public static String getGeneratePdfUrl() {
        // Same "/onlyFillPdf" suffix as getFillPdfUrl, but under the template path with
        // {templateId}.
        return SERVER_URL + "/signing/template/{templateId}/onlyFillPdf";
    }

    public static String getregistrationUrl() {
        // Sits under the "/open" prefix, as do getAppVersionUrl and the open service getters.
        return SERVER_URL + "/open/registration";
    }




    /**
     * Validation
     */
    public static String getMernisValidationUrl() {
        return SERVER_URL + "/validation/validateMernis";
    }

    /**
     * Template
     */
    public static String getSearchTemplatesUrl() {
        return SERVER_URL + "/template/search";
    }

    public static String getListTemplatesUrl() {
        return SERVER_URL + "/template/forsign";
    }

    public static String getListTemplatesWithPagingUrl() {
        return SERVER_URL + "/template/listwithpaging";
    }

    public static String getGetTemplateUrl() {
        return SERVER_URL + "/template/{templateId}";
    }

    public static String getFillPdfWithTemplateUrl() {
        return SERVER_URL + "/template/fill-pdf-with-template";
    }

    /**
     * SMS
     */
    public static String getSendOtpUrl() {
        return SERVER_URL + "/sms/otp";
    }


    /**
     * Audit
     */
    public static String getSingleAuditURL() {
        return SERVER_URL + "/audit";
    }

    public static String getBulkAuditURL() {
        return SERVER_URL + "/audit/bulk";
    }

    /**
     * app version
     */
    public static String getAppVersionUrl() {
        return SERVER_URL + "/open/appversion";
    }


    /**
     * Organisation
     */
    public static String getOrganisationLogoUrl() {
        // Endpoint URL; compare getOrganisationLogo, which returns a key name rather than a URL.
        return SERVER_URL + "/organisation/logo";
    }

    public static String getOrganisationLogo() {
        // Constant key name, independent of either base URL.
        return "ORGANISATION_LOGO";
    }

    public static String getOrganisationLogoLastUpdate() {
        return "ORGANISATION_LOGO_LAST_UPDATE";
    }

    public static String getOrganisationBrandUrl() {
        return SERVER_URL + "/organisation/brand";
    }

    public static String getOrganisationBrand() {
        return "ORGANISATION_BRAND";
    }


    /**
     * Signature
     */
    public static String getCheckEnrollmentUrl() {
        // Filled by getCheckEnrollmentUrl(String) with a signer id.
        return SERVER_URL + "/signature/enroll/{signerId}";
    }

    public static String getSignatureEnrollUrl() {
        return SERVER_URL + "/signature/enroll";
    }

    public static String getSaveSignatureUrl() {
        return SERVER_URL + "/signature/save";
    }

    public static String getSignatureVerifyUrl() {
        return SERVER_URL + "/signature/verify";
    }


    /**
     * Open Service
     */
    public static String getOpenDocumentUrl() {
        // The {token} placeholder is filled by getOpenDocumentUrl(String), and the two getters
        // below it by their own overloads.
        return SERVER_URL + "/open/document/{token}";
    }

    public static String getOpenFillDocumentPdfUrl() {
        return SERVER_URL + "/open/signing/{token}/fill";
    }

    public static String getOpenSigningUrl() {
        return SERVER_URL + "/open/signing/{token}/sign";
    }


    /**
     * DocumentCenter
     */
    public static String createPdfUrl() {
        // Returns the same path as getDocumentPdfUrl.
        return SERVER_URL + "/doc/{docId}/pdf";
    }

    public static String getDeclineUrl() {
        return SERVER_URL + "/doc/{docId}/decline";
    }


    /**
     * Push Server
     */
    public static String getPushServerDocumentListUrl() {
        // Built on DOCUMENT_PUSH_SERVER_URL, so it ignores setServerUrl.
        return DOCUMENT_PUSH_SERVER_URL + "/doc/pull";
    }

    public static String getPushServerUpdateDocumentUrl() {
        return DOCUMENT_PUSH_SERVER_URL + "/doc/update";
    }

    public static String getPushServerFinalizeDocumentUrl() {
        // The only push server template with a placeholder;
        // getPushServerFinalizeDocumentUrl(String) fills it.
        return DOCUMENT_PUSH_SERVER_URL + "/doc/finalize/{docId}";
    }


    /**
     * Remote Signing
     */
    public static String getRemoteKeyPairInitUrl() {
        return SERVER_URL + "/remote-signing/initialize";
    }

    public static String getRemoteKeyPairSignUrl() {
        // The four transaction templates below share {transactionId}; their String overloads fill
        // it with the argument named docId.
        return SERVER_URL + "/remote-signing/sign/{transactionId}";
    }

    public static String getRemoteKeyPairFinalizeUrl() {
        return SERVER_URL + "/remote-signing/finalize/{transactionId}";
    }

    public static String getRemoteKeyPairToBeSignedUrl() {
        return SERVER_URL + "/remote-signing/get-to-be-signed/{transactionId}";
    }


    public static String getRemoteKeyPairStatusUrl() {
        return SERVER_URL + "/remote-signing/status/{transactionId}";
    }

    public static String getValidationIDUrl() {
        return SERVER_URL + "/validation/validateId";
    }




    /**
     * URL builders with the path placeholder filled in.
     */
    public static String getDeleteDocumentUrl(String id) {
        // String.replace swaps every literal occurrence of "{docId}" with the argument, with no
        // regex and no URL encoding, so an id such as "a/b" adds an extra path segment. A null id
        // throws NullPointerException, and an empty id leaves "/doc/" with a trailing slash.
        return getDeleteDocumentUrl().replace("{docId}", id);
    }

    public static String getDocumentUrl(String id) {
        return getDocumentUrl().replace("{docId}", id);
    }

    public static String getDocumentUpdateUrl(String id) {
        return getDocumentUpdateUrl().replace("{docId}", id);
    }

    public static String getDocumentPdfUrl(String id) {
        return getDocumentPdfUrl().replace("{docId}", id);
    }

    public static String getGetRoleGrantUrl(String grantType) {
        // With base B and grantType "admin" the result is B + "/user/grants/admin".
        return getGetRoleGrantUrl().replace("{grantType}", grantType);
    }

    public static String getFillPdfUrl(String docId) {
        return getFillPdfUrl().replace("{docId}", docId);
    }

    public static String getGetToBeSignedPdfUrl(String docId) {
        return getGetToBeSignedPdfUrl().replace("{docId}", docId);
    }

    public static String getCopyFromTemplateUrl(String id) {
        // The template uses {templateId}, so a "{docId}" replacement here would leave the
        // placeholder in place.
        return getCopyFromTemplateUrl().replace("{templateId}", id);
    }

    public static String getTemplateSaveUrl(String templateId) {
        return getTemplateSaveUrl().replace("{templateId}", templateId);
    }

    public static String getTemplateSignUrl(String templateId) {
        return getTemplateSignUrl().replace("{templateId}", templateId);
    }

    public static String getGeneratePdfUrl(String templateId) {
        return getGeneratePdfUrl().replace("{templateId}", templateId);
    }

    public static String getGetTemplateUrl(String templateId) {
        return getGetTemplateUrl().replace("{templateId}", templateId);
    }

    public static String getOpenDocumentUrl(String token) {
        // Tokens are pasted in unencoded, so characters such as "?" or "#" change how the URL is
        // parsed.
        return getOpenDocumentUrl().replace("{token}", token);
    }

    public static String getOpenFillDocumentPdfUrl(String token) {
        return getOpenFillDocumentPdfUrl().replace("{token}", token);
    }

    public static String getOpenSigningUrl(String token) {
        return getOpenSigningUrl().replace("{token}", token);
    }

    public static String getCheckEnrollmentUrl(String signerId) {
        return getCheckEnrollmentUrl().replace("{signerId}", signerId);
    }

    public static String getUpdateUserUrl(String username) {
        return getUpdateUserUrl().replace("{username}", username);
    }

    public static String getGetUserUrl(String username) {
        return getGetUserUrl().replace("{username}", username);
    }

    public static String getDeclineDocumentUrl(String id) {
        // Named differently from its template getter getDeclineUrl, but fills the same
        // "/doc/{docId}/decline" path.
        return getDeclineUrl().replace("{docId}", id);
    }

    public static String getHistoryLogWithDocIdUrl(String docId) {
        // The public name differs from its template getter getHistoryLogUrl.
        return getHistoryLogUrl().replace("{docId}", docId);
    }

    public static String createPdfUrl(String id) {
        // Fills the getDocumentPdfUrl template, which holds the same path as createPdfUrl(), so
        // both overloads return the same string for the same id.
        return getDocumentPdfUrl().replace("{docId}", id);
    }

    public static String getPushServerFinalizeDocumentUrl(String docId) {
        // The replacement is applied to the push server base, not SERVER_URL.
        return getPushServerFinalizeDocumentUrl().replace("{docId}", docId);
    }

    public static String getRemoteKeyPairSignUrl(String docId) {
        // The argument fills {transactionId}; with base B and "t1" the result is B +
        // "/remote-signing/sign/t1".
        return getRemoteKeyPairSignUrl().replace("{transactionId}", docId);
    }

    public static String getRemoteKeyPairFinalizeUrl(String docId) {
        return getRemoteKeyPairFinalizeUrl().replace("{transactionId}", docId);
    }

    public static String getRemoteKeyPairToBeSignedUrl(String docId) {
        return getRemoteKeyPairToBeSignedUrl().replace("{transactionId}", docId);
    }

    public static String getRemoteKeyPairStatusUrl(String docId) {
        // Follows the same replace pattern as the other transaction overloads; a null argument
        // throws NullPointerException from String.replace.
        return getRemoteKeyPairStatusUrl().replace("{transactionId}", docId);
    }


}
