/*
 * Commands for the scan screen, as a closed set of stateless singletons, so a receiver can tell
 * them apart with instanceof or by comparing against each INSTANCE.
 */
package camera;

/**
 * The private constructor allows only these nested subclasses. Each is a single instance, so
 * identity comparison works.
 */
public abstract class ScanCommand {
    /**
     * The constructor is private, so no class outside ScanCommand's body can extend it, and the
     * three nested types are the whole set.
     */
    private ScanCommand() {
    }

    public static final class ShowInstructions extends ScanCommand {
        public static final ShowInstructions INSTANCE = new ShowInstructions();

        private ShowInstructions() {
            super();
        }
    }

    public static final class DialogClosed extends ScanCommand {
        public static final DialogClosed INSTANCE = new DialogClosed();

        private DialogClosed() {
            super();
        }
    }

    public static final class ConfirmClose extends ScanCommand {
        public static final ConfirmClose INSTANCE = new ConfirmClose();

        private ConfirmClose() {
            super();
        }
    }
}
