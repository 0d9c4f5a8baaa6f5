package bundles.app0;

public final class Registry {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
