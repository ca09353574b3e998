/*
 * Handles clicks on attachment rows by opening the attachment at the clicked position, either in
 * another app or in an in-app preview dialog. The row's tag is an index into the adapter's
 * attachments array, and the media type picks the route. A server path alone is opened as a plain
 * URI. A device file is shared through FileProvider with read permission. Previews go through
 * DialogHelper on the host activity. Nonzero action codes take the opening branch, and every
 * branch first asks AppUtils.isClickAllowed().
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;

import java.io.File;

import app.callbacks.BaseActivity;
import app.host.MediaPickerBase;
import app.util.AppUtils;
import app.util.DialogHelper;

import files.FileTypeChecker;
import files.MimeTypes;

public final class AttachmentClickListener2 implements View.OnClickListener {
    /**
     * Supplies both the attachments array and the listener whose host activity starts intents and
     * shows dialogs.
     */
    public final AttachmentAdapter2 presenter;
    /**
     * Chooses the branch in onClick: any value other than 0 takes the branch that opens media.
     */
    public final int action;

    public AttachmentClickListener2(AttachmentAdapter2 presenter, int id) {
        this.action= id;
        this.presenter = presenter;
    }


    public final void onClick(View view) {
        AttachmentAdapter2 presenter = this.presenter;
        switch (action) {
            case 0:
                if (AppUtils.isClickAllowed()) {
                    Object answer = view.getTag();
                    Integer field = (Integer)answer;
                }
                break;
            default:
                // When AppUtils.isClickAllowed() returns false the click is dropped before the tag
                // is read.
                if (AppUtils.isClickAllowed()) {
                    // The view's tag holds the position of the attachment.
                    Object answer = view.getTag();
                    Integer field = (Integer)answer;
                    MediaPickerBase host = presenter.listener;
                    // The tag must be a non-null Integer within the bounds of attachments, or
                    // unboxing or indexing throws.
                    AuditAttachmentsMedia media = presenter.attachments[field];
                    switch (media.getAttachmentMediaType()) {
                        case Video:
                            // Video: with only a server path, that URI goes to ACTION_VIEW
                            // unchanged. With a device path, the device file wins and is served
                            // through FileProvider as video/mp4. With neither path the click does
                            // nothing.
                            if (media.getPathDevice() == null && media.getPathServer() != null) {
                                Uri uri = Uri.parse(media.getPathServer());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                host.activity.startActivity(intent);
                                break;
                            }
                            if (media.getPathDevice() != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The read grant lets the receiving app open the content URI that
                                // FileProvider issues for a private file.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                BaseActivity activity = host.activity;
                                // The authority is the package name followed by a string resource.
                                // getUriForFile throws IllegalArgumentException if no provider
                                // matches it or if the file lies outside the provider's configured
                                // paths.
                                String authority = host.activity.getPackageName() + host.getString(2131821545);
                                String pathDevice = media.getPathDevice();
                                intent.setDataAndType(FileProvider.getUriForFile(activity, authority, new File(pathDevice)), "video/mp4");
                                host.activity.startActivity(intent);
                            }
                            break;
                        case Sound: {
                            Intent intent;
                            if (media.getPathDevice() == null && media.getPathServer() != null) {
                                Uri uri = Uri.parse(media.getPathServer());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                            } else {
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                BaseActivity activity = host.activity;
                                String authority = host.activity.getPackageName() + host.getString(2131821545);
                                String pathDevice = media.getPathDevice();
                                intent.setDataAndType(FileProvider.getUriForFile(activity, authority, new File(pathDevice)), "audio/*");
                            }
                            host.activity.startActivity(intent);
                            break;
                        }
                        case Image: {
                            // Image: without a device file, the server path is shown in the in-app
                            // preview, and nothing happens if that is missing too. A device file
                            // is opened externally with only its content URI set, so no explicit
                            // MIME type is given.
                            if (media.getPathDevice() == null) {
                                if (media.getPathServer() != null) {
                                    DialogHelper.showImagePreview(host.activity, media.getPathServer());
                                }
                                break;
                            }
                            BaseActivity activity = host.activity;
                            String authority = host.activity.getPackageName() + host.getString(2131821545);
                            String pathDevice = media.getPathDevice();
                            Uri uri = FileProvider.getUriForFile(activity, authority, new File(pathDevice));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            host.activity.startActivity(intent);
                            break;
                        }
                        case Other: {
                            // Other: FileTypeChecker.isViewable, applied to the server path,
                            // decides between treating the file like an image (preview or
                            // FileProvider) and handing a raw path to an external viewer.
                            if (FileTypeChecker.isViewable(media.getPathServer())) {
                                String pathServer = media.getPathServer();
                                new File(pathServer).toString();
                                if (media.getPathDevice() == null) {
                                    DialogHelper.showImagePreview(host.activity, media.getPathServer());
                                    break;
                                }
                                BaseActivity activity = host.activity;
                                String authority = host.activity.getPackageName() + host.getString(2131821545);
                                String pathDevice = media.getPathDevice();
                                Uri uri = FileProvider.getUriForFile(activity, authority, new File(pathDevice));
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                host.activity.startActivity(intent);
                                break;
                            }
                            // The server path is preferred here; the device path is used only when
                            // no server path exists.
                            String path;
                            if (media.getPathServer() == null) {
                                path = media.getPathDevice();
                            } else {
                                path = media.getPathServer();
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The MIME type is derived from the chosen path text, and the same
                            // text is parsed straight into the URI without going through
                            // FileProvider.
                            String mimeType = MimeTypes.getMimeType(path);
                            intent.setDataAndType(Uri.parse(path), mimeType);
                            // setFlags replaces every existing flag, so NEW_TASK is set first and
                            // the read grant is added after it; swapping the two calls would drop
                            // the grant.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                host.activity.startActivity(intent);
                            } catch (Exception e) {
                                // If starting the typed intent throws, the same URI is retried
                                // without a MIME type. A failure of that retry is swallowed, and
                                // the toast is shown after the retry either way.
                                Uri uri = Uri.parse(path);
                                Intent fallback = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    host.activity.startActivity(fallback);
                                } catch (Exception ignored) {
                                }
                                Toast.makeText(host.activity, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
        }
    }
}
