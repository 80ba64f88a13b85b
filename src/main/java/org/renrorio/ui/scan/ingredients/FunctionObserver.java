package org.renrorio.ui.scan.ingredients;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of one function count as the same observer. Hands every value given to onChanged
 * straight to the wrapped function.
 */
final class FunctionObserver implements Observer, FunctionAdapter {

   private final Function1 function;

   FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function getFunctionDelegate() {
      return function;
   }

   @Override
   public final void onChanged(Object object) {
      function.invoke(object);
   }

   @Override
   public final boolean equals(Object object) {
      // Equal only to objects that implement both interfaces and whose getFunctionDelegate()
      // returns an equal function. hashCode follows the same function.
      if (object instanceof Observer && object instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return getFunctionDelegate().hashCode();
   }
}
