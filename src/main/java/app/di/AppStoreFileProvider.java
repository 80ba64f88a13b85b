package app.di;

import android.content.Context;

import java.io.File;

import q9.n;

final class AppStoreFileProvider extends n implements p9.a_2 {
   final Context $app;

   AppStoreFileProvider(Context app) {
      super(0);
      this.$app = app;
   }

   @Override
   public final File e() {
      // Must differ from settings.store so that the two stores keep separate files.
      return c1.a_2.a(this.$app, "app.store");
   }
}
