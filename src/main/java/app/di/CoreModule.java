package app.di;

import d9.v_2;

import java.util.List;

import p9.l_2;

import q9.b0_2;
import q9.m_2;
import q9.n;

import tracking.Tracker;

/**
 * Registers Tracker as a singleton under a key made from its type, with no qualifier.
 */
final class CoreModule extends n implements l_2 {
   public static final CoreModule INSTANCE = new CoreModule();

   CoreModule() {
      super(1);
   }

   public final void defineModule(mb.a_2 $this$module) {
      m_2.f($this$module, "$this$module");
      CoreServiceDefinition trackerDefinition = CoreServiceDefinition.INSTANCE;
      ib.d_2 singletonKind = ib.d_2.Singleton;
      pb.c_2.a_2 scopeRegistry = pb.c_2.e;
      ob.c_2 trackerScope = scopeRegistry.a();
      List trackerSecondaryTypes = e9.n.h();
      ib.a_2 trackerBean = new ib.a_2(trackerScope, b0_2.b(Tracker.class), null, trackerDefinition, singletonKind, trackerSecondaryTypes);
      String trackerKey = ib.b_2.a(trackerBean.b(), null, scopeRegistry.a());
      kb.d_2 trackerFactory = new kb.d_2(trackerBean);
      mb.a_2.f($this$module, trackerKey, trackerFactory, false, 4, null);
      // Only singleton entries are added to this list, and only when the module's a() is true.
      // Factory entries are never added.
      if ($this$module.a()) {
         $this$module.b().add(trackerFactory);
      }
      new d9.n($this$module, trackerFactory);
   }

   @Override
   public Object w(Object module) {
      defineModule((mb.a_2) module);
      return v_2.a;
   }
}
