/*
 * Ten small suspend bodies share this one class, and caseIndex picks which one runs: 0 to 8 each
 * have their own branch, and 9 takes the default branches. invoke casts its first argument, has l
 * build a fresh instance for the same case bound to the given continuation, and runs invokeSuspend
 * once with Unit. l carries the captured sseEvent into every new instance, and in cases 0 and 5 it
 * also carries chatId. No branch returns COROUTINE_SUSPENDED: each body either returns its value
 * or Unit directly, or throws. Any throwable leaves invokeSuspend unchanged through sneakyThrow.
 */
package app.livechat.sender;

import analytics.AnalyticsSetup;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import app.chat.flows.ChatFlowCoroutine;
import app.chat.flows.SessionFlow;
import app.common.MessageRequest;
import app.connect.SettingsLoader;
import app.effects.CacheOwner;
import app.engineer.setup.EngineerSetupViewModel;
import app.livechat.LiveChatClient;
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import com.ralvivio.livechat.data.model.request.SendMessageAttachmentRequestDto;
import com.google.android.gms.internal.measurement.h0;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import l6.a0;
import l6.t_2;
import l6.u0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Suspend lambdas sharing one class; caseIndex selects the body.
 */
public final class ChatCoroutine extends SuspendLambda implements Function2 {

    /**
     * Selects the body in invoke, l and invokeSuspend. Any value outside 0 to 8 runs the default
     * branches, and l always recreates that case with index 9.
     */
    public final int caseIndex;
    /**
     * Despite its name, this holds the first captured value in cases 0 and 5, a ChatMessageSender
     * or a File. In every other case it holds the argument passed to invoke, which is why it is
     * not final: l assigns it after construction.
     */
    public Object chatId;
    /**
     * The captured object each body works on, such as the LiveChatClient, CacheOwner or Bitmap,
     * depending on caseIndex. l passes it unchanged to every new instance.
     */
    public final Object sseEvent;

    /**
     * One-value form. The argument given to invoke is stored into chatId afterwards by l.
     */
    public ChatCoroutine(Object arg1, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.sseEvent = arg1;
    }

