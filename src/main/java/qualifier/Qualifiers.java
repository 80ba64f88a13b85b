package qualifier;

public abstract class Qualifiers {
   /**
    * Returns a NamedQualifier for the given name; namedAlt() builds the same kind.
    */
   public static final NamedQualifier named(String name) {
      return new NamedQualifier(name);
   }

   /**
    * Same construction as named(); ImagesHttpClientInitializer resolves its client through this
    * one.
    */
   public static final NamedQualifier namedAlt(String name) {
      return new NamedQualifier(name);
   }
}
