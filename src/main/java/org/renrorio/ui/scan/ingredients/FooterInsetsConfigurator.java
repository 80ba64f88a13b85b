package org.renrorio.ui.scan.ingredients;

import app.ui.insets.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared INSTANCE serves every footer inset setup. The flags, the mask value and
 * InsetTypeConfigurator go to d_2.d unchanged; any argument other than d_2 fails the cast.
 */
final class FooterInsetsConfigurator extends Lambda implements Function1 {

    public static final FooterInsetsConfigurator INSTANCE = new FooterInsetsConfigurator();

    FooterInsetsConfigurator() {
        super(1);
    }

    public final void invokeUnsafe(d_2 insetterScope) {
        Intrinsics.checkNotNullParameter(insetterScope, "$this$applyInsetter");

        d_2.d(insetterScope,
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                InsetTypeConfigurator.INSTANCE,
                253,
                null
        );
    }

    @Override
    public Object invoke(Object insetterScope) {
        this.invokeUnsafe((d_2) insetterScope);
        return Unit.INSTANCE;
    }
}
