/*
 * Runs a deferred job as a Callable. When enabled is set, call builds an l_2 job from the
 * controller and settings. It wraps that job, the controller's executor and a fresh j_2 in an f_2,
 * then hands it to the executor held in the controller's l field. call returns null whether or not
 * anything was submitted.
 */
package app.core;

import F4.j_2;

import O0.f_2;

import X4.l_2;
import X4.r_2;

import Z4.B_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DeferredExecution implements Callable {
    public final boolean enabled;
    public final r_2 controller;
    public final B_2 settings;

    public DeferredExecution(boolean enabled, r_2 controller, B_2 settings) {
        this.enabled = enabled;
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        // Only when enabled: hand the job to the controller's executor.
        if(this.enabled){
            r_2 target = this.controller;
            Executor executor = target.l;
            l_2 job = new l_2(target, 2, this.settings);
            ExecutorService executorService = X4.B_2.a;
            j_2 completionSource = new j_2();
            // Submission only queues the work, so call returns before the job runs and callers get
            // no result from this Callable.
            executor.execute(new f_2(job, executor, completionSource, 1));
        }
        return null;
    }
}
