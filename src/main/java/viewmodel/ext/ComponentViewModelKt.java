package viewmodel.ext;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ComponentViewModelKt {
   /**
    * Throws at once if callbacks, clazz or owner is null; qualifier and parameters may be null and
    * are handed on unchecked.
    */
   public static final ViewModel viewModel(ComponentCallbacks callbacks, ob.a_2 qualifier, KClass clazz, Function0 owner, Function0 parameters) {
      Intrinsics.checkNotNullParameter(callbacks, "<this>");
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(owner, "owner");
      return fb.a_2.c(za.a_2.a(callbacks), qualifier, owner, clazz, null, parameters, 8, null);
   }
}
