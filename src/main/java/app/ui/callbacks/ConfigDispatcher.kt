/*
 * Gathers many unrelated callback interfaces into one class, and the type fixed at construction
 * picks which branch each method runs. Each interface method uses its own set of type values: for
 * example, apply checks 12 and 20, create checks 3 through 26, and c checks 5, 13 and 14. The
 * instance holds no state besides type. The branches work on shared singletons instead, such as
 * RemoteConfig, PreferenceHolder.preferences, CrashShield, EntryRegistry.instance and
 * CrashReportingExceptionHandler.instance. One instance is usually used through a single
 * interface, so the type passed in must match the branch that interface expects.
 */
package app.ui.callbacks

import android.util.Log
import android.view.View
import app.callbacks.ListSorter
import app.crash.CrashReportingExceptionHandler
import app.crash.shield.CrashShield
import appevents.FeatureToggle
import arch.Converter
import com.applovin.impl.a3
import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.v4_2
import com.bumptech.glide.load.data.k
import com.facebook.D_2
import com.facebook.internal.G_2
import com.facebook.internal.g_2
import com.facebook.internal.n_2
import com.facebook.internal.o_2
import com.facebook.internal.q_2
import com.facebook.u_2
import com.facebook.v_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import r8.firebase.TransportRegistrar
import r8.firebase.FirebaseInstallationsRegistrar
import r8.firebase.FirebaseMessagingRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import componentruntime.ComponentContainer
import components.ComponentFactory
import components.ComponentKey
import continuations.SuccessContinuation2
import counters.CountApp
import crashreport.CrashReport
import encoders.CrashEncoders
import errorreport.ErrorReport
import instrument.ReportCallback
import instrument.ReportFileFilter
import mapping.Mapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceHolder
import registry.Entry
import registry.EntryPublisher
import registry.EntryRegistry
import remoteconfig.RemoteConfig
import reporting.ReportSender
import sessions.SessionEvent
import sessions.SessionEventEncoder
import support.ReportFiles
import taskresults.LoadedResult
import taskresults.StoredResult
import transport.Transformer
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import watchdog.WatchdogHandler
import watchdog.WatchdogScheduler
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [type] selects which behaviour each callback method runs.
 */
