package org.renrorio.data.scan.responses;

import e9.l0_2;

import q9.m_2;

import u8.f_2;
import u8.h_2;
import u8.k_2;
import u8.o_2;
import u8.r_2;

import v8.b_2;

public final class MicroplasticMetaDataResponseJsonAdapter extends f_2 {
   private final k_2.a_2 options;
   private final f_2 safetyLevelAdapter;

   public MicroplasticMetaDataResponseJsonAdapter(r_2 moshi) {
      m_2.f(moshi, "moshi");
      // Index 0 in the switch below refers to this single key. There is no other case.
      k_2.a_2 options = k_2.a_2.a("global_safetylevel");
      m_2.e(options, "of(\"global_safetylevel\")");
      this.options = options;
      f_2 safetyLevelAdapter = moshi.f(SafetyLevelResponse.class, l0_2.d(), "globalSafetyLevel");
      m_2.e(safetyLevelAdapter, "moshi.adapter(SafetyLeve…t(), \"globalSafetyLevel\")");
      this.safetyLevelAdapter = safetyLevelAdapter;
   }

   @Override
   public void f(o_2 writer, Object value) {
      this.writeJson(writer, (MicroplasticMetaDataResponse)value);
   }

   @Override
   public MicroplasticMetaDataResponse b(k_2 reader) {
      m_2.f(reader, "reader");
      reader.b();
      SafetyLevelResponse globalSafetyLevel = null;

      while(reader.i()) {
         int index = reader.Y(this.options);
         switch(index) {
         // Every key other than "global_safetylevel" is skipped, so extra keys do not make parsing
         // fail.
         case -1:
            // unknown key: skip its name and value
            reader.o0();
            reader.s0();
            break;
         case 0:
            // A key that is present but null throws immediately, naming both the property and the
            // JSON key.
            globalSafetyLevel = (SafetyLevelResponse)this.safetyLevelAdapter.b(reader);
            if (globalSafetyLevel == null) {
               h_2 error = b_2.v("globalSafetyLevel", "global_safetylevel", reader);
               m_2.e(error, "unexpectedNull(\"globalSa…bal_safetylevel\", reader)");
               throw error;
            }
            break;
         }
      }

      reader.e();
      // This runs after all keys are consumed, so an empty object {} fails here as a missing
      // property.
      if (globalSafetyLevel == null) {
         h_2 error = b_2.n("globalSafetyLevel", "global_safetylevel", reader);
         m_2.e(error, "missingProperty(\"globalS…bal_safetylevel\", reader)");
         throw error;
      }

      return new MicroplasticMetaDataResponse(globalSafetyLevel);
   }

   public void writeJson(o_2 writer, MicroplasticMetaDataResponse value_) {
      m_2.f(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.m("global_safetylevel");
         this.safetyLevelAdapter.f(writer, value_.getGlobalSafetyLevel());
         writer.f();
      }
   }

   @Override
   public String toString() {
      // Capacity 50 is 21 + 28 for "MicroplasticMetaDataResponse" + 1.
      String result = new StringBuilder(50).append("GeneratedJsonAdapter(").append("MicroplasticMetaDataResponse")
            .append(')').toString();
      m_2.e(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
