/*
 * Holds compile-time int constants that serve as array positions, and int arrays whose entries are
 * attribute ids, so a caller can pick one id by pairing an array with an index constant. No logic
 * runs here: the class has only public static final fields that other code reads. An index means
 * something only against the array it was chosen for. The same id sits at different positions in
 * different arrays, and one index value appears under many names.
 */
package app.resources;

/**
 * Styleable attribute index constants and the attribute id arrays they index into.
 */
public final class ResourceIds {

    /**
     * Each attrIndex field is a compile-time constant, so javac copies its value into every class
     * that reads it. After changing a number here, every user must be recompiled, or it keeps the
     * old value.
     */
    public static final int attrIndexA = 5;
    /**
     * The 0-suffixed constants in the upper-case groups run 33, 34, 35, 36, then 38 at
     * attrIndexE0. No field in this family holds 37.
     */
    public static final int attrIndexA0 = 33;
    /**
     * Index values are not unique. attrIndexA2, attrIndexD2, attrIndexR2, attrIndexU2 and others
     * all equal 0, so only the name tells readers which attribute a lookup is after.
     */
    public static final int attrIndexA2 = 0;
    public static final int attrIndexA3 = 1;
    /**
     * The 4-suffixed constants step by one from attrIndexLowerA4 = 11 up to attrIndexO4 = 51,
     * resume at attrIndexP4 = 54, and end at attrIndexW4 = 61.
     */
    public static final int attrIndexA4 = 37;

    /**
     * attrIndexB equals 6, as do attrIndexL and attrIndexZ. An index only picks a slot, so any two
     * constants with one value read the same slot of whichever array they are applied to.
     */
    public static final int attrIndexB = 6;
    public static final int attrIndexB0 = 34;
    public static final int attrIndexB1 = 0;
    public static final int attrIndexB2 = 1;
    public static final int attrIndexB3 = 2;
    public static final int attrIndexB4 = 38;

    /**
     * The C group starts at 35, directly after attrIndexB0 = 34, and its 4-suffixed value 39
     * follows attrIndexB4 = 38.
     */
    public static final int attrIndexC0 = 35;
    public static final int attrIndexC1 = 1;
    public static final int attrIndexC3 = 3;
    public static final int attrIndexC4 = 39;

    public static final int attrIndexD0 = 36;
    public static final int attrIndexD1 = 2;
    public static final int attrIndexD2 = 0;
    public static final int attrIndexD3 = 4;
    public static final int attrIndexD4 = 40;

    public static final int attrIndexE0 = 38;
    public static final int attrIndexE1 = 3;
    public static final int attrIndexE2 = 1;
    public static final int attrIndexE3 = 5;
    public static final int attrIndexE4 = 41;

    /**
     * attrIndexF is 0, the first slot. Applied to the one-element attrIdsLowerB it yields
     * 16842931. Applied to the empty attrIdsLowerD, it throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndexF = 0;
    public static final int attrIndexF0 = 39;
    public static final int attrIndexF1 = 4;
    public static final int attrIndexF2 = 2;
    public static final int attrIndexF3 = 6;
    public static final int attrIndexF4 = 42;

    public static final int attrIndexG = 1;
    public static final int attrIndexG0 = 40;
    public static final int attrIndexG1 = 5;
    public static final int attrIndexG3 = 7;
    public static final int attrIndexG4 = 43;

    public static final int attrIndexH = 2;
    public static final int attrIndexH1 = 6;
    public static final int attrIndexH3 = 8;
    public static final int attrIndexH4 = 44;

    /**
     * attrIndexI0 = 0 begins a second 0-suffixed run. I0 through O0 count 0 to 6, separate from
     * the 33 to 40 run above.
     */
    public static final int attrIndexI = 3;
    public static final int attrIndexI0 = 0;
    public static final int attrIndexI1 = 7;
    public static final int attrIndexI3 = 9;
    public static final int attrIndexI4 = 45;

    public static final int attrIndexJ = 4;
    public static final int attrIndexJ0 = 1;
    public static final int attrIndexJ1 = 8;
    public static final int attrIndexJ3 = 10;
    public static final int attrIndexJ4 = 46;

