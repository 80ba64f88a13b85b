/*
 * Converts MicroplasticMetaDataResponse to and from a JSON object whose only known key is
 * "global_safetylevel". The constructor builds the one-key table and fetches from Moshi the
 * adapter for SafetyLevelResponse. fromJson and writeJson pass the nested value to that adapter.
 * Reading skips other keys and fails with JsonDataException when the key is missing or holds null.
 */
package org.renrorio.data.scan.responses;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class MicroplasticMetaDataResponseJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter safetyLevelAdapter;

   public MicroplasticMetaDataResponseJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // With a single key, selectName yields 0 for "global_safetylevel" and -1 for anything else.
      JsonReader.Options options = JsonReader.Options.of("global_safetylevel");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"global_safetylevel\")");
      this.options = options;
      JsonAdapter safetyLevelAdapter = moshi.adapter(SafetyLevelResponse.class, SetsKt.emptySet(), "globalSafetyLevel");
      Intrinsics.checkNotNullExpressionValue(safetyLevelAdapter, "moshi.adapter(SafetyLeve…t(), \"globalSafetyLevel\")");
      this.safetyLevelAdapter = safetyLevelAdapter;
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // Casting first means an argument of the wrong type fails with ClassCastException.
      this.writeJson(writer, (MicroplasticMetaDataResponse)value);
   }

   @Override
   public MicroplasticMetaDataResponse fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      SafetyLevelResponse globalSafetyLevel = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         case -1:
            // unknown key: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // A repeated key overwrites the earlier level; the delegate adapter reads the nested
            // value in full before the loop continues.
            globalSafetyLevel = (SafetyLevelResponse)this.safetyLevelAdapter.fromJson(reader);
            if (globalSafetyLevel == null) {
               // The first argument is the Java-side property name and the second is the JSON key,
               // so the message can name both.
               JsonDataException error = Util.unexpectedNull("globalSafetyLevel", "global_safetylevel", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"globalSa…bal_safetylevel\", reader)");
               throw error;
            }
            break;
         }
      }

      reader.endObject();
      // This is reached only after endObject; an empty object {} ends here with the
      // missingProperty error.
      if (globalSafetyLevel == null) {
         JsonDataException error = Util.missingProperty("globalSafetyLevel", "global_safetylevel", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"globalS…bal_safetylevel\", reader)");
         throw error;
      }

      return new MicroplasticMetaDataResponse(globalSafetyLevel);
   }

   public void writeJson(JsonWriter writer, MicroplasticMetaDataResponse value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Refuses null instead of writing JSON null; wrapping the adapter with nullSafe() handles
      // nulls.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("global_safetylevel");
         this.safetyLevelAdapter.toJson(writer, value_.getGlobalSafetyLevel());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 50 matches the result length: 21 for "GeneratedJsonAdapter(", 28 for the type
      // name and 1 for ")".
      String result = new StringBuilder(50).append("GeneratedJsonAdapter(").append("MicroplasticMetaDataResponse")
            .append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
