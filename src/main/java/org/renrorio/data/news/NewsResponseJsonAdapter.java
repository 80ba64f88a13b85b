/*
 * Reads and writes NewsResponse JSON for Moshi. The data field goes through a Moshi adapter for a
 * list of NewsItemResponse, so that type's adapter decodes each element; links goes through the
 * PaginationResponse adapter. Both keys are required, neither value may be JSON null, and unknown
 * keys are skipped.
 */
package org.renrorio.data.news;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewsResponseJsonAdapter extends JsonAdapter {
   /**
    * Holds the two keys in the order "data", "links", so selectName returns 0 for data and 1 for
    * links.
    */
   private final JsonReader.Options options;
   private final JsonAdapter dataAdapter;
   private final JsonAdapter paginationAdapter;

   public NewsResponseJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("data", "links");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"data\", \"links\")");
      this.options = names;
      // Requests an adapter for the parameterized type List<NewsItemResponse> rather than a raw
      // List, so the elements decode as news items.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, NewsItemResponse.class), SetsKt.emptySet(), "data");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…      emptySet(), \"data\")");
      this.dataAdapter = adapter;
      adapter = moshi.adapter(PaginationResponse.class, SetsKt.emptySet(), "pagination");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Pagination…emptySet(), \"pagination\")");
      this.paginationAdapter = adapter;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(34);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("NewsResponse");
      builder.append(')');
      String text = builder.toString();
      Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
      return text;
   }

   @Override
   public NewsResponse fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      PaginationResponse pagination = null;
      List data = null;

      // The outer loop runs only once: the inner loop consumes every key, and the code after it
      // always returns or throws.
      while(true) {
         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 marks an unknown key, which is skipped with its value; 1 is links and 0 is data,
            // following the order in options.
            if (index == -1) {
               reader.skipName();
               reader.skipValue();
            } else if (index != 0) {
               if (index == 1) {
                  Object value = this.paginationAdapter.fromJson(reader);
                  // A JSON null under links fails at once, reported against the pagination
                  // property.
                  if (value == null) {
                     JsonDataException exception = Util.unexpectedNull("pagination", "links", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"pagination\", \"links\", reader)");
                     throw exception;
                  }

                  pagination = (PaginationResponse)value;
               }
            } else {
               Object value = this.dataAdapter.fromJson(reader);
               // A JSON null under data fails at once; an empty array still passes, as an empty
               // list.
               if (value == null) {
                  JsonDataException exception = Util.unexpectedNull("data_", "data", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"data_\", \"data\", reader)");
                  throw exception;
               }

               data = (List)value;
            }
         }

         reader.endObject();
         // data is checked before links, so an object that lacks both keys reports data as
         // missing.
         if (data == null) {
            JsonDataException exception = Util.missingProperty("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"data_\", \"data\", reader)");
            throw exception;
         } else if (pagination == null) {
            JsonDataException exception = Util.missingProperty("pagination", "links", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pagination\", \"links\", reader)");
            throw exception;
         } else {
            return new NewsResponse(data, pagination);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // Casts to NewsResponse and delegates; a value of any other type throws ClassCastException.
      this.toJson(writer, (NewsResponse)value);
   }

   public void toJson(JsonWriter writer, NewsResponse value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null input is refused instead of being written as JSON null; wrap the adapter with
      // nullSafe to allow it.
      if (value_ != null) {
         writer.beginObject();
         writer.name("data");
         // Writes the keys "data" then "links", the names fromJson expects, so the output reads
         // back to an equal object.
         this.dataAdapter.toJson(writer, value_.getData());
         writer.name("links");
         this.paginationAdapter.toJson(writer, value_.getPagination());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }
}
