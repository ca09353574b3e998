/*
 * Opens a URL connection for a download request, sets its timeouts and asks the server to resume
 * from the bytes already downloaded. When the request has no user agent, a shared default is set
 * up once and copied into the request. Callers must call connect before getResponseCode, because
 * the connection field starts out null.
 */
package app.download;

import app.defaults.DownloadDefaults;
import app.request.DownloadRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Opens a connection to the request's url with its timeouts, range and user agent headers.
 */
public final class DownloadConnection implements Cloneable {

    public URLConnection connection;

    public void connect(DownloadRequest request) throws IOException {
        connection = new URL(request.url).openConnection();
        connection.setReadTimeout(request.readTimeout);
        connection.setConnectTimeout(request.connectTimeout);
        // Asks for the rest of the file from downloadedBytes: 1024 gives "bytes=1024-" and 0 asks
        // for the whole file. Locale.ENGLISH keeps the digits ASCII.
        connection.addRequestProperty("Range", String.format(Locale.ENGLISH, "bytes=%d-", request.downloadedBytes));

        if (request.userAgent == null) {
            DownloadDefaults defaults = DownloadDefaults.instance;
            // Lazily sets the shared default user agent
            if (defaults.userAgent == null) {
                // Double-checked locking, so that only one thread sets the shared default.
                synchronized (DownloadDefaults.class) {
                    if (defaults.userAgent == null) {
                        defaults.userAgent = "PRDownloader";
                    }
                }
            }
            // This writes into the request, so later connects with the same request reuse the
            // value.
            request.userAgent = defaults.userAgent;
        }

        connection.addRequestProperty("User-Agent", request.userAgent);

        connection.connect();
    }

    public int getResponseCode() throws IOException {

        // Connections that are not HTTP, such as file URLs, report 0 instead of a status.
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            return httpURLConnection.getResponseCode();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // The copy is a fresh object with no connection; nothing from this instance is carried
        // over.
        return new DownloadConnection();
    }
}
