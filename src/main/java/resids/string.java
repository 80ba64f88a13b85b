/*
 * Four non-final public static int fields whose values rise from string_a to string_d.
 */
package resids;

public abstract class string {
   public static int string_a = 2131951621;
   public static int string_b = 2131952151;
   public static int string_c = 2131952163;
   public static int string_d = 2131952164;
}
