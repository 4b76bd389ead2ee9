/*
 * Routes clicks to one of several owners, chosen by the kind fixed at construction. The owner must
 * be of the class that kind casts to, or the click fails with a ClassCastException. Kind 0 runs
 * the input view's attach callback, kind 3 sends a back press through the fragment's activity, and
 * kind 4 runs the language switcher's toggle callback. Kinds 1 and 2 do nothing, and every other
 * kind dismisses the live chat dialog.
 */
package app.chat.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixravia.bet.ui.language.LanguageSwitcherView;
import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;

import livechat.ui.LiveChatDialogFragment;

import app.engineer.setup.EngineerSetupFragment;

// Click listener shared by several screens; kind selects which action runs.
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                final ChatMessageInputView chatMessageInputView = (ChatMessageInputView) owner;
                int defaultFlag = ChatMessageInputView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(chatMessageInputView, "this$0");
                final Function0 onAttachClicked = chatMessageInputView.onAttachClicked;
                // An unset callback makes the click a no-op rather than an error.
                if (onAttachClicked != null) {
                    onAttachClicked.invoke();
                    return;
                }
                break;
            }
            // Kinds 1 and 2 served a navigation drawer and a search dialog that the app does not have.
            case 1:
            case 2:
                break;
            case 3: {
                final Fragment fragment = (EngineerSetupFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The back press goes through the activity's OnBackPressedDispatcher, so
                // registered callbacks receive it before default handling.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 4: {
                final LanguageSwitcherView languageSwitcherView = (LanguageSwitcherView) owner;
                int defaultFlag = LanguageSwitcherView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(languageSwitcherView, "this$0");
                final Function0 onToggleClickedListener = languageSwitcherView.onToggleClickedListener;
                if (onToggleClickedListener != null) {
                    onToggleClickedListener.invoke();
                    return;
                }
                break;
            }
            // Negative kinds and any value above 4 land here.
            default: {
                ((LiveChatDialogFragment) owner).dismiss();
                break;
            }
        }
    }
}
