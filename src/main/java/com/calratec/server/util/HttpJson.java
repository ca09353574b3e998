/*
 * Sends JSON requests to one server address that is fixed when the object is built. Each get, post
 * and put call signs its request with an OAuth 2 access token and executes it through a scribejava
 * service. Each signed call builds a fresh Gson converter and service, runs the request
 * synchronously, and passes the response to checkResponseStatus, which turns error codes into
 * typed exceptions before any body is read. Response bodies become either raw bytes or JSON parsed
 * into the caller's type via HttpRequestHelper. openPost is a separate unsigned path over
 * HttpURLConnection that reports only the status message.
 */
package com.calratec.server.util;

import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.OAuth2AccessToken;

import com.github.scribejava.core.oauth.OAuth20Service;

import android.content.Context;
import android.util.Log;

import com.calratec.server.Authentication;
import com.bravofen.audit.config.ServerUrls;
import com.calratec.server.error.BadRequestException;
import com.calratec.server.error.ForbiddenException;
import com.calratec.server.error.InternalServerError;
import com.calratec.server.error.NotFoundException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.error.UnauthorizedException;
import com.calratec.server.oauth.OAuthUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;

import com.google.gson.Gson;

import streams.StreamUtils;

public class HttpJson<T> {

    private static String TAG = "HttpJson";

    private String url = null;

    /**
     * The argument is resolved through ServerUrls.url once, and every request method uses that
     * resolved value unchanged.
     */
    public HttpJson(String url) {
        this.url = ServerUrls.url(url);
    }

    /**
     * Only the status code is inspected. A 200 returns normally. 400, 401, 403, 404 and 500 each
     * map to their own exception type, and any other code above 400, such as 409, falls to
     * ServerErrorException. Codes below 400 other than 200, such as 201 or 304, also return
     * without error.
     */
    private void checkResponseStatus(Response response) throws ServerErrorException, IOException {

        if (response == null) {
            throw new ServerErrorException("Response is null");
        } else if (response.getCode() == 200) {
            return;
        } else if (response.getCode() == 500) {
            throw new InternalServerError(response);
        } else if (response.getCode() == 400) {
            throw new BadRequestException(response);
        } else if (response.getCode() == 401) {
            throw new UnauthorizedException(response);
        } else if (response.getCode() == 403) {
            throw new ForbiddenException(response);
        }else if (response.getCode() == 404 ){
            throw new NotFoundException(response);
        }
        else if (response.getCode() > 400) {
            throw new ServerErrorException(response);
        }

    }
    // Get data from server and return object of the given type.
    public T get(final Context m_ctx, Class<T> type) throws ServerErrorException, IOException, InterruptedException, ExecutionException {
        Gson converter = new Gson();

        // The service is looked up on every call for the current username, and the token is
        // rebuilt from the stored access token string each time.
        OAuth20Service oAuthService = new OAuthUtil().getService(Authentication.getUsername());

        OAuthRequest oAuthRequest = new OAuthRequest(Verb.GET, url);
        oAuthRequest.addHeader("Accept", "application/json");
        oAuthRequest.addHeader("Content-type", "application/json");
        OAuth2AccessToken token = new OAuth2AccessToken(Authentication.getAccessToken());

        oAuthService.signRequest(token, oAuthRequest);

        Response r = oAuthService.execute(oAuthRequest);
        // The status is checked before the stream is read, so an error response never reaches the
        // JSON converter.
        checkResponseStatus(r);

        // Byte arrays are recognised by name: byte[].class has the simple name "byte[]", so the
        // raw bytes are returned without parsing. The match is case-sensitive, so the Byte wrapper
        // type goes to the JSON branch.
        if (type.getSimpleName().contains("byte")){
            return (T) StreamUtils.toByteArray(r.getStream());
        }else {

            String temp = HttpRequestHelper.convertInputStreamToString(r.getStream());

            Log.w("RESPONSE : ", "RESPONSE: " + temp);

            // The whole body is logged at warning level before parsing, and an empty body makes
            // Gson return null rather than throw.
            return converter.fromJson(temp, type);
        }

    }

    /**
     * Unlike the signed methods, this sends no token and returns the HTTP reason phrase, such as
     * "OK", rather than the body. Any failure, including a malformed URL, is logged and yields the
     * empty string.
     */
    public String openPost(Object obj, Class<T> type){
        String responseResult = "";
        Gson converter = new Gson();
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        try{
            URL requestUrl = new URL(this.url);
            connection = (HttpURLConnection) requestUrl.openConnection();

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type","application/json;charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");

            connection.setDoOutput(true);
            connection.setDoInput(true);

            outputStream = new DataOutputStream(connection.getOutputStream());
            // The JSON text is sent as UTF-8 bytes, matching the Content-Type header.
            outputStream.write(converter.toJson(obj).getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            Log.d("STATUS", String.valueOf(connection.getResponseCode()));
            Log.d("MSG", connection.getResponseMessage());

            responseResult = connection.getResponseMessage();
            connection.disconnect();

        }catch(Exception e){
            Log.d(TAG, "openPost failed");
        }finally{
            // The finally block repeats the close and disconnect so that both are released even
            // when an exception skips the ones in the try block.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return responseResult;
    }

    // Post object to server and receive object of the given type.
    public T post(final Context m_ctx, Object objToPost, Class<T> type) throws ServerErrorException, IOException, InterruptedException, ExecutionException {
        Gson converter = new Gson();

        OAuth20Service oAuthService = new OAuthUtil().getService(Authentication.getUsername());

        OAuthRequest oAuthRequest = new OAuthRequest(Verb.POST, url);
        oAuthRequest.addHeader("Accept", "application/json");
        oAuthRequest.addHeader("Content-type", "application/json");
        // The object is serialised with default Gson settings, so its null fields are left out of
        // the payload.
        oAuthRequest.setPayload(converter.toJson(objToPost));

        OAuth2AccessToken token = new OAuth2AccessToken(Authentication.getAccessToken());

        oAuthService.signRequest(token, oAuthRequest);

        Response r = oAuthService.execute(oAuthRequest);
        checkResponseStatus(r);

        if (type.getSimpleName().contains("byte")){

            return (T) StreamUtils.toByteArray(r.getStream());

        }else {

            String temp = HttpRequestHelper.convertInputStreamToString(r.getStream());

            Log.w("RESPONSE : ", "RESPONSE: " + temp);

            return converter.fromJson(temp, type);
        }

    }

    // put object onto server. no return is expected.
    public void put(final Context m_ctx, Object objToPost) throws ServerErrorException, IOException, InterruptedException, ExecutionException {
        Gson converter = new Gson();

        OAuth20Service oAuthService = new OAuthUtil().getService(Authentication.getUsername());

        OAuthRequest oAuthRequest = new OAuthRequest(Verb.PUT, url);
        oAuthRequest.addHeader("Accept", "application/json");
        oAuthRequest.addHeader("Content-type", "application/json");
        oAuthRequest.setPayload(converter.toJson(objToPost));
        OAuth2AccessToken token = new OAuth2AccessToken(Authentication.getAccessToken());

        oAuthService.signRequest(token, oAuthRequest);

        // Only the status is checked; the response body is never read.
        Response r = oAuthService.execute(oAuthRequest);
        checkResponseStatus(r);

    }

}