    public static final int attrIndexK = 5;
    public static final int attrIndexK0 = 2;
    public static final int attrIndexK1 = 9;
    /**
     * attrIndexK3 = 12 sits between attrIndexJ3 = 10 and attrIndexL3 = 14, so 11 and 13 have no
     * 3-suffixed constant. An array read at attrIndexL3 needs at least 15 entries.
     */
    public static final int attrIndexK3 = 12;
    public static final int attrIndexK4 = 47;

    public static final int attrIndexL = 6;
    public static final int attrIndexL0 = 3;
    public static final int attrIndexL1 = 10;
    public static final int attrIndexL3 = 14;
    public static final int attrIndexL4 = 48;

    public static final int attrIndexM = 7;
    public static final int attrIndexM0 = 4;
    public static final int attrIndexM1 = 11;
    public static final int attrIndexM4 = 49;

    public static final int attrIndexN = 8;
    public static final int attrIndexN0 = 5;
    public static final int attrIndexN1 = 12;
    /**
     * attrIndexN3 drops back to 0 after attrIndexL3 = 14. P3 through Z3 then count 0 to 10, so the
     * 3-suffixed constants form more than one sequence.
     */
    public static final int attrIndexN3 = 0;
    public static final int attrIndexN4 = 50;

    public static final int attrIndexO = 9;
    public static final int attrIndexO0 = 6;
    public static final int attrIndexO1 = 13;
    public static final int attrIndexO4 = 51;

    public static final int attrIndexP = 10;
    public static final int attrIndexP1 = 14;
    public static final int attrIndexP3 = 0;
    /**
     * attrIndexP4 = 54 skips 52 and 53. Reading an array at this index needs 55 or more entries,
     * or ArrayIndexOutOfBoundsException is thrown.
     */
    public static final int attrIndexP4 = 54;

    public static final int attrIndexQ = 11;
    public static final int attrIndexQ1 = 15;
    public static final int attrIndexQ3 = 1;
    public static final int attrIndexQ4 = 55;

    public static final int attrIndexR1 = 16;
    public static final int attrIndexR2 = 0;
    public static final int attrIndexR3 = 2;
    public static final int attrIndexR4 = 56;

    /**
     * attrIndexS1 = 19 follows attrIndexR1 = 16, leaving 17 and 18 without a 1-suffixed constant.
     */
    public static final int attrIndexS1 = 19;
    public static final int attrIndexS3 = 3;
    public static final int attrIndexS4 = 57;

    public static final int attrIndexT1 = 20;
    public static final int attrIndexT3 = 4;
    public static final int attrIndexT4 = 58;

    /**
     * attrIndexU is 0 and attrIndexV is 2, with no unsuffixed 1 between them in this stretch.
     * Values in one suffix family need not be contiguous.
     */
    public static final int attrIndexU = 0;
    public static final int attrIndexU2 = 0;
    public static final int attrIndexU3 = 5;
    public static final int attrIndexU4 = 59;

    public static final int attrIndexV = 2;
    public static final int attrIndexV2 = 1;
    public static final int attrIndexV3 = 6;
    public static final int attrIndexV4 = 60;

    public static final int attrIndexW = 3;
    public static final int attrIndexW1 = 1;
    public static final int attrIndexW2 = 2;
    public static final int attrIndexW3 = 7;
    /**
     * attrIndexW4 = 61 is the largest index here. attrIdsO3 has 62 entries, so 61 is its last
     * valid slot, and attrIdsO3[attrIndexW4] is 2130969183.
     */
    public static final int attrIndexW4 = 61;

    public static final int attrIndexX = 4;
    public static final int attrIndexX1 = 2;
    public static final int attrIndexX2 = 3;
    public static final int attrIndexX3 = 8;

    public static final int attrIndexY = 5;
    public static final int attrIndexY0 = 0;
    public static final int attrIndexY1 = 3;
    public static final int attrIndexY2 = 4;
    public static final int attrIndexY3 = 9;
    /**
     * attrIndexY4 and attrIndexZ4 fall back to 0 and 1, well below the 11 to 61 run of the other
     * 4-suffixed constants.
     */
    public static final int attrIndexY4 = 0;

    public static final int attrIndexZ = 6;
    public static final int attrIndexZ0 = 1;
    public static final int attrIndexZ1 = 4;
    public static final int attrIndexZ2 = 5;
    public static final int attrIndexZ3 = 10;
    public static final int attrIndexZ4 = 1;

