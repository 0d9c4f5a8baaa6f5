package bundles.app3;

public final class Resources {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
