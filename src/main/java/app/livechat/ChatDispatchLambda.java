/*
 * One Function1 whose type field, fixed at construction, selects the branch that invoke runs
 * against target. The branches render a collection element, forward clicks from chat views, feed a
 * list to an adapter's differ, run a fetch, set update progress or launch a view-model coroutine.
 * Each branch casts target to the class it expects, so a mismatched type and target fail with
 * ClassCastException.
 */
package app.livechat;

import com.ralvivio.livechat.presentation.component.message.MessageImageWithTextView;
import com.ralvivio.livechat.presentation.component.rate.ChatRateView;

import java.util.List;

import app.engineer.setup.adapter.EngineerSetupAdapter;
import app.browser.CallbackAdapter;
import app.engineer.setup.EngineerSetupFragment;
import app.stomp.FetchLambda;
import app.update.ui.UpdateViewModel;
import attachment.AttachmentItem;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import rating.RateOption;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import com.ralvivio.website.ui.main.WebsiteMainActivity;
import app.chat.flows.SuspendBlock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import websitemain.WebsiteMainViewModel;

// Bundles several single-argument lambda bodies; the type picks which one runs.
public final class ChatDispatchLambda implements Function1 {
    public final int type;
    public final Object target;

    public ChatDispatchLambda(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object obj) {
        final int type = this.type;
        final Unit unit = Unit.INSTANCE;
        final Object t = this.target;
        switch (type) {
            // Kinds 0, 2, 7, 9 and the default were library bodies (krossbow's STOMP settings and send
            // headers, a file store, kotlin's regex groups, a work cancel) merged into this class; the
            // libraries run their own. Kind 5 opened a dialog that exists nowhere; kind 11 now runs in
            // WebsiteMainActivity itself.
            case 1: {
                // Prints the collection itself as "(this Collection)" so a collection that
                // contains itself doesn't recurse in toString; a null element prints as "null".
                return (obj == (AbstractCollection) t ? "(this Collection)" : String.valueOf(obj));
            }
            case 3: {
                final MessageImageWithTextView messageImageWithTextView = (MessageImageWithTextView) t;
                final AttachmentItem message = (AttachmentItem) obj;
                int defaultIndex = MessageImageWithTextView.DEFAULT_INDEX;
                // A null attachment throws before the callback is looked at.
                Intrinsics.checkNotNullParameter(message, "it");
                // The callback is optional: with no tag set, the click is dropped and Unit is
                // still returned.
                final CallbackAdapter callback = messageImageWithTextView.tag;
                if (callback != null) {
                    callback.invoke(message);
                }
                return unit;
            }
            case 4: {
                final ChatRateView chatRateView = (ChatRateView) t;
                final RateOption option = (RateOption) obj;
                int defaultValue = ChatRateView.DEFAULT_VALUE;
                // Both the view and the chosen option must be non-null.
                Intrinsics.checkNotNullParameter(chatRateView, "this$0");
                Intrinsics.checkNotNullParameter(option, "it");
                // If no listener is registered, the option is ignored.
                final Function1 function1 = chatRateView.optionClickListener;
                if (function1 != null) {
                    function1.invoke(option);
                }
                return unit;
            }
            // Gets the fragment's adapter through getValue and hands obj, cast to a List, to its
            // differ with null as the second argument.
            case 6: {
                ((EngineerSetupAdapter) ((EngineerSetupFragment) t).adapter.getValue()).differ.submitList((List) obj, null);
                return unit;
            }
            case 8: {
                // obj must be non-null even though invoke ignores it.
                Intrinsics.checkNotNullParameter(obj, "it");
                // Returns whatever the fetch returns, not Unit.
                return ((FetchLambda) t).invoke();
            }
            // obj is unboxed as a Float, so a null or any other boxed type such as a Double throws
            // before progress is set.
            case 10: {
                ((UpdateViewModel) t).progress.setValue((float) obj);
                return unit;
            }
            case 11: {
                final String s = (String) obj;
                final WebsiteMainActivity websiteMainActivity = (WebsiteMainActivity) t;
                final int defaultValue = WebsiteMainActivity.DEFAULT_VALUE2;
                final WebsiteMainViewModel viewModel = websiteMainActivity.viewModel2;
                // An unset view model throws UninitializedPropertyAccessException naming
                // websiteViewModel. The throw below is never reached; it only ends the branch.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("websiteViewModel");
                    throw null;
                }
                // The string must be non-null before it is handed to the coroutine.
                Intrinsics.checkNotNull(s);
                // Starts the work in the view model's scope with the default start mode, so the
                // coroutine is cancelled with the view model and not with the activity. launch
                // returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendBlock(viewModel, s, null, 29));
                return unit;
            }
            // Any type without a case, negative values included, returns Unit without touching obj
            // or target.
            default: {
                return unit;
            }
        }
    }
}
