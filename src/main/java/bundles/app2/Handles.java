package bundles.app2;

public final class Handles {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
