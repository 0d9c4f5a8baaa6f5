/*
 * Turns three integer keys into at most one static cleanup call, chosen from five parallel bundles
 * of classes, so a caller holding only numbers can clear one class's static state. The single
 * static method walks three nested switches: the first admits one fixed key, the second picks a
 * bundle numbered 0 to 4, and the third picks one of 17 class slots numbered 0 to 16. No state is
 * kept here and no call order is enforced; any value outside those ranges matches no case, and the
 * method returns having done nothing.
 */
package app.cleanup;

import bundles.app0.Buffers;
import midp.app.ColorUtils;
import bundles.app0.Pool;
import bundles.app0.Registry;
import bundles.app0.Resources;
import bundles.app0.com.projectgoth.Roshan.Main;

/**
 * Declared abstract with only a static member, so it cannot be instantiated and is used purely
 * through the class name.
 */
public abstract class CleanupDispatcher {
    // Runs the static cleanup of one class, chosen by bundle index (pid2) and class index (id).
    public static void dispatchCleanup(int pid1, int pid2, int id) {
        // Only the single case 24553 leads anywhere; any other pid1 skips the whole method
        // silently, with no exception and nothing cleared, so a wrong first argument is
        // indistinguishable from success.
        switch (pid1) {
            case 24553:
                // Bundle numbers 0 through 4 each have a case and there is no default, so for
                // example pid2 of 5 or -1 falls out of this switch and nothing runs.
                switch (pid2) {
                    case 0:
                        // Every bundle uses the same slot layout: 1 Resources, 2 Main, 3 Screen, 5
                        // Menu, 6 Cache, 7 Buffers, 8 Timers, 9 Pool, 10 Registry, 11 Tasks, 12
                        // Handles, 14 Dialog, 15 Panel, 16 Streams; only slots 0, 4 and 13 reach
                        // classes outside the bundle's own package, and they differ per bundle.
                        switch (id) {
                            case 0:
                                // Short names in bundle 0 resolve through the imports at the top,
                                // so ColorUtils is the one in midp.app and Resources, Buffers,
                                // Pool, Registry and Main are the bundles.app0 versions; changing
                                // an import silently redirects these calls. Any exception thrown
                                // by a cleanup method is not caught here and reaches the caller.
                                ColorUtils.cleanup();
                                break;
                            case 1:
                                Resources.cleanup();
                                break;
                            case 2:
                                Main.cleanup();
                                break;
                            case 3:
                                // Screen is not imported, so the full bundles.app0 path is written
                                // out; the same holds for every other unimported class in this
                                // method.
                                bundles.app0.com.projectgoth.Roshan.Screen.cleanup();
                                break;
                            case 4:
                                // Slots 4 and 13 of bundle 0 call into a ui package that sits
                                // outside bundles.app0, matching how later bundles send these
                                // slots to their bkij subpackage.
                                com.quavovia.Roshan.ui.DrawUtils.cleanup();
                                break;
                            case 5:
                                bundles.app0.com.projectgoth.Roshan.Menu.cleanup();
                                break;
                            case 6:
                                bundles.app0.Cache.cleanup();
                                break;
                            case 7:
                                Buffers.cleanup();
                                break;
                            case 8:
                                bundles.app0.Timers.cleanup();
                                break;
                            case 9:
                                Pool.cleanup();
                                break;
                            case 10:
                                Registry.cleanup();
                                break;
                            case 11:
                                bundles.app0.Tasks.cleanup();
                                break;
                            case 12:
                                bundles.app0.Handles.cleanup();
                                break;
                            case 13:
                                com.quavovia.Roshan.ui.UiConstants.cleanup();
                                break;
                            case 14:
                                bundles.app0.com.projectgoth.Roshan.Dialog.cleanup();
                                break;
                            case 15:
                                bundles.app0.com.projectgoth.Roshan.Panel.cleanup();
                                break;
                            case 16:
                                bundles.app0.Streams.cleanup();
                                break;
                        }
                        // This break is needed because Java switch cases fall through; without it,
                        // pid2 of 0 would also run whichever bundle 1 slot matches the same id.
                        break;
                    case 1:
                        switch (id) {
                            case 0:
                                // For bundles 1 to 4, slots 0, 4 and 13 all point into one bkij
                                // subpackage per bundle: b for bundle 1, c for 2, d for 3 and e
                                // for 4.
                                bkij.b.Gradient.cleanup();
                                break;
                            case 1:
                                bundles.app1.Resources.cleanup();
                                break;
                            case 2:
                                bundles.app1.com.projectgoth.Roshan.Main.cleanup();
                                break;
                            case 3:
                                bundles.app1.com.projectgoth.Roshan.Screen.cleanup();
                                break;
                            case 4:
                                // Slot 4 in bundles 1, 2 and 4 calls cleanup on a class of the
                                // same simple name in that bundle's bkij subpackage; bundle 3 uses
                                // a differently named method for this slot.
                                bkij.b.com.quavovia.Roshan.b.cleanup();
                                break;
                            case 5:
                                bundles.app1.com.projectgoth.Roshan.Menu.cleanup();
                                break;
                            case 6:
                                bundles.app1.Cache.cleanup();
                                break;
                            case 7:
                                bundles.app1.Buffers.cleanup();
                                break;
                            case 8:
                                bundles.app1.Timers.cleanup();
                                break;
                            case 9:
                                bundles.app1.Pool.cleanup();
                                break;
                            case 10:
                                bundles.app1.Registry.cleanup();
                                break;
                            case 11:
                                bundles.app1.Tasks.cleanup();
                                break;
                            case 12:
                                bundles.app1.Handles.cleanup();
                                break;
                            case 13:
                                // Slot 13 reaches ThemeMetrics in bundles 1, 2 and 3 but
                                // LayoutConstants in bundle 4, so the slot number alone does not
                                // fix which class name is involved.
                                bkij.b.com.quavovia.Roshan.ThemeMetrics.cleanup();
                                break;
                            case 14:
                                bundles.app1.com.projectgoth.Roshan.Dialog.cleanup();
                                break;
                            case 15:
                                bundles.app1.com.projectgoth.Roshan.Panel.cleanup();
                                break;
                            case 16:
                                bundles.app1.Streams.cleanup();
                                break;
                        }
                        // Each bundle's case ends with its own break for the same fall-through
                        // reason; removing one would chain two bundles' cleanups for a single
                        // call.
                        break;
                    case 2:
                        switch (id) {
                            case 0:
                                // Worked example: dispatchCleanup(24553, 2, 0) passes the first
                                // gate, picks bundle 2 here, matches slot 0 and runs only
                                // ColorGradient.cleanup in bkij.c.
                                bkij.c.ColorGradient.cleanup();
                                break;
                            case 1:
                                bundles.app2.Resources.cleanup();
                                break;
                            case 2:
                                bundles.app2.com.projectgoth.Roshan.Main.cleanup();
                                break;
                            case 3:
                                bundles.app2.com.projectgoth.Roshan.Screen.cleanup();
                                break;
                            case 4:
                                bkij.c.com.quavovia.Roshan.b.cleanup();
                                break;
                            case 5:
                                bundles.app2.com.projectgoth.Roshan.Menu.cleanup();
                                break;
                            case 6:
                                bundles.app2.Cache.cleanup();
                                break;
                            case 7:
                                // Worked example: dispatchCleanup(24553, 2, 7) lands here and
                                // clears only bundle 2's Buffers; the Buffers classes of the other
                                // four bundles are untouched.
                                bundles.app2.Buffers.cleanup();
                                break;
                            case 8:
                                bundles.app2.Timers.cleanup();
                                break;
                            case 9:
                                bundles.app2.Pool.cleanup();
                                break;
                            case 10:
                                bundles.app2.Registry.cleanup();
                                break;
                            case 11:
                                bundles.app2.Tasks.cleanup();
                                break;
                            case 12:
                                bundles.app2.Handles.cleanup();
                                break;
                            case 13:
                                bkij.c.com.quavovia.Roshan.ThemeMetrics.cleanup();
                                break;
                            case 14:
                                bundles.app2.com.projectgoth.Roshan.Dialog.cleanup();
                                break;
                            case 15:
                                bundles.app2.com.projectgoth.Roshan.Panel.cleanup();
                                break;
                            case 16:
                                bundles.app2.Streams.cleanup();
                                break;
                        }
                        break;
                    case 3:
                        // Slot values 17 or higher, or negative ones, match nothing in any inner
                        // switch, so for instance id 17 with pid2 3 exits quietly after the break
                        // below.
                        switch (id) {
                            case 0:
                                bkij.d.ColorInterpolator.cleanup();
                                break;
                            case 1:
                                bundles.app3.Resources.cleanup();
                                break;
                            case 2:
                                bundles.app3.com.projectgoth.Roshan.Main.cleanup();
                                break;
                            case 3:
                                bundles.app3.com.projectgoth.Roshan.Screen.cleanup();
                                break;
                            case 4:
                                // Unlike every other slot, this one calls staticReset rather than
                                // cleanup, so renaming methods across bundles must keep this call
                                // in step with that class.
                                bkij.d.com.quavovia.Roshan.b.staticReset();
                                break;
                            case 5:
                                bundles.app3.com.projectgoth.Roshan.Menu.cleanup();
                                break;
                            case 6:
                                bundles.app3.Cache.cleanup();
                                break;
                            case 7:
                                bundles.app3.Buffers.cleanup();
                                break;
                            case 8:
                                bundles.app3.Timers.cleanup();
                                break;
                            case 9:
                                bundles.app3.Pool.cleanup();
                                break;
                            case 10:
                                bundles.app3.Registry.cleanup();
                                break;
                            case 11:
                                bundles.app3.Tasks.cleanup();
                                break;
                            case 12:
                                bundles.app3.Handles.cleanup();
                                break;
                            case 13:
                                bkij.d.com.quavovia.Roshan.ThemeMetrics.cleanup();
                                break;
                            case 14:
                                bundles.app3.com.projectgoth.Roshan.Dialog.cleanup();
                                break;
                            case 15:
                                bundles.app3.com.projectgoth.Roshan.Panel.cleanup();
                                break;
                            case 16:
                                bundles.app3.Streams.cleanup();
                                break;
                        }
                        break;
                    case 4:
                        switch (id) {
                            case 0:
                                // Bundle 4 keeps the shared layout; its slot 0 reaches
                                // GradientUtil in bkij.e, parallel to the gradient and color
                                // classes in slot 0 of the earlier bundles.
                                bkij.e.GradientUtil.cleanup();
                                break;
                            case 1:
                                bundles.app4.Resources.cleanup();
                                break;
                            case 2:
                                bundles.app4.com.projectgoth.Roshan.Main.cleanup();
                                break;
                            case 3:
                                bundles.app4.com.projectgoth.Roshan.Screen.cleanup();
                                break;
                            case 4:
                                bkij.e.com.quavovia.Roshan.b.cleanup();
                                break;
                            case 5:
                                bundles.app4.com.projectgoth.Roshan.Menu.cleanup();
                                break;
                            case 6:
                                bundles.app4.Cache.cleanup();
                                break;
                            case 7:
                                bundles.app4.Buffers.cleanup();
                                break;
                            case 8:
                                bundles.app4.Timers.cleanup();
                                break;
                            case 9:
                                bundles.app4.Pool.cleanup();
                                break;
                            case 10:
                                bundles.app4.Registry.cleanup();
                                break;
                            case 11:
                                bundles.app4.Tasks.cleanup();
                                break;
                            case 12:
                                bundles.app4.Handles.cleanup();
                                break;
                            case 13:
                                // The only slot 13 not named ThemeMetrics; callers indexing by
                                // slot still get the bundle 4 counterpart here.
                                bkij.e.com.quavovia.Roshan.LayoutConstants.cleanup();
                                break;
                            case 14:
                                bundles.app4.com.projectgoth.Roshan.Dialog.cleanup();
                                break;
                            case 15:
                                bundles.app4.com.projectgoth.Roshan.Panel.cleanup();
                                break;
                            case 16:
                                // Slot 16 is the highest slot in every bundle, so a bundle gaining
                                // a new class would need a new case in each inner switch to stay
                                // parallel.
                                bundles.app4.Streams.cleanup();
                                break;
                        }
                        break;
                }
                // Since the outer switch holds just one case, this break is the method's normal
                // exit after at most one cleanup call has run.
                break;
        }
    }
}
