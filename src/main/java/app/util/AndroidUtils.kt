/*
 * Collects Android helpers: system choosers that hide this app's own activities, routing
 * http/https links to a browser instead of this app, locating a system emoji font provider, Sentry
 * hint checks, circle-cropping bitmaps in an image pipeline, boxing primitive classes, and lazily
 * obtaining the class loader of a "GmsDynamite" thread. resolveViewIntent picks between
 * createChooserExcludingSelf and resolveBrowserIntent, and the latter falls back to the chooser
 * whenever it cannot pick a browser. The two companion fields cache the loader thread and its
 * class loader; getDynamiteClassLoader writes both while holding the class lock. The class itself
 * is also the abstract base for the curve fits that createInterpolator builds.
 */
package app.util

import a1.p_2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.common.api.Status
import io.sentry.android.core.A_2
import io.sentry.android.core.F_2
import io.sentry.j1_2
import io.sentry.v_2
import java.io.IOException
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AndroidUtils {
    companion object {
        /**
         * Cached result of getDynamiteClassLoader; once non-null, later calls return it without
         * looking at the thread again.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Thread found or started by getDynamiteClassLoader; while the loader cache is still null,
         * its context class loader is read again on each call.
         */
        @JvmField
        var loaderThread: Thread? = null

        /**
         * A non-null transform takes priority even for a null value. Otherwise a Char is appended
         * as one character rather than its code and other types use toString(), so 'A' gives "A"
         * and 65 gives "65".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(sb: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                sb.append(transform(value))
                return
            }
            if (value == null) {
                // Appending a null String adds the four characters "null".
                sb.append(null as String?)
            } else if (value is CharSequence) {
                sb.append(value)
            } else if (value is Char) {
                sb.append(value)
            } else {
                sb.append(value.toString())
            }
        }

        /**
         * Without a title, the chooser wraps the intent. On API 24 and later, this app's
         * activities that match the intent go into EXCLUDE_COMPONENTS so the user cannot pick this
         * app. Below API 24, or when nothing matches, the chooser is returned without the extra.
         */
        @JvmStatic
        fun createChooserExcludingSelf(context: Context, intent: Intent): Intent {
            val chooser = Intent.createChooser(intent, null)
            if (Build.VERSION.SDK_INT >= 24) {
                val self = context.packageManager.queryIntentActivities(intent, 0).filter {
                    it.activityInfo.packageName == context.packageName
                }.map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
                    .toTypedArray<ComponentName>()
                if (self.isNotEmpty()) {
                    chooser.putExtra(
                        "android.intent.extra.EXCLUDE_COMPONENTS",
                        self
                    )
                }
            }
            return chooser
        }

        @JvmStatic
        fun loadDefaultEmojiFont(context: Context): l0.s_2? {
            // The fetcher class depends on whether the API level is at least 28; only its a() is
            // used below, to get the provider package's signatures.
            val emojiFontFetcher: l0.c_2 = if (Build.VERSION.SDK_INT >= 28) l0.d_2(0) else l0.c_2(0)
            val packageManager = context.packageManager
            io.sentry.config.a_2.c(packageManager, "Package manager required to locate emoji font provider")

            // Take the first provider that belongs to a system app
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(
                Intent("androidx.content.action.LOAD_EMOJI_FONT"),
                0
            )) {
                // Providers without providerInfo, or without applicationInfo, are skipped rather
                // than failing the search.
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    providerInfo = info
                    break
                }
            }

            val fontRequest = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // Each signature's bytes become one certificate, and all of them form a single
                    // list wrapped in a singleton list, so the request carries exactly one
                    // certificate set.
                    val signatures = emojiFontFetcher.a(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    K.e_2(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList<List<ByteArray>>(certificates)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package cannot be found, the failure is logged and the request
                    // becomes null, which makes the method return null instead of throwing.
                    A_2.a("emoji2.text.DefaultEmojiConfig", j1_2.ERROR, null, e)
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            // No system provider or a failed signature lookup both end here as null.
            return if (fontRequest != null) {
                l0.s_2(l0.r_2(context, fontRequest))
            } else {
                null
            }
        }

        /**
         * The key used here is the one getTypeCheckHint reads back from the hint's map a.
         */
        @JvmStatic
        fun newTypeCheckHint(typeCheckHint: Any?): v_2 {
            return v_2().apply { c(typeCheckHint, "sentry:typeCheckHint") }
        }

        @JvmStatic
        fun resolveViewIntent(context: Context, intent: Intent): Intent? {
            // runCatching turns any exception from either path into a null result.
            val result = runCatching {
                val scheme = intent.data?.scheme?.lowercase(Locale.ROOT)

                // Only ACTION_VIEW with an http or https scheme goes to browser resolution;
                // ACTION_SEND, or VIEW of a mailto: link, gets the plain chooser.
                if (intent.action != Intent.ACTION_VIEW || (scheme != "http" && scheme != "https")) {
                    return@runCatching createChooserExcludingSelf(context, intent)
                }

                resolveBrowserIntent(context, intent)
            }
            return result.getOrNull()
        }

        @JvmStatic
        fun resolveBrowserIntent(context: Context, originalIntent: Intent): Intent {
            val packageManager = context.packageManager
            // GET_RESOLVED_FILTER makes each entry carry the filter checked below, and MATCH_ALL
            // on API 23+ includes handlers that are not default-only.
            var queryFlags = PackageManager.GET_RESOLVED_FILTER
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                queryFlags = queryFlags or PackageManager.MATCH_ALL
            }
            val allResolveInfo = packageManager.queryIntentActivities(originalIntent, queryFlags)

            // The matches are split into this app's own handlers and everyone else's.
            val (appResolveInfo, browsersInfo) =
                allResolveInfo.partition { it.activityInfo.packageName == context.packageName }
            // If this app does not claim the link, nothing needs bypassing and the ordinary
            // chooser is enough.
            if (appResolveInfo.isEmpty()) {
                return createChooserExcludingSelf(context, originalIntent)
            }

            val browserInfo = browsersInfo.filter {
                // Keep only filters that declare no data authority
                val dataScheme = it.filter?.countDataAuthorities() ?: 1
                dataScheme == 0
            }.filter {
                // Keep only exported activities that need no permission
                val activityInfo = it.activityInfo
                activityInfo.exported && activityInfo.permission == null
            }.map {
                ComponentName(it.activityInfo.packageName, it.activityInfo.name)
            }

            val defaultBrowser: ComponentName? =
                packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_DEFAULT_ONLY)?.let {
                    val nameFromScheme = it.activityInfo?.packageName
                    if (nameFromScheme == "android") null else nameFromScheme
                }?.let { name ->
                    browserInfo.firstOrNull { it.packageName == name }
                } ?: browserInfo.firstOrNull()

            if (defaultBrowser != null) {
                // Copying the original intent keeps its data and extras and only adds the explicit
                // component; with no candidate the chooser is used.
                return Intent(originalIntent).setComponent(defaultBrowser)
            }
            return createChooserExcludingSelf(context, originalIntent)
        }

        @JvmStatic
        fun findChildViewById(itemView: View, viewId: Int): View? {
            // Only the descendants of direct children are searched, in child order, so itemView
            // itself never matches even if its own id equals viewId; a view that is not a
            // ViewGroup gives null.
            if (itemView is ViewGroup) {
                for (i in 0 until (itemView as? ViewGroup)!!.childCount) {
                    val view = itemView.getChildAt(i)
                    val result = view.findViewById<View>(viewId)
                    if (result != null) {
                        return result
                    }
                }
            }
            return null
        }

        /**
         * Creates the curve fit for the given type. A single x point always gives [t.c_2];
         * otherwise type 0 gives [t.g_2], type 2 gives [t.c_2] and any other type gives [t.f_2].
         *
         * @param order The curve fit type
         * @param x     The x data points
         * @param y     The y data points
         * @return The curve fit.
         */
        @JvmStatic
        fun createInterpolator(order: Int, x: DoubleArray, y: Array<DoubleArray>): AndroidUtils {
            // With one x point, type 2 is forced, which keeps only x[0] and y[0]. Every branch
            // reads y, so an empty y array throws before any fit is built.
            val actualOrder = if (x.size == 1) 2 else order
            return when (actualOrder) {
                0 -> t.g_2(x, y)
                2 -> {
                    val interpolator = t.c_2()
                    interpolator.c = x[0]
                    interpolator.d = y[0]
                    interpolator
                }
                else -> {
                    val interpolator = t.f_2()
                    // The width of e follows the first row of y, so all rows are expected to have
                    // that many values.
                    val dim = y[0].size
                    interpolator.e = DoubleArray(dim)
                    interpolator.c = x
                    interpolator.d = y

                    if (dim > 2) {
                        var curTime = 0.0
                        for (i in x.indices) {
                            val primary = y[i][0]
                            if (i > 0) {
                                // The distance is computed but not used
                                Math.hypot(primary - curTime, primary - curTime)
                            }
                            curTime = primary
                        }
                    }
                    interpolator
                }
            }
        }

        @JvmStatic
        fun <T : Any> getJavaClass(classType: KClass<T>): Class<T> = classType.java

        /**
         * Class objects for primitives such as Int::class.java are matched by name and swapped for
         * their wrapper, so int becomes java.lang.Integer and void becomes Void; non-primitive
         * classes come back unchanged.
         */
        @JvmStatic
        fun getBoxedClass(classType: KClass<*>): Class<*> {
            var rawClass: Class<*> = classType.java
            if (rawClass.isPrimitive) {
                rawClass = when (rawClass.name) {
                    "boolean" -> Boolean::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "void" -> Void::class.java
                    else -> rawClass
                }
            }
            return rawClass
        }

        @JvmStatic
        fun getTypeCheckHint(hint: v_2): Any? {
            // The read holds the hint object's lock. A missing key gives null, so isHintInstanceOf
            // is then false for every type.
            synchronized(hint) { return hint.a.get("sentry:typeCheckHint") }
        }

        @JvmStatic
        fun isHintInstanceOf(hint: v_2, type: Class<*>): Boolean =
            type.isInstance(getTypeCheckHint(hint))

        @JvmStatic
        fun isFromHybridSdk(hint: v_2): Boolean {
            // Comparing TRUE against the lookup treats a null or false value the same, both giving
            // false.
            return java.lang.Boolean.TRUE == hint.b(Boolean::class.javaObjectType, "sentry:isFromHybridSdk")
        }

        @JvmStatic
        suspend fun awaitAppUpdateInfo(appUpdateManager: com.google.android.play.core.appupdate.e_2): Any? {
            // When g() is true, the outcome is delivered at once: if h() is also true it resumes
            // with f(), otherwise e() is thrown. When g() is false, the callbacks registered
            // through c and b on F4.k_2.a resume later with the value or the exception.
            val appUpdateInfo = appUpdateManager.a()
            return suspendCancellableCoroutine<Any?> { continuation ->
                continuation.invokeOnCancellation { }

                if (appUpdateInfo.g()) {
                    if (appUpdateInfo.h()) {
                        continuation.resume(appUpdateInfo.f())
                    } else {
                        continuation.resumeWithException(appUpdateInfo.e()!!)
                    }
                } else {
                    appUpdateInfo.c(F4.k_2.a) { continuation.resume(it) }
                    appUpdateInfo.b(F4.k_2.a) { continuation.resumeWithException(it) }
                }
            }
        }

        @JvmStatic
        fun <T> completeWithStatus(status: Status, result: T, completion: F4.j_2<T>) {
            // A code m of zero or below counts as success and passes result to b. Any positive
            // code fails through a, with the exception type chosen by whether status.o is set, so
            // m = 8 fails and m = 0 succeeds.
            if (status.m <= 0) {
                completion.b(result)
                return
            }
            completion.a(if (status.o != null) H4.a_2(status) else T3.d_2(status))
        }

        @JvmStatic
        fun isHintEligible(hint: v_2): Boolean {
            // && binds tighter than ||, so the hint is eligible when its value is neither d_2 nor
            // b_2, or whenever it is F_2, even if it is also b_2. Each getTypeCheckHint call takes
            // the lock separately.
            return !io.sentry.hints.d_2::class.java.isInstance(getTypeCheckHint(hint)) &&
                !io.sentry.hints.b_2::class.java.isInstance(getTypeCheckHint(hint)) ||
                F_2::class.java.isInstance(getTypeCheckHint(hint))
        }

        @JvmStatic
        suspend fun applyTransformations(
            result: e1.a_2,
            request: m1.g_2,
            options: m1.n_2,
            listener: a1.g_2
        ): e1.a_2 {
            // An empty transformation list returns the input untouched, with no bitmap work.
            val transformations = p_2.e(request, m1.i_2.a) as List<*>
            if (transformations.isEmpty()) {
                return result
            }
            val drawable = p_2.b(result.a, request.a.resources)
            val isBitmapDrawable = drawable is BitmapDrawable
            // A drawable that is not a bitmap continues only if the request's m1.i_2.g flag is
            // true.
            if (!isBitmapDrawable && !(p_2.e(request, m1.i_2.g) as Boolean)) {
                return result
            }
            var bitmap: Bitmap = if (drawable is BitmapDrawable) {
                val source = drawable.bitmap
                // A bitmap with no config is treated as ARGB_8888 for the check. A config in
                // r1.k_2.a reuses the source bitmap; any other config is redrawn with the size and
                // scale from options.
                val config = source.config ?: Bitmap.Config.ARGB_8888
                if (config in r1.k_2.a) {
                    source
                } else {
                    a.a_2.e(drawable, m1.i_2.a(options), options.b, options.c, options.d == n1.d_2.INEXACT)
                }
            } else {
                a.a_2.e(drawable, m1.i_2.a(options), options.b, options.c, options.d == n1.d_2.INEXACT)
            }

            for (index in transformations.indices) {
                // The cast throws if an entry is not p1.a_2. Whatever its type, each entry applies
                // the same circular crop to the result of the previous pass.
                transformations[index] as p1.a_2

                // Crop the bitmap to a centered circle
                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                // A 300x200 bitmap gives size 200 and radius 100. It is drawn at (-50, 0), so the
                // middle 200 columns land inside the circle, and SRC_IN keeps only the pixels that
                // fall inside it.
                val size = minOf(bitmap.width, bitmap.height)
                val radius = size / 2f
                val output = Bitmap.createBitmap(size, size, bitmap.config ?: Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                canvas.drawCircle(radius, radius, radius, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(bitmap, radius - bitmap.width / 2f, radius - bitmap.height / 2f, paint)
                bitmap = output
                // Checking for cancellation after each pass stops a cancelled job between crops
                // rather than after the whole list.
                coroutineContext.ensureActive()
            }

            // Only the drawable is replaced; fields b, c and d are copied from the input result.
            return e1.a_2(
                p_2.c(BitmapDrawable(request.a.resources, bitmap)),
                result.b,
                result.c,
                result.d
            )
        }

        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            // Ordinals 0, 1 and 2 map to 1, 2 and 3. Any other ordinal, such as 5 or -1, falls
            // back to 1.
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == ordinal) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? = synchronized(AndroidUtils::class.java) {
            // The whole search runs under the class lock, so only one caller at a time can create
            // the group or start the thread.
            if (dynamiteClassLoader == null) {
                var thread = loaderThread
                var loader: ClassLoader? = null
                // A thread cached by an earlier call skips the search; otherwise the
                // "dynamiteLoader" group under the main thread's group is found or created, and
                // then its "GmsDynamite" thread.
                if (thread == null) {
                    val parentGroup = Looper.getMainLooper().thread.threadGroup
                    if (parentGroup != null) {
                        // A SecurityException inside this block is only logged. thread then stays
                        // null, no loader is read, and the cache stays null, so the next call
                        // searches again.
                        synchronized(Void::class.java) {
                            try {
                                val groupCount = parentGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                parentGroup.enumerate(groups)
                                var group: ThreadGroup? = null
                                for (i in 0 until groupCount) {
                                    val candidate = groups[i]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        group = candidate
                                        break
                                    }
                                }
                                if (group == null) {
                                    group = ThreadGroup(parentGroup, "dynamiteLoader")
                                }
                                val threadCount = group.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                group.enumerate(threads)
                                for (i in 0 until threadCount) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    val created = O6.c_2(group, "GmsDynamite")
                                    thread = created
                                    // The new thread starts with a null context class loader, so
                                    // the read below gives null and the next call reads that
                                    // loader again.
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (securityException: SecurityException) {
                                A_2.t(
                                    "DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup " + securityException.message
                                )
                            }
                        }
                    }
                    loaderThread = thread
                }
                val lockThread = thread
                if (lockThread != null) {
                    // The loader is read while holding the thread's own lock, and it is stored in
                    // the cache only after this read.
                    synchronized(lockThread) {
                        try {
                            loader = loaderThread!!.contextClassLoader
                        } catch (securityException: SecurityException) {
                            A_2.t(
                                "DynamiteLoaderV2CL",
                                "Failed to get thread context classloader " + securityException.message
                            )
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            dynamiteClassLoader
        }
    }

    /**
     * Every fit that createInterpolator returns is a subclass supplying these members. The Into
     * variants write into an array the caller passes instead of returning one.
     */
    abstract fun value(x: Double): Double

    abstract fun evaluateInto(x: Double, out: DoubleArray)

    abstract fun evaluateFloatInto(x: Double, out: FloatArray)

    abstract fun derivative(x: Double): Double

    abstract fun derivativeInto(x: Double, out: DoubleArray)

    abstract fun timePoints(): DoubleArray
}
