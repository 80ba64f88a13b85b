/*
 * Koin definition that supplies PopupDao by asking the resolved PsDatabase for it; the untyped
 * invoke casts the scope and parameters and forwards them to the typed invoke, which null-checks
 * both first.
 */
package app.di;

import org.renrorio.data.PsDatabase;

import kotlin.jvm.functions.Function2;

import app.popup.PopupDao;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class PopupDaoDefinition extends Lambda implements Function2 {
   public static final PopupDaoDefinition INSTANCE = new PopupDaoDefinition();

   PopupDaoDefinition() {
      super(2);
   }

   public final PopupDao invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Resolves the singleton PsDatabase, so the DAO returned is tied to that one instance.
      // DatabaseModule must be loaded.
      PsDatabase database = (PsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(PsDatabase.class), null, null);
      // The DAO is not constructed here; the scope stores whatever the database's getDao returns.
      return database.getDao();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}
