/*
 * Kotlin single-argument function object that configures the shutter button's insetter. It sets
 * only the second of the eight inset-type flags to true and passes ShutterInsetsLambda as the
 * block for that type. setupShutterButton in CameraFragment uses its shared INSTANCE.
 */
package camera;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShutterPaddingLambda extends Lambda implements Function1 {
    public static final ShutterPaddingLambda INSTANCE = new ShutterPaddingLambda();

    ShutterPaddingLambda() {
        super(1);
    }

    public final void apply(InsetterDsl insetter) {
        insetter.type(false, true, false, false, false, false, false, false, ShutterInsetsLambda.INSTANCE);
    }

    @Override
    public Object invoke(Object object) {
        // The argument is cast to InsetterDsl, and Unit is returned so the object meets the
        // Function1 contract.
        apply((InsetterDsl)object);
        return Unit.INSTANCE;
    }
}
