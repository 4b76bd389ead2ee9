/*
 * Keeps a chat input's character counter and send button in step with its text after each edit.
 * The counter is shown once the text reaches 300 characters and hidden below that. The send
 * button's enabled state follows ChatMessageInputView.isValidMessage on the current text and the
 * input's attachment flag.
 */
package app.chat.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;

import app.ui.binding.CountryRowBinding;

public final class CharCounterWatcher implements TextWatcher {
    public final CountryRowBinding holder;
    public final Context context;
    public final ChatMessageInputView input;

    public CharCounterWatcher(final CountryRowBinding holder, final Context context, final ChatMessageInputView input) {
        this.holder = holder;
        this.context = context;
        this.input = input;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // A null editable is treated as empty text, so length and the validity check always get a
        // non-null string.
        String s = null;
        final TextView counterTextView = (TextView) this.holder.counterText;
        if (editable != null) {
            s = editable.toString();
        }
        if (s == null) {
            s = "";
        }
        final int length = s.length();
        // The character counter is shown from 300 characters on
        if (length >= 300) {
            counterTextView.setVisibility(View.VISIBLE);
            // The string resource is formatted with the current length and the constant 500; at
            // exactly 300 characters the arguments are 300 and 500.
            counterTextView.setText(this.context.getString(2131689517, new Object[] { length, 500 }));
        }
        else {
            counterTextView.setVisibility(View.GONE);
        }
        ((AppCompatImageButton) this.holder.sendButton).setEnabled(ChatMessageInputView.isValidMessage(s, this.input.attachmentsApplied));
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
