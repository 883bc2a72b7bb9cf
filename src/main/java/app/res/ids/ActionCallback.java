/*
 * Holds fixed numeric tables as public static fields: plain int constants, including a long run
 * named VALUE_n, and int arrays. The class declares no methods, so readers use the fields directly
 * by name and nothing here combines them. An int field with a literal initializer is a
 * compile-time constant, so javac copies its value into each class that reads it. Each array is a
 * real object, built once when the class is initialized and then shared by every reader. Checked
 * one by one, every array lists its entries in strictly ascending order with no repeats inside it.
 */
package app.res.ids;

/**
 * Declared final so it cannot be subclassed; every field is static, so an instance would carry no
 * state of its own.
 */
public final class ActionCallback {
    /**
     * A compile-time constant of 0. AppInfo declares a field with this same name but a different
     * value, so code that needs both must qualify each one with its class name.
     */
    public static final int detectorOptions = 0;
    /**
     * Seven ascending entries. AppInfo's modelInfo is a single int, so moving a reader between the
     * two classes changes the type as well as the value. As with every array here, final fixes
     * only the reference: the elements can still be assigned, and such a write is seen by every
     * reader of the field.
     */
    public static final int[] modelInfo = {2130968653, 2130968663, 2130968665, 2130969032, 2130969338, 2130969389, 2130970188};
    /**
     * Array literals run in the static initializer in declaration order, so these allocations
     * happen when ActionCallback is first initialized. Reading an int constant such as VALUE_1
     * does not start that initialization, because the value was already copied into the reader.
     */
    public static final int[] ARRAY_1 = {2130969260, 2130969261};
    /**
     * Eighteen entries: two values below 2130968661, then sixteen larger ones. It shares 16843039
     * with ARRAY_4, ARRAY_26 and ARRAY_30, and it ends with the exact pair that makes up ARRAY_19.
     */
    public static final int[] ARRAY_3 = {16843039, 16843840, 2130968661, 2130968672, 2130968673, 2130968674,
            2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130969012, 2130969400, 2130969402,
            2130969403, 2130969406, 2130969891, 2130969894};
    /**
     * Forty-two entries: seven from 16842804 to 16843237, then thirty-five from 2130968725 up. A
     * new value has to go in by size to keep the order; 2130968735, for example, would sit between
     * 2130968734 and 2130968736.
     */
    public static final int[] ARRAY_4 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968725, 2130968726, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734, 2130968736,
            2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968747, 2130968748,
            2130968749, 2130968751, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766,
            2130968767, 2130968942, 2130969023, 2130969035, 2130969039, 2130969868, 2130969891, 2130969894,
            2130969901, 2130970109, 2130970113};
    /**
     * Shares 2130969889 and 2130969908 with ARRAY_14, but it is a separate array, so a write to an
     * element of one never shows in the other.
     */
    public static final int[] ARRAY_5 = {2130968724, 2130968743, 2130968744, 2130968745, 2130969889, 2130969907,
            2130969908};
    public static final int[] ARRAY_6 = {2130968757, 2130968760};
    public static final int[] ARRAY_7 = {2130968758, 2130969330, 2130969890};
    /**
     * ARRAY_9 repeats only the first entry of this array. The two are distinct objects, so ARRAY_8
     * == ARRAY_9 is false, and Arrays.equals also returns false because their lengths are 2 and 1.
     */
    public static final int[] ARRAY_8 = {2130968670, 2130968671};
    public static final int[] ARRAY_9 = {2130968670};
    public static final int[] ARRAY_10 = {2130969086, 2130969268};
    public static final int[] ARRAY_11 = {16843017, 16843264, 2130969009};
    public static final int[] ARRAY_12 = {16843296};
    /**
     * Twenty-one entries: six small values from 16842964 to 16843237, then fifteen from 2130968661
     * to 2130969992. Its final pair, 2130969991 and 2130969992, appears in no other array in this
     * class.
     */
    public static final int[] ARRAY_13 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661,
            2130968662, 2130968833, 2130968930, 2130969034, 2130969036, 2130969037, 2130969038, 2130969040,
            2130969041, 2130969868, 2130969891, 2130969894, 2130969991, 2130969992};
    public static final int[] ARRAY_14 = {2130968723, 2130969889, 2130969908};
    public static final int[] ARRAY_15 = {16843277, 2130968889, 2130968890, 2130968891, 2130968892, 2130969388,
            2130969858, 2130970239, 2130970240, 2130970241};
    public static final int[] ARRAY_16 = {16843191, 16843192, 16843193, 16843194, 2130969070, 2130969079,
            2130969080, 2130969087, 2130969088, 2130969092};
    /**
     * ARRAY_17 and ARRAY_18 hold the same two entries but are separate objects.
     * Arrays.equals(ARRAY_17, ARRAY_18) is true while ARRAY_17 == ARRAY_18 is false, and a write
     * through one is not seen through the other.
     */
    public static final int[] ARRAY_17 = {2130968711, 2130970186};
    public static final int[] ARRAY_18 = {2130968711, 2130970186};
    /**
     * This exact pair also appears at adjacent positions inside ARRAY_3, ARRAY_4, ARRAY_13 and
     * ARRAY_30, but each of those arrays holds its own copy.
     */
    public static final int[] ARRAY_19 = {2130969891, 2130969894};
    /**
     * ARRAY_20 and ARRAY_21 differ only in their first entry, 16843958 against 16842804; their
     * last two entries, 16844159 and 2130969267, match.
     */
    public static final int[] ARRAY_20 = {16843958, 16844159, 2130969267};
    public static final int[] ARRAY_21 = {16842804, 16844159, 2130969267};
    public static final int[] ARRAY_22 = {2130969382, 2130969999, 2130970145};
    public static final int[] ARRAY_23 = {2130969330};
    public static final int[] ARRAY_24 = {2130968677};
    /**
     * Ten entries running from 2130968828 to 2130968838 in steps of one, except that 2130968833 is
     * skipped; that value appears in ARRAY_13.
     */
    public static final int[] ARRAY_25 = {2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968834,
            2130968835, 2130968836, 2130968837, 2130968838};
    public static final int[] ARRAY_26 = {16843039, 2130968626, 2130968638, 2130968658, 2130968661, 2130968662,
            2130968930, 2130969336};
    /**
     * Twenty-six entries. Index i holds 2130970029 + i only for i from 0 to 22, because 2130970052
     * is skipped. From index 23 on, the entry is 2130970030 + i; index 23 gives 2130970053 and
     * index 25 gives 2130970055.
     */
    public static final int[] ARRAY_27 = {2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034,
            2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042,
            2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050,
            2130970051, 2130970053, 2130970054, 2130970055};
    /**
     * Sixteen entries: twelve values from 16842901 to 16844165, then four from 2130968997 to
     * 2130970112.
     */
    public static final int[] ARRAY_28 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130968997, 2130969006, 2130970084, 2130970112};
    public static final int[] ARRAY_29 = {2130970110};
    /**
     * The largest array in this class, with sixty-five entries at indices 0 to 64. Five small
     * values from 16842766 to 16843088 come first, and the rest runs from 2130968687 to 2130970022
     * in short consecutive runs with gaps between them.
     */
    public static final int[] ARRAY_30 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968687, 2130968688,
            2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968934,
            2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968943, 2130968944, 2130968945,
            2130968946, 2130968947, 2130968948, 2130968949, 2130968952, 2130969018, 2130969019, 2130969020,
            2130969021, 2130969026, 2130969027, 2130969028, 2130969029, 2130969410, 2130969411, 2130969412,
            2130969413, 2130969414, 2130969423, 2130969424, 2130969425, 2130969431, 2130969432, 2130969433,
            2130969891, 2130969894, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130970020,
            2130970021, 2130970022};
    /**
     * Its first entry, 16842804, is also the first entry of ARRAY_4 and ARRAY_21.
     */
    public static final int[] ARRAY_31 = {16842804, 2130968940, 2130968941};
    /**
     * From here the VALUE_n fields are int compile-time constants. Every value lies between 0 and
     * 64, and values repeat across names (VALUE_1 and VALUE_2 are both 9), so a number alone
     * cannot tell which name produced it. Because javac inlines each constant into its readers, a
     * changed number only reaches classes that are recompiled.
     */
    public static final int VALUE_1 = 9;
    public static final int VALUE_2 = 9;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 2;
    public static final int VALUE_5 = 42;
    public static final int VALUE_6 = 23;
    public static final int VALUE_8 = 10;
    public static final int VALUE_9 = 13;
    public static final int VALUE_10 = 7;
    public static final int VALUE_11 = 20;
    public static final int VALUE_12 = 52;
    public static final int VALUE_13 = 28;
    public static final int VALUE_14 = 17;
    public static final int VALUE_15 = 53;
    public static final int VALUE_16 = 20;
    public static final int VALUE_17 = 30;
    /**
     * Holds 0, the smallest value in the run, a value also held by many others such as VALUE_20
     * and VALUE_21.
     */
    public static final int VALUE_18 = 0;
    public static final int VALUE_19 = 8;
    public static final int VALUE_20 = 0;
    public static final int VALUE_21 = 0;
    public static final int VALUE_22 = 10;
    public static final int VALUE_23 = 7;
    public static final int VALUE_24 = 29;
    public static final int VALUE_25 = 39;
    public static final int VALUE_26 = 0;
    public static final int VALUE_27 = 0;
    public static final int VALUE_28 = 18;
    public static final int VALUE_29 = 0;
    public static final int VALUE_30 = 1;
    public static final int VALUE_31 = 14;
    public static final int VALUE_32 = 1;
    public static final int VALUE_33 = 6;
    public static final int VALUE_34 = 7;
    public static final int VALUE_35 = 2;
    public static final int VALUE_36 = 1;
    public static final int VALUE_37 = 43;
    public static final int VALUE_38 = 60;
    public static final int VALUE_39 = 1;
    public static final int VALUE_40 = 13;
    public static final int VALUE_41 = 0;
    public static final int VALUE_42 = 4;
    public static final int VALUE_43 = 2;
    public static final int VALUE_44 = 30;
    public static final int VALUE_45 = 2;
    public static final int VALUE_46 = 59;
    public static final int VALUE_47 = 1;
    public static final int VALUE_48 = 8;
    public static final int VALUE_49 = 5;
    public static final int VALUE_50 = 49;
    public static final int VALUE_51 = 36;
    public static final int VALUE_52 = 4;
    public static final int VALUE_53 = 0;
    public static final int VALUE_54 = 1;
    public static final int VALUE_55 = 0;
    public static final int VALUE_56 = 0;
    public static final int VALUE_57 = 3;
    public static final int VALUE_58 = 3;
    /**
     * Holds 63; only VALUE_259 holds a larger value in this run.
     */
    public static final int VALUE_59 = 63;
    public static final int VALUE_60 = 6;
    public static final int VALUE_61 = 31;
    public static final int VALUE_62 = 2;
    public static final int VALUE_63 = 20;
    public static final int VALUE_64 = 15;
    public static final int VALUE_65 = 9;
    public static final int VALUE_66 = 9;
    public static final int VALUE_67 = 37;
    public static final int VALUE_68 = 35;
    public static final int VALUE_69 = 2;
    public static final int VALUE_70 = 11;
    public static final int VALUE_71 = 9;
    public static final int VALUE_72 = 37;
    public static final int VALUE_73 = 14;
    public static final int VALUE_74 = 2;
    public static final int VALUE_75 = 14;
    public static final int VALUE_76 = 15;
    public static final int VALUE_77 = 18;
    public static final int VALUE_78 = 2;
    public static final int VALUE_79 = 51;
    public static final int VALUE_80 = 12;
    public static final int VALUE_81 = 5;
    public static final int VALUE_82 = 28;
    public static final int VALUE_83 = 2;
    public static final int VALUE_84 = 22;
    public static final int VALUE_85 = 0;
    public static final int VALUE_86 = 34;
    public static final int VALUE_87 = 4;
    public static final int VALUE_88 = 14;
    public static final int VALUE_89 = 0;
    public static final int VALUE_90 = 5;
    public static final int VALUE_91 = 4;
    public static final int VALUE_92 = 3;
    public static final int VALUE_93 = 32;
    public static final int VALUE_94 = 46;
    public static final int VALUE_95 = 0;
    public static final int VALUE_96 = 5;
    public static final int VALUE_97 = 1;
    public static final int VALUE_98 = 4;
    public static final int VALUE_99 = 14;
    public static final int VALUE_100 = 5;
    public static final int VALUE_101 = 9;
    public static final int VALUE_102 = 7;
    public static final int VALUE_103 = 2;
    public static final int VALUE_104 = 0;
    public static final int VALUE_105 = 0;
    public static final int VALUE_106 = 0;
    public static final int VALUE_107 = 27;
    public static final int VALUE_108 = 12;
    public static final int VALUE_109 = 2;
    public static final int VALUE_110 = 11;
    public static final int VALUE_111 = 26;
    public static final int VALUE_112 = 0;
    public static final int VALUE_113 = 39;
    public static final int VALUE_114 = 12;
    public static final int VALUE_115 = 0;
    public static final int VALUE_116 = 8;
    public static final int VALUE_117 = 5;
    public static final int VALUE_118 = 10;
    public static final int VALUE_119 = 14;
    public static final int VALUE_120 = 0;
    public static final int VALUE_121 = 8;
    public static final int VALUE_122 = 0;
    public static final int VALUE_123 = 2;
    public static final int VALUE_124 = 21;
    public static final int VALUE_125 = 5;
    public static final int VALUE_126 = 9;
    public static final int VALUE_127 = 24;
    public static final int VALUE_128 = 4;
    public static final int VALUE_129 = 0;
    public static final int VALUE_130 = 13;
    public static final int VALUE_131 = 48;
    public static final int VALUE_132 = 54;
    public static final int VALUE_133 = 1;
    public static final int VALUE_134 = 1;
    public static final int VALUE_135 = 5;
    public static final int VALUE_136 = 8;
    public static final int VALUE_137 = 8;
    public static final int VALUE_138 = 8;
    public static final int VALUE_139 = 47;
    public static final int VALUE_140 = 6;
    public static final int VALUE_141 = 0;
    public static final int VALUE_142 = 0;
    public static final int VALUE_143 = 4;
    public static final int VALUE_144 = 6;
    public static final int VALUE_145 = 33;
    public static final int VALUE_146 = 10;
    public static final int VALUE_147 = 13;
    public static final int VALUE_148 = 2;
    public static final int VALUE_149 = 41;
    public static final int VALUE_150 = 57;
    public static final int VALUE_151 = 50;
    public static final int VALUE_152 = 31;
    public static final int VALUE_153 = 23;
    public static final int VALUE_154 = 6;
    public static final int VALUE_155 = 32;
    public static final int VALUE_156 = 7;
    public static final int VALUE_157 = 16;
    public static final int VALUE_158 = 13;
    public static final int VALUE_159 = 5;
    public static final int VALUE_160 = 3;
    public static final int VALUE_161 = 1;
    public static final int VALUE_162 = 1;
    public static final int VALUE_163 = 11;
    public static final int VALUE_164 = 9;
    /**
     * Holds 16, as do VALUE_157, VALUE_189, VALUE_203 and VALUE_267. Each is written as its own
     * literal, not as a reference to another constant, so editing one leaves the others unchanged.
     */
    public static final int VALUE_165 = 16;
    public static final int VALUE_166 = 3;
    public static final int VALUE_167 = 4;
    public static final int VALUE_168 = 1;
    public static final int VALUE_169 = 3;
    public static final int VALUE_170 = 5;
    public static final int VALUE_171 = 6;
    public static final int VALUE_172 = 17;
    public static final int VALUE_173 = 1;
    public static final int VALUE_174 = 1;
    public static final int VALUE_175 = 19;
    public static final int VALUE_176 = 23;
    public static final int VALUE_177 = 3;
    public static final int VALUE_178 = 0;
    public static final int VALUE_179 = 4;
    public static final int VALUE_180 = 1;
    public static final int VALUE_181 = 6;
    public static final int VALUE_182 = 1;
    public static final int VALUE_183 = 24;
    public static final int VALUE_184 = 22;
    public static final int VALUE_185 = 44;
    public static final int VALUE_186 = 2;
    public static final int VALUE_187 = 20;
    public static final int VALUE_188 = 34;
    public static final int VALUE_189 = 16;
    public static final int VALUE_190 = 0;
    public static final int VALUE_191 = 7;
    public static final int VALUE_192 = 22;
    public static final int VALUE_193 = 19;
    public static final int VALUE_194 = 7;
    public static final int VALUE_195 = 21;
    public static final int VALUE_196 = 7;
    public static final int VALUE_197 = 12;
    public static final int VALUE_198 = 1;
    public static final int VALUE_199 = 1;
    public static final int VALUE_200 = 26;
    public static final int VALUE_201 = 38;
    public static final int VALUE_202 = 41;
    public static final int VALUE_203 = 16;
    public static final int VALUE_204 = 1;
    public static final int VALUE_205 = 40;
    public static final int VALUE_206 = 7;
    public static final int VALUE_207 = 3;
    public static final int VALUE_208 = 4;
    public static final int VALUE_209 = 6;
    public static final int VALUE_210 = 15;
    public static final int VALUE_211 = 6;
    public static final int VALUE_212 = 15;
    public static final int VALUE_213 = 5;
    public static final int VALUE_214 = 9;
    public static final int VALUE_215 = 1;
    public static final int VALUE_216 = 10;
    public static final int VALUE_217 = 11;
    public static final int VALUE_218 = 58;
    public static final int VALUE_219 = 18;
    public static final int VALUE_220 = 6;
    public static final int VALUE_221 = 4;
    public static final int VALUE_222 = 40;
    public static final int VALUE_223 = 45;
    public static final int VALUE_224 = 25;
    public static final int VALUE_225 = 0;
    public static final int VALUE_226 = 12;
    public static final int VALUE_227 = 19;
    public static final int VALUE_228 = 1;
    public static final int VALUE_229 = 1;
    public static final int VALUE_230 = 0;
    public static final int VALUE_231 = 1;
    public static final int VALUE_232 = 25;
    public static final int VALUE_233 = 3;
    public static final int VALUE_234 = 1;
    public static final int VALUE_235 = 8;
    public static final int VALUE_236 = 24;
    public static final int VALUE_237 = 10;
    public static final int VALUE_238 = 25;
    public static final int VALUE_239 = 62;
    public static final int VALUE_240 = 1;
    public static final int VALUE_241 = 27;
    public static final int VALUE_242 = 6;
    public static final int VALUE_243 = 2;
    public static final int VALUE_244 = 61;
    public static final int VALUE_245 = 2;
    public static final int VALUE_246 = 6;
    public static final int VALUE_247 = 19;
    public static final int VALUE_248 = 3;
    public static final int VALUE_249 = 2;
    public static final int VALUE_250 = 21;
    public static final int VALUE_251 = 1;
    public static final int VALUE_252 = 17;
    public static final int VALUE_253 = 7;
    public static final int VALUE_254 = 29;
    public static final int VALUE_255 = 4;
    public static final int VALUE_256 = 35;
    public static final int VALUE_257 = 8;
    public static final int VALUE_258 = 15;
    /**
     * Holds 64, the largest of all the VALUE_n constants.
     */
    public static final int VALUE_259 = 64;
    public static final int VALUE_260 = 11;
    public static final int VALUE_261 = 12;
    public static final int VALUE_262 = 36;
    public static final int VALUE_263 = 2;
    public static final int VALUE_264 = 33;
    public static final int VALUE_265 = 0;
    public static final int VALUE_266 = 2;
    public static final int VALUE_267 = 16;
    public static final int VALUE_268 = 0;
    /**
     * Holds 3, like VALUE_3, VALUE_57 and VALUE_58. Two equal-valued constants such as VALUE_269
     * and VALUE_3, used as case labels in one switch, fail to compile as duplicate labels.
     */
    public static final int VALUE_269 = 3;
}
