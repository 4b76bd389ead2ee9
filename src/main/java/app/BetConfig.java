/*
 * Holds app-wide configuration. The constructor reads a FlavorConfig from the global AppComponent,
 * injects it, and then sets up four lazily computed values, each backed by a ConfigValueProvider
 * with selector 0 to 3. AppComponentHolder.component must be set before construction, otherwise
 * the constructor throws IllegalStateException. Each lazy runs its provider only on first access.
 */
package app;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.ixravia.bet.app_config.BetConfig_MembersInjector;

import companion.BetConfigCompanion;

import component.AppComponent;
import component.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BetConfig {
    public static BetConfig instance;
    public static final BetConfigCompanion Companion = new BetConfigCompanion();
    public FlavorConfig flavorConfig;
    public final Lazy baseUrl;
    public final Lazy vaultName;
    public final Lazy generalKey;
    public final Lazy componentHolder;

    public BetConfig() {
        AppComponent appComponent = AppComponentHolder.component;
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        // flavorConfig is assigned through the injector rather than directly; providers 0 to 2
        // later call requireFlavorConfig, which throws if this assignment never happened.
        BetConfig_MembersInjector.injectFlavorConfig(this, (FlavorConfig) appComponent.flavorConfigProvider.get());
        this.baseUrl = LazyKt.lazy(new ConfigValueProvider(this, 0));
        this.vaultName = LazyKt.lazy(new ConfigValueProvider(this, 1));
        this.generalKey = LazyKt.lazy(new ConfigValueProvider(this, 2));
        this.componentHolder = LazyKt.lazy(new ConfigValueProvider(this, 3));
    }

    // Fails if flavorConfig was never injected
    public final void requireFlavorConfig() {
        if (this.flavorConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flavorConfig");
            throw null;
        }
    }
}
