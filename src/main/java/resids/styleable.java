/*
 * Holds two kinds of non-final public static data and no methods: scalar int fields with small
 * values from 0 to 126, and int arrays of large values. Many scalars share a value, so a number
 * alone does not identify a field. Each non-empty array lists distinct elements in strictly
 * ascending order, so every eight-digit value comes before every ten-digit one, and several arrays
 * share elements. Arrays are shared objects, so an element written through one field is seen by
 * every reader of that field.
 */
package resids;

public abstract class styleable {
   /**
    * Scalar fields are ordered by name, not by value. styleable_A holds 2, styleable_A0 holds 1,
    * styleable_A1 holds 4 and styleable_A2 holds 2 again, so equal values recur even within one
    * letter.
    */
   public static int styleable_A = 2;
   public static int styleable_A0 = 1;
   public static int styleable_A1 = 4;
   public static int styleable_A2 = 2;
   public static int styleable_A3 = 1;
   public static int styleable_B = 3;
   /**
    * Among the fields ending in 0 from B0 to M0, the values jump from 86 at styleable_B0 to 116 at
    * styleable_C0. They then rise by one per letter to 126 at styleable_M0, the largest scalar
    * here.
    */
   public static int styleable_B0 = 86;
   public static int styleable_B1 = 5;
   public static int styleable_B2 = 3;
   public static int styleable_B3 = 2;
   public static int styleable_C = 4;
   public static int styleable_C0 = 116;
   public static int styleable_C1 = 6;
   public static int styleable_C2 = 4;
   public static int styleable_D = 5;
   public static int styleable_D0 = 117;
   public static int styleable_D1 = 7;
   public static int styleable_D3 = 0;
   public static int styleable_E0 = 118;
   public static int styleable_E1 = 8;
   public static int styleable_E3 = 1;
   public static int styleable_F0 = 119;
   public static int styleable_F1 = 9;
   public static int styleable_F2 = 0;
   public static int styleable_F3 = 2;
   public static int styleable_G = 0;
   public static int styleable_G0 = 120;
   public static int styleable_G1 = 10;
   public static int styleable_G2 = 1;
   public static int styleable_H = 1;
   public static int styleable_H0 = 121;
   public static int styleable_H1 = 11;
   public static int styleable_H2 = 2;
   public static int styleable_I = 2;
   public static int styleable_I0 = 122;
   public static int styleable_I1 = 12;
   public static int styleable_I2 = 3;
   public static int styleable_J = 3;
   public static int styleable_J0 = 123;
   public static int styleable_J1 = 13;
   public static int styleable_J2 = 4;
   public static int styleable_K = 4;
   public static int styleable_K0 = 124;
   public static int styleable_K1 = 14;
   public static int styleable_K2 = 5;
   public static int styleable_L = 5;
   public static int styleable_L0 = 125;
   public static int styleable_L1 = 15;
   public static int styleable_L2 = 10;
   public static int styleable_M = 6;
   public static int styleable_M0 = 126;
   public static int styleable_M1 = 16;
   public static int styleable_M2 = 11;
   public static int styleable_N = 7;
   public static int styleable_N1 = 17;
   public static int styleable_N2 = 12;
   public static int styleable_O0 = 0;
   public static int styleable_O1 = 18;
   public static int styleable_O2 = 13;
   public static int styleable_P1 = 19;
   public static int styleable_P2 = 14;
   public static int styleable_Q = 1;
   public static int styleable_Q0 = 0;
   public static int styleable_Q1 = 20;
   public static int styleable_Q2 = 15;
   public static int styleable_R = 2;
   public static int styleable_R0 = 1;
   public static int styleable_R1 = 21;
   public static int styleable_S = 3;
   public static int styleable_S0 = 2;
   public static int styleable_S1 = 22;
   public static int styleable_S2 = 0;
   public static int styleable_T0 = 3;
   public static int styleable_T2 = 2;
   public static int styleable_U = 0;
   public static int styleable_U1 = 1;
   public static int styleable_U2 = 3;
   public static int styleable_V = 1;
   public static int styleable_V0 = 0;
   public static int styleable_V1 = 5;
   public static int styleable_V2 = 4;
   public static int styleable_W = 2;
   public static int styleable_W0 = 1;
   public static int styleable_W1 = 7;
   public static int styleable_W2 = 5;
   public static int styleable_X = 3;
   public static int styleable_X0 = 2;
   public static int styleable_X1 = 8;
   public static int styleable_X2 = 6;
   public static int styleable_Y0 = 3;
   public static int styleable_Y2 = 7;
   public static int styleable_Z = 0;
   public static int styleable_Z1 = 0;
   public static int styleable_Z2 = 8;
   public static int styleable_a0 = 1;
   public static int styleable_a2 = 2;
   /**
    * From styleable_a3 at 9 to styleable_u3 at 29, the values rise by exactly one per letter.
    * styleable_w3, styleable_x3 and styleable_z3 fall outside that run, at 0, 4 and 0.
    */
   public static int styleable_a3 = 9;
   public static int styleable_b = 0;
   public static int styleable_b0 = 2;
   public static int styleable_b1 = 0;
   public static int styleable_b3 = 10;
   public static int styleable_c = 1;
   public static int styleable_c0 = 3;
   public static int styleable_c1 = 1;
   public static int styleable_c3 = 11;
   public static int styleable_d = 2;
   public static int styleable_d0 = 4;
   public static int styleable_d1 = 2;
   public static int styleable_d2 = 0;
   public static int styleable_d3 = 12;
   public static int styleable_e = 3;
   public static int styleable_e0 = 5;
   public static int styleable_e1 = 3;
   public static int styleable_e2 = 1;
   public static int styleable_e3 = 13;
   public static int styleable_f = 7;
   public static int styleable_f0 = 6;
   public static int styleable_f1 = 4;
   public static int styleable_f3 = 14;
   public static int styleable_g = 9;
   public static int styleable_g1 = 5;
   /**
    * styleable_g2 through styleable_w2 run from 0 to 16 in name order without gaps.
    */
   public static int styleable_g2 = 0;
   public static int styleable_g3 = 15;
   public static int styleable_h = 10;
   public static int styleable_h0 = 1;
   public static int styleable_h1 = 6;
   public static int styleable_h2 = 1;
   public static int styleable_h3 = 16;
   public static int styleable_i = 12;
   public static int styleable_i0 = 2;
   public static int styleable_i1 = 7;
   public static int styleable_i2 = 2;
   public static int styleable_i3 = 17;
   public static int styleable_j = 13;
   public static int styleable_j0 = 3;
   public static int styleable_j1 = 8;
   public static int styleable_j2 = 3;
   public static int styleable_j3 = 18;
   public static int styleable_k = 14;
   public static int styleable_k0 = 4;
   public static int styleable_k2 = 4;
   public static int styleable_k3 = 19;
   public static int styleable_l = 15;
   public static int styleable_l0 = 5;
   public static int styleable_l2 = 5;
   public static int styleable_l3 = 20;
   public static int styleable_m = 17;
   public static int styleable_m0 = 6;
   public static int styleable_m1 = 0;
   public static int styleable_m2 = 6;
   public static int styleable_m3 = 21;
   public static int styleable_n = 20;
   public static int styleable_n0 = 7;
   public static int styleable_n1 = 1;
   public static int styleable_n2 = 7;
   public static int styleable_n3 = 22;
   public static int styleable_o = 22;
   public static int styleable_o0 = 8;
   public static int styleable_o2 = 8;
   public static int styleable_o3 = 23;
   public static int styleable_p = 25;
   public static int styleable_p0 = 9;
   public static int styleable_p1 = 0;
   public static int styleable_p2 = 9;
   public static int styleable_p3 = 24;
   public static int styleable_q = 26;
   public static int styleable_q0 = 10;
   public static int styleable_q1 = 1;
   public static int styleable_q2 = 10;
   public static int styleable_q3 = 25;
   public static int styleable_r = 27;
   public static int styleable_r0 = 11;
   public static int styleable_r1 = 2;
   public static int styleable_r2 = 11;
   public static int styleable_r3 = 26;
   public static int styleable_s = 28;
   public static int styleable_s0 = 12;
   public static int styleable_s1 = 3;
   public static int styleable_s2 = 12;
   public static int styleable_s3 = 27;
   public static int styleable_t0 = 13;
   public static int styleable_t1 = 4;
   public static int styleable_t2 = 13;
   public static int styleable_t3 = 28;
   public static int styleable_u = 0;
   public static int styleable_u0 = 14;
   public static int styleable_u1 = 5;
   public static int styleable_u2 = 14;
   public static int styleable_u3 = 29;
   public static int styleable_v0 = 15;
   public static int styleable_v2 = 15;
   public static int styleable_w = 0;
   public static int styleable_w0 = 18;
   public static int styleable_w1 = 0;
   public static int styleable_w2 = 16;
   public static int styleable_w3 = 0;
   public static int styleable_x0 = 19;
   public static int styleable_x1 = 1;
   public static int styleable_x3 = 4;
   public static int styleable_y1 = 2;
   public static int styleable_y2 = 0;
   public static int styleable_z = 0;
   public static int styleable_z0 = 0;
   public static int styleable_z1 = 3;
   public static int styleable_z2 = 1;
   public static int styleable_z3 = 0;
   /**
    * styleable_a holds 29 elements, so valid positions run 0 to 28, and reading position 29 throws
    * ArrayIndexOutOfBoundsException. Ten of its values, including 2130968871 through 2130968876,
    * also appear in styleable_R2.
    */
   public static int[] styleable_a = new int[]{2130968645, 2130968652, 2130968653, 2130968871, 2130968872, 2130968873,
         2130968874, 2130968875, 2130968876, 2130968914, 2130968935, 2130968936, 2130968967, 2130969076, 2130969083,
         2130969089, 2130969090, 2130969094, 2130969114, 2130969135, 2130969258, 2130969380, 2130969453, 2130969461,
         2130969462, 2130969573, 2130969577, 2130969704, 2130969717};
   /**
    * styleable_t and styleable_v each hold one element; the value 16842931 here is also the first
    * element of styleable_k1.
    */
   public static int[] styleable_t = new int[]{16842931};
   public static int[] styleable_v = new int[]{16843071};
   /**
    * styleable_x and styleable_O are empty: their length is 0, a loop over them runs no times, and
    * reading any position throws ArrayIndexOutOfBoundsException.
    */
   public static int[] styleable_x = new int[0];
   /**
    * Five of these six elements, all but 2130968808, also occur in styleable_a, in the same
    * relative order.
    */
   public static int[] styleable_y = new int[]{2130968645, 2130968652, 2130968808, 2130969076, 2130969577, 2130969717};
   public static int[] styleable_E = new int[]{2130968991, 2130969120};
   /**
    * The only eight-digit value here, 16842994, also appears in styleable_C3.
    */
   public static int[] styleable_F = new int[]{16842994, 2130968706, 2130968707, 2130969247, 2130969248, 2130969375,
         2130969521, 2130969525};
   public static int[] styleable_O = new int[0];
   public static int[] styleable_P = new int[]{16843033, 2130969547, 2130969702, 2130969703};
   /**
    * The leading value, 16843074, also appears in styleable_D2 as its third element.
    */
   public static int[] styleable_T = new int[]{16843074, 2130969698, 2130969699, 2130969700};
   public static int[] styleable_Y = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   /**
    * styleable_g0 has 22 elements. Its first, 16842804, is also the first element of styleable_Y,
    * and its last four, 2130969054 through 2130969674, are also the last four elements of
    * styleable_E2.
    */
   public static int[] styleable_g0 = new int[]{16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643,
         2130968948, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130968956, 2130968971,
         2130969023, 2130969054, 2130969063, 2130969161, 2130969240, 2130969619, 2130969674};
   /**
    * styleable_y0 is the largest array, with 127 elements at positions 0 to 126. It contains the
    * value of every field in attr; for example, attr_a's value 2130968581 sits at position 4,
    * after two eight-digit values and then 2130968579 and 2130968580.
    */
   public static int[] styleable_y0 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
         2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
         2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
         2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
         2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968638, 2130968681, 2130968699,
         2130968700, 2130968701, 2130968702, 2130968703, 2130968709, 2130968710, 2130968736, 2130968746, 2130968821,
         2130968822, 2130968823, 2130968825, 2130968826, 2130968827, 2130968828, 2130968845, 2130968847, 2130968858,
         2130968886, 2130968932, 2130968933, 2130968934, 2130968938, 2130968943, 2130968960, 2130968961, 2130968964,
         2130968965, 2130968966, 2130969089, 2130969107, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249,
         2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969406,
         2130969407, 2130969408, 2130969452, 2130969454, 2130969469, 2130969471, 2130969472, 2130969473, 2130969499,
         2130969502, 2130969503, 2130969504, 2130969535, 2130969536, 2130969584, 2130969642, 2130969644, 2130969645,
         2130969646, 2130969648, 2130969649, 2130969650, 2130969651, 2130969662, 2130969663, 2130969719, 2130969720,
         2130969722, 2130969723, 2130969756, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775,
         2130969776, 2130969777, 2130969778, 2130969779};
   /**
    * Holds a single element, so only position 0 is valid.
    */
   public static int[] styleable_N0 = new int[]{2130968622};
   /**
    * styleable_P0 and styleable_U0, like styleable_P and styleable_T, hold one eight-digit value
    * followed by three ten-digit ones.
    */
   public static int[] styleable_P0 = new int[]{16843016, 2130968733, 2130968734, 2130968735};
   public static int[] styleable_U0 = new int[]{16843015, 2130968704, 2130968711, 2130968712};
   /**
    * styleable_Z0 holds only ten-digit values, as do styleable_a, styleable_y, styleable_E,
    * styleable_N0, styleable_b2 and styleable_c2. styleable_t, styleable_v, styleable_Y,
    * styleable_k1, styleable_l1 and styleable_o1 hold only eight-digit values.
    */
   public static int[] styleable_Z0 = new int[]{2130968634, 2130968635, 2130968662, 2130968820, 2130968952, 2130969068,
         2130969534, 2130969686};
   /**
    * The value 2130968936 here also appears in styleable_a.
    */
   public static int[] styleable_a1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968936, 2130968941,
         2130969330, 2130969517};
   public static int[] styleable_k1 = new int[]{16842931, 16842996, 16842997, 16843137};
   public static int[] styleable_l1 = new int[]{16843436, 16843437};
   /**
    * Five of these six elements, all but 16843232, reappear in styleable_v1.
    */
   public static int[] styleable_o1 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   /**
    * styleable_v1 has 23 elements: thirteen eight-digit values followed by ten ten-digit ones, so
    * the first ten-digit value, 2130968592, sits at position 13.
    */
   public static int[] styleable_v1 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
         16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624,
         2130968870, 2130969100, 2130969101, 2130969388, 2130969515, 2130969725};
   public static int[] styleable_T1 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
         2130969458, 2130969567};
   /**
    * The value 16843126 is shared with styleable_x2.
    */
   public static int[] styleable_Y1 = new int[]{16843126, 16843465, 2130969396};
   public static int[] styleable_b2 = new int[]{2130969556};
   public static int[] styleable_c2 = new int[]{2130969398, 2130969404};
   /**
    * styleable_f2 has 17 elements; its first, 16842970, is also the second element of
    * styleable_v3.
    */
   public static int[] styleable_f2 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968801, 2130968861,
         2130968926, 2130969070, 2130969102, 2130969164, 2130969466, 2130969467, 2130969497, 2130969498, 2130969572,
         2130969581, 2130969762};
   /**
    * The last element, 2130969453, also appears in styleable_a and styleable_R2.
    */
   public static int[] styleable_x2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969453};
   /**
    * styleable_D2 has 14 elements: three eight-digit values, then eleven ten-digit ones.
    */
   public static int[] styleable_D2 = new int[]{16843044, 16843045, 16843074, 2130969520, 2130969541, 2130969582,
         2130969583, 2130969585, 2130969692, 2130969693, 2130969694, 2130969730, 2130969737, 2130969738};
   /**
    * Of these sixteen elements, the first twelve are eight-digit values ending with 16844165, the
    * largest eight-digit value in this class; four ten-digit values follow.
    */
   public static int[] styleable_E2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
         16843106, 16843107, 16843108, 16843692, 16844165, 2130969054, 2130969063, 2130969619, 2130969674};
   /**
    * styleable_R2 has 30 elements at positions 0 to 29; its first, 16842927, is also the first
    * element of styleable_a1.
    */
   public static int[] styleable_R2 = new int[]{16842927, 16843072, 2130968705, 2130968809, 2130968810, 2130968871,
         2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969258, 2130969260, 2130969323, 2130969331,
         2130969377, 2130969378, 2130969453, 2130969573, 2130969575, 2130969576, 2130969704, 2130969708, 2130969709,
         2130969710, 2130969711, 2130969712, 2130969713, 2130969715, 2130969716};
   /**
    * The first element, 16842752, is the smallest value in any array here.
    */
   public static int[] styleable_v3 = new int[]{16842752, 16842970, 2130969400, 2130969403, 2130969684};
   /**
    * Holds one eight-digit value followed by two consecutive ten-digit values.
    */
   public static int[] styleable_y3 = new int[]{16842964, 2130968654, 2130968655};
   /**
    * 16842960 also appears in styleable_o1 and styleable_v1, and 16842994 appears in styleable_F;
    * 16842995 appears in no other array.
    */
   public static int[] styleable_C3 = new int[]{16842960, 16842994, 16842995};
}
