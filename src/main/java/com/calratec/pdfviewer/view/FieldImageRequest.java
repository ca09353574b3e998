package com.calratec.pdfviewer.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * Gets a picture for a field from another activity (camera or picker) through the hosting
 * activity's result registry, and hands it on as Base64 PNG. Without a hosting ComponentActivity
 * no picture can be asked for and the request reports false.
 */
final class FieldImageRequest {

    interface Receiver {
        void received(String base64Png);
    }

    private FieldImageRequest() {
    }

    /** Takes a photo with the camera app. */
    static boolean takePhoto(Context context, final Receiver receiver) {
        return launch(context, new ActivityResultContracts.TakePicturePreview(), null, new ActivityResultCallback<Bitmap>() {
            @Override
            public void onActivityResult(Bitmap bitmap) {
                if (bitmap != null) {
                    receiver.received(toBase64Png(bitmap));
                }
            }
        });
    }

    /** Lets the user pick an image. */
    static boolean pickImage(final Context context, final Receiver receiver) {
        return launch(context, new ActivityResultContracts.GetContent(), "image/*", new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {
                if (uri == null) {
                    return;
                }
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        receiver.received(toBase64Png(bitmap));
                    }
                } catch (IOException | SecurityException e) {
                    // unreadable choice: the field stays as it was
                }
            }
        });
    }

    private static <I, O> boolean launch(Context context, ActivityResultContract<I, O> contract, I input,
                                         final ActivityResultCallback<O> callback) {
        ComponentActivity activity = activityOf(context);
        if (activity == null) {
            return false;
        }
        // A one-off registration: it is dropped again as soon as its result arrives.
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<I> launcher = activity.getActivityResultRegistry().register(
                "pdfviewer-field-" + UUID.randomUUID(), contract, new ActivityResultCallback<O>() {
                    @Override
                    public void onActivityResult(O result) {
                        holder[0].unregister();
                        callback.onActivityResult(result);
                    }
                });
        holder[0] = launcher;
        launcher.launch(input);
        return true;
    }

    private static ComponentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static String toBase64Png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
