package camera;

import app.ui.insets.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless single instance, passed by ShutterPaddingLambda as the inset type configuration.
 */
final class ShutterInsetsLambda extends Lambda implements Function1 {
    public static final ShutterInsetsLambda INSTANCE = new ShutterInsetsLambda();

    ShutterInsetsLambda() {
        super(1);
    }

    public final void apply(c_2 type) {
        c_2.d(type, false, 1, null);
    }

    @Override
    public Object invoke(Object object) {
        // Casts the untyped argument, then returns Unit for Kotlin callers.
        apply((c_2)object);
        return Unit.INSTANCE;
    }
}