    /**
     * The lower-case groups follow the same layout with their own values. attrIndexLowerA5 = 2 is
     * the only field with a 5 suffix.
     */
    public static final int attrIndexLowerA0 = 7;
    public static final int attrIndexLowerA2 = 5;
    public static final int attrIndexLowerA3 = 6;
    public static final int attrIndexLowerA4 = 11;
    public static final int attrIndexLowerA5 = 2;

    public static final int attrIndexLowerB0 = 8;
    public static final int attrIndexLowerB2 = 6;
    public static final int attrIndexLowerB3 = 7;
    public static final int attrIndexLowerB4 = 12;

    public static final int attrIndexLowerC0 = 9;
    /**
     * attrIndexLowerC1 = 0 begins a short 1-suffixed run, but attrIndexLowerE1 restarts at 0 two
     * groups later. Equal values across groups are expected.
     */
    public static final int attrIndexLowerC1 = 0;
    public static final int attrIndexLowerC2 = 7;
    public static final int attrIndexLowerC3 = 8;
    public static final int attrIndexLowerC4 = 13;

    public static final int attrIndexLowerD0 = 10;
    public static final int attrIndexLowerD2 = 8;
    public static final int attrIndexLowerD3 = 9;
    public static final int attrIndexLowerD4 = 14;

    public static final int attrIndexLowerE0 = 11;
    public static final int attrIndexLowerE1 = 0;
    public static final int attrIndexLowerE4 = 15;

    public static final int attrIndexLowerF0 = 12;
    public static final int attrIndexLowerF1 = 1;
    public static final int attrIndexLowerF2 = 0;
    public static final int attrIndexLowerF4 = 16;

    public static final int attrIndexLowerG0 = 13;
    public static final int attrIndexLowerG2 = 1;
    public static final int attrIndexLowerG4 = 17;

    public static final int attrIndexLowerH0 = 14;
    public static final int attrIndexLowerH2 = 2;
    public static final int attrIndexLowerH4 = 18;

    public static final int attrIndexLowerI0 = 15;
    public static final int attrIndexLowerI2 = 3;
    public static final int attrIndexLowerI3 = 0;
    public static final int attrIndexLowerI4 = 19;

    public static final int attrIndexLowerJ0 = 16;
    public static final int attrIndexLowerJ1 = 0;
    public static final int attrIndexLowerJ2 = 4;
    public static final int attrIndexLowerJ3 = 1;
    public static final int attrIndexLowerJ4 = 20;

    public static final int attrIndexLowerK0 = 17;
    public static final int attrIndexLowerK1 = 1;
    public static final int attrIndexLowerK2 = 5;
    public static final int attrIndexLowerK3 = 2;
    public static final int attrIndexLowerK4 = 21;

    public static final int attrIndexLowerL0 = 18;
    public static final int attrIndexLowerL1 = 2;
    public static final int attrIndexLowerL2 = 6;
    public static final int attrIndexLowerL3 = 3;
    public static final int attrIndexLowerL4 = 22;

    public static final int attrIndexLowerM0 = 19;
    public static final int attrIndexLowerM2 = 7;
    public static final int attrIndexLowerM3 = 4;
    public static final int attrIndexLowerM4 = 23;

    /**
     * The unsuffixed lower-case constants from N onward count 0 and 1, then 0 to 4 from V to Z.
     * For example, attrIndexLowerZ = 4 on the five-entry attrIdsR0 gives its last id, 2130968990.
     */
    public static final int attrIndexLowerN = 0;
    public static final int attrIndexLowerN0 = 20;
    public static final int attrIndexLowerN2 = 8;
    public static final int attrIndexLowerN3 = 5;
    public static final int attrIndexLowerN4 = 24;

    public static final int attrIndexLowerO = 1;
    public static final int attrIndexLowerO0 = 21;
    public static final int attrIndexLowerO2 = 9;
    public static final int attrIndexLowerO3 = 6;
    public static final int attrIndexLowerO4 = 25;

    public static final int attrIndexLowerP0 = 22;
    public static final int attrIndexLowerP3 = 7;
    public static final int attrIndexLowerP4 = 26;

    public static final int attrIndexLowerQ0 = 23;
    public static final int attrIndexLowerQ4 = 27;

    public static final int attrIndexLowerR0 = 24;
    public static final int attrIndexLowerR2 = 0;
    public static final int attrIndexLowerR4 = 28;

