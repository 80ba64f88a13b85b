/*
 * Immutable value of an int id and a non-null name, bound to the JSON keys "id" and "name". It
 * matches BrandResponse field for field, with equality, hashing and toString over both fields.
 */
package org.renrorio.data.scan.responses;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ProductNameSuggestionResponse {
   private final int id;
   private final String name;

   public ProductNameSuggestionResponse(@Json(name = "id") int id, @Json(name = "name") String name) {
      // A null name throws NullPointerException here, so hashCode can call name.hashCode()
      // unguarded.
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.name = name;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final ProductNameSuggestionResponse copy(@Json(name = "id") int id, @Json(name = "name") String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return new ProductNameSuggestionResponse(id, name);
   }

   @Override
   public String toString() {
      return "ProductNameSuggestionResponse(id=" + this.id + ", name=" + this.name + ")";
   }

   @Override
   public int hashCode() {
      // Example: id 7 gives 7 * 31 = 217 plus the name's hash, wrapping on int overflow.
      int result = this.id;
      return result * 31 + this.name.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductNameSuggestionResponse)) {
         return false;
      } else {
         ProductNameSuggestionResponse response = (ProductNameSuggestionResponse)other;
         // The primitive id is compared with != first, so the string comparison runs only when the
         // ids match.
         if (this.id != response.id) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, response.name);
         }
      }
   }
}
