/*
 * Routes the browser screen's observed values to the views. Kind 0 turns each BrowserState into
 * the visibility of the container, progress bar and logo, and keeps the content colors in
 * themeState. Every other kind treats the value as a UiAction and tests it against each action
 * type in turn. The matching branch opens a dialog, starts an intent, drives the WebView, writes
 * JavaScript bridge properties or manages the live chat component. The branches read and write the
 * fragment's shared fields (webView, jsBridge, the dialog references, pendingUrl,
 * pageLoadOptions), and dialog buttons report back through BrowserDialogClickListener kinds 0 to
 * 2.
 */
package app.browser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.browser.state.BrowserContent;
import app.browser.state.BrowserLoading;
import app.browser.state.BrowserState;
import app.countrypicker.CountryPickerDialogFragment;
import app.deeplink.UrlDeepLink;
import app.dialog.ErrorDialogFragment;
import app.event.AskToLaunchExternalLink;
import app.event.CloseBrowser;
import app.event.CloseLiveChat;
import app.event.LaunchExternalLink;
import app.event.LaunchPhoneCall;
import app.event.LoadPage;
import app.event.OpenLiveChat;
import app.event.ReloadEffect;
import app.event.SetJsBridgeEnabled;
import app.event.SetLiveChatEnabled;
import app.event.SetLoginPhoneNumber;
import app.event.ShowCountryPicker;
import app.event.ShowErrorDialog;
import app.event.ShowWebViewCrashedError;
import app.event.UiAction;
import app.event2.PhoneCallUnavailable;
import app.analytics.LiveChatAnalyticsApi;
import app.livechat.di.LiveChatComponent;
import app.livechat.di.LiveChatComponentHolder;
import app.ui.binding.FragmentBrowserBinding;
import useragent.UserAgentInfoProvider;
import app.livechat.reducer.BrowserViewModel;
import state.PageHistoryState;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;

import livechat.ui.LiveChatDialogFragment;

import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Observer of the browser screen: kind 0 renders the browser state, any other kind handles a UI action.
 */
public final class BrowserEventHandler implements Function1 {
    /**
     * 0 selects state rendering and any other value selects action handling; invoke casts its
     * argument to match.
     */
    public final int kind;
    public final BrowserFragment fragment;

