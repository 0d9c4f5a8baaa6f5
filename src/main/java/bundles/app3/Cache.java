package bundles.app3;

public final class Cache {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
