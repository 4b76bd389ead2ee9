/*
 * Exposes a volatile, publicly writable completable job through the JobProvider interface.
 */
package app.image.target;

import coroutines.CompletableJob;
import coroutines.Job;

public final class JobHolder implements JobProvider {
    public volatile CompletableJob job;

    @Override
    public Job getJob() {
        return job;
    }
}
