package org.renrorio.data.scan.responses;

import q9.m_2;

import u8.e_2;
import u8.g_2;

/**
 * Holds only the value under "global_safetylevel". The adapter rejects a missing or null value, so
 * an instance read from JSON always has one.
 */
@g_2(generateAdapter = true)
public final class MicroplasticMetaDataResponse {
   private final SafetyLevelResponse globalSafetyLevel;

   public MicroplasticMetaDataResponse(@e_2(name = "global_safetylevel") SafetyLevelResponse globalSafetyLevel) {
      m_2.f(globalSafetyLevel, "globalSafetyLevel");
      this.globalSafetyLevel = globalSafetyLevel;
   }

   public final SafetyLevelResponse getGlobalSafetyLevel() {
      return this.globalSafetyLevel;
   }

   public final MicroplasticMetaDataResponse copy(@e_2(name = "global_safetylevel") SafetyLevelResponse globalSafetyLevel) {
      m_2.f(globalSafetyLevel, "globalSafetyLevel");
      return new MicroplasticMetaDataResponse(globalSafetyLevel);
   }

   @Override
   public String toString() {
      return "MicroplasticMetaDataResponse(globalSafetyLevel=" + this.globalSafetyLevel + ")";
   }

   @Override
   public int hashCode() {
      // Hash and equality depend only on the safety level, so two instances with equal levels are
      // interchangeable.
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
         return m_2.a(this.globalSafetyLevel, response.globalSafetyLevel);
      }
   }
}
