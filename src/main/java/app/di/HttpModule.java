/*
 * Registers the app's two HTTP clients in the root scope under named qualifiers. The "default"
 * client comes from OkHttpDefinition. The "images" client comes from ImageClientDefinition, which
 * looks up the "default" client and extends it, so both entries must be loaded together. Both are
 * singletons built on first lookup.
 */
package app.di;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Registers two OkHttpClient singletons of the same type. Only the qualifiers "default" and "images"
 * tell them apart.
 */
final class HttpModule extends Lambda implements Function1 {
   public static final HttpModule INSTANCE = new HttpModule();

   HttpModule() {
      super(1);
   }

   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      // named builds a StringQualifier from the string, and lookups must pass an equal name.
      // Changing "default" here therefore means changing it in ImageClientDefinition and
      // RetrofitDefinition too.
      StringQualifier defaultClient = QualifierKt.named("default");
      OkHttpDefinition defaultDefinition = OkHttpDefinition.INSTANCE;
      Kind singletonKind = Kind.Singleton;
      ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
      StringQualifier defaultScope = scopeRegistry.getRootScopeQualifier();
      List defaultSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition defaultBean = new BeanDefinition(defaultScope, Reflection.getOrCreateKotlinClass(OkHttpClient.class), defaultClient, defaultDefinition, singletonKind, defaultSecondaryTypes);
      // The qualifier is part of the key, which lets both entries coexist. An unqualified
      // OkHttpClient lookup produces a key that matches neither.
      String defaultKey = BeanDefinitionKt.indexKey(defaultBean.getPrimaryType(), defaultClient, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory defaultFactory = new SingleInstanceFactory(defaultBean);
      $this$module.saveMapping(defaultKey, defaultFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(defaultFactory);
      }
      new Pair($this$module, defaultFactory);
      // Registering images after default does not affect construction, because the images
      // definition fetches the default client only when the images client is first requested.
      StringQualifier imagesClient = QualifierKt.named("images");
      ImageClientDefinition imagesDefinition = ImageClientDefinition.INSTANCE;
      StringQualifier imagesScope = scopeRegistry.getRootScopeQualifier();
      List imagesSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition imagesBean = new BeanDefinition(imagesScope, Reflection.getOrCreateKotlinClass(OkHttpClient.class), imagesClient, imagesDefinition, singletonKind, imagesSecondaryTypes);
      // Example: both keys share the OkHttpClient type and the root scope and differ only in the
      // qualifier part, "default" versus "images". saveMapping therefore sees two distinct keys,
      // and the override check does not fire.
      String imagesKey = BeanDefinitionKt.indexKey(imagesBean.getPrimaryType(), imagesClient, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory imagesFactory = new SingleInstanceFactory(imagesBean);
      $this$module.saveMapping(imagesKey, imagesFactory, false);
      if ($this$module.getCreatedAtStart()) {
         $this$module.getEagerInstances().add(imagesFactory);
      }
      new Pair($this$module, imagesFactory);
   }

   @Override
   public Object invoke(Object module) {
      defineModule((Module) module);
      return Unit.INSTANCE;
   }
}
