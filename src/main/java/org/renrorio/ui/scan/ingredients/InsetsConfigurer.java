/*
 * A shared, stateless Kotlin lambda that sets up the Insetter DSL for the ingredients card. It
 * switches on a single inset type and hands the per-type settings to InsetsTypeConfigurer.
 */
package org.renrorio.ui.scan.ingredients;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InsetsConfigurer extends Lambda implements Function1 {
    public static final InsetsConfigurer INSTANCE = new InsetsConfigurer();

    InsetsConfigurer() {
        super(1);
    }

    public final void configure(InsetterDsl $this$applyInsetter) {
        Intrinsics.checkNotNullParameter($this$applyInsetter, "$this$applyInsetter");
        // Of the eight boolean type flags, only the second is true. The trailing lambda configures
        // how the chosen type is applied.
        $this$applyInsetter.type(false, true, false, false, false, false, false, false, InsetsTypeConfigurer.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if the argument is not an InsetterDsl. Returning Unit
        // meets the Function1 contract that Kotlin callers expect.
        configure((InsetterDsl) o);
        return Unit.INSTANCE;
    }
}
