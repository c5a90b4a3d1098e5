/*
 * Defines fixed tables of int values as public static final arrays, each filled once by its own
 * static initializer when the class is first initialized. There are no methods, so other code
 * reads the tables by field name and by index, and every reader shares the same array objects.
 * Values fall in two bands, a lower one from 16,842,752 to 16,844,359 and an upper one from
 * 2,130,968,576 to 2,130,970,048. Within every table the values ascend, so lower-band entries
 * always come first. Many tables repeat runs of another's values, and five tables are empty.
 */
package app.attrs;

/**
 * The class is final and has only static members, so it holds no per-instance state. The JVM runs
 * class initialization once, under its own lock, which means any thread that touches a field sees
 * every array already filled. The final modifier fixes only each field's reference, so all callers
 * share one array object per field and see any element change made through it.
 */
public final class AttrIds {

  /**
   * Single-entry table, so 0 is its only valid index and any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] attrIds_a;
  static {
    // Each blank static final field must be assigned exactly once during class initialization.
    // Removing one of these assignment blocks, or assigning a field twice, stops the class from
    // compiling. No block reads another field, so the order of the blocks changes no value.
    attrIds_a = new int[] {
      2130969191
    };
  }

  /**
   * Holds 29 upper-band values. Its run 2130968901 to 2130968906 also appears whole in attrIds_D2,
   * and attrIds_f repeats five of its entries in the same relative order.
   */
  public static final int[] attrIds_b;
  static {
    attrIds_b = new int[] {
      2130968656,
      2130968663,
      2130968664,
      2130968901,
      2130968902,
      2130968903,
      2130968904,
      2130968905,
      2130968906,
      2130968945,
      2130968972,
      2130968973,
      2130969007,
      2130969151,
      2130969159,
      2130969166,
      2130969167,
      2130969173,
      2130969193,
      2130969225,
      2130969366,
      2130969505,
      2130969583,
      2130969591,
      2130969592,
      2130969779,
      2130969783,
      2130969916,
      2130969930
    };
  }

  /**
   * Its single lower-band value also opens attrIds_c0, attrIds_J0 and attrIds_E1.
   */
  public static final int[] attrIds_c;
  static {
    attrIds_c = new int[] {
      16842931
    };
  }

  /**
   * Its single value is also the first entry of attrIds_H and appears in attrIds_V, attrIds_W,
   * attrIds_Z, attrIds_a0, attrIds_B2 and attrIds_E2.
   */
  public static final int[] attrIds_d;
  static {
    attrIds_d = new int[] {
      16843071
    };
  }

  /**
   * Empty table with length 0, so a loop over it runs no iterations and any indexed read throws
   * ArrayIndexOutOfBoundsException. attrIds_s, attrIds_B0, attrIds_C0 and attrIds_D0 are built the
   * same way, and each one is a distinct array object.
   */
  public static final int[] attrIds_e;
  static {
    attrIds_e = new int[] {
    };
  }

  /**
   * Six values. All but 2130968835 also appear in attrIds_b in the same relative order, yet the
   * two are separate arrays, so editing one does not change the other.
   */
  public static final int[] attrIds_f;
  static {
    attrIds_f = new int[] {
      2130968656,
      2130968663,
      2130968835,
      2130969151,
      2130969783,
      2130969930
    };
  }

  /**
   * Two upper-band values, 2130969037 and 2130969202, which are far apart and not consecutive.
   */
  public static final int[] attrIds_g;
  static {
    attrIds_g = new int[] {
      2130969037,
      2130969202
    };
  }

  /**
   * Two values, 2130968615 and 2130968617, with 2130968616 skipped between them. The skipped value
   * appears in attrIds_x.
   */
  public static final int[] attrIds_h;
  static {
    attrIds_h = new int[] {
      2130968615,
      2130968617
    };
  }

  /**
   * One lower-band value followed by four upper-band ones. The lower value, 16842755, is also the
   * only entry of attrIds_e0 and attrIds_t0, and it opens attrIds_r0, attrIds_s0 and attrIds_v1.
   */
  public static final int[] attrIds_i;
  static {
    attrIds_i = new int[] {
      16842755,
      2130968578,
      2130968951,
      2130968952,
      2130969823
    };
  }

  /**
   * Single upper-band value. Index 0 is the only valid read.
   */
  public static final int[] attrIds_j;
  static {
    attrIds_j = new int[] {
      2130968629
    };
  }

  /**
   * Single upper-band value. Index 0 is the only valid read.
   */
  public static final int[] attrIds_k;
  static {
    attrIds_k = new int[] {
      2130969079
    };
  }

  /**
   * Eight values, one from the lower band and then seven from the upper band. 16842994 also
   * appears in attrIds_w2 and attrIds_M2.
   */
  public static final int[] attrIds_l;
  static {
    attrIds_l = new int[] {
      16842994,
      2130968723,
      2130968726,
      2130969354,
      2130969355,
      2130969499,
      2130969715,
      2130969725
    };
  }

  /**
   * Six lower-band values that match attrIds_q2 in content and order. The two fields still hold
   * separate array objects, so == between them is false while Arrays.equals returns true.
   */
  public static final int[] attrIds_m;
  static {
    attrIds_m = new int[] {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
    };
  }

  /**
   * Two lower-band values. The second one, 16843161, also opens attrIds_o and is the only entry of
   * attrIds_r2.
   */
  public static final int[] attrIds_n;
  static {
    attrIds_n = new int[] {
      16842960,
      16843161
    };
  }

  /**
   * Four lower-band values, and the last three, 16843849 to 16843851, are consecutive.
   */
  public static final int[] attrIds_o;
  static {
    attrIds_o = new int[] {
      16843161,
      16843849,
      16843850,
      16843851
    };
  }

  /**
   * Nine values, three from the lower band and six from the upper band, including the consecutive
   * run 2130969340 to 2130969342.
   */
  public static final int[] attrIds_p;
  static {
    attrIds_p = new int[] {
      16842964,
      16843919,
      16844096,
      2130969007,
      2130969038,
      2130969340,
      2130969341,
      2130969342,
      2130969768
    };
  }

  /**
   * Four values in two consecutive pairs, 2130969759–2130969760 and 2130969764–2130969765. Of the
   * three values skipped between the pairs, 2130969762 and 2130969763 make up attrIds_Z0.
   */
  public static final int[] attrIds_q;
  static {
    attrIds_q = new int[] {
      2130969759,
      2130969760,
      2130969764,
      2130969765
    };
  }

  /**
   * Three consecutive values, 2130969335 to 2130969337.
   */
  public static final int[] attrIds_r;
  static {
    attrIds_r = new int[] {
      2130969335,
      2130969336,
      2130969337
    };
  }

  /**
   * Empty table, so its length is 0 and no index is valid.
   */
  public static final int[] attrIds_s;
  static {
    attrIds_s = new int[] {
    };
  }

  /**
   * One lower-band value and then three upper-band ones, the last two of which, 2130969913 and
   * 2130969914, are adjacent.
   */
  public static final int[] attrIds_t;
  static {
    attrIds_t = new int[] {
      16843033,
      2130969747,
      2130969913,
      2130969914
    };
  }

  /**
   * One lower-band value and then the consecutive upper-band run 2130969909 to 2130969911.
   * 16843074 also appears in attrIds_u2.
   */
  public static final int[] attrIds_u;
  static {
    attrIds_u = new int[] {
      16843074,
      2130969909,
      2130969910,
      2130969911
    };
  }

  /**
   * Seven values, all from the lower band. 16843117 to 16843120 are consecutive, and 16843117,
   * 16843118, 16843666 and 16843667 recur in attrIds_E2.
   */
  public static final int[] attrIds_v;
  static {
    attrIds_v = new int[] {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667
    };
  }

  /**
   * 23 values, one from the lower band and 22 from the upper band. Its run from 2130968988 to
   * 2130968996 skips 2130968992, which is held by attrIds_f0. Its entries 2130969126, 2130969136,
   * 2130969827 and 2130969883 form the upper-band tail of attrIds_y2.
   */
  public static final int[] attrIds_w;
  static {
    attrIds_w = new int[] {
      16842804,
      2130968650,
      2130968651,
      2130968652,
      2130968653,
      2130968654,
      2130968988,
      2130968989,
      2130968990,
      2130968991,
      2130968993,
      2130968994,
      2130968995,
      2130968996,
      2130969011,
      2130969090,
      2130969126,
      2130969127,
      2130969136,
      2130969259,
      2130969346,
      2130969827,
      2130969883
    };
  }

