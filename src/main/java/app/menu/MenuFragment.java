/*
 * Sets up the main menu screen: six tiles, a touch listener on btnPtt, and lowercased tile labels.
 * When an auth token exists, it opens the task tabs straight away. A click on a tile goes to
 * MenuItemClickListener, which gets this fragment and the tile index 0 to 5. Tile 0 reuses
 * showAssets. While the fragment is started it listens to one Firestore document, the audit
 * counter under the current organization and employee. onStart registers that listener and onStop
 * removes it, so the two calls must stay paired.
 */
package app.menu;

import app.host.BaseBindingFragment;
import app.audit.tasks.MyTasksTabFragment;
import app.callbacks.HoldTouchListener;
import app.firebase.AppServices;
import app.firebase.listeners.SnapshotListener;
import app.util.DialogHelper;

import app.dispatch.Dispatcher;

import app.prefs.FeatureFlags;


import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.databinding.FragmentMenuBinding;
import com.google.firebase.firestore.ListenerRegistration;

public class MenuFragment extends BaseBindingFragment<FragmentMenuBinding> {
    public static final int INITIAL_TAB = 0;
    /**
     * Set in onStart and removed in onStop, so it is null until the first onStart.
     */
    public ListenerRegistration listenerRegistration;

    @Override
    public final void setUpToolbar() {
        ((MenuActivity) this.activity).updateBottomBar(0);
        ((MenuActivity) this.activity).setHeaderTitle(R.string.title_activity_menu);
        // Each label is overwritten with its own lowercased text in the default locale, so a
        // second run leaves the labels unchanged.
        this.binding.tvMyTasks.setText(this.binding.tvMyTasks.getText().toString().toLowerCase());
        this.binding.tvIssues.setText(this.binding.tvIssues.getText().toString().toLowerCase());
        this.binding.tvActivities.setText(this.binding.tvActivities.getText().toString().toLowerCase());
        this.binding.tvCalendar.setText(this.binding.tvCalendar.getText().toString().toLowerCase());
        this.binding.tvMessages.setText(this.binding.tvMessages.getText().toString().toLowerCase());
        this.binding.tvArchive.setText(this.binding.tvArchive.getText().toString().toLowerCase());
        // With no auth token the menu stays on screen. Otherwise the task tabs open at once, after
        // the same authorization check that showAssets makes.
        if (AppConfig.instance.authToken != null)
            showAssets((MenuActivity) this.activity);
    }

    @Override
    public final void setUpListeners() {
        // The index chosen here selects the branch in MenuItemClickListener.onClick; index 5 lands
        // in its default case, which opens the archive.
        this.binding.flMenu1.setOnClickListener(new MenuItemClickListener(this, 0));
        this.binding.flMenu2.setOnClickListener(new MenuItemClickListener(this, 1));
        this.binding.flMenu3.setOnClickListener(new MenuItemClickListener(this, 2));
        this.binding.flMenu4.setOnClickListener(new MenuItemClickListener(this, 3));
        this.binding.flMenu5.setOnClickListener(new MenuItemClickListener(this, 4));
        this.binding.flMenu6.setOnClickListener(new MenuItemClickListener(this, 5));
        this.binding.btnPtt.setOnTouchListener(new HoldTouchListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dispatcher dispatcher = AppServices.instance.dispatcher;
        // Both ids become segments of the document path, so they must already be stored before the
        // fragment starts.
        String organizationId = FeatureFlags.getString("organizationId");
        String employeeId = FeatureFlags.getString("employeeId");
        SnapshotListener listener = new SnapshotListener(this, 5);
        // The path is account document, organization, employee, counter, audit; the registration
        // is kept so that onStop can detach it.
        this.listenerRegistration = AppServices.accountDocument().collection("organization").document(organizationId).collection("employee").document(employeeId).collection("counter").document("audit").addSnapshotListener(listener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Detaching here stops snapshot callbacks after the fragment stops; the next onStart
        // registers a fresh listener.
        this.listenerRegistration.remove();
    }

    /**
     * Shared by setUpToolbar and the first menu tile, so the task-tab rule lives in one place; a
     * null authorizations object counts as not authorized and shows the warning.
     */
    public static void showAssets(MenuActivity activity) {
        Authorizations authorizations = activity.authorizations;
        if (authorizations != null && Authorizations.isRead(authorizations.getAst())) {
            activity.replaceFragmentWithBackStack(new MyTasksTabFragment());
        } else {
            DialogHelper.showWarningDialog(activity, R.string.msg_policy_not_authorized);
        }
    }
}
