package app.message;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Patterns;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;

/**
 * A message text with its web links made clickable: a tap passes the link to the handler.
 */
public final class LinkText {
    private LinkText() {
    }

    public static SpannableStringBuilder linkify(Function1 linkHandler, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            builder.setSpan(new LinkSpan(linkHandler, matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
