package app;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The process-wide holder of the app's configuration, first read while Sentry is configured.
 */
public final class AppHolder {
    public static final Companion Companion = new Companion();
    public final Lazy config = LazyKt.lazy(AppConfig::new);

    public static final class Companion {
        private AppHolder instance;

        public final synchronized AppHolder getInstance() {
            if (this.instance == null) {
                this.instance = new AppHolder();
            }
            return this.instance;
        }
    }
}
