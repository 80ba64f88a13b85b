/*
 * Immutable wrapper around a single non-null SafetyLevelResponse bound to the JSON key
 * "global_safetylevel". MicroplasticMetaDataResponseJsonAdapter reads and writes it, and equality
 * and hashing depend only on that one field.
 */
package org.renrorio.data.scan.responses;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MicroplasticMetaDataResponse {
   private final SafetyLevelResponse globalSafetyLevel;

   public MicroplasticMetaDataResponse(@Json(name = "global_safetylevel") SafetyLevelResponse globalSafetyLevel) {
      // Throws NullPointerException for null, so hashCode and toString can use the field without a
      // null check.
      Intrinsics.checkNotNullParameter(globalSafetyLevel, "globalSafetyLevel");
      this.globalSafetyLevel = globalSafetyLevel;
   }

   public final SafetyLevelResponse getGlobalSafetyLevel() {
      return this.globalSafetyLevel;
   }

   public final MicroplasticMetaDataResponse copy(@Json(name = "global_safetylevel") SafetyLevelResponse globalSafetyLevel) {
      Intrinsics.checkNotNullParameter(globalSafetyLevel, "globalSafetyLevel");
      return new MicroplasticMetaDataResponse(globalSafetyLevel);
   }

   @Override
   public String toString() {
      return "MicroplasticMetaDataResponse(globalSafetyLevel=" + this.globalSafetyLevel + ")";
   }

   @Override
   public int hashCode() {
      // The hash is the level's own hash, unchanged and with no 31 multiplier, because there is
      // only one field.
      return this.globalSafetyLevel.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MicroplasticMetaDataResponse)) {
         return false;
      } else {
         MicroplasticMetaDataResponse response = (MicroplasticMetaDataResponse)other;
         // areEqual hands over to SafetyLevelResponse.equals, so that class decides what counts as
         // the same level.
         return Intrinsics.areEqual(this.globalSafetyLevel, response.globalSafetyLevel);
      }
   }
}
