/*
 * Wraps a one-argument function as a LiveData Observer: onChanged passes each value straight to
 * the function. Equality and hash code come from the wrapped function, so two adapters around the
 * same function compare equal.
 */
package org.renrorio.ui.scan.ingredients;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements Observer, FunctionAdapter {
    ObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }

    @Override
    public final boolean equals(Object o) {
        // Only an object that is both an Observer and a FunctionAdapter can be equal, by comparing
        // delegates; anything else is unequal.
        return o instanceof Observer && o instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    private final Function1 function;
}