    public static final int attrIndexLowerS0 = 25;
    public static final int attrIndexLowerS2 = 1;
    public static final int attrIndexLowerS4 = 29;

    public static final int attrIndexLowerT0 = 26;
    public static final int attrIndexLowerT1 = 0;
    public static final int attrIndexLowerT4 = 30;

    public static final int attrIndexLowerU0 = 27;
    public static final int attrIndexLowerU1 = 1;
    public static final int attrIndexLowerU2 = 0;
    public static final int attrIndexLowerU4 = 31;

    public static final int attrIndexLowerV = 0;
    public static final int attrIndexLowerV0 = 28;
    public static final int attrIndexLowerV1 = 2;
    public static final int attrIndexLowerV2 = 1;
    /**
     * attrIndexLowerV3 = 0, the same as attrIndexLowerI3 and attrIndexLowerZ3.
     */
    public static final int attrIndexLowerV3 = 0;
    public static final int attrIndexLowerV4 = 32;

    public static final int attrIndexLowerW = 1;
    public static final int attrIndexLowerW0 = 29;
    public static final int attrIndexLowerW1 = 3;
    public static final int attrIndexLowerW4 = 33;

    public static final int attrIndexLowerX = 2;
    public static final int attrIndexLowerX0 = 30;
    public static final int attrIndexLowerX2 = 0;
    public static final int attrIndexLowerX4 = 34;

    public static final int attrIndexLowerY = 3;
    public static final int attrIndexLowerY0 = 31;
    public static final int attrIndexLowerY2 = 1;
    public static final int attrIndexLowerY4 = 35;

    public static final int attrIndexLowerZ = 4;
    public static final int attrIndexLowerZ0 = 32;
    public static final int attrIndexLowerZ1 = 0;
    public static final int attrIndexLowerZ3 = 0;
    public static final int attrIndexLowerZ4 = 36;

    /**
     * attrIdsLowerA holds 29 ids, so indices 0 to 28 are valid; index 5 gives 2130968807. final
     * fixes only the reference: any code can still overwrite an element, and all readers share
     * this one array, so callers must leave its contents unchanged.
     */
    public static final int[] attrIdsLowerA = new int[] {
        2130968673, 2130968680, 2130968681, 2130968805, 2130968806,
        2130968807, 2130968808, 2130968809, 2130968810, 2130968838,
        2130968847, 2130968848, 2130968867, 2130968932, 2130968938,
        2130968944, 2130968945, 2130968948, 2130968960, 2130968973,
        2130969026, 2130969065, 2130969092, 2130969100, 2130969101,
        2130969177, 2130969180, 2130969262, 2130969272
    };

    /**
     * A one-element array accepts only index 0. attrIdsLowerB, attrIdsU0 and attrIdsLowerQ1 all
     * start with 16842931.
     */
    public static final int[] attrIdsLowerB = new int[] {
        16842931
    };

    public static final int[] attrIdsLowerC = new int[] {
        16843071
    };

    /**
     * attrIdsLowerD has length 0, so every index, even 0, throws ArrayIndexOutOfBoundsException. A
     * lookup through it reads no attribute.
     */
    public static final int[] attrIdsLowerD = new int[] {
    };

    /**
     * 2130968673 and 2130968680 open both attrIdsLowerA and attrIdsLowerE. Ids recur across
     * arrays, but each array keeps its own order.
     */
    public static final int[] attrIdsLowerE = new int[] {
        2130968673, 2130968680, 2130968775, 2130968932, 2130969180, 2130969272
    };

    public static final int[] attrIdsLowerF = new int[] {
        2130968886, 2130968961
    };

    /**
     * attrIdsLowerG has 8 entries, so valid indices run 0 to 7.
     */
    public static final int[] attrIdsLowerG = new int[] {
        16842994, 2130968723, 2130968724, 2130969015, 2130969016, 2130969062, 2130969139, 2130969141
    };

