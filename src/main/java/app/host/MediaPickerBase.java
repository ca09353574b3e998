/*
 * Lets a fragment get media files from the gallery, its own camera screen or the device camera
 * app, shrinks images and videos on background tasks, uploads the files to the server with one
 * multipart request per file, and checks how many attachment slots are in use. Picked URIs are
 * copied into temp files and then routed by the static mediaType to image compression, to video
 * compression or straight to onFilesReady. Video compression first reads the clip's size to choose
 * a target resolution. Subclasses receive results through onFilesReady and, after each successful
 * upload, onUploaded. Camera capture works by writing the mode, output file and listener into
 * static fields of CameraActivity before it is launched.
 */
package app.host;

import app.util.DialogHelper;
import app.util.TextHelper;

import app.audit.tasks.MultiTaskRunnable;
import app.audit.ui.AuditTask;
import app.camera.CameraListenerAdapter;
import files.FileTypeChecker;
import files.MimeTypes;
import app.tasks.CompressVideoTask;
import app.tasks.ToggleCallbacks;
import app.scanner.CallbackDispatcher;
import constants.AppConstants;
import app.network.AuthInterceptor;
import app.api.AuditApi;
import com.google.gson.Gson;
import va.BuiltInConverters;
import retrofit2.Call;
import va.CallAdapter;
import retrofit2.Callback;
import va.CompletableFutureCallAdapterFactory;
import va.DefaultCallAdapterFactory;
import va.OptionalConverterFactory;
import va.Platform;
import va.RestClient;
import va.ServiceInvocationHandler;
import retrofit2.converter.gson.GsonConverterFactory;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.custom.CameraActivity;
import com.bravofen.audit.data.enums.AttachmentMediaType;
import com.bravofen.audit.data.enums.StorageType;
import com.bravofen.audit.data.res.AttachmentStorage;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.bravofen.audit.config.ServerUrls;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public abstract class MediaPickerBase<T extends ViewBinding> extends BaseBindingFragment<T> {

    /**
     * Static, so one value is shared by every instance; handleSelectedUris reads it to choose the
     * compression path, and any value other than Image or Video sends the files straight to
     * onFilesReady.
     */
    public static AttachmentMediaType mediaType;
    /**
     * Set by checkMediaLimit to the count of filled entries that came before the last empty entry;
     * left unchanged when no entry is empty.
     */
    public int missingIndex;

    /**
     * Called here with the copied picks for media types other than Image and Video, or with a
     * video small enough to need no scaling.
     */
    public abstract void onFilesReady(List<File> files);

    /**
     * Called once for each upload the server answers with status 201 and a non-null body.
     */
    public abstract void onUploaded(File uploadedFile, AttachmentStorage attachment);

    /**
     * Empty by default; subclasses may override it.
     */
    public void onMediaUpdated(Integer adapterPosition, AuditAttachmentsMedia[] mediaList) {

    }

    public final void pickFromGallery(String mimeType, boolean multiSelect) {
        // allows you to pick something, indicates that component can be opened with ACTION_GET_CONTENT.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);

        // If mimeType is Allow All,
        // set "extra" for pick
        if (mimeType.equals("*/*")) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, FileTypeChecker.mimeTypes);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
        }

        // The chooser lets the user pick which app supplies the content, and the result comes back
        // under request code 9000.
        startActivityForResult(Intent.createChooser(intent, getHostContext().getString(R.string.select_from_gallery)),
                9000);
    }

    /**
     * Resim çekmek için kamerayı açar
     */
    public final void captureImage() {
        // The target file is created before the camera opens so that the listener below can write
        // into it.
        File photoFile = MimeTypes.createImageFile();

        // These settings are static fields, so they must be set before the activity is launched,
        // and a later capture replaces all of them, listener included.
        CameraActivity.captureMode = Mode.PICTURE;
        CameraActivity.outputFile = photoFile;
        CameraActivity.resultListener = new CompressCallback(MediaPickerBase.this) {
            @Override
            public final void onPictureTaken(PictureResult result) {
                WeakReference<PictureResult> preference = new WeakReference<>(result);
                PictureResult pictureResult = preference.get();
                if(pictureResult == null) return;

                // The AuditTask receives this listener and the target file, and it serves as the
                // completion callback of writeToFile below.
                AuditTask captureCallback = new AuditTask(16, this, photoFile);
                // writes the picture bytes to the file on a background thread
                CameraUtils.writeToFile(pictureResult.getData(), photoFile, captureCallback);
            }
        };

        Intent intent = new Intent(activity, CameraActivity.class);
        launchActivity(intent);
    }

    /**
     * Video çekmek için kamerayı açar
     */
    public final void captureVideo() {
        // Both capture paths record into this temp .mp4 file.
        final File file = MimeTypes.createTempFile(".mp4");

        // With defaultDeviceCamera false the app's own camera screen records; otherwise the system
        // video capture app is used.
        if(!AppConstants.defaultDeviceCamera) {
            CameraActivity.captureMode = Mode.VIDEO;
            CameraActivity.outputFile = file;
            CameraActivity.resultListener = new CameraListenerAdapter() {
                @Override
                public final void onVideoTaken(VideoResult result) {
                    WeakReference<VideoResult> preference = new WeakReference<>(result);
                    VideoResult videoResult = preference.get();
                    if(videoResult == null) return;

                    // The in-app recording goes through compressVideo, which decides whether
                    // scaling is needed.
                    compressVideo(file);
                }
            };

            Intent intent = new Intent(activity, CameraActivity.class);
            launchActivity(intent);
        }

        else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Quality 1 asks for high quality, and the duration is capped at
            // AppConstants.videoMaxTimeSeconds.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, AppConstants.videoMaxTimeSeconds);

            // The capture app writes through a content URI from FileProvider whose authority is
            // the package name followed by the provider_name string; if no declared provider
            // matches it, getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + getStringRes(R.string.provider_name), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            // The recorded file comes back under request code 9002.
            startActivityForResult(intent, 9002);
        }
    }

    /**
     * URI'ları dosyaya çevirir
     */
    public final void handleSelectedUris(ArrayList parcelableArrayListExtra) {
        // Any failure, including a ClassCastException from a non-Uri element or an empty list
        // reaching files.get(0), ends in the select_failed warning.
        try {
            ArrayList<File> files = new ArrayList<>();

            for (Uri uri : (ArrayList<Uri>) parcelableArrayListExtra) {
                ContentResolver cr = activity.getContentResolver();
                String mimeType = cr.getType(uri);

                // The extension comes from the resolver's MIME type, so for example image/jpeg
                // gives jpg and the temp copy keeps a matching suffix.
                String typeValue = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                File outgoing = MimeTypes.createTempFile(typeValue);

                MimeTypes.copyUriToFile(uri, outgoing);
                files.add(outgoing);
            }

            // For Image or Video only the first copy goes on to compression; other types hand the
            // whole list to onFilesReady.
            if(mediaType == AttachmentMediaType.Image) {
                compressImage(files.get(0));
            }

            else if(mediaType == AttachmentMediaType.Video) {
                compressVideo(files.get(0));
            }

            else {
                onFilesReady(files);
            }
        }

        catch (Exception error){
            error.getMessage();
            DialogHelper.showWarningDialog(activity, R.string.select_failed);
        }
    }

    /**
     * Sıkıştırma işlemi için gerekli callback
     */
    public final void compressImage(File file){
        // A null file shows the select_failed warning instead of starting a task.
        if(file != null){
            activity.showLoading(getStringRes(R.string.compressing_message), "loading_ex.json");

            ToggleCallbacks callbacks = new ToggleCallbacks();

            // enabled and isPng are static, so they configure every ToggleCallbacks run and must
            // be set here before the task starts.
            ToggleCallbacks.enabled = true;

            String absolutePath = file.getAbsolutePath();
            // The check matches ".png" anywhere in the path, so /x/a.png.jpg also counts as PNG.
            ToggleCallbacks.isPng = TextHelper.isNotBlank(absolutePath)
                    && absolutePath.contains(".png");

            callbacks.callback = new CallbackDispatcher(this, 12);
            // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
            // queueing on the serial default executor.
            callbacks.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, file);
        }

        else DialogHelper.showWarningDialog(activity, R.string.select_failed);
    }

    /**
     * Video sıkıştırma işlemi için gerekli sorgu
     * Videonun belirlenen limitten büyük değerlere sahip olduğunda kompres yapar
     */
    public final void compressVideo(final File file) {
        // The retriever is released in finally whether or not reading the metadata succeeds, and
        // errors from release itself are ignored.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        int videoWidth;
        int videoHeight;
        try {
            retriever.setDataSource(file.getAbsolutePath());
            // extractMetadata returns null for an absent key. Width and height are parsed directly,
            // so parseInt then throws, and nothing in this method catches it.
            videoWidth  = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Rotation and bitrate fall back to 0 when the key is absent.
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int videoRotate = rotation != null ? Integer.parseInt(rotation) : 0;
            String bitrateValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            long videoBitrate = bitrateValue != null ? Long.parseLong(bitrateValue) : 0L;
        }

        finally {
            try {
                retriever.release();
            }

            catch (Exception ignored) {
            }
        }

        // The target size starts at 1280x720.
        int width = 1280;
        int height = 720;

        // both sides are checked against the longer edge
        if(videoWidth > 1280 || videoHeight > 1280){
            // For example, a 1920x1080 clip and a 1080x1920 clip both exceed 1280 on one side and
            // are both scaled to 1280x720.
            scaleMedia(file, width, height);
        }

        else {
            // Clips within 1280 on both sides are scaled only after system-camera capture, to
            // 1066x600 (1280/1.2 = 1066.67 and 720/1.2 = 600, truncated by the int cast);
            // otherwise the file is passed on unchanged.
            if(AppConstants.defaultDeviceCamera) {
                width = (int) (width / 1.2F);
                height = (int) (height / 1.2F);

                scaleMedia(file, width, height);
            }

            else onFilesReady(Collections.singletonList(file));
        }
    }

    /**
     * Görsel ve Video sıkıştırma işlemini başlatır.
     * @param file Sıkıştırılacak olan dosya
     * @param width istenen genişlik
     * @param height istenen yükseklik
     */
    public final void scaleMedia(File file, int width, int height) {
        // The bitrate in Mbps is a tenth of videoSizePercentage by integer division, so 35 gives 3
        // and then 3,000,000 bits per second below; values of 10 or less fall back to 2.
        int bitrate = AppConstants.videoSizePercentage > 10 ? AppConstants.videoSizePercentage / 10 : 2;

        String filePath = file.getAbsolutePath(); // pathDevice
        String cachePath = MimeTypes.getCachePath(); // outgoing

        // params holds the source path first and the cache output path second, which is the order
        // the task receives them in.
        String[] params = { filePath, cachePath };

        activity.showDefaultLoading();
        CompressVideoTask compressTask = new CompressVideoTask(width, height, bitrate * 1000000);
        // The AuditTask with code 15 and the original file is the completion callback of the
        // compression task.
        compressTask.callback = new AuditTask(15, this, file);
        compressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * Dosyaları sunucuya yükler.
     */
    public final void uploadFiles(List<File> files, StorageType type, String folderName) {
        // One count per file. Every path that reaches the end of an iteration (onResponse,
        // onFailure or the catch) counts down exactly once. An oversized file ends the whole
        // upload instead: later files are not sent and the loading view is taken down.
        CountDownLatch latch = new CountDownLatch(files.size());

        activity.showDefaultLoading();
        // A one-element array lets the callbacks below write the message; each write replaces the
        // previous one, so only the last error is kept.
        final String[] errorMessage = {""};

        for (File file : files) {
            try {
                String mimeType = MimeTypes.getMimeType(file.getAbsolutePath());

                MediaType mediaType = MediaType.parse(mimeType);
                RequestBody fileBody = RequestBody.create(mediaType, file);
                MultipartBody.Part dataPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

                // Two integer divisions floor the size to whole 1024-based megabytes, so a 25.9 MB
                // file gives 25 and passes, while a 26 MB file gives 26 and is refused.
                long fileSize = (file.length() / 1024) / 1024; // çevirme, Mb cinsinden değer
                if (fileSize > 25) {
                    activity.hideLoading();
                    DialogHelper.showWarningMessage(activity, activity.getString(R.string.error_file_size_limit, 25));
                    return;
                }

                // A new HTTP client is built for each file, with the auth interceptor and a
                // 60-second connect, read and write timeout.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client = new OkHttpClient(builder);

                Platform platform = Platform.current;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList adapterFactories = new ArrayList<>();
                HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://api.example/"));
                List<String> segments = baseUrl.pathSegments();
                if (!"".equals(segments.get(segments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                Gson mapper = new Gson();
                converterFactories.add(GsonConverterFactory.create(mapper));
                Executor executor = platform.callbackExecutor();
                ArrayList callAdapters = new ArrayList<>(adapterFactories);
                DefaultCallAdapterFactory defaultAdapter = new DefaultCallAdapterFactory(executor);
                // java8 is 1 or 0 and serves both as a flag and as the extra list capacity for
                // OptionalConverterFactory.
                int java8 = platform.java8Supported ? 1 : 0;
                // When it is supported, the CompletableFuture adapter comes before the default
                // adapter in the list.
                callAdapters.addAll(java8 != 0
                        ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultAdapter})
                        : Collections.singletonList(defaultAdapter));
                ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + java8);
                // BuiltInConverters comes first, then Gson, then Optional support when it is
                // available.
                converters.add(new BuiltInConverters());
                converters.addAll(converterFactories);
                converters.addAll(java8 != 0 ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
                RestClient restClient = new RestClient(client, baseUrl, Collections.unmodifiableList(converters),
                        Collections.unmodifiableList(callAdapters), executor);

                // the service type and every interface it extends must be non-generic interfaces
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque deque = new ArrayDeque<>(1);
                deque.add(AuditApi.class);
                // Breadth-first walk over AuditApi and every interface it extends; the first one
                // with type parameters throws, and when that one is a super-interface the message
                // names AuditApi too.
                while (!deque.isEmpty()) {
                    Class candidate = (Class) deque.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            message.append(" which is an interface of ");
                            message.append(AuditApi.class.getName());
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(deque, candidate.getInterfaces());
                }
                // Calls on the proxy are handled by ServiceInvocationHandler with the rest client
                // built above.
                AuditApi apiClient = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                        new Class[]{AuditApi.class}, new ServiceInvocationHandler(restClient));

                Callback<ApiResponse<AttachmentStorage>> callback = new Callback<ApiResponse<AttachmentStorage>>() {

                    @Override
                    public void onResponse(Call<ApiResponse<AttachmentStorage>> call,
                                           retrofit2.Response<ApiResponse<AttachmentStorage>> response) {

                        Response raw = response.raw();
                        // Only status 201 counts as success; any other 2xx code falls to the else
                        // branch and records error_upload_status with that code.
                        if (raw.code() == 201 && raw.isSuccessful()) {
                            ApiResponse<AttachmentStorage> body = response.body();
                            if(body != null){
                                AttachmentStorage attachment = body.getData();
                                onUploaded(file, attachment);
                            }

                            else errorMessage[0] = "Body i\u00e7i bo\u015f.";
                        } else {
                            // Status 401 gets the auth error text; every other code is written
                            // into the upload status message.
                            if(raw.code() == 401) {
                                errorMessage[0] = activity.getString(R.string.error_auth);
                            } else {
                                errorMessage[0] = activity.getString(R.string.error_upload_status, raw.code());
                            }
                        }

                        // The latch counts down on every response, so it still reaches zero when a
                        // file fails.
                        latch.countDown();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<AttachmentStorage>> call, Throwable t) {
                        // Only the failure path hides the loading view here.
                        activity.hideLoading();
                        t.getMessage();
                        errorMessage[0] = activity.getString(R.string.error_while_upload, t.getMessage());
                        latch.countDown();
                    }
                };

                // The storage type and the folder name are sent as plain-text parts next to the
                // file part.
                RequestBody resourceBody = RequestBody.create(MediaType.parse("text/plain"), type.toString());
                RequestBody pathBody = RequestBody.create(MediaType.parse("text/plain"), folderName);
                Call<ApiResponse<AttachmentStorage>> serviceProvider =
                        apiClient.uploadStorage(dataPart, resourceBody, pathBody);

                // enqueue returns at once and the callback runs later, so the loop sends all the
                // files without waiting.
                serviceProvider.enqueue(callback);
            }

            catch (Exception e){
                e.getMessage();
                errorMessage[0] = activity.getString(R.string.error_while_upload, e.getMessage());
                // Counting down here keeps the latch balanced when building or sending this file
                // throws.
                latch.countDown();
            }
        }

        // The latch and the shared error slot go to a MultiTaskRunnable on its own thread, so this
        // method returns while that runnable holds them.
        Thread backgroundThread = new Thread(new MultiTaskRunnable(this, latch, errorMessage, 9));
        backgroundThread.start();
    }

    /**
     * Eklenebilecek Medya Limitini kontrol eder
     * Eğer limitin üstündeyse kullanıcıyı uyarır
     */
    public final boolean checkMediaLimit(AuditAttachmentsMedia[] mediaList) {
        // mediaIndex counts the entries that have a server path or a device path.
        int mediaIndex = 0;

        for (int i = 0; i < mediaList.length; i++) {
            AuditAttachmentsMedia attachmentMedia = mediaList[i];

            // An entry with neither path is an empty slot, and missingIndex gets the filled count
            // seen so far; with [filled, empty, filled, empty] it ends at 2.
            if (attachmentMedia.getPathServer() == null && attachmentMedia.getPathDevice() == null)
                missingIndex = mediaIndex;

            else mediaIndex++;
        }

        boolean result = true;

        // More than 10 filled entries shows the attachment-limit warning; otherwise, if every
        // entry is filled (4 of 4, or an empty array), the media-limit warning is shown. Both
        // cases return false, and any free slot with at most 10 filled returns true.
        if (mediaIndex > 10) {
            DialogHelper.showWarningMessage(activity, activity.getString(R.string.error_attachment_limit, 10));
            result = false;
        }

        else if (mediaIndex >= mediaList.length) {
            String mediaLimit = getFormattedString(R.string.error_media_limit, 10);
            DialogHelper.showWarningMessage(activity, mediaLimit);

            result = false;
        }

        return result;
    }

    /** Listener of one picture capture; once the picture is written it is compressed on host. */
    public abstract static class CompressCallback extends CameraListenerAdapter {
        /**
         * The fragment this listener belongs to, given at construction.
         */
        public final MediaPickerBase host;

        protected CompressCallback(MediaPickerBase host) {
            this.host = host;
        }
    }
}
