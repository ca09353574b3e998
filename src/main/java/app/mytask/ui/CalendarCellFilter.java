package app.mytask.ui;

import android.net.Uri;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audit.handlers.ChatListFragment;
import app.calendar2.CalendarDayClickListener;
import app.audit.tasks.MyTaskFragment;
import app.screen.FallbackCameraListener;
import app.stream.IterableStream;

import com.bravofen.audit.activity.chat.ChatNewActivity;
import com.bravofen.audit.utils.custom.listview.CommentEndlessListView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.otaliastudios.cameraview.FileCallback;

import java.io.File;

/**
 * Shared callback; {@code kind} selects the body that runs and {@code value} is the object it
 * works on.
 * <ul>
 * <li>0, 2, 5, 24: pull-to-refresh of the archive list, chat list, my-task list and chat groups.</li>
 * <li>3: a fallback camera picture written to its file goes on to the incident attachments.</li>
 * <li>4, 6: only hold the create-incident tab / my-task questions fragment for later use.</li>
 * <li>7: load-more of the comment list.</li>
 * <li>12: after a storage upload, asks the uploaded file's download URL.</li>
 * <li>15: keeps the days of a picked calendar range that are not disabled.</li>
 * </ul>
 */
public final class CalendarCellFilter implements SwipeRefreshLayout.OnRefreshListener,
        CommentEndlessListView.OnLoadMoreListener, FileCallback, Continuation,
        IterableStream.Predicate {

    public final int kind;

    public final Object value;

    public CalendarCellFilter(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 0:
                ((ArchiveTaskFragment) value).refreshList();
                return;
            case 2:
                ((ChatListFragment) value).loadChatSessions();
                return;
            case 5:
                ((MyTaskFragment) value).refreshList();
                return;
            case 24:
                ((ChatNewActivity) value).fetchChatGroups();
                return;
            default:
                throw new IllegalStateException("not a refresh listener: kind " + kind);
        }
    }

    /**
     * The comments of a task come whole from one request, so there is no further page to load.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onFileReady(File file) {
        // A null file means the write failed; handleImage warns the user then.
        ((FallbackCameraListener) value).fragment.handleImage(file);
    }

    @Override
    public Task<Uri> then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return ((StorageReference) value).getDownloadUrl();
    }

    @Override
    public boolean matches(Object day) {
        return !((CalendarDayClickListener) value).state.disabledDays.contains(day);
    }
}
