package viewmodel.ext;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public abstract class ComponentViewModelKt {
   /**
    * Throws at once if callbacks, clazz or owner is null; qualifier and parameters may be null and
    * are handed on unchecked.
    */
   public static final ViewModel viewModel(ComponentCallbacks callbacks, Qualifier qualifier, KClass clazz, Function0 owner, Function0 parameters) {
      Intrinsics.checkNotNullParameter(callbacks, "<this>");
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(owner, "owner");
      return ScopeExtKt.getViewModel(AndroidKoinScopeExtKt.getKoinScope(callbacks), qualifier, owner, clazz, null, parameters);
   }
}
