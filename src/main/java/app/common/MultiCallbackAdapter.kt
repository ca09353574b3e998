/*
 * Serves many unrelated callers as one callback and helper class: the Int tag chooses which branch
 * of each overridden method runs, and the mutable target holds the object that branch casts and
 * works on. The constructors pick the starting target: a HashMap for tag 20, an AtomicLong for tag
 * 23, a settings File for tag 21 and a copied Bundle for tag 18. Retrofit responses and failures
 * are routed by tag to incident creation (1), chat session loading (15) or group chat (16), and
 * any other tag resumes a coroutine continuation. The Bundle getters read notification keys,
 * trying a "gcm.n." key first and then its "gcm.notification." twin, while the file helpers name
 * and write cache files in one cache folder. Most methods cast target without checking it, so
 * calling a method on an instance built for another purpose throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import pickeradapters.ItemAdapter
import pickeradapters.ItemClickListener
import app.audit.callbacks.TaskDetailFragment
import app.audit.tasks.MyTasksTabFragment
import app.appcheck.AppCheckToken
import io.nlopez.smartlocation.OnLocationUpdatedListener
import app.work.ActionCallback
import app.data.TaskBatch
import app.mediaprovider.ProviderListener as ItemsCallback
import app.logging.AppLogger
import app.media.MediaGroup as Item
import pickerdata.MediaConstants
import app.screen.CreateIncidentTabFragment
import app.screen.IncidentSubmitCallback
import app.common.ListUtils
import app.lottie.MultiTask as MediaUploadTask
import app.util.JsonUtils
import util.EmptyCheckUtil as StringUtils
import app.util.DialogHelper
import pickerdata.MediaComparator as ItemComparator
import pickerui.ItemListFragment
import a5.f0_2
import com.airbnb.lottie.network.FileExtension
import com.bravofen.audit.R
import com.bravofen.audit.activity.MenuActivity
import com.bravofen.audit.activity.chat.ChatActivity
import com.bravofen.audit.activity.chat.ChatGroupActivity
import com.bravofen.audit.activity.custom.SignaturePaperActivity
import com.bravofen.audit.data.enums.AuditStateType
import com.bravofen.audit.data.enums.TagType
import com.bravofen.audit.data.req.chat.IdsDTO
import com.bravofen.audit.data.res.Tag
import com.bravofen.audit.data.res.audit.AuditData
import com.bravofen.audit.data.res.audit.AuditDataFind
import com.bravofen.audit.data.res.chat.Chat
import com.bravofen.audit.data.res.chat.ChatSession
import com.bravofen.audit.data.res.incident.IncidentMedia
import com.bravofen.audit.databinding.ActivityChatBinding
import com.bravofen.audit.databinding.ActivityMenuBinding
import com.bravofen.audit.utils.data.rest.ApiResponse
import com.bravofen.audit.utils.view.listview.ChatEndlessListView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.m0_2
import com.google.android.gms.common.api.internal.y_2
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.calratec.server.services.CalratecServiceListener
import com.calratec.signing.model.DocumentShowPdfModel
import e6.g_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import p9.k0_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.nlopez.smartlocation.SmartLocation
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback and helper shared by several features; [tag] selects which one an instance serves
 * and [target] holds the object it works on.
 */
