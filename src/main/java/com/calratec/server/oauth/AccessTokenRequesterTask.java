package com.calratec.server.oauth;

import V2.b_2;

import W2.a_2;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.calratec.server.services.CalratecServiceListener;

/**
 * Requests an access token off the main thread. doInBackground returns either the result or the
 * caught exception, and onPostExecute routes it to the listener.
 */
public class AccessTokenRequesterTask extends AsyncTask<Void, Void, Object> {
    private UserInfo userInfo;
    private SharedPreferences sharedPreferences;
    private a_2 service;
    private CalratecServiceListener<b_2> listener;
    private boolean autoRefresh = true;

    public AccessTokenRequesterTask(SharedPreferences sharedPreferences, UserInfo userInfo, CalratecServiceListener<b_2> listener) {
        this.sharedPreferences = sharedPreferences;
        this.userInfo = userInfo;
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Void... voids) {
        try {
            service = new OAuthUtil().getService(userInfo);
            return service.getAccessToken(" ");
        }
        catch(Exception e) {
            return e;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Anything other than a b_2, including null, goes to onFailure.
        if(result instanceof b_2) {
            listener.onSuccess((b_2)result);
        }
        else {
            listener.onFailure((Exception)result);
        }
    }
}
