/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served here). It runs in
 * the app's process and keeps the stored files under the app's files dir (firebase-storage/<path>);
 * a file's download URL is its file:// URI, which the app's readers (content resolver, MediaPlayer,
 * Glide) open as they open any local file.
 */
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final FirebaseApp app;
    final File root;
    final List<UploadTask> activeUploads = new CopyOnWriteArrayList<>();
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        this.root = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(FirebaseApp.getInstance());
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
