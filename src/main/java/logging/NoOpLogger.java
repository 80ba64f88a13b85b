package logging;

/**
 * Stands in wherever a Logger is required but nothing should be output.
 */
public final class NoOpLogger extends Logger {
    public NoOpLogger() {
        super(LogLevel.NONE);
    }

    @Override
    public void write(LogLevel level, String msg) {
        // discards every message
    }
}
