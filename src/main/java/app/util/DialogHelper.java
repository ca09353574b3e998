/*
 * Static helpers that build and show the app's dialogs and snackbars. The message, warning and
 * confirm helpers all funnel into showDialog, which posts a DialogRunnable to the main looper so
 * they can be called from any thread. The two-button path does the same through TwoButtonRunnable.
 * The other builders (OK, list, adapter, search, description, attachment and image preview) work
 * on the calling thread, so they belong on the UI thread. Three of them wrap show() in a catch so
 * that a failed show does not propagate.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.audit.archive.ArchiveActionListener;
import app.audit.createtask.GeneralInfoClickListener;
import app.audit.filter.SearchListRunnable;
import app.media.SoundPlayer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.DialogUtils;
import com.bravofen.audit.R;
import com.bravofen.audit.databinding.DialogAttachmentChoosePlaceBinding;
import com.bravofen.audit.databinding.DialogDescriptionBinding;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.bravofen.audit.databinding.DialogUtilImagePreviewBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;

public final class DialogHelper {
    public static AlertDialog dialog;

    /**
     * Passes the caller's listener in showDialog's first listener slot, leaves the second null,
     * and takes the message from resId under a fixed title and icon.
     */
    public static void showConfirmDialog(Activity activity, int resId, DialogInterface.OnClickListener clickListener) {
        String title = activity.getString(2131821986);
        showDialog(2131230912, activity, clickListener, null, activity.getString(resId), title, false);
    }

    /**
     * Like showWarningDialog, except that the caller picks the icon and no listeners are attached.
     */
    public static void showIconDialog(Activity activity, int iconResId, int textResId) {
        String title = activity.getString(2131822055);
        showDialog(iconResId, activity, null, null, activity.getString(textResId), title, false);
    }

    /**
     * showMessageRes, showMessage and showMessageWithAction share one icon and title. They differ
     * only in whether the text is a resource or a string and whether a listener is passed.
     */
    public static void showMessageRes(Activity activity, int resId) {
        String title = activity.getString(2131821507);
        showDialog(2131231060, activity, null, null, activity.getString(resId), title, false);
    }

    public static void showMessage(Activity activity, String message) {
        showDialog(2131231060, activity, null, null, message, activity.getString(2131821507), false);
    }

    public static void showMessageWithAction(Activity activity, String message, DialogInterface.OnClickListener clickListener) {
        showDialog(2131231060, activity, clickListener, null, message, activity.getString(2131821507), false);
    }

    /**
     * The network callbacks use this for unexpected statuses. It shares the warning icon and title
     * with showWarningDialog but takes text that is already formatted.
     */
    public static void showWarningMessage(Activity activity, String message) {
        showDialog(2131231001, activity, null, null, message, activity.getString(2131822055), false);
    }

    /**
     * For a request the server answered with an unexpected HTTP status: a warning naming the code.
     */
    public static void showResponseError(Activity activity, int code) {
        showWarningMessage(activity, activity.getString(R.string.error_with_code_format, code));
    }

    public static void showWarningDialog(Activity activity, int resId) {
        String title = activity.getString(2131822055);
        showDialog(2131231001, activity, null, null, activity.getString(resId), title, false);
    }

    /**
     * This is the only helper here that passes isQuit as true; the flag is handed on to
     * DialogRunnable.
     */
    public static void showWarningWithAction(Activity activity, int resId, DialogInterface.OnClickListener clickListener) {
        String title = activity.getString(2131822055);
        showDialog(2131231001, activity, clickListener, null, activity.getString(resId), title, true);
    }

    /**
     * Posting through a Handler on the main Looper lets callers on any thread use this. It also
     * defers the dialog until the current main-thread work finishes, so the dialog appears only
     * after the caller returns, even when the call comes from the UI thread.
     */
    public static void showDialog(int iconResId, Activity activity, DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener clickListener2,
                                  CharSequence message, String title, boolean isQuit) {
        DialogRunnable runnable = new DialogRunnable(iconResId, activity, clickListener, clickListener2,
                message, title, isQuit);
        (new Handler(Looper.getMainLooper())).post(runnable);
    }

    /**
     * Resolves both button labels from resources, then delegates to showDialogPost.
     */
    public static void showTwoButtonDialog(Activity activity, int iconRes, int positive, int negative, DialogInterface.OnClickListener posListener,
                                           DialogInterface.OnClickListener negListener) {
        showDialogPost(activity, iconRes, activity.getResources().getString(positive),
                activity.getResources().getString(negative), posListener, negListener);
    }

    /**
     * Queues a TwoButtonRunnable on the main looper, giving the same deferral as showDialog.
     */
    public static void showDialogPost(Activity activity, int iconRes, String positive, String negative,
                                      DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        TwoButtonRunnable runnable = new TwoButtonRunnable(activity, iconRes, positive, negative,
                posListener, negListener);
        (new Handler(Looper.getMainLooper())).post(runnable);
    }

    /**
     * Plays a sound, then builds and shows the dialog at once. Because cancelable is false, the
     * back key and outside taps do not close it, and the OnShowListener recolours the buttons once
     * they exist.
     */
    public static AlertDialog showOkDialog(Activity activity, int msgId, DialogInterface.OnClickListener clickListener) {
        AppUtils.playSound(activity, 2131755010);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886083);
        builder.setIcon(2131689473);
        builder.setTitle(2131822055);
        builder.setMessage(msgId);
        String ok = activity.getResources().getString(android.R.string.ok);
        builder.setPositiveButton(ok, clickListener);
        builder.setCancelable(false);
        AlertDialog okDialog = builder.create();
        okDialog.setOnShowListener(new DialogButtonColorizer(okDialog, activity, 0));

        // A failure in show(), for example when the activity's window is gone, is swallowed, and
        // the dialog is still returned.
        try {
            okDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }

        return okDialog;
    }

    /**
     * Builds a MaterialDialog whose rows are the toString() text of each list element, and passes
     * the callback to itemsCallback.
     */
    public static void showListDialog(Context context, int iconRes, int titleRes,
                                      ArrayList<?> arrayList, MaterialDialog.ListCallback d) {
        SoundPlayer.play(2131755010);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        Context builderContext = builder.getContext();
        builder.title(builderContext.getText(titleRes));
        ArrayList<CharSequence> items = new ArrayList<>();
        // Both branches hand a list to the builder. For example, three elements become three rows,
        // while an empty list still opens the dialog, with no rows.
        if (arrayList.size() > 0) {
            CharSequence[] itemArray = new CharSequence[arrayList.size()];
            int i = 0;
            for (Object item : arrayList) {
                itemArray[i] = item.toString();
                i++;
            }
            Collections.addAll(items, itemArray);
            builder.items(items);
        } else if (arrayList.size() == 0) {
            builder.items(items);
        }

        // With both cancel options off, the back key and outside taps do not dismiss the dialog.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        Resources res = builderContext.getResources();
        // The iconRes drawable is loaded through ResourcesCompat and set as the dialog's icon.
        Drawable divider = ResourcesCompat.getDrawable(res, iconRes, null);
        builder.icon(divider);
        builder.backgroundColor(ContextCompat.getColor(context, 2131099947));
        int color = ContextCompat.getColor(context, android.R.color.black);
        builder.contentColor(color);
        color = ContextCompat.getColor(context, 2131099725);
        builder.positiveColor(DialogUtils.getActionTextStateList(builderContext, color));
        builder.titleColor(ContextCompat.getColor(context, android.R.color.black));
        builder.itemsColor(ContextCompat.getColor(context, android.R.color.black));
        // Choice widgets are red when disabled and black when enabled. The negated state_enabled
        // entry comes first, so it matches any widget that is not enabled.
        builder.choiceWidgetColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{Color.RED, Color.BLACK}));
        builder.itemsCallback(d);
        builder.positiveText(builderContext.getText(2131821803));
        MaterialDialog listDialog = builder.build();
        listDialog.show();
    }

    /**
     * Plays a sound only when isAlert is set, choosing between two sounds by isError. bgColor is a
     * colour resource id resolved here, while textColor must already be a colour value.
     */
    public static void showSnackbar(Activity activity, View view, String message,
                                    int textColor, boolean isError, int bgColor,
                                    boolean isAlert) {
        if (isAlert) {
            AppUtils.playSound(activity, isError ? 2131755016 : 2131755014);
        }

        Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View layout = snack.getView();
        ((TextView) layout.findViewById(2131362550)).setTextColor(textColor);
        layout.setBackgroundColor(ContextCompat.getColor(activity, bgColor));
        snack.show();
    }

    /**
     * The three wrappers fix the colours and the isError flag. All of them pass isAlert as true,
     * so each one plays a sound.
     */
    public static void showSuccessSnackbar(Activity activity, ConstraintLayout constraintLayout, int resId) {
        showSnackbar(activity, constraintLayout, activity.getString(resId),
                ContextCompat.getColor(activity, 2131099724),
                false, 2131099947, true);
    }

    public static void showErrorSnackbar(Activity activity, View view, int resId) {
        showSnackbar(activity, view, activity.getString(resId), Color.WHITE, true,
                2131099906, true);
    }

    public static void showInfoSnackbar(Activity activity, View view, int resId) {
        showSnackbar(activity, view, activity.getString(resId), Color.WHITE, false,
                2131099724, true);
    }

    /**
     * Inflates the description layout and shows the dialog, then wires its views. The exit icon
     * gets an ArchiveActionListener holding the dialog and genEvent, DescriptionWatcher follows
     * text edits, and the save button's listener receives the binding, the dialog, the caller's
     * listener and the title.
     */
    public static AlertDialog showDescriptionDialog(Activity activity, String title, String message, View.OnClickListener listener, GeneralInfoClickListener genEvent) {
        String desc = activity.getString(2131821480);
        String save = activity.getString(2131821902);
        DialogDescriptionBinding binding = DialogDescriptionBinding.inflate(activity.getLayoutInflater());
        var builder = new AlertDialog.Builder(activity, 2131886082);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();

        binding.ivExit.setVisibility(View.VISIBLE);
        binding.ivExit.setOnClickListener(new ArchiveActionListener(5, dialog, genEvent));

        binding.ivTitleIcon.setImageResource(2131231083);
        binding.tvTitleName.setText(title);
        binding.tvMessage.setText(message);
        binding.tetDescription.setHint(desc);
        binding.tetDescription.addTextChangedListener(new DescriptionWatcher(activity, binding));
        binding.btnSave.setText(save);
        binding.btnSave.setOnClickListener(new DescriptionSubmitListener(binding, dialog, listener, activity, title));
        dialog.show();
        return dialog;
    }

    public static void showAttachmentChoice(Activity activity, int iconRes,
                                            String title, int openAppRes,
                                            View.OnClickListener clickListener,
                                            View.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886082);
        var binding = DialogAttachmentChoosePlaceBinding.inflate(activity.getLayoutInflater());
        builder.setView(binding.getRoot());

        AlertDialog dialog = builder.create();
        binding.ivTitleIcon.setImageResource(iconRes);
        binding.tvTitleName.setText(title);
        binding.ivOpenApp.setImageResource(openAppRes);

        // The cancel button gets a DismissClickListener. Each image button gets a
        // DialogClickListener that wraps the dialog together with one of the two caller listeners.
        binding.btnCancel.setOnClickListener(new DismissClickListener(dialog, 3));

        binding.ivOpenApp.setOnClickListener(new DialogClickListener(dialog, clickListener, 0));
        binding.ivOpenDocument.setOnClickListener(new DialogClickListener(dialog, onClickListener, 1));
        dialog.show();
    }

    /**
     * Unlike the other builders, this one does not show the dialog; the caller must call show() on
     * the dialog it returns.
     */
    public static <T> AlertDialog showSearchDialog(int iconResId, DialogSearchDataBinding binding,
                                                   ArrayAdapter<T> adapter, int titleResId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext(), 2131886083);
        builder.setIcon(iconResId);
        builder.setTitle(titleResId);

        builder.setView(binding.getRoot());
        // The list and the empty-list text are toggled from the adapter's count at this moment.
        // For example, 0 items shows tvEmptyList and hides lvSearchList, and later changes to the
        // adapter are not reflected here.
        binding.lvSearchList.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        binding.tvEmptyList.setVisibility(adapter.getCount() <= 0 ? View.VISIBLE : View.GONE);

        AlertDialog dialog1 = builder.create();
        dialog1.setOnShowListener(new DialogShowListener());
        // View.post queues SearchListRunnable on the UI thread to run after the current setup has
        // finished.
        binding.lvSearchList.post(new SearchListRunnable(binding, adapter, 3));
        return dialog1;
    }

    /**
     * Rows come from the adapter and a row click goes to bListener, while the cancel button goes
     * to bListener2. Because cancelable is false, the back key and outside taps do not close the
     * dialog.
     */
    public static <T> void showAdapterDialog(Activity activity, int iconRes, int titleRes,
                                         ArrayAdapter<T> adapter,
                                         DialogInterface.OnClickListener bListener,
                                         DialogInterface.OnClickListener bListener2) {
        AppUtils.playSound(activity, 2131755010);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886082);
        builder.setIcon(iconRes);
        builder.setTitle(titleRes);
        builder.setNegativeButton(android.R.string.cancel, bListener2);
        builder.setAdapter(adapter, bListener);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogButtonColorizer(dialog, activity, 1));

        try {
            dialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void showImagePreview(Activity activity, String uri) {
        DialogUtilImagePreviewBinding binding = DialogUtilImagePreviewBinding.inflate(activity.getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886083);
        builder.setCancelable(true);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();

        // The flag starts as true and is held in a one-element array, so that
        // ArchiveActionListener can share and change it.
        final boolean[] isOpen = {true};
        binding.ivImage.setOnClickListener(new ArchiveActionListener(6, isOpen, binding));
        binding.ivExit.setOnClickListener(new DismissClickListener(dialog, 2));

        // The uri goes to ImagePreviewShowListener, which is called when the dialog is shown.
        dialog.setOnShowListener(new ImagePreviewShowListener(activity, uri, binding));
        try {
            dialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
