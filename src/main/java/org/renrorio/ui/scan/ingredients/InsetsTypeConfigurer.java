/*
 * A shared, stateless Kotlin lambda for the inner type block of the Insetter DSL. It applies the
 * selected insets as padding, with false passed as the only argument.
 */
package org.renrorio.ui.scan.ingredients;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsetsTypeConfigurer extends Lambda implements Function1 {
    /**
     * There is one shared instance with no fields, so every caller can reuse it.
     */
    public static final InsetsTypeConfigurer INSTANCE = new InsetsTypeConfigurer();

    InsetsTypeConfigurer() {
        super(1);
    }

    public final void configure(InsetterApplyTypeDsl $this$type) {
        Intrinsics.checkNotNullParameter($this$type, "$this$type");
        $this$type.padding(false);
    }

    @Override
    public Object invoke(Object o) {
        // A wrong argument type fails the cast here. Unit is returned so the object can serve as a
        // Kotlin Function1.
        configure((InsetterApplyTypeDsl) o);
        return Unit.INSTANCE;
    }
}
