package bundles.app3;

public final class Tasks {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
