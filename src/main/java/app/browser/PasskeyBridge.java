/*
 * Exposes passkey operations to page JavaScript in a WebView and carries replies back to it. Each
 * entry point parses the request JSON, optionally rewrites it with ensureUserName and
 * transformRequest, then launches a PasskeyOperation coroutine on the main dispatcher with the
 * JSON, this bridge, the callbackId and a kind number. sendResult and sendError take a bridge and
 * a callbackId and post a PasskeyCallbackRunnable onto whichever WebView the supplier returns at
 * that moment. The Base64 patterns and field sets are shared static configuration read by
 * convertBase64Fields.
 */
package app.browser;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Regex;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import stubs.credentials.CredentialManager;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PasskeyBridge {

    /**
     * Log tag for every message this class writes, including whole request and result JSON
     * strings.
     */
    private static final String TAG = "AndroidPasskeyBridge";
    /**
     * Matches strings made only of the standard Base64 alphabet with at most two trailing '='
     * characters; only matching values are rewritten in the encode direction, and anything else
     * passes through untouched.
     */
    public static final Regex BASE64_PATTERN = new Regex("^[A-Za-z0-9+/]*={0,2}$");
    /**
     * Same shape as BASE64_PATTERN but for the URL-safe alphabet, where '-' and '_' replace '+'
     * and '/'; it gates rewriting in the decode direction.
     */
    public static final Regex BASE64_URL_PATTERN = new Regex("^[A-Za-z0-9\\-_]*={0,2}$");
    /**
     * Keys whose string values are rewritten from standard to URL-safe Base64 when encode is true;
     * a key matches at any depth, so an "id" inside a nested object or inside an object in an
     * array is converted too.
     */
    public static final Set CREATE_ENCODED_FIELDS = SetsKt.setOf(new String[]{"id", "challenge"});
    /**
     * Keys whose string values are rewritten from URL-safe back to standard Base64 when encode is
     * false.
     */
    public static final Set GET_DECODED_FIELDS = SetsKt.setOf(new String[]{"rawId", "clientDataJSON", "attestationObject", "authenticatorData",
            "publicKey", "signature", "userHandle"});

    /**
     * Kept alongside the credential client, which the constructor builds from it.
     */
    public final Context context;
    /**
     * Queried on every send, so a reply goes to the WebView returned at that moment; when it
     * returns null the reply is dropped after logging.
     */
    public final BrowserStateSupplier webViewProvider;
    /**
     * One CredentialManager per bridge, created in the constructor from the given context.
     */
    public final CredentialManager credentialClient;

    public PasskeyBridge(BrowserStateSupplier webViewProvider, Context context) {
        this.webViewProvider = webViewProvider;
        this.context = context;
        this.credentialClient = new CredentialManager(context);
    }

    /**
     * Posting runs the callback on the WebView's UI thread whatever thread calls this; the
     * trailing 0 is the only argument that differs from the post in sendResult, which passes 1.
     */
    public static final void sendError(PasskeyBridge bridge, String callbackId, String error) {
        Log.d(TAG, "Native → JS [error] callbackId=" + callbackId + " error=" + error);
        WebView webView = (WebView) bridge.webViewProvider.invoke();
        if (webView == null) {
            return;
        }
        webView.post(new PasskeyCallbackRunnable(webView, callbackId, error, 0));
    }

    /**
     * Same path as sendError, but logs the full result JSON before posting it.
     */
    public static final void sendResult(PasskeyBridge bridge, String callbackId, String resultJson) {
        Log.d(TAG, "Native → JS [result] callbackId=".concat(callbackId));
        Log.d(TAG, "Sending JSON: " + resultJson);
        WebView webView = (WebView) bridge.webViewProvider.invoke();
        if (webView == null) {
            return;
        }
        webView.post(new PasskeyCallbackRunnable(webView, callbackId, resultJson, 1));
    }

    /**
     * Copies user.displayName into user.name when displayName is non-empty and returns the
     * re-serialised JSON, e.g. {"user":{"name":"u1","displayName":"Ann"}} comes back with name
     * "Ann"; otherwise the input string is returned as given. Throws JSONException if requestJson
     * is not a JSON object.
     */
    public static String ensureUserName(String requestJson) throws JSONException {
        JSONObject json = new JSONObject(requestJson);
        JSONObject userObj = json.optJSONObject("user");
        if (userObj != null) {
            String displayName = userObj.optString("displayName");
            Intrinsics.checkNotNull(displayName);
            // optString gives an empty string for a missing key, so a request without displayName
            // also falls through unchanged.
            if (displayName.length() != 0) {
                userObj.put("name", displayName);
                String result = json.toString();
                Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
                return result;
            }
        }
        return requestJson;
    }

    // Recursively drops JSON nulls and converts the listed string fields between standard and URL-safe Base64.
    public final Object convertBase64Fields(Object obj, boolean encode) throws JSONException {
        // Builds a new JSONObject instead of editing in place, so the caller's tree is left as it
        // was; the key checks below see only direct string values of an object, never bare strings
        // inside arrays.
        if (obj instanceof JSONObject) {
            JSONObject res = new JSONObject();
            JSONObject jsonObj = (JSONObject) obj;
            Iterator<String> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object v = jsonObj.get(key);
                // Keys holding JSON null are left out of the copy entirely.
                if (!Intrinsics.areEqual(v, JSONObject.NULL)) {
                    if (v instanceof String) {
                        if (encode && CREATE_ENCODED_FIELDS.contains(key)) {
                            if (!BASE64_PATTERN.matches((CharSequence) v)) {
                                v = (String) v;
                            } else {
                                try {
                                    // Flag 2 is NO_WRAP and 11 is URL_SAFE, NO_WRAP and NO_PADDING
                                    // together, so "ab+/" becomes "ab-_" and "QQ==" becomes "QQ".
                                    byte[] bytes = Base64.decode((String) v, 2);
                                    v = Base64.encodeToString(bytes, 11);
                                    Intrinsics.checkNotNullExpressionValue(v, "encodeToString(...)");
                                } catch (IllegalArgumentException e) {
                                    Log.w(TAG, "field:" + key + " can not be encoded");
                                    v = (String) v;
                                }
                            }
                        } else if (!encode && GET_DECODED_FIELDS.contains(key)) {
                            if (!BASE64_URL_PATTERN.matches((CharSequence) v)) {
                                v = (String) v;
                            } else {
                                try {
                                    // Reverse direction: URL-safe input is decoded and re-encoded
                                    // in the standard alphabet with padding restored, so "QQ"
                                    // becomes "QQ==".
                                    byte[] bytes2 = Base64.decode((String) v, 11);
                                    v = Base64.encodeToString(bytes2, 2);
                                    Intrinsics.checkNotNullExpressionValue(v, "encodeToString(...)");
                                } catch (IllegalArgumentException e2) {
                                    Log.w(TAG, "field:" + key + " can not be decoded");
                                    v = (String) v;
                                }
                            }
                        }
                    }
                    // Every kept value goes through the recursion; strings and numbers come back
                    // as they are, so only nested objects and arrays change here.
                    Object transformed = convertBase64Fields(v, encode);
                    res.put(key, transformed);
                }
            }
            return res;
        }
        if (obj instanceof JSONArray) {
            JSONArray arr = new JSONArray();
            JSONArray jsonArr = (JSONArray) obj;
            int length = jsonArr.length();
            for (int i = 0; i < length; i++) {
                Object obj2 = jsonArr.get(i);
                // Null entries are skipped, so later elements shift down and the array can come
                // back shorter.
                if (!Intrinsics.areEqual(obj2, JSONObject.NULL)) {
                    Object transformed2 = convertBase64Fields(obj2, encode);
                    arr.put(transformed2);
                }
            }
            return arr;
        }
        // Strings, numbers and booleans are returned unchanged.
        return obj;
    }

    /**
     * Called from page JavaScript on the WebView's bridge thread rather than the main thread. Only
     * ensureUserName is applied here, with no Base64 rewriting, and the operation is launched with
     * kind 0.
     */
    @JavascriptInterface
    public final void create(String requestJson, String callbackId) throws JSONException {
        Intrinsics.checkNotNullParameter(requestJson, "requestJson");
        Intrinsics.checkNotNullParameter(callbackId, "callbackId");
        // Below API 28 both create entry points return without launching work and without calling
        // sendResult or sendError.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        Log.d(TAG, "JS → Native [create] called");
        // A request that is not a JSON object throws JSONException before anything is launched.
        String finalRequestJson = ensureUserName(requestJson);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each call creates its own CoroutineScope on the main dispatcher and keeps no reference
        // to it, so every operation runs independently of earlier calls.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasskeyOperation(finalRequestJson, this, callbackId, null, 0));
    }

    /**
     * Creation path with the full rewrite: ensureUserName, then transformRequest in the encode
     * direction, then an operation of kind 1.
     */
    @JavascriptInterface
    public final void createPasskeyNative(String requestJson, String callbackId) throws JSONException {
        Intrinsics.checkNotNullParameter(requestJson, "requestJson");
        Intrinsics.checkNotNullParameter(callbackId, "callbackId");
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        Log.d(TAG, "JS → Native [createPasskeyNative] called");
        Log.d(TAG, "Request JSON: ".concat(requestJson));
        String finalRequestJson = ensureUserName(requestJson);
        String transformedJson = transformRequest(finalRequestJson, true);
        Log.d(TAG, "Transformed JSON: ".concat(transformedJson));
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasskeyOperation(transformedJson, this, callbackId, null, 1));
    }

    /**
     * When encode is true and challenge is an object with a "value" key, the object is replaced by
     * that string before conversion, so {"challenge":{"value":"ab+/"}} ends up as
     * {"challenge":"ab-_"}; Base64 fields are then converted and nulls dropped.
     */
    public final String transformRequest(String requestJson, boolean encode) throws JSONException {
        JSONObject json = new JSONObject(requestJson);
        JSONObject challengeObj = json.optJSONObject("challenge");
        if (encode && challengeObj != null && challengeObj.has("value")) {
            json.put("challenge", challengeObj.getString("value"));
        }
        Object transformed = convertBase64Fields(json, encode);
        JSONObject transformedJson = transformed instanceof JSONObject ? (JSONObject) transformed : null;
        if (transformedJson != null) {
            String result = transformedJson.toString();
            Intrinsics.checkNotNull(result);
            return result;
        }
        String result2 = json.toString();
        Intrinsics.checkNotNull(result2);
        return result2;
    }

    /**
     * Sign-in path: no API-level check and no ensureUserName, only transformRequest with encode
     * true, so it gets the same "id" and "challenge" conversion as creation; launched with kind 2.
     */
    @JavascriptInterface
    public final void getPasskeyNative(String requestJson, String callbackId) throws JSONException {
        Intrinsics.checkNotNullParameter(requestJson, "requestJson");
        Intrinsics.checkNotNullParameter(callbackId, "callbackId");
        Log.d(TAG, "JS → Native [getPasskeyNative] called");
        Log.d(TAG, "Request JSON: ".concat(requestJson));
        String transformedJson = transformRequest(requestJson, true);
        Log.d(TAG, "Transformed JSON: ".concat(transformedJson));
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasskeyOperation(transformedJson, this, callbackId, null, 2));
    }
}
