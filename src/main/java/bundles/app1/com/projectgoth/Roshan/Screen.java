package bundles.app1.com.projectgoth.Roshan;

public final class Screen {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