  /**
   * 127 values, the most of any table here, so valid indexes run from 0 to 126. Two lower-band
   * entries lead, then long upper-band runs that end with the ten consecutive values 2130970026 to
   * 2130970035.
   */
  public static final int[] attrIds_x;
  static {
    attrIds_x = new int[] {
      16842839,
      16842926,
      2130968579,
      2130968580,
      2130968581,
      2130968582,
      2130968583,
      2130968584,
      2130968585,
      2130968586,
      2130968587,
      2130968588,
      2130968589,
      2130968590,
      2130968591,
      2130968593,
      2130968594,
      2130968595,
      2130968596,
      2130968597,
      2130968598,
      2130968599,
      2130968600,
      2130968601,
      2130968602,
      2130968603,
      2130968604,
      2130968605,
      2130968606,
      2130968607,
      2130968608,
      2130968609,
      2130968610,
      2130968611,
      2130968616,
      2130968619,
      2130968620,
      2130968621,
      2130968622,
      2130968648,
      2130968694,
      2130968715,
      2130968716,
      2130968717,
      2130968718,
      2130968719,
      2130968728,
      2130968729,
      2130968767,
      2130968778,
      2130968848,
      2130968849,
      2130968850,
      2130968852,
      2130968853,
      2130968854,
      2130968855,
      2130968874,
      2130968876,
      2130968887,
      2130968916,
      2130968968,
      2130968969,
      2130968970,
      2130968975,
      2130968980,
      2130969000,
      2130969001,
      2130969004,
      2130969005,
      2130969006,
      2130969166,
      2130969186,
      2130969350,
      2130969351,
      2130969352,
      2130969353,
      2130969356,
      2130969357,
      2130969358,
      2130969359,
      2130969360,
      2130969361,
      2130969362,
      2130969363,
      2130969364,
      2130969532,
      2130969533,
      2130969534,
      2130969582,
      2130969584,
      2130969626,
      2130969629,
      2130969630,
      2130969631,
      2130969664,
      2130969667,
      2130969668,
      2130969669,
      2130969735,
      2130969736,
      2130969791,
      2130969851,
      2130969853,
      2130969854,
      2130969855,
      2130969857,
      2130969858,
      2130969859,
      2130969860,
      2130969871,
      2130969872,
      2130969933,
      2130969934,
      2130969936,
      2130969937,
      2130969988,
      2130970026,
      2130970027,
      2130970028,
      2130970029,
      2130970030,
      2130970031,
      2130970032,
      2130970033,
      2130970034,
      2130970035
    };
  }

  /**
   * Twelve upper-band values, mostly in short consecutive groups such as 2130968670 to 2130968672.
   */
  public static final int[] attrIds_y;
  static {
    attrIds_y = new int[] {
      2130968657,
      2130968667,
      2130968668,
      2130968670,
      2130968671,
      2130968672,
      2130969168,
      2130969169,
      2130969427,
      2130969513,
      2130969984,
      2130969985
    };
  }

  /**
   * Nine consecutive values, 2130968799 to 2130968807, so entry k equals 2130968799 + k for k from
   * 0 to 8.
   */
  public static final int[] attrIds_z;
  static {
    attrIds_z = new int[] {
      2130968799,
      2130968800,
      2130968801,
      2130968802,
      2130968803,
      2130968804,
      2130968805,
      2130968806,
      2130968807
    };
  }

  /**
   * Nine values, one from the lower band and eight from the upper band.
   */
  public static final int[] attrIds_A;
  static {
    attrIds_A = new int[] {
      16843065,
      2130969156,
      2130969194,
      2130969442,
      2130969707,
      2130969709,
      2130969946,
      2130969949,
      2130969954
    };
  }

  /**
   * Single upper-band value. Index 0 is the only valid read.
   */
  public static final int[] attrIds_B;
  static {
    attrIds_B = new int[] {
      2130969012
    };
  }

  /**
   * 17 upper-band values, including the consecutive run 2130969056 to 2130969062. 2130969007 here
   * is the only entry of attrIds_g0.
   */
  public static final int[] attrIds_C;
  static {
    attrIds_C = new int[] {
      2130968618,
      2130968665,
      2130969007,
      2130969056,
      2130969057,
      2130969058,
      2130969059,
      2130969060,
      2130969061,
      2130969062,
      2130969160,
      2130969437,
      2130969504,
      2130969525,
      2130969527,
      2130969528,
      2130969641
    };
  }

  /**
   * Three values, one from the lower band and two from the upper band. 16843072 also appears in
   * attrIds_H, attrIds_D2 and the large tables.
   */
  public static final int[] attrIds_D;
  static {
    attrIds_D = new int[] {
      16843072,
      2130968891,
      2130969219
    };
  }

