/*
 * Fills a Koin module with three singleton entries, each built the same way: a BeanDefinition for
 * the class with no qualifier in the root scope, wrapped in a SingleInstanceFactory and saved
 * under its index key. Koin applies this lambda to a module through the untyped invoke, which
 * changes the module in place. Registering builds nothing. Each factory runs its definition on the
 * first lookup, or when Koin starts if the module was created at start, so the order of the three
 * blocks does not decide which entry may depend on which.
 */
package app.di;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scan.CameraHelper;
import scan.ImageScanner;
import scan.TextRecognizer;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Registers CameraHelper, TextRecognizer and ImageScanner as singletons. CameraHelper and
 * ImageScanner need only the Context of the scope.
 */
final class ScanModule extends Lambda implements Function1 {
   public static final ScanModule INSTANCE = new ScanModule();

   ScanModule() {
      super(1);
   }

   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      // CameraHelper is shared: ProductRepository, CameraViewModel and ImageFileViewModel all
      // receive this instance.
      CameraHelperDefinition cameraHelperDefinition = CameraHelperDefinition.INSTANCE;
      // Singleton kind marks the entry as built once; the SingleInstanceFactory below keeps the
      // first instance and returns it on later lookups.
      Kind singletonKind = Kind.Singleton;
      ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
      // The root scope qualifier places the entry in the root scope rather than in a named scope.
      StringQualifier cameraHelperScope = scopeRegistry.getRootScopeQualifier();
      // With no secondary types, CameraHelper is found only by its own class, not by a supertype
      // or interface.
      List cameraHelperSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition cameraHelperBean = new BeanDefinition(cameraHelperScope, Reflection.getOrCreateKotlinClass(CameraHelper.class), null, cameraHelperDefinition, singletonKind, cameraHelperSecondaryTypes);
      // The key combines the class, a null qualifier and the root scope qualifier; the
      // definitions' lookups pass a null qualifier, so they match this key.
      String cameraHelperKey = BeanDefinitionKt.indexKey(cameraHelperBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory cameraHelperFactory = new SingleInstanceFactory(cameraHelperBean);
      // With false, saving a second factory under the same key is an error rather than a silent
      // replacement.
      $this$module.saveMapping(cameraHelperKey, cameraHelperFactory, false);
      // Only in a module created at start: the factory is queued so the helper is built when Koin
      // starts rather than on its first lookup.
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(cameraHelperFactory);
      }
      new Pair($this$module, cameraHelperFactory);
      // TextRecognizer needs SettingsRepository from RepositoryModule, which in turn needs
      // PopupGateway, the database and SettingsStore. Building it therefore also requires
      // DatabaseModule and DataStoreModule.
      TextRecognizerDefinition textDefinition = TextRecognizerDefinition.INSTANCE;
      StringQualifier textScope = scopeRegistry.getRootScopeQualifier();
      List textSecondaryTypes = CollectionsKt.emptyList();
      // Same singleton kind, root scope and empty secondary types as CameraHelper; only the class
      // and the definition differ.
      BeanDefinition textBean = new BeanDefinition(textScope, Reflection.getOrCreateKotlinClass(TextRecognizer.class), null, textDefinition, singletonKind, textSecondaryTypes);
      String textKey = BeanDefinitionKt.indexKey(textBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory textFactory = new SingleInstanceFactory(textBean);
      $this$module.saveMapping(textKey, textFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(textFactory);
      }
      new Pair($this$module, textFactory);
      ImageScannerDefinition imageDefinition = ImageScannerDefinition.INSTANCE;
      StringQualifier imageScope = scopeRegistry.getRootScopeQualifier();
      List imageSecondaryTypes = CollectionsKt.emptyList();
      // Registered last, but it is still built lazily, so CameraHelper and TextRecognizer need not
      // exist before ImageScanner's first lookup.
      BeanDefinition imageBean = new BeanDefinition(imageScope, Reflection.getOrCreateKotlinClass(ImageScanner.class), null, imageDefinition, singletonKind, imageSecondaryTypes);
      String imageKey = BeanDefinitionKt.indexKey(imageBean.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory imageFactory = new SingleInstanceFactory(imageBean);
      $this$module.saveMapping(imageKey, imageFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(imageFactory);
      }
      new Pair($this$module, imageFactory);
   }

   @Override
   public Object invoke(Object module) {
      defineModule((Module) module);
      // Function1 must return a value, so Unit is returned after the module has been filled.
      return Unit.INSTANCE;
   }
}
