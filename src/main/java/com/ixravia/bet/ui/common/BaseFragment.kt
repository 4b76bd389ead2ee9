/*
 * Base fragment that tracks a hidden-aware lifecycle. Two owners forward the events they receive
 * but report ON_STOP whenever this fragment, or any BaseFragment up the y chain, is hidden.
 * notifyHiddenChanged is the hub: the final a(hidden) override calls it, and it pushes the state
 * into both owners and into hiddenState. Child fragments that observe hiddenState from b() then
 * re-run their own notifyHiddenChanged, so hiding cascades down the tree. The view owner is
 * created in a(view, …), destroyed in B(), and parent observers are removed in z().
 */
package com.ixravia.bet.ui.common

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import d.l.j_2
import d.l.l
import d.l.n
import d.l.o
import d.l.u
import d.l.v
import java.lang.reflect.Field
import java.util.HashMap

abstract class BaseFragment : e.b.e.c_2() {

    private val hideableLifecycleOwner = HideableLifecycleOwner()

    private var hideableViewLifecycleOwner: HideableViewLifecycleOwner? = null

    /**
     * Starts false and is republished by every notifyHiddenChanged; child fragments observe it to
     * learn that an ancestor's visibility changed.
     */
    private val hiddenState = u<Boolean>(false)

    private var superHiddenCalled: Boolean = true

    private var viewCache: HashMap<Any, Any>? = null

    /**
     * Called from F() and again, just before onHidden, whenever notifyHiddenChanged finds the
     * fragment hidden.
     */
    @CallSuper
    open fun onPaused() = Unit

    @CallSuper
    open fun onHidden() = Unit

    open fun isViewHideable() = false

    /**
     * destroy() sets attached to false without clearing this field, so later syncVisibility calls
     * do nothing until a(view, …) creates a new owner.
     */
    override fun B() {
        hideableViewLifecycleOwner?.destroy()
        super.B()
        clearViewCache()
    }

    /**
     * Recomputes hidden from the whole ancestor chain instead of using an emitted value, so it
     * answers the same whether this fragment or a parent changed. Example: parent hidden and this
     * one not gives hidden true, so both owners go to ON_STOP, children are notified, then
     * onPaused and onHidden run.
     */
    protected fun notifyHiddenChanged() {
        superHiddenCalled = false
        val hidden = isHiddenOrParentHidden()
        hideableLifecycleOwner.dispatchVisibility(hidden)
        hideableViewLifecycleOwner?.syncVisibility(hidden)
        hiddenState.b(hidden)
        superHiddenCalled = true
        if (hidden) {
            onPaused()
            onHidden()
        }
        if (!superHiddenCalled) {
            throw IllegalStateException("super.onHiddenOrParentHiddenChanged() not called!")
        }
    }

    @CallSuper
    override fun b(savedInstanceState: Bundle?) {
        super.b(savedInstanceState)
        // y must be null or a BaseFragment for this cast; when it is null, no observer is
        // registered.
        val parentFragment: BaseFragment? = y as BaseFragment?
        parentFragment?.hiddenState?.a(this, object : v<Boolean> {
            // The emitted Boolean is ignored; notifyHiddenChanged reads the chain itself.
            override fun a(it: Boolean?) {
                notifyHiddenChanged()
            }
        })
    }

    override fun F() {
        onPaused()
        super.F()
    }

