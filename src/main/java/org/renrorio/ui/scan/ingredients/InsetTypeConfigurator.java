package org.renrorio.ui.scan.ingredients;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton used inside FooterInsetsConfigurator's setup. A null scope throws at the
 * parameter check, and a non-InsetterApplyTypeDsl argument fails the cast.
 */
final class InsetTypeConfigurator extends Lambda implements Function1 {

    public static final InsetTypeConfigurator INSTANCE = new InsetTypeConfigurator();

    InsetTypeConfigurator() {
        super(1);
    }

    public final void configureType(InsetterApplyTypeDsl typeScope) {
        Intrinsics.checkNotNullParameter(typeScope, "$this$type");
        typeScope.padding(false);
    }

    @Override
    public Object invoke(Object typeScope) {
        this.configureType((InsetterApplyTypeDsl) typeScope);
        return Unit.INSTANCE;
    }
}
