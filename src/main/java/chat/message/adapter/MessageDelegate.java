/*
 * Creates and binds two kinds of chat rows, chosen by kind: 0 is a satisfaction rating card built
 * from a MessageCsatFeedbackContentItem, and any other value is a text message row built from a
 * MessageTextContentItem. The two stored function references are cast differently per kind. For
 * the rating card they become SendMessageAction and EngineerSetupFunctionAdapter; for text rows
 * they become CallbackAdapter click and link handlers. The constructor arguments must therefore
 * match kind. createViewHolder inflates the row and checks its required children; bind fills them
 * and expects a holder and an item of the same kind.
 */
package chat.message.adapter;

import app.ui.binding.MessageRowBinding;
import app.ui.binding.ChatRateBinding;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import app.message.LinkText;

import app.adapter.ItemDelegate;
import app.browser.CallbackAdapter;
import app.engineer.setup.EngineerSetupFunctionAdapter;
import app.message.MessageStatusType;
import app.message.MessageStatus;
import app.ui.binding.SwitchableViewBinding;

import app.chat.listeners.ViewClickListener;
import app.countrypicker.CountryPickerAdapter;

import action.ActionHandler;

import csat.CsatOption;

import rate.CountryRowItem;

import livechat.ui.SendMessageAction;

import chat.ContentItem;

