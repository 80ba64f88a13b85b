package org.renrorio.ui.scan.ingredients;

import app.ui.insets.d_2;

import d9.v_2;

import p9.l_2;

import q9.m_2;
import q9.n;

/**
 * A single shared instance with no state. It sets only the second flag to true and takes its type
 * settings from TypeConfigurator.
 */
final class InsetsConfigurator extends n implements l_2 {
    public static final InsetsConfigurator instance = new InsetsConfigurator();

    InsetsConfigurator() {
        super(1);
    }

    public final void configureInsets(d_2 $this$configureInsets) {
        m_2.f($this$configureInsets, "$this$applyInsetter");

        // 253 marks every argument except the second one as defaulted
        d_2.d($this$configureInsets, false, true, false, false, false, false,
                false, false, TypeConfigurator.instance, 253, null);
    }

    @Override
    public Object w(Object item) {
        configureInsets((d_2) item);
        return v_2.a;
    }
}
