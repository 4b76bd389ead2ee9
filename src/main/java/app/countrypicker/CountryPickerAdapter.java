/*
 * RecyclerView list adapter whose row layouts, diffing and binding are chosen by a fixed mode set
 * by the constructor used. Mode 0 shows Country rows that report taps through
 * CountryPickerCallback. Mode 1 shows AttachmentItem images in two layouts. Mode 2 shows
 * CountryRowItem option rows with enabled and selected states. onCreateViewHolder,
 * onBindViewHolder and getItemViewType each switch on the same mode, so a holder built in one mode
 * is always bound by the same mode's branch. Items come only from submitList, which the
 * ListAdapter diffs on a background thread with the callback passed to super.
 */
package app.countrypicker;

import attachment.AttachmentItem;
import app.attachments.ItemDiffer;
import app.attachments.OptionViewHolder;
import app.chat.listeners.ViewClickListener;
import app.livechat.ChatDispatchLambda;
import model.Country;
import rate.CountryRowItem;
import app.options.CountryRowViewHolder;
import app.ui.binding.LinearImageBinding;
import app.ui.binding.AltImageOptionBinding;
import app.ui.binding.RateOptionBinding;
import app.ui.binding.ImageOptionBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter shared by the country list (mode 0), the image list (mode 1) and the option rows (mode 2).
 */
public final class CountryPickerAdapter extends ListAdapter {

  /**
   * Fixed for the adapter's lifetime; any value other than 0 or 1 takes the mode 2 branches.
   */
  public final int mode;
  /**
   * Typed loosely because modes 0 and 1/2 store different callback classes; each bind branch casts
   * it back to the class its constructor accepted.
   */
  public final Function1 listener;

  public CountryPickerAdapter(CountryPickerCallback listener) {
    super(Country.DIFF_CALLBACK);
    mode = 0;
    this.listener = listener;
  }

  public CountryPickerAdapter(ChatDispatchLambda listener) {
    super(new ItemDiffer(0));
    mode = 1;
    this.listener = listener;
  }

  /**
   * The byte argument only selects this overload; its value is never read.
   */
  public CountryPickerAdapter(ChatDispatchLambda listener, byte variant) {
    super(new ItemDiffer(1));
    mode = 2;
    this.listener = listener;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (mode) {
      case 0: {
        int typeCountry = CountryViewHolder.TYPE_COUNTRY;
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492912, parent, false);
        // Tracks the child id currently being looked up, so the exception below names the first
        // required view that was absent.
        int missingId = 2131296476;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296476);
        if (imageView != null) {
          missingId = 2131296637;
          TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296637);
          if (textView != null) {
            LinearImageBinding binding = new LinearImageBinding((LinearLayout) view, imageView, textView, 0);
            return new CountryViewHolder(binding);
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 1: {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding;
        // viewType comes from getItemViewType: 1 picks the primary image layout, and 2 (or
        // anything else) picks the alternate one.
        if (viewType == 1) {
          View view = inflater.inflate(2131492916, parent, false);
          if (view == null) {
            throw new NullPointerException("rootView");
          }
          AppCompatImageView imageView = (AppCompatImageView) view;
          binding = new ImageOptionBinding(imageView, imageView);
        } else {
          View view = inflater.inflate(2131492915, parent, false);
          if (view == null) {
            throw new NullPointerException("rootView");
          }
          AppCompatImageView imageView = (AppCompatImageView) view;
          binding = new AltImageOptionBinding(imageView, imageView);
        }
        // Both layouts are a bare image view, so one holder class wraps either binding.
        return new OptionViewHolder(binding);
      }
      default: {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492910, parent, false);
        int missingId = 2131296486;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296486);
        if (imageView != null) {
          LinearLayout layout = (LinearLayout) view;
          missingId = 2131296649;
          TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296649);
          if (firstText != null) {
            missingId = 2131296652;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296652);
            if (secondText != null) {
              // The root LinearLayout is passed twice, once as the binding root and once as the
              // clickable row.
              RateOptionBinding binding = new RateOptionBinding(layout, imageView, layout, firstText, secondText, 0);
              return new CountryRowViewHolder(binding);
            }
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
  }

