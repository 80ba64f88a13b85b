package app.di;

import sb.b_2;

/**
 * Holds one instance of each module, built once when the class loads, so every getter returns the
 * same object. Definitions look up types registered by other modules, so all modules a definition
 * depends on must be loaded together.
 */
public abstract class ModuleRegistry {
   private static final mb.a_2 viewModelModule = b_2.b(false, ViewModelModule.INSTANCE, 1, null);
   private static final mb.a_2 repositoryModule = b_2.b(false, RepositoryModule.INSTANCE, 1, null);
   private static final mb.a_2 gatewayModule = b_2.b(false, GatewayModule.INSTANCE, 1, null);
   private static final mb.a_2 httpModule = b_2.b(false, HttpModule.INSTANCE, 1, null);
   private static final mb.a_2 networkModule = b_2.b(false, NetworkModule.INSTANCE, 1, null);
   private static final mb.a_2 dataStoreModule = b_2.b(false, DataStoreModule.INSTANCE, 1, null);
   private static final mb.a_2 databaseModule = b_2.b(false, DatabaseModule.INSTANCE, 1, null);
   private static final mb.a_2 coreModule = b_2.b(false, CoreModule.INSTANCE, 1, null);

   public static final mb.a_2 getCoreModule() {
      return coreModule;
   }

   public static final mb.a_2 getNetworkModule() {
      return networkModule;
   }

   public static final mb.a_2 getDatabaseModule() {
      return databaseModule;
   }

   public static final mb.a_2 getHttpModule() {
      return httpModule;
   }

   public static final mb.a_2 getRepositoryModule() {
      return repositoryModule;
   }

   public static final mb.a_2 getDataStoreModule() {
      return dataStoreModule;
   }

   public static final mb.a_2 getGatewayModule() {
      return gatewayModule;
   }

   public static final mb.a_2 getViewModelModule() {
      return viewModelModule;
   }
}
