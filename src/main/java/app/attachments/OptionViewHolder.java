package app.attachments;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import attachment.AttachmentItem;
import attachment.LocalImageAttachment;
import attachment.RemoteImageAttachment;
import coil.Coil;
import coil.request.ImageRequest;

/**
 * Row of an image of a message.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public OptionViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Loads the image from the chat server or, for an own message still on the device, its uri.
    public static void bindImage(AppCompatImageView imageView, AttachmentItem attachment) {
        Object data = attachment instanceof RemoteImageAttachment ? ((RemoteImageAttachment) attachment).url : ((LocalImageAttachment) attachment).uri;
        ImageRequest request = new ImageRequest.Builder(imageView.getContext()).data(data).target(imageView).build();
        Coil.imageLoader(imageView.getContext()).enqueue(request);
    }
}
