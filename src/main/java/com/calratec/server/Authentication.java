/*
 * Keeps OAuth tokens, their expiry and login credentials in SharedPreferences, each value
 * AES-encrypted with a key hashed from the stored client id, and drives login, automatic login and
 * token refresh. All state lives in the static preferences field s, which must be set through
 * setSharedPreferences or a login overload taking a Context or SharedPreferences before the
 * getters are used. login requests a token unless the stored one is still valid and stores it. It
 * then fetches the user from the server and saves the username, plus the password when that user
 * allows auto-login. tryAutoLogin replays login with the saved password, and refreshToken trades
 * the refresh token for new tokens on a background thread.
 */
package com.calratec.server;

import com.github.scribejava.core.model.OAuth2AccessToken;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.calratec.server.oauth.AccessTokenRequesterTask;
import com.calratec.server.oauth.OAuthUtil;
import com.calratec.server.oauth.UserInfo;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.model.UserModel;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Authentication {

    /**
     * Null until set; fetch-based getters then throw NullPointerException, which
     * isAlreadyLoggedIn, getValidUntil and tryAutoLogin catch.
     */
    private static SharedPreferences s;

    public static long calculateValidUntil(int expiresIn) {
        // Result is epoch milliseconds: with expiresIn 3600 it is now plus 3,570,000 ms.
        return (new Date().getTime())+((expiresIn-30) * 1000); // subtract 30 seconds to be on the safe side
    }

    public static void cleanSession() {
        if (s == null)
            return;

        SharedPreferences.Editor editor = s.edit();

        // Removes the tokens, client id and secret but leaves the valid-until entry, which fetch
        // ignores once no access token is stored; apply writes asynchronously.
        editor.remove(EndpointManager.getAccessTokenKey())
                .remove(EndpointManager.getRefreshTokenKey())
                .remove(EndpointManager.getClientId())
                .remove(EndpointManager.getClientSecret())
                .apply();
    }

    public static String encryptDecrypt(String key, String data, boolean encryptMode) {
        try {
            // Hashing the key string to 32 bytes gives an AES-256 key for a key string of any
            // length; decryption must use the same string.
            MessageDigest digester = MessageDigest.getInstance("SHA256");
            byte[] bytes = key.getBytes("UTF-8");
            digester.update(bytes, 0, bytes.length);
            byte[] key32 = digester.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key32, "AES");

            // Plain "AES" leaves mode and padding to the provider's defaults, so values written
            // here decrypt only under the same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(encryptMode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKeySpec);
            String result;
            if (encryptMode) {
                // Plain text is encoded with the platform default charset, and Base64 DEFAULT
                // output can contain line breaks, which decode accepts.
                byte[] encVal = cipher.doFinal(data.getBytes());
                result = Base64.encodeToString(encVal, Base64.DEFAULT);
            } else {
                // decryption pass
                byte[] decordedValue = Base64.decode(data, Base64.DEFAULT);
                byte[] decValue = cipher.doFinal(decordedValue);
                result = new String(decValue);
            }
            return result;
        } catch (NoSuchAlgorithmException ex) {
            Log.e("Authentication","No such algorithm",ex);
        } catch (NoSuchPaddingException ex) {
            Log.e("Authentication","No such padding",ex);
        } catch (BadPaddingException bpe) {
            Log.e("Authentication","BadPaddingException",bpe);
        } catch (IllegalBlockSizeException ibse) {
            Log.e("Authentication","IllegalBlockSizeException",ibse);
        } catch (InvalidKeyException ike) {
            Log.e("Authentication","InvalidKeyException",ike);
        } catch (UnsupportedEncodingException uee) {
            Log.e("Authentication","UnsupportedEncodingException",uee);
        }

        // Each caught failure, including a BadPaddingException that a wrong decryption key can
        // cause, yields an empty string; uncaught ones such as malformed Base64 or a null key
        // propagate.
        return "";
    }

    public static OAuthPrefsModel fetch(SharedPreferences sharedPreferences) {
        // Returned as is when no access token is stored, so callers see empty strings.
        OAuthPrefsModel data = new OAuthPrefsModel("", "", "", Long.getLong("0"));
        if (sharedPreferences.getString(EndpointManager.getAccessTokenKey(), null) == null) {
            return data;
        }
        // The plain client id is both the returned user info and the decryption key for the other
        // entries.
        String clientId = sharedPreferences.getString(EndpointManager.getClientId(), null);
        data.setUserInfo(clientId);
        data.setAccessToken(encryptDecrypt(clientId, sharedPreferences.getString(EndpointManager.getAccessTokenKey(), ""), false));
        data.setRefreshToken(encryptDecrypt(clientId, sharedPreferences.getString(EndpointManager.getRefreshTokenKey(), ""), false));
        String vu = "0";
        try {
            vu = encryptDecrypt(clientId, sharedPreferences.getString(EndpointManager.getValidUntil(), "0"), false);
            // A failed decrypt yields "", which is mapped to 0 so the entry reads as already
            // expired.
            if (vu.equals("")) {
                vu = "0";
            }
        } catch (Exception e) {
            Log.e("Authentication","Get Valid Until");
        }
        // Parsing sits outside the try, so non-numeric decrypted text throws NumberFormatException
        // to the caller.
        data.setValidUntil(Long.parseLong(vu));
        return data;
    }

    public static String getAccessToken() {
        return fetch(s).getAccessToken();
    }

    private static void getAndProcessUserModel(final CalratecServiceListener<UserModel> listener, final String username, final String password) {
        ServerCall.getSelf(new CalratecServiceListener<UserModel>() {
            @Override
            public void onSuccess(UserModel response) {
                Log.d("Authentication","Get logged user info: "+response.getUsername()+" "+response.getFirstName()+" "+response.getLastName()+" "+response.getEmail());
                // The username is always saved, and the password only when the returned user has
                // auto-login set; otherwise the empty secret turns isAutoLoginEnabled off. The
                // listener is called after saving.
                if(response.getAutoLogin()) {
                    storeLoginInfo(getSharedPreferences(), username, password);
                } else {
                    storeLoginInfo(getSharedPreferences(), username, "");
                }

                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }
        });
    }

    public static String getRefreshToken() {
        return fetch(s).getRefreshToken();
    }

    public static SharedPreferences getSharedPreferences() {
        return s;
    }

    public static String getUsername() {
        return fetch(s).getUserInfo();
    }

    /**
     * Any failure, such as unset preferences or an unparsable expiry, reads as 0, i.e. expired.
     */
    public static long getValidUntil() {
        try {
            return fetch(s).getValidUntil();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True only for a non-empty decrypted access token whose expiry is still in the future; any
     * exception counts as logged out.
     */
    public static boolean isAlreadyLoggedIn() {
        try {
            if (!getAccessToken().equals("")) {
                long validUntil = getValidUntil();
                Date currentDateTime = new Date();
                return currentDateTime.getTime() < validUntil;
            }
        } catch (Exception e) {
            Log.e("Authentication","isAlreadyLoggedIn",e);
        }
        return false;
    }

    public static boolean isAutoLoginEnabled() {
        // Counts as enabled when any non-empty encrypted secret is stored.
        return !s.getString(EndpointManager.getClientSecret(), "").equals("");
    }

    public static void login(String username, String password, CalratecServiceListener<UserModel> listener, Context context) {
        setSharedPreferences(context);
        login(username, password, listener);
    }

    public static void refreshToken(final CalratecServiceListener<String> listener) {
        new AsyncTask<Void, Void, Object>(){

            @Override
            protected void onPostExecute(Object result) {
                // Runs on the main thread and dispatches by type: a String is the new access
                // token, an Exception is the failure.
                if(result instanceof String)
                {
                    listener.onSuccess((String)result);
                }else if(result instanceof Exception){
                    listener.onFailure((Exception)result);
                }
            }

            @Override
            protected Object doInBackground(Void... params) {
                // The stored client id selects the OAuth service, and the new tokens are saved
                // with a fresh expiry before the access token is returned.
                try {
                    OAuthUtil oauthUtil = new OAuthUtil();
                    OAuth2AccessToken token = oauthUtil.getService(getUsername()).refreshAccessToken(getRefreshToken());
                    store(s, getUsername(), token.getAccessToken(), token.getRefreshToken(), calculateValidUntil(token.getExpiresIn()));
                    return token.getAccessToken();
                }catch (Exception ex)
                {
                    return ex;
                }
            }

        }.execute();
    }

    public static void setSharedPreferences(SharedPreferences p) {
        s = p;
    }

    /**
     * The client id is stored in plain text because it is the key for the three encrypted values;
     * commit writes synchronously.
     */
    public static void store(SharedPreferences preferences, String clientId, String accessToken, String refreshToken, Long validUntil) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(EndpointManager.getClientId(), clientId);
        editor.putString(EndpointManager.getAccessTokenKey(), encryptDecrypt(clientId, accessToken, true));
        editor.putString(EndpointManager.getRefreshTokenKey(), encryptDecrypt(clientId, refreshToken, true));
        editor.putString(EndpointManager.getValidUntil(), encryptDecrypt(clientId, validUntil.toString(), true));
        editor.commit();
    }

    public static void storeLoginInfo(SharedPreferences preferences, String username, String password) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(EndpointManager.getClientId(), username);
        // The username written above is also the key that tryAutoLogin uses to decrypt this
        // password.
        editor.putString(EndpointManager.getClientSecret(), encryptDecrypt(username, password, true));
        editor.commit();
    }

    public static void tryAutoLogin(CalratecServiceListener<UserModel> listener) {
        try {
            if (isAutoLoginEnabled()) {
                String username = getUsername();
                // Decrypts the saved password with the stored username as key and logs in with it;
                // failures, including unset preferences, reach the listener.
                String password = encryptDecrypt(username, s.getString(EndpointManager.getClientSecret(), ""), false);
                login(username, password, listener);
            } else {
                listener.onFailure(new Exception("AutoLogin is not possible"));
            }
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }

    public static void setSharedPreferences(Context context) {
        setSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static void login(final String username, final String password, CalratecServiceListener<UserModel> listener, SharedPreferences preferences) {
        setSharedPreferences(preferences);
        login(username, password, listener);
    }

    public static void login(final String username, final String password, final CalratecServiceListener<UserModel> listener) {
        final UserInfo userInfo = new UserInfo();
        userInfo.setClient_id(username);
        userInfo.setClient_secret(password);
        // These credentials are used only when a new token must be requested.
        userInfo.setScope("all");

        // A stored token that is still valid skips the token request and goes straight to fetching
        // the user.
        if (!isAlreadyLoggedIn()) {
            AccessTokenRequesterTask accessTokenRequesterTask = new AccessTokenRequesterTask(s, userInfo, new CalratecServiceListener<OAuth2AccessToken>() {
                @Override
                public void onSuccess(OAuth2AccessToken response) {
                    // Tokens and their expiry are stored before the user lookup starts.
                    store(s, userInfo.getClient_id(), response.getAccessToken(), response.getRefreshToken(), calculateValidUntil(response.getExpiresIn()));
                    getAndProcessUserModel(listener, username, password);
                }

                @Override
                public void onFailure(Exception e) {
                    listener.onFailure(e);
                }
            });

            accessTokenRequesterTask.execute();
        } else {
            getAndProcessUserModel(listener, username, password);
        }
    }

    /**
     * Holds the decrypted values read by fetch; userInfo carries the plain client id.
     */
    public static class OAuthPrefsModel {
        private String accessToken;
        private String userInfo;
        private String refreshToken;
        private Long validUntil;

        public OAuthPrefsModel(String accessToken, String userInfo, String refreshToken, Long validUntil) {
            this.accessToken = accessToken;
            this.userInfo = userInfo;
            this.refreshToken = refreshToken;
            this.validUntil = validUntil;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public Long getValidUntil() {
            return validUntil;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setUserInfo(String userInfo) {
            this.userInfo = userInfo;
        }

        public void setValidUntil(Long validUntil) {
            this.validUntil = validUntil;
        }
    }
}
