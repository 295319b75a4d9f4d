package be.galsavo.kmi.meteo;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import stubserver.StubServer;

/**
 * Starts the server stand-in once on a free loopback port and points the app at it before
 * Robolectric creates MeteoApp.
 */
public abstract class AppTest {

    protected static StubServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        if (sServer == null) {
            sServer = StubServer.start(0);
            System.setProperty("meteo.server.url", sServer.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps the work that Robolectric's JobScheduler drops; a class using it names it in @Config(shadows). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class ShadowJobWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        public static final List<Intent> sWork = new ArrayList<>();

        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            sWork.add(work.getIntent());
            return super.enqueue(job, work);
        }
    }

    /**
     * Hands the kept work to a new service and destroys it once the work is handed on, before the
     * answers arrive, as the system does with a JobIntentService.
     */
    protected static void runWork(Class<? extends JobIntentService> service) throws Exception {
        ServiceController<? extends JobIntentService> controller = Robolectric.buildService(service).create();
        JobIntentService instance = controller.get();
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        while (!ShadowJobWork.sWork.isEmpty()) {
            onHandleWork.invoke(instance, ShadowJobWork.sWork.remove(0));
        }
        controller.destroy();
    }
}
