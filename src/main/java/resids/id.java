/*
 * Holds forty-two non-final public static int fields and no methods. Their values are read at run
 * time rather than inlined as constants, and any code can reassign them.
 */
package resids;

public abstract class id {
   /**
    * Ordered by value, the fields run id_a to id_z and then id_A to id_P, each larger than the one
    * before, so no two fields share a value. id_z at 2131362350 and id_A at 2131362351 are
    * adjacent.
    */
   public static int id_A = 2131362351;
   public static int id_B = 2131362352;
   public static int id_C = 2131362353;
   public static int id_D = 2131362354;
   public static int id_E = 2131362355;
   public static int id_F = 2131362361;
   public static int id_G = 2131362377;
   public static int id_H = 2131362380;
   public static int id_I = 2131362398;
   public static int id_J = 2131362399;
   public static int id_K = 2131362424;
   public static int id_L = 2131362425;
   public static int id_M = 2131362439;
   public static int id_N = 2131362440;
   public static int id_O = 2131362441;
   public static int id_P = 2131362444;
   /**
    * Consecutive names need not hold consecutive numbers; for example, id_j is 2131361876 and id_k
    * is 2131361918.
    */
   public static int id_a = 2131361846;
   public static int id_b = 2131361847;
   public static int id_c = 2131361848;
   public static int id_d = 2131361851;
   public static int id_e = 2131361852;
   public static int id_f = 2131361855;
   public static int id_g = 2131361863;
   public static int id_h = 2131361865;
   public static int id_i = 2131361866;
   public static int id_j = 2131361876;
   public static int id_k = 2131361918;
   public static int id_l = 2131361971;
   public static int id_m = 2131361972;
   public static int id_n = 2131361979;
   public static int id_o = 2131361980;
   public static int id_p = 2131361986;
   public static int id_q = 2131362019;
   public static int id_r = 2131362059;
   public static int id_s = 2131362174;
   public static int id_t = 2131362250;
   public static int id_u = 2131362342;
   public static int id_v = 2131362343;
   public static int id_w = 2131362344;
   public static int id_x = 2131362348;
   public static int id_y = 2131362349;
   public static int id_z = 2131362350;
}
