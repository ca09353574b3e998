/*
 * Performs blocking HTTP calls against one endpoint, sending and receiving JSON through a Gson
 * instance that converts dates with the UTC adapter. Each public method opens a connection through
 * prepareRequest or prepareMultiPartRequest and writes a body when there is one. It then calls
 * checkResponseStatus, which turns an error status into a typed exception carrying the server's
 * message. Only after that check is the response body read, and it is either returned as raw bytes
 * or parsed into the requested class. Every method disconnects in a finally block, so the
 * connection is released on both success and failure.
 */
package com.calratec.server.services.util;

import com.bravofen.audit.config.ServerUrls;
import com.calratec.server.error.BadRequestException;
import com.calratec.server.error.ForbiddenException;
import com.calratec.server.error.InternalServerError;
import com.calratec.server.error.NotFoundException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.error.UnauthorizedException;
import com.calratec.signing.model.CreatePdfWithImageModel;
import com.calratec.signing.model.SimpleMessageModel;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

class HttpRequester<T> {
    private String url;
    
    private Gson gson;
    
    public HttpRequester(String url) {
    	// The given path is passed through ServerUrls.url, and the result is reused for every
    	// request this instance makes.
    	this.url = ServerUrls.url(url);
    	GsonBuilder builder = new GsonBuilder();
    	
        GsonUTCDateAdapter adapter = new GsonUTCDateAdapter();
        builder.registerTypeAdapter(Date.class, adapter);
                                    		
        gson = builder.create();	
    }
    
