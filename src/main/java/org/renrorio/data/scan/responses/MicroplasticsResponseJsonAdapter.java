package org.renrorio.data.scan.responses;

import e9.l0_2;

import java.util.List;

import q9.m_2;

import u8.f_2;
import u8.h_2;
import u8.k_2;
import u8.o_2;
import u8.r_2;
import u8.u_2;

import v8.b_2;

public final class MicroplasticsResponseJsonAdapter extends f_2 {
   private final k_2.a_2 options;
   private final f_2 listAdapter;
   private final f_2 metaAdapter;

   public MicroplasticsResponseJsonAdapter(r_2 moshi) {
      m_2.f(moshi, "moshi");
      // "data" is index 0 and "meta" is index 1 for the switch in b.
      k_2.a_2 options = k_2.a_2.a("data", "meta");
      m_2.e(options, "of(\"data\", \"meta\")");
      this.options = options;
      // Only a null or missing array is rejected here. Individual list elements are not
      // null-checked in this method.
      f_2 listAdapter = moshi.f(u_2.j(List.class, MicroplasticResponse.class), l0_2.d(), "data");
      m_2.e(listAdapter, "moshi.adapter(Types.newP…      emptySet(), \"data\")");
      this.listAdapter = listAdapter;
      f_2 metaAdapter = moshi.f(MicroplasticMetaDataResponse.class, l0_2.d(), "meta");
      m_2.e(metaAdapter, "moshi.adapter(Microplast…java, emptySet(), \"meta\")");
      this.metaAdapter = metaAdapter;
   }

   @Override
   public void f(o_2 writer, Object value) {
      this.writeJson(writer, (MicroplasticsResponse)value);
   }

   @Override
   public MicroplasticsResponse b(k_2 reader) {
      m_2.f(reader, "reader");
      reader.b();
      List data = null;
      MicroplasticMetaDataResponse meta = null;

      while(reader.i()) {
         int index = reader.Y(this.options);
         switch(index) {
         case -1:
            // unknown key: skip its name and value
            reader.o0();
            reader.s0();
            break;
         case 0:
            data = (List)this.listAdapter.b(reader);
            if (data == null) {
               // Errors for this key name the property "data_", while the JSON key is "data".
               h_2 error = b_2.v("data_", "data", reader);
               m_2.e(error, "unexpectedNull(\"data_\", \"data\", reader)");
               throw error;
            }
            break;
         case 1:
            meta = (MicroplasticMetaDataResponse)this.metaAdapter.b(reader);
            if (meta == null) {
               h_2 error = b_2.v("meta", "meta", reader);
               m_2.e(error, "unexpectedNull(\"meta\", \"meta\", reader)");
               throw error;
            }
            break;
         }
      }

      reader.e();
      // Both keys are checked only after the object has been fully read, and data is reported
      // before meta. An empty array passes.
      if (data == null) {
         h_2 error = b_2.n("data_", "data", reader);
         m_2.e(error, "missingProperty(\"data_\", \"data\", reader)");
         throw error;
      }

      if (meta == null) {
         h_2 error = b_2.n("meta", "meta", reader);
         m_2.e(error, "missingProperty(\"meta\", \"meta\", reader)");
         throw error;
      }

      return new MicroplasticsResponse(data, meta);
   }

   public void writeJson(o_2 writer, MicroplasticsResponse value_) {
      m_2.f(writer, "writer");
      // A null value is refused. Otherwise data is written before meta.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.m("data");
         this.listAdapter.f(writer, value_.getData());
         writer.m("meta");
         this.metaAdapter.f(writer, value_.getMeta());
         writer.f();
      }
   }

   @Override
   public String toString() {
      // Capacity 43 is 21 + 21 for "MicroplasticsResponse" + 1.
      String result = new StringBuilder(43).append("GeneratedJsonAdapter(").append("MicroplasticsResponse").append(')')
            .toString();
      m_2.e(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
