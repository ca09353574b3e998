/*
 * Bundles unrelated callbacks, factories and helpers into one class with two untyped slots, item1
 * and item2, which each method casts to whatever the chosen constructor stored there. The
 * constructors fix kind and fill the slots. Methods shared by several interfaces (onResponse,
 * onFailure, onRequestResult, get, toString) branch on kind, while the rest assume the slots
 * already hold the types they cast to. Calling a method on an instance built for another role
 * therefore fails with ClassCastException. Some methods pass state through the slots:
 * createImageFile writes the photo path into item1, and createCaptureIntent and addToGallery then
 * read it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.FragmentActivity

import backends.ContextFactory
import transport.backend.ContextFactory as CreationContext
import transport.inject.ObjectSupplier as InstanceProvider

import bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import cache.CacheTracker
import cache.MemoryCache

import androidx.core.content.FileProvider

import androidx.collection.ArrayMap

import com.bumptech.glide.manager.a_2
import com.bravofen.audit.R
import com.bravofen.audit.activity.MenuActivity
import com.bravofen.audit.config.AppConfig
import com.bravofen.audit.data.req.audit.AuditAssignDTO
import com.bravofen.audit.data.res.Employee

import components.Factory

import connection.RequestResultCallback

import core.DatabaseContext
import core.EventSink
import core.Path
import core.PendingWrite
import core.Repo
import core.SyncTree
import core.WriteTree

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

import app.util.DialogHelper

import com.facebook.drawee.drawable.OrientedDrawable

import emoji.EditTextHelper
import emoji.EmojiInputConnection
import emoji.EmojiKeyListener
import emoji.EmojiTextWatcher

import com.bumptech.glide.load.engine.Resource

import factory.InstanceFactory

import holders.AppContextHolder

import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap

import com.google.firebase.inject.Provider

import com.facebook.common.references.CloseableReference
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter

import com.bumptech.glide.util.MultiClassKey

import app.adapter.AuditExpandableAdapter2

import com.bumptech.glide.load.EncodeStrategy
import app.image.codec.Options
import app.image.codec.ResourceEncoder

import app.logging.AppLogger

import app.login.LoginFragment

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter

import okhttp3.ResponseBody

import persistence.FileStore

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import androidx.core.util.Preconditions

import providers.LazyProvider

import scheduling.EventStoreConfig
import transport.store.EventStore
import scheduling.StoreModule
import scheduling.Uploader

import services.ServiceClient
import services.ServiceConfig

import snapshot.ChildKey
import snapshot.EmptyNode
import snapshot.IndexedNode
import snapshot.NamedNode
import snapshot.Node

import strategy.FallbackStrategy

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken


import app.audit.ui.LocationBranchCallback
import app.audit.ui.AuditTask

import time.WallTimeClock

import com.facebook.imagepipeline.systrace.FrescoSystrace

import trimming.TrimmingStrategy

import app.prefs.FeatureFlags
import app.util.LocationHelper
import app.util.JsonUtils

import utilities.Assertions
import utilities.ImmutableTree

// One implementation shared by several interfaces; `kind` selects the behaviour where they overlap.
class MultiHandler : Flow<Any?>, Callback<Any?>, Provider<Any?>, TrimmingStrategy, ResourceEncoder<Any?>, RequestResultCallback, Converter<Any?, Any?>, MemoryCache, Factory {

    /**
     * Fixed at construction, it selects the branch in methods that several roles share; values a
     * when does not match fall to its else branch.
     */
    val kind: Int

    /**
     * Kind 18 prepares the AtomicReference and the ArrayMap that register locks and writes. Kind 5
     * leaves both slots null, and every other kind gets two AtomicInteger counters.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            5 -> {
                item1 = null
                item2 = null
            }
            18 -> {
                item1 = AtomicReference<Any?>()
                item2 = ArrayMap<Any?, Any?>()
            }
            else -> {
                item1 = AtomicInteger()
                item2 = AtomicInteger()
            }
        }
    }

    /**
     * Camera role (kind 6): item2 holds the activity used by createCaptureIntent and addToGallery,
     * and item1 stays null until createImageFile stores a path.
     */
    constructor(fragment: FragmentActivity) {
        kind = 6

        this.item2 = fragment
        this.item1 = null
    }

    /**
     * The parameters are stored crossed: the first goes to item2 and the second to item1, so
     * callers must pass them in that order.
     */
    constructor(item1: Any?, item2: Any?, kind: Int, flag: Boolean) {
        this.kind = kind

        this.item2 = item1
        this.item1 = item2
    }

    /**
     * Stores the slots in parameter order; withServerCache builds its kind 20 instances through
     * this constructor.
     */
    constructor(kind: Int, item1: Any?, item2: Any?) {
        this.kind = kind

        this.item1 = item1
        this.item2 = item2
    }

    var item1: Any?
    var item2: Any?

    constructor(strategies: Array<TrimmingStrategy>) {
        // Stack-trace trimming role (kind 9): item1 holds the strategies tried first, and item2
        // holds the fallback used when they leave more than 1024 frames.
        kind = 9

        item1 = strategies
        item2 = FallbackStrategy(0)
    }

    constructor(eventRaiser: DatabaseContext) {
        kind = 19

        item1 = eventRaiser.eventTarget
        item2 = eventRaiser.getLogger("EventRaiser")
    }

    /**
     * Emoji role (kind 8): item1 is the EditText and item2 its EditTextHelper, which
     * loadAttributes, setEnabled and wrapInputConnection read.
     */
    constructor(editText: EditText) {
        kind = 8

        item1 = editText
        item2 = EditTextHelper(editText)
    }

    /**
     * Emits the upstream flow in item1 into the collector. catchImpl hands back an exception
     * thrown upstream, and only then is the handler in item2 run with the collector as receiver,
     * so it can still emit replacement values.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val cause = (item1 as Flow<Any?>).catchImpl(collector)
        if (cause != null) {
            val action = item2 as suspend FlowCollector<Any?>.(Throwable) -> Unit
            action(collector, cause)
        }
    }

    override fun onRequestResult(msg: String?, code: String?) {
        // Kind 13 turns the error into events through the listener in item1 and raises them on the
        // sink's target. Every other kind treats item1 as a pending write and item2 as its Repo,
        // logging the outcome and finishing that write by id.
        when (kind) {
            13 -> {
                // msg alone decides whether an error object exists; code is only used together
                // with it.
                val obj: DatabaseError? = if (msg != null) DatabaseError.fromStatus(msg, code) else null
                val events = (item1 as SyncTree.ErrorListener).handleError(obj)
                (item2 as EventSink).target.raiseEvents(events)
            }

            else -> {
                val persistedError = if (msg != null) DatabaseError.fromStatus(msg, code) else null
                val write = item1 as PendingWrite
                val path = write.path
                val repo = item2 as Repo
                Repo.logWriteError(repo, "Persisted write", path, persistedError)
                Repo.finishWrite(repo, write.writeId, write.path, persistedError)
            }
        }

    }

    override fun onFailure(call: Call<Any?>, exception: Throwable) {
        when (kind) {
            // Kind 3 is the audit assignment request. The loading indicator is hidden before the
            // failure dialog, so it is gone when the message appears.
            3 -> {
                val listener = item2 as AuditExpandableAdapter2
                listener.host.hostActivity.hideLoading()
                val fragment = listener.host
                DialogHelper.showMessage(
                    fragment.hostActivity,
                    fragment.getString(R.string.failed_during, exception.message)
                )
            }
            else -> {
                // Any other kind is the login request: the error is logged under the fragment's
                // tag and then reported to the listener in item1.
                AppLogger.error(
                    (item2 as LoginFragment).logTag,
                    exception.message,
                    exception
                )
                (item1 as LoginFragment.Listener).onError(exception.message)
            }
        }
    }

    /**
     * item2 must be the TypeAdapter for the expected type. The reader is strict, and content after
     * the first value makes peek throw or return something other than END_DOCUMENT, so the
     * conversion fails. The body is closed in finally whether reading succeeds or throws.
     */
    override fun convert(body: Any?): Any? {
        val responseBody = body as ResponseBody
        val reader = responseBody.charStream()
        val jsonReader = JsonReader(reader)
        val adapter = item2 as TypeAdapter<*>
        try {
            jsonReader.isLenient = false
            val b = adapter.read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return b
        } finally {
            responseBody.close()
        }
    }

    /**
     * Arrays of 1024 frames or fewer are returned untouched. Longer ones go through the strategies
     * in item1, and if the result is still over 1024 the FallbackStrategy in item2 trims it.
     */
    override fun trim(array: Array<StackTraceElement>): Array<StackTraceElement> {
        if (array.size <= 1024) return array

        val array2 = item1 as Array<TrimmingStrategy>
        var array3 = array
        for (i in 0..0) {
            val strategy = array2[i]

            if (array3.size <= 1024) {
                return array3
            }

            array3 = strategy.trim(array)
        }

        return if (array3.size <= 1024) array3 else (item2 as FallbackStrategy).trim(array3)
    }

    /**
     * Turns a drawable resource into a BitmapResource backed by the pool in item1, then lets the
     * BitmapEncoder in item2 write it to the file. The cast fails for drawables that are not
     * BitmapDrawable.
     */
    override fun encode(data: Resource<Any?>, file: File, options: Options): Boolean {
        val obj = data as Resource<*>
        val bitmapResource = BitmapResource((obj.get() as BitmapDrawable).bitmap, item1 as BitmapPool)
        val encoder = item2 as BitmapEncoder
        return encoder.encode(bitmapResource, file, options)
    }

    /**
     * The tracker in item2 is notified before the cache in item1 stores the entry, so it sees
     * every put attempt.
     */
    override fun put(obs: Any?, stream: CloseableReference<*>?): CloseableReference<*>? {
        (item2 as CacheTracker).onPut(obs)
        return (item1 as MemoryCache).put(obs, stream)
    }

    /**
     * Kind 7 builds a ContextFactory from the factory's context and the provided dependency. Any
     * other kind builds an Uploader from a fresh wall clock, a FallbackStrategy(0), the store
     * config from StoreModule and the EventStore from item1's provider.
     */
    override fun get(): Any? =
        when (kind) {
            7 -> {
                val context = (item1 as InstanceFactory).instance as Context
                val dependency = (item2 as InstanceProvider).get()
                ContextFactory(context, dependency as CreationContext)
            }

            else -> {
                val clock = WallTimeClock()
                val fallback = FallbackStrategy(0)
                val config = StoreModule.Holder.instance.get()
                val schema = (item1 as InstanceProvider).get()
                Uploader(clock, fallback, config as EventStoreConfig, schema as EventStore, item2 as LazyProvider)
            }
        }

    /**
     * Returns the child at item1 plus msg as seen with pending writes. A complete write there
     * wins. Otherwise, when string.a(msg) holds, the child writes are applied over the immediate
     * child of string.c's node; if it does not hold, the result is null.
     */
    fun completeChild(msg: ChildKey, string: a_2): Node? {
        val writeTree = item2 as WriteTree
        val childPath = (item1 as Path).child(msg)
        val o = writeTree.visibleWrites.getCompleteNode(childPath)
        val curSnap: Node? = if (o != null) {
            o
        } else {
            if (string.a(msg)) {
                writeTree.visibleWrites.childWrite(
                    childPath
                ).apply((string.c as IndexedNode).node.getImmediateChild(msg))
            } else
                null
        }

        return curSnap
    }

    /**
     * Builds the children visible for events at item1. If writes fully define that path, its
     * children are copied, and a leaf gives an empty node. Otherwise each child of paths gets its
     * child writes applied, and complete child writes are then laid over the result, so they
     * replace the applied value for the same key.
     */
    fun completeEventChildren(paths: Node): Node {
        val source = item2 as WriteTree
        var updated: Node = EmptyNode.instance
        val childMerge = source.visibleWrites
        val path = item1 as Path

        val current = childMerge.getCompleteNode(path)
        if (current != null) {
            if (!current.isLeaf()) {
                for (namedNode in current) {
                    updated = updated.updateImmediateChild(namedNode.name, namedNode.node)
                }
            }
        } else {
            val childTree = source.visibleWrites.childWrite(path)
            for (entry in paths) {
                val newChild = childTree.childWrite(Path(entry.name)).apply(entry.node)
                updated = updated.updateImmediateChild(entry.name, newChild)
            }
            val children2: MutableList<NamedNode> = ArrayList()
            val tree = childTree.tree
            val value = tree.value
            // A value on the subtree root is a whole-node write, and all its children are taken.
            // Otherwise only direct children carrying their own value count.
            if (value != null) {
                for (entry2 in value as Node) {
                    children2.add(NamedNode(entry2.name, entry2.node))
                }
            } else {
                tree.children.iterator().forEach {
                    val child = it as Map.Entry<*, *>
                    val childValue = child.value as ImmutableTree
                    if (childValue.value != null) {
                        children2.add(NamedNode(child.key as ChildKey, childValue.value as Node))
                    }
                }
            }
            for (entry3 in children2) {
                updated = updated.updateImmediateChild(entry3.name, entry3.node)
            }
        }
        return updated
    }

    /**
     * Kind 3 reports an audit assignment. A 201 counts as saved: if the assignee equals the stored
     * employeeId the done dialog appears, otherwise the list reloads. A 401 gets its own message,
     * and any other code is shown with its number.
     */
    override fun onResponse(src: Call<Any?>, result: Response<Any?>) {
        when (kind) {
            3 -> {
                val listener = item2 as AuditExpandableAdapter2
                listener.host.hostActivity.hideLoading()
                val response = result.raw()
                val daFragment = listener.host

                if (response.code == 201 && response.isSuccessful) {

                    val jSONObject = (item1 as AuditAssignDTO).employee
                    val userId = FeatureFlags.getString("employeeId")

                    if (jSONObject == userId) {
                        // The cast throws ClassCastException if the host activity is not a
                        // MenuActivity.
                        DialogHelper.showIconDialog(
                            MenuActivity::class.java.cast(daFragment.hostActivity), R.drawable.ic_state_done, R.string.msg_save_successfully
                        )
                    } else {
                        daFragment.loadData()
                    }
                } else if (response.code == 401)
                    DialogHelper.showMessageRes(daFragment.hostActivity, R.string.please_enter_a_valid_pan)
                else
                    DialogHelper.showMessage(
                        daFragment.hostActivity,
                        daFragment.getString(
                            R.string.unable_to_connect_to_server, response.code
                        )
                    )
            }
            else -> {
                // Login only goes on after a 200 whose body holds data.employee. Any exception in
                // this block counts as a network error, including a parse failure. For example, a
                // 200 body with no data object makes getAsJsonObject return null, the next call
                // throws, and the catch shows the network message.
                val listener = item1 as LoginFragment.Listener
                val fragment = item2 as LoginFragment
                val response = result.raw()
                try {
                    if (response.code == 200) {
                        val value = result.body()
                        if (value != null) {
                            val root = (value as JsonElement).asJsonObject
                            val data = root.getAsJsonObject("data")
                            val jsonObject = data.get("employee")

                            if (jsonObject != null) {
                                val json = JsonUtils.fromJsonElement(jsonObject, Employee::class.java)

                                val activity = fragment.hostActivity
                                val task = LocationBranchCallback(activity, json, listener)
                                // pendingCallback is a shared static slot, so a later login
                                // replaces a callback that has not yet run.
                                LocationHelper.pendingCallback = task

                                // The employee task is stored in LocationHelper before the login task
                                // starts.
                                LocationHelper.ensureLocationEnabled(AuditTask(0, listener, activity), activity)
                            } else {
                                listener.onError(fragment.hostActivity.getString(R.string.exception))
                            }
                        } else {
                            listener.onError(fragment.hostActivity.getString(R.string.exception))
                        }
                    } else {
                        // Every non-200 code ends here, showing the credentials message with the
                        // status code in a second paragraph.
                        listener.onError(
                            """${fragment.hostActivity.getString(R.string.incorrect_username_or_password)}

${fragment.hostActivity.getString(R.string.error)}: ${response.code}"""
                        )
                    }
                } catch (exce: Exception) {
                    listener.onError(fragment.hostActivity.getString(R.string.exception_network))
                }
            }
        }
    }

    /**
     * The answer is fixed: the transformed resource is encoded whatever the options say.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Gives the child after a server overwrite. The result is null when a complete write at item1
     * plus childKey hides it. Otherwise it is the server child with any child writes applied, or
     * as is when there are none.
     */
    fun childAfterServerOverwrite(childKey: Path, existingEventSnap: Node?, existingServerSnap: Node?): Node? {
        val writeTree = item2 as WriteTree
        Assertions.check(
            "Either existingEventSnap or existingServerSnap must exist",
            existingEventSnap != null || existingServerSnap != null
        )
        val childPath = (item1 as Path).append(childKey)
        val completeChildSource: Node?
        if (writeTree.visibleWrites.getCompleteNode(childPath) != null) {
            completeChildSource = null
        } else {
            val childMerge = writeTree.visibleWrites.childWrite(childPath)
            completeChildSource = if (childMerge.tree.isEmpty()) {
                existingServerSnap!!.getChild(childKey)
            } else {
                childMerge.apply(existingServerSnap!!.getChild(childKey))
            }
        }
        return completeChildSource
    }

    /**
     * Creates an empty marker file named after the session id in item1 inside the FileStore
     * directory. An existing file is left alone, and IO failures are only logged, never thrown.
     */
    fun createMarker() {
        val sessionId = item1 as String

        try {
            val fileStore = item2 as FileStore
            File(fileStore.directory, sessionId).createNewFile()
        } catch (ex: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $sessionId", ex)
        }
    }

    /**
     * Static bitmaps become BitmapDrawables using the Resources in item1. They are wrapped in
     * OrientedDrawable unless the rotation is 0 or -1 and the EXIF orientation is 1 or 0. Other
     * image types go to the MultiHandler in item2, a chain that ends in null. The trace section is
     * closed in finally on every return path.
     */
    fun createDrawable(preloadSource: CloseableImage): Drawable? {
        try {
            FrescoSystrace.beginSection("DefaultDrawableFactory#createDrawable")
            if (preloadSource is CloseableStaticBitmap) {
                val bitmapDrawable = BitmapDrawable(item1 as Resources, preloadSource.underlyingBitmap)
                return if ((preloadSource.rotationAngle == 0 || preloadSource.rotationAngle == -1) &&
                    (preloadSource.exifOrientation == 1 || preloadSource.exifOrientation == 0)
                ) {
                    bitmapDrawable
                } else {
                    OrientedDrawable(
                        bitmapDrawable,
                        preloadSource.rotationAngle,
                        preloadSource.exifOrientation
                    )
                }
            }
            val recursiveSourceDecoder = item2 as MultiHandler?
            if (recursiveSourceDecoder != null) {
                return recursiveSourceDecoder.createDrawable(preloadSource)
            }
            return null
        } finally {
            FrescoSystrace.endSection()
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The name carries the current time in milliseconds; a clock reading of 123 gives
        // JPEG_123.jpg.
        val imageFileName = "JPEG_" + System.currentTimeMillis() + ".jpg"
        val storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        var success = true
        // If the folder cannot be created, IOException is thrown instead of returning a file in a
        // missing folder.
        if (!storageDir.exists()) {
            success = storageDir.mkdir()
        }
        if (success) {
            val imageFile = File(storageDir, imageFileName)
            // The path is kept in item1 because createCaptureIntent and addToGallery read it from
            // there afterwards.
            item1 = imageFile.absolutePath
            return imageFile
        } else {
            Log.e("TAG", "Throwing Errors....")
            throw IOException()
        }

    }

    @Throws(IOException::class)
    fun createCaptureIntent(): Intent? {
        // Returns null when no activity can handle the capture action, leaving item1 unchanged.
        val intent1 = Intent("android.media.action.IMAGE_CAPTURE")
        val activity = item2 as FragmentActivity
        if (intent1.resolveActivity(activity.packageManager) != null) {
            // From API 24, a file URI placed in an intent raises FileUriExposedException. The
            // photo is therefore shared as a content URI through FileProvider, with an authority
            // made of the package name plus a string resource.
            if (Build.VERSION.SDK_INT >= 24) {
                this.createImageFile()
                intent1.addFlags(1)
                intent1.addFlags(2)
                intent1.putExtra("output", FileProvider.getUriForFile(activity, activity.packageName + activity.getString(R.string.bravofen_file_provider), File(item1 as String)))
            } else {
                intent1.putExtra("output", Uri.fromFile(this.createImageFile()))
            }
            return intent1
        }

        return null
    }

    /**
     * Returns the IndexedNode's node from item2 when cache.a is true, and null otherwise.
     */
    fun serverNode(): Node? {
        val cache = item2 as a_2
        return if (cache.a) (cache.c as IndexedNode).node else null
    }

    /**
     * null stays null, and NumberKeyListener and EmojiKeyListener instances come back unchanged.
     * Any other listener is wrapped in an EmojiKeyListener, so repeated calls never nest wrappers.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        var listener = keyListener
        if (listener !is NumberKeyListener) {
            if (listener !is EmojiKeyListener) {
                if (listener == null) {
                    listener = null
                } else if (listener !is NumberKeyListener) {
                    listener = EmojiKeyListener(listener)
                }
            }
        }
        return listener
    }

    /**
     * Reads emojiCompatEnabled from the attributes, defaulting to true when absent. The typed
     * array is recycled in finally before the result is applied through setEnabled.
     */
    fun loadAttributes(attributeSet: AttributeSet?, i: Int) {
        val context = (item1 as EditText).context
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, i, 0)
        var flag = true
        try {
            val hasValue = obtainStyledAttributes.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)
            if (hasValue) flag = obtainStyledAttributes.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true)
        } finally {
            obtainStyledAttributes.recycle()
        }
        setEnabled(flag)
    }

    /**
     * Asks the media scanner to index the file saved at item1 and returns its path. If no path has
     * been stored, whether null or empty, nothing is sent and null is returned.
     */
    fun addToGallery(): String? {
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        return if (TextUtils.isEmpty(item1 as String?)) {
            null
        } else {
            intent.data = Uri.fromFile(File(item1 as String))
            (item2 as FragmentActivity).sendBroadcast(intent)
            item1 as String?
        }
    }

    /**
     * Only kind 10 has a custom form, showing the reference key and the node value read with
     * getValue(true); other kinds use the default toString.
     */
    override fun toString(): String {
        return if (kind != 10) {
            super.toString()
        } else "DataSnapshot { key = " + (item2 as DatabaseReference).getKey() + ", value = " + (item1 as IndexedNode).node.getValue(
            true
        ) + " }"
    }

    /**
     * Follows wrapKeyListener's pattern: null stays null, an EmojiInputConnection is returned as
     * is, and any other connection is wrapped using the helper's EditText.
     */
    fun wrapInputConnection(connection: InputConnection?, editorInfo: EditorInfo?): EmojiInputConnection? {
        val helper = item2 as EditTextHelper
        var target = connection
        if (target == null) {
            target = null
        } else {
            val impl = helper.impl
            if (target !is EmojiInputConnection) {
                target = EmojiInputConnection(impl.editText, target, editorInfo)
            }
        }
        return target as EmojiInputConnection?
    }

    /**
     * Stores list in a kind 18 instance's ArrayMap, under a MultiClassKey made of the three
     * classes. The map is locked so concurrent registrations do not interleave, and a repeated key
     * replaces the earlier list.
     */
    fun register(
        classForGenericType: Class<*>, secondNodeClass: Class<*>, toEnd: Class<*>,
        list: MutableList<Any?>
    ) {
        val map = item2 as ArrayMap<Any?, Any?>
        synchronized(map) {
            (item2 as ArrayMap<Any?, Any?>)[MultiClassKey(
                classForGenericType,
                secondNodeClass,
                toEnd
            )] = list
        }
    }

    /**
     * Nothing happens when the state is unchanged. Otherwise any pending EmojiCompat init callback
     * is unregistered before the flag changes, and enabling refreshes the text with the current
     * load state.
     */
    fun setEnabled(flag: Boolean) {
        val watcher = (item2 as EditTextHelper).impl.textWatcher
        if (watcher.enabled != flag) {
            if (watcher.initCallback != null) {
                val compat = EmojiCompat.get()
                val loadCallback = watcher.initCallback
                Preconditions.checkNotNull(loadCallback, "initCallback cannot be null")
                compat.unregisterInitCallback(loadCallback)
            }
            watcher.enabled = flag
            if (flag) {
                val loadState = EmojiCompat.get().getLoadState()
                EmojiTextWatcher.refresh(watcher.editText, loadState)
            }
        }
    }

    /**
     * Looks up a complete write at item1 joined with childKey; the result is null when writes do
     * not fully define that path.
     */
    fun completeNodeAt(childKey: Path): Node? {
        return (item2 as WriteTree).visibleWrites.getCompleteNode(((item1 as Path).append(childKey)))
    }

    fun withServerCache(
        serverCache: IndexedNode,
        filterOnKeyNodes: Boolean,
        filterOnLeafNodes: Boolean
    ): MultiHandler {
        // The new handler keeps this handler's event cache (item1); the server cache is item2.
        return MultiHandler(20, item1 as a_2, a_2(serverCache, filterOnKeyNodes, filterOnLeafNodes))
    }

    /**
     * Builds a new ServiceClient on every call, from the application context in item1's factory
     * and a ServiceConfig made by the Factory in item2.
     */
    override fun create(): Any? {

        return ServiceClient(
            ((item1 as InstanceFactory).instance as AppContextHolder).context,
            (item2 as Factory).create() as ServiceConfig
        )

    }

    /**
     * Reads from the cache in item1 and reports the lookup to the tracker in item2, counting a
     * null result as a miss.
     */
    override fun get(key: Any?): CloseableReference<*>? {

        val reference: CloseableReference<*>? = (item1 as MemoryCache).get(key)
        val tracker = item2 as CacheTracker
        if (reference == null) {
            tracker.onMiss(key)
        } else {
            tracker.onHit(key)
        }
        return reference

    }

}
