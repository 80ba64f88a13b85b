package org.renrorio.ui.scan.ingredients;

import app.ui.insets.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton used inside FooterInsetsConfigurator's setup. A null scope throws at the
 * parameter check, and a non-c_2 argument fails the cast.
 */
final class InsetTypeConfigurator extends Lambda implements Function1 {

    public static final InsetTypeConfigurator INSTANCE = new InsetTypeConfigurator();

    InsetTypeConfigurator() {
        super(1);
    }

    public final void invokeUnsafe(c_2 typeScope) {
        Intrinsics.checkNotNullParameter(typeScope, "$this$type");
        c_2.d(typeScope, false, 1, (Object)null);
    }

    @Override
    public Object invoke(Object typeScope) {
        this.invokeUnsafe((c_2) typeScope);
        return Unit.INSTANCE;
    }
}
