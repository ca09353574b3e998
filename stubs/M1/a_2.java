// Stand-in for PRDownloader (com.downloader.httpclient.DefaultHttpClient) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic. Fetches over the served OkHttp.
package M1;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 {
    private final OkHttpClient client = new OkHttpClient();

    /** Fetches the url with the given timeouts and user agent; the caller closes the response. */
    public Response connect(String url, int readTimeout, int connectTimeout, String userAgent) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        return client.newBuilder().readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build()
                .newCall(request.build()).execute();
    }
}
