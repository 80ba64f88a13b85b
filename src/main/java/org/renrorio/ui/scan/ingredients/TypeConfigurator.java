package org.renrorio.ui.scan.ingredients;

import app.ui.insets.c_2;

import d9.v_2;

import p9.l_2;

import q9.m_2;
import q9.n;

/**
 * A single shared instance with no state, used by InsetsConfigurator.
 */
final class TypeConfigurator extends n implements l_2 {
    public static final TypeConfigurator instance = new TypeConfigurator();

    TypeConfigurator() {
        super(1);
    }

    public final void configureType(c_2 $this$type) {
        m_2.f($this$type, "$this$type");
        // Mask 1 marks the first argument as defaulted, so the false passed there gives way to its
        // default.
        c_2.d($this$type, false, 1, null);
    }

    @Override
    public Object w(Object item) {
        configureType((c_2) item);
        return v_2.a;
    }
}
