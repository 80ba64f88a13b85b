/*
 * Immutable value holding an integer id and a non-null name, bound to the JSON keys "id" and
 * "name". BrandResponseJsonAdapter reads and writes it, and equality, hashing and toString all use
 * both fields.
 */
package org.renrorio.data.scan.responses;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BrandResponse {
   private final int id;

   private final String name;

   public BrandResponse(@Json(name = "id") int id, @Json(name = "name") String name) {
      // Kotlin's Intrinsics throws NullPointerException here when name is null, so every instance
      // carries a non-null name, which hashCode relies on.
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

   public final BrandResponse copy(@Json(name = "id") int id, @Json(name = "name") String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return new BrandResponse(id, name);
   }

   @Override
   public String toString() {
      return "BrandResponse(id=" + this.id + ", name=" + this.name + ")";
   }

   @Override
   public int hashCode() {
      // Example: id 3 gives 3 * 31 + name.hashCode(), that is 93 plus the name's hash; overflow
      // wraps as normal int arithmetic.
      int result = this.id;
      return result * 31 + this.name.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrandResponse)) {
         return false;
      } else {
         BrandResponse response = (BrandResponse)other;
         if (this.id != response.id) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, response.name);
         }
      }
   }
}
