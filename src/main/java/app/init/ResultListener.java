/*
 * Turns fragment results into side effects on the fragment's InitViewModel. invoke receives the
 * request key and the result Bundle and, depending on kind, pushes AgeVerified, CountryAccepted
 * with the received Country, or NoInternetClosed into sideEffectFlow. InitFragment registers one
 * instance per kind under its three result keys, so the key string is checked for null but never
 * read.
 */
package app.init;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import app.startup.state.AgeVerified;
import app.startup.state.CountryAccepted;
import app.startup.state.NoInternetClosed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import model.Country;

public final class ResultListener implements Function2 {
    /**
     * 0 means age verification, 1 country selection, and any other value the no-internet dialog
     * closing.
     */
    public final int kind;
    public final InitFragment fragment;

    public ResultListener(InitFragment i, int j) {
        this.kind = j;
        this.fragment = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String key = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (this.kind) {
            case 0: {
                // Both arguments must be non-null even though neither is used, or the check
                // throws.
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                InitViewModel viewModel = this.fragment.viewModel;
                if (viewModel != null) {
                    // tryEmit does not suspend, and its boolean result is ignored, so whether the
                    // flow accepted the effect is not checked here.
                    viewModel.sideEffectFlow.tryEmit(AgeVerified.INSTANCE);
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Serializable serializable;
                // From API 34 the typed lookup is used. Older versions read the raw Serializable
                // and discard anything that is not a Country.
                if (Build.VERSION.SDK_INT >= 34) {
                    serializable = bundle.getSerializable("DATA_KEY_COUNTRY", Country.class);
                } else {
                    Class<Country> countryClass = Country.class;
                    serializable = bundle.getSerializable("DATA_KEY_COUNTRY");
                    if (!countryClass.isInstance(serializable)) {
                        serializable = null;
                    }
                }
                // A missing key or a value that is not a Country leaves this null, and then
                // nothing is emitted.
                Country country = (Country) serializable;
                if (country != null) {
                    InitViewModel viewModel2 = this.fragment.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.sideEffectFlow.tryEmit(new CountryAccepted(country));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // Returns directly instead of breaking; the caller gets the same Unit either way.
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                InitViewModel viewModel3 = this.fragment.viewModel;
                if (viewModel3 != null) {
                    viewModel3.sideEffectFlow.tryEmit(NoInternetClosed.INSTANCE);
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