    /**
     * attrIdsLowerH and attrIdsLowerR3 list the same six values in the same order. They are still
     * two distinct array objects, so a write into one leaves the other unchanged.
     */
    public static final int[] attrIdsLowerH = new int[] {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 is at index 1 here, but at index 0 in attrIdsLowerJ and attrIdsLowerS3. One id can
     * need different index constants depending on the array.
     */
    public static final int[] attrIdsLowerI = new int[] {
        16842960, 16843161
    };

    public static final int[] attrIdsLowerJ = new int[] {
        16843161, 16843849, 16843850, 16843851
    };

    /**
     * attrIdsLowerK has 8 entries. 2130968867 sits at index 3 here, index 12 in attrIdsLowerA, and
     * index 1 in attrIdsC and attrIdsD.
     */
    public static final int[] attrIdsLowerK = new int[] {
        16842964, 16843919, 16844096, 2130968867, 2130968887, 2130969007, 2130969008, 2130969171
    };

    public static final int[] attrIdsLowerL = new int[] {
        2130969165, 2130969166, 2130969168, 2130969169
    };

    public static final int[] attrIdsLowerM = new int[] {
        2130969005, 2130969006
    };

    public static final int[] attrIdsLowerP = new int[] {
        16843033, 2130969157, 2130969260, 2130969261
    };

    public static final int[] attrIdsLowerQ = new int[] {
        16843074, 2130969257, 2130969258, 2130969259
    };

    public static final int[] attrIdsLowerR = new int[] {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * attrIdsLowerS has 21 entries, so valid indices run 0 to 20. Its values rise from first to
     * last.
     */
    public static final int[] attrIdsLowerS = new int[] {
        16842804, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968852, 2130968853, 2130968854, 2130968855, 2130968857, 2130968858, 2130968859, 2130968860, 2130968911, 2130968914, 2130968923, 2130968994, 2130969009, 2130969215, 2130969243
    };

    public static final int[] attrIdsLowerT = new int[] {
        16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968611, 2130968655, 2130968656, 2130968657, 2130968658, 2130968667, 2130968700, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968726, 2130968727, 2130968738, 2130968745, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968794, 2130968795, 2130968802, 2130968817, 2130968844, 2130968845, 2130968846, 2130968849, 2130968851, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968944, 2130968959, 2130969011, 2130969012, 2130969013, 2130969014, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969078, 2130969079, 2130969080, 2130969091, 2130969093, 2130969105, 2130969108, 2130969109, 2130969110, 2130969120, 2130969123, 2130969124, 2130969125, 2130969150, 2130969151, 2130969187, 2130969226, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969234, 2130969235, 2130969238, 2130969239, 2130969274, 2130969275, 2130969276, 2130969277, 2130969293, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304
    };

    /**
     * attrIdsLowerU has 7 entries, so indices 0 to 6 are valid.
     */
    public static final int[] attrIdsLowerU = new int[] {
        2130968674, 2130968684, 2130968686, 2130968946, 2130969050, 2130969068, 2130969292
    };

    /**
     * attrIdsC has 11 entries. Its last three, at indices 8 to 10, equal the three values of
     * attrIdsLowerO1, which holds them at indices 0 to 2.
     */
    public static final int[] attrIdsC = new int[] {
        2130968682, 2130968867, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968939, 2130969072, 2130969074, 2130969075
    };

    /**
     * attrIdsD has 12 entries, indices 0 to 11, and shares its first two values with attrIdsC.
     */
    public static final int[] attrIdsD = new int[] {
        2130968682, 2130968867, 2130968965, 2130968968, 2130968970, 2130968971, 2130968974, 2130968986, 2130968987, 2130968988, 2130968993, 2130969060
    };

    /**
     * attrIdsE has 13 entries. Its first value, 16843840, sits before the larger ids.
     */
    public static final int[] attrIdsE = new int[] {
        16843840, 2130968682, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968927, 2130969129, 2130969132
    };

    public static final int[] attrIdsR = new int[] {
        2130968659
    };

    public static final int[] attrIdsS = new int[] {
        16843071, 16843072, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815
    };

    /**
     * attrIdsT opens with six smaller values before the larger ids. Positions 0 to 5 therefore
     * hold those six.
     */
    public static final int[] attrIdsT = new int[] {
        16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968741, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968761, 2130968762, 2130968763, 2130968765, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968878, 2130968937, 2130968949, 2130968953, 2130969113, 2130969129, 2130969132, 2130969137, 2130969240, 2130969244
    };

    /**
     * attrIdsH0 has 7 entries, indices 0 to 6. attrIdsU1 repeats its last two values.
     */
    public static final int[] attrIdsH0 = new int[] {
        2130968740, 2130968757, 2130968758, 2130968759, 2130969126, 2130969142, 2130969143
    };

    /**
     * attrIdsP0 has 17 entries, so indices 0 to 16 are valid.
     */
    public static final int[] attrIdsP0 = new int[] {
        2130968778, 2130968779, 2130968816, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969052, 2130969115, 2130969117, 2130969172, 2130969262, 2130969263, 2130969273
    };

    public static final int[] attrIdsQ0 = new int[] {
        2130969000, 2130969001
    };

    /**
     * attrIdsR0 has 5 entries. Its value 16843173 is also the first entry of attrIdsLowerN1.
     */
    public static final int[] attrIdsR0 = new int[] {
        16843173, 16843551, 16844359, 2130968660, 2130968990
    };

    public static final int[] attrIdsS0 = new int[] {
        16843015, 2130968721, 2130968728, 2130968729
    };

    public static final int[] attrIdsT0 = new int[] {
        2130968989, 2130969170
    };

    /**
     * attrIdsU0 has 7 entries. The ids at indices 1 to 6 are all distinct from those of attrIdsQ0,
     * whose two ids lie in the gap between index 3 and index 4 here.
     */
    public static final int[] attrIdsU0 = new int[] {
        16842931, 2130968997, 2130968998, 2130968999, 2130969002, 2130969003, 2130969004
    };

    /**
     * attrIdsV0 has 8 entries, so indices 0 to 7 are valid.
     */
    public static final int[] attrIdsV0 = new int[] {
        2130968665, 2130968666, 2130968687, 2130968780, 2130968856, 2130968926, 2130969149, 2130969247
    };

    public static final int[] attrIdsW0 = new int[] {
        2130968867, 2130968895, 2130968937, 2130969137, 2130969140
    };

    public static final int[] attrIdsX0 = new int[] {
        2130968688, 2130968689
    };

    /**
     * attrIdsLowerA1 has 17 entries, indices 0 to 16.
     */
    public static final int[] attrIdsLowerA1 = new int[] {
        16842766, 2130968682, 2130968683, 2130968699, 2130968867, 2130968878, 2130968902, 2130968903, 2130968937, 2130968947, 2130969051, 2130969098, 2130969113, 2130969129, 2130969132, 2130969137, 2130969289
    };

    public static final int[] attrIdsLowerB1 = new int[] {
        2130968688
    };

    public static final int[] attrIdsLowerD1 = new int[] {
        2130968982, 2130969010
    };

    public static final int[] attrIdsLowerG1 = new int[] {
        2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921
    };

    /**
     * attrIdsLowerH1 has 10 entries: five smaller values at 0 to 4 and five larger ids at 5 to 9.
     */
    public static final int[] attrIdsLowerH1 = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130968913, 2130968922, 2130968923, 2130968924, 2130969288
    };

    public static final int[] attrIdsLowerI1 = new int[] {
        16843017, 16843264, 2130968925
    };

    /**
     * attrIdsLowerM1 has 12 entries, all in the smaller range.
     */
    public static final int[] attrIdsLowerM1 = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] attrIdsLowerN1 = new int[] {
        16843173, 16844052
    };

