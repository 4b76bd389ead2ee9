/*
 * Clickable text span that, when tapped, passes its stored url string to the Function1 given at
 * construction.
 */
package app.message;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final FunctionReferenceImpl host;
    public final String url;

    public LinkSpan(Function1 function1, String str) {
        // The cast requires a FunctionReferenceImpl, and any other Function1 implementation fails
        // here with ClassCastException.
        this.host = (FunctionReferenceImpl) function1;
        this.url = str;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ((Function1) this.host).invoke(this.url);
    }
}
