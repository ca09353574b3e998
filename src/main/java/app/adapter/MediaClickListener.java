/*
 * Reacts to taps on media cells. A thumbnail tap (type 0) only runs the click throttle; any other
 * type opens the media item chosen by the view's position tag. Items that exist only on the server
 * are opened from their server URL, while local files are shared as FileProvider content URIs with
 * read permission granted to the receiving app. The authority is the app package name followed by
 * a string resource, and it has to match the provider declared for that name.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.screen.CreateIncidentAttachmentsFragment;
import app.util.AppUtils;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.incident.IncidentMedia;

import java.io.File;

public final class MediaClickListener
        implements View.OnClickListener {
    /**
     * 0 for the thumbnail, any other value for the play button, as set in onCreateViewHolder.
     */
    public final int clickType;
    /**
     * Gives access to the host fragment and to the media array that the position tag indexes.
     */
    public final IncidentMediaAdapter adapter;

    public MediaClickListener(IncidentMediaAdapter adapter, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
    }

    /**
     * @param v clicked view, tagged with the media position
     */
    @Override
    public void onClick(View v) {
        switch (clickType) {
            case 0:
                // Thumbnail clicks only pass through the click throttle
                AppUtils.isClickAllowed();
                return;
            default:
                // The throttle guards against repeated taps opening several viewers at once.
                if (AppUtils.isClickAllowed()) {
                    // The tag holds the adapter position written during onBindViewHolder.
                    int position = (Integer) v.getTag();
                    CreateIncidentAttachmentsFragment host = adapter.host;
                    IncidentMedia media = adapter.media[position];
                    switch (media.getIncidentContentType()) {
                        case Video:
                            // The server URL is used only when there is no local copy; the local
                            // file takes priority.
                            if (media.getPathDevice() == null && media.getPathServer() != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(media.getPathServer()));
                                host.activity.startActivity(intent);
                                break;
                            }
                            if (media.getPathDevice() != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Without the read grant, the external player could not open the
                                // content URI.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                String authority = host.activity.getPackageName() + host.getString(R.string.file_provider_authority);
                                // The MIME type is fixed to video/mp4 whatever the file's real
                                // format.
                                intent.setDataAndType(FileProvider.getUriForFile(host.activity, authority, new File(media.getPathDevice())), "video/mp4");
                                host.activity.startActivity(intent);
                            }
                            // With neither path set, nothing is launched.
                            break;
                        case Sound: {
                            Intent intent;
                            // Server URL when there is no local copy; every other case builds a
                            // content URI from the device path.
                            if (media.getPathDevice() == null && media.getPathServer() != null) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(media.getPathServer()));
                            } else {
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                String authority = host.activity.getPackageName() + host.getString(R.string.file_provider_authority);
                                intent.setDataAndType(FileProvider.getUriForFile(host.activity, authority, new File(media.getPathDevice())), "audio/*");
                            }
                            host.activity.startActivity(intent);
                            break;
                        }
                        case Image: {
                            // An image with no local file is shown in an in-app preview dialog
                            // from its server path, and nothing happens if that path is missing
                            // too.
                            if (media.getPathDevice() == null) {
                                if (media.getPathServer() != null) {
                                    DialogHelper.showImagePreview(host.activity, media.getPathServer());
                                }
                                break;
                            }
                            String authority = host.activity.getPackageName() + host.getString(R.string.file_provider_authority);
                            Uri uri = FileProvider.getUriForFile(host.activity, authority, new File(media.getPathDevice()));
                            // A local image is passed to an external viewer as a bare URI with no
                            // explicit MIME type.
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            host.activity.startActivity(intent);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
        }
    }
}
