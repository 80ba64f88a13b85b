package app.di;

import org.renrorio.ui.PopupViewModel;

import p9.p_2;

import popup.PopupRepository;

import q9.b0_2;
import q9.m_2;
import q9.n;

final class ToolbarViewModelDefinition extends n implements p_2 {
   public static final ToolbarViewModelDefinition INSTANCE = new ToolbarViewModelDefinition();

   ToolbarViewModelDefinition() {
      super(2);
   }

   /**
    * Builds PopupViewModel over the singleton PopupRepository, so every PopupViewModel instance
    * reads through the same repository and DAO.
    */
   public final PopupViewModel invoke(qb.a_2 $this$viewModel, nb.a_2 it) {
      m_2.f($this$viewModel, "$this$viewModel");
      m_2.f(it, "it");
      Object dependency = $this$viewModel.c(b0_2.b(PopupRepository.class), null, null);
      PopupRepository popupRepository = (PopupRepository) dependency;
      return new PopupViewModel(popupRepository);
   }

   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}
