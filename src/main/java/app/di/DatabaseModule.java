package app.di;

import d9.v_2;

import java.util.List;

import org.renrorio.data.PsDatabase;

import p9.l_2;

import app.popup.PopupDao;
import popup.PopupGateway;

import q9.b0_2;
import q9.m_2;
import q9.n;

/**
 * Registers PsDatabase and PopupDao as singletons and PopupGateway with the Factory kind.
 */
final class DatabaseModule extends n implements l_2 {
   public static final DatabaseModule INSTANCE = new DatabaseModule();

   DatabaseModule() {
      super(1);
   }

   public final void defineModule(mb.a_2 $this$module) {
      m_2.f($this$module, "$this$module");
      DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
      ib.d_2 singletonKind = ib.d_2.Singleton;
      pb.c_2.a_2 scopeRegistry = pb.c_2.e;
      ob.c_2 databaseScope = scopeRegistry.a();
      List databaseSecondaryTypes = e9.n.h();
      ib.a_2 databaseBean = new ib.a_2(databaseScope, b0_2.b(PsDatabase.class), null, databaseDefinition, singletonKind, databaseSecondaryTypes);
      String databaseKey = ib.b_2.a(databaseBean.b(), null, scopeRegistry.a());
      kb.d_2 databaseFactory = new kb.d_2(databaseBean);
      mb.a_2.f($this$module, databaseKey, databaseFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(databaseFactory);
      }
      new d9.n($this$module, databaseFactory);
      // PopupDao is taken from the single PsDatabase, so every DAO user shares that database
      // instance.
      DaoDefinition daoDefinition = DaoDefinition.INSTANCE;
      ob.c_2 daoScope = scopeRegistry.a();
      List daoSecondaryTypes = e9.n.h();
      ib.a_2 daoBean = new ib.a_2(daoScope, b0_2.b(PopupDao.class), null, daoDefinition, singletonKind, daoSecondaryTypes);
      String daoKey = ib.b_2.a(daoBean.b(), null, scopeRegistry.a());
      kb.d_2 daoFactory = new kb.d_2(daoBean);
      mb.a_2.f($this$module, daoKey, daoFactory, false, 4, null);
      if ($this$module.a()) {
         $this$module.b().add(daoFactory);
      }
      new d9.n($this$module, daoFactory);
      FactoryDefinition gatewayDefinition = FactoryDefinition.INSTANCE;
      ob.c_2 gatewayScope = scopeRegistry.a();
      // The gateway uses the Factory kind, so it gets kb.a_2 rather than kb.d_2. Unlike the
      // singletons above, it is never added to the module list.
      ib.d_2 factoryKind = ib.d_2.Factory;
      List gatewaySecondaryTypes = e9.n.h();
      ib.a_2 gatewayBean = new ib.a_2(gatewayScope, b0_2.b(PopupGateway.class), null, gatewayDefinition, factoryKind, gatewaySecondaryTypes);
      String gatewayKey = ib.b_2.a(gatewayBean.b(), null, gatewayScope);
      kb.a_2 gatewayFactory = new kb.a_2(gatewayBean);
      mb.a_2.f($this$module, gatewayKey, gatewayFactory, false, 4, null);
      new d9.n($this$module, gatewayFactory);
   }

   @Override
   public Object w(Object module) {
      defineModule((mb.a_2) module);
      return v_2.a;
   }
}
