/*
 * Holds public int constants and public int arrays with no behaviour of their own. The
 * single-value constants are grouped by name, not by value, and values repeat widely, so a value
 * alone does not identify a constant. The arrays are declared final, but their contents can still
 * be changed by any code that holds them.
 */
package unnamed;

public final class StyleIds{

  /**
   * ATTR_A and ATTR_A3 are both 2, and ATTR_B and ATTR_J are both 3. Code that compares against
   * one of these constants also matches the other.
   */
  public static final int ATTR_A = 2;
  public static final int ATTR_A0 = 1;
  public static final int ATTR_A1 = 4;
  public static final int ATTR_A2 = 13;
  public static final int ATTR_A3 = 2;
  public static final int ATTR_B = 3;
  public static final int ATTR_B0 = 86;
  public static final int ATTR_B1 = 5;
  public static final int ATTR_C = 4;
  public static final int ATTR_C0 = 116;
  public static final int ATTR_C1 = 6;
  public static final int ATTR_C2 = 0;
  public static final int ATTR_D = 5;
  public static final int ATTR_D0 = 117;
  public static final int ATTR_D1 = 7;
  public static final int ATTR_D2 = 1;
  public static final int ATTR_E0 = 118;
  public static final int ATTR_E1 = 8;
  public static final int ATTR_E2 = 2;
  public static final int ATTR_F0 = 119;
  public static final int ATTR_F1 = 9;
  public static final int ATTR_F2 = 3;
  public static final int ATTR_G = 0;
  public static final int ATTR_G0 = 120;
  public static final int ATTR_G1 = 10;
  public static final int ATTR_G2 = 10;
  public static final int ATTR_H = 1;
  public static final int ATTR_H0 = 121;
  public static final int ATTR_H1 = 11;
  public static final int ATTR_H2 = 11;
  public static final int ATTR_I = 2;
  public static final int ATTR_I0 = 122;
  public static final int ATTR_I1 = 12;
  public static final int ATTR_I2 = 12;
  public static final int ATTR_J = 3;
  public static final int ATTR_J0 = 123;
  public static final int ATTR_J1 = 13;
  public static final int ATTR_J2 = 13;
  public static final int ATTR_K = 4;
  public static final int ATTR_K0 = 124;
  public static final int ATTR_K1 = 14;
  public static final int ATTR_K2 = 14;
  public static final int ATTR_L = 5;
  public static final int ATTR_L0 = 125;
  public static final int ATTR_L1 = 15;
  public static final int ATTR_L2 = 15;
  public static final int ATTR_M = 6;
  public static final int ATTR_M0 = 126;
  public static final int ATTR_M1 = 16;
  public static final int ATTR_N = 7;
  public static final int ATTR_N1 = 17;
  public static final int ATTR_N2 = 0;
  public static final int ATTR_O0 = 0;
  public static final int ATTR_O1 = 18;
  public static final int ATTR_O2 = 2;
  public static final int ATTR_P1 = 19;
  public static final int ATTR_P2 = 3;
  public static final int ATTR_Q = 1;
  public static final int ATTR_Q0 = 0;
  public static final int ATTR_Q1 = 20;
  public static final int ATTR_Q2 = 4;
  public static final int ATTR_R = 2;
  public static final int ATTR_R0 = 1;
  public static final int ATTR_R1 = 21;
  public static final int ATTR_R2 = 5;
  public static final int ATTR_S = 3;
  public static final int ATTR_S0 = 2;
  public static final int ATTR_S1 = 22;
  public static final int ATTR_S2 = 6;
  public static final int ATTR_T0 = 3;
  public static final int ATTR_T2 = 7;
  public static final int ATTR_U = 0;
  public static final int ATTR_U1 = 1;
  public static final int ATTR_U2 = 8;
  public static final int ATTR_V = 1;
  public static final int ATTR_V0 = 0;
  public static final int ATTR_V1 = 5;
  public static final int ATTR_V2 = 9;
  public static final int ATTR_W = 2;
  public static final int ATTR_W0 = 1;
  public static final int ATTR_W1 = 7;
  public static final int ATTR_W2 = 10;
  public static final int ATTR_X = 3;
  public static final int ATTR_X0 = 2;
  public static final int ATTR_X1 = 8;
  public static final int ATTR_X2 = 11;
  public static final int ATTR_Y0 = 3;
  public static final int ATTR_Y2 = 12;
  public static final int ATTR_Z = 0;
  public static final int ATTR_Z1 = 0;
  public static final int ATTR_Z2 = 13;
  public static final int ATTR_a0 = 1;
  public static final int ATTR_a2 = 2;
  public static final int ATTR_a3 = 14;
  public static final int ATTR_b = 0;
  public static final int ATTR_b0 = 2;
  public static final int ATTR_b1 = 0;
  public static final int ATTR_b3 = 15;
  public static final int ATTR_c = 1;
  public static final int ATTR_c0 = 3;
  public static final int ATTR_c1 = 1;
  public static final int ATTR_c3 = 16;
  public static final int ATTR_d = 2;
  public static final int ATTR_d0 = 4;
  public static final int ATTR_d1 = 2;
  public static final int ATTR_d2 = 0;
  public static final int ATTR_d3 = 17;
  public static final int ATTR_e = 3;
  public static final int ATTR_e0 = 5;
  public static final int ATTR_e1 = 3;
  public static final int ATTR_e2 = 1;
  public static final int ATTR_e3 = 18;
  public static final int ATTR_f = 7;
  public static final int ATTR_f0 = 6;
  public static final int ATTR_f1 = 4;
  public static final int ATTR_f3 = 19;
  public static final int ATTR_g = 9;
  public static final int ATTR_g1 = 5;
  public static final int ATTR_g3 = 20;
  public static final int ATTR_h = 10;
  public static final int ATTR_h0 = 1;
  public static final int ATTR_h1 = 6;
  public static final int ATTR_h2 = 0;
  public static final int ATTR_h3 = 21;
  public static final int ATTR_i = 12;
  public static final int ATTR_i0 = 2;
  public static final int ATTR_i1 = 7;
  public static final int ATTR_i2 = 1;
  public static final int ATTR_i3 = 22;
  public static final int ATTR_j = 13;
  public static final int ATTR_j0 = 3;
  public static final int ATTR_j1 = 8;
  public static final int ATTR_j2 = 2;
  public static final int ATTR_j3 = 23;
  public static final int ATTR_k = 14;
  public static final int ATTR_k0 = 4;
  public static final int ATTR_k2 = 3;
  public static final int ATTR_k3 = 24;
  public static final int ATTR_l = 15;
  public static final int ATTR_l0 = 5;
  public static final int ATTR_l2 = 4;
  public static final int ATTR_l3 = 25;
  public static final int ATTR_m = 17;
  public static final int ATTR_m0 = 6;
  public static final int ATTR_m1 = 0;
  public static final int ATTR_m3 = 26;
  public static final int ATTR_n = 20;
  public static final int ATTR_n0 = 7;
  public static final int ATTR_n1 = 1;
  public static final int ATTR_n2 = 0;
  public static final int ATTR_n3 = 27;
  public static final int ATTR_o = 22;
  public static final int ATTR_o0 = 8;
  public static final int ATTR_o2 = 1;
  public static final int ATTR_o3 = 28;
  public static final int ATTR_p = 25;
  public static final int ATTR_p0 = 9;
  public static final int ATTR_p1 = 0;
  public static final int ATTR_p2 = 2;
  public static final int ATTR_p3 = 29;
  public static final int ATTR_q = 26;
  public static final int ATTR_q0 = 10;
  public static final int ATTR_q1 = 1;
  public static final int ATTR_q2 = 3;
  public static final int ATTR_r = 27;
  public static final int ATTR_r0 = 11;
  public static final int ATTR_r1 = 2;
  public static final int ATTR_r2 = 4;
  public static final int ATTR_r3 = 0;
  public static final int ATTR_s = 28;
  public static final int ATTR_s0 = 12;
  public static final int ATTR_s1 = 3;
  public static final int ATTR_s2 = 5;
  public static final int ATTR_s3 = 4;
  public static final int ATTR_t0 = 13;
  public static final int ATTR_t1 = 4;
  public static final int ATTR_t2 = 6;
  public static final int ATTR_u = 0;
  public static final int ATTR_u0 = 14;
  public static final int ATTR_u1 = 5;
  public static final int ATTR_u2 = 7;
  public static final int ATTR_u3 = 0;
  public static final int ATTR_v0 = 15;
  public static final int ATTR_v2 = 8;
  public static final int ATTR_v3 = 1;
  public static final int ATTR_w = 0;
  public static final int ATTR_w0 = 18;
  public static final int ATTR_w1 = 0;
  public static final int ATTR_w2 = 9;
  public static final int ATTR_w3 = 2;
  public static final int ATTR_x0 = 19;
  public static final int ATTR_x1 = 1;
  public static final int ATTR_x2 = 10;
  public static final int ATTR_y1 = 2;
  public static final int ATTR_y2 = 11;
  public static final int ATTR_y3 = 0;
  public static final int ATTR_z = 0;
  public static final int ATTR_z0 = 0;
  public static final int ATTR_z1 = 3;
  public static final int ATTR_z2 = 12;
  public static final int ATTR_z3 = 1;

