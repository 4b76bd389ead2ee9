package app.chat.listeners;

import attachment.AttachmentItem;

import a6.i_2;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;
import com.ralvivio.livechat.presentation.component.rate.ChatRateView;

import i6.l_2;

import chat.content.MessageImageWithTextContentItem;
import chat.content.MessageTextContentItem;

import bindings.CountryRowBinding;

import rating.RateOptionCallback;

import country.CountryRowViewHolder;
import country.CountryRowItem;
import country.CountryRowSelection;

import picker.CountryClickListener;

import app.browser.CallbackAdapter;

import action.TextActionItem;
import action.ButtonActionItem;

// Click listener shared by several views; kind selects which action runs.
public final class ViewClickListener implements View.OnClickListener {
    /**
     * kind picks the branch, and target and payload are cast to that branch's types, so a
     * mismatched pair throws ClassCastException on click. Any kind other than 0 to 6 runs the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ViewClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This constructor always sets kind 3. The view holder argument is not stored.
     */
    public ViewClickListener(CountryRowViewHolder viewHolder, CountryRowItem target, CountryClickListener payload) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {
        // rawText is set only in branch 0, so in every other branch it stays null.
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
                // A missing editable becomes an empty string, so l_2.f0 always receives a non-null
                // value.
                if (rawText == null) {
                    message = "";
                } else {
                    message = rawText;
                }
                message = l_2.f0(message).toString();
                // Nothing happens unless the message is valid. When it is sent, the input is
                // cleared and the send button disabled; an invalid message stays in the field.
                if (ChatMessageInputView.isValidMessage(message, chatMessageInputView.attachmentsApplied)) {
                    Z5.l_2 sendListener = chatMessageInputView.onSendClicked;
                    // With no send listener the text is still cleared and the button disabled.
                    if (sendListener != null) {
                        sendListener.j(message);
                    }
                    final Editable text = ((AppCompatEditText) countryRowBinding.messageInput).getText();
                    if (text != null) {
                        text.clear();
                    }
                    ((AppCompatImageButton) countryRowBinding.sendButton).setEnabled(false);
                }
                break;
            }
            case 1: {
                final Z5.l_2 imageClickListener = (Z5.l_2) target;
                final AttachmentItem attachmentItem = (AttachmentItem) payload;
                i_2.e(imageClickListener, "$onImageClickListener");
                i_2.e(attachmentItem, "$item");
                imageClickListener.j(attachmentItem);
                break;
            }
            case 2: {
                final RateOptionCallback rateOptionCallback = (RateOptionCallback) target;
                final ChatRateView chatRateView = (ChatRateView) payload;
                int defaultValue = ChatRateView.DEFAULT_VALUE;
                Editable comment = chatRateView.binding.commentInput.getText();
                // When the comment editable is null, the callback receives null, because rawText
                // is never set in this branch.
                rateOptionCallback.j((comment != null) ? comment.toString() : rawText);
                break;
            }
            case 3: {
                final CountryRowItem countryRowItem = (CountryRowItem) target;
                final Z5.l_2 clickListener = (Z5.l_2) payload;
                i_2.e(clickListener, "$clickListener");
                // The label comes from the row id, so the selection always pairs a label with its
                // matching id.
                final int id = countryRowItem.id;
                final String label = CountryRowViewHolder.labelFor(id);
                clickListener.j(new CountryRowSelection(label, id));
                break;
            }
            case 4: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                final MessageImageWithTextContentItem messageImageWithTextContentItem = (MessageImageWithTextContentItem) payload;
                callbackAdapter.j(messageImageWithTextContentItem.content);
                break;
            }
            case 5: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                final MessageTextContentItem messageTextContentItem = (MessageTextContentItem) payload;
                callbackAdapter.j(messageTextContentItem.content);
                break;
            }
            case 6: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                final TextActionItem textActionItem = (TextActionItem) payload;
                callbackAdapter.j(textActionItem.text);
                break;
            }
            // Kind 7 lands here, as does any other value not handled above.
            default: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter) target;
                final ButtonActionItem buttonActionItem = (ButtonActionItem) payload;
                callbackAdapter.j(buttonActionItem.action);
                break;
            }
        }
    }
}
