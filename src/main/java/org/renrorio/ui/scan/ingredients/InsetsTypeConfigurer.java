package org.renrorio.ui.scan.ingredients;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsetsTypeConfigurer extends Lambda implements Function1 {
    /**
     * Stateless shared instance. invoke casts its argument, so any other type throws
     * ClassCastException.
     */
    public static final InsetsTypeConfigurer INSTANCE = new InsetsTypeConfigurer();

    InsetsTypeConfigurer() {
        super(1);
    }

    public final void configure(b9.c_2 $this$type) {
        Intrinsics.checkNotNullParameter($this$type, "$this$type");
        b9.c_2.d($this$type, false, 1, null);
    }

    @Override
    public Object invoke(Object o) {
        configure((b9.c_2) o);
        return Unit.INSTANCE;
    }
}
