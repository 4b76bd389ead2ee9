package app.livechat;

import androidx.lifecycle.ViewModelKt;

import com.ralvivio.livechat.presentation.component.message.MessageImageWithTextView;
import com.ralvivio.livechat.presentation.component.rate.ChatRateView;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import java.util.List;
import java.util.regex.Matcher;

import app.engineer.setup.adapter.EngineerSetupAdapter;
import app.browser.CallbackAdapter;
import app.chat.flows.SuspendBlock;
import app.engineer.setup.EngineerSetupFragment;
import app.stomp.FetchLambda;
import org.hildan.krossbow.stomp.frame.StompFrame.Send;
import org.hildan.krossbow.stomp.frame.StompFrame;
import app.update.ui.UpdateViewModel;
import kotlin.Unit;
import okio.ByteString;
import kotlin.collections.AbstractCollection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.properties.ReadWriteProperty;
import dialog.InfoDialog;
import kotlin.jvm.functions.Function1;
import host.HostFragment;
import messages.ImageMessage;
import provider.ConnectionProvider;
import ranges.IndexRange;
import rating.RateOption;
import kotlin.reflect.KProperty;
import regex.GroupCollection;
import kotlin.text.MatchGroup;
import kotlin.text.MatcherMatchResult;
import kotlin.jvm.internal.Intrinsics;
import org.hildan.krossbow.stomp.StompSession;
import org.hildan.krossbow.stomp.heartbeats.HeartBeat;
import stompconfig.StompSettings;
import org.hildan.krossbow.stomp.headers.StompSendHeaders;
import storage.FileStore;
import support.RangeUtils;
import support.StompListener;
import tasks.CancellableWork;
import tasks.WorkCallback;
import timing.TimeSpan;
import kotlin.time.DurationUnit;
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
        // Each case casts obj and target to fixed types, so a mismatched pair throws
        // ClassCastException.
        final int type = this.type;
        final Unit unit = Unit.INSTANCE;
        final Unit unit2 = null;
        final Object t = this.target;
        switch (type) {
            case 0: {
                final int defaultValue = TimeSpan.DEFAULT_VALUE;
                final DurationUnit seconds = DurationUnit.SECONDS;
                // Send and receive heartbeat periods come from the same call with the same
                // arguments, so they match.
                final long sendPeriod = com.google.android.play.core.appupdate.b_2.E(10, seconds);
                final long receivePeriod = com.google.android.play.core.appupdate.b_2.E(10, seconds);
                ((StompSettings) obj).heartBeat = new HeartBeat(sendPeriod, receivePeriod);
                final String url = ((LiveChatClient) t).settingsArgs.url;
                final Object provider = ((LiveChatClient) t).provider;
                ((StompSettings) obj).listener = new StompListener(url, (ConnectionProvider) provider);
                return unit;
            }
            case 1: {
                // A collection that contains itself prints a placeholder instead of recursing
                // without end in its string form.
                return (obj == (AbstractCollection) t ? "(this Collection)" : String.valueOf(obj));
            }
            case 2: {
                final StompFrame frame = (Send) t;
                final StompSendHeaders headers = (StompSendHeaders) obj;
                final com.google.firebase.b_2 body = frame.body;
                final ReadWriteProperty delegate = headers.contentLengthDelegate;
                final KProperty[] properties = StompSendHeaders.PROPERTIES;
                // Fill in the content length from the body when it is not set yet.
                if (delegate.getValue(headers, properties[0]) == null) {
                    ByteString block;
                    Integer length;
                    // With no body, or a body with no bytes, the length is set to 0 rather than
                    // left empty.
                    if (body != null && (block = body.x()) != null) {
                        length = block.data.length;
                    } else {
                        length = 0;
                    }
                    delegate.setValue(headers, properties[0], length);
                }
                return unit;
            }
            case 3: {
                final MessageImageWithTextView messageImageWithTextView = (MessageImageWithTextView) t;
                final ImageMessage message = (ImageMessage) obj;
                int defaultIndex = MessageImageWithTextView.DEFAULT_INDEX;
                // The message must be non-null even though the callback is optional; with no
                // callback, nothing happens.
                Intrinsics.checkNotNullParameter(message, "it");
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
                Intrinsics.checkNotNullParameter(chatRateView, "this$0");
                Intrinsics.checkNotNullParameter(option, "it");
                final Function1 function1 = chatRateView.optionClickListener;
                // With no listener set, a click on an option is dropped.
                if (function1 != null) {
                    function1.invoke(option);
                }
                return unit;
            }
            case 5: {
                final HostFragment hostFragment = (HostFragment) t;
                Unit unit3 = null;
                unit3 = (Unit) obj;
                // The argument is not used; every call opens a new dialog under the class's simple
                // name as its tag.
                new InfoDialog().show(hostFragment.getChildFragmentManager(), InfoDialog.class.getSimpleName());
                return unit;
            }
            case 6: {
                ((EngineerSetupAdapter) ((EngineerSetupFragment) t).adapter.getValue()).differ.submitList((List) obj, null);
                return unit;
            }
            case 7: {
                ((FileStore) t).hasWriteErrors = true;
                return unit;
            }
            case 8: {
                // obj must be non-null even though fetch ignores it.
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((FetchLambda) t).fetch();
            }
            case 9: {
                // obj must be an Integer group index; an index the pattern does not have makes the
                // matcher throw.
                final int intValue = (int) obj;
                final MatcherMatchResult match = ((GroupCollection) t).result;
                final Matcher matcher = match.matcher;
                final IndexRange range = RangeUtils.rangeOf(matcher.start(intValue), matcher.end(intValue));
                Object group = unit2;
                // A group that took no part in the match has start -1, so the result stays null.
                if (range.start >= 0) {
                    final String value = match.matcher.group(intValue);
                    Intrinsics.checkNotNullExpressionValue(value, "group(...)");
                    group = new MatchGroup(value, range);
                }
                return group;
            }
            case 10: {
                ((UpdateViewModel) t).progress.setValue((float) obj);
                return unit;
            }
            case 11: {
                final String s = (String) obj;
                final WebsiteMainActivity websiteMainActivity = (WebsiteMainActivity) t;
                final int defaultValue = WebsiteMainActivity.DEFAULT_VALUE2;
                final WebsiteMainViewModel viewModel = websiteMainActivity.viewModel2;
                // Using the activity before websiteViewModel is set throws instead of launching.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("websiteViewModel");
                    throw null;
                }
                Intrinsics.checkNotNull(s);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(viewModel, s, null, 29));
                return unit;
            }
            default: {
                // Types not listed above, including 12 from the work constructor, land here; the
                // cause is ignored and the work is cancelled.
                final CancellableWork work = (CancellableWork) t;
                final Throwable cause = (Throwable) obj;
                work.cancel(null);
                return unit;
            }
        }
    }

    /**
     * The session is not kept; only the frame is stored, as target for case 2.
     */
    public ChatDispatchLambda(StompSession session, Send frame) {
        this.type = 2;
        this.target = frame;
    }

    /**
     * The callback is not kept; type 12 routes to the default cancel case.
     */
    public ChatDispatchLambda(CancellableWork work, WorkCallback callback) {
        this.type = 12;
        this.target = work;
    }
}
