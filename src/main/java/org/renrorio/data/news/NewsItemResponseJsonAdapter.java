/*
 * Converts NewsItemResponse to and from JSON for Moshi. The constructor prepares a name table for
 * the five keys and takes int and string adapters from the Moshi instance. fromJson reads one
 * object and matches each key against that table, while toJson writes the fields back under the
 * same keys. Every field is required and non-null: a JSON null fails as soon as it is read, and an
 * absent key fails after the object closes.
 */
package org.renrorio.data.news;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewsItemResponseJsonAdapter extends JsonAdapter {
   /**
    * The key table keeps a fixed order, and selectName returns a key's position in it; the switch
    * in fromJson relies on this, so reordering the names breaks decoding.
    */
   private final JsonReader.Options options;
   private final JsonAdapter intAdapter;
   /**
    * One string adapter serves all four text fields.
    */
   private final JsonAdapter stringAdapter;

   public NewsItemResponseJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("id", "image", "header", "subheader", "url");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"id\", \"image\", \"heade…      \"subheader\", \"url\")");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…ySet(),\n      \"imageUrl\")");
      this.stringAdapter = adapter;
   }

   @Override
   public String toString() {
      // Builds the fixed label "GeneratedJsonAdapter(NewsItemResponse)"; its 20 + 1 + 16 + 1
      // characters come to the initial capacity of 38.
      StringBuilder builder = new StringBuilder(38);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("NewsItemResponse");
      builder.append(')');
      String text = builder.toString();
      Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
      return text;
   }

   @Override
   public NewsItemResponse fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // These nullable holders record which keys have been seen; a key that appears twice
      // overwrites its earlier value.
      Integer id = null;
      String imageUrl = null;
      String header = null;
      String subheader = null;
      String url = null;

      boolean hasNext;
      while(true) {
         hasNext = reader.hasNext();
         if (!hasNext) {
            break;
         }

         // selectName gives the key's index in options, or -1 when the key is not in the table.
         switch(reader.selectName(this.options)) {
         case -1:
            // An unknown key is skipped together with its value, so extra fields in the payload
            // are tolerated.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Object value = this.intAdapter.fromJson(reader);
            // An explicit JSON null for id fails here, before the rest of the object is read.
            if (value == null) {
               JsonDataException exception = Util.unexpectedNull("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
               throw exception;
            }

            id = (Integer)value;
            break;
         case 1:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               JsonDataException exception = Util.unexpectedNull("imageUrl", "image", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"imageUrl…         \"image\", reader)");
               throw exception;
            }

            imageUrl = (String)value;
            break;
         case 2:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               JsonDataException exception = Util.unexpectedNull("header_", "header", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"header_\"…        \"header\", reader)");
               throw exception;
            }

            header = (String)value;
            break;
         case 3:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               JsonDataException exception = Util.unexpectedNull("subheader", "subheader", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"subheade…     \"subheader\", reader)");
               throw exception;
            }

            subheader = (String)value;
            break;
         case 4:
            value = this.stringAdapter.fromJson(reader);
            if (value == null) {
               JsonDataException exception = Util.unexpectedNull("url", "url", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"url\", \"url\", reader)");
               throw exception;
            }

            url = (String)value;
         }
      }

      // The object is closed before the presence checks, so a missing field is reported only after
      // the whole object has been consumed.
      reader.endObject();
      // Presence is checked in the order id, image, header, subheader, url, and the first absent
      // key is the one reported; for example, an object holding only id and url fails on image.
      if (id != null) {
         int idValue = id;
         if (imageUrl != null) {
            if (header != null) {
               if (subheader == null) {
                  JsonDataException exception = Util.missingProperty("subheader", "subheader", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"subheader\", \"subheader\", reader)");
                  throw exception;
               } else if (url == null) {
                  JsonDataException exception = Util.missingProperty("url", "url", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"url\", \"url\", reader)");
                  throw exception;
               } else {
                  return new NewsItemResponse(idValue, imageUrl, header, subheader, url);
               }
            } else {
               JsonDataException exception = Util.missingProperty("header_", "header", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"header_\", \"header\", reader)");
               throw exception;
            }
         } else {
            JsonDataException exception = Util.missingProperty("imageUrl", "image", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"imageUrl\", \"image\", reader)");
            throw exception;
         }
      } else {
         JsonDataException exception = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
         throw exception;
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      // Bridges the untyped JsonAdapter signature to the typed overload; a value of any other type
      // throws ClassCastException at the cast.
      this.toJson(writer, (NewsItemResponse)value);
   }

   public void toJson(JsonWriter writer, NewsItemResponse value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused rather than written as JSON null; a caller who needs nulls must
      // wrap the adapter with nullSafe.
      if (value_ != null) {
         writer.beginObject();
         writer.name("id");
         // Writes the keys in the same order and under the same JSON names that fromJson reads, so
         // a written object decodes back to an equal instance.
         this.intAdapter.toJson(writer, value_.getId());
         writer.name("image");
         this.stringAdapter.toJson(writer, value_.getImageUrl());
         writer.name("header");
         this.stringAdapter.toJson(writer, value_.getHeader());
         writer.name("subheader");
         this.stringAdapter.toJson(writer, value_.getSubheader());
         writer.name("url");
         this.stringAdapter.toJson(writer, value_.getUrl());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }
}
