/*
 * Factory that turns http and https FetchRequests into HttpFetcher instances and returns null for
 * every other scheme. Each fetcher gets the URL, the bitmap pool and a per-request lazy over the
 * options. It also gets two lazies and a connectivity checker, and these three are shared by all
 * fetchers from this factory. The checker is built on first use from the context of the first
 * accepted request, and later requests reuse it.
 */
package network;

import image.FetchRequest;
import image.Options;
import a6.Intrinsics;
import source.Fetcher;
import source.FetcherFactory;
import app.image.target.BitmapPool;
import lambdas.OptionsLambda;
import work.Uninitialized;
import lazyinit.LazyInitializer;
import Z5.Function1;

import android.content.Context;

import com.google.android.gms.internal.measurement.I1_2;

public final class HttpNetworkFetcher implements FetcherFactory {
    /**
     * Built from the supplied initializer and shared by every fetcher this factory creates.
     */
    public final L5.k_2 connectivityLazy;
    public final L5.k_2 dispatcherLazy;
    public final I1_2 client;

    public HttpNetworkFetcher(LazyInitializer lazyInitializer) {
        this.connectivityLazy = new L5.k_2(lazyInitializer);
        this.dispatcherLazy = new L5.k_2(new LazyInitializer(2));
        // The holder's n slot keeps the initializer and its o slot keeps the value. Uninitialized
        // in o means that no checker has been built yet.
        I1_2 lazyChecker = new I1_2(12, false);
        lazyChecker.n = ConnectivityCheckerFactory.INSTANCE;
        lazyChecker.o = Uninitialized.INSTANCE;
        this.client = lazyChecker;
    }

    @Override // source.FetcherFactory
    public final Fetcher create(Object obj, BitmapPool bitmapPool, Options options) {
        FetchRequest fetchRequest = (FetchRequest) obj;
        // Schemes are compared exactly, so a request with a scheme of "HTTP" gets null.
        if (!Intrinsics.areEqual(fetchRequest.scheme, "http") && !Intrinsics.areEqual(fetchRequest.scheme, "https")) {
            return null;
        }
        String url = fetchRequest.url;
        // Each request gets its own lazy over the options, so nothing option-specific is shared
        // between fetchers.
        L5.k_2 optionsLazy = new L5.k_2(new OptionsLambda(8, options));
        I1_2 lazyChecker = this.client;
        Context context = bitmapPool.context;
        Object checker = lazyChecker.o;
        Uninitialized uninitialized = Uninitialized.INSTANCE;
        // The connectivity checker is created once, on first use, under double-checked locking.
        if (checker == uninitialized) {
            synchronized (lazyChecker) {
                // Re-read under the lock so that only one thread runs the initializer, even when
                // several threads saw Uninitialized.
                checker = lazyChecker.o;
                if (checker == uninitialized) {
                    Function1 function1 = (Function1) lazyChecker.n;
                    Intrinsics.checkNotNull(function1);
                    // Uses the context of whichever request first gets here; the factory resolves
                    // it to the application context.
                    checker = function1.invoke(context);
                    lazyChecker.o = checker;
                    // Clearing n after use drops the initializer once the checker exists.
                    lazyChecker.n = null;
                }
            }
        }
        // The cast holds because the initializer returns a ConnectivityChecker in every case.
        return new HttpFetcher(url, bitmapPool, this.connectivityLazy, optionsLazy, this.dispatcherLazy, (ConnectivityChecker) checker);
    }
}
