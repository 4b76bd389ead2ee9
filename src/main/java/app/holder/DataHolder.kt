/*
 * Bundles unrelated helpers behind three untyped slots and an integer mode fixed by the
 * constructor. Each method casts the slots to the types it needs, so calling it on an instance
 * built for another purpose fails at the cast. A mode-8 holder chains mode-7 nodes that append
 * fills and toString prints. Mode 6 serves constraint measuring and layout, and mode 1 serves
 * view-model lookup. Parallel sorted arrays back insertSorted and interpolate.
 */
package app.holder

import android.content.Context
import androidx.lifecycle.P_2
import androidx.lifecycle.S_2
import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import app.clock.Clock
import app.collections.EmptyCollection
import app.core.FlagProvider
import app.encoding.EncodingException
import app.encoding.ObjectEncoder
import app.events.ClientConfig
import app.events.ClientImpl
import app.extras.CreationExtras
import app.inject.Factory
import app.keys.ExtrasKeys
import app.measure.MeasureRequest
import app.measure.Measurer
import app.priority.Priority
import app.provider.Provider2
import app.transport.TransportRequest
import app.widgets.ConstraintWidget
import app.widgets.ConstraintWidgetContainer
import app.widgets.DimensionBehaviour
import com.google.android.gms.measurement.internal.n0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.UUID
import javax.inject.Provider
import kotlin.math.sin
import kotlin.reflect.KClass