  /**
   * 24 values. Its three lower-band values also open attrIds_f2, and its entries 2130969375 to
   * 2130969377, 2130969525, 2130969527, 2130969528 and 2130969531 match the whole of attrIds_y0 in
   * order.
   */
  public static final int[] attrIds_E;
  static {
    attrIds_E = new int[] {
      16843039,
      16843040,
      16843840,
      2130968665,
      2130968679,
      2130968680,
      2130968681,
      2130968682,
      2130968683,
      2130968685,
      2130968686,
      2130968687,
      2130968688,
      2130969143,
      2130969375,
      2130969376,
      2130969377,
      2130969525,
      2130969527,
      2130969528,
      2130969531,
      2130969673,
      2130969681,
      2130969706
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_F;
  static {
    attrIds_F = new int[] {
      2130968623
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_G;
  static {
    attrIds_G = new int[] {
      2130969625,
      2130969705
    };
  }

  /**
   * 13 values. Its upper-band entries 2130968907, 2130968908, 2130968910, 2130968911 and
   * 2130968913 all lie in attrIds_d2, which also holds the skipped 2130968909 and 2130968912.
   */
  public static final int[] attrIds_H;
  static {
    attrIds_H = new int[] {
      16843071,
      16843072,
      2130968740,
      2130968741,
      2130968742,
      2130968744,
      2130968745,
      2130968746,
      2130968907,
      2130968908,
      2130968910,
      2130968911,
      2130968913
    };
  }

  /**
   * Ten consecutive values, 2130968748 to 2130968757, so entry k equals 2130968748 + k.
   */
  public static final int[] attrIds_I;
  static {
    attrIds_I = new int[] {
      2130968748,
      2130968749,
      2130968750,
      2130968751,
      2130968752,
      2130968753,
      2130968754,
      2130968755,
      2130968756,
      2130968757
    };
  }

  /**
   * One lower-band value and then the consecutive run 2130968764 to 2130968766.
   */
  public static final int[] attrIds_J;
  static {
    attrIds_J = new int[] {
      16843016,
      2130968764,
      2130968765,
      2130968766
    };
  }

  /**
   * 42 values, seven from the lower band and 35 from the upper band, with consecutive runs such as
   * 2130968828 to 2130968834. It ends with 2130969644, 2130969673, 2130969681 and 2130969711.
   */
  public static final int[] attrIds_K;
  static {
    attrIds_K = new int[] {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968770,
      2130968771,
      2130968775,
      2130968776,
      2130968779,
      2130968780,
      2130968781,
      2130968783,
      2130968784,
      2130968785,
      2130968786,
      2130968787,
      2130968788,
      2130968789,
      2130968794,
      2130968795,
      2130968796,
      2130968798,
      2130968828,
      2130968829,
      2130968830,
      2130968831,
      2130968832,
      2130968833,
      2130968834,
      2130969024,
      2130969157,
      2130969174,
      2130969178,
      2130969644,
      2130969673,
      2130969681,
      2130969711,
      2130969873,
      2130969888
    };
  }

  /**
   * Seven upper-band values. 2130969670 and 2130969727 also appear in attrIds_U0.
   */
  public static final int[] attrIds_L;
  static {
    attrIds_L = new int[] {
      2130968769,
      2130968790,
      2130968791,
      2130968792,
      2130969670,
      2130969726,
      2130969727
    };
  }

  /**
   * Four consecutive values, 2130968817 to 2130968820.
   */
  public static final int[] attrIds_M;
  static {
    attrIds_M = new int[] {
      2130968817,
      2130968818,
      2130968819,
      2130968820
    };
  }

  /**
   * Three values that skip 2130969196, which sits in attrIds_K0.
   */
  public static final int[] attrIds_N;
  static {
    attrIds_N = new int[] {
      2130969195,
      2130969197,
      2130969198
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_O;
  static {
    attrIds_O = new int[] {
      2130968824,
      2130968827
    };
  }

  /**
   * Three upper-band values. The middle one, 2130969407, is the only entry of attrIds_M1.
   */
  public static final int[] attrIds_P;
  static {
    attrIds_P = new int[] {
      2130968825,
      2130969407,
      2130969671
    };
  }

  /**
   * 24 upper-band values, including the consecutive run 2130969040 to 2130969047.
   */
  public static final int[] attrIds_Q;
  static {
    attrIds_Q = new int[] {
      2130968839,
      2130968840,
      2130968841,
      2130968914,
      2130969040,
      2130969041,
      2130969042,
      2130969043,
      2130969044,
      2130969045,
      2130969046,
      2130969047,
      2130969055,
      2130969138,
      2130969431,
      2130969658,
      2130969660,
      2130969769,
      2130969916,
      2130969918,
      2130969919,
      2130969926,
      2130969929,
      2130969932
    };
  }

  /**
   * Two consecutive values, 2130969273 and 2130969274.
   */
  public static final int[] attrIds_R;
  static {
    attrIds_R = new int[] {
      2130969273,
      2130969274
    };
  }

  /**
   * 13 upper-band values, including the consecutive run 2130969547 to 2130969551.
   */
  public static final int[] attrIds_S;
  static {
    attrIds_S = new int[] {
      2130968625,
      2130968626,
      2130968690,
      2130968965,
      2130969203,
      2130969343,
      2130969344,
      2130969547,
      2130969548,
      2130969549,
      2130969550,
      2130969551,
      2130970006
    };
  }

  /**
   * Five values. 16844359 here is the largest lower-band value in the class.
   */
  public static final int[] attrIds_T;
  static {
    attrIds_T = new int[] {
      16843173,
      16843551,
      16844359,
      2130968624,
      2130969247
    };
  }

  /**
   * Four values. Its first three, 16843015, 2130968720 and 2130968730, also appear in attrIds_Y0,
   * while 2130968731 does not.
   */
  public static final int[] attrIds_U;
  static {
    attrIds_U = new int[] {
      16843015,
      2130968720,
      2130968730,
      2130968731
    };
  }

  /**
   * 124 values. Its first 27 entries, all from the lower band, match the first 27 of attrIds_Z,
   * and the two tables differ only in upper-band entries. This table holds 124 values to
   * attrIds_Z's 108.
   */
  public static final int[] attrIds_V;
  static {
    attrIds_V = new int[] {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968631,
      2130968634,
      2130968674,
      2130968675,
      2130968676,
      2130968763,
      2130968896,
      2130968897,
      2130968987,
      2130969106,
      2130969107,
      2130969108,
      2130969109,
      2130969110,
      2130969111,
      2130969112,
      2130969113,
      2130969114,
      2130969115,
      2130969116,
      2130969117,
      2130969118,
      2130969120,
      2130969121,
      2130969122,
      2130969123,
      2130969124,
      2130969146,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969283,
      2130969284,
      2130969285,
      2130969286,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969296,
      2130969297,
      2130969298,
      2130969299,
      2130969300,
      2130969301,
      2130969302,
      2130969303,
      2130969304,
      2130969305,
      2130969306,
      2130969307,
      2130969308,
      2130969309,
      2130969310,
      2130969311,
      2130969312,
      2130969313,
      2130969314,
      2130969315,
      2130969316,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969333,
      2130969338,
      2130969493,
      2130969494,
      2130969540,
      2130969569,
      2130969575,
      2130969620,
      2130969621,
      2130969622,
      2130969957,
      2130969959,
      2130969961,
      2130969993
    };
  }

  /**
   * 115 values, 25 from the lower band and 90 from the upper band. Unlike attrIds_V, its lower
   * band includes 16842965 to 16842969 and 16844091 to 16844092 and omits the run 16843551 to
   * 16843560.
   */
  public static final int[] attrIds_W;
  static {
    attrIds_W = new int[] {
      16842948,
      16842965,
      16842966,
      16842967,
      16842968,
      16842969,
      16842972,
      16842996,
      16842997,
      16842998,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843699,
      16843700,
      16843701,
      16843702,
      16843840,
      16844091,
      16844092,
      2130968674,
      2130968675,
      2130968676,
      2130968763,
      2130968812,
      2130968813,
      2130968814,
      2130968815,
      2130968816,
      2130968893,
      2130968896,
      2130968897,
      2130969106,
      2130969107,
      2130969108,
      2130969109,
      2130969110,
      2130969111,
      2130969112,
      2130969113,
      2130969114,
      2130969115,
      2130969116,
      2130969117,
      2130969118,
      2130969120,
      2130969121,
      2130969122,
      2130969123,
      2130969124,
      2130969146,
      2130969267,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969283,
      2130969284,
      2130969285,
      2130969286,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969296,
      2130969297,
      2130969298,
      2130969299,
      2130969300,
      2130969301,
      2130969302,
      2130969303,
      2130969304,
      2130969305,
      2130969306,
      2130969307,
      2130969308,
      2130969309,
      2130969310,
      2130969311,
      2130969312,
      2130969313,
      2130969314,
      2130969315,
      2130969316,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969333,
      2130969334,
      2130969338
    };
  }

  /**
   * Four consecutive values, 2130969632 to 2130969635.
   */
  public static final int[] attrIds_X;
  static {
    attrIds_X = new int[] {
      2130969632,
      2130969633,
      2130969634,
      2130969635
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_Y;
  static {
    attrIds_Y = new int[] {
      2130968899,
      2130969574
    };
  }

  /**
   * 108 values. It shares its 27-entry lower band and its last four values with attrIds_V, but it
   * lacks several upper-band entries of that table, such as 2130968897, and adds 2130969495.
   */
  public static final int[] attrIds_Z;
  static {
    attrIds_Z = new int[] {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968631,
      2130968634,
      2130968674,
      2130968675,
      2130968676,
      2130968763,
      2130968896,
      2130968987,
      2130969106,
      2130969107,
      2130969108,
      2130969109,
      2130969110,
      2130969111,
      2130969112,
      2130969113,
      2130969114,
      2130969115,
      2130969116,
      2130969117,
      2130969118,
      2130969120,
      2130969121,
      2130969122,
      2130969123,
      2130969124,
      2130969146,
      2130969275,
      2130969276,
      2130969277,
      2130969281,
      2130969285,
      2130969286,
      2130969287,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969296,
      2130969297,
      2130969298,
      2130969299,
      2130969300,
      2130969301,
      2130969304,
      2130969309,
      2130969310,
      2130969313,
      2130969314,
      2130969315,
      2130969316,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969333,
      2130969338,
      2130969493,
      2130969494,
      2130969495,
      2130969540,
      2130969569,
      2130969575,
      2130969620,
      2130969621,
      2130969622,
      2130969957,
      2130969959,
      2130969961,
      2130969993
    };
  }

  /**
   * 122 values. Its lower band is attrIds_V's 27 entries with 16843189 and 16843190 inserted after
   * 16843072, so every later index is shifted by two relative to attrIds_V.
   */
  public static final int[] attrIds_a0;
  static {
    attrIds_a0 = new int[] {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843189,
      16843190,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968631,
      2130968634,
      2130968674,
      2130968675,
      2130968676,
      2130968763,
      2130968892,
      2130968896,
      2130968897,
      2130968966,
      2130968987,
      2130969106,
      2130969107,
      2130969108,
      2130969109,
      2130969110,
      2130969111,
      2130969112,
      2130969113,
      2130969114,
      2130969115,
      2130969116,
      2130969117,
      2130969118,
      2130969120,
      2130969121,
      2130969122,
      2130969123,
      2130969124,
      2130969146,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969283,
      2130969284,
      2130969285,
      2130969286,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969294,
      2130969295,
      2130969296,
      2130969297,
      2130969298,
      2130969299,
      2130969300,
      2130969301,
      2130969302,
      2130969303,
      2130969304,
      2130969305,
      2130969306,
      2130969307,
      2130969308,
      2130969309,
      2130969310,
      2130969311,
      2130969312,
      2130969313,
      2130969314,
      2130969315,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969333,
      2130969338,
      2130969493,
      2130969494,
      2130969540,
      2130969569,
      2130969575,
      2130969622,
      2130969959,
      2130969961
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_b0;
  static {
    attrIds_b0 = new int[] {
      2130969246,
      2130969767
    };
  }

  /**
   * Seven values, led by the same lower-band value as attrIds_c.
   */
  public static final int[] attrIds_c0;
  static {
    attrIds_c0 = new int[] {
      16842931,
      2130969270,
      2130969271,
      2130969272,
      2130969321,
      2130969331,
      2130969332
    };
  }

  /**
   * Eleven upper-band values. The runs 2130968939 to 2130968944 and 2130968946 to 2130968948 skip
   * 2130968945, which appears in attrIds_b.
   */
  public static final int[] attrIds_d0;
  static {
    attrIds_d0 = new int[] {
      2130968646,
      2130968939,
      2130968940,
      2130968941,
      2130968942,
      2130968943,
      2130968944,
      2130968946,
      2130968947,
      2130968948,
      2130969439
    };
  }

  /**
   * Same single value as attrIds_t0, but held in its own array object.
   */
  public static final int[] attrIds_e0;
  static {
    attrIds_e0 = new int[] {
      16842755
    };
  }

  /**
   * Eight upper-band values. 2130968992 is the value that attrIds_w skips.
   */
  public static final int[] attrIds_f0;
  static {
    attrIds_f0 = new int[] {
      2130968642,
      2130968644,
      2130968673,
      2130968847,
      2130968992,
      2130969142,
      2130969734,
      2130969894
    };
  }

  /**
   * Its only entry, 2130969007, also appears in attrIds_b, attrIds_p, attrIds_C, attrIds_h0,
   * attrIds_k0, attrIds_C1, attrIds_E1 and other tables.
   */
  public static final int[] attrIds_g0;
  static {
    attrIds_g0 = new int[] {
      2130969007
    };
  }

  /**
   * Seven upper-band values, beginning with 2130968838 and 2130969007.
   */
  public static final int[] attrIds_h0;
  static {
    attrIds_h0 = new int[] {
      2130968838,
      2130969007,
      2130969048,
      2130969049,
      2130969157,
      2130969711,
      2130969718
    };
  }

  /**
   * Two consecutive values. The first one is also the only entry of attrIds_l0.
   */
  public static final int[] attrIds_i0;
  static {
    attrIds_i0 = new int[] {
      2130968677,
      2130968678
    };
  }

  /**
   * 19 upper-band values in short consecutive groups, such as 2130968758 to 2130968761.
   */
  public static final int[] attrIds_j0;
  static {
    attrIds_j0 = new int[] {
      2130968701,
      2130968702,
      2130968758,
      2130968759,
      2130968760,
      2130968761,
      2130968949,
      2130968950,
      2130968981,
      2130968982,
      2130968983,
      2130969150,
      2130969170,
      2130969171,
      2130969716,
      2130969717,
      2130969941,
      2130969986,
      2130969987
    };
  }

  /**
   * 24 values, one from the lower band and 23 from the upper band. 2130969071 to 2130969073 and
   * 2130969075 are exactly the values that attrIds_m0 skips.
   */
  public static final int[] attrIds_k0;
  static {
    attrIds_k0 = new int[] {
      16842766,
      2130968665,
      2130968666,
      2130968693,
      2130969007,
      2130969024,
      2130969063,
      2130969064,
      2130969071,
      2130969072,
      2130969073,
      2130969075,
      2130969080,
      2130969081,
      2130969082,
      2130969157,
      2130969172,
      2130969429,
      2130969589,
      2130969644,
      2130969673,
      2130969681,
      2130969711,
      2130969977
    };
  }

  /**
   * Single value, which is the first entry of attrIds_i0.
   */
  public static final int[] attrIds_l0;
  static {
    attrIds_l0 = new int[] {
      2130968677
    };
  }

  /**
   * Ten values from the span 2130969065 to 2130969078. That span has fourteen values, and the four
   * that are missing here sit in attrIds_k0.
   */
  public static final int[] attrIds_m0;
  static {
    attrIds_m0 = new int[] {
      2130969065,
      2130969066,
      2130969067,
      2130969068,
      2130969069,
      2130969070,
      2130969074,
      2130969076,
      2130969077,
      2130969078
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_n0;
  static {
    attrIds_n0 = new int[] {
      2130969236,
      2130969347
    };
  }

  /**
   * Seven consecutive values, 2130969128 to 2130969134.
   */
  public static final int[] attrIds_o0;
  static {
    attrIds_o0 = new int[] {
      2130969128,
      2130969129,
      2130969130,
      2130969131,
      2130969132,
      2130969133,
      2130969134
    };
  }

  /**
   * Ten values, five from the lower band and five from the upper band. 2130969136 also appears in
   * attrIds_w and attrIds_y2.
   */
  public static final int[] attrIds_p0;
  static {
    attrIds_p0 = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969125,
      2130969135,
      2130969136,
      2130969137,
      2130969966
    };
  }

  /**
   * Three values, two from the lower band and one from the upper band.
   */
  public static final int[] attrIds_q0;
  static {
    attrIds_q0 = new int[] {
      16843017,
      16843264,
      2130969140
    };
  }

  /**
   * Three lower-band values. attrIds_s0 is this table without its middle entry, and attrIds_t0 is
   * its first entry alone.
   */
  public static final int[] attrIds_r0;
  static {
    attrIds_r0 = new int[] {
      16842755,
      16842960,
      16842961
    };
  }

  /**
   * Two lower-band values, the first and last of attrIds_r0.
   */
  public static final int[] attrIds_s0;
  static {
    attrIds_s0 = new int[] {
      16842755,
      16842961
    };
  }

  /**
   * Single value, the same as attrIds_e0 but in a separate array object.
   */
  public static final int[] attrIds_t0;
  static {
    attrIds_t0 = new int[] {
      16842755
    };
  }

  /**
   * Twelve values, all from the lower band, ending with the consecutive run 16844048 to 16844051.
   */
  public static final int[] attrIds_u0;
  static {
    attrIds_u0 = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
    };
  }

  /**
   * Two lower-band values. 16843173 also opens attrIds_T and appears in attrIds_B1.
   */
  public static final int[] attrIds_v0;
  static {
    attrIds_v0 = new int[] {
      16843173,
      16844052
    };
  }

  /**
   * 14 upper-band values, including the run 2130969187 to 2130969190.
   */
  public static final int[] attrIds_w0;
  static {
    attrIds_w0 = new int[] {
      2130968628,
      2130968689,
      2130968714,
      2130968915,
      2130968936,
      2130969187,
      2130969188,
      2130969189,
      2130969190,
      2130969523,
      2130969646,
      2130969647,
      2130969651,
      2130969995
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_x0;
  static {
    attrIds_x0 = new int[] {
      2130968810,
      2130969772
    };
  }

  /**
   * Seven upper-band values that appear in the same order inside attrIds_E.
   */
  public static final int[] attrIds_y0;
  static {
    attrIds_y0 = new int[] {
      2130969375,
      2130969376,
      2130969377,
      2130969525,
      2130969527,
      2130969528,
      2130969531
    };
  }

  /**
   * 19 values. Its lower band covers all of 16843551 to 16843560, plus 16843770 and 16843840.
   * attrIds_G2 takes a subset of this table.
   */
  public static final int[] attrIds_z0;
  static {
    attrIds_z0 = new int[] {
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968938,
      2130969141,
      2130969493,
      2130969495,
      2130969957,
      2130969959,
      2130969961
    };
  }

  /**
   * 21 values. It shares its first 16 entries with attrIds_F0 and ends with 2130969997 to
   * 2130970001, while attrIds_F0 ends with 2130969996 to 2130970000. The same index in the last
   * five positions therefore reads values that differ by one: index 16 gives 2130969997 here and
   * 2130969996 there.
   */
  public static final int[] attrIds_A0;
  static {
    attrIds_A0 = new int[] {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968938,
      2130969141,
      2130969493,
      2130969495,
      2130969959,
      2130969961,
      2130969997,
      2130969998,
      2130969999,
      2130970000,
      2130970001
    };
  }

  /**
   * Empty table, so its length is 0.
   */
  public static final int[] attrIds_B0;
  static {
    attrIds_B0 = new int[] {
    };
  }

  /**
   * Empty table, so its length is 0.
   */
  public static final int[] attrIds_C0;
  static {
    attrIds_C0 = new int[] {
    };
  }

  /**
   * Empty table, so its length is 0.
   */
  public static final int[] attrIds_D0;
  static {
    attrIds_D0 = new int[] {
    };
  }

  /**
   * Twelve upper-band values, including the run 2130969542 to 2130969545.
   */
  public static final int[] attrIds_E0;
  static {
    attrIds_E0 = new int[] {
      2130968938,
      2130968987,
      2130969141,
      2130969244,
      2130969495,
      2130969540,
      2130969542,
      2130969543,
      2130969544,
      2130969545,
      2130969728,
      2130969959
    };
  }

  /**
   * 21 values. It matches attrIds_A0 except for its last five, which run from 2130969996 to
   * 2130970000.
   */
  public static final int[] attrIds_F0;
  static {
    attrIds_F0 = new int[] {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968938,
      2130969141,
      2130969493,
      2130969495,
      2130969959,
      2130969961,
      2130969996,
      2130969997,
      2130969998,
      2130969999,
      2130970000
    };
  }

  /**
   * 13 upper-band values in short runs, ending with 2130969990 to 2130969992.
   */
  public static final int[] attrIds_G0;
  static {
    attrIds_G0 = new int[] {
      2130969141,
      2130969495,
      2130969496,
      2130969497,
      2130969515,
      2130969517,
      2130969518,
      2130969963,
      2130969964,
      2130969965,
      2130969990,
      2130969991,
      2130969992
    };
  }

  /**
   * 76 values, nine from the lower band. Its last four, 2130969428, 2130969433, 2130969441 and
   * 2130969445, do not occur in attrIds_V, attrIds_W, attrIds_Z or attrIds_a0.
   */
  public static final int[] attrIds_H0;
  static {
    attrIds_H0 = new int[] {
      16842948,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843701,
      16843702,
      2130968674,
      2130968675,
      2130968676,
      2130968763,
      2130968896,
      2130968897,
      2130969146,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969283,
      2130969284,
      2130969285,
      2130969286,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969296,
      2130969297,
      2130969298,
      2130969299,
      2130969300,
      2130969301,
      2130969302,
      2130969303,
      2130969304,
      2130969305,
      2130969306,
      2130969307,
      2130969308,
      2130969310,
      2130969311,
      2130969312,
      2130969313,
      2130969314,
      2130969315,
      2130969316,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969333,
      2130969338,
      2130969428,
      2130969433,
      2130969441,
      2130969445
    };
  }

  /**
   * Nine values, five from the lower band, including 16843046 to 16843048, and four from the upper
   * band.
   */
  public static final int[] attrIds_I0;
  static {
    attrIds_I0 = new int[] {
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130968973,
      2130968978,
      2130969435,
      2130969710
    };
  }

  /**
   * Four lower-band values.
   */
  public static final int[] attrIds_J0;
  static {
    attrIds_J0 = new int[] {
      16842931,
      16842996,
      16842997,
      16843137
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_K0;
  static {
    attrIds_K0 = new int[] {
      2130969192,
      2130969196
    };
  }

  /**
   * Two consecutive lower-band values.
   */
  public static final int[] attrIds_L0;
  static {
    attrIds_L0 = new int[] {
      16843436,
      16843437
    };
  }

  /**
   * Three upper-band values.
   */
  public static final int[] attrIds_M0;
  static {
    attrIds_M0 = new int[] {
      2130968808,
      2130969184,
      2130969185
    };
  }

  /**
   * 26 upper-band values. It ends with 2130970039, which sits just below the run shared out among
   * attrIds_R2, attrIds_S2 and attrIds_T2.
   */
  public static final int[] attrIds_N0;
  static {
    attrIds_N0 = new int[] {
      2130968630,
      2130968657,
      2130968732,
      2130968733,
      2130968734,
      2130968735,
      2130968736,
      2130968737,
      2130968738,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969365,
      2130969371,
      2130969372,
      2130969967,
      2130969968,
      2130969969,
      2130969970,
      2130969971,
      2130969972,
      2130969973,
      2130969974,
      2130969980,
      2130970039
    };
  }

  /**
   * Four consecutive values, 2130969653 to 2130969656.
   */
  public static final int[] attrIds_O0;
  static {
    attrIds_O0 = new int[] {
      2130969653,
      2130969654,
      2130969655,
      2130969656
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_P0;
  static {
    attrIds_P0 = new int[] {
      2130969378
    };
  }

  /**
   * Four consecutive values, 2130968658 to 2130968661.
   */
  public static final int[] attrIds_Q0;
  static {
    attrIds_Q0 = new int[] {
      2130968658,
      2130968659,
      2130968660,
      2130968661
    };
  }

  /**
   * Six consecutive values, 2130969379 to 2130969384.
   */
  public static final int[] attrIds_R0;
  static {
    attrIds_R0 = new int[] {
      2130969379,
      2130969380,
      2130969381,
      2130969382,
      2130969383,
      2130969384
    };
  }

  /**
   * Six values, two from the lower band and then the run 2130969721 to 2130969724.
   */
  public static final int[] attrIds_S0;
  static {
    attrIds_S0 = new int[] {
      16843296,
      16843916,
      2130969721,
      2130969722,
      2130969723,
      2130969724
    };
  }

  /**
   * 22 values. Its lower-band run 16843191 to 16843194 also opens attrIds_W0, and its entries
   * 16842964, 2130968665 and 2130968666 make up the whole of attrIds_K2.
   */
  public static final int[] attrIds_T0;
  static {
    attrIds_T0 = new int[] {
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968665,
      2130968666,
      2130968924,
      2130969007,
      2130969173,
      2130969175,
      2130969176,
      2130969177,
      2130969179,
      2130969180,
      2130969644,
      2130969673,
      2130969681,
      2130969770,
      2130969771,
      2130969931
    };
  }

  /**
   * Four values that share 16842766 with attrIds_k0 and 2130969670 and 2130969727 with attrIds_L.
   */
  public static final int[] attrIds_U0;
  static {
    attrIds_U0 = new int[] {
      16842766,
      2130968768,
      2130969670,
      2130969727
    };
  }

  /**
   * Ten values, ending with the run 2130970036 to 2130970038.
   */
  public static final int[] attrIds_V0;
  static {
    attrIds_V0 = new int[] {
      16843277,
      2130968953,
      2130968954,
      2130968955,
      2130968956,
      2130969510,
      2130969628,
      2130970036,
      2130970037,
      2130970038
    };
  }

  /**
   * Ten values. The first four are the lower-band run 16843191 to 16843194.
   */
  public static final int[] attrIds_W0;
  static {
    attrIds_W0 = new int[] {
      16843191,
      16843192,
      16843193,
      16843194,
      2130969217,
      2130969229,
      2130969230,
      2130969237,
      2130969238,
      2130969242
    };
  }

  /**
   * 13 values, one from the lower band and twelve from the upper band.
   */
  public static final int[] attrIds_X0;
  static {
    attrIds_X0 = new int[] {
      16843237,
      2130968743,
      2130968770,
      2130968772,
      2130968773,
      2130968774,
      2130968775,
      2130969644,
      2130969673,
      2130969681,
      2130969761,
      2130969770,
      2130969771
    };
  }

  /**
   * Eleven values. attrIds_b1 is a subset of it, and so are the first three entries of attrIds_U.
   */
  public static final int[] attrIds_Y0;
  static {
    attrIds_Y0 = new int[] {
      16843015,
      2130968720,
      2130968722,
      2130968724,
      2130968725,
      2130968730,
      2130968762,
      2130968777,
      2130969026,
      2130969033,
      2130969979
    };
  }

  /**
   * Two consecutive values that fill part of the gap inside attrIds_q.
   */
  public static final int[] attrIds_Z0;
  static {
    attrIds_Z0 = new int[] {
      2130969762,
      2130969763
    };
  }

  /**
   * Five upper-band values.
   */
  public static final int[] attrIds_a1;
  static {
    attrIds_a1 = new int[] {
      2130968974,
      2130968976,
      2130968977,
      2130968979,
      2130969260
    };
  }

  /**
   * Two values that both appear in attrIds_Y0. The second one is the only entry of attrIds_v2.
   */
  public static final int[] attrIds_b1;
  static {
    attrIds_b1 = new int[] {
      2130968730,
      2130969979
    };
  }

  /**
   * The pair 2130969673 and 2130969681, which appears in this order inside many tables, including
   * attrIds_E, attrIds_K, attrIds_k0 and attrIds_B2.
   */
  public static final int[] attrIds_c1;
  static {
    attrIds_c1 = new int[] {
      2130969673,
      2130969681
    };
  }

  /**
   * Six values in two consecutive runs of three.
   */
  public static final int[] attrIds_d1;
  static {
    attrIds_d1 = new int[] {
      2130969897,
      2130969898,
      2130969899,
      2130969950,
      2130969951,
      2130969952
    };
  }

  /**
   * Three values. It differs from attrIds_f1 only in its first entry.
   */
  public static final int[] attrIds_e1;
  static {
    attrIds_e1 = new int[] {
      16843958,
      16844159,
      2130969346
    };
  }

  /**
   * Three values. Its last two match those of attrIds_e1.
   */
  public static final int[] attrIds_f1;
  static {
    attrIds_f1 = new int[] {
      16842804,
      16844159,
      2130969346
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_g1;
  static {
    attrIds_g1 = new int[] {
      2130968826,
      2130969245
    };
  }

  /**
   * Five upper-band values.
   */
  public static final int[] attrIds_h1;
  static {
    attrIds_h1 = new int[] {
      2130969367,
      2130969369,
      2130969504,
      2130969780,
      2130969917
    };
  }

  /**
   * Six lower-band values, ending with the run 16843230 to 16843232.
   */
  public static final int[] attrIds_i1;
  static {
    attrIds_i1 = new int[] {
      16842766,
      16842960,
      16843156,
      16843230,
      16843231,
      16843232
    };
  }

  /**
   * 23 values, the first 13 from the lower band, including 16843233 to 16843237.
   */
  public static final int[] attrIds_j1;
  static {
    attrIds_j1 = new int[] {
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130968592,
      2130968612,
      2130968614,
      2130968627,
      2130968900,
      2130969179,
      2130969180,
      2130969514,
      2130969708,
      2130969939
    };
  }

  /**
   * Nine values: 16842926, the consecutive run 16843052 to 16843057, and two upper-band values.
   */
  public static final int[] attrIds_k1;
  static {
    attrIds_k1 = new int[] {
      16842926,
      16843052,
      16843053,
      16843054,
      16843055,
      16843056,
      16843057,
      2130969588,
      2130969773
    };
  }

  /**
   * Six consecutive values, 2130969447 to 2130969452.
   */
  public static final int[] attrIds_l1;
  static {
    attrIds_l1 = new int[] {
      2130969447,
      2130969448,
      2130969449,
      2130969450,
      2130969451,
      2130969452
    };
  }

  /**
   * Ten upper-band values, ending with 2130969620 to 2130969622 and 2130969959.
   */
  public static final int[] attrIds_m1;
  static {
    attrIds_m1 = new int[] {
      2130968631,
      2130968634,
      2130968987,
      2130969492,
      2130969494,
      2130969540,
      2130969620,
      2130969621,
      2130969622,
      2130969959
    };
  }

  /**
   * Eight consecutive values, 2130969482 to 2130969489.
   */
  public static final int[] attrIds_n1;
  static {
    attrIds_n1 = new int[] {
      2130969482,
      2130969483,
      2130969484,
      2130969485,
      2130969486,
      2130969487,
      2130969488,
      2130969489
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_o1;
  static {
    attrIds_o1 = new int[] {
      2130969516,
      2130969519
    };
  }

  /**
   * 25 values, nine from the lower band and 16 from the upper band, with runs such as 2130969866
   * to 2130969870.
   */
  public static final int[] attrIds_p1;
  static {
    attrIds_p1 = new int[] {
      16842901,
      16842902,
      16842903,
      16842904,
      16842927,
      16843087,
      16843108,
      16843692,
      16844085,
      2130968691,
      2130968692,
      2130969652,
      2130969866,
      2130969867,
      2130969868,
      2130969869,
      2130969870,
      2130969884,
      2130969885,
      2130969886,
      2130969887,
      2130969889,
      2130969890,
      2130969891,
      2130969892
    };
  }

  /**
   * Six upper-band values.
   */
  public static final int[] attrIds_q1;
  static {
    attrIds_q1 = new int[] {
      2130968637,
      2130968937,
      2130969267,
      2130969453,
      2130969493,
      2130969713
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_r1;
  static {
    attrIds_r1 = new int[] {
      2130968957,
      2130969268
    };
  }

  /**
   * Three consecutive values, 2130969824 to 2130969826.
   */
  public static final int[] attrIds_s1;
  static {
    attrIds_s1 = new int[] {
      2130969824,
      2130969825,
      2130969826
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_t1;
  static {
    attrIds_t1 = new int[] {
      2130969430
    };
  }

  /**
   * Eleven values, including the run 2130969576 to 2130969580.
   */
  public static final int[] attrIds_u1;
  static {
    attrIds_u1 = new int[] {
      16842960,
      2130968967,
      2130969025,
      2130969036,
      2130969265,
      2130969576,
      2130969577,
      2130969578,
      2130969579,
      2130969580,
      2130969642
    };
  }

  /**
   * Four values, two from the lower band and two from the upper band.
   */
  public static final int[] attrIds_v1;
  static {
    attrIds_v1 = new int[] {
      16842755,
      16843245,
      2130968639,
      2130969512
    };
  }

  /**
   * Four values. 2130968578 also appears in attrIds_i.
   */
  public static final int[] attrIds_w1;
  static {
    attrIds_w1 = new int[] {
      16844014,
      2130968578,
      2130969440,
      2130969976
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_x1;
  static {
    attrIds_x1 = new int[] {
      2130969750
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_y1;
  static {
    attrIds_y1 = new int[] {
      2130969500
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_z1;
  static {
    attrIds_z1 = new int[] {
      2130968959
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_A1;
  static {
    attrIds_A1 = new int[] {
      2130969145
    };
  }

  /**
   * Five values, three from the lower band and two from the upper band.
   */
  public static final int[] attrIds_B1;
  static {
    attrIds_B1 = new int[] {
      16843093,
      16843097,
      16843173,
      2130969374,
      2130969673
    };
  }

  /**
   * 14 upper-band values.
   */
  public static final int[] attrIds_C1;
  static {
    attrIds_C1 = new int[] {
      2130968665,
      2130969007,
      2130969215,
      2130969216,
      2130969221,
      2130969222,
      2130969226,
      2130969227,
      2130969228,
      2130969240,
      2130969241,
      2130969242,
      2130969258,
      2130969436
    };
  }

  /**
   * Five upper-band values.
   */
  public static final int[] attrIds_D1;
  static {
    attrIds_D1 = new int[] {
      2130969149,
      2130969224,
      2130969438,
      2130969525,
      2130969531
    };
  }

  /**
   * 35 values, four from the lower band and 31 from the upper band, with the run 2130969228 to
   * 2130969235.
   */
  public static final int[] attrIds_E1;
  static {
    attrIds_E1 = new int[] {
      16842931,
      16842964,
      16842973,
      16843039,
      2130968696,
      2130968976,
      2130968977,
      2130968998,
      2130969007,
      2130969149,
      2130969216,
      2130969218,
      2130969220,
      2130969221,
      2130969222,
      2130969223,
      2130969228,
      2130969229,
      2130969230,
      2130969231,
      2130969232,
      2130969233,
      2130969234,
      2130969235,
      2130969239,
      2130969242,
      2130969243,
      2130969436,
      2130969673,
      2130969681,
      2130969774,
      2130969775,
      2130969776,
      2130969777,
      2130969940
    };
  }

  /**
   * Three values. 16842753 is the second-smallest lower-band value in the class.
   */
  public static final int[] attrIds_F1;
  static {
    attrIds_F1 = new int[] {
      16842753,
      16842960,
      2130969648
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_G1;
  static {
    attrIds_G1 = new int[] {
      2130968823,
      2130969822
    };
  }

  /**
   * 19 upper-band values, including the run 2130969742 to 2130969746.
   */
  public static final int[] attrIds_H1;
  static {
    attrIds_H1 = new int[] {
      2130968647,
      2130968984,
      2130968985,
      2130968986,
      2130969345,
      2130969424,
      2130969432,
      2130969498,
      2130969508,
      2130969521,
      2130969645,
      2130969742,
      2130969743,
      2130969744,
      2130969745,
      2130969746,
      2130969942,
      2130969943,
      2130969944
    };
  }

  /**
   * Three values, two from the lower band and one from the upper band.
   */
  public static final int[] attrIds_I1;
  static {
    attrIds_I1 = new int[] {
      16843126,
      16843465,
      2130969522
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_J1;
  static {
    attrIds_J1 = new int[] {
      2130969758
    };
  }

  /**
   * 27 consecutive values, 2130969593 to 2130969619, so entry k equals 2130969593 + k for k from 0
   * to 26.
   */
  public static final int[] attrIds_K1;
  static {
    attrIds_K1 = new int[] {
      2130969593,
      2130969594,
      2130969595,
      2130969596,
      2130969597,
      2130969598,
      2130969599,
      2130969600,
      2130969601,
      2130969602,
      2130969603,
      2130969604,
      2130969605,
      2130969606,
      2130969607,
      2130969608,
      2130969609,
      2130969610,
      2130969611,
      2130969612,
      2130969613,
      2130969614,
      2130969615,
      2130969616,
      2130969617,
      2130969618,
      2130969619
    };
  }

  /**
   * Five values, two from the lower band and three from the upper band.
   */
  public static final int[] attrIds_L1;
  static {
    attrIds_L1 = new int[] {
      16842972,
      16843551,
      2130969309,
      2130969493,
      2130969993
    };
  }

  /**
   * Single value, the middle entry of attrIds_P.
   */
  public static final int[] attrIds_M1;
  static {
    attrIds_M1 = new int[] {
      2130969407
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_N1;
  static {
    attrIds_N1 = new int[] {
      2130969443,
      2130969983
    };
  }

  /**
   * Two upper-band values.
   */
  public static final int[] attrIds_O1;
  static {
    attrIds_O1 = new int[] {
      2130969524,
      2130969530
    };
  }

  /**
   * Twelve values, including the run 2130969083 to 2130969087.
   */
  public static final int[] attrIds_P1;
  static {
    attrIds_P1 = new int[] {
      16842948,
      16842987,
      16842993,
      2130969083,
      2130969084,
      2130969085,
      2130969086,
      2130969087,
      2130969269,
      2130969643,
      2130969733,
      2130969748
    };
  }

  /**
   * Eight values that form the core of a nested group. attrIds_S1 is this table without 2130969254
   * and 2130969982, attrIds_T1 adds 2130969214 in front, and attrIds_U1 and attrIds_R1 hold all
   * eight.
   */
  public static final int[] attrIds_Q1;
  static {
    attrIds_Q1 = new int[] {
      2130969248,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969982
    };
  }

  /**
   * 15 values. It contains all of attrIds_Q1 and attrIds_S1, plus entries such as 2130969161 and
   * 2130969339.
   */
  public static final int[] attrIds_R1;
  static {
    attrIds_R1 = new int[] {
      2130969161,
      2130969204,
      2130969207,
      2130969208,
      2130969248,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969339,
      2130969349,
      2130969981,
      2130969982
    };
  }

  /**
   * Six values, attrIds_Q1 minus 2130969254 and 2130969982, which moves each later entry to a
   * lower index than it has in attrIds_Q1.
   */
  public static final int[] attrIds_S1;
  static {
    attrIds_S1 = new int[] {
      2130969248,
      2130969252,
      2130969253,
      2130969255,
      2130969256,
      2130969257
    };
  }

  /**
   * Nine values: 2130969214 followed by all eight entries of attrIds_Q1, so each of those sits one
   * index later here.
   */
  public static final int[] attrIds_T1;
  static {
    attrIds_T1 = new int[] {
      2130969214,
      2130969248,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969982
    };
  }

  /**
   * Eleven values: attrIds_T1 with 2130969206 added in front and 2130969981 added before the last
   * entry.
   */
  public static final int[] attrIds_U1;
  static {
    attrIds_U1 = new int[] {
      2130969206,
      2130969214,
      2130969248,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969981,
      2130969982
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_V1;
  static {
    attrIds_V1 = new int[] {
      2130969627
    };
  }

  /**
   * Ten upper-band values. attrIds_X1 is the same list without 2130969511.
   */
  public static final int[] attrIds_W1;
  static {
    attrIds_W1 = new int[] {
      2130969199,
      2130969200,
      2130969201,
      2130969370,
      2130969434,
      2130969446,
      2130969511,
      2130969649,
      2130969650,
      2130969704
    };
  }

  /**
   * Nine values, attrIds_W1 minus 2130969511. From 2130969649 onward, each entry sits one index
   * earlier than in attrIds_W1.
   */
  public static final int[] attrIds_X1;
  static {
    attrIds_X1 = new int[] {
      2130969199,
      2130969200,
      2130969201,
      2130969370,
      2130969434,
      2130969446,
      2130969649,
      2130969650,
      2130969704
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_Y1;
  static {
    attrIds_Y1 = new int[] {
      2130969205
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_Z1;
  static {
    attrIds_Z1 = new int[] {
      2130968684
    };
  }

  /**
   * Twelve values, three from the lower band and nine from the upper band.
   */
  public static final int[] attrIds_a2;
  static {
    attrIds_a2 = new int[] {
      16842804,
      16843087,
      16843088,
      2130968958,
      2130968961,
      2130969007,
      2130969139,
      2130969158,
      2130969504,
      2130969770,
      2130969771,
      2130969915
    };
  }

  /**
   * 27 values, seven from the lower band and 20 from the upper band, including the run 2130969661
   * to 2130969663.
   */
  public static final int[] attrIds_b2;
  static {
    attrIds_b2 = new int[] {
      16842804,
      16842970,
      16843039,
      16843087,
      16843088,
      16843296,
      16843364,
      2130968632,
      2130968633,
      2130968649,
      2130968828,
      2130968890,
      2130968960,
      2130969144,
      2130969149,
      2130969158,
      2130969181,
      2130969266,
      2130969623,
      2130969624,
      2130969661,
      2130969662,
      2130969663,
      2130969778,
      2130969787,
      2130969978,
      2130969994
    };
  }

  /**
   * Ten values from 2130968919 to 2130968929 that skip 2130968924, which appears in attrIds_T0 and
   * attrIds_E2.
   */
  public static final int[] attrIds_c2;
  static {
    attrIds_c2 = new int[] {
      2130968919,
      2130968920,
      2130968921,
      2130968922,
      2130968923,
      2130968925,
      2130968926,
      2130968927,
      2130968928,
      2130968929
    };
  }

  /**
   * Eleven values, starting with the consecutive run 2130968907 to 2130968913.
   */
  public static final int[] attrIds_d2;
  static {
    attrIds_d2 = new int[] {
      2130968907,
      2130968908,
      2130968909,
      2130968910,
      2130968911,
      2130968912,
      2130968913,
      2130969673,
      2130969681,
      2130969770,
      2130969771
    };
  }

  /**
   * 20 consecutive values, 2130969684 to 2130969703.
   */
  public static final int[] attrIds_e2;
  static {
    attrIds_e2 = new int[] {
      2130969684,
      2130969685,
      2130969686,
      2130969687,
      2130969688,
      2130969689,
      2130969690,
      2130969691,
      2130969692,
      2130969693,
      2130969694,
      2130969695,
      2130969696,
      2130969697,
      2130969698,
      2130969699,
      2130969700,
      2130969701,
      2130969702,
      2130969703
    };
  }

  /**
   * Eight values. Its three lower-band values match those that open attrIds_E.
   */
  public static final int[] attrIds_f2;
  static {
    attrIds_f2 = new int[] {
      16843039,
      16843040,
      16843840,
      2130968665,
      2130968679,
      2130968918,
      2130969673,
      2130969681
    };
  }

  /**
   * Three upper-band values.
   */
  public static final int[] attrIds_g2;
  static {
    attrIds_g2 = new int[] {
      2130968727,
      2130968880,
      2130969657
    };
  }

  /**
   * 17 consecutive values, 2130969552 to 2130969568.
   */
  public static final int[] attrIds_h2;
  static {
    attrIds_h2 = new int[] {
      2130969552,
      2130969553,
      2130969554,
      2130969555,
      2130969556,
      2130969557,
      2130969558,
      2130969559,
      2130969560,
      2130969561,
      2130969562,
      2130969563,
      2130969564,
      2130969565,
      2130969566,
      2130969567,
      2130969568
    };
  }

  /**
   * 23 values, five from the lower band and 18 from the upper band.
   */
  public static final int[] attrIds_i2;
  static {
    attrIds_i2 = new int[] {
      16842766,
      16842788,
      16843078,
      16843486,
      16843487,
      2130969147,
      2130969148,
      2130969249,
      2130969251,
      2130969444,
      2130969895,
      2130969896,
      2130969900,
      2130969901,
      2130969902,
      2130969906,
      2130969907,
      2130969908,
      2130969912,
      2130969946,
      2130969947,
      2130969948,
      2130969953
    };
  }

  /**
   * Three consecutive values, 2130969730 to 2130969732.
   */
  public static final int[] attrIds_j2;
  static {
    attrIds_j2 = new int[] {
      2130969730,
      2130969731,
      2130969732
    };
  }

  /**
   * Ten values, one from the lower band and nine from the upper band.
   */
  public static final int[] attrIds_k2;
  static {
    attrIds_k2 = new int[] {
      16843039,
      2130968613,
      2130968635,
      2130968662,
      2130968665,
      2130968666,
      2130969007,
      2130969425,
      2130969673,
      2130969681
    };
  }

  /**
   * Five values, four from the lower band and one from the upper band.
   */
  public static final int[] attrIds_l2;
  static {
    attrIds_l2 = new int[] {
      16842930,
      16843126,
      16843131,
      16843362,
      2130969583
    };
  }

  /**
   * Three upper-band values.
   */
  public static final int[] attrIds_m2;
  static {
    attrIds_m2 = new int[] {
      2130969590,
      2130969665,
      2130969666
    };
  }

  /**
   * Seven values. The run 2130969737 to 2130969740 is shared with attrIds_o2.
   */
  public static final int[] attrIds_n2;
  static {
    attrIds_n2 = new int[] {
      2130968821,
      2130969088,
      2130969089,
      2130969737,
      2130969738,
      2130969739,
      2130969740
    };
  }

  /**
   * Five values. The last four are the same run that ends attrIds_n2.
   */
  public static final int[] attrIds_o2;
  static {
    attrIds_o2 = new int[] {
      2130969570,
      2130969737,
      2130969738,
      2130969739,
      2130969740
    };
  }

  /**
   * Two values. The second one also opens attrIds_I2.
   */
  public static final int[] attrIds_p2;
  static {
    attrIds_p2 = new int[] {
      16842960,
      2130968898
    };
  }

  /**
   * Same six values in the same order as attrIds_m, but held in a separate array object.
   */
  public static final int[] attrIds_q2;
  static {
    attrIds_q2 = new int[] {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
    };
  }

  /**
   * Single lower-band value, also found in attrIds_n and attrIds_o.
   */
  public static final int[] attrIds_r2;
  static {
    attrIds_r2 = new int[] {
      16843161
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_s2;
  static {
    attrIds_s2 = new int[] {
      2130968962
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_t2;
  static {
    attrIds_t2 = new int[] {
      2130969788
    };
  }

  /**
   * 14 values, three from the lower band and eleven from the upper band.
   */
  public static final int[] attrIds_u2;
  static {
    attrIds_u2 = new int[] {
      16843044,
      16843045,
      16843074,
      2130969714,
      2130969741,
      2130969789,
      2130969790,
      2130969792,
      2130969903,
      2130969904,
      2130969905,
      2130969945,
      2130969955,
      2130969956
    };
  }

  /**
   * Single value, also found in attrIds_Y0 and attrIds_b1.
   */
  public static final int[] attrIds_v2;
  static {
    attrIds_v2 = new int[] {
      2130969979
    };
  }

  /**
   * Three lower-band values.
   */
  public static final int[] attrIds_w2;
  static {
    attrIds_w2 = new int[] {
      16842754,
      16842994,
      16843087
    };
  }

  /**
   * 27 values: the run 2130969793 to 2130969814, then 2130969816, 2130969817 and 2130969819 to
   * 2130969821. Because 2130969815 and 2130969818 are skipped, entries past index 21 no longer
   * equal 2130969793 plus their index.
   */
  public static final int[] attrIds_x2;
  static {
    attrIds_x2 = new int[] {
      2130969793,
      2130969794,
      2130969795,
      2130969796,
      2130969797,
      2130969798,
      2130969799,
      2130969800,
      2130969801,
      2130969802,
      2130969803,
      2130969804,
      2130969805,
      2130969806,
      2130969807,
      2130969808,
      2130969809,
      2130969810,
      2130969811,
      2130969812,
      2130969813,
      2130969814,
      2130969816,
      2130969817,
      2130969819,
      2130969820,
      2130969821
    };
  }

  /**
   * 16 values, twelve from the lower band and four from the upper band.
   */
  public static final int[] attrIds_y2;
  static {
    attrIds_y2 = new int[] {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969126,
      2130969136,
      2130969827,
      2130969883
    };
  }

  /**
   * 14 values, nine from the lower band and five from the upper band.
   */
  public static final int[] attrIds_z2;
  static {
    attrIds_z2 = new int[] {
      16842901,
      16842902,
      16842903,
      16843087,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      2130968691,
      2130968692,
      2130969874,
      2130969884,
      2130969885
    };
  }

  /**
   * Single upper-band value.
   */
  public static final int[] attrIds_A2;
  static {
    attrIds_A2 = new int[] {
      2130969878
    };
  }

  /**
   * 72 values, seven from the lower band and 65 from the upper band, arranged as many short
   * consecutive runs such as 2130968703 to 2130968713.
   */
  public static final int[] attrIds_B2;
  static {
    attrIds_B2 = new int[] {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130968703,
      2130968704,
      2130968705,
      2130968706,
      2130968707,
      2130968708,
      2130968709,
      2130968710,
      2130968711,
      2130968712,
      2130968713,
      2130968930,
      2130968931,
      2130968932,
      2130968933,
      2130968934,
      2130968935,
      2130969014,
      2130969015,
      2130969016,
      2130969017,
      2130969018,
      2130969019,
      2130969020,
      2130969021,
      2130969027,
      2130969028,
      2130969029,
      2130969030,
      2130969031,
      2130969032,
      2130969034,
      2130969035,
      2130969039,
      2130969152,
      2130969153,
      2130969154,
      2130969155,
      2130969162,
      2130969163,
      2130969164,
      2130969165,
      2130969535,
      2130969536,
      2130969537,
      2130969538,
      2130969539,
      2130969571,
      2130969572,
      2130969573,
      2130969585,
      2130969586,
      2130969587,
      2130969673,
      2130969681,
      2130969751,
      2130969752,
      2130969753,
      2130969754,
      2130969755,
      2130969756,
      2130969757,
      2130969784,
      2130969785,
      2130969786
    };
  }

  /**
   * Three values, one from the lower band and two consecutive upper-band values.
   */
  public static final int[] attrIds_C2;
  static {
    attrIds_C2 = new int[] {
      16842804,
      2130969022,
      2130969023
    };
  }

  /**
   * 30 values. Its run 2130968901 to 2130968906 also appears in attrIds_b.
   */
  public static final int[] attrIds_D2;
  static {
    attrIds_D2 = new int[] {
      16842927,
      16843072,
      2130968721,
      2130968836,
      2130968837,
      2130968901,
      2130968902,
      2130968903,
      2130968904,
      2130968905,
      2130968906,
      2130969366,
      2130969368,
      2130969426,
      2130969436,
      2130969502,
      2130969503,
      2130969583,
      2130969779,
      2130969781,
      2130969782,
      2130969916,
      2130969920,
      2130969921,
      2130969922,
      2130969923,
      2130969924,
      2130969925,
      2130969927,
      2130969928
    };
  }

  /**
   * 31 values, twenty from the lower band and eleven from the upper band.
   */
  public static final int[] attrIds_E2;
  static {
    attrIds_E2 = new int[] {
      16842804,
      16842901,
      16842902,
      16842903,
      16842904,
      16842927,
      16842965,
      16842998,
      16843039,
      16843071,
      16843072,
      16843087,
      16843117,
      16843118,
      16843121,
      16843287,
      16843288,
      16843666,
      16843667,
      16843692,
      2130968640,
      2130968641,
      2130968643,
      2130968645,
      2130968657,
      2130968665,
      2130968739,
      2130968924,
      2130968971,
      2130969373,
      2130969828
    };
  }

  /**
   * Eight upper-band values, ending with the pair 2130969981 and 2130969982.
   */
  public static final int[] attrIds_F2;
  static {
    attrIds_F2 = new int[] {
      2130969209,
      2130969250,
      2130969252,
      2130969253,
      2130969501,
      2130969712,
      2130969981,
      2130969982
    };
  }

  /**
   * Twelve values, all taken from attrIds_z0 in the same order.
   */
  public static final int[] attrIds_G2;
  static {
    attrIds_G2 = new int[] {
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130969957
    };
  }

  /**
   * Eleven values, one from the lower band and ten from the upper band.
   */
  public static final int[] attrIds_H2;
  static {
    attrIds_H2 = new int[] {
      16842960,
      2130968655,
      2130968894,
      2130968895,
      2130969002,
      2130969268,
      2130969490,
      2130969540,
      2130969749,
      2130969958,
      2130969960
    };
  }

  /**
   * Five values: 2130968898 and the run 2130969637 to 2130969640.
   */
  public static final int[] attrIds_I2;
  static {
    attrIds_I2 = new int[] {
      2130968898,
      2130969637,
      2130969638,
      2130969639,
      2130969640
    };
  }

  /**
   * Five values. 16842752 here is the smallest value in the class.
   */
  public static final int[] attrIds_J2;
  static {
    attrIds_J2 = new int[] {
      16842752,
      16842970,
      2130969526,
      2130969529,
      2130969893
    };
  }

  /**
   * Three values, all of which also appear in attrIds_T0.
   */
  public static final int[] attrIds_K2;
  static {
    attrIds_K2 = new int[] {
      16842964,
      2130968665,
      2130968666
    };
  }

  /**
   * Single lower-band value.
   */
  public static final int[] attrIds_L2;
  static {
    attrIds_L2 = new int[] {
      16842948
    };
  }

  /**
   * Three lower-band values.
   */
  public static final int[] attrIds_M2;
  static {
    attrIds_M2 = new int[] {
      16842960,
      16842994,
      16842995
    };
  }

  /**
   * 15 values. 2130968576 here is the smallest upper-band value.
   */
  public static final int[] attrIds_N2;
  static {
    attrIds_N2 = new int[] {
      16842960,
      2130968576,
      2130968577,
      2130968822,
      2130969002,
      2130969182,
      2130969183,
      2130969490,
      2130969495,
      2130969520,
      2130969540,
      2130969672,
      2130969958,
      2130969975,
      2130969989
    };
  }

  /**
   * 19 consecutive values, 2130970007 to 2130970025.
   */
  public static final int[] attrIds_O2;
  static {
    attrIds_O2 = new int[] {
      2130970007,
      2130970008,
      2130970009,
      2130970010,
      2130970011,
      2130970012,
      2130970013,
      2130970014,
      2130970015,
      2130970016,
      2130970017,
      2130970018,
      2130970019,
      2130970020,
      2130970021,
      2130970022,
      2130970023,
      2130970024,
      2130970025
    };
  }

  /**
   * Four consecutive values, 2130970002 to 2130970005.
   */
  public static final int[] attrIds_P2;
  static {
    attrIds_P2 = new int[] {
      2130970002,
      2130970003,
      2130970004,
      2130970005
    };
  }

  /**
   * Single value, also found in attrIds_W.
   */
  public static final int[] attrIds_Q2;
  static {
    attrIds_Q2 = new int[] {
      2130968893
    };
  }

  /**
   * Four values from the run 2130970040 to 2130970048. attrIds_S2 and attrIds_T2 hold the other
   * five, so each value in that run appears in exactly one of the three tables.
   */
  public static final int[] attrIds_R2;
  static {
    attrIds_R2 = new int[] {
      2130970040,
      2130970041,
      2130970043,
      2130970046
    };
  }

  /**
   * 2130970048 here is the largest value in the class. It still sits below Integer.MAX_VALUE,
   * 2147483647, so it compiles as a plain int literal, whereas a literal above that limit would
   * not compile.
   */
  public static final int[] attrIds_S2;
  static {
    attrIds_S2 = new int[] {
      2130970042,
      2130970044,
      2130970047,
      2130970048
    };
  }

  /**
   * Single value, 2130970045, which fills the remaining place in the run split with attrIds_R2 and
   * attrIds_S2.
   */
  public static final int[] attrIds_T2;
  static {
    attrIds_T2 = new int[] {
      2130970045
    };
  }
}
