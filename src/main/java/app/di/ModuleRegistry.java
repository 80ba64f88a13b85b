/*
 * Holds the app's eight Koin modules. Each is built once, during class initialization, from the
 * matching module lambda and exposed through a static getter. ModuleKt.module runs the lambda
 * immediately, so every defineModule call happens when this class is first used.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public abstract class ModuleRegistry {
   /**
    * The false argument is createdAtStart, so none of these modules adds entries to its eager
    * list, and every singleton is built on first lookup.
    */
   private static final Module viewModelModule = ModuleKt.module(false, ViewModelModule.INSTANCE);
   private static final Module repositoryModule = ModuleKt.module(false, RepositoryModule.INSTANCE);
   private static final Module scanModule = ModuleKt.module(false, ScanModule.INSTANCE);
   private static final Module httpModule = ModuleKt.module(false, HttpModule.INSTANCE);
   private static final Module networkModule = ModuleKt.module(false, NetworkModule.INSTANCE);
   private static final Module dataStoreModule = ModuleKt.module(false, DataStoreModule.INSTANCE);
   private static final Module databaseModule = ModuleKt.module(false, DatabaseModule.INSTANCE);
   private static final Module coreModule = ModuleKt.module(false, CoreModule.INSTANCE);

   public static final Module getCoreModule() {
      return coreModule;
   }

   public static final Module getNetworkModule() {
      return networkModule;
   }

   public static final Module getDatabaseModule() {
      return databaseModule;
   }

   public static final Module getHttpModule() {
      return httpModule;
   }

   public static final Module getRepositoryModule() {
      return repositoryModule;
   }

   public static final Module getDataStoreModule() {
      return dataStoreModule;
   }

   public static final Module getScanModule() {
      return scanModule;
   }

   public static final Module getViewModelModule() {
      return viewModelModule;
   }
}
