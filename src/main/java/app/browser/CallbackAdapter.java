/*
 * One Function1 that routes each call to a different bound receiver according to caseIndex, so the
 * same class serves browser, live chat, coroutine and visibility callbacks. Each case casts both
 * the stored receiver and the argument to the types it expects, so an instance must be built with
 * a receiver and caseIndex that agree, or invoke throws ClassCastException. Most cases null-check
 * the argument, then either change views directly or push an event into a view model flow; every
 * case returns Unit.
 */
package app.browser;

import attachment.AttachmentItem;
import livechat2.AttachmentType;
import app.chat.events.LoadAttachment;
import app.chat.events.RemoveAttachment;
import app.chat.events.RemoveStatus;
import app.chat.events.ResendMessage;
import app.chat.events.SendMessage;
import livechat.ui.LiveChatDialogFragment;
import app.event2.NewWindowCreateAttempt;
import app.event2.UserAction;
import app.event2.WebViewEvent;
import app.effects.LiveChatViewModel;
import app.livechat.reducer.BrowserViewModel;
import app.update.ui.VisibilityProperty;

import android.net.Uri;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class CallbackAdapter extends FunctionReferenceImpl implements Function1 {
    // Selects which bound target this instance forwards to.
    public final int caseIndex;

    /**
     * The receiver passed here is the object each case casts and calls.
     */
    public CallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int adapterFlags, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        final Object receiver = this.receiver;
        switch (this.caseIndex) {
            // Renderer-loss recovery, reached from AppWebViewClient.onRenderProcessGone: only the
            // fragment's current WebView is rebuilt, so a callback about an already replaced view
            // does nothing.
            case 0: {
                WebView webView = (WebView) argument;
                Intrinsics.checkNotNullParameter(webView, "p0");
                BrowserFragment browserFragment = (BrowserFragment) receiver;
                if (Intrinsics.areEqual(webView, browserFragment.webView)) {
                    // Clearing the field first makes the equality test fail for any repeat
                    // callback about this same view.
                    browserFragment.webView = null;
                    webView.stopLoading();
                    ViewParent parent = webView.getParent();
                    // A parent other than a FrameLayout, or none, skips removal and destroy;
                    // createWebView still runs either way.
                    if (!(parent instanceof FrameLayout)) {
                        parent = null;
                    }
                    FrameLayout frameLayout = (FrameLayout) parent;
                    if (frameLayout != null) {
                        frameLayout.removeAllViews();
                        webView.destroy();
                    }
                    browserFragment.createWebView();
                }
                return unit;
            }
            // Cases 1 to 3 push into BrowserViewModel flows with tryEmit, which never suspends;
            // its boolean result is ignored, so an event the flow cannot take at once is not
            // retried.
            case 1: {
                WebViewEvent webViewEvent = (WebViewEvent) argument;
                Intrinsics.checkNotNullParameter(webViewEvent, "p0");
                ((BrowserViewModel) receiver).selectionFlow.tryEmit(webViewEvent);
                return unit;
            }
            // New-window requests arrive as a bare URL and are wrapped as NewWindowCreateAttempt
            // on the same flow as case 1.
            case 2: {
                String url = (String) argument;
                Intrinsics.checkNotNullParameter(url, "p0");
                ((BrowserViewModel) receiver).selectionFlow.tryEmit(new NewWindowCreateAttempt(url));
                return unit;
            }
            case 3: {
                UserAction userAction = (UserAction) argument;
                Intrinsics.checkNotNullParameter(userAction, "p0");
                ((BrowserViewModel) receiver).pageFlow.tryEmit(userAction);
                return unit;
            }
            // Cases 4 and 6 behave the same, wrapping the text as ResendMessage; case 11 wraps it
            // as SendMessage instead.
            case 4: {
                String text = (String) argument;
                Intrinsics.checkNotNullParameter(text, "p0");
                ((LiveChatViewModel) receiver).effectFlow.tryEmit(new ResendMessage(text));
                return unit;
            }
            case 5: {
                String url = (String) argument;
                Intrinsics.checkNotNullParameter(url, "p0");
                DialogFragment dialog = (LiveChatDialogFragment) receiver;
                // The result is set before dismiss, under key "key_url_clicked" with the URL in
                // "data_key_url"; case 7 does the same.
                FragmentKt.setFragmentResult(dialog, "key_url_clicked", BundleKt.bundleOf(new Pair("data_key_url", url)));
                dialog.dismiss();
                return unit;
            }
            case 6: {
                String text = (String) argument;
                Intrinsics.checkNotNullParameter(text, "p0");
                ((LiveChatViewModel) receiver).effectFlow.tryEmit(new ResendMessage(text));
                return unit;
            }
            case 7: {
                String url = (String) argument;
                Intrinsics.checkNotNullParameter(url, "p0");
                DialogFragment dialog = (LiveChatDialogFragment) receiver;
                FragmentKt.setFragmentResult(dialog, "key_url_clicked", BundleKt.bundleOf(new Pair("data_key_url", url)));
                dialog.dismiss();
                return unit;
            }
            // Unlike cases 4, 6 and 9 to 11, the view model is reached through the dialog fragment
            // rather than bound directly.
            case 8: {
                AttachmentItem attachmentItem = (AttachmentItem) argument;
                Intrinsics.checkNotNullParameter(attachmentItem, "p0");
                ((LiveChatDialogFragment) receiver).getViewModel().effectFlow.tryEmit(new LoadAttachment(attachmentItem));
                return unit;
            }
            case 9: {
                Uri uri = (Uri) argument;
                Intrinsics.checkNotNullParameter(uri, "p0");
                ((LiveChatViewModel) receiver).effectFlow.tryEmit(new RemoveAttachment(uri));
                return unit;
            }
            case 10: {
                AttachmentType attachmentType = (AttachmentType) argument;
                Intrinsics.checkNotNullParameter(attachmentType, "p0");
                ((LiveChatViewModel) receiver).effectFlow.tryEmit(new RemoveStatus(attachmentType));
                return unit;
            }
            case 11: {
                String text = (String) argument;
                Intrinsics.checkNotNullParameter(text, "p0");
                ((LiveChatViewModel) receiver).effectFlow.tryEmit(new SendMessage(text));
                return unit;
            }
            // The argument is not null-checked, so a null Throwable is passed to cancel as is.
            case 12: {
                Throwable throwable = (Throwable) argument;
                ((CancellableContinuation) receiver).cancel(throwable);
                return unit;
            }
            case 13: {
                Boolean visible = (Boolean) argument;
                ((VisibilityProperty) receiver).setVisible(visible);
                return unit;
            }
            // Any caseIndex outside 0 to 13 lands here and behaves like case 13.
            default: {
                Boolean visible = (Boolean) argument;
                ((VisibilityProperty) receiver).setVisible(visible);
                return unit;
            }
        }
    }
}
