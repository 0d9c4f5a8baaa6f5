package bundles.app3.com.projectgoth.Roshan;

public final class Main {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
