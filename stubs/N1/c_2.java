// Stand-in for PRDownloader (com.downloader.internal.DownloadRunnable) internals that PdfViewerActivity copies (PRDownloader.initialize/download inlined); not app logic.
package N1;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/** Downloads the request's url into dirPath/fileName and tells its listener on the main thread. */
public class c_2 implements Runnable {
    private final P1.a_2 request;

    public c_2(P1.a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.o = I1.d_2.RUNNING;
        Error error = null;
        try {
            M1.a_2 client = a_2.f.d != null ? a_2.f.d : new M1.a_2();
            try (Response response = client.connect(request.b, request.h, request.i,
                    request.j != null ? request.j : a_2.f.c)) {
                if (!response.isSuccessful()) {
                    error = new Error("HTTP " + response.code());
                } else {
                    File dir = new File(request.c);
                    dir.mkdirs();
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(new File(dir, request.d))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // This stub's copy loop reports no progress and never checks for pause or
                        // cancel, unlike PRDownloader, whose download task sends progress to the
                        // listener and stops when the request is paused or cancelled.
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            error = new Error(e.getMessage());
        } finally {
            b_2.a().a.remove(request.n);
        }
        request.o = error == null ? I1.d_2.COMPLETED : I1.d_2.FAILED;
        final Error result = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (request.l == null) {
                    return;
                }
                if (result == null) {
                    request.l.onDownloadComplete();
                } else {
                    request.l.onError(result);
                }
            }
        });
    }
}
