package logging;

import kotlin.jvm.functions.Function0;

import org.koin.core.logger.Level;

public abstract class Logger {
    /**
     * Enum compareTo follows declaration order, so a level passes when declared at or after
     * minLevel.
     */
    private final boolean isAtLeast(Level level) {
        return (this.minLevel.compareTo(level) <= 0);
    }

    /**
     * Every public entry point funnels through here, so subclasses' write only sees enabled
     * levels.
     */
    private final void log(Level level, String msg) {
        if (this.isAtLeast(level)) {
            this.write(level, msg);
        }
    }

    public final void debug(String msg) {
        this.log(Level.DEBUG, msg);
    }

    public final void error(String msg) {
        this.log(Level.ERROR, msg);
    }

    public final void info(String msg) {
        this.log(Level.INFO, msg);
    }

    public final boolean isLoggable(Level lvl) {
        return (this.minLevel.compareTo(lvl)) <= 0;
    }

    public Logger(Level level) {
        super();
        this.minLevel = level;
    }

    public abstract void write(Level level, String msg);

    private Level minLevel;

    // builds the message only when the level is enabled
    public final void logLazy(Level level, Function0 msg) {
        // The supplier runs only when the level is enabled, and its result must be a String.
        if(this.isLoggable(level)) {
            this.log(level, (String) msg.invoke());
        }
    }
}
