/*
 * Runs the main menu screen of the audit app. It fills the navigation drawer with the employee and
 * branch, and swaps bottom button bars by a screen id. Push-to-talk key presses start and stop a
 * recording and publish the channel state to Firebase. Media queued offline in preferences is
 * uploaded to Firebase Storage. Firestore subscriptions for audits, ongoing audits, tags and
 * branch config are kept. setupWindow must fill the ids and employee before initViews and
 * setupBranch read them, and setupListeners must create uploadListener before uploadPendingMedia
 * attaches it.
 */
package com.bravofen.audit.activity;

import app.audit.filter.DismissListener;

import app.audit.callbacks.TaskDetailFragment;

import app.util.AppUtils;
import app.util.ConfigManager;
import app.util.DensityUtils;
import app.util.DialogHelper;
import app.util.JsonUtils;
import app.util.AppConfigListener;

import app.callbacks.AuditActionClickListener;
import app.callbacks.BackInvokeCallback;
import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.callbacks.HoldTouchListener;
import app.callbacks.ItemLongClickListener;
import app.callbacks.LogoutClickListener;
import app.callbacks.MenuClickListener;
import app.callbacks.MenuItemListener;
import app.callbacks.MenuSnapshotListener;
import app.callbacks.PttCheckedChangeListener;

import app.audit.archive.TaskDispatcher;

import app.firebase.AppServices;

import app.firebase.listeners.AuditMediaUploader;
import app.firebase.listeners.DownloadUrlListener;
import app.firebase.listeners.FailureLogger;
import app.firebase.listeners.PttRecorder;
import app.firebase.listeners.TaskResultHandler;

import app.audit.firestore.AuditFirestoreWriter;
import app.audit.firestore.PttChannelStore;

import app.menu.MenuFragment;

import app.prefs.FeatureFlags;

import constants.AppConstants;

import app.common.ListUtils;


import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.firestore.AuditQuestionMediaFbDTO;
import com.bravofen.audit.data.req.PttChannelDTO;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.offline.OfflineMedia;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.bravofen.audit.data.res.ptt.PttChannel;
import com.bravofen.audit.databinding.ActivityMenuBinding;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Menu host activity; the listener classes receive this instance with an integer mode and reach
 * back into its public fields and methods.
 */
public class MenuActivity extends BaseActivity<ActivityMenuBinding> {

  public static final String TAG = "MenuActivity";
  /**
   * Intent extra keys are the class name plus a suffix; setupWindow reads a serializable
   * Authorizations and Employee under them.
   */
  public static final String EXTRA_AUTHORIZATIONS = MenuActivity.class.getName().concat("_EXTRA_AUTHORIZATIONS");
  public static final String EXTRA_EMPLOYEE = MenuActivity.class.getName().concat("_EXTRA_EMPLOYEE");
  /**
   * Read from FeatureFlags in setupWindow, so each may be null when the preference is unset;
   * setupBranch and the storage paths depend on them.
   */
  public String branchId;
  public String organizationId;

  public String employeeId;

  public RecyclerView.Adapter<?> incidentAdapter;
  public RecyclerView.Adapter<?> issueAdapter;
  public RecyclerView.Adapter<?> taskAdapter;

  /**
   * Each registration is removed before its subscription is renewed in setupListeners and again in
   * onDestroy, so at most one live subscription per field is kept by this activity.
   */
  public ListenerRegistration auditListener;
  public ListenerRegistration tagListener;
  /** The tags of the organization, as the tag subscription last delivered them. */
  public final ArrayList<com.bravofen.audit.data.res.Tag> tags = new ArrayList<>();
  public ListenerRegistration auditOnGoingListener;
  /**
   * Created in setupListeners; uploadPendingMedia and removeStorageListeners pass it through
   * Preconditions.checkNotNull, which throws if it is still null while upload tasks are active.
   */
  public TaskResultHandler uploadListener;
  public AlertDialog dialog;
  public Employee employee;
  public Authorizations authorizations;

  /**
   * Number of active upload tasks under organization/<organizationId> when uploadPendingMedia last
   * counted them; any value above zero shows the upload icon.
   */
  public int pendingUploads = 0;
  /**
   * Load gate: requestCount grows once per subscription opened and once per resume, loadedCount
   * once per checkLoadComplete call, and the completion task runs when loadedCount catches up.
   */
  public int loadedCount;
  public int requestCount;

