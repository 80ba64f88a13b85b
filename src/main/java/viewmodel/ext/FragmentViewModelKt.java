package viewmodel.ext;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public abstract class FragmentViewModelKt {
   /**
    * Same contract as the ComponentCallbacks overload: fragment, clazz and owner must be non-null,
    * while qualifier and parameters may be null.
    */
   public static final ViewModel viewModel(Fragment fragment, Qualifier qualifier, KClass clazz, Function0 owner, Function0 parameters) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(owner, "owner");
      return ScopeExtKt.getViewModel(AndroidKoinScopeExtKt.getKoinScope(fragment), qualifier, owner, clazz, null, parameters);
   }
}
