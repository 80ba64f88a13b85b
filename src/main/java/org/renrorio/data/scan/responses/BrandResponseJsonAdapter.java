/*
 * Converts BrandResponse to and from a JSON object with the keys "id" and "name", using Moshi's
 * streaming reader and writer. The constructor resolves the key table and the int and String
 * adapters once. fromJson walks the object's keys, fills nullable locals and then builds the
 * value, while toJson and writeJson emit both keys in a fixed order. A JSON null or a missing key
 * fails with JsonDataException, and unknown keys are skipped.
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

public final class BrandResponseJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter intAdapter;
   private final JsonAdapter stringAdapter;

   public BrandResponseJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The key order here sets the switch indexes in fromJson: "id" is 0 and "name" is 1.
      // Reordering these keys without changing the cases would swap the fields.
      JsonReader.Options options = JsonReader.Options.of("id", "name");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"name\")");
      this.options = options;
      JsonAdapter intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
      this.intAdapter = intAdapter;
      JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
      this.stringAdapter = stringAdapter;
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // A value that is not a BrandResponse fails this cast with ClassCastException before
      // anything is written.
      this.writeJson(writer, (BrandResponse)value);
   }

   @Override
   public BrandResponse fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // A boxed Integer lets null mean "key not seen yet"; a primitive could not tell a missing id
      // from 0.
      Integer id = null;
      String name = null;

      while(reader.hasNext()) {
         // selectName returns the key's index in options, or -1 without consuming the name, which
         // is why the -1 branch calls skipName before skipValue.
         int index = reader.selectName(this.options);
         switch(index) {
         case -1:
            // unknown key: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // If a key appears twice, the later value replaces the earlier one.
            id = (Integer)this.intAdapter.fromJson(reader);
            // A JSON null for id is rejected here rather than treated as absent, so {"id":null}
            // and {} fail with different messages.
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
         }
      }

      reader.endObject();
      // These checks run only after endObject, so the whole object is consumed first; with both
      // keys absent the error names id, because it is checked first.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"id\", \"id\", reader)");
         throw error;
      }

      // The null case threw above, so this unboxing cannot throw.
      int idValue = id;
      if (name == null) {
         JsonDataException error = Util.missingProperty("name", "name", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"name\", \"name\", reader)");
         throw error;
      }

      return new BrandResponse(idValue, name);
   }

   public void writeJson(JsonWriter writer, BrandResponse value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused rather than written as JSON null; the message points to nullSafe(), which
      // wraps the adapter so that it handles nulls.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.intAdapter.toJson(writer, value_.getId());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 35 is the exact length: 21 characters of "GeneratedJsonAdapter(", 13 of
      // "BrandResponse" and 1 for ")".
      String result = new StringBuilder(35).append("GeneratedJsonAdapter(").append("BrandResponse").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
