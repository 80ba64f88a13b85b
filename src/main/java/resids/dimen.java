/*
 * Holds thirteen non-final public static int fields, dimen_a to dimen_m, whose values rise
 * strictly in name order, with a large jump after dimen_i.
 */
package resids;

public abstract class dimen {
   public static int dimen_a = 2131165206;
   public static int dimen_b = 2131165207;
   public static int dimen_c = 2131165225;
   public static int dimen_d = 2131165226;
   public static int dimen_e = 2131165238;
   public static int dimen_f = 2131165239;
   public static int dimen_g = 2131165243;
   public static int dimen_h = 2131165244;
   public static int dimen_i = 2131165245;
   public static int dimen_j = 2131165807;
   public static int dimen_k = 2131165808;
   public static int dimen_l = 2131165810;
   public static int dimen_m = 2131165811;
}
