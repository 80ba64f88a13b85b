package app.di;

import p9.p_2;

import q9.m_2;
import q9.n;

import tracking.Tracker;
import tracking.TrackerImpl;

/**
 * Builds the single Tracker from the Context taken from the scope. It needs no other registered
 * type.
 */
final class CoreServiceDefinition extends n implements p_2 {
   public static final CoreServiceDefinition INSTANCE = new CoreServiceDefinition();

   CoreServiceDefinition() {
      // 2 matches the two parameters that o receives.
      super(2);
   }

   public final Tracker invoke(qb.a_2 $this$single, nb.a_2 it) {
      m_2.f($this$single, "$this$single");
      m_2.f(it, "it");
      return new TrackerImpl(ab.b_2.b($this$single));
   }

   /**
    * Untyped entry point. The casts require the scope first and the parameters second.
    */
   @Override
   public Object o(Object scope, Object parameters) {
      return invoke((qb.a_2) scope, (nb.a_2) parameters);
   }
}
