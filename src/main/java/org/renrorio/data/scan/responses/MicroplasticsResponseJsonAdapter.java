/*
 * Converts MicroplasticsResponse to and from a JSON object that holds a "data" array and a "meta"
 * object. The constructor asks Moshi for a List<MicroplasticResponse> adapter and a
 * MicroplasticMetaDataResponse adapter. Each array element and the meta object are parsed by those
 * delegates, while fromJson only routes keys and checks that they are present. Absent or null keys
 * raise JsonDataException, and unknown keys are skipped.
 */
package org.renrorio.data.scan.responses;

import java.io.IOException;

import kotlin.collections.SetsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class MicroplasticsResponseJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter listAdapter;
   private final JsonAdapter metaAdapter;

   public MicroplasticsResponseJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // "data" is index 0 and "meta" is index 1 for the switch in fromJson.
      JsonReader.Options options = JsonReader.Options.of("data", "meta");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"data\", \"meta\")");
      this.options = options;
      // Types.newParameterizedType builds the List<MicroplasticResponse> type, so Moshi supplies a
      // list adapter that reads each element as a MicroplasticResponse.
      JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, MicroplasticResponse.class), SetsKt.emptySet(), "data");
      Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter(Types.newP…      emptySet(), \"data\")");
      this.listAdapter = listAdapter;
      JsonAdapter metaAdapter = moshi.adapter(MicroplasticMetaDataResponse.class, SetsKt.emptySet(), "meta");
      Intrinsics.checkNotNullExpressionValue(metaAdapter, "moshi.adapter(Microplast…java, emptySet(), \"meta\")");
      this.metaAdapter = metaAdapter;
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // A value of another type fails this cast with ClassCastException.
      this.writeJson(writer, (MicroplasticsResponse)value);
   }

   @Override
   public MicroplasticsResponse fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // A raw List, because the delegate returns Object; the parameterized type in the constructor
      // is what fixes the element type.
      List data = null;
      MicroplasticMetaDataResponse meta = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         case -1:
            // unknown key: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // An empty array yields an empty list, which passes the null check; only a JSON null
            // fails here.
            data = (List)this.listAdapter.fromJson(reader);
            if (data == null) {
               // The error reports the property as data_ and the JSON key as data.
               JsonDataException error = Util.unexpectedNull("data_", "data", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"data_\", \"data\", reader)");
               throw error;
            }
            break;
         case 1:
            meta = (MicroplasticMetaDataResponse)this.metaAdapter.fromJson(reader);
            if (meta == null) {
               JsonDataException error = Util.unexpectedNull("meta", "meta", reader);
               Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"meta\", \"meta\", reader)");
               throw error;
            }
            break;
         }
      }

      reader.endObject();
      // Runs after endObject; if both keys are absent, only the data error is thrown, because it
      // is checked first.
      if (data == null) {
         JsonDataException error = Util.missingProperty("data_", "data", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"data_\", \"data\", reader)");
         throw error;
      }

      if (meta == null) {
         JsonDataException error = Util.missingProperty("meta", "meta", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"meta\", \"meta\", reader)");
         throw error;
      }

      return new MicroplasticsResponse(data, meta);
   }

   public void writeJson(JsonWriter writer, MicroplasticsResponse value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused rather than written as JSON null; nullSafe() wraps the adapter to allow
      // it.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("data");
         // The list adapter writes the items as a JSON array in list order.
         this.listAdapter.toJson(writer, value_.getData());
         writer.name("meta");
         this.metaAdapter.toJson(writer, value_.getMeta());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for
      // "MicroplasticsResponse" and 1 for ")".
      String result = new StringBuilder(43).append("GeneratedJsonAdapter(").append("MicroplasticsResponse").append(')')
            .toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
