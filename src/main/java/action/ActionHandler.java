package action;

import chat.content.MessageCsatFeedbackContentItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import rating.RateOption;

/**
 * The rating block's callbacks for one rating message: kind 2 a picked option (the handler gets
 * the survey id, the option's label and its score), kind 3 the feedback text (survey id, text).
 */
public final class ActionHandler implements Function1 {
    public final Object handler;
    public final int kind;
    public final MessageCsatFeedbackContentItem item;

    public ActionHandler(Object handler, int kind, MessageCsatFeedbackContentItem item) {
        this.handler = handler;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 2) {
            RateOption option = (RateOption) argument;
            ((Function3) handler).invoke(item.csatId, option.label, option.value);
        } else {
            ((Function2) handler).invoke(item.csatId, argument);
        }
        return Unit.INSTANCE;
    }
}