import chat.content.CsatData;
import chat.content.FeedbackData;
import chat.content.MessageCsatFeedbackContentItem;
import chat.content.MessageTextContentItem;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvivio.livechat.presentation.component.message.MessageSubtextStatusView;
import com.ralvivio.livechat.presentation.component.message.MessageWithTextView;
import com.ralvivio.livechat.presentation.component.rate.ChatRateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageDelegate implements ItemDelegate {

    /**
     * Chosen at construction; createViewHolder and bind both switch on it, so each instance makes
     * and binds only one row kind.
     */
    public final int kind;
    /**
     * Depending on kind, this handles option clicks on the rating card (as SendMessageAction) or
     * retry taps on failed text messages (as CallbackAdapter).
     */
    public final FunctionReferenceImpl presenter;
    /**
     * Depending on kind, this handles feedback submission on the rating card (as
     * EngineerSetupFunctionAdapter) or link taps in the message text (as CallbackAdapter).
     */
    public final FunctionReferenceImpl dispatcher;

    public MessageDelegate(FunctionReferenceImpl presenter, FunctionReferenceImpl dispatcher, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.dispatcher = dispatcher;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        switch (kind) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492914, parent, false);
                // The rating card has a single required child; if it is absent, the code throws
                // with the ID's resource name instead of building a holder.
                ChatRateView rateView = (ChatRateView) ViewBindings.findChildViewById(view, 2131296380);
                if (rateView == null) {
                    String resourceName = view.getResources().getResourceName(2131296380);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The FrameLayout root goes first and becomes the holder's item view; the rate
                // view is read back later as secondView.
                SwitchableViewBinding binding = new SwitchableViewBinding((FrameLayout) view, rateView, 1);
                return new RateViewHolder(binding);
            }

            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492918, parent, false);
                // Advanced before each lookup, so the exception names the first missing child.
                int missingId = 2131296484;
                AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296484);
                if (firstIcon != null) {
                    missingId = 2131296488;
                    AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296488);
                    if (secondIcon != null) {
                        missingId = 2131296673;
                        MessageSubtextStatusView subtextView = (MessageSubtextStatusView) ViewBindings.findChildViewById(view, 2131296673);
                        if (subtextView != null) {
                            missingId = 2131296674;
                            MessageWithTextView messageView = (MessageWithTextView) ViewBindings.findChildViewById(view, 2131296674);
                            if (messageView != null) {
                                // Unlike the image row, the subtext view is passed third and the
                                // message view fourth, and bind below reads them back in that
                                // order.
                                MessageRowBinding binding = new MessageRowBinding((ConstraintLayout) view, firstIcon, secondIcon, subtextView, messageView, 2);
                                return new MessageViewHolder(binding);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void bind(RecyclerView.ViewHolder viewHolder, ContentItem item) {
        switch (kind) {
            case 0: {
                RateViewHolder holder = (RateViewHolder) viewHolder;
                MessageCsatFeedbackContentItem messageCsatItem = (MessageCsatFeedbackContentItem) item;
                SendMessageAction clickHandler = (SendMessageAction) presenter;
                EngineerSetupFunctionAdapter optionClickHandler = (EngineerSetupFunctionAdapter) dispatcher;
                FeedbackData feedback = messageCsatItem.feedbackData;
                ChatRateView rateView = (ChatRateView) holder.binding.secondView;
                // csatData is dereferenced without a check, so a rating item must always carry it;
                // feedbackData may be null.
                CsatData csatData = messageCsatItem.csatData;
                String title = csatData.titleText;
                ArrayList options = csatData.options;
                Integer selectedValue = messageCsatItem.selectedCsatOptionValue;
                ChatRateBinding rateBinding = rateView.binding;
                rateBinding.titleText.setText(title);
                CountryPickerAdapter optionsAdapter = rateView.adapter;

                // every option is marked as selected or not, and as selectable while nothing is chosen yet
                ArrayList list = new ArrayList<>(options.size());
                // Exactly one row is built per option, in the options' order, so the list is sized
                // to the option count.
                int size = options.size();
                int i = 0;
                while (i < size) {
                    Object element = options.get(i);
                    i++;
                    CsatOption option = (CsatOption) element;
                    int value = option.value;
                    // For example, options valued 1 to 5 with selectedValue 4 make row 4 selected
                    // and no row selectable; with selectedValue null, no row is selected and all
                    // rows are selectable.
                    boolean selected = selectedValue != null && value == selectedValue.intValue();
                    list.add(new CountryRowItem(option.value, option.label, selected, selectedValue == null));
                }
                // The new list replaces the adapter's rows on every bind, so a recycled card never
                // shows another item's choices.
                optionsAdapter.submitList(list);

                // feedbackData decides the card's state. Without it, the comment area is hidden
                // and option clicks go to an ActionHandler over presenter. With it, option clicks
                // are removed and the comment form is filled in.
                rateView.setFeedbackCommentVisible(feedback != null);
                if (feedback == null) {
                    rateView.setOnOptionClickListener(new ActionHandler(clickHandler, 2, messageCsatItem));
                } else {
                    rateView.setOnOptionClickListener(null);
                }

                if (feedback != null) {
                    ActionHandler submitHandler = new ActionHandler(optionClickHandler, 3, messageCsatItem);
                    rateBinding.feedbackTitleText.setText(feedback.titleText);
                    rateBinding.submitButton.setText(feedback.buttonText);
                    // editingEnabled governs the input, the button and whether a submit listener
                    // exists, so a form that can no longer be edited also cannot be submitted.
                    rateBinding.commentInput.setEnabled(feedback.editingEnabled);
                    rateBinding.submitButton.setEnabled(feedback.editingEnabled);
                    if (feedback.editingEnabled) {
                        rateBinding.submitButton.setOnClickListener(new ViewClickListener(submitHandler, 2, rateView));
                    } else {
                        // Cleared when editing is off, so a recycled card does not keep an earlier
                        // submit listener.
                        rateBinding.submitButton.setOnClickListener(null);
                    }
                }
                break;
            }

            default: {
                MessageViewHolder holder = (MessageViewHolder) viewHolder;
                MessageTextContentItem messageItem = (MessageTextContentItem) item;

                // For text rows, presenter and dispatcher serve as the retry and link callbacks;
                // they must be CallbackAdapter instances or these casts throw.
                CallbackAdapter clickHandler = (CallbackAdapter) presenter;
                CallbackAdapter linkHandler = (CallbackAdapter) dispatcher;


                boolean isReceived = messageItem.isReceived;
                MessageSubtextStatusView subtextView = (MessageSubtextStatusView) holder.binding.thirdView;
                ConstraintLayout root = (ConstraintLayout) holder.binding.root;
                MessageWithTextView messageView = (MessageWithTextView) holder.binding.fourthView;
                MessageStatus deliveryStatus = messageItem.status;

                // The subtext shows, and gets the delivery status, only when one exists.
                subtextView.setVisibility(deliveryStatus != null ? View.VISIBLE : View.GONE);
                if (deliveryStatus != null) {
                    subtextView.setDeliveryStatus(deliveryStatus);
                }

                messageView.setMessageOwner(isReceived);
                String text = messageItem.text;
                SwitchableViewBinding messageBinding = messageView.binding;
                // Only null clears the text; an empty string still goes through linkify, and
                // unlike the image row the text view is never hidden here.
                if (text != null) {
                    SpannableStringBuilder builder = LinkText.linkify(linkHandler, text);
                    ((TextView) messageBinding.secondView).setText(builder);
                    ((TextView) messageBinding.secondView).setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    ((TextView) messageBinding.secondView).setText(null);
                }

                {
                    AppCompatImageView statusView = (AppCompatImageView) holder.binding.statusIcon;
                    AppCompatImageView iconView = (AppCompatImageView) holder.binding.avatarView;
                    // Reset on every bind because holders are recycled; otherwise a reused row
                    // could keep the retry listener of an earlier failed message.
                    statusView.setOnClickListener(null);
                    String avatarUrl = messageItem.supportAvatarUrl;
                    if (isReceived) {
                        statusView.setVisibility(View.GONE);
                        // The avatar appears for received messages only when a delivery status
                        // exists, and the URL load below runs only for a visible avatar.
                        iconView.setVisibility(deliveryStatus != null ? View.VISIBLE : View.GONE);
                        if (iconView.getVisibility() == View.VISIBLE && avatarUrl != null) {
                            // load the avatar into the icon with a single transformation
                            ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
                            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(iconView.getContext());
                            requestBuilder.data(avatarUrl);
                            requestBuilder.target(iconView);
                            List transformations = ArraysKt.asList(new CircleCropTransformation[]{new CircleCropTransformation()});
                            requestBuilder.transformations(transformations);
                            ImageRequest imageRequest = requestBuilder.build();
                            imageLoader.enqueue(imageRequest);
                        } else {
                            // Covers both a visible avatar with no URL and a hidden one, replacing
                            // any image left from an earlier bind.
                            iconView.setImageResource(com.ixravia.bet.R.drawable.ic_default_live_chat_user);
                        }
                    } else {
                        iconView.setVisibility(View.GONE);
                        MessageStatusType status = deliveryStatus != null ? deliveryStatus.type : null;
                        // 1-based position of the delivery status, -1 when there is none
                        int statusCode = status != null ? status.ordinal() + 1 : -1;
                        boolean isVisible;
                        // Codes 4 and up show the icon; -1 and codes 1 to 3 hide it. For example,
                        // ordinal 0 gives code 1 (hidden) and ordinal 4 gives code 5 (shown).
                        if (statusCode != -1 && statusCode != 1 && statusCode != 2 && statusCode != 3) {
                            isVisible = true;
                        } else {
                            isVisible = false;
                        }

                        statusView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                        MessageStatusType status2 = deliveryStatus != null ? deliveryStatus.type : null;
                        if (status2 == MessageStatusType.SendingError) {
                            // Only a SendingError status gets a listener, which passes the number
                            // 5 and this item to the click callback.
                            statusView.setOnClickListener(new ViewClickListener(clickHandler, 5, messageItem));
                        }
                    }
                }

                {
                    // align the message to the start for received messages and to the end otherwise
                    ConstraintSet oldLayoutParams = new ConstraintSet();
                    oldLayoutParams.clone(root);
                    // A bias of 0 pins the row to the start and 1 pins it to the end.
                    float bias = isReceived ? 0.0f : 1.0f;
                    // The set is applied only when the stored bias differs, so a recycled row
                    // already aligned for this owner is left as it is; the message and the subtext
                    // always move together.
                    if (oldLayoutParams.getConstraint(messageView.getId()).layout.horizontalBias != bias) {
                        oldLayoutParams.setHorizontalBias(messageView.getId(), bias);
                        oldLayoutParams.setHorizontalBias(subtextView.getId(), bias);
                        oldLayoutParams.applyTo(root);
                    }
                }
                break;
            }
        }
    }
}
