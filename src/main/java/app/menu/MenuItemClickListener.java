/*
 * Routes a click on one menu tile to its screen after a read-permission check. Each listener is
 * bound to a fixed tile index and to the owning MenuFragment. onClick switches on that index, and
 * every branch first asks AppUtils.isClickAllowed and does nothing if it refuses. A permitted tile
 * either replaces the current fragment with a back stack entry or, for the calendar, starts a new
 * activity. A refused tile shows the same not-authorized warning dialog.
 */
package app.menu;

import app.incident.IncidentListFragment;
import app.audit.tabs.ActivitiesTabFragment;
import app.audit.handlers.ChatListFragment;
import app.mytask.ui.ArchiveFragment;
import app.callbacks.BaseActivity;
import app.util.AppUtils;
import app.util.DialogHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.data.res.Authorizations;

public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * Tile index set by MenuFragment.setUpListeners; any value other than 0 to 4 takes the default
     * branch.
     */
    public final int position;
    public final MenuFragment fragment;
    public MenuItemClickListener(MenuFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        MenuFragment menu = this.fragment;
        int i = this.position;
        switch (i) {
            case 0:
                if (AppUtils.isClickAllowed()) {
                    // Tile 0 delegates to showAssets, which also treats a null authorizations
                    // object as not authorized.
                    MenuFragment.showAssets(((MenuActivity) menu.activity));
                }
                // Each case returns on its own, so no branch falls through into the next.
                return;
            case 1:
                if (AppUtils.isClickAllowed()) {
                    // Incidents open only when the getRepe() permission is readable.
                    if (Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getRepe())) {
                        menu.activity.replaceFragmentWithBackStack(new IncidentListFragment());
                    } else {
                        DialogHelper.showWarningDialog(menu.activity, R.string.msg_policy_not_authorized);
                    }
                }
                return;
            case 2:
                if (AppUtils.isClickAllowed()) {
                    // Activities open if any one of these five permissions is readable; the
                    // warning shows only when all five lack read access.
                    if (!Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getCrt())
                            && !Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getPot())
                            && !Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getRet())
                            && !Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getCot())
                            && !Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getSct())) {
                        DialogHelper.showWarningDialog(menu.activity, R.string.msg_policy_not_authorized);
                    } else {
                        menu.activity.replaceFragmentWithBackStack(new ActivitiesTabFragment());
                    }
                }
                return;
            case 3:
                if (AppUtils.isClickAllowed()) {
                    if (Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getCal())) {
                        // The calendar starts as a separate activity instead of going through
                        // replaceFragmentWithBackStack.
                        menu.startActivity(new Intent(menu.activity, CalendarActivity.class));
                    } else {
                        DialogHelper.showWarningDialog(menu.activity, R.string.msg_policy_not_authorized);
                    }
                }
                return;
            case 4:
                if (AppUtils.isClickAllowed()) {
                    if (Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getCht())) {
                        BaseActivity<?> activity = menu.activity;
                        ChatListFragment chat = new ChatListFragment();
                        // The chat list gets an empty Bundle, so its arguments are non-null when
                        // it is shown.
                        chat.setArguments(new Bundle());
                        activity.replaceFragmentWithBackStack(chat);
                    } else {
                        DialogHelper.showWarningDialog(menu.activity, R.string.msg_policy_not_authorized);
                    }
                }
                return;
            // Covers index 5, the archive tile, and any other index outside 0 to 4.
            default:
                if (AppUtils.isClickAllowed()) {
                    if (Authorizations.isRead(((MenuActivity) menu.activity).authorizations.getArt())) {
                        menu.activity.replaceFragmentWithBackStack(new ArchiveFragment());
                    } else {
                        DialogHelper.showWarningDialog(menu.activity, R.string.msg_policy_not_authorized);
                    }
                }
                return;
        }
    }
}
