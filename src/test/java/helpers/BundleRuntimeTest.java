/*
 * Checks, for each bundle in turn, that CleanupDispatcher resets the token position kept by that
 * bundle's helper only when called with 24553, the bundle's own index and slot 4. It also checks
 * that dispatching every slot from 0 to 16 completes without error.
 */
package helpers;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import app.cleanup.CleanupDispatcher;

/** Per-bundle cleanup through CleanupDispatcher. */
@RunWith(Parameterized.class)
public class BundleRuntimeTest {
    private static final String TEXT = "a bb c d";

    @Parameters(name = "{0}")
    public static List<Object[]> bundles() {
        // These are the same bundles in the same order as HelperJobsTest, each named by
        // Bundle.toString, e.g. 'app0 com.quavovia.Roshan.ui.DrawUtils'.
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
        // Bundle indexes 5 and -1 lie outside ALL's range of 0 to 4, and slot 17 lies outside the
        // 0 to 16 run below. None of these calls may touch this bundle.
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
        // There is no walk here: tests run in any order, so an earlier test may have left a
        // position behind. The slot-4 call in this loop clears it, so 'bb' still follows.
        for (int slot = 0; slot <= 16; slot++)
            CleanupDispatcher.dispatchCleanup(24553, bundle.index, slot);
        assertEquals("bb", tokenTwo());
    }
}