/** Holds up to three values whose meaning depends on [mode]. */
class DataHolder : Factory<Any> {
    @JvmField
    val mode: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }

    constructor()  {
        this.mode = 10
        this.first = FlagProvider.encodeUtf8(UUID.randomUUID().toString())
        this.second = EmptyCollection.INSTANCE
        this.third = ArrayList<Any>()
    }

    /** Starts a `name{key=value, ...}` description; entries are chained from an empty head node. */
    constructor(name: String?) {
        this.mode = 8
        // The mode-7 head is a sentinel that is never printed: second keeps it as the start for
        // toString, while third tracks the tail that append extends.
        val head = DataHolder(7)
        this.second = head
        this.third = head
        this.first = name
    }

    constructor(store: V_2, factory: U_2, extras: n0_2) {
        this.mode = 1
        this.first = store
        this.second = factory
        this.third = extras
    }

    constructor(container: ConstraintWidgetContainer) {
        this.mode = 6
        this.first = ArrayList<ConstraintWidget>()
        this.second = MeasureRequest()
        this.third = container
    }

    /**
     * Keeps second (sorted positions) and first (values) as parallel arrays, with d and f at the
     * same index. Example: positions [0.0, 1.0] with d = 0.5 give -2 from the search, index 1, and
     * positions [0.0, 0.5, 1.0].
     */
    fun insertSorted(d: Double, f: Float) {
        val len = (first as FloatArray).size + 1
        var insert = Arrays.binarySearch(second as DoubleArray, d)
        if (insert < 0) {
            // A miss returns -(insertion point) - 1, decoded here; an equal existing position
            // yields its own index, so d lands before it.
            insert = -insert - 1
        }
        second = Arrays.copyOf(second as DoubleArray, len)
        first = Arrays.copyOf(first as FloatArray, len)
        // The area table is replaced by zeros of the new length, so interpolate reads zero
        // accumulated area until it is refilled.
        third = DoubleArray(len)
        // copyOf added a zero slot at the end; shifting the tail right by one overwrites that slot
        // and frees index insert.
        System.arraycopy(
            second as DoubleArray, insert, second as DoubleArray, insert + 1,
            len - insert - 1
        )
        System.arraycopy(
            first as FloatArray, insert, first as FloatArray, insert + 1,
            len - insert - 1
        )
        (second as DoubleArray)[insert] = d
        (first as FloatArray)[insert] = f
    }

    fun build(): TransportRequest {
        // Names every missing required field in one message; with both unset it reads "Missing
        // required properties: backendName priority". The byte payload in second may stay null.
        var missing = if ((first as String?) == null) " backendName" else ""
        if ((third as Priority?) == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportRequest(first as String?, second as ByteArray?, third as Priority?)
    }

    @Throws(IOException::class)
    fun encode(value: Any, stream: ByteArrayOutputStream) {
        @Suppress("UNCHECKED_CAST")
        val encoders = first as HashMap<Class<*>, ObjectEncoder>
        @Suppress("UNCHECKED_CAST")
        val writer = EncodingWriter(stream, encoders, second as HashMap<Class<*>, Any>, third as ObjectEncoder)
        // The lookup uses the exact runtime class, so a subclass without its own entry throws
        // EncodingException.
        val encoder = encoders[value.javaClass] as ObjectEncoder?
            ?: throw EncodingException("No encoder for " + value.javaClass.toString())
        encoder.encode(value, writer)
    }

    /** Area under the piecewise linear curve up to x, with x clamped to [0, 1]. */
    fun interpolate(x: Double): Double {
        var x = x
        if (x < 0.0) {
            x = 0.0
        } else if (x > 1.0) {
            x = 1.0
        }
        // An exact hit at index 0 gives 0.0, and one at any later index gives 1.0, without reading
        // the area table.
        val insert = Arrays.binarySearch(second as DoubleArray, x)
        if (insert > 0) {
            return 1.0
        }
        if (insert == 0) {
            return 0.0
        }
        // m1 is the insertion point and m2 the index before it, so x lies between positions t2 and
        // t1, and tu is that segment's slope.
        val m1 = -insert - 1
        val m2 = -insert - 2
        val y1: Float = (first as FloatArray)[m1]
        val y2: Float = (first as FloatArray)[m2]
        val t1 = (second as DoubleArray)[m1]
        val t2 = (second as DoubleArray)[m2]
        val tu = (y1 - y2) / (t1 - t2)
        val area = (third as DoubleArray)[m2]
        // Integrates y2 + tu*(s - t2) from t2 to x and adds area[m2], the total up to t2. Example:
        // positions [0, 1], values [1, 1], area[0] = 0 and x = 0.5 give tu = 0 and 0.5.
        return (x * x - t2 * t2) * tu / 2.0 + ((x - t2) * (y2 - tu * t2) + area)
    }

    fun sineWave(x: Double, phase: Double): Double {
        return sin(2 * Math.PI * (interpolate(x) + phase))
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : S_2> getViewModel(modelClass: KClass<T>, key: String): T {
        // Returns the stored instance for key when it is of the requested class; otherwise it
        // creates one with extras carrying the key and stores it under that key.
        val factory = second as U_2
        val store = first as V_2
        val viewModels = store.a
        val existing = viewModels[key] as S_2?
        if (modelClass.isInstance(existing)) {
            if (factory is P_2) {
                existing!!
            }
            return existing as T
        }
        val extras = CreationExtras(third as n0_2)
        extras.map[ExtrasKeys.VIEW_MODEL_KEY] = key
        // Falls back to the older factory methods when the newer ones are not implemented.
        val viewModel: S_2 = try {
            factory.c(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.b(modelClass.java, extras)
            } catch (e1: AbstractMethodError) {
                factory.a(modelClass.java)
            }
        }
        // put returns whatever was under key before, such as an instance of another class, and b()
        // is called on that replaced value.
        val previous = viewModels.put(key, viewModel) as S_2?
        previous?.b()
        return viewModel as T
    }

    fun measure(strategy: Int, widget: ConstraintWidget, measurer: Measurer): Boolean {
        // The same request object serves every call, so each input field is set here before
        // measuring.
        val request = second as MeasureRequest
        val behaviours = widget.behaviours
        val matchModes = widget.matchModes
        request.horizontalBehaviour = behaviours[0]
        request.verticalBehaviour = behaviours[1]
        request.horizontalDimension = widget.getWidth()
        request.verticalDimension = widget.getHeight()
        request.needsSolverPass = false
        request.measureStrategy = strategy
        val horizontalMatch = request.horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = request.verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        // On an axis with match-constraint behaviour, a positive dimension ratio and match mode 4,
        // the request asks for FIXED instead.
        if (horizontalRatio && matchModes[0] == 4) {
            request.horizontalBehaviour = DimensionBehaviour.FIXED
        }
        if (verticalRatio && matchModes[1] == 4) {
            request.verticalBehaviour = DimensionBehaviour.FIXED
        }
        (measurer as androidx.constraintlayout.widget.b_2).b(widget, request)
        widget.setWidth(request.measuredWidth)
        widget.setHeight(request.measuredHeight)
        widget.hasBaseline = request.measuredHasBaseline
        widget.setBaselineDistance(request.measuredBaseline)
        // The strategy goes back to 0 between calls; the returned flag is whatever the measure
        // call left in needsSolverPass, which starts from false.
        request.measureStrategy = 0
        return request.needsSolverPass
    }

    override fun get(): Any {
        // Each call resolves the three providers and builds a new ClientImpl from the context,
        // clock and config.
        val context = (first as Provider<*>).get() as Context
        val clock = (second as Provider<*>).get() as Clock
        val config = (third as Provider2<*>).get() as ClientConfig
        return ClientImpl(context, clock, config)
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    fun resize(container: ConstraintWidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        // Minimums are saved and cleared while the new size is applied, then restored, with a
        // negative saved minimum restored as 0.
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        // Layout runs on the root kept in third with the given optimization level, and that root
        // may differ from the container that was resized.
        val root = third as ConstraintWidgetContainer
        root.optimizationLevel = optimizationLevel
        root.layout()
    }

    fun collectMatchConstraintWidgets(container: ConstraintWidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        val widgets = first as ArrayList<ConstraintWidget>
        // The list is rebuilt from scratch on each call, and a child is kept when either axis uses
        // MATCH_CONSTRAINT.
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as ConstraintWidget
            val behaviours = widget.behaviours
            if (behaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                widgets.add(widget)
            }
        }
        container.graph.dirty = true
    }

    fun append(value: Any?, name: String?) {
        // Links a new mode-7 node after the current tail and makes it the tail; name goes in first
        // and value in second, where toString reads them.
        val dataHolder = DataHolder(7)
        (third as DataHolder).third = dataHolder
        third = dataHolder
        dataHolder.second = value
        dataHolder.first = name
    }

    override fun toString(): String {
        when (mode) {
            4 -> return "pos =" + Arrays.toString(second as DoubleArray?) + " period=" + Arrays.toString(first as FloatArray?)
            8 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                var separator = ""
                // Starts after the sentinel head. Example: a holder named "Foo", after append(3,
                // "x") and then append(null, null), prints Foo{x=3, null}.
                var current = (second as DataHolder).third as DataHolder?
                while (current != null) {
                    val value = current.second
                    builder.append(separator)
                    (current.first as String?)?.let { builder.append(it).append('=') }
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the value in a one-element array lets deepToString print
                        // primitive and nested arrays; the outer brackets are cut, so
                        // intArrayOf(1, 2) prints [1, 2].
                        val string = Arrays.deepToString(arrayOf(value))
                        builder.append(string, 1, string.length - 1)
                    } else {
                        builder.append(value)
                    }
                    current = current.third as DataHolder?
                    separator = ", "
                }
                builder.append('}')
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
}
