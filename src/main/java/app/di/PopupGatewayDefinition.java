/*
 * Koin factory definition: the untyped invoke casts its arguments and forwards them, and the typed
 * invoke null-checks them, resolves PopupDao and wraps it in a new PopupGateway on every call.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import app.popup.PopupDao;
import popup.PopupGateway;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class PopupGatewayDefinition extends Lambda implements Function2 {
   public static final PopupGatewayDefinition INSTANCE = new PopupGatewayDefinition();

   PopupGatewayDefinition() {
      super(2);
   }

   /**
    * Runs on every PopupGateway lookup because the entry has the Factory kind. The PopupDao it
    * receives is still the shared singleton.
    */
   public final PopupGateway invoke(Scope $this$factory, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      // PopupDao is resolved inside the constructor call, so if that lookup fails, no gateway is
      // created.
      return new PopupGateway((PopupDao) $this$factory.get(Reflection.getOrCreateKotlinClass(PopupDao.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}
