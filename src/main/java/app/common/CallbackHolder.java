/*
 * Gathers many unrelated callbacks in one class: the int kind picks a branch inside the methods
 * that switch on it, and target holds the object the chosen callback reads or changes. Each method
 * casts target to the type it needs. Retrofit chat and task callbacks update screens and show
 * dialogs, window-inset handling sizes an action-mode bar and a status guard, and small methods
 * wrap stores, pools, loggers and tasks. QR decoding runs from decodeMatrix into decodeBitMatrix,
 * which calls correctErrors on a nested holder whose target is the Galois field. A holder whose
 * target has the wrong type fails at the cast or at the first dereference.
 */
package app.common;

import app.work.ActionCallback;

import app.adapter.MixedRowAdapter;

import app.album.AlbumAdapter;

import app.analytics.AnalyticsLogger;

import app.analyticsevents.AnalyticsConnectorReceiver;

import app.appcheck.AppCheckToken;

import app.appcompat.AppCompatDelegateImpl;

import app.auth.AuthSession;

import app.bitmatrix.BitMatrix;
import app.bitmatrix.BitSource;
import app.bitmatrix.CharacterSetECI;
import app.bitmatrix.DecoderResult;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import app.chat.adapter.ChatGroupListAdapter;

import app.audit.handlers.ChatListFragment;

import com.airbnb.lottie.network.FileExtension;

import com.google.android.gms.common.ConnectionResult;

import androidx.core.content.ContextCompat;

import app.coroutines.KotlinContinuation;

import app.crashlytics.CrashController;
import app.crashlytics.CrashReportTask;

import app.datastore.PreferenceStore;
import app.datastore.SingleProcessStore;

import app.encoders.EncoderSettings;
import app.encoders.JsonEncoderContext;

import app.firestore.ResourcePath;

import app.firestoreutil.Assert;

import app.flow.DataFlow;

import functions.BiFunction;

import androidx.core.graphics.Insets;

import retrofit2.Call;
import retrofit2.Callback;

import app.image.codec.Encoder;
import app.image.codec.Options;

import javax.inject.Provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import app.logging.AppLogger;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import app.lottieutils.LottieLog;

import measurement.ConfigStore;
import app.measurement.ConsentSettings;
import app.measurement.ConsentStatus;
import app.measurement.EventRecorder;
import measurement.FirestoreSettingsHolder;
import app.measurement.ResponseHandler;

import app.media.Media;
import app.media.MediaGroup;

import app.mediaprovider.ProviderListener;

import app.picker.MediaPickerFragment;

import pickerdata.MediaConstants;

import app.polynomial.GenericGFPoly;

import app.preferences.UpdateDataBlock;

import app.qrcode.BitMatrixParser;
import app.qrcode.DataBlock;
import app.qrcode.DataMask;
import app.qrcode.DecodedBitStreamParser;
import app.qrcode.ErrorCorrectionLevel;
import app.qrcode.FormatInformation;
import app.qrcode.MirrorMetadata;
import app.qrcode.Mode;
import app.qrcode.Version;

import app.readerexceptions.ChecksumException;
import app.readerexceptions.FormatException;

import app.reedsolomon.GenericGF;
import app.reedsolomon.ReedSolomonException;

import app.reflect.ProgressListener;
import com.google.gson.internal.UnsafeAllocator;

import app.scheduling.LogEventRunnable;

import settings.AppSettings;

import app.audit.callbacks.TaskDetailFragment;

import app.tasks.TaskCompletionState;

import app.util.DialogHelper;
import app.util.JsonUtils;

import app.view.InsetsListener;
import app.view.ViewCompat;
import app.view.WindowInsetsCompat;

import app.widget.ViewUtils;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.chat.ChatActivity;
import com.bravofen.audit.activity.chat.ChatNewActivity;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatGroup;
import com.bravofen.audit.data.res.chat.ChatMessage;
import com.bravofen.audit.data.res.chat.ChatSession;
import com.bravofen.audit.databinding.ActivityChatNewBinding;
import com.bravofen.audit.databinding.ActivityMenuBinding;
import com.bravofen.audit.databinding.FragmentChatLastChatListBinding;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.google.android.gms.common.api.internal.m0_2;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.ServerCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipInputStream;

import okhttp3.Response;

