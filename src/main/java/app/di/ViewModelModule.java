package app.di;

import camera.CameraViewModel;
import camera.ScanViewModel;

import d9.v_2;

import java.util.List;

import navigation.NavigationViewModel;

import onboarding.OnboardingViewModel;

import org.renrorio.ui.PopupViewModel;

import p9.l_2;

import productdetail.ProductViewModel;

import profile.ProfileViewModel;

import q9.b0_2;
import q9.m_2;
import q9.n;

import onboarding.StartupViewModel;

/**
 * Registers seven view models with the Factory kind, so each lookup runs its definition again. The
 * repositories and scanners passed in are singletons that all of them share.
 */
final class ViewModelModule extends n implements l_2 {
   public static final ViewModelModule INSTANCE = new ViewModelModule();

   ViewModelModule() {
      super(1);
   }

   public final void defineModule(mb.a_2 $this$module) {
      m_2.f($this$module, "$this$module");
      // every view model is a factory definition in the root scope
      CatalogViewModelDefinition startupDefinition = CatalogViewModelDefinition.INSTANCE;
      pb.c_2.a_2 scopeRegistry = pb.c_2.e;
      ob.c_2 startupScope = scopeRegistry.a();
      ib.d_2 factoryKind = ib.d_2.Factory;
      List startupSecondaryTypes = e9.n.h();
      ib.a_2 startupBean = new ib.a_2(startupScope, b0_2.b(StartupViewModel.class), null, startupDefinition, factoryKind, startupSecondaryTypes);
      String startupKey = ib.b_2.a(startupBean.b(), null, startupScope);
      // Factory entries use kb.a_2 and are never added to the module list, unlike the singleton
      // entries in the other modules.
      kb.a_2 startupFactory = new kb.a_2(startupBean);
      mb.a_2.f($this$module, startupKey, startupFactory, false, 4, null);
      new d9.n($this$module, startupFactory);
      // OnboardingViewModel is built by SessionViewModelDefinition and needs only AppRepository.
      SessionViewModelDefinition onboardingDefinition = SessionViewModelDefinition.INSTANCE;
      ob.c_2 onboardingScope = scopeRegistry.a();
      List onboardingSecondaryTypes = e9.n.h();
      ib.a_2 onboardingBean = new ib.a_2(onboardingScope, b0_2.b(OnboardingViewModel.class), null, onboardingDefinition, factoryKind, onboardingSecondaryTypes);
      String onboardingKey = ib.b_2.a(onboardingBean.b(), null, onboardingScope);
      kb.a_2 onboardingFactory = new kb.a_2(onboardingBean);
      mb.a_2.f($this$module, onboardingKey, onboardingFactory, false, 4, null);
      new d9.n($this$module, onboardingFactory);
      ToolbarViewModelDefinition popupDefinition = ToolbarViewModelDefinition.INSTANCE;
      ob.c_2 popupScope = scopeRegistry.a();
      List popupSecondaryTypes = e9.n.h();
      ib.a_2 popupBean = new ib.a_2(popupScope, b0_2.b(PopupViewModel.class), null, popupDefinition, factoryKind, popupSecondaryTypes);
      String popupKey = ib.b_2.a(popupBean.b(), null, popupScope);
      kb.a_2 popupFactory = new kb.a_2(popupBean);
      mb.a_2.f($this$module, popupKey, popupFactory, false, 4, null);
      new d9.n($this$module, popupFactory);
      NavigationViewModelDefinition navigationDefinition = NavigationViewModelDefinition.INSTANCE;
      ob.c_2 navigationScope = scopeRegistry.a();
      List navigationSecondaryTypes = e9.n.h();
      ib.a_2 navigationBean = new ib.a_2(navigationScope, b0_2.b(NavigationViewModel.class), null, navigationDefinition, factoryKind, navigationSecondaryTypes);
      String navigationKey = ib.b_2.a(navigationBean.b(), null, navigationScope);
      kb.a_2 navigationFactory = new kb.a_2(navigationBean);
      mb.a_2.f($this$module, navigationKey, navigationFactory, false, 4, null);
      new d9.n($this$module, navigationFactory);
      // CameraViewModel is built by SettingsViewModelDefinition. The type passed to b0_2.b, not
      // the definition's class name, decides what each entry provides.
      SettingsViewModelDefinition cameraDefinition = SettingsViewModelDefinition.INSTANCE;
      ob.c_2 cameraScope = scopeRegistry.a();
      List cameraSecondaryTypes = e9.n.h();
      ib.a_2 cameraBean = new ib.a_2(cameraScope, b0_2.b(CameraViewModel.class), null, cameraDefinition, factoryKind, cameraSecondaryTypes);
      String cameraKey = ib.b_2.a(cameraBean.b(), null, cameraScope);
      kb.a_2 cameraFactory = new kb.a_2(cameraBean);
      mb.a_2.f($this$module, cameraKey, cameraFactory, false, 4, null);
      new d9.n($this$module, cameraFactory);
      // ScanViewModel is built by HomeViewModelDefinition. Unlike the others, it also needs an
      // androidx.lifecycle i0_2.
      HomeViewModelDefinition scanDefinition = HomeViewModelDefinition.INSTANCE;
      ob.c_2 scanScope = scopeRegistry.a();
      List scanSecondaryTypes = e9.n.h();
      ib.a_2 scanBean = new ib.a_2(scanScope, b0_2.b(ScanViewModel.class), null, scanDefinition, factoryKind, scanSecondaryTypes);
      String scanKey = ib.b_2.a(scanBean.b(), null, scanScope);
      kb.a_2 scanFactory = new kb.a_2(scanBean);
      mb.a_2.f($this$module, scanKey, scanFactory, false, 4, null);
      new d9.n($this$module, scanFactory);
      ProfileViewModelDefinition profileDefinition = ProfileViewModelDefinition.INSTANCE;
      ob.c_2 profileScope = scopeRegistry.a();
      List profileSecondaryTypes = e9.n.h();
      ib.a_2 profileBean = new ib.a_2(profileScope, b0_2.b(ProfileViewModel.class), null, profileDefinition, factoryKind, profileSecondaryTypes);
      String profileKey = ib.b_2.a(profileBean.b(), null, profileScope);
      kb.a_2 profileFactory = new kb.a_2(profileBean);
      mb.a_2.f($this$module, profileKey, profileFactory, false, 4, null);
      new d9.n($this$module, profileFactory);
      // ProductViewModel is built by ScanViewModelDefinition.
      ScanViewModelDefinition productDefinition = ScanViewModelDefinition.INSTANCE;
      ob.c_2 productScope = scopeRegistry.a();
      List productSecondaryTypes = e9.n.h();
      ib.a_2 productBean = new ib.a_2(productScope, b0_2.b(ProductViewModel.class), null, productDefinition, factoryKind, productSecondaryTypes);
      String productKey = ib.b_2.a(productBean.b(), null, productScope);
      kb.a_2 productFactory = new kb.a_2(productBean);
      mb.a_2.f($this$module, productKey, productFactory, false, 4, null);
      new d9.n($this$module, productFactory);
   }

   @Override
   public Object w(Object module) {
      defineModule((mb.a_2) module);
      return v_2.a;
   }
}
