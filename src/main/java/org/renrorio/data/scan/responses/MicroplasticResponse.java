/*
 * Immutable value of a string id, a name and a SafetyLevelResponse, bound to the JSON keys "id",
 * "name" and "safetylevel". It is the element type of MicroplasticsResponse's data list, and
 * equality, hashing and toString use all three fields.
 */
package org.renrorio.data.scan.responses;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MicroplasticResponse {
   /**
    * The id here is a String, while BrandResponse and ProductNameSuggestionResponse use int ids.
    */
   private final String id;
   private final String name;
   private final SafetyLevelResponse safetyLevel;

   public MicroplasticResponse(@Json(name = "id") String id, @Json(name = "name") String name, @Json(name = "safetylevel") SafetyLevelResponse safetyLevel) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      // All three checks throw NullPointerException on null before any field is set, so hashCode
      // can call each field without guarding it.
      Intrinsics.checkNotNullParameter(safetyLevel, "safetyLevel");
      this.id = id;
      this.name = name;
      this.safetyLevel = safetyLevel;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final SafetyLevelResponse getSafetyLevel() {
      return this.safetyLevel;
   }

   public final MicroplasticResponse copy(@Json(name = "id") String id, @Json(name = "name") String name, @Json(name = "safetylevel") SafetyLevelResponse safetyLevel) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(safetyLevel, "safetyLevel");
      return new MicroplasticResponse(id, name, safetyLevel);
   }

   @Override
   public String toString() {
      return "MicroplasticResponse(id=" + this.id + ", name=" + this.name + ", safetyLevel=" + this.safetyLevel + ")";
   }

   @Override
   public int hashCode() {
      int idHash = this.id.hashCode();
      // Example: field hashes a, b and c combine as (a*31 + b)*31 + c, that is 961a + 31b + c with
      // int wraparound, so swapping field values changes the result.
      int result = (idHash * 31 + this.name.hashCode()) * 31;
      return result + this.safetyLevel.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MicroplasticResponse)) {
         return false;
      } else {
         MicroplasticResponse response = (MicroplasticResponse)other;
         // Fields are compared in declaration order, and the first difference returns false.
         if (!Intrinsics.areEqual(this.id, response.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, response.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.safetyLevel, response.safetyLevel);
         }
      }
   }
}
