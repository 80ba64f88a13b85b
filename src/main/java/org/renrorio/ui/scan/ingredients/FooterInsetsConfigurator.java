package org.renrorio.ui.scan.ingredients;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared INSTANCE serves every footer inset setup. The flags, the mask value and
 * InsetTypeConfigurator go to InsetterDsl.type unchanged; any argument other than InsetterDsl fails
 * the cast.
 */
final class FooterInsetsConfigurator extends Lambda implements Function1 {

    public static final FooterInsetsConfigurator INSTANCE = new FooterInsetsConfigurator();

    FooterInsetsConfigurator() {
        super(1);
    }

    public final void configureInsets(InsetterDsl insetterScope) {
        Intrinsics.checkNotNullParameter(insetterScope, "$this$applyInsetter");

        insetterScope.type(
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                InsetTypeConfigurator.INSTANCE
        );
    }

    @Override
    public Object invoke(Object insetterScope) {
        this.configureInsets((InsetterDsl) insetterScope);
        return Unit.INSTANCE;
    }
}
