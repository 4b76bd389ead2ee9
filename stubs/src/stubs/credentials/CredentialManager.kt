package stubs.credentials

import android.content.Context

/**
 * Stands in for the device's Credential Manager (androidx.credentials is not served here, and the
 * manager is a service of the device): it holds no passkeys and has no provider to make one, so
 * every request fails with "no credentials available", which the passkey bridge hands to the
 * page's error callback.
 */
class CredentialManager(private val context: Context) {

    /** A request the device can't answer. */
    class NoCredentialException(message: String) : Exception(message)

    /** Creates a passkey for the request JSON and answers the registration response JSON. */
    suspend fun createCredential(requestJson: String): String =
        throw NoCredentialException("No credentials available: no credential provider on this device")

    /** Gets a passkey for the request JSON and answers the authentication response JSON. */
    suspend fun getCredential(requestJson: String): String =
        throw NoCredentialException("No credentials available")
}
