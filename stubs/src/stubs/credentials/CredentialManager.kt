package stubs.credentials

import android.content.Context
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stands in for the device's Credential Manager with a passkey provider (androidx.credentials is
 * not served here, and the manager is a service of the device). A create request makes a passkey,
 * an EC P-256 key pair, for the request's relying party and user and answers the WebAuthn
 * registration response (attestation "none"); a get request answers an assertion signed with a
 * passkey made for the request's relying party, and fails with "no credentials available" when
 * there is none. The passkeys live in the provider's own preferences.
 */
class CredentialManager(private val context: Context) {

    /** A request the device can't answer. */
    class NoCredentialException(message: String) : Exception(message)

    private val passkeys get() = context.getSharedPreferences("credential_provider", Context.MODE_PRIVATE)

    /** Creates a passkey for the request JSON and answers the registration response JSON. */
    suspend fun createCredential(requestJson: String): String {
        val request = JSONObject(requestJson)
        val rpId = request.getJSONObject("rp").getString("id")
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val id = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val passkey = JSONObject().put("rpId", rpId).put("userHandle", b64(bytes(request.getJSONObject("user").getString("id"))))
        passkeys.edit().putString(b64(id), passkey.put("key", b64(keys.private.encoded)).toString()).apply()
        // The COSE key: EC2, ES256, P-256, x, y
        val point = (keys.public as ECPublicKey).w
        val coseKey = cbor(mapOf(1 to 2, 3 to -7, -1 to 1, -2 to coordinate(point.affineX), -3 to coordinate(point.affineY)))
        // user present and verified, attested credential data: no AAGUID, the id, the key
        val authData = authenticatorData(rpId, 0x45) + ByteArray(16) + byteArrayOf(0, id.size.toByte()) + id + coseKey
        val response = JSONObject()
            .put("clientDataJSON", b64(clientData("webauthn.create", request.getString("challenge"), rpId)))
            .put("attestationObject", b64(cbor(mapOf("fmt" to "none", "attStmt" to emptyMap<Int, Int>(), "authData" to authData))))
            .put("authenticatorData", b64(authData))
            .put("publicKey", b64(keys.public.encoded))
            .put("publicKeyAlgorithm", -7)
            .put("transports", JSONArray().put("internal"))
        return credential(b64(id), response)
    }

    /** Gets a passkey for the request JSON and answers the authentication response JSON. */
    suspend fun getCredential(requestJson: String): String {
        val request = JSONObject(requestJson)
        val rpId = request.getString("rpId")
        val allowed = request.optJSONArray("allowCredentials")
            ?.let { list -> (0 until list.length()).map { b64(bytes(list.getJSONObject(it).getString("id"))) } }.orEmpty()
        val (id, passkey) = passkeys.all.map { it.key to JSONObject(it.value as String) }
            .firstOrNull { (id, passkey) -> passkey.getString("rpId") == rpId && (allowed.isEmpty() || id in allowed) }
            ?: throw NoCredentialException("No credentials available")
        val authData = authenticatorData(rpId, 0x05)
        val clientData = clientData("webauthn.get", request.getString("challenge"), rpId)
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(bytes(passkey.getString("key")))))
            update(authData + sha256(clientData))
            sign()
        }
        val response = JSONObject()
            .put("clientDataJSON", b64(clientData))
            .put("authenticatorData", b64(authData))
            .put("signature", b64(signature))
            .put("userHandle", passkey.getString("userHandle"))
        return credential(id, response)
    }

    private fun credential(id: String, response: JSONObject): String = JSONObject()
        .put("id", id).put("rawId", id).put("type", "public-key").put("authenticatorAttachment", "platform")
        .put("response", response).put("clientExtensionResults", JSONObject()).toString()

    /** The relying party's id hash, the flags and a sign count of 0 (none kept). */
    private fun authenticatorData(rpId: String, flags: Int) = sha256(rpId.toByteArray()) + byteArrayOf(flags.toByte(), 0, 0, 0, 0)

    private fun clientData(type: String, challenge: String, rpId: String) =
        JSONObject().put("type", type).put("challenge", b64(bytes(challenge))).put("origin", "https://$rpId").toString().toByteArray()

    private fun coordinate(n: BigInteger) = n.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

    private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data)

    private fun b64(data: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(data)

    /** Base64, URL-safe or not, padded or not. */
    private fun bytes(text: String) = Base64.getDecoder().decode(text.replace('-', '+').replace('_', '/'))

    /** CBOR of the ints, text, bytes and maps of an attestation object. */
    private fun cbor(value: Any): ByteArray = when (value) {
        is Int -> if (value >= 0) head(0, value) else head(1, -1 - value)
        is String -> value.toByteArray().let { head(3, it.size) + it }
        is ByteArray -> head(2, value.size) + value
        is Map<*, *> -> value.entries.fold(head(5, value.size)) { out, (k, v) -> out + cbor(k!!) + cbor(v!!) }
        else -> throw IllegalArgumentException("no CBOR for $value")
    }

    private fun head(major: Int, n: Int): ByteArray = when {
        n < 24 -> byteArrayOf((major shl 5 or n).toByte())
        n < 256 -> byteArrayOf((major shl 5 or 24).toByte(), n.toByte())
        else -> byteArrayOf((major shl 5 or 25).toByte(), (n shr 8).toByte(), n.toByte())
    }
}