    public static final int[] attrIdsLowerO1 = new int[] {
        2130969072, 2130969074, 2130969075
    };

    /**
     * attrIdsLowerP1 has 9 entries, indices 0 to 8.
     */
    public static final int[] attrIdsLowerP1 = new int[] {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968848, 2130968850, 2130969059, 2130969136
    };

    public static final int[] attrIdsLowerQ1 = new int[] {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] attrIdsLowerR1 = new int[] {
        16843436, 16843437
    };

    public static final int[] attrIdsLowerS1 = new int[] {
        2130968675, 2130968676, 2130968677, 2130968678
    };

    public static final int[] attrIdsLowerX1 = new int[] {
        2130969028, 2130969029, 2130969030, 2130969031, 2130969032
    };

    public static final int[] attrIdsLowerY1 = new int[] {
        16843296
    };

    /**
     * attrIdsA1 has 21 entries. Its last two values also end attrIdsLowerE3 and attrIdsLowerP2.
     */
    public static final int[] attrIdsA1 = new int[] {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968682, 2130968683, 2130968825, 2130968867, 2130968948, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130969113, 2130969129, 2130969132, 2130969173, 2130969174
    };

    public static final int[] attrIdsU1 = new int[] {
        2130968739, 2130969126, 2130969143
    };