class MultiCallbackAdapter(
    @JvmField var target: Any?,
    val tag: Int
) : Callback<Any?>, ActionCallback, CalratecServiceListener<Any?>, RemoteCall<Any?, Any?>, Continuation<Any?, Any?>,
    zzv, f0_2, AnalyticsEventReceiver, BreadcrumbSource, m0_2, Flow<Any?>, ItemsCallback, n4.b_2, k0_2,
    r6.b_2, ObjectConstructor<Any?>, A5.c_2
{
    // target starts as null, so the caller must assign target before calling any method that casts
    // it.
    constructor(tag: Int, flag: Boolean) : this(null, tag)

    // Only options is kept, as target with tag 5, and the else branch of accept hands it on as the
    // W4.u_2 argument.
    constructor(client: V4.a_2, options: W4.u_2) : this(options, 5)

    // Tag 20 starts with a fresh HashMap and tag 23 with an AtomicLong that i() increments; every
    // other tag takes the shared value Y7.a_2.e.
    constructor(tag: Int) : this(null, tag) {
        when (tag) {
            20 -> {
                target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            23 -> target = AtomicLong()
            else -> target = Y7.a_2.e
        }
    }

    // The settings JSON file lives in the directory fileStore.c; readCachedSettings later reads it
    // back through target.
    constructor(fileStore: k6.c_2) : this(File(fileStore.c, "com.crashlytics.settings.json"), 21)

    // A null bundle throws NullPointerException with the message "data". The stored copy means
    // keys the caller adds or removes later do not change what the getters see.
    constructor(bundle: Bundle?) : this(Bundle(bundle ?: throw NullPointerException("data")), 18)

    // target must hold the suspending block. It runs against a SafeCollector, which checks that
    // every emission comes from the collecting coroutine's context. releaseIntercepted in finally
    // runs even when the block throws or is cancelled.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            val block = target as suspend FlowCollector<Any?>.() -> Unit
            block.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    // Tag 4 writes target into a Parcel, sends it as one-way transaction 1 and completes the task
    // with null at once, without waiting for any reply. Every other tag passes target to the
    // service's zzc together with a callback that wraps the completion source, so completion then
    // depends on that callback.
    override fun accept(client: Any, completion: Any) {
        when (tag) {
            4 -> {
                val gmsClient = client as K4.d_2
                val taskCompletionSource = completion as TaskCompletionSource<Any?>
                val service = gmsClient.service as K4.a_2
                val obtain: Parcel = service.obtainParcel()
                zac.zac(obtain, target as com.google.android.gms.common.internal.s_2)
                service.transactOneway(1, obtain)
                taskCompletionSource.setResult(null)
            }
            else -> {
                val fidoClient = client as zzp
                val taskCompletionSource = completion as TaskCompletionSource<Any?>
                val callback = V4.b_2(taskCompletionSource)
                (fidoClient.service as zzs).zzc(callback, target as W4.u_2)
            }
        }

    }

    // Tag 2 does nothing. Other tags add one to the MenuActivity's requestCount and show the sync
    // icon in its top toolbar.
    override fun onStart() {
        when (tag) {
            2 -> {
            }
            else -> {
                val activity = target as MenuActivity
                activity.requestCount++
                (activity.binding as ActivityMenuBinding).includeTopToolbar.ivDataSync.visibility = View.VISIBLE
            }
        }

    }

    // Network failures are routed by tag. Tag 1 only hides the host's loading view, and the cast
    // throws if the host is not a MenuActivity. Tag 15 logs, hides loading and shows the message.
    // Tag 16 logs and shows the message without hiding loading.
    override fun onFailure(apiCall: Call<Any?>, throwable: Throwable) {
        when (tag) {
            1 -> {
                throwable.message
                MenuActivity::class.java.cast((target as CreateIncidentTabFragment).hostActivity).hideLoading()
            }
            15 -> {
                AppLogger.logException(ChatActivity.TAG, throwable.message, throwable)
                val chatActivity = target as ChatActivity
                chatActivity.hideLoading()
                DialogHelper.showMessage(chatActivity, throwable.message)
            }
            16 -> {
                AppLogger.logException("com.bravofen.audit.activity.chat.ChatGroupActivity", throwable.message, throwable)
                DialogHelper.showMessage(target as ChatGroupActivity, throwable.message)
            }
            else -> {
                (target as CancellableContinuation<Any?>).resumeWith(
                    Result.failure(throwable)
                )

            }
        }

    }

    // Holding lock s, stores or merges the bundle into o, sets p to success and calls y_2.m before
    // releasing the lock.
    override fun d(bundle: Bundle?) {
        val client = target as y_2
        client.s.lock()
        try {
            val storedBundle = client.o
            // The first bundle is kept as it is. Later ones are merged in with putAll, so a
            // repeated key takes the newer value, and a null bundle leaves the stored one
            // unchanged.
            if (storedBundle == null) {
                client.o = bundle
            } else if (bundle != null) {
                storedBundle.putAll(bundle)
            }
            client.p = ConnectionResult.RESULT_SUCCESS
            y_2.m(client)
        } finally {
            client.s.unlock()
        }
    }

    // Replaces whatever target held. onEvent forwards later events to this handler, and
    // registering null stops the forwarding.
    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler?) {
        target = breadcrumbHandler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    // Forwards every argument unchanged to J on target.
    override fun f(url: String?, status: Int, ioException: IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        (target as a5.V1_2).J(url, status, ioException, body, headers)
    }

    // Under the same lock s as d, records result in p and calls y_2.m; unlike d, it leaves o
    // untouched.
    override fun g(result: ConnectionResult) {
        val client = target as y_2
        client.s.lock()
        try {
            client.p = result
            y_2.m(client)
        } finally {
            client.s.unlock()
        }
    }

    // Returns target itself rather than a new object.
    override fun get(): Any? {
        return target
    }

    // Runs only while the fragment is added and has a host, so results that arrive after it
    // detaches are ignored. It flattens the medias of every group in obj into one list and sorts
    // it with ItemComparator. The first call builds the grid adapter; later calls swap its items
    // and notify it.
    override fun updateItems(obj: List<*>) {
        val itemListFragment = target as ItemListFragment
        if (itemListFragment.isAdded && itemListFragment.host != null) {
            val mediaList = ArrayList<Any?>()
            val size = obj.size
            for (i in 0 until size) {
                mediaList.addAll((obj[i] as Item).medias)
            }
            mediaList.sortWith(ItemComparator.INSTANCE)
            // For example, two groups with no medias give an empty list, so the empty view is
            // shown over the grid.
            if (mediaList.size > 0) {
                itemListFragment.emptyView.visibility = View.GONE
            } else {
                itemListFragment.emptyView.visibility = View.VISIBLE
            }
            val context = itemListFragment.context
            if (context != null) {
                val itemAdapter = itemListFragment.gridAdapter
                if (itemAdapter != null) {
                    itemAdapter.items = mediaList
                    itemAdapter.notifyDataSetChanged()
                } else {
                    val requestManager = itemListFragment.mGlideRequestManager
                    val selectedPaths = MediaConstants.selectedPaths
                    // The camera cell is offered only when fileType is 1 and the camera is enabled
                    // globally.
                    val showCamera = itemListFragment.fileType == 1 && MediaConstants.cameraEnabled

                    val itemAdapter2 = ItemAdapter(context, requestManager, mediaList, selectedPaths, showCamera, itemListFragment)
                    itemListFragment.gridAdapter = itemAdapter2
                    itemListFragment.recyclerView.adapter = itemAdapter2
                    val itemAdapter3 = itemListFragment.gridAdapter
                    if (itemAdapter3 != null) {
                        // The listener gets the original group list obj, not mediaList. It is set
                        // only when the adapter is created, so later refreshes keep the listener
                        // holding the groups from that first call.
                        itemAdapter3.clickListener = ItemClickListener(1, itemListFragment, obj)
                    }
                }
            }
        }
    }

    // Atomically increments the counter of an instance built with tag 23.
    override fun i() {
        (target as AtomicLong).getAndAdd(1)
    }

    // Successful responses are routed by tag in the same way as onFailure. Tag 1 treats only an
    // HTTP 201 with a body as success, and then uploads each incident media file that has a device
    // path.
    override fun onResponse(apiCall: Call<Any?>, response: Response<Any?>) {
        when (tag) {
            1 -> {
                val fragment = target as CreateIncidentTabFragment
                MenuActivity::class.java.cast(fragment.hostActivity).hideLoading()

                val okHttpResponse = response.raw()
                // Only 201 passes. For example, a 200 reaches the else branch, is not 401, and
                // shows msg_error_api with 200.
                if (okHttpResponse.code == 201 && okHttpResponse.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val mediaIncidentTempList = mutableListOf<IncidentMedia>()
                        val recordIncidentData = fragment.incidentData
                        mediaIncidentTempList.addAll(recordIncidentData.getMediaPhoto())
                        mediaIncidentTempList.addAll(recordIncidentData.getMediaVideo())
                        mediaIncidentTempList.addAll(recordIncidentData.getMediaSound())

                        val mediasToSubmitList = mutableListOf<String>()
                        for (media in mediaIncidentTempList) {
                            // Media with an empty device path are skipped, so three photos where
                            // one has no path give two uploads.
                            if (StringUtils.isNotEmpty(media.getPathDevice())) {
                                mediasToSubmitList.add(media.getPathDevice())
                            }
                        }

                        // The incident id returned by the server is passed to every upload task.
                        val incidentId = (body as ApiResponse<String>).getData()

                        val batch = TaskBatch(IncidentSubmitCallback(fragment))
                        // tasks is a HashSet, so invokeAll returns its futures in the set's
                        // iteration order rather than in the order of the paths.
                        val tasks = batch.tasks as HashSet<Callable<Any?>>
                        for (media in mediasToSubmitList) {
                            tasks.add(MediaUploadTask(batch, incidentId, media))
                        }
                        val callback = batch.callback as IncidentSubmitCallback
                        val executor = batch.executor as ExecutorService
                        // Runs all uploads, then reports every result or the first failure.
                        callback.onStart()
                        // invokeAll blocks this worker thread until all tasks finish. Results and
                        // failures are posted to the main looper so that the fragment's callback
                        // touches the UI only on the main thread.
                        val mainHandler = Handler(Looper.getMainLooper())
                        Thread {
                            try {
                                val futures = executor.invokeAll(tasks)
                                val results = ArrayList<Any?>()
                                for (future in futures) {
                                    // The first failed task, in set order, throws
                                    // ExecutionException here; the results collected so far are
                                    // dropped and onFailure is called instead.
                                    results.add(future.get())
                                }
                                mainHandler.post { callback.onSuccess(results) }
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                                mainHandler.post { callback.onFailure(e) }
                            } catch (e: ExecutionException) {
                                e.printStackTrace()
                                mainHandler.post { callback.onFailure(e) }
                            } finally {
                                // Runs in every case, so this batch's executor cannot take new
                                // tasks afterwards.
                                executor.shutdown()
                            }
                        }.start()
                        return
                    }
                    // Reached only for a 201 whose body is null.
                    DialogHelper.showMessageRes(fragment.hostActivity, R.string.msg_action_fail)
                } else {
                    val code = okHttpResponse.code
                    // A 401 gets the unauthorized message; any other code is shown inside the
                    // generic API error text.
                    if (code == 401) {
                        DialogHelper.showMessageRes(fragment.hostActivity, R.string.msg_error_unauthorized)
                    } else {
                        DialogHelper.showMessage(fragment.hostActivity, fragment.getString(R.string.msg_error_api, code))
                    }

                }
            }
            // Tag 15 loads a chat session. On a 200, every message in data.chatSession becomes a
            // Chat, the shared message list is rebuilt, and the ids of unseen messages are marked
            // as seen.
            15 -> {
                val chatActivity = target as ChatActivity
                chatActivity.hideLoading()
                val okHttpResponse = response.raw()
                val code = okHttpResponse.code
                if (code == 200) {
                    val body = response.body() as JsonElement?
                    body?.let {
                        val chatSessionJson = it.asJsonObject.getAsJsonObject("data").get("chatSession")
                        // A missing chatSession leaves the message list and the seen state
                        // untouched.
                        if (chatSessionJson != null) {
                            val chatSession: ChatSession? = JsonUtils.fromJsonElement(chatSessionJson, ChatSession::class.java)
                            val chats: ArrayList<Chat> = ArrayList()
                            val readMessages = IdsDTO()
                            readMessages.setIds(ArrayList())
                            if (chatSession != null) {
                                for (chatMessage in chatSession.getChatMessages()) {
                                    var chat = Chat()
                                    chat.setText(chatMessage.getContent())
                                    chat.setCreatedDateTime(chatMessage.getTimestamp())
                                    chat.setEmployee(chatMessage.getSender())
                                    chats.add(chat)
                                    // Only unseen messages are collected. markSeen is still
                                    // called, with an empty id list, when every message was
                                    // already seen.
                                    if (!chatMessage.getSeen()) {
                                        readMessages.getIds().add(chatMessage.getId())
                                    }
                                }
                            }
                            // The static list is cleared and refilled rather than reassigned, so
                            // any holder of that list sees the new items; sort uses Chat's natural
                            // order.
                            val mChats: MutableList<Chat> = ChatActivity.messages as MutableList<Chat>
                            mChats.clear()
                            mChats.addAll(chats)
                            mChats.sort()

                            val listView: ChatEndlessListView = (chatActivity.binding as ActivityChatBinding).lvChat
                            listView.removeHeaderView(null)
                            listView.adapter.notifyDataSetChanged()
                            // The selection is posted so it runs after the list view has taken in
                            // the new data.
                            listView.post {
                                listView.setSelection(0)
                            }

                            chatActivity.markSeen(readMessages)
                        }
                    }

                } else {
                    // For a non-200 code, shows an error for that code and logs the HTTP status
                    // message.
                    DialogHelper.showResponseError(chatActivity, code)
                    AppLogger.logMessage(ChatActivity.TAG, okHttpResponse.message)
                }
            }
            // Tag 16 acts only on failure codes; the body of a 200 is not read here.
            16 -> {
                val okHttpResponse = response.raw()
                val code = okHttpResponse.code
                if (code != 200) {
                    DialogHelper.showResponseError(target as ChatGroupActivity, code)
                    AppLogger.logMessage("com.bravofen.audit.activity.chat.ChatGroupActivity", okHttpResponse.message)
                }
            }
            else -> {
                (target as CancellableContinuation<Any?>).resumeWith(
                    Result.success(response)
                )
            }
        }


    }

    // Completes the task with result. A TaskCompletionSource completes only once, so calling k or
    // m after it is already complete throws.
    override fun k(result: String?) {
        (target as TaskCompletionSource<String>).setResult(
            result
        )
    }

    // Holding lock s, takes one of two paths. If r is false and q holds a successful result, it
    // sets r, passes cause to d.d and stops. Otherwise it clears r, passes cause and flag to b.l
    // and resets q and p to null. For example, a first call with a successful q takes the d.d
    // path, and a second call then sees r true and takes the b.l path.
    override fun l(cause: Int, flag: Boolean) {
        val client = target as y_2
        client.s.lock()
        try {
            if (!client.r) {
                val result = client.q
                if (result != null && result.isSuccess) {
                    client.r = true
                    client.d.d(cause)
                    return
                }
            }
            client.r = false
            client.b.l(cause, flag)
            client.q = null
            client.p = null
        } finally {
            client.s.unlock()
        }
    }

    // Fails the task with a plain Exception that carries message.
    override fun m(message: String?) {
        (target as TaskCompletionSource<*>).setException(Exception(message))
    }

    // target must be a parameterized type such as EnumSet<TimeUnit>. A raw EnumSet, or a type
    // argument that is a wildcard or a type variable rather than a Class, throws JsonIOException.
    // The empty set returned is then filled by Gson.
    override fun construct(): Any? {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    // With no handler registered, events are dropped. Otherwise the event is sent as JSON after
    // the fixed prefix, and a JSONException from serialization is logged and the event skipped.
    override fun onEvent(name: String, bundle: Bundle) {
        val breadcrumbHandler = target as BreadcrumbHandler?
        if (breadcrumbHandler != null) {
            try {
                breadcrumbHandler.handleBreadcrumb(
                    "\$A\$:" + buildEventJson(name, bundle)
                )
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    // Tag 2 delegates to onFetchError. Other tags expect a TaskDetailFragment and hide its loading
    // view before showing the error.
    override fun onFailure(exception: Exception) {
        if (tag == 2) return onFetchError(exception)
        val taskDetailFragment = target as TaskDetailFragment
        MenuActivity::class.java.cast(taskDetailFragment.hostActivity).hideLoading()
        DialogHelper.showMessage(taskDetailFragment.hostActivity, exception.message)
    }

    // Tag 2 handles a tag lookup result for MyTasksTabFragment. Tag 3 handles a document's signing
    // status for TaskDetailFragment. Other tags load a task list into MenuActivity.
    override fun onSuccess(result: Any?) {
        when (tag) {
            2 -> {
                val auditDataFind = result as AuditDataFind?
                Objects.toString(auditDataFind)
                val myTasksFragment = target as MyTasksTabFragment
                myTasksFragment.hostActivity.hideLoading()

                // Both the tag list and the audit data must be non-empty; otherwise the not-found
                // message is shown.
                if (auditDataFind != null && !ListUtils.isEmpty(auditDataFind.getTagList())
                    && !ListUtils.isEmpty(auditDataFind.getAuditData())) {
                    // A location check runs only when the first tag is not of type Gps and has
                    // location control switched on; otherwise the audits are shown at once.
                    if (auditDataFind.getTagList()[0].getType() != TagType.Gps
                        && auditDataFind.getTagList()[0].isLocationControl()) {
                        val tagList = auditDataFind.getTagList()
                        val auditData = auditDataFind.getAuditData()
                        myTasksFragment.hostActivity.showLoading(
                            myTasksFragment.getString(R.string.msg_locating_position),
                            "location_gps_pin_small.json"
                        )
                        val locationControl = SmartLocation.with(myTasksFragment.hostActivity).location()
                        val pinCallback = OnLocationUpdatedListener { fix -> showIfTagInRange(myTasksFragment, tagList, auditData, fix) }
                        // oneFix asks for a single location update, and the listener then hides
                        // the loading view shown just above.
                        val provider = locationControl.oneFix()
                            ?: throw RuntimeException("A provider must be initialized")
                        provider.start(pinCallback)
                    } else {
                        myTasksFragment.showTagResult(auditDataFind.getAuditData())
                    }
                } else {
                    DialogHelper.showMessageRes(myTasksFragment.hostActivity, R.string.msg_data_not_found)
                }
            }
            3 -> {
                val documentShowPdfModel = result as DocumentShowPdfModel

                val taskDetailFragment = target as TaskDetailFragment
                MenuActivity::class.java.cast(taskDetailFragment.hostActivity).hideLoading()

                // A signed document marks the audit Done. Any other status opens the signature
                // screen with the audit's document token, and the result comes back to the
                // fragment under request code 1040.
                if (documentShowPdfModel.getStatus() == "SIGNED") {
                    taskDetailFragment.updateAuditState(AuditStateType.Done)
                } else {
                    val intent = Intent(taskDetailFragment.hostActivity, SignaturePaperActivity::class.java)
                    intent.putExtra(SignaturePaperActivity.EXTRA_DOCUMENT_TOKEN, TaskDetailFragment.auditData.getDocumentToken())
                    taskDetailFragment.startActivityForResult(intent, 1040)
                }
            }
            else -> {
                // The cast throws if result is not a List; the MenuActivity's tasks are replaced,
                // not appended.
                result as List<*>
                result.size

                val menuActivity = target as MenuActivity
                menuActivity.tasks.clear()
                menuActivity.tasks.addAll(result)
                menuActivity.checkLoadComplete()
            }
        }

    }

    // Only tag 2 reacts, by hiding loading and showing the loading error; other tags show nothing.
    fun onFetchError(exception: Exception) {
        when (tag) {
            2 -> {
                exception.message
                val myTasksFragment = target as MyTasksTabFragment
                myTasksFragment.hostActivity.hideLoading()
                DialogHelper.showMessageRes(myTasksFragment.hostActivity, R.string.loading_error)
            }
            else -> {
                exception.message
            }
        }

    }

    // When the token task succeeds, sets the URI fragment to "fac=" plus the token, even if the
    // token carries an error, which is only logged. When the task fails, the URI is returned
    // without a token fragment.
    override fun then(task: Task<Any?>): Any? {
        val builder = (target as Uri).buildUpon()
        if (task.isSuccessful) {
            val result = task.result as AppCheckToken
            if (result.error != null) {
                Log.w(
                    "GenericIdpActivity",
                    "Error getting App Check token; using placeholder token instead. Error: " + result.error
                )
            }
            builder.fragment("fac=" + result.token)
        } else {
            Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.exception!!.message)
        }
        return builder.build()
    }

    // Chooses one logger field of zzj() from the level's ordinal and the two flags. For example,
    // ordinal 1 with isService false and isInternal true picks n, and ordinal 4 with isService
    // true picks r. Ordinals not listed fall to t.
    override fun zza(
        level: com.google.android.gms.internal.measurement.zzs,
        format: String,
        args: List<Any?>,
        isService: Boolean,
        isInternal: Boolean
    ) {
        val ordinal = level.ordinal
        val scion = target as a5.s0_2
        val logger: a5.b0_2 = when (ordinal) {
            0 -> scion.zzj().u
            1 -> if (isService) {
                scion.zzj().o
            } else if (!isInternal) {
                scion.zzj().p
            } else {
                scion.zzj().n
            }
            4 -> if (isService) {
                scion.zzj().r
            } else if (!isInternal) {
                scion.zzj().s
            } else {
                scion.zzj().q
            }
            3 -> scion.zzj().v
            else -> scion.zzj().t
        }
        // With zero or more than three args, only format is logged and the args are not passed on.
        when (args.size) {
            1 -> logger.b(format, args[0])
            2 -> logger.c(format, args[0], args[1])
            3 -> logger.d(format, args[0], args[1], args[2])
            else -> logger.a(format)
        }
    }

    /**
     * The scanned tag's audits are shown only when the location fix lies within the first tag's
     * radius in meters; otherwise a warning tells why.
     */
    private fun showIfTagInRange(fragment: MyTasksTabFragment, tagList: List<Tag>, auditData: List<AuditData>, fix: Location?) {
        fragment.hostActivity.hideLoading()
        val tag = tagList[0]
        // The serial number is only the Location's provider name; distanceTo compares coordinates
        // and returns meters.
        val tagLocation = Location(tag.getSerialNumber())
        tagLocation.latitude = tag.getLatitude().toDouble()
        tagLocation.longitude = tag.getLongitude().toDouble()
        // A null fix means no location was found, and it gets its own warning.
        if (fix == null) {
            DialogHelper.showWarningDialog(fragment.hostActivity, R.string.err_searching_location)
        } else if (tagLocation.distanceTo(fix) <= tag.getRadius()) {
            fragment.showTagResult(auditData)
        } else {
            DialogHelper.showWarningDialog(fragment.hostActivity, R.string.message_user_location_not_in_range)
        }
    }

    private fun reset() {

    }

    // Reads gcm.n.vibrate_timings as a JSON array. Fewer than two entries are rejected with a log
    // and null, and optLong turns an entry that is not a number into 0. For example, [0,200,100]
    // gives {0,200,100}.
    fun getVibrateTimings(): LongArray? {
        val timings = getJsonArray("gcm.n.vibrate_timings") ?: return null
        return try {
            if (timings.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = timings.length()
            val values = LongArray(length)
            for (i in 0 until length) {
                values[i] = timings.optLong(i)
            }
            values
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + timings + ". Skipping setting vibrateTimings.")
            null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + timings + ". Skipping setting vibrateTimings.")
            null
        }
    }

    // Both "1" and "true" in any letter case give true; a missing key gives false, since
    // parseBoolean(null) is false.
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    // A missing or empty value gives null, "12" gives 12, and "abc" is logged and gives null.
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return try {
                Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int")
                null
            }
        }
        return null
    }

    // A missing or empty value gives null, and malformed JSON is logged and also gives null.
    fun getJsonArray(key: String): JSONArray? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return try {
                JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default")
                null
            }
        }
        return null
    }

    // Keeps only "from" and keys starting with "google.c.a.". For example, {from, google.c.a.e,
    // gcm.n.title} becomes {from, google.c.a.e}. Keys are removed from the copy while the original
    // is iterated, so the key set being iterated never changes.
    fun getFilteredBundle(): Bundle {
        val bundle = target as Bundle
        val filteredBundle = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filteredBundle.remove(key)
            }
        }
        return filteredBundle
    }

    // A plain file with the folder's name is deleted first so that mkdirs can create the directory
    // in its place.
    fun getNetworkCacheDir(): File {
        val context = target as Context
        val file = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    // A missing file gives null. Any read or parse error is logged and also gives null. The
    // finally block runs on the early return as well, with stream still null.
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settingsJson: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val settingsFile = target as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(settingsFile)
            settingsJson = JSONObject(g_2.i(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            g_2.b(stream, "Error while closing settings cache file.")
        }
        return settingsJson
    }

    /** The folder of the network cache files; the same as [getNetworkCacheDir]. */
    fun parentDir(): File = getNetworkCacheDir()

    // Copies stream into a file named with the temp extension, 1024 bytes at a time, and
    // overwrites any existing file of that name. Both the output and the caller's stream are
    // closed even when the copy fails.
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, cacheKey: FileExtension): File {
        val fileName = buildCacheFileName(url, cacheKey, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    // True only when scion.b is empty and, after a5.B0_2.d is called on logger, logger.D(3)
    // returns true.
    fun shouldLogDebug(): Boolean {
        val scion = target as a5.B0_2
        if (TextUtils.isEmpty(scion.b)) {
            val logger = scion.o
            a5.B0_2.d(logger)
            if (logger.D(3)) {
                return true
            }
        }
        return false
    }

    // Expects exactly three entries: a color string and two ints. For example, ["#FF0000",100,200]
    // gives {0xFFFF0000,100,200}. An unknown color string makes parseColor throw
    // IllegalArgumentException, which is logged and gives null, as does a color equal to
    // ViewCompat.MEASURED_STATE_MASK.
    fun getLightSettings(): IntArray? {
        val settings = getJsonArray("gcm.n.light_settings") ?: return null
        val values = IntArray(3)
        return try {
            if (settings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val color = Color.parseColor(settings.optString(0))
            if (color != ViewCompat.MEASURED_STATE_MASK) {
                values[0] = color
                values[1] = settings.optInt(1)
                values[2] = settings.optInt(2)
                values
            } else {
                throw IllegalArgumentException("Transparent color is invalid")
            }
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + settings + ". Skipping setting LightSettings")
            null
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " + settings + ". " + e.message + ". Skipping setting LightSettings"
            )
            null
        }
    }

    // A missing "gcm.n." key falls back to its "gcm.notification." twin. For example, with only
    // gcm.notification.title present, getString("gcm.n.title") returns that value. Keys without
    // the prefix are read as they are.
    fun getString(key: String): String? {
        var resolvedKey = key
        val bundle = target as Bundle
        if (!bundle.containsKey(resolvedKey) && resolvedKey.startsWith("gcm.n.")) {
            var notificationKey = resolvedKey
            if (!notificationKey.startsWith("gcm.n.")) {
                notificationKey = resolvedKey
            } else {
                notificationKey = notificationKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(notificationKey)) {
                resolvedKey = notificationKey
            }
        }
        return bundle.getString(resolvedKey)
    }

    // Tag 28 expects target to be another adapter whose own target is an l4.k_2, and builds the
    // result from its a. Other tags return a of target directly.
    override fun zza(): Any? {
        when (tag) {
            28 -> {
                val context = ((target as MultiCallbackAdapter).target as l4.k_2).a
                return z5.e_2(
                    A5.o_2("AppUpdateListenerRegistry"),
                    IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
                    context
                )
            }
            else -> return (target as l4.k_2).a
        }
    }


    // Reads gcm.n.event_time as a Long. A missing or empty value gives null, and text that is not
    // a number is logged and gives null.
    fun getEventTime(): Long? {
        val value = getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(value)) {
            return try {
                java.lang.Long.parseLong(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + value + ") into a long"
                )
                null
            }
        }
        return null
    }

    // Reads key plus "_loc_args" as a JSON array, and optString turns each entry into text. For
    // example, ["x",3] gives ["x","3"], and a missing array gives null.
    fun getLocArgs(key: String): Array<out Any?>? {

        val args = getJsonArray(key.plus("_loc_args")) ?: return null
        val length: Int = args.length()
        val values = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            values[i] = args.optString(i)
        }
        return values
    }

    fun getLocKey(key: String): String? {
        return getString(key.plus("_loc_key"))
    }

    // A literal value for key wins. Otherwise its _loc_key names a string resource, which is
    // formatted with the _loc_args when present. A resource that is not found, or one needing more
    // arguments than given, gives null; for example, a two-argument resource with one argument
    // throws MissingFormatArgumentException and returns null.
    fun getLocalizedString(
        resources: Resources,
        packageName: String?,
        key: String
    ): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getLocKey(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val identifier = resources.getIdentifier(locKey, "string", packageName)
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                stripGcmPrefix(key.plus("_loc_key")) + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        val locArgs = getLocArgs(key)
        if (locArgs == null) {
            return resources.getString(identifier)
        }
        return try {
            resources.getString(identifier, *locArgs)
        } catch (illegalFormatException: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(locArgs)
                        + " Default value will be used.",
                illegalFormatException
            )
            null
        }
    }

    companion object {
        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String, bundle: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            if (key.startsWith("gcm.n.")) {
                return key.substring(6)
            }
            return key
        }

        /** The cache file name of a URL; the same as [buildCacheFileName]. */
        @JvmStatic
        fun filenameForUrl(url: String, cacheKey: FileExtension, switchForTmp: Boolean): String =
            buildCacheFileName(url, cacheKey, switchForTmp)

        /** Long names are replaced by the hex MD5 digest so the file name stays short enough. */
        @JvmStatic
        fun buildCacheFileName(
            url: String,
            cacheKey: FileExtension,
            switchForTmp: Boolean
        ): String {
            val cacheExtension = if (switchForTmp) cacheKey.tempExtension() else cacheKey.extension
            var name = "\\W+".toRegex().replace(url, "")
            // The name may use 242 characters minus the extension's length; a five-character
            // extension leaves 237.
            val maxLength = 242 - cacheExtension.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5, the name is cut to maxLength instead of being hashed.
                    name = name.substring(0, maxLength)
                    return "lottie_cache_" + name + cacheExtension
                }
                // The 16-byte digest becomes 32 lowercase hex characters, and "%02x" prints each
                // byte, negative ones included, as exactly two digits.
                val hash = digest.digest(name.toByteArray())
                val sb = StringBuilder()
                for (b in hash) {
                    sb.append(String.format("%02x", *arrayOf<Any?>(java.lang.Byte.valueOf(b))))
                }
                name = sb.toString()
            }
            return "lottie_cache_" + name + cacheExtension
        }
    }
}