    /**
     * Returns at once on status 200. Otherwise it reads the error body and throws an exception
     * chosen by status: 400, 401, 403, 404 and 500 each map to their own type, and any other code
     * above 400 maps to ServerErrorException. A status other than 200 that is below 400, such as
     * 204, returns without throwing.
     */
    private void checkResponseStatus(HttpURLConnection conn) throws ServerErrorException, IOException {
        if (conn.getResponseCode()==HttpURLConnection.HTTP_OK)
            return;  
        // getErrorStream can return null, for example when the server sent no error body, so the
        // null check below leaves the message empty.
        InputStream inputStream = conn.getErrorStream();

        StringBuilder builder = new StringBuilder();
        if (inputStream != null) {
            // Read the whole error body as UTF-8 text
            Reader reader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
            try {
                char[] buffer = new char[4096];
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
            } finally {
                reader.close();
            }
        }
        String errorMessage = builder.toString();
        // If the body parses to a model with a non-null message, that message replaces the raw
        // text. An empty body makes fromJson return null, so the raw text is kept. A body that is
        // not JSON also keeps the raw text.
        SimpleMessageModel model = null;
        try {
            model = gson.fromJson(errorMessage, SimpleMessageModel.class);
        } catch (JsonParseException e) {
            // not JSON; keep the raw text
        }
        if (model !=null && model.getMessage() != null)
        	errorMessage = model.getMessage();

        int code = conn.getResponseCode();
        if (code == HttpURLConnection.HTTP_BAD_REQUEST)
			throw new BadRequestException(errorMessage);
        else if ( code == HttpURLConnection.HTTP_UNAUTHORIZED)
			throw new UnauthorizedException(errorMessage);
        else if ( code == HttpURLConnection.HTTP_FORBIDDEN)
			throw new ForbiddenException(errorMessage);
        else if ( code == HttpURLConnection.HTTP_NOT_FOUND)
			throw new NotFoundException(errorMessage);
        else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR)
			throw new InternalServerError(errorMessage);
		else if (conn.getResponseCode() > HttpURLConnection.HTTP_BAD_REQUEST)
			throw new ServerErrorException(errorMessage);
    }  
    
    /**
     * Builds a POST whose Content-Type carries the boundary that writeOutputStreamMultiPart must
     * use to separate parts; postMultipart passes the same string to both. Caching is off, and the
     * connection is asked to stay open.
     */
    private HttpURLConnection prepareMultiPartRequest(final String accessToken, final String boundary) throws IOException {
    	String urlString = url;
    	URL url = new URL(urlString);
    	HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();    	
    	urlConnection.setUseCaches(false);
    	urlConnection.setDoInput(true);
    	urlConnection.setDoOutput(true);
    	
    	urlConnection.setRequestMethod("POST");       	
    	urlConnection.setRequestProperty("Connection", "Keep-Alive");
    	urlConnection.setRequestProperty("Cache-Control", "no-cache");
        urlConnection.setRequestProperty("Content-Type","multipart/form-data;boundary=" + boundary);
        
        if (accessToken != null && !accessToken.isEmpty())
            urlConnection.setRequestProperty("Authorization", "Bearer "+accessToken);
    	
    	urlConnection.setConnectTimeout(10000);
        urlConnection.setReadTimeout(60000); 
    	
    	return urlConnection;
    }
    
    private HttpURLConnection prepareRequest(final String method, final String accessToken) throws IOException {
        String urlString = url;
        URL url = new URL(urlString);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setRequestMethod(method);
        urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        urlConnection.setRequestProperty("Accept", "application/json");
               
        if (accessToken != null && !accessToken.isEmpty())
            urlConnection.setRequestProperty ("Authorization", "Bearer "+accessToken);
        
        // Output is enabled only for POST and PUT, the methods that write a body; calling
        // getOutputStream on a connection without it throws.
        if ("POST".equals(method) || "GET".equals(method) || "DELETE".equals(method))
            urlConnection.setDoInput(true);
        
        if ("POST".equals(method) || "PUT".equals(method))
            urlConnection.setDoOutput(true);
        
        urlConnection.setConnectTimeout(10000);
        urlConnection.setReadTimeout(60000);        
        
        return urlConnection;        
    }
    
    /**
     * Serializes dataObject to JSON and writes it as UTF-8 bytes. Closing the stream finishes the
     * request body, so nothing more can be written after this call.
     */
    private void writeOutputStream(final OutputStream outputStream, Object dataObject) throws IOException {
        DataOutputStream dos = new DataOutputStream(outputStream);
       
        String jsonRequest = gson.toJson(dataObject);       
        dos.write(jsonRequest.getBytes("UTF-8"));
        dos.flush();
        dos.close();
    }
    
    /**
     * Writes one part per image, each opened by a boundary line and typed image/jpeg. Every part
     * uses the model's attachment name as its field name. The file name is the image index
     * followed by getAttachmentFile, so with a file value of scan.jpg the third image, at index 2,
     * is named 2scan.jpg. The body ends with the boundary between two pairs of dashes.
     */
    private void writeOutputStreamMultiPart(final OutputStream outputStream, CreatePdfWithImageModel dataObject, String boundary) throws IOException {
    	DataOutputStream dos = new DataOutputStream(outputStream);

    	for (int i = 0; i<dataObject.getImages().size(); i++)
    	{
    		dos.writeBytes("--" + boundary + "\r\n");
    		dos.writeBytes("Content-Disposition:form-data; name=\"");
    		dos.writeBytes(dataObject.getAttachmentName());
    		dos.writeBytes("\";filename=\"");
    		dos.writeBytes(Integer.toString(i));
    		dos.writeBytes(dataObject.getAttachmentFile());
    		dos.writeBytes("\"\r\n");
    		    		    		
    		dos.writeBytes("Content-Type: image/jpeg\r\n\r\n");
			// The image bytes are written unchanged; writeBytes is used only for the header text,
			// and it keeps just the low byte of each char.
			byte[] test = dataObject.getImages().get(i);
			dos.write(test);
			dos.writeBytes("\r\n");
    	}
    	
    	dos.writeBytes("--");
    	dos.writeBytes(boundary);
    	dos.writeBytes("--");

        dos.flush();
        dos.close();
    }    
    
    /**
     * Sends a DELETE and only checks the status; no body is read.
     */
    public void delete(final String accessToken) throws ServerErrorException, IOException {
        HttpURLConnection urlConnection = prepareRequest("DELETE", accessToken);

        try {
            checkResponseStatus(urlConnection);
        } finally {
            urlConnection.disconnect();
        }
    }

    
    /**
     * Reads the whole body into memory. When classT's simple name contains "byte", as with
     * byte[].class, whose simple name is byte[], the raw bytes are returned unparsed. Otherwise
     * Gson parses the UTF-8 text, and an empty body yields null.
     */
    public T get(final String accessToken, Class<T> classT) throws ServerErrorException, IOException {
        HttpURLConnection urlConnection = prepareRequest("GET", accessToken);        
        try {
            checkResponseStatus(urlConnection);
            byte bytes[] = IOUtils.toByteArray(urlConnection.getInputStream());
            String str = new String(bytes, "UTF-8");
            if (classT.getSimpleName().contains("byte")==true)
            	return (T)bytes;
            return gson.fromJson(str, classT);
        } finally {
            urlConnection.disconnect();
        }
    }
    
   
    /**
     * A null dataObject sends no body. The body must be fully written before checkResponseStatus,
     * because reading the status commits the request.
     */
    public T post(final String accessToken, final Object dataObject, Class<T> classT) throws ServerErrorException, IOException {
        HttpURLConnection urlConnection = prepareRequest("POST", accessToken);
        
        try {
            if (dataObject != null)
                writeOutputStream(urlConnection.getOutputStream(), dataObject);
            
            checkResponseStatus(urlConnection);
            byte bytes[] = IOUtils.toByteArray(urlConnection.getInputStream());
            if (classT.getSimpleName().contains("byte")==true)
            	return (T)bytes;
            String str = new String(bytes, "UTF-8");        
            return gson.fromJson(str, classT);
        } finally {
            urlConnection.disconnect();
        }
    }
    
    public T postMultipart(final String accessToken, final CreatePdfWithImageModel dataObject, Class<T> classT) throws ServerErrorException, IOException {
    	// A random UUID serves as the boundary, which makes a clash with bytes inside the images
    	// unlikely.
    	String boundary = UUID.randomUUID().toString();
        HttpURLConnection urlConnection = prepareMultiPartRequest(accessToken, boundary);
        try {
            writeOutputStreamMultiPart(urlConnection.getOutputStream(), dataObject, boundary);
            
            checkResponseStatus(urlConnection);
            byte bytes[] = IOUtils.toByteArray(urlConnection.getInputStream());
            if (classT.getSimpleName().contains("byte")==true)
            	return (T)bytes;
            String str = new String(bytes, "UTF-8");        
            return gson.fromJson(str, classT);
        } finally {
            urlConnection.disconnect();
        }
    }    
    
    /**
     * Unlike post, this method writes a body even when dataObject is null, and in that case Gson
     * writes the JSON literal null.
     */
    public void put(final String accessToken, final Object dataObject) throws ServerErrorException, IOException {
        HttpURLConnection urlConnection = prepareRequest("PUT", accessToken);

        try {
            writeOutputStream(urlConnection.getOutputStream(), dataObject);        
            
            checkResponseStatus(urlConnection);
        } finally {
            urlConnection.disconnect();
        }
    }
}