    public BrowserEventHandler(BrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every branch returns Unit.INSTANCE. The only other outcome is an exception: for an unknown
     * UiAction, or when a required fragment field is still null.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    BrowserFragment fragment = this.fragment;
                    BrowserState state = (BrowserState) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View browserContainer = ((FragmentBrowserBinding) fragment.requireBinding()).browserContainer;
                    Intrinsics.checkNotNullExpressionValue(browserContainer, "browserContainer");
                    boolean isContent = state instanceof BrowserContent;
                    // 0 is View.VISIBLE and 8 is View.GONE. For BrowserLoading the container is
                    // gone while the progress bar and logo show. For BrowserContent only the
                    // container shows, and any other state hides all three.
                    browserContainer.setVisibility(isContent ? 0 : 8);
                    View pbLoading = ((FragmentBrowserBinding) fragment.requireBinding()).pbLoading;
                    Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
                    boolean isLoading = state instanceof BrowserLoading;
                    pbLoading.setVisibility(isLoading ? 0 : 8);
                    View ivLoadingLogo = ((FragmentBrowserBinding) fragment.requireBinding()).ivLoadingLogo;
                    Intrinsics.checkNotNullExpressionValue(ivLoadingLogo, "ivLoadingLogo");
                    ivLoadingLogo.setVisibility(isLoading ? 0 : 8);
                    if (isContent) {
                        // Colors are stored only for content, so a loading state keeps the
                        // previous ones. BrowserStateSupplier's default kind reads them back.
                        fragment.themeState.set(((BrowserContent) state).colors);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BrowserFragment fragment = this.fragment;
                    UiAction action = (UiAction) value;
                    // A null action fails here with NullPointerException before any branch runs.
                    Intrinsics.checkNotNull(action);
                    if (action instanceof AskToLaunchExternalLink) {
                        AskToLaunchExternalLink askEvent = (AskToLaunchExternalLink) action;
                        fragment.dismissLiveChatDialogs();
                        UrlDeepLink deepLink = askEvent.deepLink;
                        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
                        Bundle bundle = new Bundle();
                        // The deep link is passed as a Serializable argument under the key
                        // deepLink. The new dialog is kept in fragment.errorDialog and then shown
                        // on the child fragment manager.
                        bundle.putSerializable("deepLink", deepLink);
                        errorDialogFragment.setArguments(bundle);
                        fragment.errorDialog = errorDialogFragment;
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                        errorDialogFragment.show(childFragmentManager, ErrorDialogFragment.class.getSimpleName());
                    } else {
                        boolean isExternalLink = action instanceof LaunchExternalLink;
                        Intent intent = null;
                        if (isExternalLink) {
                            Uri uri = ((LaunchExternalLink) action).link;
                            // Uri.getScheme returns the scheme as written and areEqual is
                            // case-sensitive. Only a lowercase intent scheme takes the parsing
                            // path; every other link becomes a plain VIEW intent.
                            if (Intrinsics.areEqual(uri.getScheme(), "intent")) {
                                try {
                                    Intent parsed = Intent.parseUri(uri.toString(), 0);
                                    // The parsed intent is limited to browsable activities.
                                    // Clearing its component and selector leaves the target to
                                    // normal intent resolution rather than to a component named
                                    // inside the link.
                                    parsed.addCategory(Intent.CATEGORY_BROWSABLE);
                                    parsed.setComponent(null);
                                    parsed.setSelector(null);
                                    // The intent is wrapped in a chooser with no title; unlike the
                                    // VIEW branch, no resolveActivity check is made first.
                                    intent = Intent.createChooser(parsed, null);
                                } catch (Exception e) {}
                            } else {
                                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                                intent = viewIntent.resolveActivity(fragment.requireContext().getPackageManager()) != null ? viewIntent : null;
                            }
                            // intent is null when parsing failed or when no activity takes the
                            // link. Either way the link is silently ignored.
                            if (intent != null) {
                                fragment.startActivity(intent);
                            }
                        } else if (action instanceof LaunchPhoneCall) {
                            LaunchPhoneCall phoneCall = (LaunchPhoneCall) action;
                            Intent dialIntent = new Intent("android.intent.action.DIAL");
                            dialIntent.setData(phoneCall.link);
                            // The dial intent is checked against the activity's package manager.
                            // If no app can dial, nothing opens and the link goes back to the view
                            // model as PhoneCallUnavailable.
                            if (dialIntent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                                fragment.startActivity(Intent.createChooser(dialIntent, "Open with..."));
                            } else {
                                BrowserViewModel viewModel = fragment.viewModel;
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                PhoneCallUnavailable phoneCallUnavailable = new PhoneCallUnavailable(phoneCall.link);
                                viewModel.errorFlow.tryEmit(phoneCallUnavailable);
                            }
                        } else if (action instanceof ShowCountryPicker) {
                            // Live chat dialogs are dismissed through the fragment before the
                            // picker opens, as in the external link branch.
                            fragment.dismissLiveChatDialogs();
                            CountryPickerDialogFragment countryPicker = new CountryPickerDialogFragment();
                            Boolean canBeClosed = Boolean.TRUE;
                            // KEY_CAN_BE_CLOSED is set to true, and the picker is stored in
                            // countryPickerDialog only after show is called.
                            countryPicker.setArguments(BundleKt.bundleOf(new Pair("KEY_CAN_BE_CLOSED", canBeClosed)));
                            countryPicker.show(fragment.getChildFragmentManager(), "TAG_COUNTRY_PICKER");
                            fragment.countryPickerDialog = countryPicker;
                        } else if (action instanceof ReloadEffect) {
                            WebView webView = fragment.webView;
                            if (webView != null) {
                                // The reload runs as JavaScript in the current page. With no
                                // WebView yet the request is simply dropped, whereas LoadPage
                                // keeps its request in pendingUrl.
                                webView.loadUrl("javascript:window.location.reload( true )");
                            }
                        } else if (action instanceof LoadPage) {
                            LoadPage loadPage = (LoadPage) action;
                            WebView webView = fragment.webView;
                            if (webView == null) {
                                // No WebView yet: keep the request until one is available
                                fragment.pendingUrl = loadPage;
                            } else {
                                // This is set before loadUrl, so anything that reads
                                // pageLoadOptions during this load, such as BrowserStateSupplier
                                // kind 2, sees this request's needClearCache flag.
                                fragment.pageLoadOptions = new PageHistoryState(loadPage.needClearCache);
                                webView.loadUrl(loadPage.url);
                            }
                        } else if (action instanceof ShowWebViewCrashedError) {
                            // Only one crash dialog exists at a time. Repeated crash events are
                            // ignored until listener kind 2 clears crashDialog.
                            if (fragment.crashDialog == null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                                builder.setTitle(2131689598);
                                builder.setMessage(2131689597);
                                // The dialog is not cancelable, so back presses and outside
                                // touches cannot close it; the button is the only way out.
                                builder.setCancelable(false);
                                AlertDialog dialog = builder.create();
                                String buttonText = fragment.requireContext().getString(2131689611);
                                BrowserDialogClickListener listener = new BrowserDialogClickListener(fragment, 2);
                                // The button is added after the dialog is built, and clicking it
                                // runs listener kind 2.
                                dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, listener);
                                dialog.show();
                                fragment.crashDialog = dialog;
                            }
                        } else if (action instanceof SetJsBridgeEnabled) {
                            SetJsBridgeEnabled bridgeEvent = (SetJsBridgeEnabled) action;
                            WebView webView = fragment.webView;
                            if (webView != null) {
                                JsBridge jsBridge = fragment.jsBridge;
                                if (jsBridge != null) {
                                    boolean darkTheme = bridgeEvent.isThemeDark;
                                    // These run only when both webView and jsBridge exist. Each
                                    // value is written as JavaScript source, so text values carry
                                    // their own double quotes; isThemeDark true sends the theme
                                    // value dark wrapped in quote marks.
                                    jsBridge.setProperty(webView, "isBridgeEnabled", Boolean.TRUE);
                                    jsBridge.setProperty(webView, "versionName", "\"1.14.7 (77)\"");
                                    jsBridge.setProperty(webView, "theme", "\"" + (darkTheme ? "dark" : "light") + "\"");
                                }
                                // The passkey script is injected whenever fragment.webView exists,
                                // even without a jsBridge. It runs in the WebView returned by
                                // passkeyBridge.webViewProvider, and nothing runs when that is
                                // null.
                                PasskeyBridge passkeyHandler = fragment.passkeyBridge;
                                if (passkeyHandler != null) {
                                    boolean passkeyAvailable = bridgeEvent.isPasskeyAvailable;
                                    // The script returns early if window.CredentialsNativeHandler
                                    // is already set or window.AndroidPasskey is missing.
                                    // Otherwise each call stores its promise handlers in
                                    // window.__passkeyCallbacks under a random id. It passes the
                                    // JSON payload and that id to
                                    // AndroidPasskey.createPasskeyNative or getPasskeyNative. The
                                    // native side then calls window.__onPasskeyResult or
                                    // __onPasskeyError, which settle the promise and delete the
                                    // entry.
                                    String script = StringsKt.trimIndent("\n            (function () {\n              if (window.CredentialsNativeHandler != null) {\n                console.warn(\"[CredentialsNativeHandler] CredentialsNativeHandler already injected\");\n                return;\n              }\n              console.log(\"[CredentialsNativeHandler] Injected\");\n\n              if (!window.AndroidPasskey) {\n                console.warn(\"[CredentialsNativeHandler] AndroidPasskey not available\");\n                return;\n              }\n\n              window.__passkeyCallbacks = {};\n\n              function generateCallbackId() {\n                return \"cb_\" + Math.random().toString(36).slice(2);\n              }\n\n              function callNative(method, payload) {\n                return new Promise((resolve, reject) => {\n                  const callbackId = generateCallbackId();\n\n                  window.__passkeyCallbacks[callbackId] = { resolve, reject };\n\n                  try {\n                    console.log(\"[CredentialsNativeHandler] \u2192 Android \" + method, payload);\n\n                    AndroidPasskey[method](\n                      JSON.stringify(payload),\n                      callbackId\n                    );\n                  } catch (e) {\n                    delete window.__passkeyCallbacks[callbackId];\n                    reject(e);\n                  }\n                });\n              }\n\n              window.CredentialsNativeHandler = {\n                isPasskeyFeatureAvailable: "
                                            + (Build.VERSION.SDK_INT >= 28 && passkeyAvailable)
                                            + ",\n\n                createPasskey: async function (options) {\n                  console.log(\"[CredentialsNativeHandler] createPasskey\", options);\n\n                  // Directly pass options, no publicKey nesting needed unless your Android expects it\n                  return await callNative(\"createPasskeyNative\", options);\n                },\n\n                getPasskey: async function (options) {\n                  console.log(\"[CredentialsNativeHandler] getPasskey\", options);\n\n                  return await callNative(\"getPasskeyNative\", options);\n                }\n              };\n\n              // Called from Android\n              window.__onPasskeyResult = function (callbackId, resultJson) {\n                console.log(\"[CredentialsNativeHandler] result\", callbackId, resultJson);\n\n                const cb = window.__passkeyCallbacks[callbackId];\n                if (!cb) return;\n\n                try {\n                  const result =\n                    typeof resultJson !== \"string\"\n                      ? JSON.stringify(resultJson)\n                      : resultJson;\n\n                  cb.resolve(result);\n                } catch (e) {\n                  cb.reject(e);\n                }\n\n                delete window.__passkeyCallbacks[callbackId];\n              };\n\n              window.__onPasskeyError = function (callbackId, error) {\n                console.error(\"[CredentialsNativeHandler] error\", callbackId, error);\n\n                const cb = window.__passkeyCallbacks[callbackId];\n                if (!cb) return;\n\n                cb.reject(error);\n                delete window.__passkeyCallbacks[callbackId];\n              };\n            })();\n        ");
                                    WebView view = (WebView) passkeyHandler.webViewProvider.invoke();
                                    if (view != null) {
                                        // The script is evaluated with no result callback, so any
                                        // value it returns is discarded.
                                        view.evaluateJavascript(script, null);
                                    }
                                }
                            }
                        } else if (action instanceof SetLoginPhoneNumber) {
                            SetLoginPhoneNumber phoneEvent = (SetLoginPhoneNumber) action;
                            WebView webView = fragment.webView;
                            if (webView != null) {
                                JsBridge jsBridge = fragment.jsBridge;
                                if (jsBridge != null) {
                                    String phone = phoneEvent.login;
                                    // A null login fails here with NullPointerException.
                                    Intrinsics.checkNotNullParameter(phone, "loginPhone");
                                    // Quoted and escaped as a JavaScript string literal
                                    jsBridge.setProperty(webView, "loginPhone", JSONObject.quote(phone));
                                }
                            }
                        } else if (action instanceof SetLiveChatEnabled) {
                            SetLiveChatEnabled chatEvent = (SetLiveChatEnabled) action;
                            WebView webView = fragment.webView;
                            if (webView != null) {
                                JsBridge jsBridge = fragment.jsBridge;
                                if (jsBridge != null) {
                                    // The flag is passed without quoting, unlike the text values
                                    // above. It is skipped unless both webView and jsBridge exist.
                                    jsBridge.setProperty(webView, "isChatEnabled", chatEvent.isEnabled);
                                }
                            }
                        } else if (action instanceof ShowErrorDialog) {
                            ShowErrorDialog errorEvent = (ShowErrorDialog) action;
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                            builder.setTitle(2131689615);
                            builder.setMessage(2131689614);
                            builder.setCancelable(false);
                            // Listener kind 0 serves the positive button and kind 1 the negative
                            // one. The negative button is added only when showSecondaryButton is
                            // set.
                            BrowserDialogClickListener positiveListener = new BrowserDialogClickListener(fragment, 0);
                            builder.setPositiveButton(2131689612, positiveListener);
                            if (errorEvent.showSecondaryButton) {
                                BrowserDialogClickListener negativeListener = new BrowserDialogClickListener(fragment, 1);
                                builder.setNegativeButton(2131689613, negativeListener);
                            }
                            (fragment.errorAlertDialog = builder.create()).show();
                        } else if (action instanceof CloseBrowser) {
                            // This finishes the hosting activity, closing the whole screen rather
                            // than only this fragment.
                            fragment.requireActivity().finish();
                        } else if (action instanceof OpenLiveChat) {
                            OpenLiveChat chatEvent = (OpenLiveChat) action;
                            // The tag check keeps a second live chat dialog from opening. The same
                            // tag is used when showing the dialog below and in BrowserReducer kind
                            // 0.
                            if (fragment.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") == null) {
                                LiveChatSettingsDataArgs settings = chatEvent.userDataArgs;
                                Context applicationContext = fragment.requireActivity().getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                LiveChatAnalyticsApi liveChatAnalyticsApi = fragment.liveChatAnalyticsApi;
                                // Either missing dependency throws
                                // UninitializedPropertyAccessException, so the fragment must have
                                // both fields set before any OpenLiveChat arrives.
                                if (liveChatAnalyticsApi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("liveChatAnalyticsApi");
                                    throw null;
                                }
                                UserAgentInfoProvider userAgentInfoProvider = fragment.userAgentInfoProvider;
                                if (userAgentInfoProvider == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("userAgentInfoProvider");
                                    throw null;
                                }
                                LiveChatComponentHolder holder = LiveChatComponentHolder.INSTANCE;
                                // The component is created by double-checked locking, from the
                                // settings of the first OpenLiveChat since the last CloseLiveChat.
                                // Later events pass their settings only to the dialog, through its
                                // bundle.
                                if (LiveChatComponentHolder.component == null) {
                                    synchronized (holder) {
                                        if (LiveChatComponentHolder.component == null) {
                                            LiveChatComponentHolder.component = new LiveChatComponent(settings, liveChatAnalyticsApi,
                                                    applicationContext, userAgentInfoProvider);
                                        }
                                    }
                                }
                                LiveChatDialogFragment liveChatDialog = new LiveChatDialogFragment();
                                Bundle bundle = new Bundle();
                                // The settings go to the dialog as a Parcelable under
                                // key_user_data.
                                bundle.putParcelable("key_user_data", settings);
                                liveChatDialog.setArguments(bundle);
                                liveChatDialog.show(fragment.getChildFragmentManager(), "LiveChatDialogFragment");
                            }
                        } else {
                            if (!(action instanceof CloseLiveChat)) {
                                // Every UiAction type not matched above ends here, so a new action
                                // type needs its own branch or it will throw.
                                throw new NoWhenBranchMatchedException();
                            }
                            // Dropping the component means the next OpenLiveChat builds a fresh
                            // one with that event's settings.
                            if (LiveChatComponentHolder.component != null) {
                                LiveChatComponentHolder.component = null;
                            }
                        }
                    }
                    // This is reached after every handled action, including those that did nothing
                    // because a WebView or bridge was missing.
                    return Unit.INSTANCE;
                }
        }
    }
}