public final class CallbackHolder
		implements Callback, Continuation, ActionCallback, AnalyticsConnectorReceiver, m0_2, SuccessContinuation, PreferenceStore, InsetsListener, ProviderListener, Encoder, Provider, ProgressListener {
	
	/**
	 * Picks the branch in onFailure, onResponse, newInstance and logEventInternal. In the
	 * single-int constructor it also decides which object becomes target.
	 */
	public final int kind;
	/**
	 * Not final, and left null by the (int, boolean) constructor. Every method casts it to its own
	 * expected type, so the constructor used and the method called must agree.
	 */
	public Object target;
	
	/**
	 * The third argument is not stored; only kind and target are kept.
	 */
	public CallbackHolder(int kind, Object target, Object object) {
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * The boolean is not used and target stays null, so whoever builds this form must assign the
	 * public target field before calling a method that reads it.
	 */
	public CallbackHolder(int kind, boolean b) {
		this.kind = kind;
	}
	
	/**
	 * kind is always 8 here. The session is null-checked before it is stored.
	 */
	public CallbackHolder(AuthSession session) {
		kind = 8;
		com.google.android.gms.common.internal.Preconditions.checkNotNull(session);
		target = session;
	}
	
	/**
	 * Takes target before kind, the reverse of the three-argument constructor; ofFirstChar and the
	 * kind-15 setup use this order.
	 */
	public CallbackHolder(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * Builds its own target from kind. Kind 6 gives the empty HashMap that addCollectionPath
	 * fills. Kind 15 gives a nested kind-5 holder, so decodeBitMatrix can call correctErrors on
	 * it. Any other value gives a fresh TaskCompletionState for setException.
	 */
	public CallbackHolder(int kind) {
		this.kind = kind;
		switch (kind) {
			case 6:
				target = new HashMap<>();
				return;
			case 15:
				// The nested holder's target is the QR-code GenericGF, which correctErrors casts
				// and computes with.
				target = new CallbackHolder(GenericGF.QR_CODE_FIELD_256, 5);
				return;
			default:
				target = new TaskCompletionState<>();
				return;
		}
	}
	
	/**
	 * Produces a kind-11 holder whose target is a ConsentStatus. Null, empty and multi-character
	 * input all give UNINITIALIZED. For example "ab" has length 2 and falls back, while a single
	 * character is mapped by ConsentSettings.fromCode.
	 */
	public static CallbackHolder ofFirstChar(String value) {
		
		ConsentStatus origin;
		if (TextUtils.isEmpty(value) || value.length() > 1) {
			origin = ConsentStatus.UNINITIALIZED;
		} else {
			origin = ConsentSettings.fromCode(value.charAt(0));
		}
		
		return new CallbackHolder(origin, 11);
	}
	
	@Override
	public DataFlow getData() {
		// Target must be a SingleProcessStore; its data field is returned as is.
		return ((SingleProcessStore) target).data;
	}
	
	@Override
	public void onStart() {
		// Each start raises the activity's requestCount by one and makes the toolbar's sync icon
		// visible.
		MenuActivity menuActivity = (MenuActivity) target;
		menuActivity.requestCount++;
		((ActivityMenuBinding) menuActivity.binding).includeTopToolbar.ivDataSync.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onFailure(Call call, Throwable t) {
		// Branches on kind like onResponse does. Every branch shows t's message in a warning
		// dialog. The chat-list branches also stop the swipe-refresh spinner and show the
		// empty-list text, so a failed request does not leave the list spinning.
		switch (kind) {
			case 1: {
				AppLogger.error("F3.b", t.getMessage(), t);
				ChatListFragment fragment = (ChatListFragment) target;
				((FragmentChatLastChatListBinding) fragment.binding).swipeRefresh.setRefreshing(false);
				((FragmentChatLastChatListBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
				DialogHelper.showWarningMessage(fragment.activity, t.getMessage());
				break;
			}
			// Kind 4 logs nothing. It only hides the loading indicator through the fragment's
			// activity, which must be a MenuActivity.
			case 4: {
				TaskDetailFragment fragment = (TaskDetailFragment) target;
				((MenuActivity) fragment.activity).hideLoading();
				DialogHelper.showWarningMessage(fragment.activity, t.getMessage());
				break;
			}
			case 18: {
				AppLogger.error(ChatActivity.TAG, t.getMessage(), t);
				ChatActivity activity = (ChatActivity) target;
				activity.hideLoading();
				DialogHelper.showWarningMessage(activity, t.getMessage());
				break;
			}
			// Any kind other than 1, 4 and 18 lands here and treats target as a ChatNewActivity.
			default: {
				AppLogger.error("com.bravofen.audit.activity.chat.ChatNewActivity", t.getMessage(), t);
				ChatNewActivity activity = (ChatNewActivity) target;
				((ActivityChatNewBinding) activity.binding).swipeRefresh.setRefreshing(false);
				((ActivityChatNewBinding) activity.binding).tvEmptyList.setVisibility(View.VISIBLE);
				DialogHelper.showWarningMessage(activity, t.getMessage());
			}
		}
	}
	
	@Override
	public void d(Bundle bundle) {
		((y_2) target).s.lock();
		try {
			((y_2) target).q = ConnectionResult.RESULT_SUCCESS;
			y_2.m((y_2) target);
		} finally {
			((y_2) target).s.unlock();
		}
	}
	
	@Override
	public Object updateData(BiFunction transform, KotlinContinuation continuation) {
		// Wraps the transform in an UpdateDataBlock with a null second argument. It hands that
		// block and the continuation to the store and returns the store's result unchanged.
		UpdateDataBlock block = new UpdateDataBlock(transform, null);
		return ((SingleProcessStore) target).updateData(block, continuation);
	}
	
	@Override
	public boolean encode(Object object, File file, Options options) {
		
		// Copies the whole input stream into the file. Returns true only when every read, write
		// and the close succeed. The input stream itself is left open.
		InputStream stream = (InputStream) object;
		ArrayPool pool = (ArrayPool) target;
		// The 65536-byte buffer is borrowed from the ArrayPool and handed back in finally, so it
		// is returned on failure too.
		byte[] bytes = (byte[]) pool.get(65536, byte[].class);
		boolean success = false;
		OutputStream output = null;
		try {
			output = new FileOutputStream(file);
			int read;
			// read returns -1 at end of stream. Only read bytes are written because the last chunk
			// can be short: a 70000-byte stream gives one chunk of 65536 and one of 4464.
			while ((read = stream.read(bytes)) != -1) {
				output.write(bytes, 0, read);
			}
			// Closing inside try makes a failed flush count as failure. The second close in
			// finally does nothing once the stream is closed.
			output.close();
			
			success = true;
		} catch (IOException e_) {
			if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
				Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e_);
			}
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException ignored) {
				}
			}
			pool.put(bytes);
		}
		
		return success;
	}
	
	@Override
	public void g(ConnectionResult currentState) {
		((y_2) target).s.lock();
		try {
			((y_2) target).q = currentState;
			y_2.m((y_2) target);
		} finally {
			((y_2) target).s.unlock();
		}
	}
	
	@Override
	public Object get() {
		// Target is a MultiCallbackAdapter whose own target is a Context, and the package name of
		// that context is returned. A null name throws NullPointerException rather than being
		// provided.
		String applicationPackageName = ((Context) ((MultiCallbackAdapter) target).target).getPackageName();
		if (applicationPackageName == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return applicationPackageName;
	}
	
	/**
	 * Does nothing unless the fragment is added and has a host. Works on a copy of dirs, so
	 * inserting the combined group does not change the caller's list.
	 */
	@Override
	public void updateItems(List dirs) {
		
		MediaPickerFragment picker = (MediaPickerFragment) target;
		if (picker.isAdded()) {
			
			List<MediaGroup> list = new ArrayList<>(dirs);
			if (picker.mHost != null) {
				Log.i("updateList", String.valueOf(list.size()));
				
				if (!list.isEmpty()) {
					picker.emptyView.setVisibility(View.GONE);
					picker.recyclerView.setVisibility(View.VISIBLE);
					
					// Builds a combined group that holds every media item. Its name string is
					// chosen by selectMode: 3, 1, or anything else.
					MediaGroup result = new MediaGroup();
					
					result.bucketId = "ALL_PHOTOS_BUCKET_ID";
					int selectMode = picker.selectMode;
					if (selectMode == 3) {
						result.name = picker.getString(2131820590);
					} else if (selectMode == 1) {
						result.name = picker.getString(2131820589);
					} else {
						result.name = picker.getString(2131820587);
					}
					// Date and cover come from the first group's first item. If the first group is
					// empty, the combined group gets no cover or date.
					if (list.size() > 0 && list.get(0).medias.size() > 0) {
						result.dateTaken = list.get(0).dateTaken;
						result.coverPath = ((Media) list.get(0).medias.get(0)).getPath();
					}
					
					// Concatenates the items of every group in list order; groups of 3 and 2 items
					// give a combined group of 5.
					for (int i = 0, size = list.size(); i < size; i++) {
						ArrayList groupMedias = list.get(i).medias;
						result.medias.addAll(groupMedias);
					}
					// Inserted at index 0 so the combined group is the first row.
					list.add(0, result);
					AlbumAdapter adapter = picker.adapter;
					// The first call creates and attaches the adapter; later calls replace its
					// items and refresh. If getContext returns null, no adapter is made and the
					// next call tries again.
					if (adapter == null) {
						Context context = picker.getContext();
						if (context != null) {
							
							RequestManager requestManager = picker.mGlideRequestManager;
							
							List list_insert = new ArrayList<>();
							// The camera item appears only in select mode 1 when cameraEnabled is on.
							boolean isEnableCameraItem = picker.selectMode == 1 && MediaConstants.cameraEnabled;
							AlbumAdapter created = picker.adapter = new AlbumAdapter(context, requestManager, list, list_insert, isEnableCameraItem);
							
							RecyclerView recyclerView = picker.recyclerView;
							recyclerView.setAdapter(created);
							
							AlbumAdapter albumAdapter = picker.adapter;
							if (albumAdapter != null) {
								// The fragment becomes the adapter's listener only after the
								// adapter is built and attached.
								albumAdapter.listener = picker;
							}
						}
					} else {
						adapter.items = list;
						adapter.refresh();
					}
				} else {
					// An empty group list hides the recycler and shows the empty view instead.
					picker.emptyView.setVisibility(View.VISIBLE);
					picker.recyclerView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
		WindowInsetsCompat insetsResult = windowInsets;
		// top keeps the incoming value. newTop may be set to 0 below, and the two are compared at
		// the end to decide whether to rebuild the insets.
		int top = windowInsets.getSystemWindowInsetTop();
		AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) target;
		int newTop = windowInsets.getSystemWindowInsetTop();
		boolean showStatusGuard;
		View actionModeView = delegate.mActionModeView;
		// Margins are only handled when an action-mode view exists and its layout params support
		// margins; otherwise the guard is hidden.
		if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.mActionModeView.getLayoutParams();
			boolean marginChanged;
			if (delegate.mActionModeView.isShown()) {
				// The two Rects are allocated once and reused on every later call.
				if (delegate.mTempRect1 == null) {
					delegate.mTempRect1 = new Rect();
					delegate.mTempRect2 = new Rect();
				}
				Rect insets = delegate.mTempRect1;
				Rect localInsets = delegate.mTempRect2;
				insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
						windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
				ViewGroup subDecor = delegate.mSubDecor;
				// computeFitSystemWindows is called through reflection. If the Method is null or
				// the call throws, insets keeps the raw window values.
				Method computeFitSystemWindows = ViewUtils.sComputeFitSystemWindowsMethod;
				if (computeFitSystemWindows != null) {
					try {
						computeFitSystemWindows.invoke(subDecor, insets, localInsets);
					} catch (Exception e) {
						Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
					}
				}
				int newTopMargin = insets.top;
				int newLeftMargin = insets.left;
				int newRightMargin = insets.right;
				WindowInsetsCompat rootInsets = ViewCompat.Api23Impl.getRootWindowInsets(delegate.mSubDecor);
				// The guard's side margins come from the root view's insets, or 0 when the root
				// insets are unavailable.
				int newGuardLeftMargin = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
				int newGuardRightMargin = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
				// The margins are only marked changed when one differs, which avoids a needless
				// setLayoutParams call.
				if (layoutParams.topMargin == newTopMargin && layoutParams.leftMargin == newLeftMargin
						&& layoutParams.rightMargin == newRightMargin) {
					marginChanged = false;
				} else {
					layoutParams.topMargin = newTopMargin;
					layoutParams.leftMargin = newLeftMargin;
					layoutParams.rightMargin = newRightMargin;
					marginChanged = true;
				}
				Context context = delegate.mContext;
				// The guard is created the first time the top margin is positive. It starts GONE,
				// with width -1 to fill the parent and height equal to the top margin. Later calls
				// only resize it when its height or side margins differ.
				if (newTopMargin > 0 && delegate.mStatusGuard == null) {
					delegate.mStatusGuard = new View(context);
					delegate.mStatusGuard.setVisibility(View.GONE);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
					params.leftMargin = newGuardLeftMargin;
					params.rightMargin = newGuardRightMargin;
					delegate.mSubDecor.addView(delegate.mStatusGuard, -1, params);
				} else {
					View existingGuard = delegate.mStatusGuard;
					if (existingGuard != null) {
						ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
						int height = guardParams.height;
						int topMargin = layoutParams.topMargin;
						if (height != topMargin || guardParams.leftMargin != newGuardLeftMargin
								|| guardParams.rightMargin != newGuardRightMargin) {
							guardParams.height = topMargin;
							guardParams.leftMargin = newGuardLeftMargin;
							guardParams.rightMargin = newGuardRightMargin;
							delegate.mStatusGuard.setLayoutParams(guardParams);
						}
					}
				}
				View guard = delegate.mStatusGuard;
				showStatusGuard = guard != null;
				// The background colour is only chosen while the guard is not yet visible, so a
				// guard that is already showing keeps its colour.
				if (showStatusGuard && guard.getVisibility() != View.VISIBLE) {
					View coloredGuard = delegate.mStatusGuard;
					// Light status bar (0x2000) picks the light guard color
					coloredGuard.setBackgroundColor((coloredGuard.getWindowSystemUiVisibility() & 0x2000) != 0
							? ContextCompat.getColor(context, 2131099654) : ContextCompat.getColor(context, 2131099653));
				}
				// Outside overlay mode a shown guard covers the status area, so the content
				// receives a top inset of 0.
				if (!delegate.mOverlayActionMode && showStatusGuard) {
					newTop = 0;
				}
			} else if (layoutParams.topMargin != 0) {
				layoutParams.topMargin = 0;
				showStatusGuard = false;
				marginChanged = true;
			} else {
				showStatusGuard = false;
				marginChanged = false;
			}
			if (marginChanged) {
				delegate.mActionModeView.setLayoutParams(layoutParams);
			}
		} else {
			showStatusGuard = false;
		}
		// The guard's visibility always follows showStatusGuard, even when no margin changed.
		View statusGuard = delegate.mStatusGuard;
		if (statusGuard != null) {
			statusGuard.setVisibility(showStatusGuard ? View.VISIBLE : View.GONE);
		}
		// Rebuilds the insets only when the top changed, with a builder chosen by SDK level.
		// Example: a top of 63 with a shown guard outside overlay mode gives new insets with top 0
		// and the same left, right and bottom.
		if (top != newTop) {
			int left = windowInsets.getSystemWindowInsetLeft();
			int right = windowInsets.getSystemWindowInsetRight();
			int bottom = windowInsets.getSystemWindowInsetBottom();
			int sdkInt = Build.VERSION.SDK_INT;
			WindowInsetsCompat.BuilderImpl builder;
			if (sdkInt >= 30) {
				builder = new WindowInsetsCompat.BuilderImpl30(windowInsets);
			} else if (sdkInt >= 29) {
				builder = new WindowInsetsCompat.BuilderImpl29(windowInsets);
			} else {
				builder = new WindowInsetsCompat.BuilderImpl20(windowInsets);
			}
			builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
			insetsResult = builder.build();
		}
		return ViewCompat.onApplyWindowInsets(view, insetsResult);
	}
	
	@Override
	public void onResponse(Call call, retrofit2.Response response) {
		
		// Same kind mapping as onFailure: 1 is the chat list, 4 is task detail, 18 is the chat
		// screen, and anything else is the new-chat screen.
		switch (kind) {
			case 1: {
				ChatListFragment fragment = (ChatListFragment) target;
				((FragmentChatLastChatListBinding) fragment.binding).swipeRefresh.setRefreshing(false);
				Response raw = response.raw();
				int code = raw.code();
				String message = raw.message();
				// Only status 200 is parsed. Any other code goes to showResponseError and a
				// warning log.
				if (code == 200) {
					try {
						Object body = response.body();
						if (body != null) {
							// Reads data.employee.chatSessions. If any level is missing, Gson
							// returns null and the next call throws. The catch below turns that
							// into a warning dialog.
							JsonArray employeeChatSession = ((JsonElement) body).getAsJsonObject()
									.getAsJsonObject("data")
									.getAsJsonObject("employee")
									.getAsJsonObject()
									.getAsJsonArray("chatSessions");
							
							// A missing or empty array shows the empty-list text and leaves
							// chatSessions unchanged.
							if (employeeChatSession != null && !employeeChatSession.isEmpty()) {
								List list = JsonUtils.fromJsonReaderList(employeeChatSession, ChatSession.class);
								fragment.chatSessions = list;
								
								if (list == null) {
									((FragmentChatLastChatListBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
								} else {
									Iterator iterator = list.iterator();
									while (iterator.hasNext()) {
										ChatSession chatSession = (ChatSession) iterator.next();
										// Only one-to-one sessions are filtered; group sessions
										// and those with a null group flag are kept. A one-to-one
										// session is dropped if it has no messages or if any
										// message has the current employee as both sender and
										// receiver.
										if (Boolean.FALSE.equals(chatSession.isGroupChat())) {
											
											List<ChatMessage> chatMessages = chatSession.getChatMessages();
											if (ListUtils.isEmpty(chatMessages)) {
												// Removal goes through the iterator of the same list
												// stored in fragment.chatSessions, so the later
												// emptiness check sees the filtered result.
												iterator.remove();
												continue;
											}
											
											// Drop sessions holding a message sent to oneself
											for (ChatMessage chatMessage : chatMessages) {
												if (chatMessage.getReceiver()
														.getId()
														.equals(fragment.employee.getId()) && chatMessage.getSender()
														.getId()
														.equals(fragment.employee.getId())) {
													iterator.remove();
													break;
												}
											}
										}
									}
									if (ListUtils.isEmpty(fragment.chatSessions)) {
										((FragmentChatLastChatListBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
									} else {
										
										((FragmentChatLastChatListBinding) fragment.binding).lvChatLastMessages.setVisibility(View.VISIBLE);
										// The adapter is built only when at least one session
										// survives the filtering.
										MixedRowAdapter chatLastListadapter = new MixedRowAdapter(
												fragment.chatSessions,
												fragment);
										
										((FragmentChatLastChatListBinding) fragment.binding).lvChatLastMessages.setAdapter(
												chatLastListadapter);
									}
								}
							} else {
								((FragmentChatLastChatListBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
							}
						} else {
							((FragmentChatLastChatListBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
						}
					} catch (Exception ex) {
						// Any exception while parsing or binding prints the stack trace, shows its
						// message in a dialog and logs the response message.
						ex.printStackTrace();
						DialogHelper.showWarningMessage(fragment.activity, ex.getMessage());
						AppLogger.warn("F3.b", message);
					}
				} else {
					DialogHelper.showResponseError(fragment.activity, code);
					AppLogger.warn("F3.b", message);
				}
				break;
			}
			case 4: {
				TaskDetailFragment fragment = (TaskDetailFragment) target;
				((MenuActivity) fragment.activity).hideLoading();
				Response raw = response.raw();
				int code = raw.code();
				// On 200 the loading indicator is shown again and the document-open call starts
				// with a kind-3 MultiCallbackAdapter, which handles the next step.
				if (code == 200) {
					((MenuActivity) fragment.activity).showDefaultLoading();
					ServerCall.getDocumentOpen(TaskDetailFragment.auditData.getDocumentToken(),
							(CalratecServiceListener) new MultiCallbackAdapter(fragment, 3));
				} else {
					DialogHelper.showResponseError(fragment.activity, code);
					AppLogger.warn(fragment.tag, raw.message());
				}
				break;
			}
			case 18: {
				ChatActivity activity = (ChatActivity) target;
				activity.hideLoading();
				Response raw = response.raw();
				int code = raw.code();
				String message = raw.message();
				// This branch expects 201, not 200. A null body gets a warning that includes the
				// code.
				if (code == 201) {
					Object body = response.body();
					if (body == null) {
						DialogHelper.showWarningMessage(activity, "Response Null: " + raw.code());
						AppLogger.warn(ChatActivity.TAG, message);
					} else if (activity.sessionListener == null) {
						activity.listenMessages((String) ((ApiResponse) body).getData());
					}
				} else {
					DialogHelper.showResponseError(activity, code);
					AppLogger.warn(ChatActivity.TAG, message);
				}
				break;
			}
			// Unlike kind 1 this branch has no try/catch, so a malformed body throws out of
			// onResponse.
			default: {
				ChatNewActivity activity = (ChatNewActivity) target;
				((ActivityChatNewBinding) activity.binding).swipeRefresh.setRefreshing(false);
				Response raw = response.raw();
				int code = raw.code();
				if (code == 200) {
					Object body = response.body();
					if (body != null) {
						JsonArray result = ((JsonElement) body).getAsJsonObject()
								.getAsJsonObject("data")
								.getAsJsonObject("employee")
								.getAsJsonArray("chatGroups");
						if (result != null) {
							List list = JsonUtils.fromJsonReaderList(result, ChatGroup.class);
							activity.chatGroups = list;
							if (list == null) {
								((ActivityChatNewBinding) activity.binding).tvEmptyList.setVisibility(View.VISIBLE);
							} else {
								// Removes the current employee from each group's member list and
								// then sorts the rest, which requires the Employee objects to be
								// mutually comparable. Groups with a null member list are skipped.
								for (ChatGroup chatGroup : (List<ChatGroup>) list) {
									if (chatGroup.getEmployees() != null) {
										Iterator<Employee> iterator = chatGroup.getEmployees().iterator();
										while (iterator.hasNext()) {
											if (iterator.next()
													.getId()
													.equals(activity.employee.getId())) {
												iterator.remove();
											}
										}
										Collections.sort(chatGroup.getEmployees());
									}
								}
								// Empty means no groups, or exactly one group with no members
								// left. For example, a single group holding only the current user
								// is empty after the removal above.
								if (ListUtils.isEmpty(activity.chatGroups) || activity.chatGroups.size() == 1 && ListUtils.isEmpty(activity.chatGroups.get(0).getEmployees())) {
									((ActivityChatNewBinding) activity.binding).tvEmptyList.setVisibility(View.VISIBLE);
								} else {
									((ActivityChatNewBinding) activity.binding).elvChatEmployee.setVisibility(View.VISIBLE);
								}
							}
							((ActivityChatNewBinding) activity.binding).elvChatEmployee.setAdapter(
									new ChatGroupListAdapter(activity,
											activity.chatGroups));
						} else {
							((ActivityChatNewBinding) activity.binding).tvEmptyList.setVisibility(View.VISIBLE);
						}
					} else {
						((ActivityChatNewBinding) activity.binding).tvEmptyList.setVisibility(View.VISIBLE);
					}
				} else {
					DialogHelper.showResponseError(activity, code);
					AppLogger.warn("com.bravofen.audit.activity.chat.ChatNewActivity", raw.message());
				}
			}
		}
	}
	
	@Override
	public void l(int reason, boolean remote) {
		
		((y_2) target).s.lock();
		try {
			// Alternates on r while s is locked. When r is set, it clears r, forwards reason and
			// remote to b.l, and clears q and p. Otherwise it sets r and calls d.d(reason). Two
			// calls in a row therefore take both branches in turn.
			if (((y_2) target).r) {
				((y_2) target).r = false;
				((y_2) target).b.l(reason, remote);
				((y_2) target).q = null;
				((y_2) target).p = null;
			} else {
				((y_2) target).r = true;
				((y_2) target).d.d(reason);
			}
		} finally {
			((y_2) target).s.unlock();
		}
	}
	
	@Override
	public void logAnalyticsEvent(Bundle params) {
		((AnalyticsLogger) target).logEvent("clx", "_ae", params);
	}
	
	@Override
	public Object newInstance() {
		// Kind 27 allocates an instance of the Class in target without running a constructor and
		// wraps any failure in a RuntimeException. Other kinds build an empty EnumMap keyed by the
		// enum named in target's type.
		switch (kind) {
			case 27: {
				Class type = (Class) target;
				try {
					return UnsafeAllocator.INSTANCE.newInstance(type);
				} catch (Exception e_) {
					throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
							e_);
				}
			}
			default: {
				Type type = (Type) target;
				// A raw EnumMap type, or one whose first type argument is not a Class, is
				// rejected. EnumMap<Mode, String> gives new EnumMap<>(Mode.class).
				if (!(type instanceof ParameterizedType)) {
					throw new JsonParseException("Invalid EnumMap type: " + type.toString());
				}
				Type actualType = ((ParameterizedType) type).getActualTypeArguments()[0];
				if (!(actualType instanceof Class)) {
					throw new JsonParseException("Invalid EnumMap type: " + type.toString());
				}
				return new EnumMap<>((Class) actualType);
			}
		}
	}
	
	public boolean addCollectionPath(ResourcePath path) {
		// The HashMap target from the kind-6 constructor maps a collection id to the set of its
		// parent paths. A collection path has an odd segment count: "rooms/r1/messages" gives id
		// "messages" and parent "rooms/r1". The method returns true only when that parent was not
		// already recorded.
		Assert.hardAssert(path.segments.size() % 2 == 1, "Expected a collection path.");
		String collectionId = path.getLastSegment();
		ResourcePath parentPath = (ResourcePath) path.popLast();
		
		HashMap index = (HashMap) target;
		HashSet parentPaths = (HashSet) index.get(collectionId);
		if (parentPaths == null) {
			parentPaths = new HashSet<>();
			index.put(collectionId, parentPaths);
		}
		return parentPaths.add(parentPath);
	}
	
	@Override
	public void onSuccess(Object data) {
		List results = (List) data;
		results.size();
		
		MenuActivity menuActivity = (MenuActivity) target;
		ArrayList issues = menuActivity.issues;
		// Clearing before addAll replaces the previous issues instead of appending to them.
		// checkLoadComplete runs afterwards so it sees the new list.
		issues.clear();
		issues.addAll(results);
		menuActivity.checkLoadComplete();
	}
	
	@Override
	public void onFailure(Exception e) {
		MenuActivity menuActivity = (MenuActivity) target;
		AppLogger.error("MenuActivity", e.getMessage(), e);
		DialogHelper.showWarningMessage(menuActivity, e.getMessage());
		// checkLoadComplete is called on failure too, so the load finishes either way.
		menuActivity.checkLoadComplete();
	}
	
	/**
	 * Tries a normal read first. On a format or checksum error it retries with the matrix mirrored
	 * and tags a success with MirrorMetadata(0). If both attempts fail, the first attempt's
	 * exception is thrown, preferring the FormatException.
	 */
	public DecoderResult decodeMatrix(BitMatrix matrix, EnumMap hints) throws FormatException, ChecksumException {
		
		BitMatrixParser parser = new BitMatrixParser(matrix);
		FormatException sawFormatError = null;
		ChecksumException sawError = null;
		
		try {
			return decodeBitMatrix(parser, hints);
		} catch (FormatException fee) {
			sawFormatError = fee;
		} catch (ChecksumException fce) {
			sawError = fce;
		}
		
		try {
			// Retry with the matrix read as its mirror image
			parser.remask();
			// Clearing the cached version and format info makes the next reads parse them again
			// with mirror set.
			parser.parsedVersion = null;
			parser.parsedFormatInfo = null;
			parser.mirror = true;
			
			parser.readVersion();
			parser.readFormatInformation();
			// Visits each pair above the diagonal and flips both modules when they differ. That
			// swaps (i, j) with (j, i), transposing the square matrix.
			for (int i = 0; i < parser.bitMatrix.width; i++) {
				for (int j = i + 1; j < parser.bitMatrix.height; j++) {
					if (parser.bitMatrix.get(i, j) != parser.bitMatrix.get(j, i)) {
						parser.bitMatrix.flip(j, i);
						parser.bitMatrix.flip(i, j);
					}
				}
			}
			DecoderResult result = decodeBitMatrix(parser, hints);
			result.other = new MirrorMetadata(0);
			return result;
		} catch (FormatException | ChecksumException e) {
			// Report the failure of the first attempt
			if (sawFormatError != null) {
				throw sawFormatError;
			}
			throw sawError;
		}
		
	}
	
	/**
	 * Reads version and format info and unmasks the matrix in place. It then maps the function
	 * modules, reads codewords in zigzag order, de-interleaves them into blocks, corrects each
	 * block through target.correctErrors, and parses the data bits into text and byte segments.
	 */
	public DecoderResult decodeBitMatrix(BitMatrixParser parser, EnumMap hints) throws FormatException, ChecksumException {
		
		Version version = parser.readVersion();
		ErrorCorrectionLevel ecLevel = parser.readFormatInformation().errorCorrectionLevel;
		
		FormatInformation formatInfo = parser.readFormatInformation();
		Version patternVersion = parser.readVersion();
		DataMask dataMask = DataMask.values()[formatInfo.dataMask];
		BitMatrix bitMatrix = parser.bitMatrix;
		int dimension = bitMatrix.height;
		// Unmasking changes parser.bitMatrix itself, so the matrix is no longer in its scanned
		// state after this call.
		dataMask.unmaskBitMatrix(bitMatrix, dimension);
		
		// Mark the function patterns, which hold no data
		int versionSize = patternVersion.versionNumber * 4;
		// The symbol side is 4 times the version plus 17, for example 21 for version 1. The finder
		// areas are 9x9 at the top left, 8x9 starting at x = versionSize + 9 (13 for version 1),
		// and 9x8 at the bottom left.
		int patternDimension = versionSize + 17;
		BitMatrix functionPattern = new BitMatrix(patternDimension, patternDimension);
		functionPattern.setRegion(0, 0, 9, 9);
		int finderOffset = versionSize + 9;
		functionPattern.setRegion(finderOffset, 0, 8, 9);
		functionPattern.setRegion(0, finderOffset, 9, 8);
		int[] alignmentCenters = patternVersion.alignmentPatternCenters;
		int max = alignmentCenters.length;
		for (int x = 0; x < max; x++) {
			int i = alignmentCenters[x] - 2;
			for (int y = 0; y < max; y++) {
				// Each alignment pattern is 5x5 around its center. The three combinations that
				// would overlap a finder are skipped: (0,0), (0,last) and (last,0).
				if ((x != 0 || y != 0 && y != max - 1) && (x != max - 1 || y != 0)) {
					functionPattern.setRegion(alignmentCenters[y] - 2, i, 5, 5);
				}
			}
		}
		// Marks the timing row and column at index 6 between the finders, each versionSize modules
		// long.
		functionPattern.setRegion(6, 9, 1, versionSize);
		functionPattern.setRegion(9, 6, versionSize, 1);
		// The two 6x3 version-information blocks exist only from version 7 up.
		if (patternVersion.versionNumber > 6) {
			int versionInfoOffset = versionSize + 6;
			functionPattern.setRegion(versionInfoOffset, 0, 3, 6);
			functionPattern.setRegion(0, versionInfoOffset, 6, 3);
		}
		
		// Read the codewords in the zigzag column order
		int totalCodewords = patternVersion.totalCodewords;
		byte[] codewords = new byte[totalCodewords];
		int lastIndex = dimension - 1;
		boolean readingUp = true;
		int codewordOffset = 0;
		int bitsRead = 0;
		int currentByte = 0;
		// Walks column pairs from the right edge, moving 2 columns each time and jumping from 6 to
		// 5 so the timing column is never read. Direction flips after each pair. Non-function
		// modules are packed most significant bit first, 8 to a codeword.
		for (int j = lastIndex; j > 0; j -= 2) {
			if (j == 6) {
				j--;
			}
			for (int count = 0; count < dimension; count++) {
				int i;
				if (readingUp) {
					i = lastIndex - count;
				} else {
					i = count;
				}
				for (int col = 0; col < 2; col++) {
					int x = j - col;
					if (!functionPattern.get(x, i)) {
						bitsRead++;
						currentByte <<= 1;
						if (bitMatrix.get(x, i)) {
							currentByte |= 1;
						}
						if (bitsRead == 8) {
							codewords[codewordOffset] = (byte) currentByte;
							codewordOffset++;
							bitsRead = 0;
							currentByte = 0;
						}
					}
				}
			}
			readingUp ^= true;
		}
		// Every codeword slot must be filled exactly; any other count means the layout was
		// misread.
		if (codewordOffset != totalCodewords) {
			throw FormatException.getFormatInstance();
		}
		
		// Split the codewords into data blocks
		if (totalCodewords != version.totalCodewords) {
			throw new IllegalArgumentException();
		}
		Version.ECBlocks ecBlocks = version.ecBlocks[ecLevel.ordinal()];
		Version.ECB[] ecBlockArray = ecBlocks.blocks;
		int totalBlocks = 0;
		for (Version.ECB ecBlock : ecBlockArray) {
			totalBlocks += ecBlock.count;
		}
		// Each block holds ecCodewordsPerBlock plus its own data count, so blocks with one more
		// data codeword are longer.
		DataBlock[] dataBlocks = new DataBlock[totalBlocks];
		int numResultBlocks = 0;
		int ecCodewordsPerBlock = ecBlocks.ecCodewordsPerBlock;
		for (Version.ECB ecBlock : ecBlockArray) {
			for (int i = 0; i < ecBlock.count; i++) {
				int numDataCodewords = ecBlock.dataCodewords;
				byte[] blockCodewords = new byte[ecCodewordsPerBlock + numDataCodewords];
				dataBlocks[numResultBlocks] = new DataBlock(blockCodewords, numDataCodewords);
				numResultBlocks++;
			}
		}
		int shorterBlocksTotalCodewords = dataBlocks[0].codewords.length;
		int longerBlocksStartAt;
		// Scans back from the last block to the last short one; the increment then gives the first
		// long block. When all blocks are the same length it ends at totalBlocks and the
		// extra-codeword loop runs zero times.
		for (longerBlocksStartAt = totalBlocks - 1; longerBlocksStartAt >= 0
				&& dataBlocks[longerBlocksStartAt].codewords.length != shorterBlocksTotalCodewords; longerBlocksStartAt--) {}
		longerBlocksStartAt++;
		int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecCodewordsPerBlock;
		int rawCodewordsOffset = 0;
		// Data codewords are dealt round-robin across blocks. With 2 blocks of 2 data codewords,
		// d0 d1 d2 d3 become block 0 = d0,d2 and block 1 = d1,d3.
		for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
			for (int j = 0; j < numResultBlocks; j++) {
				dataBlocks[j].codewords[i] = codewords[rawCodewordsOffset];
				rawCodewordsOffset++;
			}
		}
		// Each longer block then gets its one extra data codeword.
		for (int j = longerBlocksStartAt; j < numResultBlocks; j++) {
			dataBlocks[j].codewords[shorterBlocksNumDataCodewords] = codewords[rawCodewordsOffset];
			rawCodewordsOffset++;
		}
		int blockLength = dataBlocks[0].codewords.length;
		for (int i = shorterBlocksNumDataCodewords; i < blockLength; i++) {
			for (int j = 0; j < numResultBlocks; j++) {
				// Error-correction codewords are dealt round-robin as well. In longer blocks they
				// sit one index later because of the extra data codeword.
				int iOffset = j < longerBlocksStartAt ? i : i + 1;
				dataBlocks[j].codewords[iOffset] = codewords[rawCodewordsOffset];
				rawCodewordsOffset++;
			}
		}
		
		int totalBytes = 0;
		for (int i = 0; i < totalBlocks; i++) {
			totalBytes += dataBlocks[i].numDataCodewords;
		}
		byte[] resultBytes = new byte[totalBytes];
		int resultOffset = 0;
		for (int b = 0; b < totalBlocks; b++) {
			DataBlock dataBlock = dataBlocks[b];
			byte[] codewordBytes = dataBlock.codewords;
			int numDataCodewords = dataBlock.numDataCodewords;
			int numCodewords = codewordBytes.length;
			int[] codewordsInts = new int[numCodewords];
			for (int i = 0; i < numCodewords; i++) {
				// Masking with 0xFF turns signed bytes into 0..255 for the field arithmetic.
				codewordsInts[i] = codewordBytes[i] & 0xFF;
			}
			try {
				((CallbackHolder) target).correctErrors(codewordsInts, codewordBytes.length - numDataCodewords);
			} catch (ReedSolomonException ignored) {
				throw ChecksumException.getChecksumInstance();
			}
			// Only the data codewords are copied back
			for (int i = 0; i < numDataCodewords; i++) {
				codewordBytes[i] = (byte) codewordsInts[i];
			}
			for (int i = 0; i < numDataCodewords; i++) {
				resultBytes[resultOffset] = codewordBytes[i];
				resultOffset++;
			}
		}
		
		// Decode the bit stream segment by segment
		BitSource bits = new BitSource(resultBytes);
		StringBuilder result = new StringBuilder(50);
		ArrayList byteSegments = new ArrayList<>(1);
		int symbolSequence = -1;
		int parityData = -1;
		boolean fc1InEffect = false;
		CharacterSetECI currentCharacterSetECI = null;
		try {
			Mode mode;
			do {
				// Fewer than 4 remaining bits are treated as the end of the stream.
				if (bits.available() < 4) {
					mode = Mode.TERMINATOR;
				} else {
					mode = Mode.forBits(bits.readBits(4));
				}
				switch (mode) {
					case TERMINATOR:
						break;
					case FNC1_FIRST_POSITION:
					case FNC1_SECOND_POSITION:
						// FNC1 only changes how later alphanumeric segments are decoded.
						fc1InEffect = true;
						break;
					case STRUCTURED_APPEND:
						// Structured append needs 16 bits: 8 for the sequence and 8 for the
						// parity. Both stay -1 when absent.
						if (bits.available() < 16) {
							throw FormatException.getFormatInstance();
						}
						symbolSequence = bits.readBits(8);
						parityData = bits.readBits(8);
						break;
					case ECI: {
						int firstByte = bits.readBits(8);
						int eciValue;
						// The ECI value uses 1, 2 or 3 bytes chosen by the leading bits: 0xxxxxxx
						// gives 7 bits, 10xxxxxx gives 6 plus 8, and 110xxxxx gives 5 plus 16. For
						// example 0x83 then 0x10 gives (3 << 8) | 0x10 = 784. An unknown value is
						// a FormatException.
						if ((firstByte & 0x80) == 0) {
							eciValue = firstByte & 0x7f;
						} else if ((firstByte & 0xc0) == 128) {
							eciValue = bits.readBits(8) | (firstByte & 0x3f) << 8;
						} else {
							if ((firstByte & 0xe0) != 192) {
								throw FormatException.getFormatInstance();
							}
							eciValue = (firstByte & 0x1f) << 16 | bits.readBits(16);
						}
						currentCharacterSetECI = CharacterSetECI.getCharacterSetECIByValue(eciValue);
						if (currentCharacterSetECI == null) {
							throw FormatException.getFormatInstance();
						}
						break;
					}
					case HANZI: {
						int subset = bits.readBits(4);
						int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
						// Only subset 1 is decoded as Hanzi.
						if (subset == 1) {
							DecodedBitStreamParser.decodeHanziSegment(bits, result, countHanzi);
						}
						break;
					}
					default: {
						// The width of the character count field depends on both the mode and the
						// version.
						int count = bits.readBits(mode.getCharacterCountBits(version));
						switch (mode) {
							case NUMERIC:
								DecodedBitStreamParser.decodeNumericSegment(bits, result, count);
								break;
							case ALPHANUMERIC:
								DecodedBitStreamParser.decodeAlphanumericSegment(bits, result, count, fc1InEffect);
								break;
							case BYTE:
								DecodedBitStreamParser.decodeByteSegment(bits, result, count, currentCharacterSetECI, byteSegments, hints);
								break;
							case KANJI:
								DecodedBitStreamParser.decodeKanjiSegment(bits, result, count);
								break;
							default:
								throw FormatException.getFormatInstance();
						}
					}
				}
			} while (mode != Mode.TERMINATOR);
		} catch (IllegalArgumentException e) {
			throw FormatException.getFormatInstance();
		}
		String text = result.toString();
		// The byte-segment list is passed only when non-empty, otherwise null. The result also
		// carries the corrected data bytes and the error-correction level name.
		ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
		String ecLevelName = ecLevel.toString();
		return new DecoderResult(resultBytes, text, segments, ecLevelName, symbolSequence, parityData);
	}
	
	/**
	 * Reed-Solomon decoding over the GenericGF held in target. It corrects received in place,
	 * treating the last twoS entries as check symbols. An empty array throws, and an all-zero
	 * syndrome returns without any change.
	 */
	public void correctErrors(int[] received, int twoS) throws ReedSolomonException {
		int[] coefficients = received;
		if (received.length == 0) {
			throw new IllegalArgumentException();
		}
		// Strip leading 0 coefficients
		int coefficientsLength = received.length;
		// Leading zeros are removed in a copy, and an all-zero input becomes {0}. received itself
		// is kept whole, so error positions are still counted from its end.
		if (coefficientsLength > 1 && received[0] == 0) {
			// Leading term must be non-zero for anything except the constant
			// polynomial "0"
			int firstNonZero;
			for (firstNonZero = 1; firstNonZero < coefficientsLength && received[firstNonZero] == 0; firstNonZero++) {}
			if (firstNonZero == coefficientsLength) {
				coefficients = new int[]{0};
			} else {
				int strippedLength = coefficientsLength - firstNonZero;
				coefficients = new int[strippedLength];
				System.arraycopy(received, firstNonZero, coefficients, 0, strippedLength);
			}
		}
		GenericGF field = (GenericGF) target;
		int[] syndromeCoefficients = new int[twoS];
		boolean noError = true;
		// Syndrome i is the polynomial evaluated at the field element at index generatorBase + i,
		// using Horner's rule. At 0 only the constant term remains; at 1 every power is 1, so the
		// value is the XOR of all coefficients. Results are stored highest degree first.
		for (int i = 0; i < twoS; i++) {
			int point = field.expTable[field.generatorBase + i];
			int eval;
			if (point == 0) {
				eval = coefficients[coefficients.length - 1];
			} else if (point == 1) {
				eval = 0;
				for (int coefficient : coefficients) {
					eval ^= coefficient;
				}
			} else {
				eval = coefficients[0];
				for (int j = 1; j < coefficients.length; j++) {
					eval = field.multiply(point, eval) ^ coefficients[j];
				}
			}
			syndromeCoefficients[twoS - 1 - i] = eval;
			if (eval != 0) {
				noError = false;
			}
		}
		if (noError) {
			return;
		}
		GenericGFPoly syndrome = new GenericGFPoly(field, syndromeCoefficients);
		if (twoS < 0) {
			throw new IllegalArgumentException();
		}
		// x to the power twoS: an array of twoS + 1 coefficients with only the leading one set.
		int[] monomialCoefficients = new int[twoS + 1];
		monomialCoefficients[0] = 1;
		GenericGFPoly monomial = new GenericGFPoly(field, monomialCoefficients);
		
		// Run the Euclidean algorithm until the remainder's degree is less than twoS / 2
		GenericGFPoly rLast = syndrome;
		GenericGFPoly r = monomial;
		if (r.getDegree() >= rLast.getDegree()) {
			GenericGFPoly temp = r;
			r = rLast;
			rLast = temp;
		}
		GenericGFPoly zero = field.zero;
		// t is the running multiplier of the syndrome, starting at 1 with tLast at 0. Each round
		// sets t to q*t + tLast; addition and subtraction are both XOR here.
		GenericGFPoly t = field.one;
		GenericGFPoly tLast = zero;
		while (true) {
			GenericGFPoly temp = r;
			r = rLast;
			rLast = temp;
			if (rLast.getDegree() < twoS / 2) {
				break;
			}
			if (rLast.isZero()) {
				// Oops, Euclidean algorithm already terminated?
				throw new ReedSolomonException("r_{i-1} was zero");
			}
			// The inverse of the divisor's leading coefficient scales each quotient term.
			int dltInverse = field.inverse(rLast.getCoefficient(rLast.getDegree()));
			GenericGFPoly q = zero;
			GenericGFPoly product;
			// Divide r by rLast, with quotient in q and remainder in r
			for (; r.getDegree() >= rLast.getDegree() && !r.isZero(); r = r.addOrSubtract(product)) {
				int degreeDiff = r.getDegree() - rLast.getDegree();
				// Each step subtracts scale times rLast shifted up by degreeDiff, which cancels
				// r's leading term.
				int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
				if (degreeDiff < 0) {
					throw new IllegalArgumentException();
				}
				GenericGFPoly term;
				if (scale == 0) {
					term = zero;
				} else {
					int[] termCoefficients = new int[degreeDiff + 1];
					termCoefficients[0] = scale;
					term = new GenericGFPoly(field, termCoefficients);
				}
				q = q.addOrSubtract(term);
				if (degreeDiff < 0) {
					throw new IllegalArgumentException();
				}
				GenericGF rLastField = (GenericGF) rLast.field;
				if (scale == 0) {
					product = rLastField.zero;
				} else {
					int[] rLastCoefficients = (int[]) rLast.coefficients;
					int rLastLength = rLastCoefficients.length;
					// Multiplying by x to the power degreeDiff appends degreeDiff zero
					// coefficients at the low end.
					int[] productCoefficients = new int[degreeDiff + rLastLength];
					for (int i = 0; i < rLastLength; i++) {
						productCoefficients[i] = rLastField.multiply(rLastCoefficients[i], scale);
					}
					product = new GenericGFPoly(rLastField, productCoefficients);
				}
			}
			GenericGF tField = (GenericGF) t.field;
			GenericGF qField = (GenericGF) q.field;
			if (!qField.equals(tField)) {
				throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
			}
			GenericGFPoly qTimesT;
			// The polynomial product is a convolution whose sums are XOR.
			if (!q.isZero() && !t.isZero()) {
				int[] qCoefficients = (int[]) q.coefficients;
				int qLength = qCoefficients.length;
				int[] tCoefficients = (int[]) t.coefficients;
				int tLength = tCoefficients.length;
				int[] productCoefficients = new int[qLength + tLength - 1];
				for (int i = 0; i < qLength; i++) {
					int qCoefficient = qCoefficients[i];
					for (int j = 0; j < tLength; j++) {
						productCoefficients[i + j] ^= qField.multiply(qCoefficient, tCoefficients[j]);
					}
				}
				qTimesT = new GenericGFPoly(qField, productCoefficients);
			} else {
				qTimesT = qField.zero;
			}
			GenericGFPoly newT = qTimesT.addOrSubtract(tLast);
			if (r.getDegree() >= rLast.getDegree()) {
				throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
			}
			tLast = t;
			t = newT;
		}
		// t and the final remainder are divided by t(0), so sigma(0) = 1. sigma locates errors and
		// omega gives their values; a zero t(0) cannot be normalised.
		int sigmaTildeAtZero = t.getCoefficient(0);
		if (sigmaTildeAtZero == 0) {
			throw new ReedSolomonException("sigmaTilde(0) was zero");
		}
		int inverse = field.inverse(sigmaTildeAtZero);
		GenericGFPoly[] sigmaOmega = {t.multiply(inverse), rLast.multiply(inverse)};
		GenericGFPoly sigma = sigmaOmega[0];
		GenericGFPoly omega = sigmaOmega[1];
		
		// This is a direct application of Chien's search
		int numErrors = sigma.getDegree();
		int[] errorLocations;
		// For one error, sigma = 1 + Xx, so the location is read directly from the x coefficient.
		// Otherwise every nonzero element is tried as a root, and each root's inverse is a
		// location. Finding fewer roots than the degree fails.
		if (numErrors == 1) {
			errorLocations = new int[]{sigma.getCoefficient(1)};
		} else {
			errorLocations = new int[numErrors];
			int e = 0;
			for (int i = 1; i < field.size && e < numErrors; i++) {
				if (sigma.evaluateAt(i) == 0) {
					errorLocations[e] = field.inverse(i);
					e++;
				}
			}
			if (e != numErrors) {
				throw new ReedSolomonException("Error locator degree does not match number of roots");
			}
		}
		
		// This is directly applying Forney's Formula
		int s = errorLocations.length;
		int[] errorMagnitudes = new int[s];
		for (int i = 0; i < s; i++) {
			int xiInverse = field.inverse(errorLocations[i]);
			int denominator = 1;
			for (int j = 0; j < s; j++) {
				if (i != j) {
					int term = field.multiply(errorLocations[j], xiInverse);
					// Flipping the low bit adds 1 in this field, so the factor is 1 + Xj/Xi.
					denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
				}
			}
			int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
			// When generatorBase is nonzero, the magnitude gets one more factor of the inverse
			// location.
			if (field.generatorBase != 0) {
				errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
			}
		}
		for (int i = 0; i < errorLocations.length; i++) {
			int last = received.length - 1;
			int location = errorLocations[i];
			if (location == 0) {
				throw new IllegalArgumentException();
			}
			// A location equal to the generator to the power k maps to index length - 1 - k. With
			// 26 entries, the generator cubed fixes index 22. A negative index means the error
			// lies outside the array.
			int position = last - field.logTable[location];
			if (position < 0) {
				throw new ReedSolomonException("Bad error location");
			}
			// XOR adds the magnitude in the field, which restores the symbol.
			received[position] ^= errorMagnitudes[i];
		}
	}
	
	/**
	 * Serializes root to JSON with the encoders and null handling from the EncoderSettings target.
	 * An IOException is swallowed and whatever text was written is returned.
	 */
	public String serializeToString(Object root) {
		StringWriter record = new StringWriter();
		try {
			EncoderSettings settings = (EncoderSettings) target;
			JsonEncoderContext context = new JsonEncoderContext(record,
					settings.objectEncoders,
					settings.valueEncoders,
					settings.fallbackEncoder,
					settings.ignoreNullValues);
			context.add(root);
			// The context is closed and its writer flushed before the StringWriter is read.
			context.close();
			context.jsonWriter.flush();
		} catch (IOException ignored) {
		}
		return record.toString();
	}
	
	@Override
	public Object then(Task task) {
		
		Uri.Builder builder = ((Uri) target).buildUpon();
		// On success the fragment becomes "fac=" plus the token, even when the result also reports
		// an error, which is only logged. On failure the URI is rebuilt without a token.
		if (task.isSuccessful()) {
			AppCheckToken result = (AppCheckToken) task.getResult();
			if (result.getError() != null) {
				Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: " + result.getError());
			}
			builder.fragment("fac=" + result.getToken());
		} else {
			Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
		}
		
		return builder.build();
	}
	
	public LottieResult parseAnimation(Context context,
									   String cacheKey,
									   InputStream stream,
									   String contentType,
									   String forKey) throws IOException {
		
		LottieResult result;
		// A null content type is treated as JSON.
		if (contentType == null) {
			contentType = "application/json";
		}
		FileExtension fileType;
		boolean isZip = contentType.contains("application/zip");
		MultiCallbackAdapter cache = (MultiCallbackAdapter) target;
		// Zip is chosen by a zip content type or by a cache key whose part before '?' ends in
		// ".lottie". For example "anim.lottie?v=2" is read as zip.
		if (isZip || contentType.contains("application/x-zip") ||
				contentType.contains("application/x-zip-compressed") ||
				cacheKey.split("\\?")[0].endsWith(".lottie")) {
			LottieLog.debug();
			fileType = FileExtension.ZIP;
			// With forKey set, the stream is first written to a temp cache file and parsed from
			// that file under cacheKey. Otherwise the stream is parsed directly with no cache key.
			if (forKey != null) {
				File cachedData = cache.writeTempCacheFile(cacheKey, stream, fileType);
				result = LottieCompositionFactory.fromZipStreamSync(context,
						new ZipInputStream(new FileInputStream(cachedData)),
						cacheKey);
			} else {
				result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(stream), null);
			}
		} else {
			LottieLog.debug();
			fileType = FileExtension.JSON;
			if (forKey != null) {
				File file = cache.writeTempCacheFile(cacheKey, stream, fileType);
				result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file.getAbsolutePath()),
						cacheKey);
			} else {
				result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
			}
		}
		
		// Only a successful parse with forKey set gives the temp file its final name without
		// ".temp". A failed rename is only logged, and the parsed result is still returned.
		if (forKey != null && result.getValue() != null) {
			// Move the temporary cache file to its final name
			String fileName = MultiCallbackAdapter.filenameForUrl(cacheKey, fileType, true);
			File temporaryFile = new File(cache.parentDir(), fileName);
			String absolutePath = temporaryFile.getAbsolutePath().replace(".temp", "");
			File file = new File(absolutePath);
			boolean renamed = temporaryFile.renameTo(file);
			LottieLog.debug();
			if (!renamed) {
				LottieLog.warning("Unable to rename cache file " + temporaryFile.getAbsolutePath() + " to " + file.getAbsolutePath() + ".");
			}
		}
		return result;
	}
	
	public void setException(Exception e) {
		
		// Completes the task once, with an error: under the state's lock it marks the task
		// complete, stores e, wakes waiting threads and notifies listeners. A second call finds it
		// complete and throws once the lock is released.
		TaskCompletionState state = (TaskCompletionState) target;
		synchronized (state.lock) {
			if (!state.complete) {
				state.complete = true;
				state.exception = e;
				state.lock.notifyAll();
				state.notifyListeners();
				return;
			}
		}
		throw new IllegalStateException("Cannot set the error on a completed task.");
	}
	
	public void logEventInternal(String origin, String name, Bundle bundle) {
		
		switch (kind) {
			// Kind 13 only accepts an empty origin. It records the event as "_err" with origin
			// "auto" and the current time.
			case 13: {
				EventRecorder recorder = (EventRecorder) target;
				if (!TextUtils.isEmpty(origin)) {
					throw new IllegalStateException("Unexpected call on client side");
				}
				recorder.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
				return;
			}
			default: {
				ResponseHandler handler = (ResponseHandler) target;
				// With no origin, the event is not logged; a warning naming the event is written
				// when settings are present. With an origin, a LogEventRunnable holding this
				// holder is posted to the scheduler.
				if (TextUtils.isEmpty(origin)) {
					FirestoreSettingsHolder firestoreSettingsHolder = handler.settingsHolder;
					if (firestoreSettingsHolder != null) {
						ConfigStore configStore = firestoreSettingsHolder.configStore;
						// The config store must pass checkInitialized before its warning log is
						// used.
						FirestoreSettingsHolder.checkInitialized(configStore);
						
						configStore.warning.log("AppId not known when logging event",
								name);
					}
				} else {
					handler.getScheduler()
							.post(new LogEventRunnable(this, origin, name, bundle));
				}
			}
		}
		
	}
	
	@Override
	public Task then(Object o) {
		Task task;
		// Null settings give an already completed task with a null result. Otherwise the returned
		// task completes when both the app-exception event and sending the reports on the worker's
		// executor have completed.
		if ((AppSettings) o == null) {
			Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
			task = Tasks.forResult(null);
		} else {
			CrashController controller = ((CrashReportTask) target).controller;
			task = Tasks.whenAll(CrashController.logAppExceptionEvent(controller),
					controller.reportingCoordinator.sendReports(controller.worker.executor, null));
		}
		return task;
	}
	
}
