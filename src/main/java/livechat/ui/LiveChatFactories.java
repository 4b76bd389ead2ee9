/*
 * Zero-argument factories for LiveChatDialogFragment chosen by kind: 0 returns the injected
 * view-model factory, 1 builds the attachments and status adapter, 2 builds the message list
 * adapter, and any other kind reports whether the screen has what it needs to start. The adapter
 * factories bind click callbacks to the fragment's view model and to fragment methods, so
 * getViewModel must succeed at the time they run.
 */
package livechat.ui;

import adapter.DelegationAdapter;

import app.browser.CallbackAdapter;
import app.effects.EffectHandlerViewModelFactory;
import app.effects.LiveChatViewModel;
import app.engineer.setup.EngineerSetupFunctionAdapter;

import chat.content.DateContentItem;
import chat.content.DividerContentItem;
import chat.content.MessageCsatFeedbackContentItem;
import chat.content.MessageImageWithTextContentItem;
import chat.content.MessageTextContentItem;
import chat.content.MessageTypingContentItem;
import chat.content.StatusContentItem;
import chat.input.AttachmentItem;
import chat.input.StatusItem;
import chat.message.adapter.ChatItemDelegate;
import chat.message.adapter.ImageMessageDelegate;
import chat.message.adapter.MessageDelegate;

import app.livechat.di.LiveChatComponentHolder;

import ui.browser.adapter.ItemDelegate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;

public final class LiveChatFactories implements Function0 {
    public final int kind;
    public final LiveChatDialogFragment fragment;

    public LiveChatFactories(LiveChatDialogFragment liveChatDialogFragment, int i) {
        this.kind = i;
        this.fragment = liveChatDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LiveChatDialogFragment liveChatDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(liveChatDialogFragment, "this$0");
                EffectHandlerViewModelFactory effectHandlerViewModelFactory = liveChatDialogFragment.viewModelFactory;
                // The factory is set by injection; reading it earlier throws
                // UninitializedPropertyAccessException, and the throw null after it only satisfies
                // the compiler.
                if (effectHandlerViewModelFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return effectHandlerViewModelFactory;
            case 1:
                DelegationAdapter attachmentsAdapter = new DelegationAdapter();
                // Attachment and status items each get an ItemDelegate whose callback removes the
                // item through the view model, removeAttachment taking a Uri and removeStatus
                // taking a status.
                attachmentsAdapter.addDelegate(AttachmentItem.class, new ItemDelegate(new CallbackAdapter(1, this.fragment.getViewModel(), LiveChatViewModel.class, "removeAttachment", "removeAttachment(Landroid/net/Uri;)V", 0, 0, 9), 1));
                attachmentsAdapter.addDelegate(StatusItem.class, new ItemDelegate(new CallbackAdapter(1, this.fragment.getViewModel(), LiveChatViewModel.class, "removeStatus", "removeStatus(Lcom/ralvivio/livechat/presentation/screen/tea/model/LiveChatState$LiveChatStateData$Status;)V", 0, 0, 10), 0));
                return attachmentsAdapter;
            case 2:
                LiveChatDialogFragment messagesFragment = this.fragment;
                // Maps each content item class to the delegate that renders it.
                DelegationAdapter messagesAdapter = new DelegationAdapter();
                // Date, typing, divider and status items use ChatItemDelegate variants chosen by
                // the integer argument.
                messagesAdapter.addDelegate(DateContentItem.class, new ChatItemDelegate(1));
                messagesAdapter.addDelegate(MessageTypingContentItem.class, new ChatItemDelegate(2));
                messagesAdapter.addDelegate(DividerContentItem.class, new ChatItemDelegate(0));
                messagesAdapter.addDelegate(StatusContentItem.class, new ChatItemDelegate(3));
                // Text messages send resend taps to the view model and link taps to the fragment's
                // handleUrlClick.
                messagesAdapter.addDelegate(MessageTextContentItem.class,
                        new MessageDelegate(new CallbackAdapter(1, messagesFragment.getViewModel(), LiveChatViewModel.class, "onResendMessageClicked", "onResendMessageClicked(Ljava/lang/String;)V", 0, 0, 4),
                                new CallbackAdapter(1, messagesFragment, LiveChatDialogFragment.class, "handleUrlClick", "handleUrlClick(Ljava/lang/String;)V", 0, 0, 5), 1));
                // Image messages add a third callback, handleAttachmentImageClick on the fragment,
                // for taps on the attached image.
                messagesAdapter.addDelegate(MessageImageWithTextContentItem.class,
                        new ImageMessageDelegate(new CallbackAdapter(1, messagesFragment.getViewModel(), LiveChatViewModel.class, "onResendMessageClicked", "onResendMessageClicked(Ljava/lang/String;)V", 0, 0, 6),
                                new CallbackAdapter(1, messagesFragment, LiveChatDialogFragment.class, "handleUrlClick", "handleUrlClick(Ljava/lang/String;)V", 0, 0, 7),
                                new CallbackAdapter(1, messagesFragment, LiveChatDialogFragment.class, "handleAttachmentImageClick", "handleAttachmentImageClick(Lcom/ralvivio/livechat/presentation/component/message/adapter/MessageImageAttachmentItem;)V", 0, 0, 8)));
                // The CSAT feedback item reuses MessageDelegate with a three-argument rate
                // callback (SendMessageAction) and a two-argument feedback-send callback.
                messagesAdapter.addDelegate(MessageCsatFeedbackContentItem.class,
                        new MessageDelegate(new SendMessageAction(3, messagesFragment.getViewModel(), LiveChatViewModel.class, "onChatRateOptionClicked", "onChatRateOptionClicked(Ljava/lang/String;Ljava/lang/String;I)V", 0, 0),
                                new EngineerSetupFunctionAdapter(2, messagesFragment.getViewModel(), LiveChatViewModel.class, "onFeedbackSendClicked", "onFeedbackSendClicked(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 2), 0));
                return messagesAdapter;
            default:
                Fragment w_2Var = this.fragment;
                Intrinsics.checkNotNullParameter(w_2Var, "this$0");
                Bundle arguments = w_2Var.getArguments();
                // Returns Boolean true only when the arguments hold a LiveChatSettingsDataArgs
                // under "key_user_data" and LiveChatComponentHolder.component is set; missing
                // arguments give false.
                return (arguments != null ? (LiveChatSettingsDataArgs) arguments.getParcelable("key_user_data") : null) != null
                        && LiveChatComponentHolder.component != null;
        }
    }
}
