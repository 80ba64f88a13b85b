/*
 * Koin view-model definition: the untyped invoke casts the scope and parameters for the typed
 * invoke, which checks them for null, resolves NewsRepository by class and returns a new
 * NewsViewModel wrapping it.
 */
package app.di;

import news.NewsViewModel;

import app.news.NewsRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class NewsViewModelDefinition extends Lambda implements Function2 {
   public static final NewsViewModelDefinition INSTANCE = new NewsViewModelDefinition();

   NewsViewModelDefinition() {
      super(2);
   }

   /**
    * Builds NewsViewModel. NewsRepository is a singleton, so separate NewsViewModel
    * instances share one repository and one NewsApi.
    */
   public final NewsViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // If no NewsRepository exists yet, this lookup runs its definition, which first resolves
      // NewsApi.
      NewsRepository newsRepository = (NewsRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(NewsRepository.class), null, null);
      return new NewsViewModel(newsRepository);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}
