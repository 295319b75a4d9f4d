/*
 * Subclasses JobIntentService so that a SecurityException raised while taking the next queued work
 * item yields null instead of propagating.
 */
package androidx.core.app;

public abstract class ErrorCatcherJobIntentService extends JobIntentService {

    @Override // androidx.core.app.JobIntentService
    JobIntentService.GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException unused) {
            return null;
        }
    }
}
