/*
 * Checks that the helper bundles at indices 2 to 4 set up their shared state only once, even when
 * two threads make their first call at the same moment after a cleanup dispatch. A latch starts
 * both threads together, and each must read -1 from getPos. A later setPos followed by a different
 * job must leave the position at 3, showing that the later call did not set up the state again.
 */
package helpers;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import app.cleanup.CleanupDispatcher;

/** The lazy static initialisation of the app2 to app4 helpers, through app.cleanup.ClassInit. */
@RunWith(Parameterized.class)
public class ClassInitTest {
    @Parameters(name = "{0}")
    public static List<Object[]> bundles() {
        // Takes rows 2, 3 and 4 of the full list, so the choice depends on the order of
        // Bundle.ALL.
        return HelperJobsTest.bundles().subList(2, 5);
    }

    private final Bundle bundle;

    public ClassInitTest(Bundle bundle) {
        this.bundle = bundle;
    }

    @BeforeClass
    public static void startEmulator() {
        Bundle.startEmulator();
    }

    @Test
    public void twoThreadsInitialiseOnceAfterCleanup() throws Exception {
        CleanupDispatcher.dispatchCleanup(24553, bundle.index, 4);
        // Both threads block in await until the single countDown, so their first getPos calls race
        // each other.
        final CountDownLatch go = new CountDownLatch(1);
        final Object[] seen = new Object[2];
        Thread[] threads = new Thread[2];
        for (int i = 0; i < 2; i++) {
            final int n = i;
            threads[i] = new Thread() {
                public void run() {
                    try {
                        go.await();
                        seen[n] = bundle.call("getPos");
                    } catch (InterruptedException e) {
                        // Storing the exception makes the -1 assertion fail and show it, rather
                        // than the thread ending quietly.
                        seen[n] = e;
                    }
                }
            };
            threads[i].start();
        }
        go.countDown();
        // The ten-second timeout keeps a hung thread from blocking the test; its slot stays null
        // and the assertion then fails.
        for (Thread t : threads)
            t.join(10000);
        assertEquals(-1, seen[0]);
        assertEquals(-1, seen[1]);
        // Initialised once: a later call keeps the position that was set after it.
        bundle.call("setPos", 3);
        bundle.call("ceilDiv", 7, 2);
        assertEquals(3, bundle.call("getPos"));
    }
}
