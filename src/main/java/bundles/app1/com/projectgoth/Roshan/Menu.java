package bundles.app1.com.projectgoth.Roshan;

public final class Menu {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
