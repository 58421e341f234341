/*
 * Wraps several unrelated jobs in one class, and each constructor picks one by setting `kind` and
 * filling the untyped slots `first`, `second` and `third`. The jobs are reading styled attributes,
 * sending an HTTPS GET, logging analytics events and waiting for their callback, loading adaptive
 * banner ads, building backend requests, and providing scheduler objects through `get`. Each
 * method casts the slots to the types its own constructor stored. Calling a method on an instance
 * built by a different constructor ends in a ClassCastException or a null cast failure. The static
 * helpers in the companion object build URLs, compute ad sizes and create the attribute-reading
 * instance.
 */
package app.ads3

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.facebook.shimmer.ShimmerDrawable
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import kotlinx.coroutines.flow.MutableStateFlow

import widget.SupplierProvider
import widget.DrawableCache

import provider.Provider
import analytics.EventListener
import analytics.ExceptionListener

import transport.BackendRequest
import transport.DispatchRuntime
import com.google.android.datatransport.Priority
import model.ModelHolder
import series.ListWrapper
import listeners.PaidEventListener
import http.HttpResponse
import r8.fonts.FontLoader
import crashlog.CrashLogger
import logging.AnalyticsSender
import com.google.android.datatransport.runtime.time.WallTimeClock
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.scheduling.Scheduler
import factory.SchedulerFactory
import setup.SetupProvider
import inject.ValueProvider
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import app.ui.BaseActivity

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection

/**
 * The primary constructor stores only `kind` and leaves all three slots null. Every secondary
 * constructor delegates here with a fixed kind, then fills the slots that its matching methods
 * read.
 */
