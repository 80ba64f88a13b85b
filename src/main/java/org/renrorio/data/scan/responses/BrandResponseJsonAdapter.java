package org.renrorio.data.scan.responses;

import e9.l0_2;

import q9.m_2;

import u8.f_2;
import u8.h_2;
import u8.k_2;
import u8.o_2;
import u8.r_2;

import v8.b_2;

public final class BrandResponseJsonAdapter extends f_2 {
   private final k_2.a_2 options;
   private final f_2 intAdapter;
   private final f_2 stringAdapter;

   public BrandResponseJsonAdapter(r_2 moshi) {
      m_2.f(moshi, "moshi");
      // The key order here sets the switch indexes in b: "id" is 0 and "name" is 1. Reordering
      // these keys without changing the cases would swap the fields.
      k_2.a_2 options = k_2.a_2.a("id", "name");
      m_2.e(options, "of(\"id\", \"name\")");
      this.options = options;
      f_2 intAdapter = moshi.f(Integer.TYPE, l0_2.d(), "id");
      m_2.e(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
      this.intAdapter = intAdapter;
      f_2 stringAdapter = moshi.f(String.class, l0_2.d(), "name");
      m_2.e(stringAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
      this.stringAdapter = stringAdapter;
   }

   @Override
   public void f(o_2 writer, Object value) {
      this.writeJson(writer, (BrandResponse)value);
   }

   @Override
   public BrandResponse b(k_2 reader) {
      m_2.f(reader, "reader");
      reader.b();
      // Boxed so that an absent id stays null and can be told apart from an id of 0.
      Integer id = null;
      String name = null;

      while(reader.i()) {
         int index = reader.Y(this.options);
         switch(index) {
         case -1:
            // unknown key: skip its name and value
            reader.o0();
            reader.s0();
            break;
         case 0:
            // An explicit JSON null throws at once. A repeated key overwrites the earlier value.
            id = (Integer)this.intAdapter.b(reader);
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
         }
      }

      reader.e();
      // Presence is checked only after the loop, so a missing key fails once the whole object has
      // been read. When both keys are missing, id is reported before name.
      if (id == null) {
         h_2 error = b_2.n("id", "id", reader);
         m_2.e(error, "missingProperty(\"id\", \"id\", reader)");
         throw error;
      }

      int idValue = id;
      if (name == null) {
         h_2 error = b_2.n("name", "name", reader);
         m_2.e(error, "missingProperty(\"name\", \"name\", reader)");
         throw error;
      }

      return new BrandResponse(idValue, name);
   }

   public void writeJson(o_2 writer, BrandResponse value_) {
      m_2.f(writer, "writer");
      // A null value is rejected rather than written as JSON null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.m("id");
         this.intAdapter.f(writer, value_.getId());
         writer.m("name");
         this.stringAdapter.f(writer, value_.getName());
         writer.f();
      }
   }

   @Override
   public String toString() {
      // Capacity 35 is 21 for "GeneratedJsonAdapter(" plus 13 for "BrandResponse" plus 1 for ')'.
      String result = new StringBuilder(35).append("GeneratedJsonAdapter(").append("BrandResponse").append(')').toString();
      m_2.e(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
