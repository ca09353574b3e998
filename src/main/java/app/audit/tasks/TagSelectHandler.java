/*
 * Runs a tag search when a tag is picked from a list dialog. The picked position indexes tags, so
 * the list must hold the same strings in the dialog's item order. Type 0 searches as a Beacon tag,
 * and any other type searches as a Wifi tag.
 */
package app.audit.tasks;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import com.bravofen.audit.data.enums.TagType;

import java.util.ArrayList;

public final class TagSelectHandler implements MaterialDialog.ListCallback {

    public final int type;
    public final MyTasksTabFragment owner;
    public final ArrayList tags;

    public TagSelectHandler(MyTasksTabFragment owner, ArrayList tags, int type) {
        this.type = type;
        this.owner = owner;
        this.tags = tags;
    }

    @Override
    public final void onSelection(MaterialDialog dialog, View itemView, int dialogId, CharSequence text) {
        switch (type) {
            case 0: {
                MyTasksTabFragment self = owner;
                ArrayList tags = this.tags;
                self.searchTag((String)tags.get(dialogId), TagType.Beacon);
                break;
            }
            default: {
                MyTasksTabFragment self = owner;
                ArrayList tags = this.tags;
                self.searchTag((String)tags.get(dialogId), TagType.Wifi);
                break;
            }
        }
    }
}