    override fun D() {
        super.D()
        val view = K
        val focus: View? = if (view is ViewGroup) view.focusedChild else null
        // Only a ViewGroup view with a focused child leads to hiding the keyboard, and h() must be
        // non-null here or the !! throws.
        if (focus != null) {
            val activity = h()!!
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }

    @CallSuper
    override fun z() {
        // Runs before super.z, so the parent stops calling back into this fragment before the
        // superclass step.
        val parentFragment: BaseFragment? = y as BaseFragment?
        val parentHiddenState: LiveData<Boolean>? = parentFragment?.hiddenState
        if (parentHiddenState != null) {
            // Detach every observer this fragment registered on the parent's hidden state.
            LiveData.a("removeObservers")
            // Each entry whose value answers true to a(this) is removed through b by its key.
            for (entry in parentHiddenState.b_3) {
                if (entry.value.a(this)) {
                    parentHiddenState.b(entry.key)
                }
            }
        }
        super.z()
    }

    /**
     * Example: C false and the parent's C true gives true; when y is null the chain ends and only
     * C counts.
     */
    protected fun isHiddenOrParentHidden(): Boolean {
        return C || (y as BaseFragment?)?.isHiddenOrParentHidden() == true
    }

    @CallSuper
    override fun a(view: View, savedInstanceState: Bundle?) {
        // Created, attached and synced before super.a, so it shows the current hidden state from
        // the start; syncVisibility would do nothing before attach().
        hideableViewLifecycleOwner = HideableViewLifecycleOwner().also {
            it.attach()
            it.syncVisibility(isHiddenOrParentHidden())
        }
        super.a(view, savedInstanceState)
    }

    /**
     * Its registry follows the events passed to a(source, event), but while hidden it reports
     * stopped to its observers.
     */
    private inner class HideableLifecycleOwner : n, l {

        private val registry = o(this)

        override fun a(): j_2 {
            return registry
        }

        init {
            U.a(this)
        }

        /**
         * Example: ON_RESUME arriving while a parent is hidden sends ON_STOP to the registry;
         * ON_CREATE and ON_DESTROY always pass through unchanged.
         */
        override fun a(source: n, event: j_2.a_2) {
            when (event) {
                j_2.a_2.ON_START,
                j_2.a_2.ON_RESUME,
                j_2.a_2.ON_PAUSE,
                j_2.a_2.ON_STOP -> registry.a(
                    if (isHiddenOrParentHidden()) j_2.a_2.ON_STOP
                    else event
                )
                else -> registry.a(event)
            }
        }

        /**
         * Brings the registry in line with the state in U.b_3. If hidden and U is at STARTED or
         * above, it sends ON_STOP; otherwise it sends the highest state reached among RESUMED,
         * STARTED and CREATED. Example: U at RESUMED and unhiding gives ON_RESUME, while hidden
         * with U only CREATED gives ON_CREATE.
         */
        fun dispatchVisibility(hidden: Boolean) {
            val lifecycle = U
            if (lifecycle.b_3.isAtLeast(j_2.b.STARTED) && hidden) {
                registry.a(j_2.a_2.ON_STOP)
            } else if (lifecycle.b_3.isAtLeast(j_2.b.RESUMED)) {
                registry.a(j_2.a_2.ON_RESUME)
            } else if (lifecycle.b_3.isAtLeast(j_2.b.STARTED)) {
                registry.a(j_2.a_2.ON_START)
            } else if (lifecycle.b_3.isAtLeast(j_2.b.CREATED)) {
                registry.a(j_2.a_2.ON_CREATE)
            }
        }
    }

    /**
     * Same event filtering as HideableLifecycleOwner, but bound to the lifecycle from u().a(),
     * with explicit attach and destroy so one can be made per view.
     */
    private inner class HideableViewLifecycleOwner : n, l {

        private val registry = o(this)

        override fun a(): j_2 {
            return registry
        }

        private var attached = false

        /**
         * Clears attached first so any later syncVisibility is a no-op, removes itself from that
         * lifecycle's a collection, then ends its own registry with ON_DESTROY.
         */
        fun destroy() {
            attached = false
            val lifecycle = u()
            (lifecycle.a() as o).a.remove(this)
            registry.a(j_2.a_2.ON_DESTROY)
        }

        override fun a(source: n, event: j_2.a_2) {
            when (event) {
                j_2.a_2.ON_START,
                j_2.a_2.ON_RESUME,
                j_2.a_2.ON_PAUSE,
                j_2.a_2.ON_STOP -> registry.a(
                    if (isHiddenOrParentHidden()) j_2.a_2.ON_STOP
                    else event
                )
                else -> registry.a(event)
            }
        }

        fun attach() {
            val lifecycle = u()
            lifecycle.a().a(this)
            attached = true
        }

        /**
         * Does nothing before attach() or after destroy(); otherwise it uses the same state
         * mapping as dispatchVisibility, read from u().a().
         */
        fun syncVisibility(hidden: Boolean) {
            if (!attached) {
                return
            }
            val lifecycle = u().a() as o
            if (lifecycle.b_3.isAtLeast(j_2.b.STARTED) && hidden) {
                registry.a(j_2.a_2.ON_STOP)
            } else if (lifecycle.b_3.isAtLeast(j_2.b.RESUMED)) {
                registry.a(j_2.a_2.ON_RESUME)
            } else if (lifecycle.b_3.isAtLeast(j_2.b.STARTED)) {
                registry.a(j_2.a_2.ON_START)
            } else if (lifecycle.b_3.isAtLeast(j_2.b.CREATED)) {
                registry.a(j_2.a_2.ON_CREATE)
            }
        }
    }

    /**
     * Final, so subclasses cannot bypass notifyHiddenChanged; the superclass call runs first.
     */
    final override fun a(hidden: Boolean) {
        super.a(hidden)
        notifyHiddenChanged()
    }

    /**
     * Entering fragments, and those without a visible ancestor, fall through to super.a.
     */
    override fun a(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val visibleParent: Fragment? = getVisibleFragment(y)
        if (!enter && visibleParent != null) {
            // Keep this fragment in place for as long as the parent's next animation runs.
            val alphaAnim = AlphaAnimation(1f, 1f)
            // Example: an ancestor whose next animation lasts 250 ms makes this one last 250 ms;
            // any of the four caught exceptions, or a null load, keeps 300 ms.
            var duration = 300L

            try {
                // Reads field N of the visible ancestor, then mNextAnim of that value, and loads
                // it as an animation id through the ancestor's h().
                val field: Field = Fragment::class.java.getDeclaredField("N")
                field.isAccessible = true
                val value = field.get(visibleParent)
                val animField: Field = value.javaClass.getDeclaredField("mNextAnim")
                animField.isAccessible = true
                val nextAnimId = animField.getInt(value)

                val anim = AnimationUtils.loadAnimation(visibleParent.h(), nextAnimId)
                if (anim != null) {
                    duration = anim.duration
                }
            } catch (e: NullPointerException) {
                "Unable to load next animation from parent.(${e.message})"
            } catch (e: NoSuchFieldException) {
                "Unable to load next animation from parent.(${e.message})"
            } catch (e: IllegalAccessException) {
                "Unable to load next animation from parent.(${e.message})"
            } catch (e: Resources.NotFoundException) {
                "Unable to load next animation from parent.(${e.message})"
            }
            alphaAnim.duration = duration
            return alphaAnim
        }
        return super.a(transit, enter, nextAnim)
    }

    /**
     * Climbs y while the next ancestor has p set and returns the highest such one; if the
     * immediate y lacks p, the fragment itself is returned only when its own p is true. Example:
     * C.y is B (p true), B.y is A (p true), A.y is null, so the walk from C returns A.
     */
    private fun getVisibleFragment(fragment: Fragment?): Fragment? {
        fragment ?: return null
        fragment.apply {
            if (y?.p == true) {
                return getVisibleFragment(y)
            }

            return if (fragment.p) fragment
            else null
        }
    }

    /**
     * Two keys are equal whenever their getKey() strings match, whatever the concrete subclass or
     * the fragment it returns.
     */
    protected abstract class FragmentKey : Parcelable {
        abstract fun getKey(): String
        abstract fun getFragment(): BaseFragment
        override fun equals(other: Any?): Boolean {
            if (other !is FragmentKey) {
                return false
            }
            return getKey() == other.getKey()
        }
    }

    /**
     * Called from B() after super.B; a null viewCache is simply skipped.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }
}