    /**
     * attrIdsV1 has 9 entries, indices 0 to 8.
     */
    public static final int[] attrIdsV1 = new int[] {
        16843277, 2130968839, 2130968840, 2130968841, 2130968842, 2130969107, 2130969305, 2130969306, 2130969307
    };

    /**
     * attrIdsLowerE2 has 10 entries. It begins with the same four values that sit at indices 1 to
     * 4 of attrIdsA1.
     */
    public static final int[] attrIdsLowerE2 = new int[] {
        16843191, 16843192, 16843193, 16843194, 2130968966, 2130968975, 2130968976, 2130968983, 2130968984, 2130968988
    };

    public static final int[] attrIdsLowerP2 = new int[] {
        16843237, 2130968733, 2130968741, 2130968743, 2130969113, 2130969129, 2130969132, 2130969167, 2130969173, 2130969174
    };

    /**
     * attrIdsLowerQ2 and attrIdsLowerT2 hold identical pairs, but each initializer creates its own
     * array. An index constant works the same on both.
     */
    public static final int[] attrIdsLowerQ2 = new int[] {
        2130968728, 2130969290
    };

    public static final int[] attrIdsLowerT2 = new int[] {
        2130968728, 2130969290
    };

    /**
     * attrIdsLowerW2's two values form the first two entries of attrIdsLowerE3.
     */
    public static final int[] attrIdsLowerW2 = new int[] {
        2130969129, 2130969132
    };

    /**
     * attrIdsLowerZ2 is the tail of attrIdsC2. 16844159 is at index 0 here but index 1 there, so
     * indices do not carry over between the two.
     */
    public static final int[] attrIdsLowerZ2 = new int[] {
        16844159, 2130969009
    };

    public static final int[] attrIdsC2 = new int[] {
        16842804, 16844159, 2130969009
    };

