/*
 * One Function1 class whose kind picks which fragment observer it acts as: kind 0 takes a (paging
 * flag, messages) pair, kind 1 an attachments list, kind 2 a LiveChatUiScreenContent, and any
 * other kind a UiCommand. Each branch casts its argument to the type it expects, so pairing a kind
 * with the wrong stream throws ClassCastException. Every branch writes to the fragment's binding
 * or adapters and returns Unit.
 */
package livechat.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import adapter.DelegationAdapter;

import chat.command.ShowImage;
import chat.command.ShowToast;
import chat.command.UiCommand;

import app.ui.binding.FragmentLiveChatBinding;
import format.UiTextFormatter;
import paging.PagingScrollListener;

import com.ixravia.bet.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LiveChatBinder implements Function1 {
    /**
     * Fixed at construction; selects the branch in invoke.
     */
    public final int kind;
    public final LiveChatDialogFragment fragment;

    public LiveChatBinder(LiveChatDialogFragment liveChatDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = liveChatDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer lastVisiblePosition = null;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                kotlin.Lazy messagesAdapterLazy = this.fragment.messagesAdapter;
                Pair pair = (Pair) obj;
                boolean listFlag = (Boolean) pair.getFirst();
                List messages = (List) pair.getSecond();
                PagingScrollListener listState = this.fragment.messageHistoryAdapter;
                if (listState != null) {
                    // The pair's first value switches the history paging listener on or off before
                    // the new list is submitted.
                    listState.enabled = listFlag;
                }
                LinearLayoutManager manager = this.fragment.layoutManager;
                if (manager != null) {
                    // Position and item count are read before submitList, so ScrollToBottom judges
                    // from where the user was in the old list; without a layout manager the
                    // position stays null and auto-scroll is off.
                    lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition();
                }
                int itemCount = ((DelegationAdapter) messagesAdapterLazy.getValue()).getItemCount();
                RecyclerView recyclerView = ((FragmentLiveChatBinding) this.fragment.requireBinding()).messages;
                ListAdapter messagesAdapter = (DelegationAdapter) messagesAdapterLazy.getValue();
                ScrollToBottom scrollToBottom = new ScrollToBottom(lastVisiblePosition, itemCount, recyclerView, this.fragment, messages);
                // ScrollToBottom is passed as the commit callback, so it runs once the new list
                // has been applied to the adapter.
                messagesAdapter.submitList(messages, scrollToBottom);
                return unit;
            case 1:
                // The list is pushed whole into the fragment's statusAdapter.
                List attachments = (List) obj;
                ((DelegationAdapter) this.fragment.statusAdapter.getValue()).submitList(attachments);
                return unit;
            case 2:
                LiveChatUiScreenContent it = (LiveChatUiScreenContent) obj;
                ((FragmentLiveChatBinding) this.fragment.requireBinding()).chatMessageInput.setAttachmentEnabled(it.isAttachmentEnabled);
                ((FragmentLiveChatBinding) this.fragment.requireBinding()).chatMessageInput.setAttachmentsApplied(it.hasAttachmentsApplied);
                ((FragmentLiveChatBinding) this.fragment.requireBinding()).tvName.setText(UiTextFormatter.resolve(it.authorName, ((FragmentLiveChatBinding) this.fragment.requireBinding()).tvName.getContext()));
                ((FragmentLiveChatBinding) this.fragment.requireBinding()).tvOriginState.setVisibility(it.authorStateAvailable ? 0 : 8);
                // Visibility 0 is VISIBLE and 8 is GONE. With author state available, the author's
                // icon URL is loaded and circle-cropped; otherwise the bundled default user
                // drawable is loaded without cropping.
                Object avatarModel = it.authorStateAvailable ? it.authorIconUrl : Integer.valueOf(R.drawable.ic_default_live_chat_user);
                AppCompatImageView avatar = ((FragmentLiveChatBinding) this.fragment.requireBinding()).imvAvatar;
                ImageLoader imageLoader = Coil.imageLoader(avatar.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(avatar.getContext());
                builder.data(avatarModel);
                builder.target(avatar);
                if (it.authorStateAvailable) {
                    CircleCropTransformation[] transformationArr = {new CircleCropTransformation()};
                    List transformations = ArraysKt.asList(transformationArr);
                    builder.transformations(transformations);
                }
                ImageRequest request = builder.build();
                // Coil runs the load asynchronously and sets the result on the avatar view when it
                // completes.
                imageLoader.enqueue(request);
                return unit;
            default:
                UiCommand command = (UiCommand) obj;
                if (command instanceof ShowToast) {
                    // Shows a short toast with a fixed string resource; no data from the ShowToast
                    // command is used.
                    Toast.makeText(((FragmentLiveChatBinding) this.fragment.requireBinding()).rootView.getContext(), 2131689518, 0).show();
                } else {
                    if (!(command instanceof ShowImage)) {
                        // Any UiCommand that is neither ShowToast nor ShowImage fails here.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    Uri imageUri = ((ShowImage) command).uri;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(imageUri, "image/*");
                    // Lets the app picked in the chooser read the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Context context = this.fragment.getContext();
                    // getContext is null once the fragment is detached, and the command is then
                    // dropped.
                    if (context != null) {
                        context.startActivity(Intent.createChooser(intent, null));
                    }
                }
                return unit;
        }
    }
}