class ConfigDispatcher(val type: Int) : OnApplyWindowInsetsListener,
    ComponentFactory, OnCompleteListener<Any?>,
    n_2,
    Continuation<Any?, Any?>, Mapper,
    Transformer,
    SuccessContinuation<Any?, Any?>,
    SuccessContinuation2, Converter, h3_2.a_2 {

    /**
     * The first argument is not stored, so behaviour depends on type alone.
     */
    constructor(any: Any?, type: Int) : this(type)

    /**
     * Types 0 and 1 pad only the left and right by the system bar insets, so content still extends
     * under the top and bottom bars. Type 2 also pads the top. For example, insets of left 0, top
     * 63, right 0 give padding (0, 0, 0, 0) for type 0 and (0, 63, 0, 0) for type 2.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 7: system bar insets
        when (type) {
            // NativeFullscreen2Activity
            0 -> {
                insets.impl.getInsets(7).also {
                    view.setPadding(it.left, 0, it.right, 0)
                }
            }
            // NativeFullscreenActivity
            1 -> {
                insets.impl.getInsets(7).also {
                    view.setPadding(it.left, 0, it.right, 0)
                }
            }
            // NativeFullscreenMultipleActivity
            2 -> {
                insets.impl.getInsets(7).also {
                    view.setPadding(it.left, it.top, it.right, 0)
                }
            }
            else -> {
                // Every other type clears all padding and returns CONSUMED, so descendant views
                // receive no insets.
                insets.getInsets(7)
                view.setPadding(0, 0, 0, 0)
                return WindowInsetsCompat.CONSUMED
            }
        }
        // Returns the insets unconsumed so child views can still apply them.
        return insets
    }
    
    /**
     * Type 12 serialises a CrashReport to bytes and type 20 serialises a SessionEvent to UTF-8
     * bytes. Every other type is handed to a3.h after a cast to v4_2?. A value of the wrong
     * non-null class throws ClassCastException at the cast.
     */
    override fun apply(any: Any?): Any? {
        return when (type) {
            12 -> {
                val e = any as CrashReport?
                val stream = ByteArrayOutputStream()
                // If the encoder throws IOException, the bytes written before the failure are
                // returned, which may be an empty array.
                try {
                    CrashEncoders.encoder.encode(e, stream)
                } catch (ignored: IOException) {
                }
                stream.toByteArray()
            }
            
            20 -> {
                val e = any as SessionEvent?
                val input = SessionEventEncoder.SESSION_EVENT_ENCODER.encode(e)
                // The whole encoded event text is written to the debug log before it is converted.
                Log.d("EventGDTLogger", "Session Event: $input")
                val bytes = input.toByteArray(Charsets.UTF_8)
                bytes
            }
            
            else -> a3.h(any as v4_2?)
        }
    }
    
    /**
     * This method ignores type: every instance forwards the value, cast to Long?, to j3_2.b.
     */
    override fun a(any: Any?): Any? {
        return j3_2.b(any as Long?)
    }
    
    /**
     * The task and its outcome are never read, so these copies run even when the fetch failed,
     * using whatever values RemoteConfig holds at that moment. Each block opens its own editor and
     * calls apply(), which writes in the background. Some preference names differ from their
     * config keys, so readers must use the preference names written here.
     */
    override fun onComplete(task: Task<Any?>) {
        // Copies the fetched remote config values into the local preferences.
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("app_resume_ads")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("app_resume_ads", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("splash_inters")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("splash_inters_ads", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("native_ob")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("native_ob", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("native_ob1")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("native_ob1", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("native_ob3")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("native_ob3", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("native_language")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("native_language", b)
            editor.apply()
        }
        run {
            // Read as second_native_language but stored as second_native_language_ads.
            val b =
                RemoteConfig.getInstance().getBoolean("second_native_language")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("second_native_language_ads", b)
            editor.apply()
        }
        run {
            // The config key carries a numeric suffix, but the preference is stored as plain
            // native_detail.
            val b =
                RemoteConfig.getInstance().getBoolean("native_detail_11225")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("native_detail", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getLong("reload_banner")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putLong("reload_banner", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("home_banner_collapse_ads")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("home_banner_collapse_ads", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("home_collapse_banner_mode")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("home_collapse_banner_mode", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("list_banner_collapse_ads")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("list_banner_collapse_ads", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("list_collapse_banner_mode")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("list_collapse_banner_mode", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("detail_banner_collapse_ads")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("detail_banner_collapse_ads", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("detail_collapse_banner_mode")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("detail_collapse_banner_mode", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("inters_list")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("inters_list", b)
            editor.apply()
        }
        run {
            // This value is not persisted; it only updates CountApp.intervalImpression in memory.
            // Long.toInt keeps the low 32 bits, so 4294967301 becomes 5.
            val int =
                RemoteConfig.getInstance().getLong("inters_all_interval_21225").toInt()
            CountApp.intervalImpression = int
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("inters_detail")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("inters_detail", b)
            editor.apply()
        }
        run {
            // This value is narrowed with toInt before it is stored, with the same low-32-bit
            // truncation.
            val int =
                RemoteConfig.getInstance().getLong("inter_all_loading_dialog_timeout").toInt()
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putInt("inter_all_loading_dialog_timeout", int)
            editor.apply()
        }
        run {
            val int =
                RemoteConfig.getInstance().getLong("interval_safe_for_other_inters").toInt()
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putInt("interval_safe_for_other_inters", int)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("native_full_ob1")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("native_full_ob1", b)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("native_full_ob2")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("native_full_ob2", b)
            editor.apply()
        }
        run {
            // The config key native_full_auto_skip_time is stored as the Long preference
            // native_full_auto_skip.
            val long =
                RemoteConfig.getInstance().getLong("native_full_auto_skip_time")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putLong("native_full_auto_skip", long)
            editor.apply()
        }
        run {
            val b =
                RemoteConfig.getInstance().getBoolean("welcome_back_native_ads")
            val editor =
                PreferenceHolder.preferences.edit()
            editor.putBoolean("welcome_back_native_ads", b)
            editor.apply()
        }
    }
    
    /**
     * The task's result is not read, so the continuation yields 403 for type 8 and -1 for any
     * other type, whether the task succeeded or failed.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            8 -> 403
            else -> -1
        }
    }
    
    /**
     * Type 17 expects a StoredResult and every other type expects a LoadedResult. A null value
     * passes either cast, and a value of the wrong class throws ClassCastException. Both branches
     * return an already completed task whose result is null.
     */
    override fun then(any: Any?): Task<Any?> {
        return when (type) {
            17 -> {
                val result = any as StoredResult?
                Tasks.forResult(null)
            }
            else -> {
                val result = any as LoadedResult?
                Tasks.forResult(null)
            }
        }
    }
    
    /**
     * The type chooses which registrar function builds the component. Types not listed, including
     * any below 3, fall through to FirebaseSessionsRegistrar.c.
     */
    override fun create(componentContainer: ComponentContainer): Any? {
        return when (type) {
            3 -> TransportRegistrar.a(componentContainer)
            6 -> FirebaseInstallationsRegistrar.a(componentContainer)
            11 -> FirebaseMessagingRegistrar.a(componentContainer)
            16 -> {
                // Gathers every Entry component registered in the container, so the publisher sees
                // all of them.
                val entries = componentContainer.getAll(ComponentKey.of(Entry::class.java))
                // Lazily creates the shared registry (double-checked locking).
                var registry = EntryRegistry.instance
                if (registry == null) {
                    synchronized(EntryRegistry::class.java) {
                        // The second read inside the lock covers another thread creating the
                        // registry between the outer check and taking the lock. Without it, two
                        // registries could be built and one would overwrite the other.
                        registry = EntryRegistry.instance
                        if (registry == null) {
                            registry = EntryRegistry(0)
                            EntryRegistry.instance = registry
                        }
                    }
                }
                // Every type-16 creation shares the single EntryRegistry.instance and differs only
                // in its entries.
                EntryPublisher(entries, registry)
            }
            
            22 -> FirebaseSessionsRegistrar.e(componentContainer)
            23 -> FirebaseSessionsRegistrar.f(componentContainer)
            24 -> FirebaseSessionsRegistrar.a(componentContainer)
            25 -> FirebaseSessionsRegistrar.b(componentContainer)
            26 -> FirebaseSessionsRegistrar.d(componentContainer)
            else -> FirebaseSessionsRegistrar.c(componentContainer)
        }
    }
    
    /**
     * Type 5 sets FeatureToggle.enabled to z. Types 13, 14 and the default branch act only when z
     * is true, and a false value leaves them untouched.
     */
    override fun c(z: Boolean) {
        when (type) {
            5 -> {
                // Once a class is marked shielded, later calls skip it entirely. Any Throwable
                // thrown inside marks the class shielded instead of propagating.
                if (!CrashShield.isShielded(FeatureToggle::class.java)) {
                    try {
                        if (z) {
                            FeatureToggle.enabled.set(true)
                        } else {
                            FeatureToggle.enabled.set(false)
                        }
                    } catch (th: Throwable) {
                        CrashShield.markShielded(FeatureToggle::class.java, th)
                    }
                }
            }
            
            13 -> {
                if (z) {
                    // The check and the install happen under one lock, so concurrent calls install
                    // at most one handler.
                    synchronized(CrashReportingExceptionHandler.lock) {
                        if (D_2.c()) {
                            ReportSender.sendPending()
                        }
                        if (CrashReportingExceptionHandler.instance != null) {
                            Log.w("V2.a", "Already enabled!")
                        } else {
                            // The new handler receives the current default handler before it
                            // replaces it as the default.
                            val crashReportingExceptionHandler2 = CrashReportingExceptionHandler(
                                Thread.getDefaultUncaughtExceptionHandler(),
                            )
                            CrashReportingExceptionHandler.instance = crashReportingExceptionHandler2
                            Thread.setDefaultUncaughtExceptionHandler(crashReportingExceptionHandler2)
                        }
                    }
                    // The report upload and CrashShield.enabled depend on this check, while the
                    // ThreadCheck call below runs whatever this check returns.
                    if (q_2.b(o_2.CrashShield)) {
                        com.bumptech.glide.c_2.b = true
                        if (D_2.c() && !G_2.z()) {
                            val dir = ReportFiles.getReportDir()
                            // A missing directory or a null listFiles result both yield an empty
                            // array, which produces no requests.
                            val files = if (dir == null) {
                                arrayOf<File>()
                            } else {
                                dir.listFiles(ReportFileFilter(2)) ?: arrayOf()
                            }
                            val requests = ArrayList<Any?>()
                            for (file in files) {
                                // Each file becomes a report; invalid reports are skipped. A
                                // JSONException drops only that report's request and lets the loop
                                // continue.
                                val report = com.bumptech.glide.d_2.j(file)
                                if (report.isValid()) {
                                    val params = JSONObject()
                                    try {
                                        params.put("crash_shield", report.toString())
                                        // Each request targets the path formed from n_2.b()
                                        // followed by /instruments, carries the report text under
                                        // crash_shield, and gets a ReportCallback bound to that
                                        // report.
                                        requests.add(
                                            k.I(
                                                null, String.format(
                                                    "%s/instruments",
                                                    com.facebook.n_2.b(),
                                                ), params, ReportCallback(report, 0),
                                            ),
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // All requests are sent together as one batch, and only if at least
                            // one was built.
                            if (!requests.isEmpty()) {
                                val batch = v_2(requests)
                                g_2.i(batch)
                                u_2(batch).executeOnExecutor(com.facebook.n_2.c())
                            }
                        }
                        // This is set whenever the check above passed, even if no reports were
                        // uploaded.
                        CrashShield.enabled = true
                    }
                    q_2.b(o_2.ThreadCheck)
                }
            }
            
            14 -> {
                if (z) {
                    if (D_2.c() && !G_2.z()) {
                        val dir = ReportFiles.getReportDir()
                        val files: Array<File> = if (dir == null) {
                            arrayOf()
                        } else {
                            dir.listFiles(ReportFileFilter(3)) ?: arrayOf()
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (file in files) {
                            // A file is kept only if it parses to JSON with an error_message; the
                            // timestamp defaults to 0 when absent. Files without readable JSON
                            // keep the report's initial field values.
                            val report = ErrorReport()
                            report.filename = file.name
                            val json = ReportFiles.readFile(report.filename)
                            if (json != null) {
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting happens before the 1000 cap, so the ListSorter(3) order decides
                        // which reports are sent. With 1200 valid reports, the first 1000 after
                        // sorting go out, while the callback receives the whole list of 1200.
                        reports.sortWith(ListSorter(3))
                        // At most 1000 reports are sent.
                        val array = JSONArray()
                        for (index in 0 until reports.size) {
                            if (index >= 1000) {
                                break
                            }
                            array.put(reports.get(index))
                        }
                        ReportFiles.sendReports("error_reports", array, ReportCallback(reports, 1))
                    }
                }
            }
            
            else -> {
                if (z) {
                    // The class lock and getAndSet together start the watchdog once. The first
                    // true call flips the flag, and later calls find it already set and do
                    // nothing.
                    synchronized(WatchdogHandler::class.java) {
                        if (!CrashShield.isShielded(WatchdogHandler::class.java)) {
                            try {
                                if (!WatchdogHandler.enabled.getAndSet(true)) {
                                    if (D_2.c()) {
                                        WatchdogHandler.sendStoredReports()
                                    }
                                    // Returning here still leaves WatchdogHandler.enabled true, so
                                    // a later call does not try to schedule again.
                                    if (CrashShield.isShielded(WatchdogScheduler::class.java)) {
                                        return
                                    }
                                    try {
                                        // The check runs at once and then 500 ms after each
                                        // previous run finishes, not on a fixed rate.
                                        WatchdogScheduler.scheduler.scheduleWithFixedDelay(
                                            WatchdogScheduler.checkTask,
                                            0L,
                                            500L,
                                            TimeUnit.MILLISECONDS,
                                        )
                                    } catch (th2: Throwable) {
                                        // A scheduling failure shields only WatchdogScheduler;
                                        // WatchdogHandler stays enabled.
                                        CrashShield.markShielded(WatchdogScheduler::class.java, th2)
                                    }
                                }
                            } catch (th4: Throwable) {
                                // Any other failure in this branch shields WatchdogHandler, so
                                // later calls skip this branch entirely.
                                CrashShield.markShielded(WatchdogHandler::class.java, th4)
                            }
                        }
                    }
                }
            }
        }
    }
}
