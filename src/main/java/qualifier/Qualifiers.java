package qualifier;

import org.koin.core.qualifier.StringQualifier;

public abstract class Qualifiers {
   /**
    * Returns a StringQualifier for the given name; namedAlt() builds the same kind.
    */
   public static final StringQualifier named(String name) {
      return new StringQualifier(name);
   }

   /**
    * Same construction as named(); ImagesHttpClientInitializer resolves its client through this
    * one.
    */
   public static final StringQualifier namedAlt(String name) {
      return new StringQualifier(name);
   }
}
