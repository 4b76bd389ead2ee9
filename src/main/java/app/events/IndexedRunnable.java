package app.events;

import androidx.webkit.WebViewCompat;
import kotlin.NotImplementedError;

import app.init.InitFragment;
import app.init.InitViewModel;
import app.startup.state.WebViewInitialized;
import kotlin.jvm.internal.Intrinsics;

/**
 * A runnable posted to a view; kind picks its body. 20: the init screen checks that a WebView
 * package is installed and tells its view model.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind != 20) {
            throw new NotImplementedError("IndexedRunnable kind " + this.kind);
        }
        InitFragment fragment = (InitFragment) this.target;
        boolean isAvailable = WebViewCompat.getCurrentWebViewPackage(fragment.requireContext()) != null;
        InitViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.sideEffectFlow.tryEmit(new WebViewInitialized(isAvailable));
    }
}
