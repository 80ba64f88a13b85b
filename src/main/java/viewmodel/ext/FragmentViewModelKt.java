package viewmodel.ext;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class FragmentViewModelKt {
   /**
    * Same contract as the ComponentCallbacks overload: fragment, clazz and owner must be non-null,
    * while qualifier and parameters may be null.
    */
   public static final ViewModel viewModel(Fragment fragment, ob.a_2 qualifier, KClass clazz, Function0 owner, Function0 parameters) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(owner, "owner");
      return fb.a_2.c(za.a_2.a(fragment), qualifier, owner, clazz, null, parameters, 8, null);
   }
}
