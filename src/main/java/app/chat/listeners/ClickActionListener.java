package app.chat.listeners;

import search.SearchDialogFragment;
import search.SearchViewModel;

import navigation.NavigationRequest;
import navigation.NavigationViewModel;

import L5.m_2;

import Z5.a_2;

import app.ui.binding.LinearInputBinding;

import a6.i_2;

import android.view.View;

import androidx.fragment.app.w_2;
import androidx.lifecycle.B_2;

import com.ixravia.bet.ui.language.LanguageSwitcherView;
import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;

import livechat.ui.LiveChatDialogFragment;

import app.engineer.setup.EngineerSetupFragment;

// Click listener shared by several screens; kind selects which action runs.
public final class ClickActionListener implements View.OnClickListener {
    /**
     * kind selects the branch and owner is cast to that branch's type. Any kind other than 0 to 4
     * closes the LiveChatDialogFragment.
     */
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
                i_2.e(chatMessageInputView, "this$0");
                final a_2 onAttachClicked = chatMessageInputView.onAttachClicked;
                // If no attach listener is set, the click does nothing.
                if (onAttachClicked != null) {
                    onAttachClicked.a();
                    return;
                }
                break;
            }
            case 1: {
                final NavigationViewModel navigationViewModel = (NavigationViewModel) owner;
                final NavigationRequest navigationRequest = navigationViewModel.request;
                // A missing request is reported through i_2.i. If that call returns, throw null
                // raises a NullPointerException.
                if (navigationRequest == null) {
                    i_2.i("viewModel");
                    throw null;
                }
                navigationRequest.events.q(m_2.a);
                break;
            }
            case 2: {
                final SearchDialogFragment searchDialogFragment = (SearchDialogFragment) owner;
                SearchViewModel searchViewModel = searchDialogFragment.viewModel;
                if (searchViewModel != null) {
                    // String.valueOf turns a null text into the string "null", which then counts
                    // as an edit unless the saved value is also "null".
                    final String value = String.valueOf(((LinearInputBinding) searchDialogFragment.getBinding()).inputField.getText());
                    final B_2 edited = searchViewModel.isEdited;
                    // A value equal to the saved one marks the field unedited and clears the
                    // error. Any other value marks it edited and leaves the error as it is.
                    if (i_2.a(searchViewModel.savedValue, value)) {
                        edited.i(Boolean.FALSE);
                        searchViewModel.error.i(null);
                        return;
                    }
                    edited.i(Boolean.TRUE);
                    return;
                }
                // Same reporting as branch 1 when the fragment has no view model.
                i_2.i("viewModel");
                throw null;
            }
            case 3: {
                final w_2 fragment = (EngineerSetupFragment) owner;
                i_2.e(fragment, "this$0");
                fragment.O().s.g();
                break;
            }
            case 4: {
                final LanguageSwitcherView languageSwitcherView = (LanguageSwitcherView) owner;
                int defaultFlag = LanguageSwitcherView.DEFAULT_FLAG;
                i_2.e(languageSwitcherView, "this$0");
                final a_2 onToggleClickedListener = languageSwitcherView.onToggleClickedListener;
                if (onToggleClickedListener != null) {
                    onToggleClickedListener.a();
                    return;
                }
                break;
            }
            default: {
                ((LiveChatDialogFragment) owner).V(false, false);
                break;
            }
        }
    }
}
