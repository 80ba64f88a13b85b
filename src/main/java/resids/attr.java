/*
 * Holds thirty-seven public static int fields and no methods. The fields are not final, so they
 * are not compile-time constants: readers load the current value at run time, any code can
 * reassign one, and none can serve as a switch case label.
 */
package resids;

public abstract class attr {
   /**
    * Ordered by value, the fields run attr_a to attr_z and then attr_A to attr_K, with no two
    * equal. Each value also appears in styleable.styleable_y0, where attr_a's value sits at
    * position 4.
    */
   public static int attr_A = 2130969249;
   public static int attr_B = 2130969250;
   public static int attr_C = 2130969407;
   public static int attr_D = 2130969469;
   public static int attr_E = 2130969471;
   public static int attr_F = 2130969499;
   public static int attr_G = 2130969502;
   public static int attr_H = 2130969536;
   public static int attr_I = 2130969663;
   public static int attr_J = 2130969719;
   public static int attr_K = 2130969720;
   public static int attr_a = 2130968581;
   public static int attr_b = 2130968582;
   public static int attr_c = 2130968584;
   public static int attr_d = 2130968588;
   public static int attr_e = 2130968589;
   public static int attr_f = 2130968603;
   public static int attr_g = 2130968607;
   public static int attr_h = 2130968610;
   public static int attr_i = 2130968611;
   public static int attr_j = 2130968619;
   public static int attr_k = 2130968620;
   public static int attr_l = 2130968621;
   public static int attr_m = 2130968638;
   public static int attr_n = 2130968709;
   public static int attr_o = 2130968736;
   public static int attr_p = 2130968746;
   public static int attr_q = 2130968821;
   public static int attr_r = 2130968823;
   public static int attr_s = 2130968825;
   public static int attr_t = 2130968826;
   public static int attr_u = 2130968827;
   public static int attr_v = 2130968858;
   public static int attr_w = 2130968934;
   public static int attr_x = 2130968960;
   public static int attr_y = 2130968966;
   public static int attr_z = 2130969107;
}
