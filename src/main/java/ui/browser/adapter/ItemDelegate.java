/*
 * Creates and fills list rows in two layouts chosen by viewType: 0 gives a text row showing a
 * StatusItem, and any other value gives an image row showing an AttachmentItem. createViewHolder
 * inflates the layout and checks that each required child view exists. bind casts the holder, the
 * item and the click handler to the types for that viewType, so holders must come from a delegate
 * with the same viewType and items must be of the matching class. Taps on each row are sent to the
 * handler through a ViewClickListener that carries the bound item.
 */
package ui.browser.adapter;

import app.ui.binding.LinearImageBinding;
import app.ui.binding.AttachmentRowBinding;

import chat.ContentItem;
import chat.input.StatusItem;
import chat.input.AttachmentItem;
import kotlin.jvm.internal.FunctionReference;
import app.browser.CallbackAdapter;
import app.chat.listeners.ViewClickListener;
import format.UiTextFormatter;
import androidx.viewbinding.ViewBindings;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import text.UiText;
import coil.request.ImageRequest.Builder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDelegate implements app.adapter.ItemDelegate {
   /**
    * bind casts this to CallbackAdapter, so a reference of another type fails with
    * ClassCastException when a row is bound, not when the delegate is built.
    */
   public final FunctionReference clickHandler;
   /**
    * 0 selects the text row; every other value selects the image row, in both bind and
    * createViewHolder.
    */
   public final int viewType;

   public ItemDelegate(FunctionReference clickHandler, int viewType) {
      this.viewType = viewType;
      this.clickHandler = clickHandler;
   }

   @Override
   public final void bind(ViewHolder holder, ContentItem item) {
      switch (this.viewType) {
         case 0:
            TextRowViewHolder textHolder = (TextRowViewHolder)holder;
            StatusItem textItem = (StatusItem) item;
            CallbackAdapter callback = (CallbackAdapter) this.clickHandler;
            LinearImageBinding binding = textHolder.binding;
            TextView textView = binding.textView;
            UiText text = textItem.text;
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The UiText is resolved against the text view's own context, so its resources come
            // from the view.
            textView.setText(UiTextFormatter.resolve(text, context));
            // In the text row only the image view takes clicks; it reports the StatusItem with
            // listener code 6.
            binding.imageView.setOnClickListener(new ViewClickListener(callback, 6, textItem));
            break;
         default:
            ImageRowViewHolder imageHolder = (ImageRowViewHolder)holder;
            AttachmentItem imageItem = (AttachmentItem) item;
            CallbackAdapter imageCallback = (CallbackAdapter) this.clickHandler;
            AttachmentRowBinding rowBinding = imageHolder.binding;
            final AppCompatImageView imageView = (AppCompatImageView) rowBinding.imageView;
            Uri imageUri = imageItem.imageUri;
            // The image request uses a loader from the view's own context and is enqueued on every
            // bind.
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            Builder requestBuilder = new Builder(imageView.getContext());
            requestBuilder.data(imageUri);
            requestBuilder.target(imageView);
            final ImageRequest request = requestBuilder.build();
            loader.enqueue(request);
            ((TextView)rowBinding.nameText).setText(imageItem.title);
            TextView captionView = (TextView)rowBinding.codeText;
            UiText caption = imageItem.caption;
            Context captionContext = captionView.getContext();
            Intrinsics.checkNotNullExpressionValue(captionContext, "getContext(...)");
            captionView.setText(UiTextFormatter.resolve(caption, captionContext));
            ((AppCompatImageButton)rowBinding.button).setOnClickListener(new ViewClickListener(imageCallback, 7, imageItem));
      }
   }

   @Override
   public final ViewHolder createViewHolder(ViewGroup viewGroup) {
      switch (this.viewType) {
         case 0: {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492921, viewGroup, false);
            // missingId always holds the id being looked up, so if a child is absent the exception
            // names the first missing view, and the later lookups are skipped.
            int missingId = 2131296475;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296475);
            if (imageView != null) {
               missingId = 2131296640;
               TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296640);
               if (textView != null) {
                  LinearImageBinding binding = new LinearImageBinding((LinearLayout)view, imageView, textView, 1);
                  return new TextRowViewHolder(binding);
               }
            }
            // getResourceName gives the full resource name of the missing id for the exception
            // message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         default: {
            // The image row needs four children, checked in this order: button, image, name text
            // and code text.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492920, viewGroup, false);
            int missingId = 2131296362;
            AppCompatImageButton button = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131296362);
            if (button != null) {
               missingId = 2131296487;
               AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296487);
               if (imageView != null) {
                  missingId = 2131296641;
                  TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131296641);
                  if (nameText != null) {
                     missingId = 2131296642;
                     TextView codeText = (TextView) ViewBindings.findChildViewById(view, 2131296642);
                     if (codeText != null) {
                        AttachmentRowBinding binding = new AttachmentRowBinding((ConstraintLayout)view, button, imageView, nameText, codeText);
                        return new ImageRowViewHolder(binding);
                     }
                  }
               }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
   }
}