class AppServiceHelper(val kind: Int) :
    Provider, EventListener, ExceptionListener {

    companion object {
        /**
         * The lint warning is suppressed because an instance held in this static field may keep a
         * Context in `first`.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var adsHelper: AppServiceHelper? = null

        /**
         * Returns an anchored adaptive banner size for the activity's current width in dp, which
         * is pixels divided by density and truncated. For example, 1080 px at density 2.75 gives
         * 392.7, so 392 dp. API 34 and up reads the window metrics; older versions fill a
         * DisplayMetrics from the default display.
         */
        @JvmStatic
        fun computeAdaptiveSize(activity: BaseActivity<*>): AdSize {
            val adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                (windowMetrics.bounds.width() / windowMetrics.density).toInt()
            } else {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display.getMetrics(outMetrics)
                (outMetrics.widthPixels / outMetrics.density).toInt()
            }
            // The returned height depends on this width and on the current orientation, so the
            // result should be recomputed after rotation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQuery(
            queryParams: HashMap<String?, String?>,
            url: String
        ): String {
            val queryBuilder = StringBuilder()
            val iterator: Iterator<MutableMap.MutableEntry<String?, String?>> =
                queryParams.entries.iterator()

            // First parameter has no `&` before it
            if (iterator.hasNext()) {
                val (key, value) = iterator.next()
                queryBuilder.append(key).append("=")
                    .append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
            }
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                queryBuilder.append("&").append(key).append("=")
                    .append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
            }
            // An empty map leaves the builder empty, so the URL is returned with no "?" added.
            val query = queryBuilder.toString()
            // Check for empty parameters, return original address if empty
            if (query.isEmpty()) {
                return url
                // Check for url that already has a query part
            } else if (url.contains("?")) {
                // Check for url ending with `&`
                return url + if (url.endsWith("&")) query else "&$query"
            }
            return "$url?$query"
        }

        /**
         * The default style resource is 0, and the result is a kind 5 instance that owns the
         * TypedArray. Call recycleAttributes on it once every attribute has been read.
         */
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            attrs: AttributeSet?,
            attrsId: IntArray,
            defStyleAttr: Int,
        ): AppServiceHelper =
            AppServiceHelper(context, context.obtainStyledAttributes(attrs, attrsId, defStyleAttr, 0))

    }

    /**
     * What each slot holds depends on the constructor that built the instance; methods cast them
     * without checking.
     */
    var second: Any? = null
    var first: Any? = null
    var third: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 6 keeps the sender in `first` and a fresh lock object in `second`, which logEvent
     * synchronizes on; `third` holds a latch only while logEvent is waiting.
     */
    constructor(builder: AnalyticsSender) : this(6) {
        val unit = TimeUnit.MILLISECONDS
        second = Any()
        this.first = builder
    }

    /**
     * Kind 5 is the instance that getColorStateListAt, getDrawableAt, getCachedDrawableAt,
     * loadFont and recycleAttributes read from.
     */
    constructor(context: Context, typedArray: TypedArray) : this(5) {
        this.first = context
        this.second = typedArray
    }

    /**
     * Kind 0 keeps the context and location manager together with a new LocationState in `third`.
     */
    constructor(context: Context, locationManager: LocationManager) : this(0) {
        this.third = LocationState()
        this.first = context
        this.second = locationManager
    }

    /**
     * Kind 4 builds a DispatchRuntime, and every other kind builds a JobInfoScheduler, so the slots
     * must hold the matching providers.
     */
    override fun get(): Any {
        return when (kind) {
            4 -> {
                // Each call creates new clocks and calls the three providers again, so every `get`
                // returns a separate runtime.
                DispatchRuntime(
                    WallTimeClock(),
                    UptimeClock(),
                    (first as SchedulerFactory).get() as Scheduler,
                    (second as SupplierProvider).get() as Uploader,
                    (third as SetupProvider).get() as WorkInitializer
                )
            }
            else -> {
                JobInfoScheduler(
                    (first as ValueProvider).get() as Context,
                    (second as ValueProvider).get() as EventStore,
                    (third as com.facebook.b_2).get() as SchedulerConfig
                )
            }
        }
    }

    /**
     * Kind 1 keeps the original list in `third` and builds two lists that line up by index with
     * it. `first` gets a ListWrapper over each holder's items, and `second` gets each holder's
     * created value. Every element must be a ModelHolder.
     */
    constructor(holders: List<*>) : this(1) {
        this.third = holders
        this.first = ArrayList<Any?>(holders.size)
        this.second = ArrayList<Any?>(holders.size)
        for (i in holders.indices) {
            val wrappers = (first as ArrayList<Any?>)
            val dataHolder = (holders[i] as ModelHolder).dataHolder
            wrappers.add(ListWrapper(dataHolder.items as List<*>))
            val providerHolder = (holders[i] as ModelHolder).providerHolder
            (second as ArrayList<Any?>).add(providerHolder.createValue())
        }
    }

    /**
     * Kind 8 is the banner instance: `first` is the ad unit id used by loadAd, and `third` is the
     * flag that decides whether loadAd shows an ad, starting as true.
     */
    constructor(value: String, context: String) : this(8) {
        first = value
        second = context
        third = MutableStateFlow(true)
    }

    /**
     * Works only on kind 9 instances, where `third` is the header map that sendGetRequest sends.
     * Putting the same key again replaces the earlier value.
     */
    fun putParam(key: String, value: String?) {
        (third as HashMap<String?, String?>)[key] = value
    }

    /**
     * Kind 9 holds the base URL in `first`, the query parameters in `second` and an empty header
     * map in `third`.
     */
    constructor(params: HashMap<String?, String?>, url: String) : this(9) {
        this.first = url
        second = params
        third = HashMap<String?, String?>()
    }

    /**
     * Builds the full URL with appendQuery, opens it as HTTPS with 10 second connect and read
     * timeouts, and reads the whole body as UTF-8 in 8 KiB chunks. A URL that is not HTTPS fails
     * the HttpsURLConnection cast. HttpURLConnection throws from inputStream for status codes of
     * 400 and up, so those responses surface as an IOException, not an HttpResponse.
     */
    @Throws(IOException::class)
    fun sendGetRequest(): HttpResponse {
        var input: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            val getUrl = appendQuery(
                second as HashMap<String?, String?>, first as String)

            val message = "GET Request URL: $getUrl"
            // The full URL, including every query value, is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }

            val url = URL(getUrl)

            connection = url.openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            // Headers added with putParam are applied before connect, since request properties
            // cannot be set once the connection is open.
            for ((key, value) in third as HashMap<String, String?>) {
                connection.addRequestProperty(key, value)
            }
            connection.connect()
            val responseCode = connection.responseCode
            input = connection.inputStream
            var body: String? = null
            if (null != input) {
                val reader: Reader = BufferedReader(InputStreamReader(input, "UTF-8"))
                val buffer = CharArray(1024 * 8)
                val builder = StringBuilder()
                var read: Int
                while (reader.read(buffer).also { read = it } != -1) {
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
            return HttpResponse(responseCode, body, 10)
        } finally {
            // The finally block runs on success and on failure, so the stream is closed and the
            // connection released either way.
            input?.close()
            connection?.disconnect()
        }
    }



    /**
     * Sends the bundle, then blocks for up to 500 ms until onEvent sees the "_ae" callback.
     * Synchronizing on the lock in `second` lets only one call wait at a time, so `third` never
     * holds two latches at once.
     */
    override fun logEvent(bundle: Bundle?) {
        synchronized(second as Any) {
            CrashLogger.shared.debug("Logging event _ae to Firebase Analytics with params $bundle")
            val logEventDidReceiveSignal = CountDownLatch(1)
            // The latch is published before sending, so a callback that arrives during `send` can
            // still find and release it.
            third = logEventDidReceiveSignal
            (first as AnalyticsSender).send(bundle)

            CrashLogger.shared.debug("Awaiting app exception callback from Analytics...")
            try {
                val awaitSuccess = logEventDidReceiveSignal.await(
                    500, TimeUnit.MILLISECONDS)
                if (awaitSuccess) {
                    CrashLogger.shared
                        .debug("App exception callback received from Analytics listener.")
                } else {
                    CrashLogger.shared
                        .warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: java.lang.InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.", null
                )
            }
            // Clearing the latch means a callback that arrives after a timeout finds null in
            // onEvent and does nothing.
            third = null
        }
    }


    /**
     * A null name is rejected here; build checks separately that a name was set at all.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    /**
     * Collects every missing required field before throwing. If both are null, the message is
     * "Missing required properties: backendName priority". The payload in `second` is optional and
     * may be null.
     */
    fun build(): BackendRequest {
        var missing = ""
        if (first == null) {
            missing += " backendName"
        }
        if (third == null) {
            missing += " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BackendRequest(
            first as String,
            second as ByteArray?,
            third as Priority
        )
    }

    /**
     * Runs only on a kind 8 instance. When the flag in `third` is true, it shows the shimmer,
     * replaces the container's content with a new AdView and sizes the shimmer to the banner
     * height. Otherwise it hides both views, so no ad is requested.
     */
    fun loadAd(
        activity: BaseActivity<*>,
        isCollapsibleAd: Boolean,
        adContainer: FrameLayout,
        containerShimmer: ShimmerFrameLayout
    ) {
        if ((third as MutableStateFlow<*>).value as Boolean) {
            containerShimmer.visibility = View.VISIBLE
            // Start the shimmer animation if it is not running yet
            containerShimmer.startShimmer()
            try {
                adContainer.removeAllViews()
                val adView = AdView(activity)
                adView.adUnitId = first as String
                adContainer.addView(adView)
                val adSize = computeAdaptiveSize(activity)
                val height = adSize.height

                // Converts dp to pixels, rounding to the nearest pixel: a 50 dp banner at density
                // 2.75 gives 137.5 + 0.5 = 138 px.
                val newLayoutHeight = (height * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                containerShimmer.layoutParams.height = newLayoutHeight

                adView.setAdSize(adSize)

                adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                adView.setOnPaidEventListener(
                    PaidEventListener(
                        15,
                        this,
                        adView
                    )
                )
                // The shimmer stops and hides once the banner loads or fails; the container is
                // shown only with a banner.
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        containerShimmer.stopShimmer()
                        containerShimmer.visibility = View.GONE
                        adContainer.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        containerShimmer.stopShimmer()
                        containerShimmer.visibility = View.GONE
                        adContainer.visibility = View.GONE
                    }
                }

                // Initialize a new loadAd request builder.
                val adRequestBuilder = AdRequest.Builder()
                // Build network extras bundle
                val networkExtras = Bundle()
                // Only collapsible requests carry the "collapsible" extra set to "bottom"; other
                // requests are built with no network extras.
                if (isCollapsibleAd) {
                    // For collapsible banner, pass collapsible parameter in extras bundle
                    networkExtras.putString("collapsible", "bottom")
                    adRequestBuilder.addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        networkExtras
                    )
                }

                // Start loading the ad in the background.
                adView.loadAd(adRequestBuilder.build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            adContainer.visibility = View.GONE
            containerShimmer.visibility = View.GONE
        }
    }

    /**
     * Releases the latch held by logEvent only for events named "_ae". Any other name, or a call
     * when no latch is pending, is ignored.
     */
    override fun onEvent(name: String, bundle: Bundle?) {
        val latch: CountDownLatch? = third as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Tries the resource id through AppCompatResources first. It falls back to the TypedArray for
     * inline colors or when that returns null.
     */
    fun getColorStateListAt(strokeColorStateList: Int): ColorStateList? {
        val tintTypedArray = second as TypedArray
        var result: ColorStateList? = null
        if (tintTypedArray.hasValue(strokeColorStateList)) {
            val resourceId = tintTypedArray.getResourceId(strokeColorStateList, 0)
            if (resourceId != 0) {
                val value = AppCompatResources.getColorStateList(
                    first as Context,
                    resourceId
                )
                if (value != null) {
                    result = value
                }
            }
        }
        // This path runs when the attribute is absent, holds no resource id, or AppCompatResources
        // returns null.
        if (result == null) {
            result = tintTypedArray.getColorStateList(strokeColorStateList)
        }
        return result
    }

    /**
     * When a non-zero resource id exists, whatever AppCompatResources.getDrawable returns is passed
     * back, null included. The TypedArray fallback is reached only without one.
     */
    fun getDrawableAt(drawableRes: Int): Drawable? {
        val tintTypedArray = second as TypedArray
        var drawable: Drawable? = null
        if (tintTypedArray.hasValue(drawableRes)) {
            val resourceId = tintTypedArray.getResourceId(drawableRes, 0)
            if (resourceId != 0) {
               return AppCompatResources.getDrawable(
                    first as Context,
                    resourceId
                )
            }
        }
        if (drawable == null) {
            drawable = tintTypedArray.getDrawable(drawableRes)
        }
        return drawable
    }

    /**
     * Unlike getDrawableAt, there is no TypedArray fallback: an absent attribute, or one without a
     * resource id, returns null. Lookups lock the shared cache instance so that concurrent callers
     * use its manager one at a time.
     */
    fun getCachedDrawableAt(drawableRes: Int): Drawable? {
        var value: Drawable? = null
        if ((second as TypedArray).hasValue(drawableRes)) {
            val resourceId = (second as TypedArray).getResourceId(drawableRes, 0)
            if (resourceId != 0) {
                val cache = DrawableCache.instance()
                val context = first as Context
                synchronized(cache) {
                    value = cache.manager.getDrawable(context, resourceId, true)
                }
            }
        }
        return value
    }

    /**
     * Returns null when the attribute holds no font resource or the context is restricted. The
     * TypedValue in `third` is created on first use and reused on later calls, so loads through
     * one instance share it.
     */
    fun loadFont(index: Int, requestedStyle: Int, fontCallback: ResourcesCompat.FontCallback): Typeface? {
        val fontResId = (second as TypedArray).getResourceId(index, 0)
        if (fontResId == 0) {
            return null
        }
        if (third == null) {
            third = TypedValue()
        }
        val context = first as Context
        val typedValue = third as TypedValue
        val threadLocal = FontLoader.localValue
        if (!context.isRestricted) {
            return FontLoader.load(
                context,
                fontResId,
                typedValue,
                requestedStyle,
                fontCallback,
                true,
                false
            )
        }
        return null
    }

    /**
     * After this call the TypedArray must not be read again, so the attribute getters above only
     * work before it.
     */
    fun recycleAttributes() {
        (second as TypedArray).recycle()
    }

}