    /**
     * attrIdsG2 has 6 entries, indices 0 to 5.
     */
    public static final int[] attrIdsG2 = new int[] {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * attrIdsH2 has 23 entries, indices 0 to 22.
     */
    public static final int[] attrIdsH2 = new int[] {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968661, 2130968804, 2130968954, 2130968955, 2130969069, 2130969135, 2130969279
    };

    public static final int[] attrIdsI2 = new int[] {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969097, 2130969175
    };

    /**
     * attrIdsJ2 has 21 entries, indices 0 to 20.
     */
    public static final int[] attrIdsJ2 = new int[] {
        16842964, 16842973, 16843039, 2130968867, 2130968931, 2130968965, 2130968967, 2130968969, 2130968970, 2130968971, 2130968972, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968985, 2130968988, 2130969060
    };

    public static final int[] attrIdsK2 = new int[] {
        16843126, 16843465, 2130969070
    };

    /**
     * attrIdsL2 and attrIdsM2 each hold one id, so only index 0 is valid for either.
     */
    public static final int[] attrIdsL2 = new int[] {
        2130969164
    };

    public static final int[] attrIdsM2 = new int[] {
        2130969291
    };

    public static final int[] attrIdsN2 = new int[] {
        2130969071, 2130969077
    };

    /**
     * attrIdsO2 has 12 entries, indices 0 to 11.
     */
    public static final int[] attrIdsO2 = new int[] {
        16842948, 16842987, 16842993, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968996, 2130969112, 2130969148, 2130969158
    };

    public static final int[] attrIdsP2 = new int[] {
        2130968962
    };

    public static final int[] attrIdsQ2 = new int[] {
        2130968695
    };

    /**
     * attrIdsS2 has 17 entries. Its fourth value, at index 3, is the single entry of
     * attrIdsLowerY1.
     */
    public static final int[] attrIdsS2 = new int[] {
        16842970, 16843039, 16843296, 16843364, 2130968768, 2130968803, 2130968843, 2130968928, 2130968956, 2130968995, 2130969102, 2130969103, 2130969118, 2130969119, 2130969176, 2130969184, 2130969294
    };

    /**
     * attrIdsT2 has 10 entries, indices 0 to 9.
     */
    public static final int[] attrIdsT2 = new int[] {
        2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830
    };

    public static final int[] attrIdsLowerE3 = new int[] {
        2130969129, 2130969132, 2130969173, 2130969174
    };

    /**
     * attrIdsLowerF3 has 19 entries, indices 0 to 18.
     */
    public static final int[] attrIdsLowerF3 = new int[] {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130968929, 2130968930, 2130968991, 2130968992, 2130969248, 2130969249, 2130969250, 2130969254, 2130969255, 2130969256, 2130969281, 2130969282, 2130969283, 2130969284
    };

    public static final int[] attrIdsLowerG3 = new int[] {
        2130969145, 2130969146, 2130969147
    };

    /**
     * attrIdsLowerH3 has 8 entries, indices 0 to 7.
     */
    public static final int[] attrIdsLowerH3 = new int[] {
        16843039, 2130968608, 2130968663, 2130968679, 2130968682, 2130968683, 2130968867, 2130969048
    };

    public static final int[] attrIdsLowerQ3 = new int[] {
        16842930, 16843126, 16843131, 16843362, 2130969092
    };

    public static final int[] attrIdsLowerR3 = new int[] {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] attrIdsLowerS3 = new int[] {
        16843161
    };

    /**
     * attrIdsLowerT3 has 14 entries, indices 0 to 13.
     */
    public static final int[] attrIdsLowerT3 = new int[] {
        16843044, 16843045, 16843074, 2130969138, 2130969156, 2130969185, 2130969186, 2130969188, 2130969251, 2130969252, 2130969253, 2130969280, 2130969285, 2130969286
    };

    public static final int[] attrIdsLowerU3 = new int[] {
        2130969290
    };

    public static final int[] attrIdsLowerW3 = new int[] {
        16842754, 16842994, 16843087
    };

    /**
     * attrIdsLowerX3 has 25 entries, so indices 0 to 24 are valid.
     */
    public static final int[] attrIdsLowerX3 = new int[] {
        2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214
    };

    /**
     * attrIdsLowerY3 has 16 entries: twelve smaller values at 0 to 11, then four larger ids that
     * also close attrIdsLowerS.
     */
    public static final int[] attrIdsLowerY3 = new int[] {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968914, 2130968923, 2130969215, 2130969243
    };

    public static final int[] attrIdsM3 = new int[] {
        2130969241
    };

    /**
     * attrIdsO3 is the longest array here, with 62 entries, indices 0 to 61. Any index up to
     * attrIndexW4 = 61 stays in range.
     */
    public static final int[] attrIdsO3 = new int[] {
        16842766, 16842906, 16843088, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968933, 2130968934, 2130968935, 2130968936, 2130968940, 2130968941, 2130968942, 2130968943, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969094, 2130969095, 2130969096, 2130969129, 2130969132, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969181, 2130969182, 2130969183
    };

    /**
     * attrIdsX4 has 3 entries. attrIdsX4[attrIndexY4] reads index 0, which is 16842804.
     */
    public static final int[] attrIdsX4 = new int[] {
        16842804, 2130968876, 2130968877
    };

    /**
     * attrIdsLowerB5 has 30 entries, indices 0 to 29. Its indices 5 to 10 repeat the values at
     * indices 3 to 8 of attrIdsLowerA.
     */
    public static final int[] attrIdsLowerB5 = new int[] {
        16842927, 16843072, 2130968722, 2130968776, 2130968777, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130969026, 2130969027, 2130969049, 2130969060, 2130969063, 2130969064, 2130969092, 2130969177, 2130969178, 2130969179, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271
    };

    /**
     * attrIdsLowerC5 has 7 entries, indices 0 to 6.
     */
    public static final int[] attrIdsLowerC5 = new int[] {
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968682
    };

    public static final int[] attrIdsLowerD5 = new int[] {
        16842752, 16842970, 2130969073, 2130969076, 2130969245
    };

    /**
     * attrIdsLowerE5 has 3 entries and shares its first value, 16842964, with attrIdsLowerK,
     * attrIdsA1 and attrIdsJ2.
     */
    public static final int[] attrIdsLowerE5 = new int[] {
        16842964, 2130968682, 2130968683
    };

    public static final int[] attrIdsLowerF5 = new int[] {
        16842948
    };

    /**
     * attrIdsLowerG5 has 3 entries, indices 0 to 2. The arrays follow no alphabetical order, so
     * look an array up by name rather than by position.
     */
    public static final int[] attrIdsLowerG5 = new int[] {
        16842960, 16842994, 16842995
    };
}
