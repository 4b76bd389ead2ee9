package app.browser

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One passkey request of the page: kinds 0 and 1 create a passkey, any other kind gets one. The
 * answer goes back with its Base64url fields decoded ([PasskeyBridge.transformRequest] false), a
 * failure as the error's message.
 */
class PasskeyOperation(
    private val requestJson: String,
    private val bridge: PasskeyBridge,
    private val callbackId: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // The Java callers pass a null continuation before the kind
    constructor(requestJson: String, bridge: PasskeyBridge, callbackId: String, continuation: Continuation<*>?, kind: Int) :
        this(requestJson, bridge, callbackId, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = when (kind) {
                0, 1 -> bridge.credentialClient.createCredential(requestJson)
                else -> bridge.credentialClient.getCredential(requestJson)
            }
            PasskeyBridge.sendResult(bridge, callbackId, bridge.transformRequest(response, false))
        } catch (e: Exception) {
            PasskeyBridge.sendError(bridge, callbackId, e.message ?: e.toString())
        }
    }
}
