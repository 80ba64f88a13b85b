/*
 * Sets up process-wide services when the application starts: Koin dependency injection, Coil's
 * shared image loader, Crashlytics collection and a notification channel. onCreate starts Koin
 * before it builds the image loader, because the loader's HTTP client comes from Koin through
 * ImagesHttpClientInitializer. The class also gives CameraX its default Camera2 configuration.
 */
package org.renrorio.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.core.app.NotificationManagerCompat;

import coil.Coil;
import coil.ImageLoader;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


import app.di.ModuleRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;

import org.renrorio.microbeads.R;

public class PsApplication extends Application implements CameraXConfig.Provider {
   private final void createNotificationChannel() {
      // Notification channels exist only from API 26, so on older releases this method does
      // nothing.
      if (Build.VERSION.SDK_INT >= 26) {
         String appName = this.getString(R.string.app_name);
         Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
         // Notifications post into this channel by the id "notification"; the user sees the app
         // name, and the channel has default importance.
         NotificationChannel channel = new NotificationChannel("notification", appName, NotificationManager.IMPORTANCE_DEFAULT);
         NotificationManagerCompat.from(this).createNotificationChannel(channel);
      }

   }

   @Override
   public CameraXConfig getCameraXConfig() {
      // Selects the Camera2 implementation as the CameraX backend, with its default settings.
      CameraXConfig config = Camera2Config.defaultConfig();
      Intrinsics.checkNotNullExpressionValue(config, "defaultConfig()");
      return config;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Receives the KoinApplication that startKoin is building; invoke adapts configure to the
      // Function1 signature that startKoin expects.
      final class KoinSetup extends Lambda implements Function1 {
         KoinSetup() {
            super(1);
         }

         public final void configure(KoinApplication $this$startKoin) {
            Intrinsics.checkNotNullParameter($this$startKoin, "$this$startKoin");
            // Binds this application as the Android context before the modules load, so
            // definitions that need a Context can resolve it.
            KoinExtKt.androidContext($this$startKoin, PsApplication.this);
            // Registers all eight modules in one call.
            $this$startKoin.modules(CollectionsKt.listOf(new Module[]{ModuleRegistry.getViewModelModule(), ModuleRegistry.getRepositoryModule(), ModuleRegistry.getScanModule(), ModuleRegistry.getHttpModule(), ModuleRegistry.getNetworkModule(), ModuleRegistry.getDataStoreModule(), ModuleRegistry.getCoreModule(), ModuleRegistry.getDatabaseModule()}));
         }

         @Override
         public Object invoke(Object value) {
            this.configure((KoinApplication) value);
            return Unit.INSTANCE;
         }
      }
      // startKoin installs the global Koin context and returns it, and the image loader on the
      // next line depends on it.
      KoinApplication koinApplication = DefaultContextExtKt.startKoin(new KoinSetup());
      // The client is passed as a lazy supplier, so Koin's "images" client is fetched only when
      // Coil first needs it; crossfade is turned on for loaded images.
      Coil.setImageLoader(new ImageLoader.Builder(this).crossfade(true).okHttpClient(new ImagesHttpClientInitializer(koinApplication)).build());
      // Turns Crashlytics collection on explicitly at every start.
      FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
      this.createNotificationChannel();
   }
}
