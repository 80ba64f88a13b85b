/*
 * Builds the Room database PsDatabase under the fixed name "btmb" for the application context.
 * DatabaseModule registers it as a singleton, so all lookups share one database object.
 */
package app.di;

import org.renrorio.data.PsDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.room.Room;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class DatabaseDefinition extends Lambda implements Function2 {
   public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

   DatabaseDefinition() {
      super(2);
   }

   public final PsDatabase invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // build() runs with default builder settings, under which Room rejects queries issued on the
      // main thread.
      return Room.databaseBuilder(ModuleExtKt.androidApplication($this$single), PsDatabase.class, "btmb").build();
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return invoke((Scope) scope, (ParametersHolder) parameters);
   }
}
