/*
 * Message composer row. The constructor inflates its layout, looks up each required child and
 * fails at once if one is absent. It then attaches a text watcher to the input, a click handler to
 * the send button and another to the attach button. Send starts disabled; setAttachmentsApplied
 * records whether attachments are pending and checks the current text against isValidMessage again
 * to enable or disable it. The two callback fields are assigned from outside through their
 * setters.
 */
package com.ralvivio.livechat.presentation.component.input;

import app.ui.binding.CountryRowBinding;

import app.chat.listeners.CharCounterWatcher;
import app.chat.listeners.ClickActionListener;
import app.chat.listeners.ViewClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageInputView extends LinearLayout {

    public static final int DEFAULT_FLAG = 0;

    public Function1 onSendClicked;
    public Function0 onAttachClicked;
    /**
     * Last value passed to setAttachmentsApplied; it stays false until that method is called.
     */
    public boolean attachmentsApplied;
    public final CountryRowBinding binding;

    public ChatMessageInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMessageInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131492932, this);
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception below names the view that was missing.
        int missingId = 2131296358;
        AppCompatImageButton attachButton = (AppCompatImageButton) ViewBindings.findChildViewById(this, 2131296358);
        if (attachButton != null) {
            missingId = 2131296365;
            AppCompatImageButton sendButton = (AppCompatImageButton) ViewBindings.findChildViewById(this, 2131296365);
            if (sendButton != null) {
                missingId = 2131296434;
                AppCompatEditText editMessage = (AppCompatEditText) ViewBindings.findChildViewById(this, 2131296434);
                if (editMessage != null) {
                    missingId = 2131296508;
                    // These two layouts are only checked for presence; neither is kept in the
                    // binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(this, 2131296508) != null) {
                        missingId = 2131296553;
                        if ((LinearLayout) ViewBindings.findChildViewById(this, 2131296553) != null) {
                            missingId = 2131296645;
                            TextView counterView = (TextView) ViewBindings.findChildViewById(this, 2131296645);
                            if (counterView != null) {
                                binding = new CountryRowBinding(this, attachButton, sendButton, editMessage, counterView);
                                editMessage.setHint(2131689516);
                                editMessage.addTextChangedListener(new CharCounterWatcher(binding, context, this));
                                sendButton.setOnClickListener(new ViewClickListener(binding, 0, this));
                                // Starts disabled, which matches isValidMessage for the empty
                                // initial text with no attachments.
                                sendButton.setEnabled(false);
                                attachButton.setOnClickListener(new ClickActionListener(0, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its
        // package:type/name form for the error message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Function0 getOnAttachClicked() {
        return onAttachClicked;
    }

    public final Function1 getOnSendClicked() {
        return onSendClicked;
    }

    public final void setAttachmentEnabled(boolean enabled) {
        View btnAttach = (AppCompatImageButton) binding.btnAttach;
        // Hidden as INVISIBLE rather than GONE, so the button keeps its space and the row does not
        // shift.
        btnAttach.setVisibility(!enabled ? 4 : 0);
    }

    public final void setAttachmentsApplied(boolean enabled) {
        attachmentsApplied = enabled;
        CountryRowBinding binding = this.binding;

        AppCompatImageButton button = (AppCompatImageButton) binding.sendButton;
        AppCompatEditText editMessage = (AppCompatEditText) binding.messageInput;
        Editable editable = editMessage.getText();

        // getText may return null; treating that as an empty string lets the length check run
        // without failing.
        String str = editable != null ? editable.toString() : null;

        if (str == null) {
            str = "";
        }
        // For example, empty text leaves send enabled when attachments are applied and disabled
        // when they are not.
        button.setEnabled(isValidMessage(str, enabled));
    }

    public final void setOnAttachClicked(Function0 callback) {
        onAttachClicked = callback;
    }

    public final void setOnSendClicked(Function1 listener) {
        onSendClicked = listener;
    }

    /**
     * Checks if the current message is valid
     *
     * @param message current message text
     * @param withAttachment indicate if messagge with attachments will be sent
     *
     * @return true if is valid message
     * */
    public static boolean isValidMessage(
        String message,
        boolean withAttachment
    ) {
        // Length counts UTF-16 chars. With an attachment the text may be empty, so 0 to 499
        // passes; without one it needs 1 to 499. So "" fails without an attachment, and a 500-char
        // text fails either way.
        int length = message.length();
        return withAttachment
            ? length < 500
            : 1 <= length && length < 500;
    }
}
