/*
 * Converts MicroplasticResponse to and from a JSON object with the keys "id", "name" and
 * "safetylevel". The constructor resolves the key table, a String adapter and a
 * SafetyLevelResponse adapter from Moshi. fromJson collects the three values in nullable locals
 * while it walks the object, checks them after endObject and then constructs the value. writeJson
 * emits the three keys in the same fixed order. A JSON null for a known key, or an absent key,
 * raises JsonDataException, and unknown keys are skipped.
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

public final class MicroplasticResponseJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter stringAdapter;
   private final JsonAdapter safetyLevelAdapter;

   public MicroplasticResponseJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is "id", 1 is "name" and 2 is "safetylevel". The switch cases in fromJson depend on
      // this order.
      JsonReader.Options options = JsonReader.Options.of("id", "name", "safetylevel");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"name\", \"safetylevel\")");
      this.options = options;
      // This single string adapter is used for both id and name, in fromJson and in writeJson.
      JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
      this.stringAdapter = stringAdapter;
      JsonAdapter safetyLevelAdapter = moshi.adapter(SafetyLevelResponse.class, SetsKt.emptySet(), "safetyLevel");
      Intrinsics.checkNotNullExpressionValue(safetyLevelAdapter, "moshi.adapter(SafetyLeve…mptySet(), \"safetyLevel\")");
      this.safetyLevelAdapter = safetyLevelAdapter;
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // Casting here makes an argument of the wrong type fail with ClassCastException before
      // writeJson runs.
      this.writeJson(writer, (MicroplasticResponse)value);
   }

   @Override
   public MicroplasticResponse fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each local stays null until its key is read, so null after the loop means the key never
      // appeared.
      String id = null;
      String name = null;
      SafetyLevelResponse safetyLevel = null;

      while(reader.hasNext()) {
         // selectName leaves an unmatched name unread, hence skipName before skipValue in the -1
         // branch; skipValue skips a nested array or object whole.
         int index = reader.selectName(this.options);
         switch(index) {
         case -1:
            // unknown key: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // Duplicate keys are not rejected: the last occurrence wins.
            id = (String)this.stringAdapter.fromJson(reader);
            if (id == null) {
               JsonDataException error = Util.unexpectedNull("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"id\", \"id\", reader)");
               throw error;
            }
            break;
         case 1:
            name = (String)this.stringAdapter.fromJson(reader);
            if (name == null) {
               JsonDataException error = Util.unexpectedNull("name", "name", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"name\", \"name\",\n            reader)");
               throw error;
            }
            break;
         case 2:
            // The nested value is parsed by the adapter Moshi returned for SafetyLevelResponse;
            // any exception it throws leaves this method uncaught.
            safetyLevel = (SafetyLevelResponse)this.safetyLevelAdapter.fromJson(reader);
            if (safetyLevel == null) {
               // The error names both the property "safetyLevel" and the JSON key "safetylevel",
               // which differ only in case.
               JsonDataException error = Util.unexpectedNull("safetyLevel", "safetylevel", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"safetyLe…\", \"safetylevel\", reader)");
               throw error;
            }
            break;
         }
      }

      reader.endObject();
      // Missing keys are reported one at a time in the order id, name, safetyLevel; an empty
      // object {} reports only id.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"id\", \"id\", reader)");
         throw error;
      } else if (name == null) {
         JsonDataException error = Util.missingProperty("name", "name", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"name\", \"name\", reader)");
         throw error;
      } else if (safetyLevel == null) {
         JsonDataException error = Util.missingProperty("safetyLevel", "safetylevel", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"safetyL…vel\",\n            reader)");
         throw error;
      } else {
         return new MicroplasticResponse(id, name, safetyLevel);
      }
   }

   public void writeJson(JsonWriter writer, MicroplasticResponse value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused rather than written as JSON null; nullSafe() is the way to write nullable
      // values.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         // These key strings must stay identical to the ones in options, so that the written
         // output reads back through fromJson.
         writer.name("safetylevel");
         this.safetyLevelAdapter.toJson(writer, value_.getSafetyLevel());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for
      // "MicroplasticResponse" and 1 for ")".
      String result = new StringBuilder(42).append("GeneratedJsonAdapter(").append("MicroplasticResponse").append(')')
            .toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
