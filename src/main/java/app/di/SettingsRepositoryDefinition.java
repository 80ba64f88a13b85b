/*
 * Koin definition for SettingsRepository: Koin calls the untyped invoke, which casts the scope and
 * parameters and forwards them to the typed invoke. That method throws on a null argument,
 * resolves three dependencies by class with no qualifier and passes them to the constructor.
 */
package app.di;

import api.NewsApi;

import kotlin.jvm.functions.Function2;

import popup.PopupGateway;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.SettingsRepository;
import settings.SettingsStore;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SettingsRepositoryDefinition extends Lambda implements Function2 {
   public static final SettingsRepositoryDefinition INSTANCE = new SettingsRepositoryDefinition();

   SettingsRepositoryDefinition() {
      super(2);
   }

   /**
    * Builds SettingsRepository from NewsApi, SettingsStore and PopupGateway, looked up in that
    * order. PopupGateway has the Factory kind, so this singleton gets its own gateway, though the
    * DAO inside it is shared.
    */
   public final SettingsRepository invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // The lookups run one after another, so if NewsApi cannot be resolved, SettingsStore and
      // PopupGateway are never requested and nothing is built.
      NewsApi api = (NewsApi) $this$single.get(Reflection.getOrCreateKotlinClass(NewsApi.class), null, null);
      SettingsStore store = (SettingsStore) $this$single.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
      PopupGateway gateway = (PopupGateway) $this$single.get(Reflection.getOrCreateKotlinClass(PopupGateway.class), null, null);
      return new SettingsRepository(api, store, gateway);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}
