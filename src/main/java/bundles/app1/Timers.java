package bundles.app1;

public final class Timers {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
