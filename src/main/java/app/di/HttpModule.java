package app.di;

import d9.v_2;

import java.util.List;

import p9.l_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

/**
 * Registers two ha.z_2 singletons of the same type. Only the qualifiers "default" and "images"
 * tell them apart.
 */
final class HttpModule extends n implements l_2 {
   public static final HttpModule INSTANCE = new HttpModule();

   HttpModule() {
      super(1);
   }

   public final void defineModule(mb.a_2 $this$module) {
      m_2.f($this$module, "$this$module");
      ob.c_2 defaultClient = ob.b_2.b("default");
      OkHttpDefinition defaultDefinition = OkHttpDefinition.INSTANCE;
      ib.d_2 singletonKind = ib.d_2.Singleton;
      pb.c_2.a_2 scopeRegistry = pb.c_2.e;
      ob.c_2 defaultScope = scopeRegistry.a();
      List defaultSecondaryTypes = e9.n.h();
      ib.a_2 defaultBean = new ib.a_2(defaultScope, b0_2.b(ha.z_2.class), defaultClient, defaultDefinition, singletonKind, defaultSecondaryTypes);
      // The qualifier is part of the key, which lets both entries coexist. An unqualified ha.z_2
      // lookup produces a key that matches neither.
      String defaultKey = ib.b_2.a(defaultBean.b(), defaultClient, scopeRegistry.a());
      kb.d_2 defaultFactory = new kb.d_2(defaultBean);
      mb.a_2.f($this$module, defaultKey, defaultFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(defaultFactory);
      }
      new d9.n($this$module, defaultFactory);
      ob.c_2 imagesClient = ob.b_2.b("images");
      ImageClientDefinition imagesDefinition = ImageClientDefinition.INSTANCE;
      ob.c_2 imagesScope = scopeRegistry.a();
      List imagesSecondaryTypes = e9.n.h();
      ib.a_2 imagesBean = new ib.a_2(imagesScope, b0_2.b(ha.z_2.class), imagesClient, imagesDefinition, singletonKind, imagesSecondaryTypes);
      String imagesKey = ib.b_2.a(imagesBean.b(), imagesClient, scopeRegistry.a());
      kb.d_2 imagesFactory = new kb.d_2(imagesBean);
      mb.a_2.f($this$module, imagesKey, imagesFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(imagesFactory);
      }
      new d9.n($this$module, imagesFactory);
   }

   @Override
   public Object w(Object module) {
      defineModule((mb.a_2) module);
      return v_2.a;
   }
}
