package logging;

import org.koin.core.logger.Level;

/**
 * Stands in wherever a Logger is required but nothing should be output.
 */
public final class NoOpLogger extends Logger {
    public NoOpLogger() {
        super(Level.NONE);
    }

    @Override
    public void write(Level level, String msg) {
        // discards every message
    }
}
