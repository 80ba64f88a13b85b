package app.di;

import api.NewsApi;

import d9.v_2;

import java.util.List;

import p9.l_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

/**
 * Registers NewsApi, qc.d0_2 and u8.r_2 as singletons. Registering stores a definition without
 * running it, so NewsApi can be listed before the type it is built from.
 */
final class NetworkModule extends n implements l_2 {
   public static final NetworkModule INSTANCE = new NetworkModule();

   NetworkModule() {
      super(1);
   }

   public final void defineModule(mb.a_2 $this$module) {
      m_2.f($this$module, "$this$module");
      ApiDefinition apiDefinition = ApiDefinition.INSTANCE;
      ib.d_2 singletonKind = ib.d_2.Singleton;
      pb.c_2.a_2 scopeRegistry = pb.c_2.e;
      ob.c_2 apiScope = scopeRegistry.a();
      List apiSecondaryTypes = e9.n.h();
      ib.a_2 apiBean = new ib.a_2(apiScope, b0_2.b(NewsApi.class), null, apiDefinition, singletonKind, apiSecondaryTypes);
      String apiKey = ib.b_2.a(apiBean.b(), null, scopeRegistry.a());
      kb.d_2 apiFactory = new kb.d_2(apiBean);
      mb.a_2.f($this$module, apiKey, apiFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(apiFactory);
      }
      new d9.n($this$module, apiFactory);
      // Registered without a qualifier, and ApiDefinition looks it up the same way. A qualifier
      // added here would have to be added to that lookup too.
      RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
      ob.c_2 retrofitScope = scopeRegistry.a();
      List retrofitSecondaryTypes = e9.n.h();
      ib.a_2 retrofitBean = new ib.a_2(retrofitScope, b0_2.b(qc.d0_2.class), null, retrofitDefinition, singletonKind, retrofitSecondaryTypes);
      String retrofitKey = ib.b_2.a(retrofitBean.b(), null, scopeRegistry.a());
      kb.d_2 retrofitFactory = new kb.d_2(retrofitBean);
      mb.a_2.f($this$module, retrofitKey, retrofitFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(retrofitFactory);
      }
      new d9.n($this$module, retrofitFactory);
      // RetrofitDefinition looks this up unqualified, and every caller shares this one instance.
      MoshiDefinition moshiDefinition = MoshiDefinition.INSTANCE;
      ob.c_2 moshiScope = scopeRegistry.a();
      List moshiSecondaryTypes = e9.n.h();
      ib.a_2 moshiBean = new ib.a_2(moshiScope, b0_2.b(u8.r_2.class), null, moshiDefinition, singletonKind, moshiSecondaryTypes);
      String moshiKey = ib.b_2.a(moshiBean.b(), null, scopeRegistry.a());
      kb.d_2 moshiFactory = new kb.d_2(moshiBean);
      mb.a_2.f($this$module, moshiKey, moshiFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(moshiFactory);
      }
      new d9.n($this$module, moshiFactory);
   }

   @Override
   public Object w(Object module) {
      defineModule((mb.a_2) module);
      return v_2.a;
   }
}