  /**
   * ATTRS_a holds 29 entries. Like every array here, it is a fixed literal built once when the
   * class is initialised.
   */
  public static final int[] ATTRS_a = new int[]{2130968651, 2130968658, 2130968659, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968959, 2130968978, 2130968979, 2130969011, 2130969140, 2130969148, 2130969154, 2130969155, 2130969159, 2130969178, 2130969205, 2130969335, 2130969530, 2130969610, 2130969617, 2130969618, 2130969746, 2130969750, 2130969890, 2130969904};
  /**
   * ATTRS_E holds two entries.
   */
  public static final int[] ATTRS_E = new int[]{2130969038, 2130969187};
  public static final int[] ATTRS_F = new int[]{16842994, 2130968726, 2130968729, 2130969323, 2130969324, 2130969523, 2130969688, 2130969696};
  /**
   * ATTRS_N0 holds a single entry.
   */
  public static final int[] ATTRS_N0 = new int[]{2130968624};
  /**
   * ATTRS_O has length zero, so any loop over it does nothing and any indexed read throws.
   */
  public static final int[] ATTRS_O = new int[0];
  public static final int[] ATTRS_P = new int[]{16843033, 2130969714, 2130969887, 2130969888};
  public static final int[] ATTRS_P0 = new int[]{16843016, 2130968763, 2130968764, 2130968765};
  public static final int[] ATTRS_T = new int[]{16843074, 2130969881, 2130969882, 2130969883};
  public static final int[] ATTRS_T1 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969615, 2130969740};
  public static final int[] ATTRS_U0 = new int[]{16843015, 2130968723, 2130968733, 2130968734};
  public static final int[] ATTRS_Y = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  public static final int[] ATTRS_Y1 = new int[]{16843126, 16843465, 2130969576};
  public static final int[] ATTRS_Z0 = new int[]{2130968637, 2130968638, 2130968679, 2130968840, 2130968995, 2130969122, 2130969705, 2130969862};
  public static final int[] ATTRS_a1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968979, 2130968984, 2130969448, 2130969683};
  /**
   * ATTRS_b2 holds a single entry.
   */
  public static final int[] ATTRS_b2 = new int[]{2130969725};
  public static final int[] ATTRS_c2 = new int[]{2130969578, 2130969585};
  public static final int[] ATTRS_f2 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631, 2130968643, 2130968650, 2130968660, 2130968821, 2130968902, 2130968969, 2130969124, 2130969139, 2130969147, 2130969167, 2130969239, 2130969623, 2130969624, 2130969655, 2130969656, 2130969657, 2130969745, 2130969754, 2130969952, 2130969965};
  public static final int[] ATTRS_g0 = new int[]{16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968991, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130968999, 2130969015, 2130969071, 2130969107, 2130969116, 2130969233, 2130969316, 2130969792, 2130969850};
  public static final int[] ATTRS_g2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969610};
  public static final int[] ATTRS_k1 = new int[]{16842931, 16842996, 16842997, 16843137};
  public static final int[] ATTRS_l1 = new int[]{16843436, 16843437};
  public static final int[] ATTRS_m2 = new int[]{16843044, 16843045, 16843074, 2130969687, 2130969708, 2130969755, 2130969756, 2130969758, 2130969873, 2130969874, 2130969875, 2130969918, 2130969930, 2130969931};
  public static final int[] ATTRS_o1 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] ATTRS_q3 = new int[]{16842752, 16842970, 2130969580, 2130969583, 2130969861};
  /**
   * ATTRS_t holds a single entry.
   */
  public static final int[] ATTRS_t = new int[]{16842931};
  public static final int[] ATTRS_t3 = new int[]{16842964, 2130968660, 2130968661};
  /**
   * ATTRS_v holds a single entry.
   */
  public static final int[] ATTRS_v = new int[]{16843071};
  public static final int[] ATTRS_v1 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968626, 2130968912, 2130969165, 2130969166, 2130969567, 2130969681, 2130969913};
  /**
   * ATTRS_x is a second zero-length array, separate from ATTRS_O. The two are distinct objects
   * even though both are empty.
   */
  public static final int[] ATTRS_x = new int[0];
  public static final int[] ATTRS_x3 = new int[]{16842960, 16842994, 16842995};
  /**
   * ATTRS_y holds six entries.
   */
  public static final int[] ATTRS_y = new int[]{2130968651, 2130968658, 2130968828, 2130969140, 2130969750, 2130969904};
  /**
   * ATTRS_y0 is the longest array in the class. Callers that index into it must stay below its
   * length.
   */
  public static final int[] ATTRS_y0 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968642, 2130968699, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968731, 2130968732, 2130968766, 2130968777, 2130968841, 2130968842, 2130968843, 2130968845, 2130968846, 2130968847, 2130968848, 2130968873, 2130968875, 2130968897, 2130968928, 2130968975, 2130968976, 2130968977, 2130968981, 2130968986, 2130969004, 2130969005, 2130969008, 2130969009, 2130969010, 2130969154, 2130969172, 2130969319, 2130969320, 2130969321, 2130969322, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969587, 2130969588, 2130969589, 2130969609, 2130969611, 2130969626, 2130969628, 2130969629, 2130969630, 2130969658, 2130969659, 2130969662, 2130969663, 2130969706, 2130969707, 2130969757, 2130969815, 2130969817, 2130969818, 2130969819, 2130969821, 2130969822, 2130969823, 2130969824, 2130969836, 2130969837, 2130969907, 2130969908, 2130969910, 2130969911, 2130969959, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983};
}
