package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import app.cleanup.CleanupDispatcher;

/** The bundle runtime: per-bundle cleanup through CleanupDispatcher, and lazy class initialisation. */
@RunWith(Parameterized.class)
public class BundleRuntimeTest {
    private static final String TEXT = "a bb c d";

    @Parameters(name = "{0}")
    public static Collection<Object[]> bundles() {
        return HelperJobsTest.bundles();
    }

    private final Bundle bundle;

    public BundleRuntimeTest(Bundle bundle) {
        this.bundle = bundle;
    }

    @BeforeClass
    public static void startEmulator() {
        Bundle.startEmulator();
    }

    /** Reads tokens 1 to 3, so that the token position stands before the third. */
    private void walkTokens() {
        for (int i = 1; i <= 3; i++)
            bundle.call("token", TEXT, i, ' ', false);
    }

    /** Token 2 read now: "bb" from a fresh start, "d" where the walk's position still stands. */
    private Object tokenTwo() {
        return bundle.call("token", TEXT, 2, ' ', false);
    }

    @Test
    public void cleanupPutsTheTokenPositionBack() {
        walkTokens();
        CleanupDispatcher.dispatchCleanup(24553, bundle.index, 4);
        assertEquals("bb", tokenTwo());
    }

    @Test
    public void otherArgumentsAndOtherBundlesChangeNothing() {
        walkTokens();
        CleanupDispatcher.dispatchCleanup(1, bundle.index, 4);
        CleanupDispatcher.dispatchCleanup(24553, 5, 4);
        CleanupDispatcher.dispatchCleanup(24553, -1, 4);
        CleanupDispatcher.dispatchCleanup(24553, bundle.index, 17);
        for (int other = 0; other < Bundle.ALL.length; other++) {
            if (other != bundle.index)
                CleanupDispatcher.dispatchCleanup(24553, other, 4);
        }
        assertEquals("d", tokenTwo());
    }

    @Test
    public void everySlotHasACleanup() {
        for (int slot = 0; slot <= 16; slot++)
            CleanupDispatcher.dispatchCleanup(24553, bundle.index, slot);
        assertEquals("bb", tokenTwo());
    }

    @Test
    public void twoThreadsInitialiseOnceAfterCleanup() throws Exception {
        assumeTrue("only app2 to app4 initialise lazily", bundle.index >= 2);
        CleanupDispatcher.dispatchCleanup(24553, bundle.index, 4);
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
                        seen[n] = e;
                    }
                }
            };
            threads[i].start();
        }
        go.countDown();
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
