/*
 * Models a result that is either failure or success, as an abstract base with two singleton
 * subclasses reached through their INSTANCE fields.
 */
package onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Outcome {
   /**
    * Takes a marker argument and ignores it, which gives the nested subclasses a way to reach the
    * private constructor.
    */
   public Outcome(DefaultConstructorMarker marker) {
      this();
   }

   private Outcome() {
   }

   public static final class Failure extends Outcome {
      public static final Outcome.Failure INSTANCE = new Outcome.Failure();

      private Failure() {
         super(null);
      }
   }

   public static final class Success extends Outcome {
      public static final Outcome.Success INSTANCE = new Outcome.Success();

      private Success() {
         super(null);
      }
   }
}
