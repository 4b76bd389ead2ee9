/*
 * Bundles many unrelated roles into one class: a debug-gated logger wrapper, a shared registry of
 * integration names and packages, a stack with a root item, a fragment lifecycle dispatcher, a
 * ViewPager inset listener, a text span callback, a provider of services, and a few task and file
 * helpers. Each constructor stores a mode in m and fills the two untyped slots n and o with what
 * one role needs. Only toString and get branch on m. Most other methods simply cast n or o to the
 * type their role expects, so they work only on an instance built by the matching constructor.
 */
package io.sentry;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixravia.bet.data.remote.BetWebService;
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import com.ralvivio.livechat.data.service.ChatRestService;
import com.google.gson.Gson;

import io.sentry.android.fragment.FragmentLifecycleState;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingDeque;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class h1_2 implements K5.b_2, N.p_2, F4.a_2, com.google.android.gms.internal.measurement.B_2, ILogger, l0.o_2 {
    /**
     * Lazily created shared instance returned by z(). It is volatile so that a thread seeing it
     * non-null also sees its fully built sets.
     */
    public static volatile h1_2 p;
    // Selects which of the merged behaviours this instance provides.
    public final int m;
    /**
     * First untyped slot. Depending on the constructor it holds a set of names, a deque, a
     * callback list, a Rect, options, a context or a provider.
     */
    public Object n;
    /**
     * Second untyped slot, usually the collaborator of the role: a logger, the FragmentManager,
     * the ViewPager, a provider or a set of packages.
     */
    public Object o;

    /**
     * Leaves n null, so any role built this way must not read n before setting it; b, for one,
     * creates n on its first call.
     */
    public h1_2(int mode, Object secondary) {
        this.m = mode;
        this.o = secondary;
    }

    /**
     * Double-checked locking. The unsynchronized read keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from building two instances. The
     * instance comes from the no-arg constructor, so it holds the two sets used by a and e.
     */
    public static h1_2 z() {
        if (p == null) {
            synchronized (h1_2.class) {
                if (p == null) {
                    p = new h1_2();
                }
            }
        }
        return p;
    }

    /**
     * Returns the head of the deque, which is the most recently pushed item because push adds at
     * the front. With only the constructor's root item it returns that root, and on an empty deque
     * peek yields null.
     */
    public O1_2 A() {
        return (O1_2) ((LinkedBlockingDeque) n).peek();
    }

    /**
     * Records an integration name in the set created by the no-arg constructor. Because it is a
     * set, adding the same name twice keeps one entry.
     */
    public void a(String name) {
        N.N_2.w(name, "integration is required.");
        ((CopyOnWriteArraySet) n).add(name);
    }

    @Override
    public boolean b(CharSequence charSequence, int start, int end, l0.w_2 style) {
        if ((style.c & 4) > 0) {
            return true;
        }
        // The wrapper is built on the first call that needs a span and is reused for later ranges,
        // so all spans land on one object. Text that is not already Spannable is copied into a
        // SpannableString, because a plain CharSequence cannot carry spans.
        if (((l0.z_2) n) == null) {
            n = new l0.z_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        l0.g_2 spanFactory = (l0.g_2) o;
        // getClass() here only forces a NullPointerException when o is null, before any span is
        // set.
        spanFactory.getClass();
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ((l0.z_2) n).setSpan(new l0.x_2(style), start, end, 33);
        return true;
    }

    @Override
    public V0.n_2 c(com.google.android.gms.internal.measurement.n_2 value) {
        V0.n_2 copy = ((V0.n_2) n).g();
        String key = (String) o;
        copy.k(key, value);
        ((HashMap) copy.p).put(key, Boolean.TRUE);
        return copy;
    }

    // Applies the insets to the pager, then shrinks them to what every child leaves unconsumed.
    @Override
    public N.g0_2 d(View view, N.g0_2 insets) {
        ViewPager viewPager = (ViewPager) o;
        N.g0_2 applied = N.K_2.k(view, insets);
        // When applied.a.m() is true, the insets come back as the pager's own handling produced
        // them, with no pass over the children.
        if (applied.a.m()) {
            return applied;
        }
        // The Rect in n is shared across calls but is reset from applied before the loop, so
        // values from an earlier call never carry over.
        Rect rect = (Rect) n;
        rect.left = applied.b();
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        // Every child is given the same applied insets, and each side keeps the smallest value
        // seen. Example: applied left is 24 and two children return left 0 and 24, so rect.left
        // becomes 0. With no children, rect equals applied.
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            N.g0_2 childInsets = N.K_2.b(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Adds a package entry named name, with a fixed version string, to the second set from the
     * no-arg constructor.
     */
    public void e(String name) {
        io.sentry.protocol.v_2 sentryPackage = new io.sentry.protocol.v_2(name, "7.16.0");
        ((CopyOnWriteArraySet) o).add(sentryPackage);
    }

    // Creates the marker file in the store's directory.
    public void f() {
        // The marker path is the store's directory b plus the name in n. createNewFile leaves an
        // existing file untouched and its boolean result is ignored, so calling again once the
        // marker exists changes nothing.
        String fileName = (String) n;
        try {
            c5.b_2 store = (c5.b_2) o;
            new File((File) store.b, fileName).createNewFile();
        } catch (IOException e) {
            io.sentry.android.core.A_2.c("FirebaseCrashlytics", "Error creating marker: ".concat(fileName), e);
        }
    }

    @Override
    public void g(SentryLevel level, String message, Object... args) {
        ILogger iLogger = (ILogger) o;
        if (iLogger == null || !i(level)) {
            return;
        }
        iLogger.g(level, message, args);
    }

    /**
     * The first argument is not stored; n receives the factory and o the provider.
     */
    public h1_2(Object unused, K5.b_2 factory, Provider provider, int mode) {
        this.m = mode;
        this.n = factory;
        this.o = provider;
    }

    /**
     * Mode 0, used by z(). n collects names added by a, and o collects package entries added by e.
     * Copy-on-write sets let readers iterate while other threads add.
     */
    public h1_2() {
        this.m = 0;
        n = new CopyOnWriteArraySet<>();
        o = new CopyOnWriteArraySet<>();
    }

    /**
     * Mode 11 is a stack whose bottom is rootItem. Later pushes sit above it, and A reads the top.
     */
    public h1_2(ILogger logger, O1_2 rootItem) {
        this.m = 11;
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque<>();
        this.n = linkedBlockingDeque;
        N.N_2.w(logger, "logger is required");
        this.o = logger;
        linkedBlockingDeque.push(rootItem);
    }

    public h1_2(Object primary, int mode, Object secondary) {
        this.m = mode;
        this.n = primary;
        this.o = secondary;
    }

    /**
     * Mode 7. n is the list of registered lifecycle callbacks, and o is the manager whose events
     * are dispatched.
     */
    public h1_2(FragmentManager fragmentManager) {
        this.m = 7;
        this.n = new CopyOnWriteArrayList<>();
        this.o = fragmentManager;
    }

    @Override
    public void k(SentryLevel level, Throwable throwable, String message, Object... args) {
        ILogger iLogger = (ILogger) o;
        if (iLogger == null || !i(level)) {
            return;
        }
        iLogger.k(level, throwable, message, args);
    }

    @Override
    public Object l(F4.i_2 task) {
        R3.a_2 client = (R3.a_2) n;
        Bundle bundle = (Bundle) o;
        client.getClass();
        if (!task.h()) {
            return task;
        }
        Bundle result = (Bundle) task.f();
        return (result == null || !result.containsKey("google.messenger")) ? task : client.a(bundle).i(R3.f_2.o, R3.c_2.p);
    }

    @Override
    public void m(SentryLevel level, String message, Throwable throwable) {
        ILogger iLogger = (ILogger) o;
        if (iLogger == null || !i(level)) {
            return;
        }
        iLogger.m(level, message, throwable);
    }

    @Override
    public boolean i(SentryLevel level) {
        SentryOptions options = (SentryOptions) n;
        SentryLevel diagnosticLevel = options.getDiagnosticLevel();
        return level != null && options.isDebug() && level.ordinal() >= diagnosticLevel.ordinal();
    }

    /**
     * Mode 5 keeps only a context in n.
     */
    public h1_2(Context context) {
        this.m = 5;
        n = context;
        o = null;
    }

    /**
     * Each dispatch method first hands the event to the parent fragment's manager (parent.o().m)
     * with true. The walk therefore repeats up to the top-level manager, so callbacks registered
     * higher up hear about nested fragments before this manager's own callbacks do.
     */
    public void j(Fragment fragment, boolean onlyRecursive) {
        FragmentManager fragmentManager = (FragmentManager) o;
        FragmentActivity context = fragmentManager.u.n;
        Fragment parent = fragmentManager.w;
        if (parent != null) {
            parent.o().m.j(fragment, true);
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks registered or removed
        // during dispatch take effect from the next event.
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            a6.i_2.e(context, "context");
            callbacks.a(fragment, FragmentLifecycleState.ATTACHED);
        }
    }

    public void n(Fragment fragment, boolean onlyRecursive) {
        FragmentManager fragmentManager = (FragmentManager) o;
        Fragment parent = fragmentManager.w;
        if (parent != null) {
            parent.o().m.n(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            G_2 hub = callbacks.a;
            a6.i_2.e(fragment, "fragment");
            callbacks.a(fragment, FragmentLifecycleState.CREATED);
            // Screen and span tracking run only when fragment.t() is true; other fragments just
            // receive the CREATED state.
            if (fragment.t()) {
                if (hub.v().isEnableScreenTracking()) {
                    hub.p(new A3.h(callbacks, fragment));
                }
                WeakHashMap fragmentsWithSpans = callbacks.d;
                // The weak map keyed by fragment stops a second span being made for the same
                // fragment. It also lets a fragment be garbage-collected without explicit removal.
                if (hub.v().isTracingEnabled() && callbacks.c && !fragmentsWithSpans.containsKey(fragment)) {
                    // spanRef is a holder passed to hub.p through A3.h. Its m field is read
                    // afterwards as the parent span, and while it is null no child span is
                    // created.
                    a6.t_2 spanRef = new a6.t_2();
                    hub.p(new A3.h(27, spanRef));
                    String canonicalName = fragment.getClass().getCanonicalName();
                    // Anonymous and local classes have no canonical name, so the simple name is
                    // used as the span description instead.
                    if (canonicalName == null) {
                        canonicalName = fragment.getClass().getSimpleName();
                    }
                    P_2 parentSpan = (P_2) spanRef.m;
                    P_2 span = parentSpan != null ? parentSpan.x("ui.load", canonicalName) : null;
                    if (span != null) {
                        fragmentsWithSpans.put(fragment, span);
                        span.q().u = "auto.ui.fragment";
                    }
                }
            }
        }
    }

    public void o(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.o(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            // DESTROYED also calls b on the callbacks, as STARTED does in v.
            callbacks.a(fragment, FragmentLifecycleState.DESTROYED);
            callbacks.b(fragment);
        }
    }

    public void p(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.p(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            callbacks.a(fragment, FragmentLifecycleState.DETACHED);
        }
    }

    public void q(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.q(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            callbacks.a(fragment, FragmentLifecycleState.PAUSED);
        }
    }

    public void r(boolean onlyRecursive) {
        FragmentManager fragmentManager = (FragmentManager) o;
        FragmentActivity activity = fragmentManager.u.n;
        Fragment parent = fragmentManager.w;
        if (parent != null) {
            parent.o().m.r(true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
        }
    }

    public void s(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.s(true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
        }
    }

    public void t(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.t(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            callbacks.a(fragment, FragmentLifecycleState.RESUMED);
        }
    }

    public void u(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.u(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            callbacks.a(fragment, FragmentLifecycleState.SAVE_INSTANCE_STATE);
        }
    }

    public void v(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.v(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            callbacks.a(fragment, FragmentLifecycleState.STARTED);
            callbacks.b(fragment);
        }
    }

    public void w(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.w(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            callbacks.a(fragment, FragmentLifecycleState.STOPPED);
        }
    }

    public void x(Fragment fragment, View view, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.x(fragment, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            a6.i_2.e(view, "view");
            callbacks.a(fragment, FragmentLifecycleState.VIEW_CREATED);
        }
    }

    public void y(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.y(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
            a6.i_2.e(fragment, "fragment");
            callbacks.a(fragment, FragmentLifecycleState.VIEW_DESTROYED);
        }
    }

    public void h(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) o).w;
        if (parent != null) {
            parent.o().m.h(true);
        }
        Iterator it = ((CopyOnWriteArrayList) n).iterator();
        while (it.hasNext()) {
            io.sentry.android.fragment.c_2 callbacks = ((androidx.fragment.app.E_2) it.next()).a;
        }
    }

    /**
     * Mode 3. o is the pager whose insets d adjusts, and n is the Rect that d reuses.
     */
    public h1_2(ViewPager viewPager) {
        this.m = 3;
        this.o = viewPager;
        n = new Rect();
    }

    @Override
    public String toString() {
        // Only mode 13 has a custom form: "[ ", then the first nine entries of n's t each followed
        // by a space, then "] ", then n itself. Example: t holding 1 to 9 gives "[ 1 2 3 4 5 6 7 8
        // 9 ] " followed by n's own string. A null n gives "[ ] null".
        switch (m) {
            case 13:
                s.f_2 row = (s.f_2) n;
                String text = "[ ";
                if (row != null) {
                    for (int i = 0; i < 9; i++) {
                        text = s.e_2.b(text).append(((s.f_2) n).t[i]).append(" ").toString();
                    }
                }
                return text + "] " + ((s.f_2) n);
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Mode 1 builds a Retrofit service for BetWebService from the HTTP client in n and the
        // Gson in o. Every other mode builds a V0.e_2 from the chat settings in n's provider and
        // the chat service in o.
        switch (m) {
            case 1:
                z6.v_2 httpClient = (z6.v_2) ((C5.e_2) n).get();
                Gson gson = (Gson) ((Provider) o).get();
                a6.i_2.e(gson, "gson");
                z6.w_2 callFactory = new z6.w_2(httpClient);
                retrofit2.O_2 builder = new retrofit2.O_2();
                builder.a = callFactory;
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                // A null converter factory is rejected here with "factory == null" before it is
                // added to the builder.
                Objects.requireNonNull(converterFactory, "factory == null");
                builder.c.add(converterFactory);
                builder.a((String) t1.i_2.f.a().b.getValue());
                Object service = builder.b().b(BetWebService.class);
                a6.i_2.d(service, "create(...)");
                return (BetWebService) service;
            default:
                LiveChatSettingsDataArgs liveChatSettingsDataArgs = (LiveChatSettingsDataArgs) ((Provider) n).get();
                ChatRestService chatRestService = (ChatRestService) ((K5.d_2) o).get();
                a6.i_2.e(liveChatSettingsDataArgs, "userData");
                a6.i_2.e(chatRestService, "chatRestService");
                return new V0.e_2(chatRestService, 1, liveChatSettingsDataArgs);
        }
    }

    @Override
    public Object getResult() {
        return (l0.z_2) n;
    }
}
