/*
 * Insetter setup block for the certified-products card. It selects the navigation-bar insets and
 * delegates the padding choice to TypeConfigurator, and the class has no state.
 */
package org.renrorio.ui.scan.ingredients;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsetsConfigurator extends Lambda implements Function1 {
    /**
     * One stateless instance is shared by every applyInsetter call.
     */
    public static final InsetsConfigurator instance = new InsetsConfigurator();

    InsetsConfigurator() {
        super(1);
    }

    public final void configureInsets(InsetterDsl $this$configureInsets) {
        Intrinsics.checkNotNullParameter($this$configureInsets, "$this$applyInsetter");

        // only the second flag, navigationBars, is set
        $this$configureInsets.type(false, true, false, false, false, false,
                false, false, TypeConfigurator.instance);
    }

    @Override
    public Object invoke(Object item) {
        // Erased Function1 entry point. It casts its argument and returns Unit, and anything other
        // than an InsetterDsl throws ClassCastException.
        configureInsets((InsetterDsl) item);
        return Unit.INSTANCE;
    }
}
