/*
 * Builds and binds chat rows for messages that carry image attachments and optional text.
 * createViewHolder inflates the row and checks its four required children. bind then fills them
 * from a MessageImageWithTextContentItem: the delivery subtext, the linked text, the attachment
 * list, an avatar or a status icon depending on whether the message was received, and the
 * horizontal alignment. The three handlers given at construction are only passed on: linkHandler
 * to the linkified text, mediaHandler to the image view, and clickHandler to the listener on a
 * failed send.
 */
package chat.message.adapter;

import app.ui.binding.MessageRowBinding;
import app.ui.binding.MessageBinding;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import app.message.LinkText;

import app.adapter.ItemDelegate;
import app.browser.CallbackAdapter;
import app.message.MessageStatusType;
import app.message.MessageStatus;

import app.chat.listeners.ViewClickListener;

import chat.ContentItem;

import chat.content.MessageImageWithTextContentItem;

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

import com.ralvivio.livechat.presentation.component.message.MessageImageWithTextView;
import com.ralvivio.livechat.presentation.component.message.MessageSubtextStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImageMessageDelegate implements ItemDelegate {
    /**
     * Wrapped in a ViewClickListener on the status icon, and only when the message's status is
     * SendingError.
     */
    public final CallbackAdapter clickHandler;
    /**
     * Handed to LinkText.linkify, which builds the clickable links in the message text.
     */
    public final CallbackAdapter linkHandler;
    /**
     * Stored as the message view's tag on every bind, next to the attachment list it serves.
     */
    public final CallbackAdapter mediaHandler;

    public ImageMessageDelegate(CallbackAdapter clickHandler, CallbackAdapter linkHandler, CallbackAdapter mediaHandler) {
        this.clickHandler = clickHandler;
        this.linkHandler = linkHandler;
        this.mediaHandler = mediaHandler;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492917, parent, false);
        // Updated before each lookup, so the thrown message names the first of the four children
        // that is missing.
        int missingId = 2131296484;
        AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296484);
        if (firstIcon != null) {
            missingId = 2131296488;
            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296488);
            if (secondIcon != null) {
                missingId = 2131296672;
                MessageImageWithTextView messageView = (MessageImageWithTextView) ViewBindings.findChildViewById(view, 2131296672);
                if (messageView != null) {
                    missingId = 2131296673;
                    MessageSubtextStatusView subtextView = (MessageSubtextStatusView) ViewBindings.findChildViewById(view, 2131296673);
                    if (subtextView != null) {
                        // Children go in as icon, icon, image message view, subtext view; bind
                        // reads them back as thirdView for the message view and fourthView for the
                        // subtext.
                        MessageRowBinding binding = new MessageRowBinding((ConstraintLayout) view, firstIcon, secondIcon, messageView, subtextView, 1);
                        return new ImageMessageViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(RecyclerView.ViewHolder viewHolder, ContentItem item) {
        // Both casts assume this delegate's own holder and item type; any other pairing throws
        // ClassCastException.
        ImageMessageViewHolder holder = (ImageMessageViewHolder) viewHolder;
        MessageImageWithTextContentItem messageItem = (MessageImageWithTextContentItem) item;

        boolean isReceived = messageItem.isReceived;
        MessageSubtextStatusView subtextView = (MessageSubtextStatusView) holder.binding.fourthView;
        ConstraintLayout root = (ConstraintLayout) holder.binding.root;
        MessageImageWithTextView messageView = (MessageImageWithTextView) holder.binding.thirdView;
        MessageStatus deliveryStatus = messageItem.status;

        // The subtext is shown and filled only when the item carries a delivery status; a null
        // status hides it.
        subtextView.setVisibility(deliveryStatus != null ? View.VISIBLE : View.GONE);
        if (deliveryStatus != null) {
            subtextView.setDeliveryStatus(deliveryStatus);
        }

        messageView.setMessageOwner(isReceived);
        String text = messageItem.text;
        MessageBinding messageBinding = messageView.binding;
        // Null and empty text are treated alike: the text is cleared and hidden. Non-empty text is
        // linkified and given LinkMovementMethod, so taps on its link spans are delivered.
        if (text != null && text.length() != 0) {
            SpannableStringBuilder builder = LinkText.linkify(linkHandler, text);
            messageBinding.titleText.setText(builder);
            messageBinding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            messageBinding.titleText.setText(null);
        }
        messageBinding.titleText.setVisibility(text != null && text.length() != 0 ? View.VISIBLE : View.GONE);

        ArrayList images = messageItem.attachments;
        // Each bind submits this item's attachments, replacing what a recycled row showed before.
        messageView.messageAdapter.submitList(images);
        messageView.tag = mediaHandler;

        {
            AppCompatImageView statusView = (AppCompatImageView) holder.binding.statusIcon;
            AppCompatImageView iconView = (AppCompatImageView) holder.binding.avatarView;
            // Cleared first because holders are recycled; without this, a row reused for another
            // message could keep the retry listener of an earlier failed one.
            statusView.setOnClickListener(null);
            String avatarUrl = messageItem.supportAvatarUrl;
            if (isReceived) {
                statusView.setVisibility(View.GONE);
                // For received messages the avatar shows only when a delivery status exists; the
                // next check reads this visibility back, so a hidden avatar never starts a load.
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
                    // Reached both for a visible avatar with no URL and for a hidden one,
                    // replacing any image left from an earlier bind.
                    iconView.setImageResource(com.ixravia.bet.R.drawable.ic_default_live_chat_user);
                }
            } else {
                iconView.setVisibility(View.GONE);
                MessageStatusType status = deliveryStatus != null ? deliveryStatus.type : null;
                // 1-based position of the delivery status, -1 when there is none
                int statusCode = status != null ? status.ordinal() + 1 : -1;
                boolean isVisible;
                // Only codes from 4 up show the icon; no status (-1) and the first three declared
                // types hide it. For example, ordinal 3 gives code 4 and is shown, while ordinal 1
                // gives code 2 and is hidden.
                if (statusCode != -1 && statusCode != 1 && statusCode != 2 && statusCode != 3) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }

                statusView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                MessageStatusType status2 = deliveryStatus != null ? deliveryStatus.type : null;
                // Only a failed send gets a click listener, which passes the number 4 and this
                // item to clickHandler.
                if (status2 == MessageStatusType.SendingError) {
                    statusView.setOnClickListener(new ViewClickListener(clickHandler, 4, messageItem));
                }
            }
        }

        {
            // align the message to the start for received messages and to the end otherwise
            ConstraintSet oldLayoutParams = new ConstraintSet();
            oldLayoutParams.clone(root);
            // A bias of 0 pins the views to the start of their constraints and 1 to the end.
            float bias = isReceived ? 0.0f : 1.0f;
            // applyTo runs only when the bias actually changes, so rebinding a row with the same
            // owner leaves its constraints untouched; the message and the subtext always get the
            // same bias.
            if (oldLayoutParams.getConstraint(messageView.getId()).layout.horizontalBias != bias) {
                oldLayoutParams.setHorizontalBias(messageView.getId(), bias);
                oldLayoutParams.setHorizontalBias(subtextView.getId(), bias);
                oldLayoutParams.applyTo(root);
            }
        }

    }

}
