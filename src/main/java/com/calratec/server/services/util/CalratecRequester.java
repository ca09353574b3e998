/*
 * Runs REST calls off the main thread and reports each outcome to a listener. Every public method
 * starts an AsyncTask on the shared thread pool. Its background step calls the matching
 * HttpRequester method and packs either the returned value or the thrown exception into an
 * ObjectAndException. Its post-execute step, which AsyncTask runs on the main thread, passes that
 * holder to ourPostExecute. There, getObject either yields the value for onSuccess or rethrows the
 * stored exception into onFailure. One HttpRequester, built once per instance, serves every call.
 */
package com.calratec.server.services.util;

import android.os.AsyncTask;

import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.model.CreatePdfWithImageModel;

public class CalratecRequester<T> {

	private String url;
    private CalratecServiceListener<T> listener;
    private HttpRequester<T> requester;
    
    public CalratecRequester(final String url, final CalratecServiceListener<T> listener) {
        this.url = url;
        this.listener = listener;
        requester = new HttpRequester<T>(url);
    }    
        
    /**
     * Unpacks a finished result on the main thread, and drops it when there is no listener.
     * getObject rethrows any failure captured in the background, so the catch routes that failure
     * to onFailure.
     */
    private void ourPostExecute(ObjectAndException<T> result) {
    	if (listener == null) return;
        try {
            listener.onSuccess(result.getObject());
        } catch (Exception  exception) {
            listener.onFailure(exception);
        }
    }
    
    /**
     * Sends a DELETE; on success the listener receives onSuccess(null), because the holder is
     * built with no object.
     */
    public void delete(final String accessToken) {
		// executeOnExecutor with THREAD_POOL_EXECUTOR lets several requests run at once instead of
		// queuing on AsyncTask's default serial executor.
		new AsyncTask<Void, Void, ObjectAndException<T>>() {

			@Override
			public ObjectAndException<T> doInBackground(Void... params) {
				try {
					requester.delete(accessToken);
					return new ObjectAndException<T>();
				} catch (Exception exception) {
					return new ObjectAndException<T>(exception);
				}
			}

			@Override
			public void onPostExecute(ObjectAndException<T> result) {
				ourPostExecute(result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
    
    /**
     * classT decides how the body is handled: a byte array class gets the raw body, and any other
     * class is parsed from JSON.
     */
    public void get(final String accessToken, final Class<T> classT) { 
        new AsyncTask<Void, Void, ObjectAndException<T>>() {

            @Override
            public ObjectAndException<T> doInBackground(Void... params) {
                try {
                    return new ObjectAndException<>(requester.get(accessToken,classT));
                } catch (Exception exception) {                   
                    return new ObjectAndException<>(exception);
                }
            }

            @Override
            public void onPostExecute(ObjectAndException<T> result) {
            	ourPostExecute(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void post(final String accessToken, final Object request, final Class<T> classT) {
        new AsyncTask<Void, Void, ObjectAndException<T>>() {

            @Override
            public ObjectAndException<T> doInBackground(Void... params) {
                try {
                    return new ObjectAndException<>(requester.post(accessToken, request, classT));
                } catch (Exception exception) {
                    return new ObjectAndException<T>(exception);
                }
            }

            @Override
            public void onPostExecute(ObjectAndException<T> result) {
            	ourPostExecute(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    
    /**
     * Uploads the model's images as multipart form data and parses the reply into classT.
     */
    public void postMultipart(final String accessToken, final CreatePdfWithImageModel request, final Class<T> classT) {
        new AsyncTask<Void, Void, ObjectAndException<T>>() {

            @Override
            public ObjectAndException<T> doInBackground(Void... params) {
                try {
                    return new ObjectAndException<>(requester.postMultipart(accessToken, request, classT));
                } catch (Exception exception) {
                    return new ObjectAndException<T>(exception);
                }
            }

            @Override
            public void onPostExecute(ObjectAndException<T> result) {
            	ourPostExecute(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }   

    /**
     * Like delete, a successful PUT reports onSuccess(null), because no response body is read.
     */
    public void put(final String accessToken, final Object request) {
        new AsyncTask<Void, Void, ObjectAndException<T>>() {

            @Override
            public ObjectAndException<T> doInBackground(Void... params) {
                try {
                    requester.put(accessToken, request);
                    return new ObjectAndException<T>();
                } catch (Exception exception) {
                    return new ObjectAndException<T>(exception);
                }
            }

            @Override
            public void onPostExecute(ObjectAndException<T> result) {
            	ourPostExecute(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }        
}
