package app.di;

import navigation.NavigationViewModel;

import app.news.NewsRepository;

import p9.p_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class NavigationViewModelDefinition extends n implements p_2 {
   public static final NavigationViewModelDefinition INSTANCE = new NavigationViewModelDefinition();

   NavigationViewModelDefinition() {
      super(2);
   }

   /**
    * Builds NavigationViewModel. NewsRepository is a singleton, so separate NavigationViewModel
    * instances share one repository and one NewsApi.
    */
   public final NavigationViewModel invoke(qb.a_2 $this$viewModel, nb.a_2 it) {
      m_2.f($this$viewModel, "$this$viewModel");
      m_2.f(it, "it");
      Object dependency = $this$viewModel.c(b0_2.b(NewsRepository.class), null, null);
      NewsRepository newsRepository = (NewsRepository) dependency;
      return new NavigationViewModel(newsRepository);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}
