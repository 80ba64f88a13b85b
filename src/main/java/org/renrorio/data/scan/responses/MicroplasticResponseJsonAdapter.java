package org.renrorio.data.scan.responses;

import e9.l0_2;

import q9.m_2;

import u8.f_2;
import u8.h_2;
import u8.k_2;
import u8.o_2;
import u8.r_2;

import v8.b_2;

public final class MicroplasticResponseJsonAdapter extends f_2 {
   private final k_2.a_2 options;
   private final f_2 stringAdapter;
   private final f_2 safetyLevelAdapter;

   public MicroplasticResponseJsonAdapter(r_2 moshi) {
      m_2.f(moshi, "moshi");
      // Index 0 is "id", 1 is "name" and 2 is "safetylevel". The switch cases in b depend on this
      // order.
      k_2.a_2 options = k_2.a_2.a("id", "name", "safetylevel");
      m_2.e(options, "of(\"id\", \"name\", \"safetylevel\")");
      this.options = options;
      // This single string adapter is used for both id and name, in b and in writeJson.
      f_2 stringAdapter = moshi.f(String.class, l0_2.d(), "id");
      m_2.e(stringAdapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
      this.stringAdapter = stringAdapter;
      f_2 safetyLevelAdapter = moshi.f(SafetyLevelResponse.class, l0_2.d(), "safetyLevel");
      m_2.e(safetyLevelAdapter, "moshi.adapter(SafetyLeve…mptySet(), \"safetyLevel\")");
      this.safetyLevelAdapter = safetyLevelAdapter;
   }

   @Override
   public void f(o_2 writer, Object value) {
      this.writeJson(writer, (MicroplasticResponse)value);
   }

   @Override
   public MicroplasticResponse b(k_2 reader) {
      m_2.f(reader, "reader");
      reader.b();
      String id = null;
      String name = null;
      SafetyLevelResponse safetyLevel = null;

      // Keys may arrive in any order. Each one is routed by its index.
      while(reader.i()) {
         int index = reader.Y(this.options);
         switch(index) {
         case -1:
            // unknown key: skip its name and value
            reader.o0();
            reader.s0();
            break;
         case 0:
            // A null for any of the three keys throws at once. A repeated key keeps the last
            // value.
            id = (String)this.stringAdapter.b(reader);
            if (id == null) {
               h_2 error = b_2.v("id", "id", reader);
               m_2.e(error, "unexpectedNull(\"id\", \"id\", reader)");
               throw error;
            }
            break;
         case 1:
            name = (String)this.stringAdapter.b(reader);
            if (name == null) {
               h_2 error = b_2.v("name", "name", reader);
               m_2.e(error, "unexpectedNull(\"name\", \"name\",\n            reader)");
               throw error;
            }
            break;
         case 2:
            safetyLevel = (SafetyLevelResponse)this.safetyLevelAdapter.b(reader);
            if (safetyLevel == null) {
               h_2 error = b_2.v("safetyLevel", "safetylevel", reader);
               m_2.e(error, "unexpectedNull(\"safetyLe…\", \"safetylevel\", reader)");
               throw error;
            }
            break;
         }
      }

      reader.e();
      // The checks run in field order, so when several keys are missing only the first one, id, is
      // reported.
      if (id == null) {
         h_2 error = b_2.n("id", "id", reader);
         m_2.e(error, "missingProperty(\"id\", \"id\", reader)");
         throw error;
      } else if (name == null) {
         h_2 error = b_2.n("name", "name", reader);
         m_2.e(error, "missingProperty(\"name\", \"name\", reader)");
         throw error;
      } else if (safetyLevel == null) {
         h_2 error = b_2.n("safetyLevel", "safetylevel", reader);
         m_2.e(error, "missingProperty(\"safetyL…vel\",\n            reader)");
         throw error;
      } else {
         return new MicroplasticResponse(id, name, safetyLevel);
      }
   }

   public void writeJson(o_2 writer, MicroplasticResponse value_) {
      m_2.f(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All three keys are always written, in the order id, name, safetylevel.
         writer.b();
         writer.m("id");
         this.stringAdapter.f(writer, value_.getId());
         writer.m("name");
         this.stringAdapter.f(writer, value_.getName());
         writer.m("safetylevel");
         this.safetyLevelAdapter.f(writer, value_.getSafetyLevel());
         writer.f();
      }
   }

   @Override
   public String toString() {
      // Capacity 42 is 21 + 20 for "MicroplasticResponse" + 1.
      String result = new StringBuilder(42).append("GeneratedJsonAdapter(").append("MicroplasticResponse").append(')')
            .toString();
      m_2.e(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
