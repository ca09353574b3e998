// Stand-in for PRDownloader (com.downloader.httpclient.DefaultHttpClient) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package M1;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    /** Opens the url with the given timeouts and user agent. */
    public HttpURLConnection connect(String url, int readTimeout, int connectTimeout, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(readTimeout);
        connection.setConnectTimeout(connectTimeout);
        if (userAgent != null) {
            connection.addRequestProperty("User-Agent", userAgent);
        }
        return connection;
    }
}
