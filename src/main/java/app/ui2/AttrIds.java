/*
 * Holds fixed data only, as public static final members: int constants whose values lie between 0
 * and 71, and int arrays whose elements fall in two numeric bands, one a little above 16.84
 * million and one a little above 2.13 billion. No method reads or connects these members, so
 * calling code alone decides which constant goes with which array. The constants are compile-time
 * constants, so their values are copied into the classes that use them, and a changed value takes
 * effect there only after those classes are recompiled. Array fields, by contrast, are read
 * through this class at run time.
 */
package app.ui2;

// Attribute indices and attribute id sets used when reading styled attributes.
public final class AttrIds {
    /**
     * The same value is reused under many names: 0 is held by ID_A1, ID_A4, ID_B6, ID_E4 and more.
     * A value alone therefore cannot tell which name produced it, and replacing one of these names
     * with another of equal value changes nothing at run time.
     */
    public static final int ID_A1 = 0;
    /**
     * ID_z2 (15) through ID_D2 (19) climb by one, then ID_E2 is 22 and ID_F2 is 23, so 20 and 21
     * have no upper-case *2 name. Every value is written out literally, so adding or removing a
     * name never shifts the others.
     */
    public static final int ID_A2 = 16;
    public static final int ID_A3 = 11;
    public static final int ID_A4 = 0;
    /**
     * ID_A7 through ID_Z7 rise by one from 7 to 32, so each equals 7 plus the letter's distance
     * from A; for example ID_F7 = 7 + 5 = 12. The lower-case *7 names restart at 0 three times, at
     * ID_d7, ID_r7 and ID_t7, and ID_k7 is 7 like ID_A7.
     */
    public static final int ID_A7 = 7;
    /**
     * ID_a8 to ID_z8 run from 33 to 58 and ID_A8 is 59. ID_B8 follows at 62, leaving 60 and 61
     * unnamed, and ID_C8 to ID_K8 go from 63 up to 71, the largest constant here. ID_M8, ID_N8 and
     * ID_O8 start again at 0, 1 and 2. Indexing any array shorter than 72 elements with ID_K8
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int ID_A8 = 59;
    /**
     * ID_B0 through ID_Z0 count from 0 to 24, each being its letter's distance from B, so ID_H0 is
     * 6. ID_a0 then starts over at 1 and climbs to 21 at ID_u0, and ID_v0 jumps to 23, leaving 22
     * without a lower-case *0 name.
     */
    public static final int ID_B0 = 0;
    /**
     * ID_A1 is 0 and ID_B1 through ID_X1 follow from 1 to 23. The lower-case ID_a1 through ID_m1
     * go on from 25 to 37, and ID_n1 to ID_p1 from 39 to 41, so 24 and 38 carry no *1 name. ID_Z1,
     * ID_t1 and ID_w1 begin again at 0.
     */
    public static final int ID_B1 = 1;
    public static final int ID_B2 = 17;
    /**
     * ID_A3 through ID_F3 hold 11 to 16 and ID_G3 jumps to 19, yet ID_K3 drops back to 0, so
     * alphabetical order does not predict value across the *3 names.
     */
    public static final int ID_B3 = 12;
    public static final int ID_B4 = 1;
    /**
     * ID_B6 through ID_Z6 rise from 0 to 24 exactly as ID_B0 through ID_Z0 do, so pairs such as
     * ID_X6 and ID_X0 are both 22. The lower-case *6 names start at 2 with ID_a6 and restart at 0
     * with ID_i6.
     */
    public static final int ID_B6 = 0;
    public static final int ID_B7 = 8;
    public static final int ID_B8 = 62;
    public static final int ID_C0 = 1;
    public static final int ID_C1 = 2;
    public static final int ID_C2 = 18;
    public static final int ID_C3 = 13;
    public static final int ID_C6 = 1;
    public static final int ID_C7 = 9;
    public static final int ID_C8 = 63;
    public static final int ID_D0 = 2;
    public static final int ID_D1 = 3;
    public static final int ID_D2 = 19;
    public static final int ID_D3 = 14;
    public static final int ID_D6 = 2;
    public static final int ID_D7 = 10;
    public static final int ID_D8 = 64;
    public static final int ID_E0 = 3;
    public static final int ID_E1 = 4;
    public static final int ID_E2 = 22;
    public static final int ID_E3 = 15;
    /**
     * The *4 names come in short runs: ID_E4 to ID_G4 hold 0 to 2, ID_I4 to ID_K4 restart at 0,
     * ID_N4 to ID_R4 go from 0 to 4, and ID_k4 and ID_x4 again begin at 0.
     */
    public static final int ID_E4 = 0;
    /**
     * The *5 names also restart often: ID_K5 and ID_O5 are both 0, and ID_O5 to ID_X5 run from 0
     * to 9. Among lower-case names, one run starts at 0 with ID_c5 and another with ID_i5, which
     * climbs to 13 at ID_v5.
     */
    public static final int ID_E5 = 0;
    public static final int ID_E6 = 3;
    public static final int ID_E7 = 11;
    public static final int ID_E8 = 65;
    public static final int ID_F0 = 4;
    public static final int ID_F1 = 5;
    public static final int ID_F2 = 23;
    public static final int ID_F3 = 16;
    public static final int ID_F4 = 1;
    public static final int ID_F6 = 4;
    public static final int ID_F7 = 12;
    public static final int ID_F8 = 66;
    /**
     * The names without a digit form runs too: ID_G through ID_R hold 0 to 11, ID_V to ID_X hold 0
     * to 2, and ID_Z is 0. Among lower-case names, ID_l through ID_t hold 0 to 8 and ID_w to ID_y
     * hold 0 to 2.
     */
    public static final int ID_G = 0;
    public static final int ID_G0 = 5;
    public static final int ID_G1 = 6;
    public static final int ID_G3 = 19;
    public static final int ID_G4 = 2;
    public static final int ID_G6 = 5;
    public static final int ID_G7 = 13;
    public static final int ID_G8 = 67;
    public static final int ID_H = 1;
    public static final int ID_H0 = 6;
    public static final int ID_H1 = 7;
    public static final int ID_H2 = 0;
    public static final int ID_H3 = 20;
    public static final int ID_H6 = 6;
    public static final int ID_H7 = 14;
    public static final int ID_H8 = 68;
    public static final int ID_I = 2;
    public static final int ID_I0 = 7;
    public static final int ID_I1 = 8;
    public static final int ID_I3 = 21;
    public static final int ID_I4 = 0;
    public static final int ID_I6 = 7;
    public static final int ID_I7 = 15;
    public static final int ID_I8 = 69;
    public static final int ID_J = 3;
    public static final int ID_J0 = 8;
    public static final int ID_J1 = 9;
    public static final int ID_J4 = 1;
    public static final int ID_J6 = 8;
    public static final int ID_J7 = 16;
    public static final int ID_J8 = 70;
    public static final int ID_K = 4;
    public static final int ID_K0 = 9;
    public static final int ID_K1 = 10;
    public static final int ID_K3 = 0;
    public static final int ID_K4 = 2;
    public static final int ID_K5 = 0;
    public static final int ID_K6 = 9;
    public static final int ID_K7 = 17;
    public static final int ID_K8 = 71;
    public static final int ID_L = 5;
    public static final int ID_L0 = 10;
    public static final int ID_L1 = 11;
    public static final int ID_L3 = 1;
    public static final int ID_L6 = 10;
    public static final int ID_L7 = 18;
    public static final int ID_M = 6;
    public static final int ID_M0 = 11;
    public static final int ID_M1 = 12;
    public static final int ID_M2 = 0;
    public static final int ID_M3 = 2;
    public static final int ID_M6 = 11;
    public static final int ID_M7 = 19;
    public static final int ID_M8 = 0;
    public static final int ID_N = 7;
    public static final int ID_N0 = 12;
    public static final int ID_N1 = 13;
    public static final int ID_N2 = 1;
    public static final int ID_N3 = 3;
    public static final int ID_N4 = 0;
    public static final int ID_N6 = 12;
    public static final int ID_N7 = 20;
    public static final int ID_N8 = 1;
    public static final int ID_O = 8;
    public static final int ID_O0 = 13;
    public static final int ID_O1 = 14;
    public static final int ID_O2 = 2;
    public static final int ID_O4 = 1;
    public static final int ID_O5 = 0;
    public static final int ID_O6 = 13;
    public static final int ID_O7 = 21;
    public static final int ID_O8 = 2;
    public static final int ID_P = 9;
    public static final int ID_P0 = 14;
    public static final int ID_P1 = 15;
    public static final int ID_P3 = 1;
    public static final int ID_P4 = 2;
    public static final int ID_P5 = 1;
    public static final int ID_P6 = 14;
    public static final int ID_P7 = 22;
    public static final int ID_Q = 10;
    public static final int ID_Q0 = 15;
    public static final int ID_Q1 = 16;
    public static final int ID_Q3 = 2;
    public static final int ID_Q4 = 3;
    public static final int ID_Q5 = 2;
    public static final int ID_Q6 = 15;
    public static final int ID_Q7 = 23;
    public static final int ID_R = 11;
    public static final int ID_R0 = 16;
    public static final int ID_R1 = 17;
    public static final int ID_R3 = 3;
    public static final int ID_R4 = 4;
    public static final int ID_R5 = 3;
    public static final int ID_R6 = 16;
    public static final int ID_R7 = 24;
    public static final int ID_S0 = 17;
    public static final int ID_S1 = 18;
    public static final int ID_S3 = 4;
    public static final int ID_S5 = 4;
    public static final int ID_S6 = 17;
    public static final int ID_S7 = 25;
    public static final int ID_T0 = 18;
    public static final int ID_T1 = 19;
    public static final int ID_T3 = 6;
    public static final int ID_T5 = 5;
    public static final int ID_T6 = 18;
    public static final int ID_T7 = 26;
    public static final int ID_U0 = 19;
    public static final int ID_U1 = 20;
    public static final int ID_U3 = 7;
    public static final int ID_U5 = 6;
    public static final int ID_U6 = 19;
    public static final int ID_U7 = 27;
    public static final int ID_V = 0;
    public static final int ID_V0 = 20;
    public static final int ID_V1 = 21;
    public static final int ID_V3 = 8;
    public static final int ID_V5 = 7;
    public static final int ID_V6 = 20;
    public static final int ID_V7 = 28;
    public static final int ID_W = 1;
    public static final int ID_W0 = 21;
    public static final int ID_W1 = 22;
    public static final int ID_W3 = 9;
    public static final int ID_W5 = 8;
    public static final int ID_W6 = 21;
    public static final int ID_W7 = 29;
    public static final int ID_X = 2;
    public static final int ID_X0 = 22;
    public static final int ID_X1 = 23;
    public static final int ID_X5 = 9;
    public static final int ID_X6 = 22;
    public static final int ID_X7 = 30;
    public static final int ID_Y0 = 23;
    public static final int ID_Y3 = 0;
    public static final int ID_Y6 = 23;
    public static final int ID_Y7 = 31;
    public static final int ID_Z = 0;
    public static final int ID_Z0 = 24;
    public static final int ID_Z1 = 0;
    public static final int ID_Z3 = 1;
    public static final int ID_Z6 = 24;
    public static final int ID_Z7 = 32;
    public static final int ID_a0 = 1;
    public static final int ID_a1 = 25;
    public static final int ID_a2 = 1;
    public static final int ID_a4 = 2;
    public static final int ID_a6 = 2;
    public static final int ID_a7 = 25;
    public static final int ID_a8 = 33;
    public static final int ID_b0 = 2;
    public static final int ID_b1 = 26;
    public static final int ID_b4 = 3;
    public static final int ID_b6 = 3;
    public static final int ID_b7 = 26;
    public static final int ID_b8 = 34;
    public static final int ID_c0 = 3;
    public static final int ID_c1 = 27;
    public static final int ID_c4 = 4;
    public static final int ID_c5 = 0;
    public static final int ID_c6 = 4;
    public static final int ID_c8 = 35;
    public static final int ID_d0 = 4;
    public static final int ID_d1 = 28;
    public static final int ID_d4 = 5;
    public static final int ID_d5 = 1;
    public static final int ID_d6 = 5;
    public static final int ID_d7 = 0;
    public static final int ID_d8 = 36;
    public static final int ID_e0 = 5;
    public static final int ID_e1 = 29;
    public static final int ID_e4 = 6;
    public static final int ID_e5 = 2;
    public static final int ID_e6 = 6;
    public static final int ID_e7 = 1;
    public static final int ID_e8 = 37;
    public static final int ID_f0 = 6;
    public static final int ID_f1 = 30;
    public static final int ID_f4 = 7;
    public static final int ID_f5 = 3;
    public static final int ID_f7 = 2;
    public static final int ID_f8 = 38;
    public static final int ID_g0 = 7;
    public static final int ID_g1 = 31;
    public static final int ID_g4 = 8;
    public static final int ID_g5 = 4;
    public static final int ID_g7 = 3;
    public static final int ID_g8 = 39;
    public static final int ID_h0 = 8;
    public static final int ID_h1 = 32;
    public static final int ID_h4 = 9;
    public static final int ID_h7 = 4;
    public static final int ID_h8 = 40;
    public static final int ID_i0 = 9;
    public static final int ID_i1 = 33;
    public static final int ID_i3 = 0;
    public static final int ID_i5 = 0;
    public static final int ID_i6 = 0;
    public static final int ID_i7 = 5;
    public static final int ID_i8 = 41;
    public static final int ID_j0 = 10;
    public static final int ID_j1 = 34;
    public static final int ID_j3 = 1;
    public static final int ID_j5 = 1;
    public static final int ID_j6 = 1;
    public static final int ID_j7 = 6;
    public static final int ID_j8 = 42;
    public static final int ID_k0 = 11;
    public static final int ID_k1 = 35;
    public static final int ID_k3 = 2;
    public static final int ID_k4 = 0;
    public static final int ID_k5 = 2;
    public static final int ID_k6 = 2;
    public static final int ID_k7 = 7;
    public static final int ID_k8 = 43;
    public static final int ID_l = 0;
    public static final int ID_l0 = 12;
    public static final int ID_l1 = 36;
    public static final int ID_l3 = 3;
    public static final int ID_l4 = 1;
    public static final int ID_l5 = 3;
    public static final int ID_l6 = 3;
    public static final int ID_l7 = 8;
    public static final int ID_l8 = 44;
    public static final int ID_m = 1;
    public static final int ID_m0 = 13;
    public static final int ID_m1 = 37;
    public static final int ID_m3 = 4;
    public static final int ID_m4 = 2;
    public static final int ID_m5 = 4;
    public static final int ID_m6 = 4;
    public static final int ID_m7 = 9;
    public static final int ID_m8 = 45;
    public static final int ID_n = 2;
    public static final int ID_n0 = 14;
    public static final int ID_n1 = 39;
    public static final int ID_n3 = 5;
    public static final int ID_n4 = 3;
    public static final int ID_n5 = 5;
    public static final int ID_n6 = 5;
    public static final int ID_n7 = 10;
    public static final int ID_n8 = 46;
    public static final int ID_o = 3;
    public static final int ID_o0 = 15;
    public static final int ID_o1 = 40;
    public static final int ID_o2 = 0;
    public static final int ID_o4 = 4;
    public static final int ID_o5 = 6;
    public static final int ID_o6 = 6;
    public static final int ID_o7 = 12;
    public static final int ID_o8 = 47;
    public static final int ID_p = 4;
    public static final int ID_p0 = 16;
    public static final int ID_p1 = 41;
    public static final int ID_p2 = 1;
    public static final int ID_p3 = 0;
    /**
     * ID_o4 is 4 and ID_p4 jumps to 6, so no lower-case *4 name holds 5, and ID_q4 to ID_t4
     * continue from 7 to 10.
     */
    public static final int ID_p4 = 6;
    public static final int ID_p5 = 7;
    public static final int ID_p6 = 7;
    public static final int ID_p7 = 14;
    public static final int ID_p8 = 48;
    public static final int ID_q = 5;
    public static final int ID_q0 = 17;
    public static final int ID_q3 = 1;
    public static final int ID_q4 = 7;
    public static final int ID_q5 = 8;
    public static final int ID_q6 = 8;
    public static final int ID_q8 = 49;
    public static final int ID_r = 6;
    public static final int ID_r0 = 18;
    public static final int ID_r2 = 0;
    public static final int ID_r3 = 2;
    public static final int ID_r4 = 8;
    public static final int ID_r5 = 9;
    public static final int ID_r6 = 9;
    public static final int ID_r7 = 0;
    public static final int ID_r8 = 50;
    public static final int ID_s = 7;
    public static final int ID_s0 = 19;
    public static final int ID_s2 = 1;
    public static final int ID_s3 = 3;
    public static final int ID_s4 = 9;
    public static final int ID_s5 = 10;
    public static final int ID_s8 = 51;
    public static final int ID_t = 8;
    public static final int ID_t0 = 20;
    public static final int ID_t1 = 0;
    public static final int ID_t2 = 2;
    public static final int ID_t3 = 4;
    public static final int ID_t4 = 10;
    public static final int ID_t5 = 11;
    public static final int ID_t7 = 0;
    public static final int ID_t8 = 52;
    public static final int ID_u0 = 21;
    public static final int ID_u1 = 1;
    public static final int ID_u2 = 3;
    public static final int ID_u3 = 5;
    public static final int ID_u5 = 12;
    public static final int ID_u7 = 1;
    public static final int ID_u8 = 53;
    public static final int ID_v0 = 23;
    public static final int ID_v2 = 4;
    public static final int ID_v3 = 6;
    public static final int ID_v5 = 13;
    public static final int ID_v7 = 2;
    public static final int ID_v8 = 54;
    public static final int ID_w = 0;
    public static final int ID_w1 = 0;
    public static final int ID_w2 = 5;
    public static final int ID_w3 = 7;
    public static final int ID_w7 = 3;
    public static final int ID_w8 = 55;
    public static final int ID_x = 1;
    public static final int ID_x1 = 1;
    public static final int ID_x2 = 6;
    public static final int ID_x3 = 8;
    public static final int ID_x4 = 0;
    public static final int ID_x7 = 4;
    public static final int ID_x8 = 56;
    public static final int ID_y = 2;
    public static final int ID_y1 = 2;
    public static final int ID_y2 = 7;
    public static final int ID_y3 = 9;
    public static final int ID_y4 = 1;
    public static final int ID_y7 = 5;
    public static final int ID_y8 = 57;
    public static final int ID_z2 = 15;
    public static final int ID_z3 = 10;
    public static final int ID_z7 = 6;
    public static final int ID_z8 = 58;
    /**
     * Has 29 elements in ascending order, so valid indices are 0 to 28 and
     * java.util.Arrays.binarySearch can locate a value in it; reading index 29 or above throws
     * ArrayIndexOutOfBoundsException. final fixes only the field's reference, so any code can
     * still assign an element, and every later reader in any class sees that change. All array
     * fields here are created together when the class is initialised; reading any SET_ field
     * triggers that, but reading an ID_ constant does not.
     */
    public static final int[] SET_a = {2130968656, 2130968663, 2130968664, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968945, 2130968972, 2130968973, 2130969007, 2130969151, 2130969159, 2130969166, 2130969167, 2130969173, 2130969193, 2130969225, 2130969366, 2130969505, 2130969583, 2130969591, 2130969592, 2130969779, 2130969783, 2130969916, 2130969930};
    /**
     * Has a single element, so 0 is its only valid index. The same value also opens SET_i2, SET_c3
     * and SET_x5, but each of those is a separate array object.
     */
    public static final int[] SET_b = {16842931};
    /**
     * Has a single element; SET_y0 also begins with this value and then continues with twelve
     * more.
     */
    public static final int[] SET_c = {16843071};
    /**
     * Is empty, so loops over it run zero times and any index read throws. SET_z is a second empty
     * array from its own new expression, so the two compare unequal with == even though
     * Arrays.equals reports them equal.
     */
    public static final int[] SET_d = new int[0];
    /**
     * Values recur across arrays at different positions: 2130969151 is at index 13 in SET_a but at
     * index 3 here. SET_e lacks SET_a's intervening values and adds 2130968835, so an index is
     * only correct for the array it was taken from.
     */
    public static final int[] SET_e = {2130968656, 2130968663, 2130968835, 2130969151, 2130969783, 2130969930};
    public static final int[] SET_f = {2130969037, 2130969202};
    public static final int[] SET_g = {16842994, 2130968723, 2130968726, 2130969354, 2130969355, 2130969499, 2130969715, 2130969725};
    /**
     * Holds the same six values in the same order as SET_u6, yet the two are separate objects, so
     * writing an element of one leaves the other unchanged.
     */
    public static final int[] SET_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its second element, 16843161, is also the whole of SET_v6 and the first element of SET_j.
     */
    public static final int[] SET_i = {16842960, 16843161};
    public static final int[] SET_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Low-band values fill indices 0 to 2, so the first high-band value, 2130969007, sits at index
     * 3.
     */
    public static final int[] SET_k = {16842964, 16843919, 16844096, 2130969007, 2130969038, 2130969340, 2130969341, 2130969342, 2130969768};
    public static final int[] SET_u = {2130969759, 2130969760, 2130969764, 2130969765};
    public static final int[] SET_v = {2130969335, 2130969336, 2130969337};
    /**
     * Is empty like SET_d, with the same consequences: no index is valid and its length is 0.
     */
    public static final int[] SET_z = new int[0];
    public static final int[] SET_A = {16843033, 2130969747, 2130969913, 2130969914};
    public static final int[] SET_B = {16843074, 2130969909, 2130969910, 2130969911};
    /**
     * Holds only low-band values, seven of them. Its first value, 16842804, also opens SET_D,
     * SET_A0, SET_H4, SET_L5, SET_M5, SET_L8 and SET_Q8.
     */
    public static final int[] SET_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] SET_D = {16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968988, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994, 2130968995, 2130968996, 2130969011, 2130969090, 2130969126, 2130969127, 2130969136, 2130969259, 2130969346, 2130969827, 2130969883};
    /**
     * Two low-band values come first and the rest ascend through the high band, with gaps such as
     * 2130968592 missing between 2130968591 and 2130968593. Its length is well above 72, so every
     * ID_ constant in this class, none above 71, falls within its bounds.
     */
    public static final int[] SET_E = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968648, 2130968694, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968728, 2130968729, 2130968767, 2130968778, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854, 2130968855, 2130968874, 2130968876, 2130968887, 2130968916, 2130968968, 2130968969, 2130968970, 2130968975, 2130968980, 2130969000, 2130969001, 2130969004, 2130969005, 2130969006, 2130969166, 2130969186, 2130969350, 2130969351, 2130969352, 2130969353, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969532, 2130969533, 2130969534, 2130969582, 2130969584, 2130969626, 2130969629, 2130969630, 2130969631, 2130969664, 2130969667, 2130969668, 2130969669, 2130969735, 2130969736, 2130969791, 2130969851, 2130969853, 2130969854, 2130969855, 2130969857, 2130969858, 2130969859, 2130969860, 2130969871, 2130969872, 2130969933, 2130969934, 2130969936, 2130969937, 2130969988, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035};
    /**
     * Has twelve elements, indices 0 to 11: a value of 11, such as ID_R, is the last valid index,
     * while 16, such as ID_A2, is out of range.
     */
    public static final int[] SET_F = {2130968657, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130969168, 2130969169, 2130969427, 2130969513, 2130969984, 2130969985};
    public static final int[] SET_S = {16843065, 2130969156, 2130969194, 2130969442, 2130969707, 2130969709, 2130969946, 2130969949, 2130969954};
    /**
     * Has seventeen elements; the run 2130969056 to 2130969062 occupies consecutive indices 3 to
     * 9, so within that run the element equals 2130969053 plus its index.
     */
    public static final int[] SET_T = {2130968618, 2130968665, 2130969007, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969160, 2130969437, 2130969504, 2130969525, 2130969527, 2130969528, 2130969641};
    public static final int[] SET_U = {16843072, 2130968891, 2130969219};
    /**
     * Positions 14 to 20 hold the seven values of SET_U2 in the same order, so index i in SET_U2
     * names the same value as index i + 14 here; for example, SET_U2[3] and SET_Y[17] are both
     * 2130969525.
     */
    public static final int[] SET_Y = {16843039, 16843040, 16843840, 2130968665, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130968688, 2130969143, 2130969375, 2130969376, 2130969377, 2130969525, 2130969527, 2130969528, 2130969531, 2130969673, 2130969681, 2130969706};
    public static final int[] SET_w0 = {2130968623};
    public static final int[] SET_x0 = {2130969625, 2130969705};
    public static final int[] SET_y0 = {16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968907, 2130968908, 2130968910, 2130968911, 2130968913};
    public static final int[] SET_z0 = {16843016, 2130968764, 2130968765, 2130968766};
    public static final int[] SET_A0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771, 2130968775, 2130968776, 2130968779, 2130968780, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968794, 2130968795, 2130968796, 2130968798, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130969024, 2130969157, 2130969174, 2130969178, 2130969644, 2130969673, 2130969681, 2130969711, 2130969873, 2130969888};
    public static final int[] SET_q1 = {2130968769, 2130968790, 2130968791, 2130968792, 2130969670, 2130969726, 2130969727};
    public static final int[] SET_r1 = {2130969195, 2130969197, 2130969198};
    public static final int[] SET_s1 = {2130968824, 2130968827};
    public static final int[] SET_v1 = {2130968825, 2130969407, 2130969671};
    public static final int[] SET_z1 = {2130968839, 2130968840, 2130968841, 2130968914, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969055, 2130969138, 2130969431, 2130969658, 2130969660, 2130969769, 2130969916, 2130969918, 2130969919, 2130969926, 2130969929, 2130969932};
    public static final int[] SET_Y1 = {2130969273, 2130969274};
    public static final int[] SET_b2 = {16843173, 16843551, 16844359, 2130968624, 2130969247};
    public static final int[] SET_c2 = {16843015, 2130968720, 2130968730, 2130968731};
    /**
     * The first thirteen values, 16842948 to 16843072, are the same here and in SET_g2, but SET_g2
     * then inserts 16843189 and 16843190. So 16843551 is at index 13 here and at index 15 there.
     */
    public static final int[] SET_d2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 2130968674, 2130968675, 2130968676, 2130968763, 2130968896, 2130968897, 2130968987, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969146, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969333, 2130969338, 2130969493, 2130969494, 2130969540, 2130969569, 2130969575, 2130969620, 2130969621, 2130969622, 2130969957, 2130969959, 2130969961, 2130969993};
    /**
     * Contains 16842965 to 16842969, which SET_d2 and SET_g2 lack, and lacks their 16842960. From
     * its second element on, its positions therefore do not line up with those two arrays even
     * where the values match.
     */
    public static final int[] SET_e2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676, 2130968763, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968893, 2130968896, 2130968897, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969146, 2130969267, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969333, 2130969334, 2130969338};
    public static final int[] SET_f2 = {2130968899, 2130969574};
    /**
     * Also adds 2130968892 and 2130968966, and omits 2130969293, 2130969316, 2130969620,
     * 2130969621, 2130969957 and 2130969993 that SET_d2 has, so the index offset between the two
     * arrays keeps changing along their length.
     */
    public static final int[] SET_g2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 2130968674, 2130968675, 2130968676, 2130968763, 2130968892, 2130968896, 2130968897, 2130968966, 2130968987, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969146, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969319, 2130969320, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969333, 2130969338, 2130969493, 2130969494, 2130969540, 2130969569, 2130969575, 2130969622, 2130969959, 2130969961};
    public static final int[] SET_h2 = {2130969246, 2130969767};
    public static final int[] SET_i2 = {16842931, 2130969270, 2130969271, 2130969272, 2130969321, 2130969331, 2130969332};
    public static final int[] SET_j2 = {2130968646, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968946, 2130968947, 2130968948, 2130969439};
    public static final int[] SET_k2 = {2130968642, 2130968644, 2130968673, 2130968847, 2130968992, 2130969142, 2130969734, 2130969894};
    public static final int[] SET_l2 = {2130969007};
    public static final int[] SET_m2 = {2130968838, 2130969007, 2130969048, 2130969049, 2130969157, 2130969711, 2130969718};
    public static final int[] SET_n2 = {2130968677, 2130968678};
    public static final int[] SET_q2 = {16842766, 2130968665, 2130968666, 2130968693, 2130969007, 2130969024, 2130969063, 2130969064, 2130969071, 2130969072, 2130969073, 2130969075, 2130969080, 2130969081, 2130969082, 2130969157, 2130969172, 2130969429, 2130969589, 2130969644, 2130969673, 2130969681, 2130969711, 2130969977};
    /**
     * Its only element equals SET_n2[0]; the two are separate arrays, so assigning to one does not
     * affect the other.
     */
    public static final int[] SET_G2 = {2130968677};
    public static final int[] SET_I2 = {2130969236, 2130969347};
    public static final int[] SET_J2 = {2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134};
    public static final int[] SET_K2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969125, 2130969135, 2130969136, 2130969137, 2130969966};
    public static final int[] SET_L2 = {16843017, 16843264, 2130969140};
    public static final int[] SET_P2 = {16842755, 16842960, 16842961};
    /**
     * Is SET_P2 without its middle element, so index 1 holds 16842961 here but 16842960 in SET_P2,
     * and index 2 exists only there.
     */
    public static final int[] SET_Q2 = {16842755, 16842961};
    public static final int[] SET_R2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * 16843173 is at index 0 here and in SET_b2 but at index 2 in SET_b5, another case where one
     * value sits at different positions.
     */
    public static final int[] SET_S2 = {16843173, 16844052};
    public static final int[] SET_T2 = {2130968628, 2130968689, 2130968714, 2130968915, 2130968936, 2130969187, 2130969188, 2130969189, 2130969190, 2130969523, 2130969646, 2130969647, 2130969651, 2130969995};
    public static final int[] SET_U2 = {2130969375, 2130969376, 2130969377, 2130969525, 2130969527, 2130969528, 2130969531};
    public static final int[] SET_V2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968938, 2130969141, 2130969493, 2130969495, 2130969957, 2130969959, 2130969961};
    public static final int[] SET_W2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968938, 2130969141, 2130969493, 2130969495, 2130969959, 2130969961, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001};
    public static final int[] SET_X2 = {2130968938, 2130968987, 2130969141, 2130969244, 2130969495, 2130969540, 2130969542, 2130969543, 2130969544, 2130969545, 2130969728, 2130969959};
    /**
     * Has the same length, 21, and the same first 16 elements as SET_W2, but each of its last five
     * is one lower; index 16 holds 2130969996 here and 2130969997 in SET_W2.
     */
    public static final int[] SET_Y2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968938, 2130969141, 2130969493, 2130969495, 2130969959, 2130969961, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000};
    public static final int[] SET_Z2 = {2130969141, 2130969495, 2130969496, 2130969497, 2130969515, 2130969517, 2130969518, 2130969963, 2130969964, 2130969965, 2130969990, 2130969991, 2130969992};
    public static final int[] SET_a3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968674, 2130968675, 2130968676, 2130968763, 2130968896, 2130968897, 2130969146, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969333, 2130969338, 2130969428, 2130969433, 2130969441, 2130969445};
    public static final int[] SET_b3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968973, 2130968978, 2130969435, 2130969710};
    public static final int[] SET_c3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] SET_d3 = {2130969192, 2130969196};
    public static final int[] SET_e3 = {16843436, 16843437};
    public static final int[] SET_f3 = {2130968658, 2130968659, 2130968660, 2130968661};
    public static final int[] SET_g3 = {2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384};
    public static final int[] SET_h3 = {16843296, 16843916, 2130969721, 2130969722, 2130969723, 2130969724};
    public static final int[] SET_o3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968924, 2130969007, 2130969173, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180, 2130969644, 2130969673, 2130969681, 2130969770, 2130969771, 2130969931};
    public static final int[] SET_J3 = {16842766, 2130968768, 2130969670, 2130969727};
    /**
     * Its last element, 2130970038, is the largest value in any array here and still fits in an
     * int, 16513609 below Integer.MAX_VALUE of 2147483647, so none of these literals needs a long.
     */
    public static final int[] SET_O3 = {16843277, 2130968953, 2130968954, 2130968955, 2130968956, 2130969510, 2130969628, 2130970036, 2130970037, 2130970038};
    public static final int[] SET_X3 = {16843191, 16843192, 16843193, 16843194, 2130969217, 2130969229, 2130969230, 2130969237, 2130969238, 2130969242};
    public static final int[] SET_i4 = {16843237, 2130968743, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130969644, 2130969673, 2130969681, 2130969761, 2130969770, 2130969771};
    public static final int[] SET_j4 = {16843015, 2130968720, 2130968722, 2130968724, 2130968725, 2130968730, 2130968762, 2130968777, 2130969026, 2130969033, 2130969979};
    public static final int[] SET_u4 = {2130969762, 2130969763};
    public static final int[] SET_v4 = {2130968974, 2130968976, 2130968977, 2130968979, 2130969260};
    public static final int[] SET_w4 = {2130968730, 2130969979};
    /**
     * These two values also sit side by side, 2130969673 directly before 2130969681, in SET_A0,
     * SET_q2, SET_o3, SET_i4, SET_x5, SET_Y5, SET_Z5, SET_h6 and SET_s7, though at a different
     * index in each. SET_b5 holds 2130969673 without 2130969681.
     */
    public static final int[] SET_z4 = {2130969673, 2130969681};
    public static final int[] SET_C4 = {2130969897, 2130969898, 2130969899, 2130969950, 2130969951, 2130969952};
    public static final int[] SET_D4 = {16843958, 16844159, 2130969346};
    /**
     * Differs from SET_D4 only at index 0, 16842804 here against 16843958 there; indices 1 and 2
     * hold the same values in both.
     */
    public static final int[] SET_H4 = {16842804, 16844159, 2130969346};
    public static final int[] SET_L4 = {2130968826, 2130969245};
    public static final int[] SET_M4 = {2130969367, 2130969369, 2130969504, 2130969780, 2130969917};
    public static final int[] SET_S4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] SET_T4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968900, 2130969179, 2130969180, 2130969514, 2130969708, 2130969939};
    public static final int[] SET_U4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969588, 2130969773};
    public static final int[] SET_V4 = {2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452};
    public static final int[] SET_W4 = {2130968631, 2130968634, 2130968987, 2130969492, 2130969494, 2130969540, 2130969620, 2130969621, 2130969622, 2130969959};
    public static final int[] SET_X4 = {2130969516, 2130969519};
    public static final int[] SET_Y4 = {2130968637, 2130968937, 2130969267, 2130969453, 2130969493, 2130969713};
    public static final int[] SET_Z4 = {2130968957, 2130969268};
    public static final int[] SET_a5 = {2130969824, 2130969825, 2130969826};
    public static final int[] SET_b5 = {16843093, 16843097, 16843173, 2130969374, 2130969673};
    public static final int[] SET_h5 = {2130968665, 2130969007, 2130969215, 2130969216, 2130969221, 2130969222, 2130969226, 2130969227, 2130969228, 2130969240, 2130969241, 2130969242, 2130969258, 2130969436};
    public static final int[] SET_w5 = {2130969149, 2130969224, 2130969438, 2130969525, 2130969531};
    public static final int[] SET_x5 = {16842931, 16842964, 16842973, 16843039, 2130968696, 2130968976, 2130968977, 2130968998, 2130969007, 2130969149, 2130969216, 2130969218, 2130969220, 2130969221, 2130969222, 2130969223, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969239, 2130969242, 2130969243, 2130969436, 2130969673, 2130969681, 2130969774, 2130969775, 2130969776, 2130969777, 2130969940};
    public static final int[] SET_y5 = {2130968823, 2130969822};
    public static final int[] SET_z5 = {2130968647, 2130968984, 2130968985, 2130968986, 2130969345, 2130969424, 2130969432, 2130969498, 2130969508, 2130969521, 2130969645, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969942, 2130969943, 2130969944};
    public static final int[] SET_A5 = {16843126, 16843465, 2130969522};
    public static final int[] SET_B5 = {2130969758};
    public static final int[] SET_C5 = {16842972, 16843551, 2130969309, 2130969493, 2130969993};
    /**
     * Its single value also appears as SET_v1[1].
     */
    public static final int[] SET_D5 = {2130969407};
    public static final int[] SET_F5 = {2130969443, 2130969983};
    public static final int[] SET_G5 = {2130969524, 2130969530};
    public static final int[] SET_H5 = {16842948, 16842987, 16842993, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969269, 2130969643, 2130969733, 2130969748};
    public static final int[] SET_I5 = {2130969205};
    public static final int[] SET_J5 = {2130968684};
    public static final int[] SET_L5 = {16842804, 16843087, 16843088, 2130968958, 2130968961, 2130969007, 2130969139, 2130969158, 2130969504, 2130969770, 2130969771, 2130969915};
    public static final int[] SET_M5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632, 2130968633, 2130968649, 2130968828, 2130968890, 2130968960, 2130969144, 2130969149, 2130969158, 2130969181, 2130969266, 2130969623, 2130969624, 2130969661, 2130969662, 2130969663, 2130969778, 2130969787, 2130969978, 2130969994};
    public static final int[] SET_N5 = {2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929};
    public static final int[] SET_Y5 = {2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130969673, 2130969681, 2130969770, 2130969771};
    public static final int[] SET_Z5 = {16843039, 16843040, 16843840, 2130968665, 2130968679, 2130968918, 2130969673, 2130969681};
    public static final int[] SET_f6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969147, 2130969148, 2130969249, 2130969251, 2130969444, 2130969895, 2130969896, 2130969900, 2130969901, 2130969902, 2130969906, 2130969907, 2130969908, 2130969912, 2130969946, 2130969947, 2130969948, 2130969953};
    public static final int[] SET_g6 = {2130969730, 2130969731, 2130969732};
    public static final int[] SET_h6 = {16843039, 2130968613, 2130968635, 2130968662, 2130968665, 2130968666, 2130969007, 2130969425, 2130969673, 2130969681};
    public static final int[] SET_s6 = {16842930, 16843126, 16843131, 16843362, 2130969583};
    public static final int[] SET_t6 = {16842960, 2130968898};
    public static final int[] SET_u6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] SET_v6 = {16843161};
    public static final int[] SET_w6 = {2130968962};
    public static final int[] SET_x6 = {16843044, 16843045, 16843074, 2130969714, 2130969741, 2130969789, 2130969790, 2130969792, 2130969903, 2130969904, 2130969905, 2130969945, 2130969955, 2130969956};
    /**
     * Its single value is also the last element of SET_w4 and of SET_j4.
     */
    public static final int[] SET_y6 = {2130969979};
    public static final int[] SET_z6 = {16842754, 16842994, 16843087};
    /**
     * Has 27 ascending elements from 2130969793 to 2130969821, with 2130969815 and 2130969818
     * missing. Up to index 21 each element is 2130969793 plus its index, but index 22 holds
     * 2130969816 rather than 2130969815.
     */
    public static final int[] SET_A6 = {2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969816, 2130969817, 2130969819, 2130969820, 2130969821};
    /**
     * Holds twelve low-band values at indices 0 to 11, then four high-band values from index 12,
     * which is 2130969126.
     */
    public static final int[] SET_c7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969126, 2130969136, 2130969827, 2130969883};
    public static final int[] SET_q7 = {2130969878};
    /**
     * Has 72 elements, so its highest valid index is 71, the value of ID_K8, and no ID_ constant
     * here falls outside its bounds. Seven low-band values come first, so the first high-band
     * value, 2130968703, is at index 7.
     */
    public static final int[] SET_s7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035, 2130969039, 2130969152, 2130969153, 2130969154, 2130969155, 2130969162, 2130969163, 2130969164, 2130969165, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969571, 2130969572, 2130969573, 2130969585, 2130969586, 2130969587, 2130969673, 2130969681, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969784, 2130969785, 2130969786};
    public static final int[] SET_L8 = {16842804, 2130969022, 2130969023};
    public static final int[] SET_P8 = {16842927, 16843072, 2130968721, 2130968836, 2130968837, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969366, 2130969368, 2130969426, 2130969436, 2130969502, 2130969503, 2130969583, 2130969779, 2130969781, 2130969782, 2130969916, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969927, 2130969928};
    public static final int[] SET_Q8 = {16842804, 16842901, 16842902, 16842903, 16842904, 16842927, 16842965, 16842998, 16843039, 16843071, 16843072, 16843087, 16843117, 16843118, 16843121, 16843287, 16843288, 16843666, 16843667, 16843692, 2130968640, 2130968641, 2130968643, 2130968645, 2130968657, 2130968665, 2130968739, 2130968924, 2130968971, 2130969373, 2130969828};
    public static final int[] SET_R8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969957};
    public static final int[] SET_S8 = {16842960, 2130968655, 2130968894, 2130968895, 2130969002, 2130969268, 2130969490, 2130969540, 2130969749, 2130969958, 2130969960};
    /**
     * Begins with 2130968898, which is also the second and last element of SET_t6.
     */
    public static final int[] SET_T8 = {2130968898, 2130969637, 2130969638, 2130969639, 2130969640};
    /**
     * Its first element, 16842752, is the smallest value in any array here, so it marks the bottom
     * of the low band.
     */
    public static final int[] SET_U8 = {16842752, 16842970, 2130969526, 2130969529, 2130969893};
    public static final int[] SET_V8 = {16842964, 2130968665, 2130968666};
    /**
     * Its single value matches index 0 of SET_d2, SET_e2, SET_g2, SET_a3 and SET_H5, and index 1
     * of SET_b3.
     */
    public static final int[] SET_W8 = {16842948};
    /**
     * Holds three low-band values; 16842994 sits at index 1 here and in SET_z6 but at index 0 in
     * SET_g.
     */
    public static final int[] SET_X8 = {16842960, 16842994, 16842995};
}