  /**
   * Activity result launchers are registered here, while the activity is still being constructed,
   * because AndroidX only accepts registration before the lifecycle reaches STARTED; modes 0 and 1
   * tell MenuItemListener which launcher returned.
   */
  public MenuActivity() {
    super(false);
    organizationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MenuItemListener(this, 0));
    locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MenuItemListener(this, 1));
  }

  // lets the listener classes reach the default back handling
  public static void callSuperBackPressed(MenuActivity activity) {
    activity.superOnBackPressed();
  }

  @Override
  public final void setStatusIcon(int drawableRes) {
    binding.includeTopToolbar.ivConnectionType.setImageResource(drawableRes);
  }

  /**
   * After setupBranch, the first entry is a channel whose id is the branch id, followed by the
   * employee's own channels.
   */
  public final ArrayList<PttChannel> channels = new ArrayList<>();
  /** Filled by the snapshot listeners: tasks holds the audits (mode 0), issues the ongoing audits (mode 2). */
  public final ArrayList tasks = new ArrayList<>();
  public final ArrayList issues = new ArrayList<>();
  public final ArrayList incidents = new ArrayList<>();
  public final ActivityResultLauncher<Intent> organizationPermissionLauncher;

  /**
   * Shared push-to-talk state: the active, recording and timerRunning flags, the countdown timer
   * and the recorder are read and written by the key handlers below.
   */
  public final PttRecorder pttManager = new PttRecorder();
  public final ActivityResultLauncher<Intent> locationPermissionLauncher;


  /**
   * The integer picks the subscription the listener serves, matching the modes named on the tasks
   * list; the same instances are reattached whenever setupListeners renews a subscription.
   */
  public final MenuSnapshotListener auditSnapshotListener = new MenuSnapshotListener(this, 0);
  public final MenuSnapshotListener tagSnapshotListener = new MenuSnapshotListener(this, 1);
  public final MenuSnapshotListener auditOnGoingSnapshotListener = new MenuSnapshotListener(this, 2);

  @Override
  public final void initViews() {
    lottieProgress = binding.progress.flLottie;
    progressTxt = binding.progress.tvProgressTitle;
    progressLL = binding.progress.linProgress;
    loadedCount = 0;
    binding.includeTopToolbar.ivTopBarMenu.setVisibility(View.VISIBLE);
    binding.includeTopToolbar.ibPasswordToPin.setVisibility(View.GONE);
    replaceFragment(new MenuFragment());
    // The drawer header shows first and last name joined by one space; a null part appears as the
    // text "null".
    String employeeNameFull = employee.getFirstName() + " " + employee.getLastName();
    binding.includeNavLeft.headerInclude.tvEmployeeName.setText(employeeNameFull);
    binding.includeNavLeft.headerInclude.tvEmployeeEmailAddress.setText(employee.getEmail());
    binding.includeNavLeft.headerInclude.tvEmployeePhoneNumber.setText(employee.getPhone());
    setupBranch(employee);
    // The profile image is only set when a URI string exists; otherwise the view keeps whatever
    // its layout shows.
    if (employee.getImage() != null)
      binding.includeNavLeft.headerInclude.sdProfile.setImageURI(Uri.parse(employee.getImage()));
  }

  /**
   * Shows the header bar for id 0 or the one bottom button bar that matches id, and hides all
   * others. Ids 6, 11 and 13 match no bar and instead reshape the PTT app bar. Example: id 5 shows
   * only the create-task bar, leaves the app bar at 50 dp with a 5 dp cradle margin, and the
   * microphone button is shown.
   */
  public final void updateBottomBar(int id) {
    binding.includeBarHeader.getRoot().setVisibility(id == 0 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsTasks.getRoot().setVisibility(id == 1 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsIssues.getRoot().setVisibility(id == 2 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsIncident.getRoot().setVisibility(id == 3 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsActivities.getRoot().setVisibility(id == 4 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsCreateTask.getRoot().setVisibility(id == 5 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsUpdateTask.getRoot().setVisibility(id == 10 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsCalendar.getRoot().setVisibility(id == 7 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsArchive.getRoot().setVisibility(id == 8 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsCreateIncident.getRoot().setVisibility(id == 9 ? View.VISIBLE : View.GONE);
    binding.includeBarBottom.inButtonsArchiveDetail.getRoot().setVisibility(id == 12 ? View.VISIBLE : View.GONE);
    // Default app bar geometry is reapplied on every call so that leaving ids 6, 11 or 13 undoes
    // their compact sizing.
    binding.includeBarBottom.inPtt.bottomAppBar.setMinimumHeight(((int) DensityUtils.dpToPx(50.0f, this)));
    binding.includeBarBottom.inPtt.bottomAppBar.setCradleVerticalOffset(0);
    binding.includeBarBottom.inPtt.bottomAppBar.setFabCradleMargin(((int) DensityUtils.dpToPx(5.0f, this)));

    // The false state (app bar visible, microphone shown) is the default; only id 0 switches it to
    // true below.
    setPttButtonVisible(false);

    switch (id) {
      case 0:
        setPttButtonVisible(true);
        break;
      case 6:
      case 11:
      case 13:
        // Compact mode for ids 6, 11 and 13: the bar shrinks to 8 dp and the microphone cradle is
        // lifted by 35 dp.
        binding.includeBarBottom.inPtt.bottomAppBar.setMinimumHeight(((int) DensityUtils.dpToPx(8.0f, this)));
        binding.includeBarBottom.inPtt.bottomAppBar.setCradleVerticalOffset(((int) DensityUtils.dpToPx(35.0f, this)));
        binding.includeBarBottom.inPtt.bottomAppBar.setFabCradleMargin(((int) DensityUtils.dpToPx(5.0f, this)));
        break;
      default:
        break;
    }

  }

  /**
   * Back presses are ignored while the progress overlay is visible. In a TaskDetailFragment whose
   * static notInProgress flag is false, a confirmation dialog with LogoutClickListener mode 0 is
   * shown instead. On the MenuFragment the exit check runs; any other fragment gets the base back
   * behaviour.
   */
  public final void handleBack() {
    if (binding.progress.linProgress.getVisibility() == View.GONE) {
      if (currentFragment().getClass().equals(TaskDetailFragment.class) && !TaskDetailFragment.notInProgress) {
        DialogHelper.showDialog(
            2131231001,
            this,
            new LogoutClickListener(this, 0),
            new DismissListener(7),
            getString(2131820617),
            getString(2131822055), false
        );
      } else if (currentFragment().getClass().equals(MenuFragment.class)) {
        confirmExit();
      } else {
        // Calls the base class implementation directly, so this does not re-enter the override
        // that leads here.
        super.onBackPressed();
      }
    }
  }

  /**
   * Example: setupListeners raises requestCount to 3 and the first onResume to 4 while counting
   * itself as loaded, so the dispatch needs three more calls. Once the counts meet, every later
   * resume adds one to each and dispatches again. The dispatch is posted to the UI thread because
   * callers may run elsewhere.
   */
  public final void checkLoadComplete() {
    loadedCount++;
    if (loadedCount >= requestCount) {
      runOnUiThread(new TaskDispatcher(this, 16));
    }
  }

  /**
   * Exit is refused with a warning while any media ids are still queued offline under
   * OFFLINE_MEDIA_ID; only an absent or empty set leads to the exit confirmation with
   * LogoutClickListener mode 1.
   */
  public final void confirmExit() {
    Set<String> offlineDatas = FeatureFlags.preferences.getStringSet("OFFLINE_MEDIA_ID", null);
    if (offlineDatas == null || offlineDatas.isEmpty()) {
      DialogHelper.showDialogPost(this, 2131230930, getString(2131820726), getString(2131821616), new LogoutClickListener(this, 1), null);
    } else {
      DialogHelper.showWarningDialog(this, 2131821752);
    }
  }


  /**
   * Starts a push-to-talk recording for a PTT key. With PTT disabled in preferences, it only shows
   * a notice, and does so once while that dialog is still showing. With no employee in AppConfig
   * nothing happens. The channel views are disabled here and re-enabled by onPttKeyUp.
   */
  public final void onPttKeyDown(int keyCode) {
    if (AppConfig.instance.employee == null) return;
    if (FeatureFlags.preferences.getBoolean("PTT_ENABLE", true)) {
      binding.includeNavLeft.tvChannelName.setEnabled(false);
      binding.includeNavLeft.tvChannels.setEnabled(false);
      binding.includeNavLeft.tvChannels.setAlpha(0.5f);
      PttRecorder ptt = this.pttManager;
      if (PttRecorder.isBlockedCode(keyCode)) {
        // Held keys repeat key-down events; the active flag lets only the first one through until
        // key-up clears it.
        if (ptt.active) return;
        // Set before the running-recording check, so an early return below still leaves it set
        // until onPttKeyUp resets it.
        ptt.active = true;
        long startDate = System.currentTimeMillis();
        boolean recording = ptt.recording;
        long delta = startDate - ptt.startDate;
        // a recording started less than 32 seconds ago is still running
        if (recording && delta > 0L) {
          int maxSeconds = AppConstants.pttRecordMaxSize;
          if (delta <= 32000) {
            return;
          }
        }
        // timerRunning tells onPttKeyUp that a recording was started and must be uploaded on
        // release.
        ptt.uploading = true;
        ptt.timerRunning = true;
        int maxSeconds = AppConstants.pttRecordMaxSize;
        // The countdown starts from 30 seconds each time.
        ptt.secondsLeft = 30;
        ptt.countDownTimer.start();
        ptt.latestTime = System.currentTimeMillis();
        Map<String, Object> setUpdate = new HashMap<>();
        // setValue replaces the whole startDates node, so after this write it holds only this
        // user's start time.
        setUpdate.put(ptt.userId, ptt.latestTime);
        PttChannelStore dao = AppServices.instance.pttChannelStore;
        FirebaseDatabase.getInstance().getReference().child("pttChannel").child(ptt.channelId).child("startDates").setValue(setUpdate);
        Date now = new Date();
        long timestampInMillis = now.getTime();

        // The channel record is published with recording set and an empty path; the path is only
        // known once the recording is uploaded.
        PttChannelDTO dto = new PttChannelDTO();
        dto.setUserId(ptt.userId);
        dto.setUserName(AppConfig.instance.employee.getFirstName() + " " + AppConfig.instance.employee.getLastName());
        dto.setPath("");
        dto.setRecording(true);
        dto.setDeviceId(FeatureFlags.getString("deviceId"));
        dto.setDeviceSn(AppUtils.getSerialNumber());
        dto.setStartDate(ptt.latestTime);
        dto.setName(ptt.channelName);
        dto.setBranchId(FeatureFlags.getString("branchId"));
        dto.setChannelId(ptt.channelId);
        PttChannelStore.setPttChannel(dto.toMap(), ptt.channelId);

        ptt.audioRecorder.setActive(true);
      }
    } else {
      if (this.dialog == null || !this.dialog.isShowing()) {
        this.dialog = DialogHelper.showOkDialog(this, 2131821871, null);
      }
    }
  }


  /**
   * Ends a push-to-talk press. Cancelling the timer and uploading happen only if a key-down set
   * active, and the upload only if that press actually started a recording. The channel views are
   * re-enabled whenever PTT is enabled, even if no recording ran.
   */
  public final void onPttKeyUp(int keyCode) {
    if (AppConfig.instance.employee == null) return;
    if (FeatureFlags.preferences.getBoolean("PTT_ENABLE", true)) {
      PttRecorder ptt = this.pttManager;
      if (PttRecorder.isBlockedCode(keyCode)) {
        if (ptt.active) {
          ptt.active = false;
          ptt.countDownTimer.cancel();
          if (ptt.timerRunning) {
            ptt.uploadRecording();
          }
        }
      }
      binding.includeNavLeft.tvChannelName.setEnabled(true);
      binding.includeNavLeft.tvChannels.setEnabled(true);
      binding.includeNavLeft.tvChannels.setAlpha(1.0f);
    }
  }


  /**
   * Counts active uploads under the organization folder. With none running, it replays each media
   * entry queued offline: files without a server path are uploaded, and files already uploaded get
   * their media record added. It then re-attaches uploadListener to the tasks counted at the
   * start. Listeners are removed first so a second call does not attach uploadListener twice to
   * the same task.
   */
  public final void uploadPendingMedia() {
    removeStorageListeners();
    StorageReference reference = FirebaseStorage.getInstance().getReference().child("organization").child(organizationId);
    List<UploadTask> activeTasks = reference.getActiveUploadTasks();
    this.pendingUploads = activeTasks.size();
    if (this.pendingUploads > 0) {
      binding.includeTopToolbar.ivUploadStatus.setVisibility(View.VISIBLE);
    } else {
      SharedPreferences prefs = FeatureFlags.preferences;
      Set<String> offlineList = prefs.getStringSet("OFFLINE_MEDIA_ID", null);
      if (offlineList != null && !offlineList.isEmpty()) {
        Set<String> offlineList2 = prefs.getStringSet("OFFLINE_MEDIA_ID", null);
        if (offlineList2 != null && !offlineList2.isEmpty()) {
          for (String item : offlineList2) {
            // Each queued id is also a preference key whose value is the JSON of one
            // OfflineMediaData; the shared photoMetadata built from it is passed to every media
            // item of that entry.
            OfflineMediaData offlineData = (OfflineMediaData) JsonUtils.fromJson(OfflineMediaData.class, FeatureFlags.preferences.getString(item, null));
            AuditQuestionMediaFbDTO photoMetadata = new AuditQuestionMediaFbDTO();
            photoMetadata.setSequence(offlineData.getSequence());
            photoMetadata.setDocumentName(offlineData.getDocumentName());
            photoMetadata.setAuditId(offlineData.getAuditId());
            photoMetadata.setAuditQuestionId(offlineData.getAuditQuestionId());
            photoMetadata.setAttachmentStorage(true);
            photoMetadata.setEmployeeId(offlineData.getEmployeeId());
            photoMetadata.setOrganizationId(offlineData.getOrganizationId());
            for (OfflineMedia offlineMedia : offlineData.getOfflineMedia()) {
              offlineMedia.getDeviceLocalFilePath();
              offlineMedia.getFirestoreServerPath();
              // A null server path means the file never reached storage; the success listener
              // receives the reference and both data objects to continue after the upload.
              if (offlineMedia.getFirestoreServerPath() == null) {
                // not uploaded yet: upload the local file first
                StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(offlineMedia.getFirestoreStorageReferencePath());
                StorageTask firebaseStorage = storageReference.putFile(Uri.fromFile(new File(offlineMedia.getDeviceLocalFilePath())));
                DownloadUrlListener downloadUrlListener = new DownloadUrlListener(storageReference, offlineMedia, offlineData, photoMetadata);

                firebaseStorage.addOnSuccessListener(downloadUrlListener);
                FailureLogger failureLogger = new FailureLogger();

                firebaseStorage.addOnFailureListener(failureLogger);
              } else {
                // The file is already stored, so only the path is saved and the media record
                // added, with the entry's total media count and id.
                AuditMediaUploader.saveServerPath(offlineMedia.getFirestoreServerPath(), offlineMedia, offlineData);

                AuditMediaUploader.addMedia(offlineMedia.getFirestoreServerPath(), offlineMedia.getMediaType(), photoMetadata, offlineData.getTotalMediaCount(), offlineData.getId());

              }
            }

          }
        }
        // Re-enters the method, which removes and re-attaches listeners and counts the active
        // upload tasks again.
        uploadPendingMedia();
      }
    }
    // activeTasks was taken before any uploads started above, so only those earlier tasks get
    // uploadListener here.
    for (UploadTask activeTask : activeTasks) {
      StorageTask reg = activeTask;

      TaskResultHandler listener = this.uploadListener;

      Preconditions.checkNotNull(listener);
      reg.addOnCompleteListener(listener);
    }
  }

  public final void setHeaderTitle(int stringRes) {
    binding.includeTopToolbar.tvHeaderName.setText(getString(stringRes));
  }


  /**
   * true sets the PTT app bar to GONE and hides the microphone button; false shows both. Only id 0
   * in updateBottomBar passes true.
   */
  public final void setPttButtonVisible(boolean visible) {
    binding.includeBarBottom.inPtt.bottomAppBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    if (visible) {
      binding.includeBarBottom.inPtt.fabMicrophone.hide();
    } else {
      binding.includeBarBottom.inPtt.fabMicrophone.show();
    }
  }


  /**
   * Must use the same organization reference as uploadPendingMedia so it finds the same tasks;
   * onStop calls it so no completion callback reaches a stopped activity.
   */
  public final void removeStorageListeners() {
    StorageReference reference = FirebaseStorage.getInstance().getReference().child("organization").child(organizationId);
    List<UploadTask> activeTasks = reference.getActiveUploadTasks();
    for (UploadTask activeTask : activeTasks) {
      StorageTask reg = activeTask;
      TaskResultHandler listener = this.uploadListener;
      Preconditions.checkNotNull(listener);
      reg.removeOnCompleteListener(listener);
    }
  }


  /**
   * With branches, the matching branch name is written to the drawer and header, PTT is set up
   * again, and the channel list is rebuilt with the branch channel first. When branchId is null or
   * unmatched, the names keep their previous text. Without branches, both names get a fallback
   * string and the channel list stays as it was.
   */
  public final void setupBranch(Employee employee) {
    if (ListUtils.isNotEmpty(employee.getBranches())) {
      for (Branch branch : employee.getBranches()) {
        if (branch.getId().equals(this.branchId)) {
          binding.includeNavLeft.tvBranchName.setText(branch.getName());
          binding.includeBarHeader.tvBranchName.setText(branch.getName());
          break;
        }
      }
      Context context = getApplicationContext();
      this.pttManager.setup(this.organizationId, this.branchId, this.employeeId, context);
      PttChannel partnerChannel = new PttChannel();
      partnerChannel.setId(this.branchId);
      partnerChannel.setName(getString(2131821524));
      // Cleared before refilling so repeated calls do not duplicate the branch channel or the
      // employee's channels.
      this.channels.clear();
      this.channels.add(partnerChannel);

      if (ListUtils.isNotEmpty(employee.getChannels())) {
        this.channels.addAll(employee.getChannels());
      }
    } else {
      binding.includeNavLeft.tvBranchName.setText(getString(2131821925));
      binding.includeBarHeader.tvBranchName.setText(getString(2131821925));
    }
  }

  @Override
  public final void onBackPressed() {
    this.handleBack();
  }

  /**
   * Stops PTT listening and the countdown, then drops the three Firestore subscriptions.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();

    overridePendingTransition(0, 0);
    this.pttManager.stopListening();
    this.pttManager.countDownTimer.cancel();
    // The static callback is cleared only if it still belongs to this activity, so a newer
    // MenuActivity that registered its own listener keeps it.
    if (PttRecorder.menuCallback instanceof ChannelStatusListener
        && ((ChannelStatusListener) PttRecorder.menuCallback).activity == this) {
      PttRecorder.menuCallback = null;
    }
    ListenerRegistration audit_listener = this.auditListener;
    if (audit_listener != null) {
      audit_listener.remove();
    }
    ListenerRegistration staffStoreAuditListener = this.auditOnGoingListener;
    if (staffStoreAuditListener != null) {
      staffStoreAuditListener.remove();
    }
    ListenerRegistration tagListener = this.tagListener;
    if (tagListener != null) {
      tagListener.remove();
    }
  }


  @Override
  public final boolean onKeyDown(int pressedKey, KeyEvent event) {
    int scanCode = event.getScanCode();
    if (PttRecorder.isBlockedCode(pressedKey)) {
      onPttKeyDown(pressedKey);
    }
    return super.onKeyDown(pressedKey, event);
  }

  @Override
  public final boolean onKeyUp(int i, KeyEvent event) {
    if (PttRecorder.isBlockedCode(i)) {
      onPttKeyUp(i);
    }
    return super.onKeyUp(i, event);
  }

  /**
   * Adds one request and immediately reports one load, so after the first resume the gate reopens
   * on every resume; it then retries pending media uploads.
   */
  @Override
  public final void onResume() {
    super.onResume();

    requestCount++;

    checkLoadComplete();

    uploadPendingMedia();
  }

  @Override
  public final void onStart() {
    super.onStart();

    overridePendingTransition(0, 0);

    // ConfigManager.instance is created lazily, so onStart and onStop can run in either order
    // without a null singleton.
    if (ConfigManager.instance == null) {
      ConfigManager.instance = new ConfigManager();
    }
    ConfigManager configManager = ConfigManager.instance;
    ListenerRegistration firestore = configManager.firestore;
    if (firestore != null) {
      firestore.remove();
    }
    String organizationId = FeatureFlags.getString("organizationId");
    if (organizationId != null) {
      String customerId = FeatureFlags.getString("customerId");
      if (customerId != null) {
        String branchId = FeatureFlags.getString("branchId");
        if (branchId != null) {
          ListUtils queue = AppServices.instance.queue;

          AppConfigListener configListener = configManager.listener;

          configManager.firestore = AppServices.accountDocument().collection("organization").document(organizationId).collection("customer").document(customerId).collection("branch").document(branchId).collection("configAudit")
              .addSnapshotListener(configListener);
        }
      }
    }
  }


  @Override
  public final void onStop() {
    super.onStop();

    removeStorageListeners();
    if (ConfigManager.instance == null) {
      ConfigManager.instance = new ConfigManager();
    }
    ConfigManager configManager = ConfigManager.instance;
    ListenerRegistration firestore = configManager.firestore;
    if (firestore != null) {
      firestore.remove();
      configManager.firestore = null;
    }
  }

  @Override
  public final void setupWindow() {

    this.authorizations = (Authorizations) getIntent().getSerializableExtra(EXTRA_AUTHORIZATIONS);
    Objects.toString(this.authorizations);

    this.employee = (Employee) getIntent().getSerializableExtra(EXTRA_EMPLOYEE);

    this.organizationId = FeatureFlags.getString("organizationId");
    this.branchId = FeatureFlags.getString("branchId");
    this.employeeId = FeatureFlags.getString("employeeId");

    Context context = getApplicationContext();
    this.pttManager.setup(this.organizationId, this.branchId, this.employeeId, context);

  }

  @Override
  public final void setupListeners() {

    // On API 33 and above, back gestures are delivered through OnBackInvokedDispatcher, so a
    // callback is registered there as well.
    if (Build.VERSION.SDK_INT >= 33) {
      getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackInvokeCallback(this, 0));
    }

    binding.includeBarBottom.inPtt.bottomAppBar.setOnMenuItemClickListener(new MenuItemListener(this, 2));
    binding.includeNavLeft.linChooseBranch.setOnClickListener(new MenuClickListener(this, 1));
    binding.includeBarHeader.linChooseBranch.setOnClickListener(new MenuClickListener(this, 2));
    this.uploadListener = new TaskResultHandler(this, 2);
    MenuActivity.ChannelStatusListener channelListener = new MenuActivity.ChannelStatusListener(this);
    PttRecorder ptt = this.pttManager;

    PttRecorder.menuCallback = channelListener;

    ptt.startListening();
    this.binding.includeTopToolbar.ivDataSync.setVisibility(View.VISIBLE);

    ListenerRegistration auditListener = this.auditListener;
    if (auditListener != null) {
      auditListener.remove();
    }

    requestCount++;

    AuditFirestoreWriter dao = AppServices.instance.reporter;

    // Audits of the organization, delivered to the mode 0 listener.
    this.auditListener = CallbackDispatcher.getDocumentQuery("organizationId", AppServices.auditDocument().collection("organization"), "audit").addSnapshotListener(this.auditSnapshotListener);


    ListenerRegistration staffStoreAuditListener = this.auditOnGoingListener;
    if (staffStoreAuditListener != null) {
      staffStoreAuditListener.remove();
    }
    requestCount++;

    // Ongoing audits are two levels deep: the organization's employeeAuditOnGoing collection, then
    // the auditOnGoing documents of this employee, delivered to the mode 2 listener.
    CollectionReference activeTaskOnGoing = CallbackDispatcher.getDocumentQuery("organizationId", AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing");

    this.auditOnGoingListener = CallbackDispatcher.getDocumentQuery("employeeId", activeTaskOnGoing, "auditOnGoing").addSnapshotListener(this.auditOnGoingSnapshotListener);

    ListenerRegistration tagListener = this.tagListener;
    if (tagListener != null) {
      tagListener.remove();
    }
    requestCount++;
    Query tagTask = CallbackDispatcher.getDocumentQuery("organizationId", AppServices.accountDocument().collection("organization"), "tag");

    // Tags are only subscribed where validationCode differs from the given string; results go to
    // the mode 1 listener.
    FieldPath fieldPath = FieldPath.of("validationCode");
    Filter filterNotEqual = Filter.notEqualTo(fieldPath, "0, 0");
    this.tagListener = tagTask.where(filterNotEqual).addSnapshotListener(this.tagSnapshotListener);


    binding.includeNavLeft.tvNfcScan.setOnClickListener(new MenuClickListener(this, 4));
    binding.includeNavLeft.tvBeaconScan.setOnClickListener(new MenuClickListener(this, 11));
    binding.includeNavLeft.swPttEnableOnScreen.setChecked(FeatureFlags.preferences.getBoolean("PTT_ENABLE", true));
    binding.includeNavLeft.swPttEnableOnScreen.setOnCheckedChangeListener(new PttCheckedChangeListener(this, 0));
    binding.includeNavLeft.linChannelName.setOnClickListener(new MenuClickListener(this, 12));
    binding.includeNavLeft.linLastMessage.setOnClickListener(new MenuClickListener(this, 13));
    binding.includeBarBottom.inPtt.fabMicrophone.setOnTouchListener(new HoldTouchListener(this, 0));
    binding.includeNavLeft.tvExitApp.setOnClickListener(new MenuClickListener(this, 14));
    binding.includeNavLeft.swPttEnableOnScreen.setOnCheckedChangeListener(new PttCheckedChangeListener(this, 1));
    binding.includeBarBottom.inButtonsActivities.tvActivitiesAddTask.setOnClickListener(new MenuClickListener(this, 15));
    binding.includeBarBottom.inButtonsActivities.tvActivitiesFilterTask.setOnClickListener(new AuditActionClickListener(3));
    binding.includeBarBottom.inButtonsCreateTask.tvSaveTask.setOnClickListener(new MenuClickListener(this, 5));
    binding.includeBarBottom.inButtonsIncident.tvAddIncident.setOnClickListener(new MenuClickListener(this, 6));
    binding.includeBarBottom.inButtonsIncident.tvFilterIncident.setOnClickListener(new AuditActionClickListener(0));
    binding.includeBarBottom.inButtonsCreateIncident.tvSaveTask.setOnClickListener(new MenuClickListener(this, 7));
    binding.includeTopToolbar.ivTopBarMenu.setOnClickListener(new MenuClickListener(this, 8));
    binding.includeBarBottom.inButtonsTasks.tvComment.setOnClickListener(new MenuClickListener(this, 9));
    binding.includeBarBottom.inButtonsTasks.tvChangeState.setOnClickListener(new AuditActionClickListener(1));
    binding.includeBarBottom.inButtonsArchive.tvArchiveFilterTask.setOnClickListener(new AuditActionClickListener(2));
    binding.includeBarBottom.inButtonsArchiveDetail.tvComment.setOnClickListener(new MenuClickListener(this, 10));
    binding.includeTopToolbar.ivConnectionType.setOnLongClickListener(new ItemLongClickListener(this, 0));

  }

  /**
   * Private bridge for callSuperBackPressed; super here is the base class, so handleBack is
   * bypassed.
   */
  private void superOnBackPressed() {
    super.onBackPressed();
  }


  /**
   * Connects PttRecorder to one menu screen: it is stored in the static PttRecorder.menuCallback
   * and keeps its activity so onDestroy can tell whether the callback still belongs to it.
   */
  public static final class ChannelStatusListener {
    public final MenuActivity activity;

    public ChannelStatusListener(MenuActivity activity) {
      this.activity = activity;
    }

    /**
     * Shows who is talking on the channel. startTime is formatted as day/month/year -
     * hours:minutes:seconds in the device's default time zone, or as empty text when null. The
     * microphone is dimmed to alpha 100 while someone talks and restored to 255 otherwise. talking
     * is unboxed, so it must not be null.
     */
    public final void showTalkingUser(String name, Boolean talking, Long startTime) {
      MenuActivity host = this.activity;
      host.binding.includeNavLeft.tvUserOnChannelName.setText(name);
      host.binding.includeNavLeft.tvUserOnChannelDate.setText(startTime != null ? new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(new Date(startTime)) : "");
      host.binding.includeBarBottom.inPtt.fabMicrophone.setImageAlpha(talking ? 100 : 255);
    }
  }
}
