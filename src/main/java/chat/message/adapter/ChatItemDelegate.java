/*
 * Creates and binds the four kinds of non-message chat rows, choosing the kind once through the
 * viewType given at construction: 0 builds a two-text row for divider items, 1 a text row for date
 * items, 2 a typing row for typing items, and any other value a styled status-text row.
 * createViewHolder and bind switch on the same value. A delegate must therefore only bind holders
 * it created itself, and only items of the matching content type, or the casts in bind throw
 * ClassCastException.
 */
package chat.message.adapter;

import app.ui.binding.StatusBinding;
import app.ui.binding.TextBinding;

import app.adapter.ItemDelegate;
import app.ui.binding.SwitchableViewBinding;

import format.UiTextFormatter;

import androidx.viewbinding.ViewBindings;

import chat.content.DateContentItem;
import chat.content.DividerContentItem;
import chat.content.MessageTypingContentItem;
import chat.content.StatusContentItem;
import chat.content.StatusType;

import chat.ContentItem;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivio.livechat.presentation.component.typing.MessageTypingView;

public final class ChatItemDelegate implements ItemDelegate {
    /**
     * Fixed for the delegate's lifetime; both createViewHolder and bind switch on it, so one
     * instance serves exactly one row kind.
     */
    public final int viewType;

    public ChatItemDelegate(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492911, parent, false);
                // Advanced just before each lookup, so when a child is absent the exception below
                // names the first view that was not found.
                int missingId = 2131296653;
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296653);
                if (firstText != null) {
                    missingId = 2131296659;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296659);
                    if (secondText != null) {
                        StatusBinding binding = new StatusBinding((LinearLayout) view, firstText, secondText);
                        return new StatusViewHolder(binding);
                    }
                }
                // Reached when either lookup returned null; getResourceName turns the failing ID
                // into a readable name for the exception message, and no holder is built.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Date rows use the same TextBinding as the default status rows but get their own
            // holder type, which bind casts to.
            case 1: return new TextViewHolder(TextBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492919, parent, false);
                int missingId = 2131296660;
                TextView typingText = (TextView) ViewBindings.findChildViewById(view, 2131296660);
                if (typingText != null) {
                    missingId = 2131296677;
                    // The typing view is only checked for presence; the binding keeps the root and
                    // the text, so bind reaches the text through secondView.
                    if ((MessageTypingView) ViewBindings.findChildViewById(view, 2131296677) != null) {
                        SwitchableViewBinding binding = new SwitchableViewBinding((LinearLayout) view, typingText, 2);
                        return new TypingViewHolder(binding);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: return new StatusTextViewHolder(TextBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }

    @Override
    public final void bind(RecyclerView.ViewHolder viewHolder, ContentItem item) {
        switch (viewType) {
            case 0: {
                // Divider rows show two fixed strings from resources, the same for every divider
                // item.
                StatusViewHolder holder = (StatusViewHolder) viewHolder;
                DividerContentItem divider = (DividerContentItem) item;
                ((TextView) holder.binding.actionText).setText(2131689526);
                holder.binding.titleText.setText(2131689525);
                break;
            }
            case 1: {
                TextViewHolder holder = (TextViewHolder) viewHolder;
                DateContentItem dateItem = (DateContentItem) item;
                holder.binding.text.setText(UiTextFormatter.resolve(dateItem.text, holder.binding.text.getContext()));
                break;
            }
            case 2: {
                TypingViewHolder holder = (TypingViewHolder) viewHolder;
                MessageTypingContentItem typing = (MessageTypingContentItem) item;
                TextView textView = (TextView) holder.binding.secondView;
                // The agent name fills the single argument of the format string, so the typing
                // line names whoever is typing.
                textView.setText(textView.getContext().getString(2131689523, typing.agentName));
                break;
            }
            default: {
                StatusTextViewHolder holder = (StatusTextViewHolder) viewHolder;
                StatusContentItem statusTextItem = (StatusContentItem) item;
                StatusType statusType = statusTextItem.type;
                String statusText = statusTextItem.text;
                // the status types are told apart by their declaration order
                int ordinal = statusType.ordinal();
                // Ordinals 1 to 3 wrap the item text in one of three format strings; ordinal 0 and
                // any ordinal above 3 show the text unchanged.
                if (ordinal == 1) {
                    statusText = holder.binding.text.getContext().getString(2131689522, statusText);
                } else if (ordinal == 2) {
                    statusText = holder.binding.text.getContext().getString(2131689520, statusText);
                } else if (ordinal == 3) {
                    statusText = holder.binding.text.getContext().getString(2131689521, statusText);
                }

                // Style by ordinal: 0 is normal, 1 italic, and every other ordinal bold. For
                // example, ordinal 3 gets its format string, bold text and both icons shown.
                int typeface;
                if (ordinal == 0) {
                    typeface = Typeface.NORMAL;
                } else if (ordinal == 1) {
                    typeface = Typeface.ITALIC;
                } else {
                    typeface = Typeface.BOLD;
                }

                // Icons show for ordinal 2 and above, so italic and normal rows never have them
                // and bold rows always do.
                boolean hasSecondaryIcon;
                if (ordinal == 0 || ordinal == 1) {
                    hasSecondaryIcon = false;
                } else {
                    hasSecondaryIcon = true;
                }

                holder.binding.text.setText(statusText);
                // Typeface.create keeps the view's current family while switching its style;
                // passing the style again lets setTypeface fake bold or italic when the family
                // lacks it.
                holder.binding.text.setTypeface(Typeface.create(holder.binding.text.getTypeface(), typeface), typeface);
                // Both icons share one flag, so they are always shown or hidden together.
                holder.binding.secondaryIcon.setVisibility(hasSecondaryIcon ? View.VISIBLE : View.GONE);
                holder.binding.tertiaryIcon.setVisibility(hasSecondaryIcon ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
