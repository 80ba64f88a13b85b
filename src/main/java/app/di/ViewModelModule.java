/*
 * Registers eight view model types as factory entries in the root scope, so Koin runs the matching
 * definition on every request and never caches the result. Each entry is keyed by its view model
 * class with no qualifier. ScanViewModelDefinition, for instance, resolves its five constructor
 * arguments from the scope when the view model is created.
 */
package app.di;

import camera.CameraViewModel;
import camera.ScanViewModel;

import kotlin.Unit;

import java.util.List;

import news.NewsViewModel;

import onboarding.OnboardingViewModel;

import org.renrorio.ui.PopupViewModel;

import kotlin.jvm.functions.Function1;

import productdetail.ProductViewModel;

import app.scan.image.ImageFileViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import onboarding.StartupViewModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

final class ViewModelModule extends Lambda implements Function1 {
   public static final ViewModelModule INSTANCE = new ViewModelModule();

   ViewModelModule() {
      super(1);
   }

   /**
    * Each of the eight entries repeats one pattern. A BeanDefinition is built with the root scope,
    * a null qualifier, the factory kind and no secondary types, followed by indexKey, a
    * FactoryInstanceFactory, and saveMapping with override disallowed.
    */
   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      // every view model is a factory definition in the root scope
      StartupViewModelDefinition startupDefinition = StartupViewModelDefinition.INSTANCE;
      ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
      StringQualifier startupScope = scopeRegistry.getRootScopeQualifier();
      // All eight entries reuse factoryKind. Switching it to Kind.Singleton here would also
      // require SingleInstanceFactory, because the instance factory class, not the kind alone,
      // decides whether results are cached.
      Kind factoryKind = Kind.Factory;
      List startupSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition startupBean = new BeanDefinition(startupScope, Reflection.getOrCreateKotlinClass(StartupViewModel.class), null, startupDefinition, factoryKind, startupSecondaryTypes);
      // startupScope is the root qualifier, so this key equals the one that a plain root-scope
      // lookup of StartupViewModel computes.
      String startupKey = BeanDefinitionKt.indexKey(startupBean.getPrimaryType(), null, startupScope);
      // Factory entries use FactoryInstanceFactory and are never added to the module list, unlike
      // the singleton entries in the other modules.
      FactoryInstanceFactory startupFactory = new FactoryInstanceFactory(startupBean);
      // Override is disallowed, so adding another entry for the same view model class in this
      // module is rejected rather than replacing this one.
      $this$module.saveMapping(startupKey, startupFactory, false);
      new Pair($this$module, startupFactory);
      // OnboardingViewModel needs only AppRepository.
      OnboardingViewModelDefinition onboardingDefinition = OnboardingViewModelDefinition.INSTANCE;
      StringQualifier onboardingScope = scopeRegistry.getRootScopeQualifier();
      List onboardingSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition onboardingBean = new BeanDefinition(onboardingScope, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), null, onboardingDefinition, factoryKind, onboardingSecondaryTypes);
      String onboardingKey = BeanDefinitionKt.indexKey(onboardingBean.getPrimaryType(), null, onboardingScope);
      FactoryInstanceFactory onboardingFactory = new FactoryInstanceFactory(onboardingBean);
      $this$module.saveMapping(onboardingKey, onboardingFactory, false);
      new Pair($this$module, onboardingFactory);
      PopupViewModelDefinition popupDefinition = PopupViewModelDefinition.INSTANCE;
      StringQualifier popupScope = scopeRegistry.getRootScopeQualifier();
      List popupSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition popupBean = new BeanDefinition(popupScope, Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, popupDefinition, factoryKind, popupSecondaryTypes);
      String popupKey = BeanDefinitionKt.indexKey(popupBean.getPrimaryType(), null, popupScope);
      FactoryInstanceFactory popupFactory = new FactoryInstanceFactory(popupBean);
      $this$module.saveMapping(popupKey, popupFactory, false);
      new Pair($this$module, popupFactory);
      NewsViewModelDefinition newsDefinition = NewsViewModelDefinition.INSTANCE;
      StringQualifier newsScope = scopeRegistry.getRootScopeQualifier();
      List newsSecondaryTypes = CollectionsKt.emptyList();
      // Because the entry never caches, any reuse of one NewsViewModel across configuration
      // changes has to come from the Android ViewModelProvider that requests it.
      BeanDefinition newsBean = new BeanDefinition(newsScope, Reflection.getOrCreateKotlinClass(NewsViewModel.class), null, newsDefinition, factoryKind, newsSecondaryTypes);
      String newsKey = BeanDefinitionKt.indexKey(newsBean.getPrimaryType(), null, newsScope);
      FactoryInstanceFactory newsFactory = new FactoryInstanceFactory(newsBean);
      $this$module.saveMapping(newsKey, newsFactory, false);
      new Pair($this$module, newsFactory);
      // The type passed to BeanDefinition, not the definition's class name, decides what each
      // entry provides.
      CameraViewModelDefinition cameraDefinition = CameraViewModelDefinition.INSTANCE;
      StringQualifier cameraScope = scopeRegistry.getRootScopeQualifier();
      List cameraSecondaryTypes = CollectionsKt.emptyList();
      // CameraViewModel and ScanViewModel come from the same package but have separate keys and
      // definitions, so requesting one never builds the other.
      BeanDefinition cameraBean = new BeanDefinition(cameraScope, Reflection.getOrCreateKotlinClass(CameraViewModel.class), null, cameraDefinition, factoryKind, cameraSecondaryTypes);
      String cameraKey = BeanDefinitionKt.indexKey(cameraBean.getPrimaryType(), null, cameraScope);
      FactoryInstanceFactory cameraFactory = new FactoryInstanceFactory(cameraBean);
      $this$module.saveMapping(cameraKey, cameraFactory, false);
      new Pair($this$module, cameraFactory);
      // Unlike the others, ScanViewModel also needs a SavedStateHandle.
      ScanViewModelDefinition scanDefinition = ScanViewModelDefinition.INSTANCE;
      StringQualifier scanScope = scopeRegistry.getRootScopeQualifier();
      List scanSecondaryTypes = CollectionsKt.emptyList();
      // Each new ScanViewModel runs ScanViewModelDefinition again, which performs five scope
      // lookups. After the first build, the two repository lookups return existing singletons.
      BeanDefinition scanBean = new BeanDefinition(scanScope, Reflection.getOrCreateKotlinClass(ScanViewModel.class), null, scanDefinition, factoryKind, scanSecondaryTypes);
      String scanKey = BeanDefinitionKt.indexKey(scanBean.getPrimaryType(), null, scanScope);
      FactoryInstanceFactory scanFactory = new FactoryInstanceFactory(scanBean);
      $this$module.saveMapping(scanKey, scanFactory, false);
      new Pair($this$module, scanFactory);
      ImageFileViewModelDefinition imageFileDefinition = ImageFileViewModelDefinition.INSTANCE;
      StringQualifier imageFileScope = scopeRegistry.getRootScopeQualifier();
      List imageFileSecondaryTypes = CollectionsKt.emptyList();
      // The key carries no qualifier, so this module can hold only one ImageFileViewModel
      // definition; a second one would need a qualifier to avoid the override check.
      BeanDefinition imageFileBean = new BeanDefinition(imageFileScope, Reflection.getOrCreateKotlinClass(ImageFileViewModel.class), null, imageFileDefinition, factoryKind, imageFileSecondaryTypes);
      String imageFileKey = BeanDefinitionKt.indexKey(imageFileBean.getPrimaryType(), null, imageFileScope);
      FactoryInstanceFactory imageFileFactory = new FactoryInstanceFactory(imageFileBean);
      $this$module.saveMapping(imageFileKey, imageFileFactory, false);
      new Pair($this$module, imageFileFactory);
      ProductViewModelDefinition productDefinition = ProductViewModelDefinition.INSTANCE;
      StringQualifier productScope = scopeRegistry.getRootScopeQualifier();
      List productSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition productBean = new BeanDefinition(productScope, Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, productDefinition, factoryKind, productSecondaryTypes);
      String productKey = BeanDefinitionKt.indexKey(productBean.getPrimaryType(), null, productScope);
      FactoryInstanceFactory productFactory = new FactoryInstanceFactory(productBean);
      // ProductViewModel is the last entry, but registration order has no effect on lookup, since
      // every entry is found by its key.
      $this$module.saveMapping(productKey, productFactory, false);
      new Pair($this$module, productFactory);
   }

   @Override
   public Object invoke(Object module) {
      // Koin's module function calls this with the new Module; the Unit return value satisfies
      // Function1.
      defineModule((Module) module);
      return Unit.INSTANCE;
   }
}
