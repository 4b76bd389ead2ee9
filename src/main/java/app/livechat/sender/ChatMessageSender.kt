/*
 * Sends chat messages through ChatRestService and turns each outcome into a result object holding
 * the message id and a send status. Attachments are read from content URIs, re-encoded as JPEG
 * where they decode as images, and uploaded as multipart "files" parts alongside the DTO
 * serialized as a JSON body. Text, CSAT and feedback messages share one sendMessage call, and the
 * result type depends on which optional field the DTO carries. Thrown errors and unsuccessful
 * responses are caught and become FailureStatus carrying the original MessageRequest.
 */
package app.livechat.sender

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.chat.send.MessageSendStatus
import app.chat.send.FailureStatus
import app.chat.send.SendAttachmentMessageResult
import app.chat.send.SendCsatMessageResult
import app.chat.send.SendFeedbackMessageResult
import app.chat.send.SendMessageResult
import app.chat.send.SendTextMessageResult
import app.chat.send.SuccessStatus
import requests.MessageRequest
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import com.ralvivio.livechat.data.model.request.SendMessageAttachmentRequestDto
import com.ralvivio.livechat.data.model.request.SendMessageRequestDto
import com.ralvivio.livechat.data.service.ChatRestService
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.ByteArrayOutputStream

internal class ChatMessageSender(
    private val context: Context,
    private val settings: LiveChatSettingsDataArgs,
    private val restService: ChatRestService,
    private val gson: Gson,
) {
    /**
     * Uses the shared Gson instance, so the JSON field names follow whatever Gson configuration
     * was injected.
     */
    private fun toRequestBody(dto: SendMessageAttachmentRequestDto): RequestBody {
        return gson.toJson(dto).toRequestBody("application/json".toMediaType())
    }

    /**
     * Each part is named after its position, not its source file; for example, the third URI
     * becomes file2.jpg whatever its real type.
     */
    private fun buildMultipartParts(list: List<Uri>): List<MultipartBody.Part> {
        val r: ContentResolver = context.contentResolver
        return list.mapIndexed { i, uri ->
            val contentType = r.getType(uri)
            // A null stream throws, which aborts the whole list, and sendAttachmentMessage then
            // reports failure for the message.
            val sour = r.openInputStream(uri)
                ?: throw IllegalStateException("Can`t read file $uri")
            val bytes = sour.use { it.readBytes() }
            // Re-encode as JPEG; keep the original bytes when that fails.
            val toBytes = runCatching {
                // Bytes that are not an image decode to a null bitmap, so the compress call throws
                // inside runCatching and the fallback applies.
                val src = BitmapFactory.decodeByteArray(
                    bytes, 0, bytes.size,
                )
                ByteArrayOutputStream().also {
                    src.compress(
                        Bitmap.CompressFormat.JPEG, 100, it
                    )
                }.toByteArray()
            }.getOrElse { bytes }
            // A null or unparsable type from the resolver leaves the part body without a content
            // type.
            val type = contentType?.toMediaTypeOrNull()
            val part = toBytes.toRequestBody(type, 0, toBytes.size)
            MultipartBody.Part.createFormData("files", "file$i.jpg", part)
        }
    }

    suspend fun sendAttachmentMessage(
        msg: SendMessageAttachmentRequestDto,
        messageRef: MessageRequest,
    ): SendAttachmentMessageResult {
        // Parts are prepared on the IO dispatcher, and the upload runs on IO.
        val photoFileUri = withContext(Dispatchers.IO) {
            // Any failure while building parts yields null, which maps to a failure result without
            // contacting the server.
            try {
                buildMultipartParts(msg.attachments)
            } catch (t: Throwable) {
                null
            }
        }
        return when (photoFileUri) {
            null -> SendAttachmentMessageResult(
                msg.messageId,
                FailureStatus(messageRef),
                msg.attachments,
            )

            else -> {

                val res: Response<*>? = withContext(Dispatchers.IO) {
                    try {
                        // Errors from serializing the DTO or from the call itself both become
                        // null, which resolveStatus treats the same as an unsuccessful response.
                        restService.sendMessageAttachment(photoFileUri, toRequestBody(msg))
                    } catch (t: Throwable) {
                        null
                    }
                }

                SendAttachmentMessageResult(
                    msg.messageId,
                    resolveStatus(res?.isSuccessful, messageRef),
                    msg.attachments,
                )
            }
        }
    }

    suspend fun sendMessage(
        msg: SendMessageRequestDto,
        messageRef: MessageRequest,
    ): SendMessageResult {

        // Unlike the attachment path, this call is not moved to the IO dispatcher and runs in the
        // caller's context.
        val res: Response<*>? = try {
            restService.sendMessage(msg)
        } catch (t: Throwable) {
            null
        }

        // CSAT is checked before feedback, so a DTO carrying both is reported only as a CSAT
        // result.
        return when {
            msg.csat != null -> {
                val csat = msg.csat
                SendCsatMessageResult(
                    msg.messageId,
                    resolveStatus(res?.isSuccessful, messageRef),
                    csat.id,
                    csat.text,
                )
            }
            msg.feedback != null -> {
                val f = msg.feedback
                SendFeedbackMessageResult(
                    msg.messageId,
                    resolveStatus(res?.isSuccessful, messageRef),
                    f.text,
                    f.id,
                )
            }
            else -> {
                SendTextMessageResult(
                    msg.messageId,
                    resolveStatus(res?.isSuccessful, messageRef),
                )
            }
        }
    }

    /**
     * A null value means the request threw and false means a non-2xx response; both give
     * FailureStatus wrapping the original request.
     */
    private fun resolveStatus(success: Boolean?, messageRef: MessageRequest): MessageSendStatus {
        return when (success) {
            true -> SuccessStatus.SUCCESS
            false -> FailureStatus(messageRef)
            null -> FailureStatus(messageRef)
        }
    }
}
