package app.cleanup;

/**
 * Serves the lazy static initialisation of the bundle helper classes: it hands each class the
 * monitor that its initialising and waiting threads share, and is told when a class is done.
 */
public final class ClassInit {
    // The Class of that name is the monitor, so every call for a name gives the same object. A
    // name that can't be found throws ClassNotFoundException, which the caller passes on.
    public static Class lookupClass(String className, int pid, int bundle) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static void notifyInitialized(int classId, int pid, int bundle) {
        // Nothing in the code reads a record of finished classes, so none is kept.
    }
}
