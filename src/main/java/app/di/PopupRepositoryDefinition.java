/*
 * Koin definition that builds PopupRepository over the PopupDao resolved from the scope; the
 * untyped invoke casts the scope and parameters and passes them to the typed invoke, which throws
 * if either is null.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import app.popup.PopupDao;
import popup.PopupRepository;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class PopupRepositoryDefinition extends Lambda implements Function2 {
   public static final PopupRepositoryDefinition INSTANCE = new PopupRepositoryDefinition();

   PopupRepositoryDefinition() {
      super(2);
   }

   public final PopupRepository invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Uses the same PopupDao singleton as PopupGateway. The type registered from this definition
      // is PopupRepository.
      PopupDao dao = (PopupDao) $this$single.get(Reflection.getOrCreateKotlinClass(PopupDao.class), null, null);
      return new PopupRepository(dao);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}
