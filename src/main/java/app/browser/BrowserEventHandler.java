package app.browser;

import A.q_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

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
import app.livechat.analytics.LiveChatAnalyticsApi;
import app.livechat.di.LiveChatComponent;
import app.livechat.di.LiveChatComponentHolder;
import app.ui.binding.FragmentBrowserBinding;
import app.useragent.UserAgentInfoProvider;
import app.livechat.reducer.BrowserViewModel;
import app.webview.PageLoadOptions;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;

import livechat.ui.LiveChatDialogFragment;

import org.json.JSONObject;

/**
 * Observer of the browser screen: kind 0 renders the browser state, any other kind handles a UI action.
 */
public final class BrowserEventHandler implements Z5.l_2 {
    /**
     * kind picks the behaviour: 0 treats the value as a BrowserState and renders it, and any other
     * value treats it as a UiAction.
     */
    public final int kind;
    public final BrowserFragment fragment;

    public BrowserEventHandler(BrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every branch returns L5.m_2.a. The only other outcome is an exception: for an unknown
     * UiAction, or when a required fragment field is still null.
     */
    @Override
    public final Object j(Object value) {
        switch (kind) {
            case 0:
                {
                    BrowserFragment fragment = this.fragment;
                    BrowserState state = (BrowserState) value;
                    a6.i_2.e(fragment, "this$0");
                    View browserContainer = ((FragmentBrowserBinding) fragment.requireBinding()).browserContainer;
                    a6.i_2.d(browserContainer, "browserContainer");
                    boolean isContent = state instanceof BrowserContent;
                    // 0 and 8 are View.VISIBLE and View.GONE. The container shows only for
                    // BrowserContent. A state that is neither content nor loading hides all three
                    // views.
                    browserContainer.setVisibility(isContent ? 0 : 8);
                    View pbLoading = ((FragmentBrowserBinding) fragment.requireBinding()).pbLoading;
                    a6.i_2.d(pbLoading, "pbLoading");
                    boolean isLoading = state instanceof BrowserLoading;
                    // The progress bar and the loading logo always share the same visibility.
                    pbLoading.setVisibility(isLoading ? 0 : 8);
                    View ivLoadingLogo = ((FragmentBrowserBinding) fragment.requireBinding()).ivLoadingLogo;
                    a6.i_2.d(ivLoadingLogo, "ivLoadingLogo");
                    ivLoadingLogo.setVisibility(isLoading ? 0 : 8);
                    // Colours change only on content. A loading state keeps the colours that were
                    // last set.
                    if (isContent) {
                        fragment.themeState.set(((BrowserContent) state).colors);
                    }
                    return L5.m_2.a;
                }
            default:
                {
                    BrowserFragment fragment = this.fragment;
                    UiAction action = (UiAction) value;
                    a6.i_2.b(action);
                    if (action instanceof AskToLaunchExternalLink) {
                        AskToLaunchExternalLink askEvent = (AskToLaunchExternalLink) action;
                        // Any country picker or options dialog is closed first, so the link prompt
                        // is not stacked over them.
                        fragment.closeCountrySelectionDialog();
                        fragment.closeOptionsDialog();
                        UrlDeepLink deepLink = askEvent.deepLink;
                        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
                        Bundle bundle = new Bundle();
                        // The deep link goes in the arguments so the dialog can be re-created with
                        // it. UrlDeepLink must therefore stay Serializable.
                        bundle.putSerializable("deepLink", deepLink);
                        errorDialogFragment.setArguments(bundle);
                        fragment.errorDialog = errorDialogFragment;
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        a6.i_2.d(childFragmentManager, "getChildFragmentManager(...)");
                        errorDialogFragment.show(childFragmentManager, ErrorDialogFragment.class.getSimpleName());
                    } else {
                        boolean isExternalLink = action instanceof LaunchExternalLink;
                        Intent intent = null;
                        if (isExternalLink) {
                            Uri uri = ((LaunchExternalLink) action).uri;
                            // intent: URIs are parsed into an Intent. Adding CATEGORY_BROWSABLE
                            // and clearing the component and selector means the page cannot name
                            // an explicit target. Only activities that accept browsable launches
                            // can receive it.
                            if (a6.i_2.a(uri.getScheme(), "intent")) {
                                try {
                                    // If parsing throws, the exception is dropped and intent stays
                                    // null, so nothing is launched.
                                    Intent parsed = Intent.parseUri(uri.toString(), 0);
                                    parsed.addCategory(Intent.CATEGORY_BROWSABLE);
                                    parsed.setComponent(null);
                                    parsed.setSelector(null);
                                    // A null title gives the system chooser its default heading.
                                    intent = Intent.createChooser(parsed, null);
                                } catch (Exception e) {}
                            } else {
                                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                                intent = k4.g_2.e(fragment.requireContext(), viewIntent);
                            }
                            // intent is null when parsing failed or when k4.g_2.e produced
                            // nothing. Either way the link is silently ignored.
                            if (intent != null) {
                                fragment.startActivity(intent);
                            }
                        } else if (action instanceof LaunchPhoneCall) {
                            LaunchPhoneCall phoneCall = (LaunchPhoneCall) action;
                            Intent dialIntent = new Intent("android.intent.action.DIAL");
                            dialIntent.setData(phoneCall.uri);
                            // Starting a DIAL intent with no handler would throw
                            // ActivityNotFoundException. Instead, the view model is told the call
                            // is unavailable.
                            if (dialIntent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                                fragment.startActivity(Intent.createChooser(dialIntent, "Open with..."));
                            } else {
                                BrowserViewModel viewModel = fragment.viewModel;
                                // viewModel must be set before actions arrive; otherwise this
                                // branch throws.
                                if (viewModel == null) {
                                    a6.i_2.i("viewModel");
                                    throw null;
                                }
                                PhoneCallUnavailable phoneCallUnavailable = new PhoneCallUnavailable(phoneCall.uri);
                                viewModel.events.q(phoneCallUnavailable);
                            }
                        } else if (action instanceof ShowCountryPicker) {
                            fragment.closeCountrySelectionDialog();
                            fragment.closeOptionsDialog();
                            CountryPickerDialogFragment countryPicker = new CountryPickerDialogFragment();
                            // KEY_CAN_BE_CLOSED is true, so a picker opened from the browser can
                            // be dismissed by the user.
                            Boolean canBeClosed = Boolean.TRUE;
                            countryPicker.setArguments(com.google.firebase.b_2.f(new L5.h("KEY_CAN_BE_CLOSED", canBeClosed)));
                            countryPicker.show(fragment.getChildFragmentManager(), "TAG_COUNTRY_PICKER");
                            fragment.countryPickerDialog = countryPicker;
                        } else if (action instanceof ReloadEffect) {
                            WebView webView = fragment.webView;
                            // Without a WebView the reload is dropped; unlike LoadPage, it is not
                            // kept for later.
                            if (webView != null) {
                                webView.loadUrl("javascript:window.location.reload( true )");
                            }
                        } else if (action instanceof LoadPage) {
                            LoadPage loadPage = (LoadPage) action;
                            WebView webView = fragment.webView;
                            if (webView == null) {
                                // No WebView yet: keep the request until one is available
                                fragment.pendingLoadPage = loadPage;
                            } else {
                                // Options are stored before loadUrl, so they are already in place
                                // when the load starts. BrowserStateSupplier kind 2 hands them
                                // out.
                                fragment.pageLoadOptions = new PageLoadOptions(loadPage.options);
                                webView.loadUrl(loadPage.url);
                            }
                        } else if (action instanceof ShowWebViewCrashedError) {
                            // At most one crash dialog exists. BrowserDialogClickListener kind 2
                            // clears the field, and only then can a later crash show a new one.
                            if (fragment.crashDialog == null) {
                                q_2 builder = new q_2(fragment.requireContext());
                                androidx.appcompat.app.d_2 titleParams = (androidx.appcompat.app.d_2) builder.b;
                                titleParams.d = titleParams.a.getText(2131689598);
                                androidx.appcompat.app.d_2 messageParams = (androidx.appcompat.app.d_2) builder.b;
                                messageParams.f = messageParams.a.getText(2131689597);
                                ((androidx.appcompat.app.d_2) builder.b).k = false;
                                androidx.appcompat.app.g_2 dialog = builder.b();
                                String buttonText = fragment.requireContext().getString(2131689611);
                                BrowserDialogClickListener listener = new BrowserDialogClickListener(fragment, 2);
                                // -1 is DialogInterface.BUTTON_POSITIVE. The button is added after
                                // the dialog is built, and clicking it runs listener kind 2.
                                dialog.r.c(-1, buttonText, listener);
                                dialog.show();
                                fragment.crashDialog = dialog;
                            }
                        } else if (action instanceof SetJsBridgeEnabled) {
                            SetJsBridgeEnabled bridgeEvent = (SetJsBridgeEnabled) action;
                            WebView webView = fragment.webView;
                            // Every bridge property needs both a WebView and a JsBridge. If either
                            // is missing, the event is dropped, not queued.
                            if (webView != null) {
                                JsBridge jsBridge = fragment.jsBridge;
                                if (jsBridge != null) {
                                    boolean darkTheme = bridgeEvent.darkTheme;
                                    jsBridge.setProperty(webView, "isBridgeEnabled", Boolean.TRUE);
                                    // Values are JavaScript source text: strings carry their own
                                    // double quotes, while booleans are passed as Boolean.
                                    jsBridge.setProperty(webView, "versionName", "\"1.14.7 (77)\"");
                                    // darkTheme true gives the text "dark" including its quotes;
                                    // false gives "light".
                                    jsBridge.setProperty(webView, "theme", w0.a_2.r("\"", darkTheme ? "dark" : "light", "\""));
                                }
                                // Passkey injection is tried only when fragment.webView exists,
                                // even though it runs in the WebView from passkeyHandler's
                                // provider.
                                PasskeyHandler passkeyHandler = fragment.passkeyHandler;
                                if (passkeyHandler != null) {
                                    boolean passkeyAvailable = bridgeEvent.passkeyAvailable;
                                    // The script returns early if CredentialsNativeHandler already
                                    // exists, so a second injection keeps the first handler and
                                    // its availability flag. It also needs window.AndroidPasskey
                                    // to be present beforehand. Calls are matched to answers by
                                    // callback id through __onPasskeyResult and __onPasskeyError.
                                    String script = i6.m_2.z("\n            (function () {\n              if (window.CredentialsNativeHandler != null) {\n                console.warn(\"[CredentialsNativeHandler] CredentialsNativeHandler already injected\");\n                return;\n              }\n              console.log(\"[CredentialsNativeHandler] Injected\");\n\n              if (!window.AndroidPasskey) {\n                console.warn(\"[CredentialsNativeHandler] AndroidPasskey not available\");\n                return;\n              }\n\n              window.__passkeyCallbacks = {};\n\n              function generateCallbackId() {\n                return \"cb_\" + Math.random().toString(36).slice(2);\n              }\n\n              function callNative(method, payload) {\n                return new Promise((resolve, reject) => {\n                  const callbackId = generateCallbackId();\n\n                  window.__passkeyCallbacks[callbackId] = { resolve, reject };\n\n                  try {\n                    console.log(\"[CredentialsNativeHandler] \u2192 Android \" + method, payload);\n\n                    AndroidPasskey[method](\n                      JSON.stringify(payload),\n                      callbackId\n                    );\n                  } catch (e) {\n                    delete window.__passkeyCallbacks[callbackId];\n                    reject(e);\n                  }\n                });\n              }\n\n              window.CredentialsNativeHandler = {\n                isPasskeyFeatureAvailable: "
                                            + (Build.VERSION.SDK_INT >= 28 && passkeyAvailable)
                                            + ",\n\n                createPasskey: async function (options) {\n                  console.log(\"[CredentialsNativeHandler] createPasskey\", options);\n\n                  // Directly pass options, no publicKey nesting needed unless your Android expects it\n                  return await callNative(\"createPasskeyNative\", options);\n                },\n\n                getPasskey: async function (options) {\n                  console.log(\"[CredentialsNativeHandler] getPasskey\", options);\n\n                  return await callNative(\"getPasskeyNative\", options);\n                }\n              };\n\n              // Called from Android\n              window.__onPasskeyResult = function (callbackId, resultJson) {\n                console.log(\"[CredentialsNativeHandler] result\", callbackId, resultJson);\n\n                const cb = window.__passkeyCallbacks[callbackId];\n                if (!cb) return;\n\n                try {\n                  const result =\n                    typeof resultJson !== \"string\"\n                      ? JSON.stringify(resultJson)\n                      : resultJson;\n\n                  cb.resolve(result);\n                } catch (e) {\n                  cb.reject(e);\n                }\n\n                delete window.__passkeyCallbacks[callbackId];\n              };\n\n              window.__onPasskeyError = function (callbackId, error) {\n                console.error(\"[CredentialsNativeHandler] error\", callbackId, error);\n\n                const cb = window.__passkeyCallbacks[callbackId];\n                if (!cb) return;\n\n                cb.reject(error);\n                delete window.__passkeyCallbacks[callbackId];\n              };\n            })();\n        ");
                                    WebView view = (WebView) passkeyHandler.webViewProvider.a();
                                    // If the provider gives no WebView, the script is not
                                    // evaluated.
                                    if (view != null) {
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
                                    String phone = phoneEvent.phone;
                                    // quote wraps the number in double quotes and escapes quotes
                                    // and backslashes; for example +254 700 becomes "+254 700",
                                    // quotes included.
                                    a6.i_2.e(phone, "loginPhone");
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
                                    // enabled is passed as a value, not as quoted text.
                                    jsBridge.setProperty(webView, "isChatEnabled", chatEvent.enabled);
                                }
                            }
                        } else if (action instanceof ShowErrorDialog) {
                            ShowErrorDialog errorEvent = (ShowErrorDialog) action;
                            // There is no guard here: each ShowErrorDialog builds a new dialog and
                            // overwrites errorAlertDialog.
                            q_2 builder = new q_2(fragment.requireContext());
                            androidx.appcompat.app.d_2 titleParams = (androidx.appcompat.app.d_2) builder.b;
                            titleParams.d = titleParams.a.getText(2131689615);
                            androidx.appcompat.app.d_2 messageParams = (androidx.appcompat.app.d_2) builder.b;
                            messageParams.f = messageParams.a.getText(2131689614);
                            androidx.appcompat.app.d_2 buttonParams = (androidx.appcompat.app.d_2) builder.b;
                            buttonParams.k = false;
                            BrowserDialogClickListener positiveListener = new BrowserDialogClickListener(fragment, 0);
                            buttonParams.g = buttonParams.a.getText(2131689612);
                            buttonParams.h = positiveListener;
                            // The positive button maps to listener kind 0. A negative button, kind
                            // 1, is added only when the event asks for it.
                            if (errorEvent.showSecondaryButton) {
                                BrowserDialogClickListener negativeListener = new BrowserDialogClickListener(fragment, 1);
                                buttonParams.i = buttonParams.a.getText(2131689613);
                                buttonParams.j = negativeListener;
                            }
                            (fragment.errorAlertDialog = builder.b()).show();
                        } else if (action instanceof CloseBrowser) {
                            // This finishes the whole hosting activity, not only this fragment.
                            fragment.requireActivity().finish();
                        } else if (action instanceof OpenLiveChat) {
                            OpenLiveChat chatEvent = (OpenLiveChat) action;
                            // The tag lookup keeps a second chat dialog from opening. The tag must
                            // match the one used in show and in BrowserReducer kind 0.
                            if (fragment.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") == null) {
                                LiveChatSettingsDataArgs settings = chatEvent.settings;
                                Context applicationContext = fragment.requireActivity().getApplicationContext();
                                a6.i_2.d(applicationContext, "getApplicationContext(...)");
                                LiveChatAnalyticsApi liveChatAnalyticsApi = fragment.liveChatAnalyticsApi;
                                if (liveChatAnalyticsApi == null) {
                                    a6.i_2.i("liveChatAnalyticsApi");
                                    throw null;
                                }
                                UserAgentInfoProvider userAgentInfoProvider = fragment.userAgentInfoProvider;
                                if (userAgentInfoProvider == null) {
                                    a6.i_2.i("userAgentInfoProvider");
                                    throw null;
                                }
                                LiveChatComponentHolder holder = LiveChatComponentHolder.INSTANCE;
                                // Double-checked creation builds the component once, using the
                                // settings of the first OpenLiveChat. Later settings reach only
                                // the dialog's arguments until CloseLiveChat clears the component.
                                if (LiveChatComponentHolder.component == null) {
                                    synchronized (holder) {
                                        if (LiveChatComponentHolder.component == null) {
                                            LiveChatComponentHolder.component = new LiveChatComponent(new o5.d_2(6), new T4.d_2(7),
                                                    new io.sentry.hints.i_2(7), new T4.d_2(8), settings, liveChatAnalyticsApi,
                                                    applicationContext, userAgentInfoProvider);
                                        }
                                    }
                                }
                                LiveChatDialogFragment liveChatDialog = new LiveChatDialogFragment();
                                Bundle bundle = new Bundle();
                                // settings must be Parcelable to go into the arguments.
                                bundle.putParcelable("key_user_data", settings);
                                liveChatDialog.setArguments(bundle);
                                liveChatDialog.show(fragment.getChildFragmentManager(), "LiveChatDialogFragment");
                            }
                        } else {
                            // Every UiAction subtype must be matched above; an unmatched one
                            // throws here.
                            if (!(action instanceof CloseLiveChat)) {
                                throw new I0.c_2();
                            }
                            // After clearing, the next OpenLiveChat builds a fresh component with
                            // its own settings.
                            if (LiveChatComponentHolder.component != null) {
                                LiveChatComponentHolder.component = null;
                            }
                        }
                    }
                    return L5.m_2.a;
                }
        }
    }
}
