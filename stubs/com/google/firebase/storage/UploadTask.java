/*
 * Stand-in for Firebase Storage's UploadTask (see FirebaseStorage): copies the content of a Uri to the
 * reference's file on the storage thread and reports progress and the outcome on the main looper.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    final StorageReference reference;
    private final Uri source;
    private final Uri sessionUri;

    UploadTask(StorageReference reference, Uri source) {
        this.reference = reference;
        this.source = source;
        this.sessionUri = Uri.fromFile(reference.file()).buildUpon()
                .appendQueryParameter("upload_id", Long.toString(System.nanoTime())).build();
    }

    void start() {
        FirebaseStorage storage = reference.storage;
        storage.activeUploads.add(this);
        storage.executor.execute(this::run);
    }

    /** Copies the content on the calling thread (start() queues this on the storage thread). */
    public void run() {
        FirebaseStorage storage = reference.storage;
        File target = reference.file();
        long transferred = 0;
        try (InputStream in = storage.app.getApplicationContext().getContentResolver().openInputStream(source)) {
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    transferred += n;
                    progress(new TaskSnapshot(transferred, null));
                }
            }
            storage.activeUploads.remove(this);
            succeed(new TaskSnapshot(transferred, null));
        } catch (IOException e) {
            storage.activeUploads.remove(this);
            fail(new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage()));
        }
    }

    /** Takes the task off the storage's active uploads whatever way run() ended. */
    public void ensureFinalState() {
        reference.storage.activeUploads.remove(this);
    }

    public class TaskSnapshot extends StorageTask.SnapshotBase {
        final long bytesTransferred;

        TaskSnapshot(long bytesTransferred, Exception error) {
            super(error);
            this.bytesTransferred = bytesTransferred;
        }

        public Uri getUploadSessionUri() {
            return sessionUri;
        }
    }
}
