/*
 * Fetches an OAuth2 access token off the main thread and reports the outcome to a
 * CalratecServiceListener. doInBackground builds an OAuth20Service from the UserInfo through
 * OAuthUtil and requests the token. It returns either the token or the caught exception as a plain
 * Object, and onPostExecute then routes that value to onSuccess or onFailure.
 */
package com.calratec.server.oauth;

import com.github.scribejava.core.model.OAuth2AccessToken;

import com.github.scribejava.core.oauth.OAuth20Service;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.calratec.server.services.CalratecServiceListener;

public class AccessTokenRequesterTask extends AsyncTask<Void, Void, Object> {
    private UserInfo userInfo;
    private SharedPreferences sharedPreferences;
    private OAuth20Service service;
    private CalratecServiceListener<OAuth2AccessToken> listener;
    private boolean autoRefresh = true;

    public AccessTokenRequesterTask(SharedPreferences sharedPreferences, UserInfo userInfo, CalratecServiceListener<OAuth2AccessToken> listener) {
        this.sharedPreferences = sharedPreferences;
        this.userInfo = userInfo;
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Void... voids) {
        try {
            service = new OAuthUtil().getService(userInfo);
            // The single-space code is not checked here; CalraTecOAuthServiceImpl puts it into the
            // request's code parameter.
            return service.getAccessToken(" ");
        }
        catch(Exception e) {
            // Returning the exception instead of throwing it lets the failure reach onFailure
            // through onPostExecute.
            return e;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Anything other than an OAuth2AccessToken, including null, goes to onFailure.
        if(result instanceof OAuth2AccessToken) {
            listener.onSuccess((OAuth2AccessToken)result);
        }
        else {
            listener.onFailure((Exception)result);
        }
    }
}
