package com.ralvivio.website;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on the IO threads whose results come back on the main looper (view-model scopes). */
final class Await {
    private Await() {
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void until(BooleanSupplier condition, String what) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            runMainLooper(10);
        }
    }

    /** Runs the main looper for the given real time, so that later results arrive too. */
    static void runMainLooper(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }
}
