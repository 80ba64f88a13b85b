/*
 * Kotlin single-argument function object that acts as the inner block of an insetter type
 * selection, and calls padding(false) so the selected insets are applied as padding.
 * ShutterPaddingLambda uses its shared INSTANCE.
 */
package camera;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShutterInsetsLambda extends Lambda implements Function1 {
    public static final ShutterInsetsLambda INSTANCE = new ShutterInsetsLambda();

    ShutterInsetsLambda() {
        super(1);
    }

    public final void apply(InsetterApplyTypeDsl type) {
        type.padding(false);
    }

    @Override
    public Object invoke(Object object) {
        // Function1 calls go through invoke, which casts the argument to the DSL type and returns
        // Unit as Kotlin expects.
        apply((InsetterApplyTypeDsl)object);
        return Unit.INSTANCE;
    }
}
