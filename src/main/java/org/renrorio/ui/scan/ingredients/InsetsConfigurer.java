package org.renrorio.ui.scan.ingredients;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsetsConfigurer extends Lambda implements Function1 {
    /**
     * Stateless shared instance used by applyCardInsets. Only the second flag is true, and
     * InsetsTypeConfigurer supplies the type settings.
     */
    public static final InsetsConfigurer INSTANCE = new InsetsConfigurer();

    InsetsConfigurer() {
        super(1);
    }

    public final void configure(b9.d_2 $this$applyInsetter) {
        Intrinsics.checkNotNullParameter($this$applyInsetter, "$this$applyInsetter");
        b9.d_2.d($this$applyInsetter, false, true, false, false, false, false, false, false, InsetsTypeConfigurer.INSTANCE, 253, null);
    }

    @Override
    public Object invoke(Object o) {
        configure((b9.d_2) o);
        return Unit.INSTANCE;
    }
}