  /**
   * Listeners are replaced on every bind because holders are recycled across positions; a stale
   * listener would report the previously bound item.
   */
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    switch (this.mode) {
      case 0: {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        Country item = (Country) getItem(position);
        // Country rows must not be null; a null entry in the submitted list throws here.
        Intrinsics.checkNotNull(item);
        CountryPickerCallback callback = (CountryPickerCallback) this.listener;
        Intrinsics.checkNotNullParameter(callback, "onSelected");
        LinearImageBinding binding = holder.binding;
        AppCompatImageView imageView = binding.imageView;
        View root = binding.container;
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        imageView.setImageDrawable(context.getDrawable(item.iconRes));
        binding.textView.setText(item.name);
        // Clicks on the whole row go through CountryItemClickListener, so they share its 300 ms
        // debounce.
        root.setOnClickListener(new CountryItemClickListener(callback, item));
        return;
      }
      case 1: {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        AttachmentItem attachment = (AttachmentItem) item;
        ChatDispatchLambda callback = (ChatDispatchLambda) this.listener;
        ViewBinding binding = holder.binding;
        Intrinsics.checkNotNullParameter(callback, "onImageClickListener");
        // The layout choice is read from the item again rather than from the holder; if the
        // holder's binding does not match, both casts yield null and no image is set, but the
        // click listener below is still attached.
        boolean primaryLayout = attachment.usesPrimaryLayout();
        ImageOptionBinding imageBinding = null;
        AltImageOptionBinding altImageBinding = null;
        if (primaryLayout) {
          if (binding instanceof ImageOptionBinding) {
            imageBinding = (ImageOptionBinding) binding;
          }
          if (imageBinding != null) {
            OptionViewHolder.bindImage(imageBinding.imageView, attachment);
          }
        } else {
          if (binding instanceof AltImageOptionBinding) {
            altImageBinding = (AltImageOptionBinding) binding;
          }
          if (altImageBinding != null) {
            OptionViewHolder.bindImage(altImageBinding.imageView, attachment);
          }
        }
        binding.getRoot().setOnClickListener(new ViewClickListener(callback, 1, attachment));
        return;
      }
      default: {
        CountryRowViewHolder holder = (CountryRowViewHolder) viewHolder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        CountryRowItem row = (CountryRowItem) item;
        ChatDispatchLambda callback = (ChatDispatchLambda) this.listener;
        RateOptionBinding binding = holder.binding;
        boolean selected = row.selected;
        Intrinsics.checkNotNullParameter(callback, "clickListener");
        boolean enabled = row.enabled;
        // Disabled rows get a null listener, which clears any listener left by an earlier bind of
        // this recycled holder.
        if (enabled) {
          ((LinearLayout) binding.rowLayout).setOnClickListener(new ViewClickListener(holder, row, callback));
        } else {
          ((LinearLayout) binding.rowLayout).setOnClickListener(null);
        }
        // Disabled rows are dimmed unless they are the selected one
        if (!enabled && !selected) {
          ((LinearLayout) binding.rowLayout).setAlpha(0.5F);
        } else {
          ((LinearLayout) binding.rowLayout).setAlpha(1.0F);
        }
        ((LinearLayout) binding.rowLayout).setEnabled(enabled);
        ((TextView) binding.titleView).setText(CountryRowViewHolder.formatValue(row.value));
        ((TextView) binding.subtitleView).setText(row.label);
        ((LinearLayout) binding.rowLayout).setSelected(selected);
        ((AppCompatImageView) binding.iconView).setSelected(selected);
        return;
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    switch (mode) {
      case 1:
        // Mode 1 returns 1 or 2, matching the branch in onCreateViewHolder. Modes 0 and 2 use the
        // ListAdapter default, so each has a single row type.
        return ((AttachmentItem) getItem(position)).usesPrimaryLayout() ? 1 : 2;
      default:
        return super.getItemViewType(position);
    }
  }
}
