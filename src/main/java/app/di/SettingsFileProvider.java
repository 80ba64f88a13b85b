package app.di;

import android.content.Context;

import java.io.File;

import q9.n;

final class SettingsFileProvider extends n implements p9.a_2 {
   final Context $app;

   SettingsFileProvider(Context app) {
      super(0);
      this.$app = app;
   }

   @Override
   public final File e() {
      // Changing this name points SettingsStore at a different file.
      return c1.a_2.a(this.$app, "settings.store");
   }
}
