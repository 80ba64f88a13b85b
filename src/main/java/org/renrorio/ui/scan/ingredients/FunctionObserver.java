package org.renrorio.ui.scan.ingredients;

import androidx.lifecycle.b0_2;

import d9.c_2;

import p9.l_2;

import q9.h_2;
import q9.m_2;

/**
 * Hands every value given to b straight to the wrapped function.
 */
final class FunctionObserver implements b0_2, h_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        m_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object t) {
        this.function.w(t);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to objects that implement both interfaces and whose a() returns an equal
        // function. hashCode follows the same function.
        return (other instanceof b0_2) && (other instanceof h_2) ?
                m_2.a(a(), ((h_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
