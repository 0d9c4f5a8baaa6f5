package bundles.app4.com.projectgoth.Roshan;

public final class Dialog {
    public static void cleanup() {
        // Holds nothing static here, so there is nothing to reset.
    }
}
