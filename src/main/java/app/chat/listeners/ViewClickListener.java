/*
 * Routes clicks to one of several actions chosen by kind, with target and payload cast to the
 * types that kind expects. Kind 0 sends the trimmed chat message and resets the input. Kind 1
 * hands an attachment to an image click callback, kind 2 submits a rating comment, and kind 3
 * builds a RateOption from a row item. The remaining kinds pass a message id, an error or an image
 * URI to a CallbackAdapter.
 */
package app.chat.listeners;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;
import com.ralvivio.livechat.presentation.component.rate.ChatRateView;

import chat.content.MessageImageWithTextContentItem;
import chat.content.MessageTextContentItem;

import app.ui.binding.CountryRowBinding;

import rating.RateOption;

import app.options.CountryRowViewHolder;
import rate.CountryRowItem;

import app.livechat.ChatDispatchLambda;

import app.browser.CallbackAdapter;

import chat.input.StatusItem;
import chat.input.AttachmentItem;

// Click listener shared by several views; kind selects which action runs.
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Note the argument order: target comes before kind.
     */
    public ViewClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind to 3 and does not keep the view holder; the row item becomes target and the
     * dispatch lambda becomes the payload, which case 3 casts to Function1.
     */
    public ViewClickListener(CountryRowViewHolder viewHolder, CountryRowItem target, ChatDispatchLambda payload) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {
        String rawText = null;
        String message = null;
        switch (kind) {
            case 0: {
                final CountryRowBinding countryRowBinding = (CountryRowBinding) target;
                final ChatMessageInputView chatMessageInputView = (ChatMessageInputView) payload;
                int defaultFlag = ChatMessageInputView.DEFAULT_FLAG;
                Editable editable = ((AppCompatEditText) countryRowBinding.messageInput).getText();
                if (editable != null) {
                    rawText = editable.toString();
                }
                // A missing editable becomes an empty string, so trim always receives a non-null
                // value.
                if (rawText == null) {
                    message = "";
                } else {
                    message = rawText;
                }
                message = StringsKt.trim((CharSequence) message).toString();
                // Nothing happens when the message is not valid, so the input keeps its text.
                if (ChatMessageInputView.isValidMessage(message, chatMessageInputView.attachmentsApplied)) {
                    Function1 sendListener = chatMessageInputView.onSendClicked;
                    if (sendListener != null) {
                        sendListener.invoke(message);
                    }
                    // The input is cleared and the button disabled even when no send listener is
                    // set; disabling after the clear makes it override whatever a text watcher set
                    // during the clear.
                    final Editable text = ((AppCompatEditText) countryRowBinding.messageInput).getText();
                    if (text != null) {
                        text.clear();
                    }
                    ((AppCompatImageButton) countryRowBinding.sendButton).setEnabled(false);
                }
                break;
            }
            // A null listener or item fails with a NullPointerException from the Kotlin intrinsic
            // check before anything is invoked.
            case 1: {
                final Function1 imageClickListener = (Function1) target;
                final attachment.AttachmentItem attachmentItem = (attachment.AttachmentItem) payload;
                Intrinsics.checkNotNullParameter(imageClickListener, "$onImageClickListener");
                Intrinsics.checkNotNullParameter(attachmentItem, "$item");
                imageClickListener.invoke(attachmentItem);
                break;
            }
            case 2: {
                final Function1 rateOptionCallback = (Function1) target;
                final ChatRateView chatRateView = (ChatRateView) payload;
                int defaultValue = ChatRateView.DEFAULT_VALUE;
                Editable comment = chatRateView.binding.commentInput.getText();
                // rawText is still null in this branch, so the callback receives null when the
                // comment field has no editable.
                rateOptionCallback.invoke((comment != null) ? comment.toString() : rawText);
                break;
            }
            case 3: {
                final CountryRowItem countryRowItem = (CountryRowItem) target;
                final Function1 clickListener = (Function1) payload;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                // The row's value serves both as the option id and, through labelFor, as the
                // source of its label.
                final int id = countryRowItem.value;
                final String label = CountryRowViewHolder.labelFor(id);
                clickListener.invoke(new RateOption(label, id));
                break;
            }
            // Cases 4 and 5 report the clicked message's id; case 6 reports the status item's
            // error field.
            case 4: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                final MessageImageWithTextContentItem messageImageWithTextContentItem = (MessageImageWithTextContentItem) payload;
                callbackAdapter.invoke(messageImageWithTextContentItem.messageId);
                break;
            }
            case 5: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                final MessageTextContentItem messageTextContentItem = (MessageTextContentItem) payload;
                callbackAdapter.invoke(messageTextContentItem.messageId);
                break;
            }
            case 6: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                final StatusItem textActionItem = (StatusItem) payload;
                callbackAdapter.invoke(textActionItem.error);
                break;
            }
            // Any kind not matched above, including negatives, reports the attachment's image URI.
            default: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                final AttachmentItem buttonActionItem = (AttachmentItem) payload;
                callbackAdapter.invoke(buttonActionItem.imageUri);
                break;
            }
        }
    }
}
