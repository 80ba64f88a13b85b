package app.crash;

import aa.g2_2;
import aa.t0_2;

import q9.DefaultConstructorMarker;

public abstract class ExceptionHandlerBase extends g2_2 implements t0_2 {
    /**
     * The marker is ignored; this only forwards to the private constructor.
     */
    public ExceptionHandlerBase(DefaultConstructorMarker marker) {
        this();
    }

    private ExceptionHandlerBase() {
    }
}
