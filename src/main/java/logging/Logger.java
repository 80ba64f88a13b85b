package logging;

import kotlin.jvm.functions.Function0;

public abstract class Logger {
    /**
     * Enum compareTo follows declaration order, so a level passes when declared at or after
     * minLevel.
     */
    private final boolean isAtLeast(LogLevel level) {
        return (this.minLevel.compareTo(level) <= 0);
    }

    /**
     * Every public entry point funnels through here, so subclasses' write only sees enabled
     * levels.
     */
    private final void log(LogLevel level, String msg) {
        if (this.isAtLeast(level)) {
            this.write(level, msg);
        }
    }

    public final void debug(String msg) {
        this.log(LogLevel.DEBUG, msg);
    }

    public final void error(String msg) {
        this.log(LogLevel.ERROR, msg);
    }

    public final void info(String msg) {
        this.log(LogLevel.INFO, msg);
    }

    public final boolean isLoggable(LogLevel lvl) {
        return (this.minLevel.compareTo(lvl)) <= 0;
    }

    public Logger(LogLevel level) {
        super();
        this.minLevel = level;
    }

    public abstract void write(LogLevel level, String msg);

    private LogLevel minLevel;

    // builds the message only when the level is enabled
    public final void logLazy(LogLevel level, Function0 msg) {
        // The supplier runs only when the level is enabled, and its result must be a String.
        if(this.isLoggable(level)) {
            this.log(level, (String) msg.invoke());
        }
    }
}
