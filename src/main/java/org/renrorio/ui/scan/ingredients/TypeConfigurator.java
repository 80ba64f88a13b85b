/*
 * Inner Insetter block. For the inset type InsetsConfigurator chooses, it applies the insets as
 * view padding, with one stateless shared instance.
 */
package org.renrorio.ui.scan.ingredients;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TypeConfigurator extends Lambda implements Function1 {
    /**
     * Shared stateless singleton, passed as the last argument of type().
     */
    public static final TypeConfigurator instance = new TypeConfigurator();

    TypeConfigurator() {
        super(1);
    }

    public final void configureType(InsetterApplyTypeDsl $this$type) {
        Intrinsics.checkNotNullParameter($this$type, "$this$type");
        // padding without animation, the default
        $this$type.padding(false);
    }

    @Override
    public Object invoke(Object item) {
        // Called by Insetter through the erased Function1 interface. It casts its argument and
        // returns Unit.
        configureType((InsetterApplyTypeDsl) item);
        return Unit.INSTANCE;
    }
}