    /**
     * Two-value form. l uses it only for cases 0 and 5, which capture both values and ignore the
     * argument given to invoke.
     */
    public ChatCoroutine(Object arg1, Object arg2, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.chatId = arg1;
        this.sseEvent = arg2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Each branch only casts arg0 to the type its body expects, so a wrong type fails here
        // with ClassCastException before any work runs.
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) arg0;
                // Case 0 returns the body's own value, the multipart parts or null, rather than
                // Unit.
                return ((ChatCoroutine)
                        l((Continuation<?>) arg1, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                T6.r_2 frame = (T6.r_2) arg0;
                ChatCoroutine coroutine = (ChatCoroutine)
                        l((Continuation<?>) arg1, frame);
                Unit unit = Unit.INSTANCE;
                // Cases 1, 2, 3, 6 and the default run the body for its effect, discard its result
                // and return Unit.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) arg0;
                ChatCoroutine coroutine = (ChatCoroutine)
                        l((Continuation<?>) arg1, scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                List list = (List) arg0;
                ChatCoroutine coroutine = (ChatCoroutine)
                        l((Continuation<?>) arg1, list);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                LiveChatSettingsDataArgs liveChatSettingsDataArgs = (LiveChatSettingsDataArgs) arg0;
                return ((ChatCoroutine)
                        l((Continuation<?>) arg1,
                                liveChatSettingsDataArgs)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) arg0;
                return ((ChatCoroutine)
                        l((Continuation<?>) arg1, scope)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) arg0;
                ChatCoroutine coroutine = (ChatCoroutine)
                        l((Continuation<?>) arg1, scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                g0.y_2 state = (g0.y_2) arg0;
                // Returns the Boolean from the identity check in invokeSuspend.
                return ((ChatCoroutine)
                        l((Continuation<?>) arg1, state)).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope) arg0;
                return ((ChatCoroutine)
                        l((Continuation<?>) arg1, scope)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                L5.h pair = (L5.h) arg0;
                ChatCoroutine coroutine = (ChatCoroutine)
                        l((Continuation<?>) arg1, pair);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation l(Continuation continuation, Object arg1) {
        switch (this.caseIndex) {
            case 0: {
                // Case 0 ignores arg1, so its result depends only on the captured sender and
                // request.
                ChatCoroutine coroutine = new ChatCoroutine(
                        (ChatMessageSender) this.chatId,
                        (SendMessageAttachmentRequestDto) this.sseEvent,
                        continuation,
                        0
                );
                return coroutine;
            }
            case 1: {
                ChatCoroutine coroutine = new ChatCoroutine((LiveChatClient) this.sseEvent, continuation, 1);
                // The invoke argument becomes chatId, which the body for this case then reads.
                coroutine.chatId = arg1;
                return coroutine;
            }
            case 2: {
                ChatCoroutine coroutine = new ChatCoroutine((C5.e_2) this.sseEvent, continuation, 2);
                coroutine.chatId = arg1;
                return coroutine;
            }
            case 3: {
                ChatCoroutine coroutine = new ChatCoroutine((EngineerSetupViewModel) this.sseEvent, continuation, 3);
                coroutine.chatId = arg1;
                return coroutine;
            }
            case 4: {
                ChatCoroutine coroutine = new ChatCoroutine((CacheOwner) this.sseEvent, continuation, 4);
                coroutine.chatId = arg1;
                return coroutine;
            }
            case 5: {
                // Case 5 also ignores arg1 and reuses the captured File and Bitmap.
                ChatCoroutine coroutine = new ChatCoroutine(
                        (File) this.chatId,
                        (Bitmap) this.sseEvent,
                        continuation,
                        5
                );
                return coroutine;
            }
            case 6: {
                ChatCoroutine coroutine = new ChatCoroutine((o_2) this.sseEvent, continuation, 6);
                coroutine.chatId = arg1;
                return coroutine;
            }
            case 7: {
                ChatCoroutine coroutine = new ChatCoroutine((g0.y_2) this.sseEvent, continuation, 7);
                coroutine.chatId = arg1;
                return coroutine;
            }
            case 8: {
                ChatCoroutine coroutine = new ChatCoroutine((T6.b_2) this.sseEvent, continuation, 8);
                coroutine.chatId = arg1;
                return coroutine;
            }
            default: {
                // Fixes the index at 9 so the new instance keeps taking the default branches.
                ChatCoroutine coroutine = new ChatCoroutine((AnalyticsSetup) this.sseEvent, continuation, 9);
                coroutine.chatId = arg1;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The outer catch rethrows any throwable from a branch unchanged. Checked exceptions, such
        // as FileNotFoundException from opening the stream in case 5, therefore propagate without
        // being declared.
        try {
            switch (this.caseIndex) {
                case 0: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    try {
                        // Returns the parts built from the request's attachment list. An
                        // IllegalStateException from this call becomes a null result instead of
                        // failing the coroutine.
                        return ChatMessageSender.buildMultipartParts(
                                (ChatMessageSender) this.chatId,
                                ((SendMessageAttachmentRequestDto) this.sseEvent)
                                        .getAttachments()
                        );
                    } catch (IllegalStateException unused) {
                        return null;
                    }
                }
                case 1: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    T6.y_2 frame = (T6.r_2) this.chatId;
                    // Reads frame.c's current value as a String and hands it, with the captured
                    // client, to MessageRequest.handleMessage. A non-String value fails here with
                    // ClassCastException.
                    String str = (String) frame.c.getValue();
                    MessageRequest.handleMessage((LiveChatClient) this.sseEvent, str);
                    return Unit.INSTANCE;
                }
                case 2: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    CoroutineScope scope = (CoroutineScope) this.chatId;
                    C5.e_2 heartBeats = (C5.e_2) this.sseEvent;
                    // The two checks below are independent. A positive j6.a_2.c result for
                    // heartBeat.a or for heartBeat.b each leads to one l6.y_2.o call, so zero, one
                    // or two calls are made.
                    S6.a_2 heartBeat = (S6.a_2) heartBeats.n;
                    if (j6.a_2.c(heartBeat.a, 0L) > 0) {
                        V6.c_2 outgoing =
                                (V6.c_2) heartBeats.o;
                        // The scope passed to l6.y_2.o has the caller's coroutine context plus a
                        // CoroutineName of stomp-heart-beat-outgoing.
                        q6.d_2 outgoingScope = new q6.d_2(scope.getCoroutineContext().plus(new CoroutineName("stomp-heart-beat-outgoing")));
                        outgoing.getClass();
                        l6.y_2.o(outgoingScope, null, new ChatFlowCoroutine(outgoing,
                                null, 10), 3);
                    }
                    if (j6.a_2.c(heartBeat.b, 0L) > 0) {
                        V6.c_2 incoming =
                                (V6.c_2) heartBeats.p;
                        // Same pattern as the outgoing side, but uses heartBeats.p and the name
                        // stomp-heart-beat-incoming.
                        q6.d_2 incomingScope = new q6.d_2(scope.getCoroutineContext().plus(new CoroutineName("stomp-heart-beat-incoming")));
                        incoming.getClass();
                        l6.y_2.o(incomingScope, null, new ChatFlowCoroutine(incoming,
                                null, 10), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    ((EngineerSetupViewModel) this.sseEvent)
                            .mutableSetupItems.g((List) this.chatId);
                    return Unit.INSTANCE;
                }
                case 4: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    LiveChatSettingsDataArgs liveChatSettingsDataArgs = (LiveChatSettingsDataArgs) this.chatId;
                    CacheOwner cacheOwner = (CacheOwner) this.sseEvent;
                    // Builds a SessionFlow from three parts: a flow.V_2 wrapping a SettingsLoader
                    // on the cache owner's settingsOwner, the settings args received by invoke,
                    // and the constant 6.
                    return new SessionFlow(
                            new flow.V_2(new SettingsLoader(cacheOwner.settingsOwner, (Continuation)
                                    null, 1)),
                            liveChatSettingsDataArgs,
                            6
                    );
                }
                case 5: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    File file = (File) this.chatId;
                    // Constructing a FileOutputStream on the File creates the file or overwrites
                    // any existing content. The stream is then passed with the same file to b_2.h.
                    io.sentry.instrumentation.file.f_2 fileOutputStreamC = com.google.android.play.core.appupdate.b_2.h(new FileOutputStream(file), file);
                    Bitmap bitmap = (Bitmap) this.sseEvent;
                    Boolean zCompress;
                    try {
                        // Writes the bitmap as JPEG at quality 100. The Boolean result from
                        // compress is what this case returns.
                        zCompress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                fileOutputStreamC);
                    } catch (Throwable e) {
                        // On any throwable, closeFinally receives the stream together with that
                        // throwable, and then the same throwable is rethrown.
                        try {
                            throw e;
                        } finally {
                            MessageRequest.closeFinally(fileOutputStreamC, e);
                        }
                    }
                    // Reached only when compress did not throw; it closes the stream before the
                    // Boolean is returned.
                    fileOutputStreamC.close();
                    return zCompress;
                }
                case 6: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    CoroutineScope scope = (CoroutineScope) this.chatId;
                    o_2 lifecycleScope = (o_2) this.sseEvent;
                    androidx.lifecycle.w_2 lifecycle = lifecycleScope.m;
                    // Compares lifecycle.d against n_2.INITIALIZED. At or after it, lifecycleScope
                    // is passed to lifecycle.a; before it, the else branch acts on the scope's
                    // context instead.
                    if (lifecycle.d.compareTo(n_2.INITIALIZED) >= 0) {
                        lifecycle.a(lifecycleScope);
                    } else {
                        // Looks up the context element keyed by t_2.n. If the context has no such
                        // element, this branch does nothing.
                        a0 job = (a0) scope.getCoroutineContext().get(t_2.n);
                        if (job != null) {
                            job.b(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    g0.y_2 candidate = (g0.y_2) this.chatId;
                    g0.y_2 target = (g0.y_2) this.sseEvent;
                    // True only when both refer to the very same instance, by reference rather
                    // than equals, and that instance is neither a g0.b_2 nor a g0.f_2. For
                    // example, two equal but distinct objects give false, and the same g0.b_2
                    // instance passed twice also gives false.
                    return Boolean.valueOf(
                            !(target instanceof g0.b_2)
                                    && !(target instanceof g0.f_2)
                                    && candidate == target
                    );
                }
                case 8: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    // Case 8 calls block.a synchronously on the calling thread, after setting up a
                    // u0_2 from this scope's context, and returns its result. The finally then
                    // calls threadState.m whether block.a returns or throws.
                    CoroutineContext context =
                            ((CoroutineScope) this.chatId).getCoroutineContext();
                    T6.b_2 block = (T6.b_2) this.sseEvent;
                    try {
                        // Lets the checked InterruptedException be caught below.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        u0_2 threadState = new u0_2();
                        threadState.r = l6.y_2.m(l6.y_2.j(context), true, threadState);
                        AtomicIntegerFieldUpdater updater = u0_2.s;
                        while (true) {
                            // A state of 0 is compare-and-set to 0 and retried only if that CAS
                            // fails. A state of 2 or 3 goes straight to running the block. Any
                            // other value goes to u0_2.n and then the throw.
                            int state = updater.get(threadState);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    u0_2.n(state);
                                    throw null;
                                }
                            } else if (!updater.compareAndSet(threadState, state, 0)) {
                                continue;
                            }
                            try {
                                return block.a();
                            } finally {
                                threadState.m();
                            }
                        }
                    } catch (InterruptedException e) {
                        // Converts an InterruptedException into a CancellationException and keeps
                        // the original exception as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                default: {
                    CoroutineSingletons coroutineSingletons =
                            CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.google.firebase.b_2.R(obj);
                    // The pair's m is read as the event name and its n as the Bundle. A non-String
                    // name fails the cast here.
                    L5.h pair = (L5.h) this.chatId;
                    String str2 = (String) pair.m;
                    Bundle bundle = (Bundle) pair.n;
                    AnalyticsSetup analyticsSetup =
                            (AnalyticsSetup) this.sseEvent;
                    Intrinsics.e(str2, "actionName");
                    FirebaseAnalytics firebaseAnalytics =
                            analyticsSetup.analytics;
                    // With no FirebaseAnalytics instance set, nothing is sent and Unit is still
                    // returned.
                    if (firebaseAnalytics != null) {
                        h0 measurement = firebaseAnalytics.a;
                        measurement.getClass();
                        // Passes the name and bundle, wrapped in an o0_2 along with a null and a
                        // false, to measurement.b.
                        measurement.b(new o0_2(measurement, null, str2, bundle, false));
                        Objects.toString(bundle);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th2) {
            // Rethrows the same throwable object, so callers see its original type rather than a
            // wrapper.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is. The
        // RuntimeException return type exists only so that call sites can write throw
        // sneakyThrow(...) and end that path.
        throw (T) thrown;
    }
}
