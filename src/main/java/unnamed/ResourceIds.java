/*
 * Holds 339 int index constants and 143 int arrays. Every field is set exactly once by the static
 * block when the class is first initialized. The index constants range from 0 to 73. Each array
 * holds from zero to 127 positive values, in strictly rising order with no repeats. Nothing in the
 * class ties an index constant to a particular array, so the reader makes that pairing, and an
 * index only works on an array with more entries than its value. The fields are assigned in the
 * static block rather than where they are declared, so they are not compile-time constants: other
 * classes read them from this class at run time instead of keeping inlined copies.
 */
package unnamed;

/**
 * The class is final and has no instance fields or methods, so it carries no per-object state and
 * cannot be subclassed. Callers reach every value through the class name, and the first such read
 * runs the static block once before any value is returned.
 */
public final class ResourceIds {

	// Styleable attribute indices

	public static final int attrA;
	/**
	 * Like every field here, this blank final has no initializer at its declaration and gets its
	 * single value in the static block. The compiler rejects the class if a blank static final is
	 * left unassigned or assigned twice, so adding or removing a field here needs the matching
	 * assignment change below.
	 */
	public static final int attrA1;
	public static final int attrA3;
	public static final int attrA5;
	public static final int attrA6;
	public static final int attrA7;
	public static final int attrB;
	public static final int attrB1;
	public static final int attrB3;
	public static final int attrB5;
	public static final int attrB6;
	public static final int attrB7;
	public static final int attrC;
	public static final int attrC1;
	public static final int attrC3;
	public static final int attrC5;
	public static final int attrC6;
	public static final int attrC7;
	public static final int attrD;
	public static final int attrD0;
	public static final int attrD5;
	public static final int attrD6;
	public static final int attrD7;
	public static final int attrE;
	public static final int attrE3;
	public static final int attrE5;
	public static final int attrE7;
	public static final int attrF;
	public static final int attrF3;
	public static final int attrF5;
	public static final int attrF6;
	public static final int attrF7;
	public static final int attrG;
	public static final int attrG0;
	public static final int attrG3;
	public static final int attrG7;
	public static final int attrH;
	public static final int attrH0;
	public static final int attrH3;
	public static final int attrH6;
	public static final int attrH7;
	public static final int attrI;
	public static final int attrI0;
	public static final int attrI3;
	public static final int attrI6;
	public static final int attrI7;
	public static final int attrJ;
	public static final int attrJ0;
	public static final int attrJ3;
	public static final int attrJ6;
	public static final int attrJ7;
	public static final int attrK;
	public static final int attrK0;
	public static final int attrK3;
	public static final int attrK6;
	public static final int attrK7;
	public static final int attrL;
	public static final int attrL0;
	public static final int attrL3;
	public static final int attrL6;
	public static final int attrL7;
	public static final int attrM;
	public static final int attrM0;
	public static final int attrM2;
	public static final int attrM3;
	public static final int attrM6;
	public static final int attrM7;
	public static final int attrN;
	public static final int attrN0;
	public static final int attrN2;
	public static final int attrN3;
	public static final int attrN6;
	public static final int attrN7;
	public static final int attrO;
	public static final int attrO0;
	public static final int attrO2;
	public static final int attrO6;
	public static final int attrO7;
	public static final int attrP;
	public static final int attrP0;
	public static final int attrP2;
	public static final int attrP5;
	public static final int attrP6;
	public static final int attrP7;
	public static final int attrQ;
	public static final int attrQ0;
	public static final int attrQ2;
	public static final int attrQ3;
	public static final int attrQ5;
	public static final int attrQ6;
	public static final int attrQ7;
	public static final int attrR;
	public static final int attrR0;
	public static final int attrR2;
	public static final int attrR3;
	public static final int attrR4;
	public static final int attrR5;
	public static final int attrR6;
	public static final int attrR7;
	public static final int attrS;
	public static final int attrS0;
	public static final int attrS1;
	public static final int attrS2;
	public static final int attrS3;
	public static final int attrS5;
	public static final int attrS6;
	public static final int attrS7;
	public static final int attrT;
	public static final int attrT0;
	public static final int attrT1;
	public static final int attrT3;
	public static final int attrT5;
	public static final int attrT6;
	public static final int attrT7;
	public static final int attrU;
	public static final int attrU0;
	public static final int attrU2;
	public static final int attrU3;
	public static final int attrU5;
	public static final int attrU6;
	public static final int attrU7;
	public static final int attrV;
	public static final int attrV0;
	public static final int attrV1;
	public static final int attrV2;
	public static final int attrV3;
	public static final int attrV4;
	public static final int attrV5;
	public static final int attrV6;
	public static final int attrV7;
	public static final int attrW;
	public static final int attrW0;
	public static final int attrW1;
	public static final int attrW2;
	public static final int attrW3;
	public static final int attrW5;
	public static final int attrW6;
	public static final int attrW7;
	public static final int attrX;
	public static final int attrX0;
	public static final int attrX1;
	public static final int attrX2;
	public static final int attrX3;
	public static final int attrX5;
	public static final int attrX6;
	public static final int attrX7;
	/**
	 * The capital letters with no digit stop at attrX, so attrY0 is the first Y field and there is
	 * no plain attrY or attrZ.
	 */
	public static final int attrY0;
	public static final int attrY1;
	public static final int attrY2;
	public static final int attrY3;
	public static final int attrY4;
	public static final int attrY5;
	public static final int attrY6;
	public static final int attrY7;
	public static final int attrZ0;
	public static final int attrZ1;
	public static final int attrZ2;
	public static final int attrZ3;
	public static final int attrZ5;
	public static final int attrZ6;
	public static final int attrZ7;
	/**
	 * The lower-case fields below keep the same pattern as the capital ones above: one letter plus
	 * an optional digit, declared in name order. Their values do not follow that order, as the
	 * static block shows.
	 */
	public static final int attrLowerA1;
	public static final int attrLowerA2;
	public static final int attrLowerA3;
	public static final int attrLowerA6;
	public static final int attrLowerA7;
	public static final int attrLowerA8;
	public static final int attrLowerB1;
	public static final int attrLowerB2;
	public static final int attrLowerB3;
	public static final int attrLowerB6;
	public static final int attrLowerB7;
	public static final int attrLowerC0;
	public static final int attrLowerC1;
	public static final int attrLowerC2;
	public static final int attrLowerC3;
	public static final int attrLowerC5;
	public static final int attrLowerC6;
	public static final int attrLowerC7;
	public static final int attrLowerC8;
	public static final int attrLowerD0;
	public static final int attrLowerD1;
	public static final int attrLowerD2;
	public static final int attrLowerD3;
	public static final int attrLowerD4;
	public static final int attrLowerD5;
	public static final int attrLowerD6;
	public static final int attrLowerD7;
	public static final int attrLowerD8;
	public static final int attrLowerE0;
	public static final int attrLowerE1;
	public static final int attrLowerE2;
	public static final int attrLowerE3;
	public static final int attrLowerE4;
	public static final int attrLowerE5;
	public static final int attrLowerE6;
	public static final int attrLowerE7;
	public static final int attrLowerE8;
	public static final int attrLowerF0;
	public static final int attrLowerF1;
	public static final int attrLowerF2;
	public static final int attrLowerF3;
	public static final int attrLowerF5;
	public static final int attrLowerF6;
	public static final int attrLowerF7;
	public static final int attrLowerG0;
	public static final int attrLowerG1;
	public static final int attrLowerG2;
	public static final int attrLowerG3;
	public static final int attrLowerG4;
	public static final int attrLowerG5;
	public static final int attrLowerG6;
	public static final int attrLowerG7;
	public static final int attrLowerH0;
	public static final int attrLowerH1;
	public static final int attrLowerH2;
	public static final int attrLowerH3;
	public static final int attrLowerH4;
	public static final int attrLowerH5;
	public static final int attrLowerH6;
	public static final int attrLowerH7;
	public static final int attrLowerI0;
	public static final int attrLowerI1;
	public static final int attrLowerI2;
	public static final int attrLowerI3;
	public static final int attrLowerI5;
	public static final int attrLowerI6;
	public static final int attrLowerI7;
	public static final int attrLowerJ0;
	public static final int attrLowerJ1;
	public static final int attrLowerJ2;
	public static final int attrLowerJ3;
	public static final int attrLowerJ5;
	public static final int attrLowerJ6;
	public static final int attrLowerJ7;
	public static final int attrLowerK0;
	public static final int attrLowerK1;
	public static final int attrLowerK3;
	public static final int attrLowerK4;
	public static final int attrLowerK5;
	public static final int attrLowerK6;
	public static final int attrLowerK7;
	public static final int attrLowerL0;
	public static final int attrLowerL1;
	public static final int attrLowerL2;
	public static final int attrLowerL3;
	public static final int attrLowerL4;
	public static final int attrLowerL5;
	public static final int attrLowerL6;
	public static final int attrLowerL7;
	public static final int attrLowerM0;
	public static final int attrLowerM1;
	public static final int attrLowerM3;
	public static final int attrLowerM4;
	public static final int attrLowerM6;
	public static final int attrLowerM7;
	/**
	 * attrLowerN, attrLowerO and attrLowerP, and later attrLowerX, attrLowerY and attrLowerZ, are
	 * the only lower-case names here with no trailing digit.
	 */
	public static final int attrLowerN;
	public static final int attrLowerN0;
	public static final int attrLowerN1;
	public static final int attrLowerN3;
	public static final int attrLowerN6;
	public static final int attrLowerN7;
	public static final int attrLowerO;
	public static final int attrLowerO0;
	public static final int attrLowerO1;
	public static final int attrLowerO4;
	public static final int attrLowerO5;
	public static final int attrLowerO6;
	public static final int attrLowerO7;
	public static final int attrLowerP;
	public static final int attrLowerP0;
	public static final int attrLowerP1;
	public static final int attrLowerP3;
	public static final int attrLowerP4;
	public static final int attrLowerP5;
	public static final int attrLowerP6;
	public static final int attrLowerP7;
	public static final int attrLowerQ0;
	public static final int attrLowerQ1;
	public static final int attrLowerQ2;
	public static final int attrLowerQ3;
	public static final int attrLowerQ4;
	public static final int attrLowerQ5;
	public static final int attrLowerQ7;
	public static final int attrLowerR0;
	public static final int attrLowerR1;
	public static final int attrLowerR2;
	public static final int attrLowerR3;
	public static final int attrLowerR5;
	public static final int attrLowerR6;
	public static final int attrLowerR7;
	public static final int attrLowerS0;
	public static final int attrLowerS1;
	public static final int attrLowerS2;
	public static final int attrLowerS3;
	public static final int attrLowerS5;
	public static final int attrLowerS6;
	public static final int attrLowerS7;
	public static final int attrLowerT0;
	public static final int attrLowerT1;
	public static final int attrLowerT4;
	public static final int attrLowerT6;
	public static final int attrLowerT7;
	public static final int attrLowerU0;
	public static final int attrLowerU3;
	public static final int attrLowerU4;
	public static final int attrLowerU6;
	public static final int attrLowerU7;
	public static final int attrLowerV0;
	public static final int attrLowerV3;
	public static final int attrLowerV4;
	public static final int attrLowerV6;
	public static final int attrLowerV7;
	public static final int attrLowerW0;
	public static final int attrLowerW3;
	public static final int attrLowerW4;
	public static final int attrLowerW5;
	public static final int attrLowerW6;
	public static final int attrLowerW7;
	public static final int attrLowerX;
	public static final int attrLowerX0;
	public static final int attrLowerX1;
	public static final int attrLowerX3;
	public static final int attrLowerX4;
	public static final int attrLowerX5;
	public static final int attrLowerX6;
	public static final int attrLowerX7;
	public static final int attrLowerY;
	public static final int attrLowerY0;
	public static final int attrLowerY1;
	public static final int attrLowerY3;
	public static final int attrLowerY5;
	public static final int attrLowerY6;
	public static final int attrLowerY7;
	public static final int attrLowerZ;
	public static final int attrLowerZ3;
	public static final int attrLowerZ5;
	public static final int attrLowerZ6;
	public static final int attrLowerZ7;

	// Styleable

	public static final int[] styleableLowerA;
	/**
	 * final fixes only which array object each field refers to; the elements themselves stay
	 * writable. Every reader shares the same object, so a write through any reference is seen by
	 * all of them.
	 */
	public static final int[] styleableLowerB;
	public static final int[] styleableLowerC;
	public static final int[] styleableLowerD;
	public static final int[] styleableLowerE;
	public static final int[] styleableLowerF;
	public static final int[] styleableLowerG;
	public static final int[] styleableLowerH;
	public static final int[] styleableLowerI;
	public static final int[] styleableLowerJ;
	public static final int[] styleableLowerK;
	public static final int[] styleableLowerL;
	public static final int[] styleableLowerM;
	/**
	 * This array and styleableLowerD are both built below with no entries.
	 */
	public static final int[] styleableLowerQ;
	public static final int[] styleableLowerR;
	public static final int[] styleableLowerS;
	public static final int[] styleableLowerT;
	public static final int[] styleableLowerU;
	public static final int[] styleableLowerV;
	public static final int[] styleableLowerW;
	/**
	 * The array names are not in alphabetical order. Similar names also mark separate arrays:
	 * styleableU1 and styleableU1b, for example, hold 7 and 17 different entries.
	 */
	public static final int[] styleableY;
	public static final int[] styleableZ;
	public static final int[] styleableLowerA0;
	public static final int[] styleableLowerB0;
	public static final int[] styleableLowerZ0;
	public static final int[] styleableA0;
	public static final int[] styleableB0;
	public static final int[] styleableC0;
	public static final int[] styleableE0;
	public static final int[] styleableF0;
	public static final int[] styleableU1;
	public static final int[] styleableV1;
	public static final int[] styleableW1;
	public static final int[] styleableZ1;
	public static final int[] styleableD1;
	public static final int[] styleableE1;
	public static final int[] styleableF1;
	public static final int[] styleableG1;
	public static final int[] styleableH1;
	public static final int[] styleableI1;
	public static final int[] styleableJ1;
	public static final int[] styleableK1;
	public static final int[] styleableL1;
	public static final int[] styleableM1;
	public static final int[] styleableN1;
	public static final int[] styleableO1;
	public static final int[] styleableP1;
	public static final int[] styleableQ1;
	public static final int[] styleableR1;
	/**
	 * A distinct field from styleableU1 declared above; each gets its own array in the static
	 * block.
	 */
	public static final int[] styleableU1b;
	public static final int[] styleableK2;
	public static final int[] styleableM2;
	public static final int[] styleableN2;
	public static final int[] styleableO2;
	public static final int[] styleableP2;
	public static final int[] styleableT2;
	public static final int[] styleableU2;
	public static final int[] styleableV2;
	public static final int[] styleableW2;
	public static final int[] styleableX2;
	public static final int[] styleableY2;
	public static final int[] styleableZ2;
	public static final int[] styleableA2;
	public static final int[] styleableB2;
	public static final int[] styleableC2;
	public static final int[] styleableD2;
	public static final int[] styleableE2;
	public static final int[] styleableF2;
	public static final int[] styleableG2;
	public static final int[] styleableH2;
	public static final int[] styleableI2;
	public static final int[] styleableJ2;
	public static final int[] styleableK2b;
	public static final int[] styleableL2;
	public static final int[] styleableT2b;
	public static final int[] styleableO3;
	public static final int[] styleableT3;
	public static final int[] styleableD3;
	public static final int[] styleableO3b;
	public static final int[] styleableP3;
	public static final int[] styleableA4;
	public static final int[] styleableB4;
	public static final int[] styleableC4;
	public static final int[] styleableF4;
	public static final int[] styleableI4;
	public static final int[] styleableJ4;
	public static final int[] styleableN4;
	public static final int[] styleableR4;
	public static final int[] styleableS4;
	public static final int[] styleableY4;
	public static final int[] styleableZ4;
	public static final int[] styleableA4b;
	public static final int[] styleableB4b;
	public static final int[] styleableC4b;
	public static final int[] styleableD4;
	public static final int[] styleableE4;
	public static final int[] styleableF4b;
	public static final int[] styleableG4;
	public static final int[] styleableH4;
	public static final int[] styleableI4b;
	public static final int[] styleableJ4b;
	public static final int[] styleableK4;
	public static final int[] styleableL4;
	public static final int[] styleableM4;
	public static final int[] styleableN4b;
	public static final int[] styleableO4;
	public static final int[] styleableP4;
	public static final int[] styleableQ4;
	public static final int[] styleableS4b;
	public static final int[] styleableT4;
	public static final int[] styleableU4;
	public static final int[] styleableW4;
	public static final int[] styleableX4;
	public static final int[] styleableZ4b;
	public static final int[] styleableLowerA5;
	public static final int[] styleableB5;
	public static final int[] styleableM5;
	public static final int[] styleableN5;
	public static final int[] styleableT5;
	public static final int[] styleableU5;
	public static final int[] styleableV5;
	public static final int[] styleableG5;
	public static final int[] styleableH5;
	public static final int[] styleableI5;
	public static final int[] styleableJ5;
	public static final int[] styleableK5;
	public static final int[] styleableL5;
	public static final int[] styleableM5b;
	public static final int[] styleableN5b;
	public static final int[] styleableO5;
	public static final int[] styleableQ6;
	public static final int[] styleableE6;
	public static final int[] styleableG6;
	public static final int[] styleableB8;
	public static final int[] styleableF8;
	public static final int[] styleableG8;
	public static final int[] styleableH8;
	public static final int[] styleableI8;
	public static final int[] styleableJ8;
	public static final int[] styleableK8;
	public static final int[] styleableL8;
	public static final int[] styleableM8;
	public static final int[] styleableN8;

	static {

		// Styleable attribute indices

		attrA = 0x03 /* 3 */;
		// Values are not in name order and are often shared: attrA is 3, while attrA1, attrD0,
		// attrE3, attrF6, attrG0 and many others are all 0. Two fields with equal values pick the
		// same slot of whatever array they index.
		attrA1 = 0x00 /* 0 */;
		attrA3 = 0x08 /* 8 */;
		attrA5 = 0x04 /* 4 */;
		attrA6 = 0x09 /* 9 */;
		// attrA7 starts at 45, and the fields ending in 7 rise by one each from here to attrQ7 at
		// 61. Used as an index, 45 needs an array of at least 46 entries. Of the arrays below,
		// only styleableLowerV (127), styleableH1 (124), styleableK1 (123), styleableI1 (115),
		// styleableE2 (76) and styleableG6 (74) are that long.
		attrA7 = 0x2d /* 45 */;
		// The fields named by a single capital letter rise by one from attrA at 3 to attrX at 26.
		// The values 0, 1 and 2 below them are taken by attrLowerN, attrLowerO and attrLowerP
		// further down.
		attrB = 0x04 /* 4 */;
		// The capital fields ending in 1 form short runs from 0: attrA1 to attrC1 give 0 to 2,
		// attrS1 and attrT1 give 0 and 1, and attrV1 to attrZ1 give 0 to 4.
		attrB1 = 0x01 /* 1 */;
		// attrA3 to attrC3 run 8 to 10. A separate run from attrE3 at 0 climbs to attrN3 at 9, and
		// another from attrQ3 at 0 reaches attrZ3 at 10, skipping 5 between attrU3 and attrV3.
		attrB3 = 0x09 /* 9 */;
		// attrA5 to attrF5 run 4 to 9. The later run from attrP5 at 0 to attrZ5 at 10 reuses
		// several of the same numbers, so attrB5 and attrU5 are both 5.
		attrB5 = 0x05 /* 5 */;
		// Unlike most runs here, attrA6 to attrD6 do not step by one: 9, 10, 12, 14.
		attrB6 = 0x0a /* 10 */;
		attrB7 = 0x2e /* 46 */;
		attrC = 0x05 /* 5 */;
		attrC1 = 0x02 /* 2 */;
		attrC3 = 0x0a /* 10 */;
		attrC5 = 0x06 /* 6 */;
		attrC6 = 0x0c /* 12 */;
		attrC7 = 0x2f /* 47 */;
		attrD = 0x06 /* 6 */;
		// attrD0 and attrG0 are both 0, and the zero-suffix run then continues from attrH0 at 1.
		// It skips 2 and goes on from attrI0 at 3 to attrZ0 at 20.
		attrD0 = 0x00 /* 0 */;
		attrD5 = 0x07 /* 7 */;
		attrD6 = 0x0e /* 14 */;
		attrD7 = 0x30 /* 48 */;
		attrE = 0x07 /* 7 */;
		attrE3 = 0x00 /* 0 */;
		attrE5 = 0x08 /* 8 */;
		attrE7 = 0x31 /* 49 */;
		attrF = 0x08 /* 8 */;
		attrF3 = 0x01 /* 1 */;
		attrF5 = 0x09 /* 9 */;
		// attrF6 stands alone at 0; the next field with this suffix, attrH6, restarts at 0 too.
		attrF6 = 0x00 /* 0 */;
		attrF7 = 0x32 /* 50 */;
		attrG = 0x09 /* 9 */;
		attrG0 = 0x00 /* 0 */;
		attrG3 = 0x02 /* 2 */;
		attrG7 = 0x33 /* 51 */;
		attrH = 0x0a /* 10 */;
		attrH0 = 0x01 /* 1 */;
		attrH3 = 0x03 /* 3 */;
		// attrH6 to attrZ6 rise by one from 0 to 18, and attrLowerA7 picks up at 19. An index of
		// 18 from attrZ6 needs an array of at least 19 entries, which rules out, for example, the
		// 17-entry styleableZ.
		attrH6 = 0x00 /* 0 */;
		attrH7 = 0x34 /* 52 */;
		attrI = 0x0b /* 11 */;
		attrI0 = 0x03 /* 3 */;
		attrI3 = 0x04 /* 4 */;
		attrI6 = 0x01 /* 1 */;
		attrI7 = 0x35 /* 53 */;
		attrJ = 0x0c /* 12 */;
		attrJ0 = 0x04 /* 4 */;
		attrJ3 = 0x05 /* 5 */;
		attrJ6 = 0x02 /* 2 */;
		attrJ7 = 0x36 /* 54 */;
		attrK = 0x0d /* 13 */;
		attrK0 = 0x05 /* 5 */;
		attrK3 = 0x06 /* 6 */;
		attrK6 = 0x03 /* 3 */;
		attrK7 = 0x37 /* 55 */;
		attrL = 0x0e /* 14 */;
		attrL0 = 0x06 /* 6 */;
		attrL3 = 0x07 /* 7 */;
		attrL6 = 0x04 /* 4 */;
		attrL7 = 0x38 /* 56 */;
		attrM = 0x0f /* 15 */;
		attrM0 = 0x07 /* 7 */;
		// attrM2 to attrS2 run 0 to 6, so attrS2 is the last slot of a 7-entry array such as
		// styleableN2.
		attrM2 = 0x00 /* 0 */;
		attrM3 = 0x08 /* 8 */;
		attrM6 = 0x05 /* 5 */;
		attrM7 = 0x39 /* 57 */;
		attrN = 0x10 /* 16 */;
		attrN0 = 0x08 /* 8 */;
		attrN2 = 0x01 /* 1 */;
		attrN3 = 0x09 /* 9 */;
		attrN6 = 0x06 /* 6 */;
		attrN7 = 0x3a /* 58 */;
		attrO = 0x11 /* 17 */;
		attrO0 = 0x09 /* 9 */;
		attrO2 = 0x02 /* 2 */;
		attrO6 = 0x07 /* 7 */;
		attrO7 = 0x3b /* 59 */;
		attrP = 0x12 /* 18 */;
		attrP0 = 0x0a /* 10 */;
		attrP2 = 0x03 /* 3 */;
		// The run from attrP5 at 0 to attrZ5 at 10 needs at least 11 entries for its last member.
		// styleableC0, with exactly 11, is the shortest array here that accepts every value in the
		// run.
		attrP5 = 0x00 /* 0 */;
		attrP6 = 0x08 /* 8 */;
		attrP7 = 0x3c /* 60 */;
		attrQ = 0x13 /* 19 */;
		attrQ0 = 0x0b /* 11 */;
		attrQ2 = 0x04 /* 4 */;
		// attrQ3 restarts the 3-suffix numbering at 0 while attrN3 is still 9 above, so equal
		// suffixes do not imply a shared sequence.
		attrQ3 = 0x00 /* 0 */;
		attrQ5 = 0x01 /* 1 */;
		attrQ6 = 0x09 /* 9 */;
		attrQ7 = 0x3d /* 61 */;
		attrR = 0x14 /* 20 */;
		attrR0 = 0x0c /* 12 */;
		attrR2 = 0x05 /* 5 */;
		attrR3 = 0x01 /* 1 */;
		// attrR4, attrV4 and attrY4 each equal 0 and are the only capital fields ending in 4, so
		// each one picks index 0 of whatever array it is used with.
		attrR4 = 0x00 /* 0 */;
		attrR5 = 0x02 /* 2 */;
		attrR6 = 0x0a /* 10 */;
		// attrR7 jumps from attrQ7's 61 to 64, and no field in the class holds 62 or 63. The run
		// then climbs by one to attrZ7 at 72.
		attrR7 = 0x40 /* 64 */;
		attrS = 0x15 /* 21 */;
		attrS0 = 0x0d /* 13 */;
		// attrS1 and attrT1 restart at 0 and 1, the same values as attrA1 and attrB1.
		attrS1 = 0x00 /* 0 */;
		attrS2 = 0x06 /* 6 */;
		attrS3 = 0x02 /* 2 */;
		attrS5 = 0x03 /* 3 */;
		attrS6 = 0x0b /* 11 */;
		attrS7 = 0x41 /* 65 */;
		attrT = 0x16 /* 22 */;
		attrT0 = 0x0e /* 14 */;
		attrT1 = 0x01 /* 1 */;
		attrT3 = 0x03 /* 3 */;
		attrT5 = 0x04 /* 4 */;
		attrT6 = 0x0c /* 12 */;
		attrT7 = 0x42 /* 66 */;
		attrU = 0x17 /* 23 */;
		attrU0 = 0x0f /* 15 */;
		// attrU2 to attrZ2 run 0 to 5, and attrLowerA2 below repeats 5 before attrLowerB2
		// continues at 6.
		attrU2 = 0x00 /* 0 */;
		attrU3 = 0x04 /* 4 */;
		attrU5 = 0x05 /* 5 */;
		attrU6 = 0x0d /* 13 */;
		attrU7 = 0x43 /* 67 */;
		attrV = 0x18 /* 24 */;
		attrV0 = 0x10 /* 16 */;
		attrV1 = 0x00 /* 0 */;
		attrV2 = 0x01 /* 1 */;
		// attrV3 is 6 although attrU3 is 4, so no capital field ending in 3 holds 5 within this
		// run.
		attrV3 = 0x06 /* 6 */;
		attrV4 = 0x00 /* 0 */;
		attrV5 = 0x06 /* 6 */;
		attrV6 = 0x0e /* 14 */;
		attrV7 = 0x44 /* 68 */;
		attrW = 0x19 /* 25 */;
		attrW0 = 0x11 /* 17 */;
		attrW1 = 0x01 /* 1 */;
		attrW2 = 0x02 /* 2 */;
		attrW3 = 0x07 /* 7 */;
		attrW5 = 0x07 /* 7 */;
		attrW6 = 0x0f /* 15 */;
		attrW7 = 0x45 /* 69 */;
		attrX = 0x1a /* 26 */;
		attrX0 = 0x12 /* 18 */;
		attrX1 = 0x02 /* 2 */;
		attrX2 = 0x03 /* 3 */;
		attrX3 = 0x08 /* 8 */;
		attrX5 = 0x08 /* 8 */;
		attrX6 = 0x10 /* 16 */;
		attrX7 = 0x46 /* 70 */;
		attrY0 = 0x13 /* 19 */;
		attrY1 = 0x03 /* 3 */;
		attrY2 = 0x04 /* 4 */;
		attrY3 = 0x09 /* 9 */;
		// attrY4 is 0 like attrR4 and attrV4; any 1-entry array such as styleableLowerB accepts
		// it.
		attrY4 = 0x00 /* 0 */;
		attrY5 = 0x09 /* 9 */;
		attrY6 = 0x11 /* 17 */;
		attrY7 = 0x47 /* 71 */;
		attrZ0 = 0x14 /* 20 */;
		attrZ1 = 0x04 /* 4 */;
		attrZ2 = 0x05 /* 5 */;
		attrZ3 = 0x0a /* 10 */;
		// attrZ5 at 10 is the top of its run. A 10-entry array such as styleableY has its last
		// slot at 9, so using attrZ5 there would throw ArrayIndexOutOfBoundsException.
		attrZ5 = 0x0a /* 10 */;
		attrZ6 = 0x12 /* 18 */;
		attrZ7 = 0x48 /* 72 */;
		// The lower-case fields ending in 1 start at 21 and rise by one to attrLowerQ1 at 37. They
		// then skip 38 and finish at attrLowerT1 with 41.
		attrLowerA1 = 0x15 /* 21 */;
		// attrLowerA2 is 5, the same as attrZ2, so the two select the same slot. From here
		// attrLowerB2 to attrLowerH2 rise from 6 to 12.
		attrLowerA2 = 0x05 /* 5 */;
		attrLowerA3 = 0x06 /* 6 */;
		// attrLowerA6 to attrLowerP6 rise by one from 11 to 26. A later run from attrLowerR6
		// restarts at 0.
		attrLowerA6 = 0x0b /* 11 */;
		// attrLowerA7 at 19 begins the long suffix-7 run through attrLowerZ7 at 44, which
		// continues with attrA7 at 45.
		attrLowerA7 = 0x13 /* 19 */;
		// 73 is the largest index in the class. It addresses the last slot of a 74-entry array
		// such as styleableG6, and any shorter array throws ArrayIndexOutOfBoundsException for it.
		attrLowerA8 = 0x49 /* 73 */;
		attrLowerB1 = 0x16 /* 22 */;
		attrLowerB2 = 0x06 /* 6 */;
		attrLowerB3 = 0x07 /* 7 */;
		attrLowerB6 = 0x0c /* 12 */;
		attrLowerB7 = 0x14 /* 20 */;
		// attrLowerC0 to attrLowerX0 rise by one from 0 to 21. attrLowerY0 then lands on 23, so no
		// lower-case zero-suffix field holds 22.
		attrLowerC0 = 0x00 /* 0 */;
		attrLowerC1 = 0x17 /* 23 */;
		attrLowerC2 = 0x07 /* 7 */;
		attrLowerC3 = 0x08 /* 8 */;
		// attrLowerC5 to attrLowerL5 run 0 to 9, a ten-value run that fits exactly into a 10-entry
		// array such as styleableY.
		attrLowerC5 = 0x00 /* 0 */;
		attrLowerC6 = 0x0d /* 13 */;
		attrLowerC7 = 0x15 /* 21 */;
		// attrLowerC8, attrLowerD8 and attrLowerE8 take 0, 1 and 2, far below attrLowerA8's 73
		// despite the shared suffix.
		attrLowerC8 = 0x00 /* 0 */;
		attrLowerD0 = 0x01 /* 1 */;
		attrLowerD1 = 0x18 /* 24 */;
		attrLowerD2 = 0x08 /* 8 */;
		attrLowerD3 = 0x09 /* 9 */;
		// attrLowerD4 and attrLowerE4 give 0 and 1. The later groups attrLowerG4 to attrLowerH4,
		// attrLowerK4 to attrLowerM4, attrLowerO4 to attrLowerQ4 and attrLowerT4 to attrLowerX4
		// each restart at 0.
		attrLowerD4 = 0x00 /* 0 */;
		attrLowerD5 = 0x01 /* 1 */;
		attrLowerD6 = 0x0e /* 14 */;
		attrLowerD7 = 0x16 /* 22 */;
		attrLowerD8 = 0x01 /* 1 */;
		attrLowerE0 = 0x02 /* 2 */;
		attrLowerE1 = 0x19 /* 25 */;
		attrLowerE2 = 0x09 /* 9 */;
		attrLowerE3 = 0x0a /* 10 */;
		attrLowerE4 = 0x01 /* 1 */;
		attrLowerE5 = 0x02 /* 2 */;
		attrLowerE6 = 0x0f /* 15 */;
		attrLowerE7 = 0x17 /* 23 */;
		attrLowerE8 = 0x02 /* 2 */;
		attrLowerF0 = 0x03 /* 3 */;
		attrLowerF1 = 0x1a /* 26 */;
		attrLowerF2 = 0x0a /* 10 */;
		attrLowerF3 = 0x0b /* 11 */;
		attrLowerF5 = 0x03 /* 3 */;
		attrLowerF6 = 0x10 /* 16 */;
		attrLowerF7 = 0x18 /* 24 */;
		attrLowerG0 = 0x04 /* 4 */;
		attrLowerG1 = 0x1b /* 27 */;
		attrLowerG2 = 0x0b /* 11 */;
		attrLowerG3 = 0x0c /* 12 */;
		// attrLowerG4 restarts at 0 for a two-member group with attrLowerH4 at 1.
		attrLowerG4 = 0x00 /* 0 */;
		attrLowerG5 = 0x04 /* 4 */;
		attrLowerG6 = 0x11 /* 17 */;
		attrLowerG7 = 0x19 /* 25 */;
		attrLowerH0 = 0x05 /* 5 */;
		attrLowerH1 = 0x1c /* 28 */;
		attrLowerH2 = 0x0c /* 12 */;
		attrLowerH3 = 0x0d /* 13 */;
		attrLowerH4 = 0x01 /* 1 */;
		attrLowerH5 = 0x05 /* 5 */;
		attrLowerH6 = 0x12 /* 18 */;
		attrLowerH7 = 0x1a /* 26 */;
		attrLowerI0 = 0x06 /* 6 */;
		attrLowerI1 = 0x1d /* 29 */;
		// attrLowerI2 is 15, three above attrLowerH2's 12, so 13 and 14 come from no lower-case
		// field ending in 2. attrLowerI3 elsewhere is 14.
		attrLowerI2 = 0x0f /* 15 */;
		attrLowerI3 = 0x0e /* 14 */;
		attrLowerI5 = 0x06 /* 6 */;
		attrLowerI6 = 0x13 /* 19 */;
		attrLowerI7 = 0x1b /* 27 */;
		attrLowerJ0 = 0x07 /* 7 */;
		attrLowerJ1 = 0x1e /* 30 */;
		attrLowerJ2 = 0x10 /* 16 */;
		attrLowerJ3 = 0x0f /* 15 */;
		attrLowerJ5 = 0x07 /* 7 */;
		attrLowerJ6 = 0x14 /* 20 */;
		attrLowerJ7 = 0x1c /* 28 */;
		attrLowerK0 = 0x08 /* 8 */;
		attrLowerK1 = 0x1f /* 31 */;
		attrLowerK3 = 0x10 /* 16 */;
		attrLowerK4 = 0x00 /* 0 */;
		attrLowerK5 = 0x08 /* 8 */;
		attrLowerK6 = 0x15 /* 21 */;
		attrLowerK7 = 0x1d /* 29 */;
		attrLowerL0 = 0x09 /* 9 */;
		attrLowerL1 = 0x20 /* 32 */;
		// attrLowerL2 is 0 even though attrLowerJ2 just above is 16, because it begins a fresh
		// group.
		attrLowerL2 = 0x00 /* 0 */;
		// attrLowerL3 jumps from attrLowerK3's 16 to 19, and attrLowerM3 and attrLowerN3 continue
		// at 20 and 21.
		attrLowerL3 = 0x13 /* 19 */;
		attrLowerL4 = 0x01 /* 1 */;
		attrLowerL5 = 0x09 /* 9 */;
		attrLowerL6 = 0x16 /* 22 */;
		attrLowerL7 = 0x1e /* 30 */;
		attrLowerM0 = 0x0a /* 10 */;
		attrLowerM1 = 0x21 /* 33 */;
		attrLowerM3 = 0x14 /* 20 */;
		attrLowerM4 = 0x02 /* 2 */;
		attrLowerM6 = 0x17 /* 23 */;
		attrLowerM7 = 0x1f /* 31 */;
		// attrLowerN, attrLowerO and attrLowerP take 0, 1 and 2, the three values just below
		// attrA's 3.
		attrLowerN = 0x00 /* 0 */;
		attrLowerN0 = 0x0b /* 11 */;
		attrLowerN1 = 0x22 /* 34 */;
		attrLowerN3 = 0x15 /* 21 */;
		attrLowerN6 = 0x18 /* 24 */;
		attrLowerN7 = 0x20 /* 32 */;
		attrLowerO = 0x01 /* 1 */;
		attrLowerO0 = 0x0c /* 12 */;
		attrLowerO1 = 0x23 /* 35 */;
		// attrLowerO4 to attrLowerQ4 restart at 0 and reach 2. The 5-suffix fields nearby run from
		// attrLowerO5 at 2 to attrLowerS5 at 6.
		attrLowerO4 = 0x00 /* 0 */;
		attrLowerO5 = 0x02 /* 2 */;
		attrLowerO6 = 0x19 /* 25 */;
		attrLowerO7 = 0x21 /* 33 */;
		attrLowerP = 0x02 /* 2 */;
		attrLowerP0 = 0x0d /* 13 */;
		attrLowerP1 = 0x24 /* 36 */;
		attrLowerP3 = 0x00 /* 0 */;
		attrLowerP4 = 0x01 /* 1 */;
		attrLowerP5 = 0x03 /* 3 */;
		attrLowerP6 = 0x1a /* 26 */;
		attrLowerP7 = 0x22 /* 34 */;
		attrLowerQ0 = 0x0e /* 14 */;
		attrLowerQ1 = 0x25 /* 37 */;
		attrLowerQ2 = 0x00 /* 0 */;
		attrLowerQ3 = 0x01 /* 1 */;
		attrLowerQ4 = 0x02 /* 2 */;
		attrLowerQ5 = 0x04 /* 4 */;
		attrLowerQ7 = 0x23 /* 35 */;
		attrLowerR0 = 0x0f /* 15 */;
		// attrLowerR1 is 39 while attrLowerQ1 is 37. Indexing with it needs at least 40 entries,
		// which styleableF0 (42) has but the 30-entry styleableF8 does not.
		attrLowerR1 = 0x27 /* 39 */;
		attrLowerR2 = 0x01 /* 1 */;
		attrLowerR3 = 0x02 /* 2 */;
		attrLowerR5 = 0x05 /* 5 */;
		// attrLowerR6 to attrLowerZ6 rise by one from 0 to 8, so each fits any array of at least 9
		// entries.
		attrLowerR6 = 0x00 /* 0 */;
		attrLowerR7 = 0x24 /* 36 */;
		attrLowerS0 = 0x10 /* 16 */;
		attrLowerS1 = 0x28 /* 40 */;
		attrLowerS2 = 0x02 /* 2 */;
		attrLowerS3 = 0x03 /* 3 */;
		attrLowerS5 = 0x06 /* 6 */;
		attrLowerS6 = 0x01 /* 1 */;
		attrLowerS7 = 0x25 /* 37 */;
		attrLowerT0 = 0x11 /* 17 */;
		attrLowerT1 = 0x29 /* 41 */;
		// attrLowerT4 to attrLowerX4 rise by one from 0 to 4.
		attrLowerT4 = 0x00 /* 0 */;
		attrLowerT6 = 0x02 /* 2 */;
		attrLowerT7 = 0x26 /* 38 */;
		attrLowerU0 = 0x12 /* 18 */;
		// attrLowerU3 starts at 1, not 0, and its run reaches attrLowerY3 at 5. It then skips 6,
		// and attrLowerZ3 is 7.
		attrLowerU3 = 0x01 /* 1 */;
		attrLowerU4 = 0x01 /* 1 */;
		attrLowerU6 = 0x03 /* 3 */;
		attrLowerU7 = 0x27 /* 39 */;
		attrLowerV0 = 0x13 /* 19 */;
		attrLowerV3 = 0x02 /* 2 */;
		attrLowerV4 = 0x02 /* 2 */;
		attrLowerV6 = 0x04 /* 4 */;
		attrLowerV7 = 0x28 /* 40 */;
		attrLowerW0 = 0x14 /* 20 */;
		attrLowerW3 = 0x03 /* 3 */;
		attrLowerW4 = 0x03 /* 3 */;
		// attrLowerW5 to attrLowerZ5 run 0 to 3.
		attrLowerW5 = 0x00 /* 0 */;
		attrLowerW6 = 0x05 /* 5 */;
		attrLowerW7 = 0x29 /* 41 */;
		// attrLowerX, attrLowerY and attrLowerZ repeat the values 0, 1 and 2 of attrLowerN,
		// attrLowerO and attrLowerP.
		attrLowerX = 0x00 /* 0 */;
		attrLowerX0 = 0x15 /* 21 */;
		attrLowerX1 = 0x00 /* 0 */;
		attrLowerX3 = 0x04 /* 4 */;
		attrLowerX4 = 0x04 /* 4 */;
		attrLowerX5 = 0x01 /* 1 */;
		attrLowerX6 = 0x06 /* 6 */;
		attrLowerX7 = 0x2a /* 42 */;
		attrLowerY = 0x01 /* 1 */;
		// attrLowerY0 is 23, skipping 22 after attrLowerX0's 21.
		attrLowerY0 = 0x17 /* 23 */;
		attrLowerY1 = 0x01 /* 1 */;
		attrLowerY3 = 0x05 /* 5 */;
		attrLowerY5 = 0x02 /* 2 */;
		attrLowerY6 = 0x07 /* 7 */;
		attrLowerY7 = 0x2b /* 43 */;
		attrLowerZ = 0x02 /* 2 */;
		attrLowerZ3 = 0x07 /* 7 */;
		attrLowerZ5 = 0x03 /* 3 */;
		attrLowerZ6 = 0x08 /* 8 */;
		// attrLowerZ7 at 44 is the last index assigned. Every constant is now set before any array
		// is built, though no array refers to them.
		attrLowerZ7 = 0x2c /* 44 */;

		// Styleable

		styleableLowerA = new int[] {
			0x7f03004b, /* 2130968651 */
			0x7f030052, /* 2130968658 */
			0x7f030053, /* 2130968659 */
			0x7f030151, /* 2130968913 */
			0x7f030152, /* 2130968914 */
			0x7f030153, /* 2130968915 */
			0x7f030154, /* 2130968916 */
			0x7f030155, /* 2130968917 */
			0x7f030156, /* 2130968918 */
			0x7f03017f, /* 2130968959 */
			0x7f030192, /* 2130968978 */
			0x7f030193, /* 2130968979 */
			0x7f0301b3, /* 2130969011 */
			0x7f030234, /* 2130969140 */
			0x7f03023c, /* 2130969148 */
			0x7f030242, /* 2130969154 */
			0x7f030243, /* 2130969155 */
			0x7f030247, /* 2130969159 */
			0x7f03025a, /* 2130969178 */
			0x7f030275, /* 2130969205 */
			0x7f0302f7, /* 2130969335 */
			0x7f0303ba, /* 2130969530 */
			0x7f03040a, /* 2130969610 */
			0x7f030411, /* 2130969617 */
			0x7f030412, /* 2130969618 */
			0x7f030492, /* 2130969746 */
			0x7f030496, /* 2130969750 */
			0x7f030522, /* 2130969890 */
			0x7f030530, /* 2130969904 */
		};

		// A single entry, so 0 is the only valid index. The same value also opens styleableM1,
		// styleableG2 and styleableK4.
		styleableLowerB = new int[] {
			0x010100b3, /* 16842931 */
		};

		// One entry, 0x0101013f. It also leads styleableB0 and appears in styleableH1,
		// styleableI1, styleableK1, styleableG6 and styleableG8. Any index above 0 throws here.
		styleableLowerC = new int[] {
			0x0101013f, /* 16843071 */
		};

		// Created with no entries, so its length is 0. Every index, even 0, throws
		// ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
		styleableLowerD = new int[] {
		};

		// Six entries. Five of them (0x7f03004b, 0x7f030052, 0x7f030234, 0x7f030496, 0x7f030530)
		// also occur in styleableLowerA, but 0x7f0300fc does not.
		styleableLowerE = new int[] {
			0x7f03004b, /* 2130968651 */
			0x7f030052, /* 2130968658 */
			0x7f0300fc, /* 2130968828 */
			0x7f030234, /* 2130969140 */
			0x7f030496, /* 2130969750 */
			0x7f030530, /* 2130969904 */
		};

		// Two entries, so only constants equal to 0 or 1, such as attrD0 or attrH0, stay in range.
		styleableLowerF = new int[] {
			0x7f0301ce, /* 2130969038 */
			0x7f030263, /* 2130969187 */
		};

		// Eight entries: one value below 0x7f000000 first, then seven from 0x7f03 upward. Because
		// the list rises, the smaller group always comes before the larger one, here and in every
		// mixed array below. Indexes 0 to 7 are valid.
		styleableLowerG = new int[] {
			0x010100f2, /* 16842994 */
			0x7f030096, /* 2130968726 */
			0x7f030099, /* 2130968729 */
			0x7f0302eb, /* 2130969323 */
			0x7f0302ec, /* 2130969324 */
			0x7f0303b3, /* 2130969523 */
			0x7f030458, /* 2130969688 */
			0x7f030460, /* 2130969696 */
		};

		// Six entries matching styleableI5 in value and order. The two are still separate array
		// objects, so a write into one leaves the other unchanged.
		styleableLowerH = new int[] {
			0x0101011c, /* 16843036 */
			0x01010194, /* 16843156 */
			0x01010195, /* 16843157 */
			0x01010196, /* 16843158 */
			0x0101030c, /* 16843532 */
			0x0101030d, /* 16843533 */
		};

		// Two entries. The second, 0x01010199, is also the first of styleableLowerJ and the only
		// entry of styleableJ5.
		styleableLowerI = new int[] {
			0x010100d0, /* 16842960 */
			0x01010199, /* 16843161 */
		};

		// Four entries. After the first value, which it shares with styleableLowerI, the other
		// three are consecutive (0x01010449 to 0x0101044b), so valid indexes run from 0 to 3.
		styleableLowerJ = new int[] {
			0x01010199, /* 16843161 */
			0x01010449, /* 16843849 */
			0x0101044a, /* 16843850 */
			0x0101044b, /* 16843851 */
		};

		// Nine entries, three below 0x7f000000 and six above. 0x7f0301b3 at index 3 also appears
		// in styleableLowerA, styleableZ, styleableP1, styleableQ1, styleableU1b, styleableT2b,
		// styleableI4b, styleableK4, styleableZ4b and styleableV5.
		styleableLowerK = new int[] {
			0x010100d4, /* 16842964 */
			0x0101048f, /* 16843919 */
			0x01010540, /* 16844096 */
			0x7f0301b3, /* 2130969011 */
			0x7f0301cf, /* 2130969039 */
			0x7f0302e0, /* 2130969312 */
			0x7f0302e1, /* 2130969313 */
			0x7f0302e2, /* 2130969314 */
			0x7f030487, /* 2130969735 */
		};

		// Four entries in two adjacent pairs, 0x7f03047e-0x7f03047f and 0x7f030483-0x7f030484.
		// 0x7f030480, which lies between them, is absent here but sits in styleableO3b.
		styleableLowerL = new int[] {
			0x7f03047e, /* 2130969726 */
			0x7f03047f, /* 2130969727 */
			0x7f030483, /* 2130969731 */
			0x7f030484, /* 2130969732 */
		};

		// Three consecutive values, 0x7f0302dc to 0x7f0302de, so an index must be 0, 1 or 2.
		styleableLowerM = new int[] {
			0x7f0302dc, /* 2130969308 */
			0x7f0302dd, /* 2130969309 */
			0x7f0302de, /* 2130969310 */
		};

		// The second empty array alongside styleableLowerD. Both have length 0 but they are not
		// the same object, since each new int[] {} builds its own.
		styleableLowerQ = new int[] {
		};

		// Four entries: one low value at index 0, then three higher ones, the last two adjacent
		// (0x7f03051f and 0x7f030520).
		styleableLowerR = new int[] {
			0x01010119, /* 16843033 */
			0x7f030472, /* 2130969714 */
			0x7f03051f, /* 2130969887 */
			0x7f030520, /* 2130969888 */
		};

		// Same shape as styleableLowerR, one low value and then three adjacent higher ones
		// (0x7f030519 to 0x7f03051b). The low value 0x01010142 also appears in styleableL5.
		styleableLowerS = new int[] {
			0x01010142, /* 16843074 */
			0x7f030519, /* 2130969881 */
			0x7f03051a, /* 2130969882 */
			0x7f03051b, /* 2130969883 */
		};

		// Seven entries, all below 0x7f000000. The first, 0x01010034, also opens styleableLowerU,
		// styleableF0, styleableN4, styleableZ4b, styleableLowerA5, styleableB8 and styleableG8.
		styleableLowerT = new int[] {
			0x01010034, /* 16842804 */
			0x0101016d, /* 16843117 */
			0x0101016e, /* 16843118 */
			0x0101016f, /* 16843119 */
			0x01010170, /* 16843120 */
			0x01010392, /* 16843666 */
			0x01010393, /* 16843667 */
		};

		// 22 entries, valid indexes 0 to 21. Its values 0x7f030213, 0x7f03021c, 0x7f0304c0 and
		// 0x7f0304fa are also the last four entries of styleableQ6, and 0x7f0302e4 also appears in
		// styleableJ4 and styleableN4.
		styleableLowerU = new int[] {
			0x01010034, /* 16842804 */
			0x7f030044, /* 2130968644 */
			0x7f030045, /* 2130968645 */
			0x7f030046, /* 2130968646 */
			0x7f030047, /* 2130968647 */
			0x7f030048, /* 2130968648 */
			0x7f03019f, /* 2130968991 */
			0x7f0301a0, /* 2130968992 */
			0x7f0301a1, /* 2130968993 */
			0x7f0301a2, /* 2130968994 */
			0x7f0301a4, /* 2130968996 */
			0x7f0301a5, /* 2130968997 */
			0x7f0301a6, /* 2130968998 */
			0x7f0301a7, /* 2130968999 */
			0x7f0301b7, /* 2130969015 */
			0x7f0301ef, /* 2130969071 */
			0x7f030213, /* 2130969107 */
			0x7f03021c, /* 2130969116 */
			0x7f030291, /* 2130969233 */
			0x7f0302e4, /* 2130969316 */
			0x7f0304c0, /* 2130969792 */
			0x7f0304fa, /* 2130969850 */
		};

		// The longest array here, with 127 entries and indexes 0 to 126, so every index constant,
		// whose largest value is 73, lands inside it. Only its first two values lie below
		// 0x7f000000.
		styleableLowerV = new int[] {
			0x01010057, /* 16842839 */
			0x010100ae, /* 16842926 */
			0x7f030002, /* 2130968578 */
			0x7f030003, /* 2130968579 */
			0x7f030004, /* 2130968580 */
			0x7f030005, /* 2130968581 */
			0x7f030006, /* 2130968582 */
			0x7f030007, /* 2130968583 */
			0x7f030008, /* 2130968584 */
			0x7f030009, /* 2130968585 */
			0x7f03000a, /* 2130968586 */
			0x7f03000b, /* 2130968587 */
			0x7f03000c, /* 2130968588 */
			0x7f03000d, /* 2130968589 */
			0x7f03000e, /* 2130968590 */
			0x7f030010, /* 2130968592 */
			0x7f030011, /* 2130968593 */
			0x7f030012, /* 2130968594 */
			0x7f030013, /* 2130968595 */
			0x7f030014, /* 2130968596 */
			0x7f030015, /* 2130968597 */
			0x7f030016, /* 2130968598 */
			0x7f030017, /* 2130968599 */
			0x7f030018, /* 2130968600 */
			0x7f030019, /* 2130968601 */
			0x7f03001a, /* 2130968602 */
			0x7f03001b, /* 2130968603 */
			0x7f03001c, /* 2130968604 */
			0x7f03001d, /* 2130968605 */
			0x7f03001e, /* 2130968606 */
			0x7f03001f, /* 2130968607 */
			0x7f030020, /* 2130968608 */
			0x7f030021, /* 2130968609 */
			0x7f030022, /* 2130968610 */
			0x7f030027, /* 2130968615 */
			0x7f03002c, /* 2130968620 */
			0x7f03002d, /* 2130968621 */
			0x7f03002e, /* 2130968622 */
			0x7f03002f, /* 2130968623 */
			0x7f030042, /* 2130968642 */
			0x7f03007b, /* 2130968699 */
			0x7f03008e, /* 2130968718 */
			0x7f03008f, /* 2130968719 */
			0x7f030090, /* 2130968720 */
			0x7f030091, /* 2130968721 */
			0x7f030092, /* 2130968722 */
			0x7f03009b, /* 2130968731 */
			0x7f03009c, /* 2130968732 */
			0x7f0300be, /* 2130968766 */
			0x7f0300c9, /* 2130968777 */
			0x7f030109, /* 2130968841 */
			0x7f03010a, /* 2130968842 */
			0x7f03010b, /* 2130968843 */
			0x7f03010d, /* 2130968845 */
			0x7f03010e, /* 2130968846 */
			0x7f03010f, /* 2130968847 */
			0x7f030110, /* 2130968848 */
			0x7f030129, /* 2130968873 */
			0x7f03012b, /* 2130968875 */
			0x7f030141, /* 2130968897 */
			0x7f030160, /* 2130968928 */
			0x7f03018f, /* 2130968975 */
			0x7f030190, /* 2130968976 */
			0x7f030191, /* 2130968977 */
			0x7f030195, /* 2130968981 */
			0x7f03019a, /* 2130968986 */
			0x7f0301ac, /* 2130969004 */
			0x7f0301ad, /* 2130969005 */
			0x7f0301b0, /* 2130969008 */
			0x7f0301b1, /* 2130969009 */
			0x7f0301b2, /* 2130969010 */
			0x7f030242, /* 2130969154 */
			0x7f030254, /* 2130969172 */
			0x7f0302e7, /* 2130969319 */
			0x7f0302e8, /* 2130969320 */
			0x7f0302e9, /* 2130969321 */
			0x7f0302ea, /* 2130969322 */
			0x7f0302ed, /* 2130969325 */
			0x7f0302ee, /* 2130969326 */
			0x7f0302ef, /* 2130969327 */
			0x7f0302f0, /* 2130969328 */
			0x7f0302f1, /* 2130969329 */
			0x7f0302f2, /* 2130969330 */
			0x7f0302f3, /* 2130969331 */
			0x7f0302f4, /* 2130969332 */
			0x7f0302f5, /* 2130969333 */
			0x7f0303f3, /* 2130969587 */
			0x7f0303f4, /* 2130969588 */
			0x7f0303f5, /* 2130969589 */
			0x7f030409, /* 2130969609 */
			0x7f03040b, /* 2130969611 */
			0x7f03041a, /* 2130969626 */
			0x7f03041c, /* 2130969628 */
			0x7f03041d, /* 2130969629 */
			0x7f03041e, /* 2130969630 */
			0x7f03043a, /* 2130969658 */
			0x7f03043b, /* 2130969659 */
			0x7f03043e, /* 2130969662 */
			0x7f03043f, /* 2130969663 */
			0x7f03046a, /* 2130969706 */
			0x7f03046b, /* 2130969707 */
			0x7f03049d, /* 2130969757 */
			0x7f0304d7, /* 2130969815 */
			0x7f0304d9, /* 2130969817 */
			0x7f0304da, /* 2130969818 */
			0x7f0304db, /* 2130969819 */
			0x7f0304dd, /* 2130969821 */
			0x7f0304de, /* 2130969822 */
			0x7f0304df, /* 2130969823 */
			0x7f0304e0, /* 2130969824 */
			0x7f0304ec, /* 2130969836 */
			0x7f0304ed, /* 2130969837 */
			0x7f030533, /* 2130969907 */
			0x7f030534, /* 2130969908 */
			0x7f030536, /* 2130969910 */
			0x7f030537, /* 2130969911 */
			0x7f030567, /* 2130969959 */
			0x7f030576, /* 2130969974 */
			0x7f030577, /* 2130969975 */
			0x7f030578, /* 2130969976 */
			0x7f030579, /* 2130969977 */
			0x7f03057a, /* 2130969978 */
			0x7f03057b, /* 2130969979 */
			0x7f03057c, /* 2130969980 */
			0x7f03057d, /* 2130969981 */
			0x7f03057e, /* 2130969982 */
			0x7f03057f, /* 2130969983 */
		};

		// 27 entries, all above 0x7f000000. It includes a stretch from 0x7f030056 to 0x7f030066 in
		// which only 0x7f03005b is missing.
		styleableLowerW = new int[] {
			0x7f030040, /* 2130968640 */
			0x7f03004c, /* 2130968652 */
			0x7f030056, /* 2130968662 */
			0x7f030057, /* 2130968663 */
			0x7f030058, /* 2130968664 */
			0x7f030059, /* 2130968665 */
			0x7f03005a, /* 2130968666 */
			0x7f03005c, /* 2130968668 */
			0x7f03005d, /* 2130968669 */
			0x7f03005e, /* 2130968670 */
			0x7f03005f, /* 2130968671 */
			0x7f030060, /* 2130968672 */
			0x7f030061, /* 2130968673 */
			0x7f030062, /* 2130968674 */
			0x7f030063, /* 2130968675 */
			0x7f030064, /* 2130968676 */
			0x7f030065, /* 2130968677 */
			0x7f030066, /* 2130968678 */
			0x7f030244, /* 2130969156 */
			0x7f030245, /* 2130969157 */
			0x7f030290, /* 2130969232 */
			0x7f030344, /* 2130969412 */
			0x7f030348, /* 2130969416 */
			0x7f0303de, /* 2130969566 */
			0x7f0303e0, /* 2130969568 */
			0x7f030565, /* 2130969957 */
			0x7f030566, /* 2130969958 */
		};

		// Ten entries, one low value and then nine higher ones. Valid indexes are 0 to 9, so
		// attrQ6 at 9 fits, while attrR6 at 10 would throw.
		styleableY = new int[] {
			0x01010139, /* 16843065 */
			0x7f030239, /* 2130969145 */
			0x7f03025b, /* 2130969179 */
			0x7f030262, /* 2130969186 */
			0x7f03036e, /* 2130969454 */
			0x7f030450, /* 2130969680 */
			0x7f030452, /* 2130969682 */
			0x7f03053f, /* 2130969919 */
			0x7f030542, /* 2130969922 */
			0x7f030549, /* 2130969929 */
		};

		// 17 entries, including seven consecutive values from 0x7f0301e1 to 0x7f0301e7 at indexes
		// 3 to 9.
		styleableZ = new int[] {
			0x7f03002b, /* 2130968619 */
			0x7f030054, /* 2130968660 */
			0x7f0301b3, /* 2130969011 */
			0x7f0301e1, /* 2130969057 */
			0x7f0301e2, /* 2130969058 */
			0x7f0301e3, /* 2130969059 */
			0x7f0301e4, /* 2130969060 */
			0x7f0301e5, /* 2130969061 */
			0x7f0301e6, /* 2130969062 */
			0x7f0301e7, /* 2130969063 */
			0x7f03023d, /* 2130969149 */
			0x7f03036a, /* 2130969450 */
			0x7f0303b9, /* 2130969529 */
			0x7f0303eb, /* 2130969579 */
			0x7f0303ed, /* 2130969581 */
			0x7f0303ee, /* 2130969582 */
			0x7f030428, /* 2130969640 */
		};

		// Five entries, ending with the pair 0x7f030443 and 0x7f03044b. That pair is all of
		// styleableF4 and also appears in many larger arrays, such as styleableLowerB0,
		// styleableF0 and styleableG6.
		styleableLowerA0 = new int[] {
			0x01010140, /* 16843072 */
			0x7f030147, /* 2130968903 */
			0x7f03026f, /* 2130969199 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
		};

		// 24 entries. Its first five values are also the first five of styleableN5. Seven of its
		// values (0x7f03030e, 0x7f03030f, 0x7f030310, 0x7f0303eb, 0x7f0303ed, 0x7f0303ee,
		// 0x7f0303f2) appear in styleableY2, which also holds 0x7f0303f0.
		styleableLowerB0 = new int[] {
			0x0101011f, /* 16843039 */
			0x01010120, /* 16843040 */
			0x01010440, /* 16843840 */
			0x7f030054, /* 2130968660 */
			0x7f03006d, /* 2130968685 */
			0x7f03006e, /* 2130968686 */
			0x7f03006f, /* 2130968687 */
			0x7f030070, /* 2130968688 */
			0x7f030071, /* 2130968689 */
			0x7f030073, /* 2130968691 */
			0x7f030074, /* 2130968692 */
			0x7f030075, /* 2130968693 */
			0x7f030076, /* 2130968694 */
			0x7f030223, /* 2130969123 */
			0x7f03030e, /* 2130969358 */
			0x7f03030f, /* 2130969359 */
			0x7f030310, /* 2130969360 */
			0x7f0303eb, /* 2130969579 */
			0x7f0303ed, /* 2130969581 */
			0x7f0303ee, /* 2130969582 */
			0x7f0303f2, /* 2130969586 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
			0x7f03044f, /* 2130969679 */
		};

		// A single entry above 0x7f000000, so only index 0 is valid.
		styleableLowerZ0 = new int[] {
			0x7f030030, /* 2130968624 */
		};

		// Two entries that are not adjacent, for indexes 0 and 1 only.
		styleableA0 = new int[] {
			0x7f030419, /* 2130969625 */
			0x7f03044e, /* 2130969678 */
		};

		// 13 entries. Its last five values (0x7f030157, 0x7f030158, 0x7f03015a, 0x7f03015b,
		// 0x7f03015d) are also in styleableM5, which fills the gaps with 0x7f030159 and
		// 0x7f03015c.
		styleableB0 = new int[] {
			0x0101013f, /* 16843071 */
			0x01010140, /* 16843072 */
			0x7f0300a6, /* 2130968742 */
			0x7f0300a7, /* 2130968743 */
			0x7f0300a8, /* 2130968744 */
			0x7f0300aa, /* 2130968746 */
			0x7f0300ab, /* 2130968747 */
			0x7f0300ac, /* 2130968748 */
			0x7f030157, /* 2130968919 */
			0x7f030158, /* 2130968920 */
			0x7f03015a, /* 2130968922 */
			0x7f03015b, /* 2130968923 */
			0x7f03015d, /* 2130968925 */
		};

		// Eleven consecutive values, 0x7f0300ae to 0x7f0300b8, with nothing below 0x7f000000.
		// Valid indexes are 0 to 10, so attrR6 at 10 reaches the last one.
		styleableC0 = new int[] {
			0x7f0300ae, /* 2130968750 */
			0x7f0300af, /* 2130968751 */
			0x7f0300b0, /* 2130968752 */
			0x7f0300b1, /* 2130968753 */
			0x7f0300b2, /* 2130968754 */
			0x7f0300b3, /* 2130968755 */
			0x7f0300b4, /* 2130968756 */
			0x7f0300b5, /* 2130968757 */
			0x7f0300b6, /* 2130968758 */
			0x7f0300b7, /* 2130968759 */
			0x7f0300b8, /* 2130968760 */
		};

		// Four entries: one low value and three consecutive higher ones, 0x7f0300bb to 0x7f0300bd.
		styleableE0 = new int[] {
			0x01010108, /* 16843016 */
			0x7f0300bb, /* 2130968763 */
			0x7f0300bc, /* 2130968764 */
			0x7f0300bd, /* 2130968765 */
		};

		// 42 entries, indexes 0 to 41. The first seven lie below 0x7f000000, so any index from 7
		// up reads a higher value. Constants of 42 or more, such as attrLowerX7 and the attrA7 run
		// from 45, fall outside it.
		styleableF0 = new int[] {
			0x01010034, /* 16842804 */
			0x01010095, /* 16842901 */
			0x01010098, /* 16842904 */
			0x010100ab, /* 16842923 */
			0x0101011f, /* 16843039 */
			0x0101014f, /* 16843087 */
			0x010101e5, /* 16843237 */
			0x7f0300c1, /* 2130968769 */
			0x7f0300c2, /* 2130968770 */
			0x7f0300c6, /* 2130968774 */
			0x7f0300c7, /* 2130968775 */
			0x7f0300ca, /* 2130968778 */
			0x7f0300cb, /* 2130968779 */
			0x7f0300cc, /* 2130968780 */
			0x7f0300ce, /* 2130968782 */
			0x7f0300cf, /* 2130968783 */
			0x7f0300d0, /* 2130968784 */
			0x7f0300d1, /* 2130968785 */
			0x7f0300d2, /* 2130968786 */
			0x7f0300d3, /* 2130968787 */
			0x7f0300d4, /* 2130968788 */
			0x7f0300d9, /* 2130968793 */
			0x7f0300da, /* 2130968794 */
			0x7f0300db, /* 2130968795 */
			0x7f0300dd, /* 2130968797 */
			0x7f0300f5, /* 2130968821 */
			0x7f0300f6, /* 2130968822 */
			0x7f0300f7, /* 2130968823 */
			0x7f0300f8, /* 2130968824 */
			0x7f0300f9, /* 2130968825 */
			0x7f0300fa, /* 2130968826 */
			0x7f0300fb, /* 2130968827 */
			0x7f0301c3, /* 2130969027 */
			0x7f03023a, /* 2130969146 */
			0x7f030248, /* 2130969160 */
			0x7f03024c, /* 2130969164 */
			0x7f03042a, /* 2130969642 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
			0x7f030455, /* 2130969685 */
			0x7f0304ee, /* 2130969838 */
			0x7f030500, /* 2130969856 */
		};

		// Seven entries. Two of them, 0x7f030440 and 0x7f030462, also appear in styleableO3, but
		// at different positions.
		styleableU1 = new int[] {
			0x7f0300c0, /* 2130968768 */
			0x7f0300d5, /* 2130968789 */
			0x7f0300d6, /* 2130968790 */
			0x7f0300d7, /* 2130968791 */
			0x7f030440, /* 2130969664 */
			0x7f030461, /* 2130969697 */
			0x7f030462, /* 2130969698 */
		};

		// Three non-adjacent entries, for indexes 0 to 2.
		styleableV1 = new int[] {
			0x7f03025c, /* 2130969180 */
			0x7f03025e, /* 2130969182 */
			0x7f030261, /* 2130969185 */
		};

		// Two entries, 0x7f0300f1 and 0x7f0300f4. The values between them, 0x7f0300f2 and
		// 0x7f0300f3, belong to styleableZ1 and styleableR4 instead.
		styleableW1 = new int[] {
			0x7f0300f1, /* 2130968817 */
			0x7f0300f4, /* 2130968820 */
		};

		// Three entries. 0x7f03032d is also the only entry of styleableQ4.
		styleableZ1 = new int[] {
			0x7f0300f2, /* 2130968818 */
			0x7f03032d, /* 2130969389 */
			0x7f030441, /* 2130969665 */
		};

		// 24 entries, including eight consecutive values, 0x7f0301d1 to 0x7f0301d8, at indexes 4
		// to 11.
		styleableD1 = new int[] {
			0x7f030100, /* 2130968832 */
			0x7f030101, /* 2130968833 */
			0x7f030102, /* 2130968834 */
			0x7f03015e, /* 2130968926 */
			0x7f0301d1, /* 2130969041 */
			0x7f0301d2, /* 2130969042 */
			0x7f0301d3, /* 2130969043 */
			0x7f0301d4, /* 2130969044 */
			0x7f0301d5, /* 2130969045 */
			0x7f0301d6, /* 2130969046 */
			0x7f0301d7, /* 2130969047 */
			0x7f0301d8, /* 2130969048 */
			0x7f0301e0, /* 2130969056 */
			0x7f03021e, /* 2130969118 */
			0x7f030347, /* 2130969415 */
			0x7f030434, /* 2130969652 */
			0x7f030436, /* 2130969654 */
			0x7f030488, /* 2130969736 */
			0x7f030522, /* 2130969890 */
			0x7f030524, /* 2130969892 */
			0x7f030525, /* 2130969893 */
			0x7f03052c, /* 2130969900 */
			0x7f03052f, /* 2130969903 */
			0x7f030532, /* 2130969906 */
		};

		// Two adjacent values, 0x7f03029e and 0x7f03029f.
		styleableE1 = new int[] {
			0x7f03029e, /* 2130969246 */
			0x7f03029f, /* 2130969247 */
		};

		// Five entries. The low values come first and include 0x0101031f, which also opens the low
		// runs of styleableZ2, styleableA2 and styleableC2.
		styleableF1 = new int[] {
			0x010101a5, /* 16843173 */
			0x0101031f, /* 16843551 */
			0x01010647, /* 16844359 */
			0x7f030031, /* 2130968625 */
			0x7f03028c, /* 2130969228 */
		};

		// Four entries. Its first two match the first two of styleableP3, which also has
		// 0x7f03009d but not 0x7f03009e.
		styleableG1 = new int[] {
			0x01010107, /* 16843015 */
			0x7f030093, /* 2130968723 */
			0x7f03009d, /* 2130968733 */
			0x7f03009e, /* 2130968734 */
		};

		// 124 entries, indexes 0 to 123, the second longest here. It shares a long stretch from
		// 0x7f0302a0 upward with styleableI1, styleableK1 and styleableE2. The stretches are not
		// identical: styleableK1, for example, lacks 0x7f0302b2 and 0x7f0302c9, which this array
		// has.
		styleableH1 = new int[] {
			0x010100c4, /* 16842948 */
			0x010100d0, /* 16842960 */
			0x010100dc, /* 16842972 */
			0x010100f4, /* 16842996 */
			0x010100f5, /* 16842997 */
			0x010100f7, /* 16842999 */
			0x010100f8, /* 16843000 */
			0x010100f9, /* 16843001 */
			0x010100fa, /* 16843002 */
			0x0101011f, /* 16843039 */
			0x01010120, /* 16843040 */
			0x0101013f, /* 16843071 */
			0x01010140, /* 16843072 */
			0x0101031f, /* 16843551 */
			0x01010320, /* 16843552 */
			0x01010321, /* 16843553 */
			0x01010322, /* 16843554 */
			0x01010323, /* 16843555 */
			0x01010324, /* 16843556 */
			0x01010325, /* 16843557 */
			0x01010326, /* 16843558 */
			0x01010327, /* 16843559 */
			0x01010328, /* 16843560 */
			0x010103b5, /* 16843701 */
			0x010103b6, /* 16843702 */
			0x010103fa, /* 16843770 */
			0x01010440, /* 16843840 */
			0x7f030035, /* 2130968629 */
			0x7f030038, /* 2130968632 */
			0x7f030068, /* 2130968680 */
			0x7f030069, /* 2130968681 */
			0x7f03006a, /* 2130968682 */
			0x7f0300ba, /* 2130968762 */
			0x7f03014c, /* 2130968908 */
			0x7f03014d, /* 2130968909 */
			0x7f03019e, /* 2130968990 */
			0x7f0301ff, /* 2130969087 */
			0x7f030200, /* 2130969088 */
			0x7f030201, /* 2130969089 */
			0x7f030202, /* 2130969090 */
			0x7f030203, /* 2130969091 */
			0x7f030204, /* 2130969092 */
			0x7f030205, /* 2130969093 */
			0x7f030206, /* 2130969094 */
			0x7f030207, /* 2130969095 */
			0x7f030208, /* 2130969096 */
			0x7f030209, /* 2130969097 */
			0x7f03020a, /* 2130969098 */
			0x7f03020b, /* 2130969099 */
			0x7f03020d, /* 2130969101 */
			0x7f03020e, /* 2130969102 */
			0x7f03020f, /* 2130969103 */
			0x7f030210, /* 2130969104 */
			0x7f030211, /* 2130969105 */
			0x7f030230, /* 2130969136 */
			0x7f0302a0, /* 2130969248 */
			0x7f0302a1, /* 2130969249 */
			0x7f0302a2, /* 2130969250 */
			0x7f0302a3, /* 2130969251 */
			0x7f0302a4, /* 2130969252 */
			0x7f0302a5, /* 2130969253 */
			0x7f0302a6, /* 2130969254 */
			0x7f0302a7, /* 2130969255 */
			0x7f0302a8, /* 2130969256 */
			0x7f0302a9, /* 2130969257 */
			0x7f0302aa, /* 2130969258 */
			0x7f0302ab, /* 2130969259 */
			0x7f0302ac, /* 2130969260 */
			0x7f0302ad, /* 2130969261 */
			0x7f0302ae, /* 2130969262 */
			0x7f0302af, /* 2130969263 */
			0x7f0302b0, /* 2130969264 */
			0x7f0302b1, /* 2130969265 */
			0x7f0302b2, /* 2130969266 */
			0x7f0302b3, /* 2130969267 */
			0x7f0302b4, /* 2130969268 */
			0x7f0302b5, /* 2130969269 */
			0x7f0302b6, /* 2130969270 */
			0x7f0302b7, /* 2130969271 */
			0x7f0302b8, /* 2130969272 */
			0x7f0302b9, /* 2130969273 */
			0x7f0302ba, /* 2130969274 */
			0x7f0302bb, /* 2130969275 */
			0x7f0302bc, /* 2130969276 */
			0x7f0302bd, /* 2130969277 */
			0x7f0302be, /* 2130969278 */
			0x7f0302bf, /* 2130969279 */
			0x7f0302c0, /* 2130969280 */
			0x7f0302c1, /* 2130969281 */
			0x7f0302c2, /* 2130969282 */
			0x7f0302c3, /* 2130969283 */
			0x7f0302c4, /* 2130969284 */
			0x7f0302c5, /* 2130969285 */
			0x7f0302c6, /* 2130969286 */
			0x7f0302c7, /* 2130969287 */
			0x7f0302c8, /* 2130969288 */
			0x7f0302c9, /* 2130969289 */
			0x7f0302ca, /* 2130969290 */
			0x7f0302cb, /* 2130969291 */
			0x7f0302cc, /* 2130969292 */
			0x7f0302cd, /* 2130969293 */
			0x7f0302cf, /* 2130969295 */
			0x7f0302d0, /* 2130969296 */
			0x7f0302d1, /* 2130969297 */
			0x7f0302d2, /* 2130969298 */
			0x7f0302d3, /* 2130969299 */
			0x7f0302d4, /* 2130969300 */
			0x7f0302d5, /* 2130969301 */
			0x7f0302d6, /* 2130969302 */
			0x7f0302d7, /* 2130969303 */
			0x7f0302da, /* 2130969306 */
			0x7f0302df, /* 2130969311 */
			0x7f0303a0, /* 2130969504 */
			0x7f0303a1, /* 2130969505 */
			0x7f0303fb, /* 2130969595 */
			0x7f030402, /* 2130969602 */
			0x7f030407, /* 2130969607 */
			0x7f030414, /* 2130969620 */
			0x7f030415, /* 2130969621 */
			0x7f030416, /* 2130969622 */
			0x7f03054c, /* 2130969932 */
			0x7f03054e, /* 2130969934 */
			0x7f030550, /* 2130969936 */
			0x7f03056c, /* 2130969964 */
		};

		// 115 entries. Unlike styleableH1 and styleableK1, it has 0x7f030298 and 0x7f0302db, and
		// it ends at 0x7f0302df with nothing above that.
		styleableI1 = new int[] {
			0x010100c4, /* 16842948 */
			0x010100d5, /* 16842965 */
			0x010100d6, /* 16842966 */
			0x010100d7, /* 16842967 */
			0x010100d8, /* 16842968 */
			0x010100d9, /* 16842969 */
			0x010100dc, /* 16842972 */
			0x010100f4, /* 16842996 */
			0x010100f5, /* 16842997 */
			0x010100f6, /* 16842998 */
			0x010100f7, /* 16842999 */
			0x010100f8, /* 16843000 */
			0x010100f9, /* 16843001 */
			0x010100fa, /* 16843002 */
			0x0101011f, /* 16843039 */
			0x01010120, /* 16843040 */
			0x0101013f, /* 16843071 */
			0x01010140, /* 16843072 */
			0x010103b3, /* 16843699 */
			0x010103b4, /* 16843700 */
			0x010103b5, /* 16843701 */
			0x010103b6, /* 16843702 */
			0x01010440, /* 16843840 */
			0x0101053b, /* 16844091 */
			0x0101053c, /* 16844092 */
			0x7f030068, /* 2130968680 */
			0x7f030069, /* 2130968681 */
			0x7f03006a, /* 2130968682 */
			0x7f0300ba, /* 2130968762 */
			0x7f0300ea, /* 2130968810 */
			0x7f0300eb, /* 2130968811 */
			0x7f0300ec, /* 2130968812 */
			0x7f0300ed, /* 2130968813 */
			0x7f0300ee, /* 2130968814 */
			0x7f030149, /* 2130968905 */
			0x7f03014c, /* 2130968908 */
			0x7f03014d, /* 2130968909 */
			0x7f0301ff, /* 2130969087 */
			0x7f030200, /* 2130969088 */
			0x7f030201, /* 2130969089 */
			0x7f030202, /* 2130969090 */
			0x7f030203, /* 2130969091 */
			0x7f030204, /* 2130969092 */
			0x7f030205, /* 2130969093 */
			0x7f030206, /* 2130969094 */
			0x7f030207, /* 2130969095 */
			0x7f030208, /* 2130969096 */
			0x7f030209, /* 2130969097 */
			0x7f03020a, /* 2130969098 */
			0x7f03020b, /* 2130969099 */
			0x7f03020d, /* 2130969101 */
			0x7f03020e, /* 2130969102 */
			0x7f03020f, /* 2130969103 */
			0x7f030210, /* 2130969104 */
			0x7f030211, /* 2130969105 */
			0x7f030230, /* 2130969136 */
			0x7f030298, /* 2130969240 */
			0x7f0302a0, /* 2130969248 */
			0x7f0302a1, /* 2130969249 */
			0x7f0302a2, /* 2130969250 */
			0x7f0302a3, /* 2130969251 */
			0x7f0302a4, /* 2130969252 */
			0x7f0302a5, /* 2130969253 */
			0x7f0302a6, /* 2130969254 */
			0x7f0302a7, /* 2130969255 */
			0x7f0302a8, /* 2130969256 */
			0x7f0302a9, /* 2130969257 */
			0x7f0302aa, /* 2130969258 */
			0x7f0302ab, /* 2130969259 */
			0x7f0302ac, /* 2130969260 */
			0x7f0302ad, /* 2130969261 */
			0x7f0302ae, /* 2130969262 */
			0x7f0302af, /* 2130969263 */
			0x7f0302b0, /* 2130969264 */
			0x7f0302b1, /* 2130969265 */
			0x7f0302b2, /* 2130969266 */
			0x7f0302b3, /* 2130969267 */
			0x7f0302b4, /* 2130969268 */
			0x7f0302b5, /* 2130969269 */
			0x7f0302b6, /* 2130969270 */
			0x7f0302b7, /* 2130969271 */
			0x7f0302b8, /* 2130969272 */
			0x7f0302b9, /* 2130969273 */
			0x7f0302ba, /* 2130969274 */
			0x7f0302bb, /* 2130969275 */
			0x7f0302bc, /* 2130969276 */
			0x7f0302bd, /* 2130969277 */
			0x7f0302be, /* 2130969278 */
			0x7f0302bf, /* 2130969279 */
			0x7f0302c0, /* 2130969280 */
			0x7f0302c1, /* 2130969281 */
			0x7f0302c2, /* 2130969282 */
			0x7f0302c3, /* 2130969283 */
			0x7f0302c4, /* 2130969284 */
			0x7f0302c5, /* 2130969285 */
			0x7f0302c6, /* 2130969286 */
			0x7f0302c7, /* 2130969287 */
			0x7f0302c8, /* 2130969288 */
			0x7f0302c9, /* 2130969289 */
			0x7f0302ca, /* 2130969290 */
			0x7f0302cb, /* 2130969291 */
			0x7f0302cc, /* 2130969292 */
			0x7f0302cd, /* 2130969293 */
			0x7f0302cf, /* 2130969295 */
			0x7f0302d0, /* 2130969296 */
			0x7f0302d1, /* 2130969297 */
			0x7f0302d2, /* 2130969298 */
			0x7f0302d3, /* 2130969299 */
			0x7f0302d4, /* 2130969300 */
			0x7f0302d5, /* 2130969301 */
			0x7f0302d6, /* 2130969302 */
			0x7f0302d7, /* 2130969303 */
			0x7f0302da, /* 2130969306 */
			0x7f0302db, /* 2130969307 */
			0x7f0302df, /* 2130969311 */
		};

		// Two entries far apart in value, 0x7f03014f and 0x7f030406.
		styleableJ1 = new int[] {
			0x7f03014f, /* 2130968911 */
			0x7f030406, /* 2130969606 */
		};

		// 123 entries, one fewer than styleableH1. Among its low values it holds 0x010101b5 and
		// 0x010101b6, which styleableH1 does not.
		styleableK1 = new int[] {
			0x010100c4, /* 16842948 */
			0x010100d0, /* 16842960 */
			0x010100dc, /* 16842972 */
			0x010100f4, /* 16842996 */
			0x010100f5, /* 16842997 */
			0x010100f7, /* 16842999 */
			0x010100f8, /* 16843000 */
			0x010100f9, /* 16843001 */
			0x010100fa, /* 16843002 */
			0x0101011f, /* 16843039 */
			0x01010120, /* 16843040 */
			0x0101013f, /* 16843071 */
			0x01010140, /* 16843072 */
			0x010101b5, /* 16843189 */
			0x010101b6, /* 16843190 */
			0x0101031f, /* 16843551 */
			0x01010320, /* 16843552 */
			0x01010321, /* 16843553 */
			0x01010322, /* 16843554 */
			0x01010323, /* 16843555 */
			0x01010324, /* 16843556 */
			0x01010325, /* 16843557 */
			0x01010326, /* 16843558 */
			0x01010327, /* 16843559 */
			0x01010328, /* 16843560 */
			0x010103b5, /* 16843701 */
			0x010103b6, /* 16843702 */
			0x010103fa, /* 16843770 */
			0x01010440, /* 16843840 */
			0x7f030035, /* 2130968629 */
			0x7f030038, /* 2130968632 */
			0x7f030068, /* 2130968680 */
			0x7f030069, /* 2130968681 */
			0x7f03006a, /* 2130968682 */
			0x7f0300ba, /* 2130968762 */
			0x7f030148, /* 2130968904 */
			0x7f03014c, /* 2130968908 */
			0x7f03014d, /* 2130968909 */
			0x7f03018e, /* 2130968974 */
			0x7f03019e, /* 2130968990 */
			0x7f0301ff, /* 2130969087 */
			0x7f030200, /* 2130969088 */
			0x7f030201, /* 2130969089 */
			0x7f030202, /* 2130969090 */
			0x7f030203, /* 2130969091 */
			0x7f030204, /* 2130969092 */
			0x7f030205, /* 2130969093 */
			0x7f030206, /* 2130969094 */
			0x7f030207, /* 2130969095 */
			0x7f030208, /* 2130969096 */
			0x7f030209, /* 2130969097 */
			0x7f03020a, /* 2130969098 */
			0x7f03020b, /* 2130969099 */
			0x7f03020d, /* 2130969101 */
			0x7f03020e, /* 2130969102 */
			0x7f03020f, /* 2130969103 */
			0x7f030210, /* 2130969104 */
			0x7f030211, /* 2130969105 */
			0x7f030230, /* 2130969136 */
			0x7f0302a0, /* 2130969248 */
			0x7f0302a1, /* 2130969249 */
			0x7f0302a2, /* 2130969250 */
			0x7f0302a3, /* 2130969251 */
			0x7f0302a4, /* 2130969252 */
			0x7f0302a5, /* 2130969253 */
			0x7f0302a6, /* 2130969254 */
			0x7f0302a7, /* 2130969255 */
			0x7f0302a8, /* 2130969256 */
			0x7f0302a9, /* 2130969257 */
			0x7f0302aa, /* 2130969258 */
			0x7f0302ab, /* 2130969259 */
			0x7f0302ac, /* 2130969260 */
			0x7f0302ad, /* 2130969261 */
			0x7f0302ae, /* 2130969262 */
			0x7f0302af, /* 2130969263 */
			0x7f0302b0, /* 2130969264 */
			0x7f0302b1, /* 2130969265 */
			0x7f0302b3, /* 2130969267 */
			0x7f0302b4, /* 2130969268 */
			0x7f0302b5, /* 2130969269 */
			0x7f0302b6, /* 2130969270 */
			0x7f0302b7, /* 2130969271 */
			0x7f0302b8, /* 2130969272 */
			0x7f0302b9, /* 2130969273 */
			0x7f0302ba, /* 2130969274 */
			0x7f0302bb, /* 2130969275 */
			0x7f0302bc, /* 2130969276 */
			0x7f0302bd, /* 2130969277 */
			0x7f0302be, /* 2130969278 */
			0x7f0302bf, /* 2130969279 */
			0x7f0302c0, /* 2130969280 */
			0x7f0302c1, /* 2130969281 */
			0x7f0302c2, /* 2130969282 */
			0x7f0302c3, /* 2130969283 */
			0x7f0302c4, /* 2130969284 */
			0x7f0302c5, /* 2130969285 */
			0x7f0302c6, /* 2130969286 */
			0x7f0302c7, /* 2130969287 */
			0x7f0302c8, /* 2130969288 */
			0x7f0302ca, /* 2130969290 */
			0x7f0302cb, /* 2130969291 */
			0x7f0302cc, /* 2130969292 */
			0x7f0302cd, /* 2130969293 */
			0x7f0302cf, /* 2130969295 */
			0x7f0302d0, /* 2130969296 */
			0x7f0302d1, /* 2130969297 */
			0x7f0302d2, /* 2130969298 */
			0x7f0302d3, /* 2130969299 */
			0x7f0302d4, /* 2130969300 */
			0x7f0302d5, /* 2130969301 */
			0x7f0302d6, /* 2130969302 */
			0x7f0302d7, /* 2130969303 */
			0x7f0302da, /* 2130969306 */
			0x7f0302df, /* 2130969311 */
			0x7f0303a0, /* 2130969504 */
			0x7f0303a1, /* 2130969505 */
			0x7f0303fb, /* 2130969595 */
			0x7f030402, /* 2130969602 */
			0x7f030407, /* 2130969607 */
			0x7f030416, /* 2130969622 */
			0x7f03047c, /* 2130969724 */
			0x7f03054e, /* 2130969934 */
			0x7f030550, /* 2130969936 */
		};

		// Two entries. The second, 0x7f030486, is one below 0x7f030487, the last entry of
		// styleableLowerK.
		styleableL1 = new int[] {
			0x7f03028b, /* 2130969227 */
			0x7f030486, /* 2130969734 */
		};

		// Seven entries that begin with the same low value as styleableLowerB. The higher ones
		// include the consecutive trio 0x7f03029b to 0x7f03029d.
		styleableM1 = new int[] {
			0x010100b3, /* 16842931 */
			0x7f03029b, /* 2130969243 */
			0x7f03029c, /* 2130969244 */
			0x7f03029d, /* 2130969245 */
			0x7f0302ce, /* 2130969294 */
			0x7f0302d8, /* 2130969304 */
			0x7f0302d9, /* 2130969305 */
		};

		// Eleven entries, holding 0x7f030179 through 0x7f030182 except 0x7f03017f, which is in
		// styleableLowerA instead.
		styleableN1 = new int[] {
			0x7f03003f, /* 2130968639 */
			0x7f030179, /* 2130968953 */
			0x7f03017a, /* 2130968954 */
			0x7f03017b, /* 2130968955 */
			0x7f03017c, /* 2130968956 */
			0x7f03017d, /* 2130968957 */
			0x7f03017e, /* 2130968958 */
			0x7f030180, /* 2130968960 */
			0x7f030181, /* 2130968961 */
			0x7f030182, /* 2130968962 */
			0x7f03036c, /* 2130969452 */
		};

		// Eight entries, only the first two of which are adjacent (0x7f03003d and 0x7f03003e).
		styleableO1 = new int[] {
			0x7f03003d, /* 2130968637 */
			0x7f03003e, /* 2130968638 */
			0x7f030067, /* 2130968679 */
			0x7f030108, /* 2130968840 */
			0x7f0301a3, /* 2130968995 */
			0x7f030222, /* 2130969122 */
			0x7f030469, /* 2130969705 */
			0x7f030506, /* 2130969862 */
		};

		// Only 0x7f0301b3, a value that also appears in styleableLowerK and several other arrays
		// here.
		styleableP1 = new int[] {
			0x7f0301b3, /* 2130969011 */
		};

		// Seven entries. 0x7f03023a and 0x7f030455 both also appear in styleableF0 and
		// styleableU1b.
		styleableQ1 = new int[] {
			0x7f0300ff, /* 2130968831 */
			0x7f0301b3, /* 2130969011 */
			0x7f0301d9, /* 2130969049 */
			0x7f0301da, /* 2130969050 */
			0x7f03023a, /* 2130969146 */
			0x7f030455, /* 2130969685 */
			0x7f030459, /* 2130969689 */
		};

		// Two adjacent entries. The first, 0x7f03006b, is also the only entry of styleableK2.
		styleableR1 = new int[] {
			0x7f03006b, /* 2130968683 */
			0x7f03006c, /* 2130968684 */
		};

		// 17 entries, with contents different from styleableU1. It opens with 0x0101000e, the same
		// first value as styleableO3, styleableY4, styleableT5 and styleableG6.
		styleableU1b = new int[] {
			0x0101000e, /* 16842766 */
			0x7f030054, /* 2130968660 */
			0x7f030055, /* 2130968661 */
			0x7f03007a, /* 2130968698 */
			0x7f0301b3, /* 2130969011 */
			0x7f0301c3, /* 2130969027 */
			0x7f0301e8, /* 2130969064 */
			0x7f0301e9, /* 2130969065 */
			0x7f03023a, /* 2130969146 */
			0x7f030246, /* 2130969158 */
			0x7f030346, /* 2130969414 */
			0x7f030410, /* 2130969616 */
			0x7f03042a, /* 2130969642 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
			0x7f030455, /* 2130969685 */
			0x7f03055f, /* 2130969951 */
		};

		// One entry, the same value as index 0 of styleableR1.
		styleableK2 = new int[] {
			0x7f03006b, /* 2130968683 */
		};

		// Two entries. 0x7f0302e5 sits just above 0x7f0302e4, which appears in styleableLowerU,
		// styleableJ4 and styleableN4.
		styleableM2 = new int[] {
			0x7f030280, /* 2130969216 */
			0x7f0302e5, /* 2130969317 */
		};

		// Seven consecutive values, 0x7f030214 to 0x7f03021a, so indexes run from 0 to 6, and
		// attrS2 at 6 reaches the last.
		styleableN2 = new int[] {
			0x7f030214, /* 2130969108 */
			0x7f030215, /* 2130969109 */
			0x7f030216, /* 2130969110 */
			0x7f030217, /* 2130969111 */
			0x7f030218, /* 2130969112 */
			0x7f030219, /* 2130969113 */
			0x7f03021a, /* 2130969114 */
		};

		// Ten entries, five low and then five higher. 0x7f03021b to 0x7f03021d are consecutive,
		// and 0x7f03021c is also in styleableLowerU and styleableQ6.
		styleableO2 = new int[] {
			0x01010532, /* 16844082 */
			0x01010533, /* 16844083 */
			0x0101053f, /* 16844095 */
			0x0101056f, /* 16844143 */
			0x01010570, /* 16844144 */
			0x7f030212, /* 2130969106 */
			0x7f03021b, /* 2130969115 */
			0x7f03021c, /* 2130969116 */
			0x7f03021d, /* 2130969117 */
			0x7f030555, /* 2130969941 */
		};

		// Three entries, two low values and one higher.
		styleableP2 = new int[] {
			0x01010109, /* 16843017 */
			0x01010200, /* 16843264 */
			0x7f030220, /* 2130969120 */
		};

		// Three low entries. styleableU2 is the same list without the middle value, 0x010100d0.
		styleableT2 = new int[] {
			0x01010003, /* 16842755 */
			0x010100d0, /* 16842960 */
			0x010100d1, /* 16842961 */
		};

		// Two entries, both also in styleableT2. There 0x010100d1 sits at index 2 rather than 1,
		// so the same index gives a different value in each array.
		styleableU2 = new int[] {
			0x01010003, /* 16842755 */
			0x010100d1, /* 16842961 */
		};

		// Twelve low entries, with 0x010101a1 to 0x010101a4 and 0x01010510 to 0x01010513 as
		// consecutive runs.
		styleableV2 = new int[] {
			0x0101019d, /* 16843165 */
			0x0101019e, /* 16843166 */
			0x010101a1, /* 16843169 */
			0x010101a2, /* 16843170 */
			0x010101a3, /* 16843171 */
			0x010101a4, /* 16843172 */
			0x01010201, /* 16843265 */
			0x0101020b, /* 16843275 */
			0x01010510, /* 16844048 */
			0x01010511, /* 16844049 */
			0x01010512, /* 16844050 */
			0x01010513, /* 16844051 */
		};

		// Two low entries. 0x010101a5 also appears in styleableF1 and styleableH4.
		styleableW2 = new int[] {
			0x010101a5, /* 16843173 */
			0x01010514, /* 16844052 */
		};

		// 14 entries, all above 0x7f000000, with one consecutive run from 0x7f030255 to
		// 0x7f030258.
		styleableX2 = new int[] {
			0x7f030033, /* 2130968627 */
			0x7f030077, /* 2130968695 */
			0x7f03008d, /* 2130968717 */
			0x7f03015f, /* 2130968927 */
			0x7f030174, /* 2130968948 */
			0x7f030255, /* 2130969173 */
			0x7f030256, /* 2130969174 */
			0x7f030257, /* 2130969175 */
			0x7f030258, /* 2130969176 */
			0x7f0303e9, /* 2130969577 */
			0x7f03042c, /* 2130969644 */
			0x7f03042e, /* 2130969646 */
			0x7f030431, /* 2130969649 */
			0x7f03056e, /* 2130969966 */
		};

		// Eight entries. 0x7f0303f0 at index 6 is the one value here that styleableLowerB0 lacks.
		styleableY2 = new int[] {
			0x7f03030e, /* 2130969358 */
			0x7f03030f, /* 2130969359 */
			0x7f030310, /* 2130969360 */
			0x7f0303eb, /* 2130969579 */
			0x7f0303ed, /* 2130969581 */
			0x7f0303ee, /* 2130969582 */
			0x7f0303f0, /* 2130969584 */
			0x7f0303f2, /* 2130969586 */
		};

		// 19 entries. Its low run from 0x0101031f to 0x01010328 is unbroken, whereas styleableA2
		// and styleableC2 skip 0x01010320 and 0x01010321. From index 1 on, the same position
		// therefore holds different values across these arrays.
		styleableZ2 = new int[] {
			0x0101031f, /* 16843551 */
			0x01010320, /* 16843552 */
			0x01010321, /* 16843553 */
			0x01010322, /* 16843554 */
			0x01010323, /* 16843555 */
			0x01010324, /* 16843556 */
			0x01010325, /* 16843557 */
			0x01010326, /* 16843558 */
			0x01010327, /* 16843559 */
			0x01010328, /* 16843560 */
			0x010103fa, /* 16843770 */
			0x01010440, /* 16843840 */
			0x7f030178, /* 2130968952 */
			0x7f030221, /* 2130969121 */
			0x7f0303a0, /* 2130969504 */
			0x7f0303a2, /* 2130969506 */
			0x7f03054c, /* 2130969932 */
			0x7f03054e, /* 2130969934 */
			0x7f030550, /* 2130969936 */
		};

		// 21 entries. The first 16 match the first 16 of styleableC2 exactly, and the tails are
		// offset by one: this array ends with 0x7f030570 to 0x7f030574, and styleableC2 with
		// 0x7f03056f to 0x7f030573.
		styleableA2 = new int[] {
			0x0101031f, /* 16843551 */
			0x01010322, /* 16843554 */
			0x01010323, /* 16843555 */
			0x01010324, /* 16843556 */
			0x01010325, /* 16843557 */
			0x01010326, /* 16843558 */
			0x01010327, /* 16843559 */
			0x01010328, /* 16843560 */
			0x010103fa, /* 16843770 */
			0x01010440, /* 16843840 */
			0x7f030178, /* 2130968952 */
			0x7f030221, /* 2130969121 */
			0x7f0303a0, /* 2130969504 */
			0x7f0303a2, /* 2130969506 */
			0x7f03054e, /* 2130969934 */
			0x7f030550, /* 2130969936 */
			0x7f030570, /* 2130969968 */
			0x7f030571, /* 2130969969 */
			0x7f030572, /* 2130969970 */
			0x7f030573, /* 2130969971 */
			0x7f030574, /* 2130969972 */
		};

		// Twelve entries, with one run of four consecutive values, 0x7f0303fd to 0x7f030400.
		styleableB2 = new int[] {
			0x7f030178, /* 2130968952 */
			0x7f03019e, /* 2130968990 */
			0x7f030221, /* 2130969121 */
			0x7f030289, /* 2130969225 */
			0x7f0303a2, /* 2130969506 */
			0x7f0303fb, /* 2130969595 */
			0x7f0303fd, /* 2130969597 */
			0x7f0303fe, /* 2130969598 */
			0x7f0303ff, /* 2130969599 */
			0x7f030400, /* 2130969600 */
			0x7f030463, /* 2130969699 */
			0x7f03054e, /* 2130969934 */
		};

		// The same length as styleableA2 (21). Because the tail is offset, 0x7f030570 sits at
		// index 17 here but at index 16 there.
		styleableC2 = new int[] {
			0x0101031f, /* 16843551 */
			0x01010322, /* 16843554 */
			0x01010323, /* 16843555 */
			0x01010324, /* 16843556 */
			0x01010325, /* 16843557 */
			0x01010326, /* 16843558 */
			0x01010327, /* 16843559 */
			0x01010328, /* 16843560 */
			0x010103fa, /* 16843770 */
			0x01010440, /* 16843840 */
			0x7f030178, /* 2130968952 */
			0x7f030221, /* 2130969121 */
			0x7f0303a0, /* 2130969504 */
			0x7f0303a2, /* 2130969506 */
			0x7f03054e, /* 2130969934 */
			0x7f030550, /* 2130969936 */
			0x7f03056f, /* 2130969967 */
			0x7f030570, /* 2130969968 */
			0x7f030571, /* 2130969969 */
			0x7f030572, /* 2130969970 */
			0x7f030573, /* 2130969971 */
		};

		// 13 entries with three runs: 0x7f0303a2 to 0x7f0303a4, 0x7f030552 to 0x7f030554 and
		// 0x7f030569 to 0x7f03056b.
		styleableD2 = new int[] {
			0x7f030221, /* 2130969121 */
			0x7f0303a2, /* 2130969506 */
			0x7f0303a3, /* 2130969507 */
			0x7f0303a4, /* 2130969508 */
			0x7f0303e1, /* 2130969569 */
			0x7f0303e3, /* 2130969571 */
			0x7f0303e4, /* 2130969572 */
			0x7f030552, /* 2130969938 */
			0x7f030553, /* 2130969939 */
			0x7f030554, /* 2130969940 */
			0x7f030569, /* 2130969961 */
			0x7f03056a, /* 2130969962 */
			0x7f03056b, /* 2130969963 */
		};

		// 76 entries, indexes 0 to 75, so every constant up to the largest, 73, fits. It lacks
		// 0x7f0302c2, which styleableH1 contains within its run from 0x7f0302a0.
		styleableE2 = new int[] {
			0x010100c4, /* 16842948 */
			0x010100f4, /* 16842996 */
			0x010100f5, /* 16842997 */
			0x010100f7, /* 16842999 */
			0x010100f8, /* 16843000 */
			0x010100f9, /* 16843001 */
			0x010100fa, /* 16843002 */
			0x010103b5, /* 16843701 */
			0x010103b6, /* 16843702 */
			0x7f030068, /* 2130968680 */
			0x7f030069, /* 2130968681 */
			0x7f03006a, /* 2130968682 */
			0x7f0300ba, /* 2130968762 */
			0x7f03014c, /* 2130968908 */
			0x7f03014d, /* 2130968909 */
			0x7f030230, /* 2130969136 */
			0x7f0302a0, /* 2130969248 */
			0x7f0302a1, /* 2130969249 */
			0x7f0302a2, /* 2130969250 */
			0x7f0302a3, /* 2130969251 */
			0x7f0302a4, /* 2130969252 */
			0x7f0302a5, /* 2130969253 */
			0x7f0302a6, /* 2130969254 */
			0x7f0302a7, /* 2130969255 */
			0x7f0302a8, /* 2130969256 */
			0x7f0302a9, /* 2130969257 */
			0x7f0302aa, /* 2130969258 */
			0x7f0302ab, /* 2130969259 */
			0x7f0302ac, /* 2130969260 */
			0x7f0302ad, /* 2130969261 */
			0x7f0302ae, /* 2130969262 */
			0x7f0302af, /* 2130969263 */
			0x7f0302b0, /* 2130969264 */
			0x7f0302b1, /* 2130969265 */
			0x7f0302b2, /* 2130969266 */
			0x7f0302b3, /* 2130969267 */
			0x7f0302b4, /* 2130969268 */
			0x7f0302b5, /* 2130969269 */
			0x7f0302b6, /* 2130969270 */
			0x7f0302b7, /* 2130969271 */
			0x7f0302b8, /* 2130969272 */
			0x7f0302b9, /* 2130969273 */
			0x7f0302ba, /* 2130969274 */
			0x7f0302bb, /* 2130969275 */
			0x7f0302bc, /* 2130969276 */
			0x7f0302bd, /* 2130969277 */
			0x7f0302be, /* 2130969278 */
			0x7f0302bf, /* 2130969279 */
			0x7f0302c0, /* 2130969280 */
			0x7f0302c1, /* 2130969281 */
			0x7f0302c3, /* 2130969283 */
			0x7f0302c4, /* 2130969284 */
			0x7f0302c5, /* 2130969285 */
			0x7f0302c6, /* 2130969286 */
			0x7f0302c7, /* 2130969287 */
			0x7f0302c8, /* 2130969288 */
			0x7f0302c9, /* 2130969289 */
			0x7f0302ca, /* 2130969290 */
			0x7f0302cb, /* 2130969291 */
			0x7f0302cc, /* 2130969292 */
			0x7f0302cd, /* 2130969293 */
			0x7f0302cf, /* 2130969295 */
			0x7f0302d0, /* 2130969296 */
			0x7f0302d1, /* 2130969297 */
			0x7f0302d2, /* 2130969298 */
			0x7f0302d3, /* 2130969299 */
			0x7f0302d4, /* 2130969300 */
			0x7f0302d5, /* 2130969301 */
			0x7f0302d6, /* 2130969302 */
			0x7f0302d7, /* 2130969303 */
			0x7f0302da, /* 2130969306 */
			0x7f0302df, /* 2130969311 */
			0x7f030345, /* 2130969413 */
			0x7f03034a, /* 2130969418 */
			0x7f03036d, /* 2130969453 */
			0x7f030371, /* 2130969457 */
		};

		// Nine entries: five low values, with 0x01010126 to 0x01010128 consecutive, then four
		// higher ones.
		styleableF2 = new int[] {
			0x010100af, /* 16842927 */
			0x010100c4, /* 16842948 */
			0x01010126, /* 16843046 */
			0x01010127, /* 16843047 */
			0x01010128, /* 16843048 */
			0x7f030193, /* 2130968979 */
			0x7f030198, /* 2130968984 */
			0x7f030368, /* 2130969448 */
			0x7f030453, /* 2130969683 */
		};

		// Four low entries; the first is the only entry of styleableLowerB.
		styleableG2 = new int[] {
			0x010100b3, /* 16842931 */
			0x010100f4, /* 16842996 */
			0x010100f5, /* 16842997 */
			0x01010181, /* 16843137 */
		};

		// Three entries. 0x7f030548 also closes styleableT5.
		styleableH2 = new int[] {
			0x7f030259, /* 2130969177 */
			0x7f03025d, /* 2130969181 */
			0x7f030548, /* 2130969928 */
		};

		// Two adjacent low values, 0x010102ac and 0x010102ad.
		styleableI2 = new int[] {
			0x010102ac, /* 16843436 */
			0x010102ad, /* 16843437 */
		};

		// Five entries: 0x7f03004d to 0x7f030050 consecutive, then 0x7f030054. That last value
		// appears in 14 arrays here, this one included.
		styleableJ2 = new int[] {
			0x7f03004d, /* 2130968653 */
			0x7f03004e, /* 2130968654 */
			0x7f03004f, /* 2130968655 */
			0x7f030050, /* 2130968656 */
			0x7f030054, /* 2130968660 */
		};

		// Six consecutive values, 0x7f030311 to 0x7f030316. They follow directly on 0x7f030310,
		// the last of the adjacent trio in styleableLowerB0 and styleableY2.
		styleableK2b = new int[] {
			0x7f030311, /* 2130969361 */
			0x7f030312, /* 2130969362 */
			0x7f030313, /* 2130969363 */
			0x7f030314, /* 2130969364 */
			0x7f030315, /* 2130969365 */
			0x7f030316, /* 2130969366 */
		};

		// Seven entries. 0x01010220 at index 0 also appears in styleableLowerA5, and 0x7f03045c to
		// 0x7f03045f form a run at indexes 3 to 6.
		styleableL2 = new int[] {
			0x01010220, /* 16843296 */
			0x0101048c, /* 16843916 */
			0x7f0301ab, /* 2130969003 */
			0x7f03045c, /* 2130969692 */
			0x7f03045d, /* 2130969693 */
			0x7f03045e, /* 2130969694 */
			0x7f03045f, /* 2130969695 */
		};

		// 22 entries. 0x010101b7 to 0x010101ba sit at indexes 1 to 4 here but open styleableD3 at
		// indexes 0 to 3, so one index reads different values in the two arrays.
		styleableT2b = new int[] {
			0x010100d4, /* 16842964 */
			0x010101b7, /* 16843191 */
			0x010101b8, /* 16843192 */
			0x010101b9, /* 16843193 */
			0x010101ba, /* 16843194 */
			0x010101e5, /* 16843237 */
			0x7f030054, /* 2130968660 */
			0x7f030055, /* 2130968661 */
			0x7f030168, /* 2130968936 */
			0x7f0301b3, /* 2130969011 */
			0x7f030247, /* 2130969159 */
			0x7f030249, /* 2130969161 */
			0x7f03024a, /* 2130969162 */
			0x7f03024b, /* 2130969163 */
			0x7f03024d, /* 2130969165 */
			0x7f03024e, /* 2130969166 */
			0x7f03042a, /* 2130969642 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
			0x7f030489, /* 2130969737 */
			0x7f03048a, /* 2130969738 */
			0x7f030531, /* 2130969905 */
		};

		// Four entries. 0x7f030440 and 0x7f030462 are also in styleableU1, where they sit at
		// indexes 4 and 6 rather than 2 and 3.
		styleableO3 = new int[] {
			0x0101000e, /* 16842766 */
			0x7f0300bf, /* 2130968767 */
			0x7f030440, /* 2130969664 */
			0x7f030462, /* 2130969698 */
		};

		// Eleven entries with two runs, 0x7f030183 to 0x7f030186 and 0x7f030580 to 0x7f030582.
		styleableT3 = new int[] {
			0x0101020d, /* 16843277 */
			0x7f030054, /* 2130968660 */
			0x7f030183, /* 2130968963 */
			0x7f030184, /* 2130968964 */
			0x7f030185, /* 2130968965 */
			0x7f030186, /* 2130968966 */
			0x7f0303bf, /* 2130969535 */
			0x7f03041b, /* 2130969627 */
			0x7f030580, /* 2130969984 */
			0x7f030581, /* 2130969985 */
			0x7f030582, /* 2130969986 */
		};

		// Ten entries. 0x7f030279, 0x7f03027a and 0x7f030287 also appear in styleableK4, and
		// 0x7f030287 in styleableI4b as well.
		styleableD3 = new int[] {
			0x010101b7, /* 16843191 */
			0x010101b8, /* 16843192 */
			0x010101b9, /* 16843193 */
			0x010101ba, /* 16843194 */
			0x7f03026d, /* 2130969197 */
			0x7f030279, /* 2130969209 */
			0x7f03027a, /* 2130969210 */
			0x7f030281, /* 2130969217 */
			0x7f030282, /* 2130969218 */
			0x7f030287, /* 2130969223 */
		};

		// 13 entries. 0x7f0300c1 and 0x7f0300c6 are shared with styleableF0. 0x7f030489 and
		// 0x7f03048a, at indexes 11 and 12, also appear in styleableT2b, styleableZ4b and
		// styleableM5.
		styleableO3b = new int[] {
			0x010101e5, /* 16843237 */
			0x7f0300a9, /* 2130968745 */
			0x7f0300c1, /* 2130968769 */
			0x7f0300c3, /* 2130968771 */
			0x7f0300c4, /* 2130968772 */
			0x7f0300c5, /* 2130968773 */
			0x7f0300c6, /* 2130968774 */
			0x7f03042a, /* 2130969642 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
			0x7f030480, /* 2130969728 */
			0x7f030489, /* 2130969737 */
			0x7f03048a, /* 2130969738 */
		};

		// Eleven entries. It contains both values of styleableC4 (0x7f03009d and 0x7f030561), and
		// so also the single value of styleableM5b.
		styleableP3 = new int[] {
			0x01010107, /* 16843015 */
			0x7f030093, /* 2130968723 */
			0x7f030095, /* 2130968725 */
			0x7f030097, /* 2130968727 */
			0x7f030098, /* 2130968728 */
			0x7f03009d, /* 2130968733 */
			0x7f0300b9, /* 2130968761 */
			0x7f0300c8, /* 2130968776 */
			0x7f0301c4, /* 2130969028 */
			0x7f0301cb, /* 2130969035 */
			0x7f030561, /* 2130969953 */
		};

		// Two adjacent values, 0x7f030481 and 0x7f030482. They fall between 0x7f030480 in
		// styleableO3b and 0x7f030483 in styleableLowerL.
		styleableA4 = new int[] {
			0x7f030481, /* 2130969729 */
			0x7f030482, /* 2130969730 */
		};

		// Five entries. 0x7f030196 and 0x7f030197 are also in styleableK4.
		styleableB4 = new int[] {
			0x7f030194, /* 2130968980 */
			0x7f030196, /* 2130968982 */
			0x7f030197, /* 2130968983 */
			0x7f030199, /* 2130968985 */
			0x7f030292, /* 2130969234 */
		};

		// Two entries, both also in styleableP3.
		styleableC4 = new int[] {
			0x7f03009d, /* 2130968733 */
			0x7f030561, /* 2130969953 */
		};

		// Just the pair 0x7f030443 and 0x7f03044b that ends styleableLowerA0. With two entries,
		// only constants equal to 0 or 1 index it.
		styleableF4 = new int[] {
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
		};

		// Seven entries in two runs, 0x7f03050a to 0x7f03050d and 0x7f030543 to 0x7f030545.
		styleableI4 = new int[] {
			0x7f03050a, /* 2130969866 */
			0x7f03050b, /* 2130969867 */
			0x7f03050c, /* 2130969868 */
			0x7f03050d, /* 2130969869 */
			0x7f030543, /* 2130969923 */
			0x7f030544, /* 2130969924 */
			0x7f030545, /* 2130969925 */
		};

		// Three entries. It differs from styleableN4 only at index 0.
		styleableJ4 = new int[] {
			0x010104b6, /* 16843958 */
			0x0101057f, /* 16844159 */
			0x7f0302e4, /* 2130969316 */
		};

		// Three entries, matching styleableJ4 at indexes 1 and 2.
		styleableN4 = new int[] {
			0x01010034, /* 16842804 */
			0x0101057f, /* 16844159 */
			0x7f0302e4, /* 2130969316 */
		};

		// Three entries, starting with 0x7f030054, which is repeated across many arrays here.
		styleableR4 = new int[] {
			0x7f030054, /* 2130968660 */
			0x7f0300f3, /* 2130968819 */
			0x7f03028a, /* 2130969226 */
		};

		// Five entries, all above 0x7f000000. 0x7f0303b9 also appears in styleableZ and
		// styleableZ4b.
		styleableS4 = new int[] {
			0x7f0302f8, /* 2130969336 */
			0x7f0302fa, /* 2130969338 */
			0x7f0303b9, /* 2130969529 */
			0x7f030493, /* 2130969747 */
			0x7f030523, /* 2130969891 */
		};

		// Six low entries. The first five recur in styleableZ4, which has 0x010101e1 but not
		// 0x010101e0.
		styleableY4 = new int[] {
			0x0101000e, /* 16842766 */
			0x010100d0, /* 16842960 */
			0x01010194, /* 16843156 */
			0x010101de, /* 16843230 */
			0x010101df, /* 16843231 */
			0x010101e0, /* 16843232 */
		};

		// 23 entries: 13 low values and then ten higher ones, so the higher values start at index
		// 13.
		styleableZ4 = new int[] {
			0x01010002, /* 16842754 */
			0x0101000e, /* 16842766 */
			0x010100d0, /* 16842960 */
			0x01010106, /* 16843014 */
			0x01010194, /* 16843156 */
			0x010101de, /* 16843230 */
			0x010101df, /* 16843231 */
			0x010101e1, /* 16843233 */
			0x010101e2, /* 16843234 */
			0x010101e3, /* 16843235 */
			0x010101e4, /* 16843236 */
			0x010101e5, /* 16843237 */
			0x0101026f, /* 16843375 */
			0x7f03000f, /* 2130968591 */
			0x7f030023, /* 2130968611 */
			0x7f030025, /* 2130968613 */
			0x7f030032, /* 2130968626 */
			0x7f030150, /* 2130968912 */
			0x7f03024d, /* 2130969165 */
			0x7f03024e, /* 2130969166 */
			0x7f0303df, /* 2130969567 */
			0x7f030451, /* 2130969681 */
			0x7f030539, /* 2130969913 */
		};

		// Nine entries. 0x0101012c to 0x01010131 form a run of six at indexes 1 to 6.
		styleableA4b = new int[] {
			0x010100ae, /* 16842926 */
			0x0101012c, /* 16843052 */
			0x0101012d, /* 16843053 */
			0x0101012e, /* 16843054 */
			0x0101012f, /* 16843055 */
			0x01010130, /* 16843056 */
			0x01010131, /* 16843057 */
			0x7f03040f, /* 2130969615 */
			0x7f03048c, /* 2130969740 */
		};

		// Six consecutive values, 0x7f030372 to 0x7f030377.
		styleableB4b = new int[] {
			0x7f030372, /* 2130969458 */
			0x7f030373, /* 2130969459 */
			0x7f030374, /* 2130969460 */
			0x7f030375, /* 2130969461 */
			0x7f030376, /* 2130969462 */
			0x7f030377, /* 2130969463 */
		};

		// Ten entries. 0x7f030414 to 0x7f030416 also appear together in styleableH1.
		styleableC4b = new int[] {
			0x7f030035, /* 2130968629 */
			0x7f030038, /* 2130968632 */
			0x7f03019e, /* 2130968990 */
			0x7f03039f, /* 2130969503 */
			0x7f0303a1, /* 2130969505 */
			0x7f0303fb, /* 2130969595 */
			0x7f030414, /* 2130969620 */
			0x7f030415, /* 2130969621 */
			0x7f030416, /* 2130969622 */
			0x7f03054e, /* 2130969934 */
		};

		// Two entries, 0x7f0303e2 and 0x7f0303e5. The values between them, 0x7f0303e3 and
		// 0x7f0303e4, are in styleableD2.
		styleableD4 = new int[] {
			0x7f0303e2, /* 2130969570 */
			0x7f0303e5, /* 2130969573 */
		};

		// Six entries, all above 0x7f000000. 0x7f030298 is also in styleableI1, and 0x7f0303a0
		// appears in several arrays, styleableH1 among them.
		styleableE4 = new int[] {
			0x7f03003b, /* 2130968635 */
			0x7f030175, /* 2130968949 */
			0x7f030298, /* 2130969240 */
			0x7f030378, /* 2130969464 */
			0x7f0303a0, /* 2130969504 */
			0x7f030456, /* 2130969686 */
		};

		// Two entries. 0x7f030299 also appears in styleableI8.
		styleableF4b = new int[] {
			0x7f030187, /* 2130968967 */
			0x7f030299, /* 2130969241 */
		};

		// Three consecutive values, 0x7f0304bd to 0x7f0304bf. styleableL4 holds the value just
		// below, 0x7f0304bc.
		styleableG4 = new int[] {
			0x7f0304bd, /* 2130969789 */
			0x7f0304be, /* 2130969790 */
			0x7f0304bf, /* 2130969791 */
		};

		// Five entries. 0x7f030443 appears here without 0x7f03044b, which goes with it in many
		// other arrays.
		styleableH4 = new int[] {
			0x01010155, /* 16843093 */
			0x01010159, /* 16843097 */
			0x010101a5, /* 16843173 */
			0x7f03030d, /* 2130969357 */
			0x7f030443, /* 2130969667 */
		};

		// 16 entries, indexes 0 to 15. Constants up to 15, such as attrU0, fit, while attrV0 at 16
		// would throw.
		styleableI4b = new int[] {
			0x7f030026, /* 2130968614 */
			0x7f030054, /* 2130968660 */
			0x7f0301b3, /* 2130969011 */
			0x7f03026b, /* 2130969195 */
			0x7f03026c, /* 2130969196 */
			0x7f030271, /* 2130969201 */
			0x7f030272, /* 2130969202 */
			0x7f030276, /* 2130969206 */
			0x7f030277, /* 2130969207 */
			0x7f030278, /* 2130969208 */
			0x7f030284, /* 2130969220 */
			0x7f030285, /* 2130969221 */
			0x7f030286, /* 2130969222 */
			0x7f030287, /* 2130969223 */
			0x7f03028f, /* 2130969231 */
			0x7f030369, /* 2130969449 */
		};

		// Eight entries. 0x7f0303eb, 0x7f0303f0 and 0x7f0303f2 also occur in styleableY2.
		styleableJ4b = new int[] {
			0x7f030233, /* 2130969139 */
			0x7f030274, /* 2130969204 */
			0x7f03036b, /* 2130969451 */
			0x7f0303eb, /* 2130969579 */
			0x7f0303f0, /* 2130969584 */
			0x7f0303f2, /* 2130969586 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
		};

		// 36 entries. Its higher part has a run from 0x7f030278 to 0x7f03027f at indexes 16 to 23.
		styleableK4 = new int[] {
			0x010100b3, /* 16842931 */
			0x010100d4, /* 16842964 */
			0x010100dd, /* 16842973 */
			0x0101011f, /* 16843039 */
			0x7f03007d, /* 2130968701 */
			0x7f030196, /* 2130968982 */
			0x7f030197, /* 2130968983 */
			0x7f0301a9, /* 2130969001 */
			0x7f0301b3, /* 2130969011 */
			0x7f030233, /* 2130969139 */
			0x7f03026c, /* 2130969196 */
			0x7f03026e, /* 2130969198 */
			0x7f030270, /* 2130969200 */
			0x7f030271, /* 2130969201 */
			0x7f030272, /* 2130969202 */
			0x7f030273, /* 2130969203 */
			0x7f030278, /* 2130969208 */
			0x7f030279, /* 2130969209 */
			0x7f03027a, /* 2130969210 */
			0x7f03027b, /* 2130969211 */
			0x7f03027c, /* 2130969212 */
			0x7f03027d, /* 2130969213 */
			0x7f03027e, /* 2130969214 */
			0x7f03027f, /* 2130969215 */
			0x7f030283, /* 2130969219 */
			0x7f030285, /* 2130969221 */
			0x7f030287, /* 2130969223 */
			0x7f030288, /* 2130969224 */
			0x7f030369, /* 2130969449 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
			0x7f03048d, /* 2130969741 */
			0x7f03048e, /* 2130969742 */
			0x7f03048f, /* 2130969743 */
			0x7f030490, /* 2130969744 */
			0x7f03053a, /* 2130969914 */
		};

		// Two entries far apart in value, 0x7f0300f0 and 0x7f0304bc.
		styleableL4 = new int[] {
			0x7f0300f0, /* 2130968816 */
			0x7f0304bc, /* 2130969788 */
		};

		// 19 entries with runs 0x7f03019b to 0x7f03019d, 0x7f03046d to 0x7f030471 and 0x7f03053b
		// to 0x7f03053d.
		styleableM4 = new int[] {
			0x7f030041, /* 2130968641 */
			0x7f03019b, /* 2130968987 */
			0x7f03019c, /* 2130968988 */
			0x7f03019d, /* 2130968989 */
			0x7f0302e3, /* 2130969315 */
			0x7f030341, /* 2130969409 */
			0x7f030349, /* 2130969417 */
			0x7f0303a5, /* 2130969509 */
			0x7f0303bd, /* 2130969533 */
			0x7f0303e7, /* 2130969575 */
			0x7f03042b, /* 2130969643 */
			0x7f03046d, /* 2130969709 */
			0x7f03046e, /* 2130969710 */
			0x7f03046f, /* 2130969711 */
			0x7f030470, /* 2130969712 */
			0x7f030471, /* 2130969713 */
			0x7f03053b, /* 2130969915 */
			0x7f03053c, /* 2130969916 */
			0x7f03053d, /* 2130969917 */
		};

		// Three entries. 0x01010176 also appears in styleableG5.
		styleableN4b = new int[] {
			0x01010176, /* 16843126 */
			0x010102c9, /* 16843465 */
			0x7f0303e8, /* 2130969576 */
		};

		// One entry, so only index 0 is valid.
		styleableO4 = new int[] {
			0x7f03047d, /* 2130969725 */
		};

		// Five entries. 0x7f0302c2 is the value that styleableE2 lacks from its long run.
		styleableP4 = new int[] {
			0x010100dc, /* 16842972 */
			0x0101031f, /* 16843551 */
			0x7f0302c2, /* 2130969282 */
			0x7f0303a0, /* 2130969504 */
			0x7f03056c, /* 2130969964 */
		};

		// One entry, 0x7f03032d, which is also in styleableZ1.
		styleableQ4 = new int[] {
			0x7f03032d, /* 2130969389 */
		};

		// Two entries, 0x7f03036f and 0x7f030564.
		styleableS4b = new int[] {
			0x7f03036f, /* 2130969455 */
			0x7f030564, /* 2130969956 */
		};

		// Two entries, 0x7f0303ea and 0x7f0303f1. They fall just below 0x7f0303eb and 0x7f0303f2,
		// both held by styleableY2.
		styleableT4 = new int[] {
			0x7f0303ea, /* 2130969578 */
			0x7f0303f1, /* 2130969585 */
		};

		// Twelve entries, with 0x7f0301ea to 0x7f0301ee as a run at indexes 3 to 7.
		styleableU4 = new int[] {
			0x010100c4, /* 16842948 */
			0x010100eb, /* 16842987 */
			0x010100f1, /* 16842993 */
			0x7f0301ea, /* 2130969066 */
			0x7f0301eb, /* 2130969067 */
			0x7f0301ec, /* 2130969068 */
			0x7f0301ed, /* 2130969069 */
			0x7f0301ee, /* 2130969070 */
			0x7f03029a, /* 2130969242 */
			0x7f030429, /* 2130969641 */
			0x7f030468, /* 2130969704 */
			0x7f030473, /* 2130969715 */
		};

		// One entry, so only index 0 is valid.
		styleableW4 = new int[] {
			0x7f030266, /* 2130969190 */
		};

		// One entry, 0x7f030072. styleableLowerB0 has the values around it but skips this one.
		styleableX4 = new int[] {
			0x7f030072, /* 2130968690 */
		};

		// 13 entries: three low values, then ten higher ones. It ends with 0x7f030521, which falls
		// between 0x7f030520 in styleableLowerR and 0x7f030522 in styleableLowerA.
		styleableZ4b = new int[] {
			0x01010034, /* 16842804 */
			0x0101014f, /* 16843087 */
			0x01010150, /* 16843088 */
			0x7f030054, /* 2130968660 */
			0x7f030188, /* 2130968968 */
			0x7f03018a, /* 2130968970 */
			0x7f0301b3, /* 2130969011 */
			0x7f03021f, /* 2130969119 */
			0x7f03023b, /* 2130969147 */
			0x7f0303b9, /* 2130969529 */
			0x7f030489, /* 2130969737 */
			0x7f03048a, /* 2130969738 */
			0x7f030521, /* 2130969889 */
		};

		// 29 entries, seven low and 22 higher, so the higher values start at index 7.
		styleableLowerA5 = new int[] {
			0x01010034, /* 16842804 */
			0x010100da, /* 16842970 */
			0x0101011f, /* 16843039 */
			0x0101014f, /* 16843087 */
			0x01010150, /* 16843088 */
			0x01010220, /* 16843296 */
			0x01010264, /* 16843364 */
			0x7f030036, /* 2130968630 */
			0x7f030037, /* 2130968631 */
			0x7f030043, /* 2130968643 */
			0x7f03004a, /* 2130968650 */
			0x7f030054, /* 2130968660 */
			0x7f0300f5, /* 2130968821 */
			0x7f030146, /* 2130968902 */
			0x7f030189, /* 2130968969 */
			0x7f030224, /* 2130969124 */
			0x7f030233, /* 2130969139 */
			0x7f03023b, /* 2130969147 */
			0x7f03024f, /* 2130969167 */
			0x7f030297, /* 2130969239 */
			0x7f030417, /* 2130969623 */
			0x7f030418, /* 2130969624 */
			0x7f030437, /* 2130969655 */
			0x7f030438, /* 2130969656 */
			0x7f030439, /* 2130969657 */
			0x7f030491, /* 2130969745 */
			0x7f03049a, /* 2130969754 */
			0x7f030560, /* 2130969952 */
			0x7f03056d, /* 2130969965 */
		};

		// Ten entries spanning 0x7f030163 to 0x7f03016d, with only 0x7f030168 missing. That value
		// is in styleableT2b.
		styleableB5 = new int[] {
			0x7f030163, /* 2130968931 */
			0x7f030164, /* 2130968932 */
			0x7f030165, /* 2130968933 */
			0x7f030166, /* 2130968934 */
			0x7f030167, /* 2130968935 */
			0x7f030169, /* 2130968937 */
			0x7f03016a, /* 2130968938 */
			0x7f03016b, /* 2130968939 */
			0x7f03016c, /* 2130968940 */
			0x7f03016d, /* 2130968941 */
		};

		// Eleven entries. 0x7f030157 to 0x7f03015d, at indexes 0 to 6, are unbroken and include
		// the five such values in styleableB0.
		styleableM5 = new int[] {
			0x7f030157, /* 2130968919 */
			0x7f030158, /* 2130968920 */
			0x7f030159, /* 2130968921 */
			0x7f03015a, /* 2130968922 */
			0x7f03015b, /* 2130968923 */
			0x7f03015c, /* 2130968924 */
			0x7f03015d, /* 2130968925 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
			0x7f030489, /* 2130969737 */
			0x7f03048a, /* 2130969738 */
		};

		// Eight entries. Its first five equal the first five of styleableLowerB0, followed by
		// 0x7f030162 and the pair 0x7f030443, 0x7f03044b.
		styleableN5 = new int[] {
			0x0101011f, /* 16843039 */
			0x01010120, /* 16843040 */
			0x01010440, /* 16843840 */
			0x7f030054, /* 2130968660 */
			0x7f03006d, /* 2130968685 */
			0x7f030162, /* 2130968930 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
		};

		// 30 entries, valid indexes 0 to 29. Constants up to 29, such as attrLowerK7, fit;
		// attrLowerL7 at 30 does not.
		styleableT5 = new int[] {
			0x0101000e, /* 16842766 */
			0x01010024, /* 16842788 */
			0x01010146, /* 16843078 */
			0x010102de, /* 16843486 */
			0x010102df, /* 16843487 */
			0x7f030231, /* 2130969137 */
			0x7f030232, /* 2130969138 */
			0x7f03028d, /* 2130969229 */
			0x7f03028e, /* 2130969230 */
			0x7f030370, /* 2130969456 */
			0x7f030507, /* 2130969863 */
			0x7f030508, /* 2130969864 */
			0x7f030509, /* 2130969865 */
			0x7f03050e, /* 2130969870 */
			0x7f03050f, /* 2130969871 */
			0x7f030510, /* 2130969872 */
			0x7f030514, /* 2130969876 */
			0x7f030515, /* 2130969877 */
			0x7f030516, /* 2130969878 */
			0x7f030517, /* 2130969879 */
			0x7f030518, /* 2130969880 */
			0x7f03051c, /* 2130969884 */
			0x7f03051d, /* 2130969885 */
			0x7f03051e, /* 2130969886 */
			0x7f03053f, /* 2130969919 */
			0x7f030540, /* 2130969920 */
			0x7f030541, /* 2130969921 */
			0x7f030546, /* 2130969926 */
			0x7f030547, /* 2130969927 */
			0x7f030548, /* 2130969928 */
		};

		// Three consecutive values, 0x7f030465 to 0x7f030467.
		styleableU5 = new int[] {
			0x7f030465, /* 2130969701 */
			0x7f030466, /* 2130969702 */
			0x7f030467, /* 2130969703 */
		};

		// Ten entries, ending with the pair 0x7f030443 and 0x7f03044b.
		styleableV5 = new int[] {
			0x0101011f, /* 16843039 */
			0x7f030024, /* 2130968612 */
			0x7f030039, /* 2130968633 */
			0x7f030051, /* 2130968657 */
			0x7f030054, /* 2130968660 */
			0x7f030055, /* 2130968661 */
			0x7f0301b3, /* 2130969011 */
			0x7f030342, /* 2130969410 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
		};

		// Five entries. Its one higher value, 0x7f03040a, also appears in styleableLowerA and
		// styleableF8.
		styleableG5 = new int[] {
			0x010100b2, /* 16842930 */
			0x01010176, /* 16843126 */
			0x0101017b, /* 16843131 */
			0x01010262, /* 16843362 */
			0x7f03040a, /* 2130969610 */
		};

		// Two entries. 0x7f03014e also opens styleableJ8.
		styleableH5 = new int[] {
			0x010100d0, /* 16842960 */
			0x7f03014e, /* 2130968910 */
		};

		// The same six values as styleableLowerH in the same order, held in an array of its own.
		styleableI5 = new int[] {
			0x0101011c, /* 16843036 */
			0x01010194, /* 16843156 */
			0x01010195, /* 16843157 */
			0x01010196, /* 16843158 */
			0x0101030c, /* 16843532 */
			0x0101030d, /* 16843533 */
		};

		// One entry, also found in styleableLowerI and styleableLowerJ.
		styleableJ5 = new int[] {
			0x01010199, /* 16843161 */
		};

		// One entry, so only index 0 is valid.
		styleableK5 = new int[] {
			0x7f03018b, /* 2130968971 */
		};

		// 14 entries. 0x7f030511 to 0x7f030513 carry on directly from 0x7f030510, where a run in
		// styleableT5 ends.
		styleableL5 = new int[] {
			0x01010124, /* 16843044 */
			0x01010125, /* 16843045 */
			0x01010142, /* 16843074 */
			0x7f030457, /* 2130969687 */
			0x7f03046c, /* 2130969708 */
			0x7f03049b, /* 2130969755 */
			0x7f03049c, /* 2130969756 */
			0x7f03049e, /* 2130969758 */
			0x7f030511, /* 2130969873 */
			0x7f030512, /* 2130969874 */
			0x7f030513, /* 2130969875 */
			0x7f03053e, /* 2130969918 */
			0x7f03054a, /* 2130969930 */
			0x7f03054b, /* 2130969931 */
		};

		// One entry, 0x7f030561, shared with styleableP3 and styleableC4.
		styleableM5b = new int[] {
			0x7f030561, /* 2130969953 */
		};

		// Three low entries. 0x01010002 also opens styleableZ4.
		styleableN5b = new int[] {
			0x01010002, /* 16842754 */
			0x010100f2, /* 16842994 */
			0x0101014f, /* 16843087 */
		};

		// 27 entries covering 0x7f03049f to 0x7f0304bb except 0x7f0304b5 and 0x7f0304b8.
		styleableO5 = new int[] {
			0x7f03049f, /* 2130969759 */
			0x7f0304a0, /* 2130969760 */
			0x7f0304a1, /* 2130969761 */
			0x7f0304a2, /* 2130969762 */
			0x7f0304a3, /* 2130969763 */
			0x7f0304a4, /* 2130969764 */
			0x7f0304a5, /* 2130969765 */
			0x7f0304a6, /* 2130969766 */
			0x7f0304a7, /* 2130969767 */
			0x7f0304a8, /* 2130969768 */
			0x7f0304a9, /* 2130969769 */
			0x7f0304aa, /* 2130969770 */
			0x7f0304ab, /* 2130969771 */
			0x7f0304ac, /* 2130969772 */
			0x7f0304ad, /* 2130969773 */
			0x7f0304ae, /* 2130969774 */
			0x7f0304af, /* 2130969775 */
			0x7f0304b0, /* 2130969776 */
			0x7f0304b1, /* 2130969777 */
			0x7f0304b2, /* 2130969778 */
			0x7f0304b3, /* 2130969779 */
			0x7f0304b4, /* 2130969780 */
			0x7f0304b6, /* 2130969782 */
			0x7f0304b7, /* 2130969783 */
			0x7f0304b9, /* 2130969785 */
			0x7f0304ba, /* 2130969786 */
			0x7f0304bb, /* 2130969787 */
		};

		// 16 entries: twelve low values, then the four higher values 0x7f030213, 0x7f03021c,
		// 0x7f0304c0 and 0x7f0304fa at indexes 12 to 15.
		styleableQ6 = new int[] {
			0x01010095, /* 16842901 */
			0x01010096, /* 16842902 */
			0x01010097, /* 16842903 */
			0x01010098, /* 16842904 */
			0x0101009a, /* 16842906 */
			0x0101009b, /* 16842907 */
			0x01010161, /* 16843105 */
			0x01010162, /* 16843106 */
			0x01010163, /* 16843107 */
			0x01010164, /* 16843108 */
			0x010103ac, /* 16843692 */
			0x01010585, /* 16844165 */
			0x7f030213, /* 2130969107 */
			0x7f03021c, /* 2130969116 */
			0x7f0304c0, /* 2130969792 */
			0x7f0304fa, /* 2130969850 */
		};

		// One entry, so only index 0 is valid.
		styleableE6 = new int[] {
			0x7f0304f4, /* 2130969844 */
		};

		// 74 entries, indexes 0 to 73, so attrLowerA8 at 73 picks its last slot. Seven low values
		// come first.
		styleableG6 = new int[] {
			0x0101000e, /* 16842766 */
			0x0101009a, /* 16842906 */
			0x0101011f, /* 16843039 */
			0x0101013f, /* 16843071 */
			0x01010150, /* 16843088 */
			0x01010157, /* 16843095 */
			0x0101015a, /* 16843098 */
			0x7f030082, /* 2130968706 */
			0x7f030083, /* 2130968707 */
			0x7f030084, /* 2130968708 */
			0x7f030085, /* 2130968709 */
			0x7f030086, /* 2130968710 */
			0x7f030087, /* 2130968711 */
			0x7f030088, /* 2130968712 */
			0x7f030089, /* 2130968713 */
			0x7f03008a, /* 2130968714 */
			0x7f03008b, /* 2130968715 */
			0x7f03008c, /* 2130968716 */
			0x7f03016e, /* 2130968942 */
			0x7f03016f, /* 2130968943 */
			0x7f030170, /* 2130968944 */
			0x7f030171, /* 2130968945 */
			0x7f030172, /* 2130968946 */
			0x7f030173, /* 2130968947 */
			0x7f030176, /* 2130968950 */
			0x7f030177, /* 2130968951 */
			0x7f0301b9, /* 2130969017 */
			0x7f0301ba, /* 2130969018 */
			0x7f0301bb, /* 2130969019 */
			0x7f0301bc, /* 2130969020 */
			0x7f0301bd, /* 2130969021 */
			0x7f0301be, /* 2130969022 */
			0x7f0301bf, /* 2130969023 */
			0x7f0301c0, /* 2130969024 */
			0x7f0301c5, /* 2130969029 */
			0x7f0301c6, /* 2130969030 */
			0x7f0301c7, /* 2130969031 */
			0x7f0301c8, /* 2130969032 */
			0x7f0301c9, /* 2130969033 */
			0x7f0301ca, /* 2130969034 */
			0x7f0301cc, /* 2130969036 */
			0x7f0301cd, /* 2130969037 */
			0x7f0301d0, /* 2130969040 */
			0x7f030235, /* 2130969141 */
			0x7f030236, /* 2130969142 */
			0x7f030237, /* 2130969143 */
			0x7f030238, /* 2130969144 */
			0x7f03023e, /* 2130969150 */
			0x7f03023f, /* 2130969151 */
			0x7f030240, /* 2130969152 */
			0x7f030241, /* 2130969153 */
			0x7f0303f6, /* 2130969590 */
			0x7f0303f7, /* 2130969591 */
			0x7f0303f8, /* 2130969592 */
			0x7f0303f9, /* 2130969593 */
			0x7f0303fa, /* 2130969594 */
			0x7f030403, /* 2130969603 */
			0x7f030404, /* 2130969604 */
			0x7f030405, /* 2130969605 */
			0x7f03040c, /* 2130969612 */
			0x7f03040d, /* 2130969613 */
			0x7f03040e, /* 2130969614 */
			0x7f030443, /* 2130969667 */
			0x7f03044b, /* 2130969675 */
			0x7f030475, /* 2130969717 */
			0x7f030476, /* 2130969718 */
			0x7f030477, /* 2130969719 */
			0x7f030478, /* 2130969720 */
			0x7f030479, /* 2130969721 */
			0x7f03047a, /* 2130969722 */
			0x7f03047b, /* 2130969723 */
			0x7f030497, /* 2130969751 */
			0x7f030498, /* 2130969752 */
			0x7f030499, /* 2130969753 */
		};

		// Three entries: one low value and two adjacent higher ones.
		styleableB8 = new int[] {
			0x01010034, /* 16842804 */
			0x7f0301c1, /* 2130969025 */
			0x7f0301c2, /* 2130969026 */
		};

		// 30 entries. It shares 0x7f030151 to 0x7f030156 and 0x7f0302f7 with styleableLowerA, and
		// 0x7f030526 to 0x7f03052b form a run.
		styleableF8 = new int[] {
			0x010100af, /* 16842927 */
			0x01010140, /* 16843072 */
			0x7f030094, /* 2130968724 */
			0x7f0300fd, /* 2130968829 */
			0x7f0300fe, /* 2130968830 */
			0x7f030151, /* 2130968913 */
			0x7f030152, /* 2130968914 */
			0x7f030153, /* 2130968915 */
			0x7f030154, /* 2130968916 */
			0x7f030155, /* 2130968917 */
			0x7f030156, /* 2130968918 */
			0x7f0302f7, /* 2130969335 */
			0x7f0302f9, /* 2130969337 */
			0x7f030343, /* 2130969411 */
			0x7f030369, /* 2130969449 */
			0x7f0303b7, /* 2130969527 */
			0x7f0303b8, /* 2130969528 */
			0x7f03040a, /* 2130969610 */
			0x7f030492, /* 2130969746 */
			0x7f030494, /* 2130969748 */
			0x7f030495, /* 2130969749 */
			0x7f030522, /* 2130969890 */
			0x7f030526, /* 2130969894 */
			0x7f030527, /* 2130969895 */
			0x7f030528, /* 2130969896 */
			0x7f030529, /* 2130969897 */
			0x7f03052a, /* 2130969898 */
			0x7f03052b, /* 2130969899 */
			0x7f03052d, /* 2130969901 */
			0x7f03052e, /* 2130969902 */
		};

		// Nine entries, seven low and then two higher.
		styleableG8 = new int[] {
			0x01010034, /* 16842804 */
			0x01010098, /* 16842904 */
			0x010100d5, /* 16842965 */
			0x010100f6, /* 16842998 */
			0x0101013f, /* 16843071 */
			0x01010140, /* 16843072 */
			0x0101014f, /* 16843087 */
			0x7f030054, /* 2130968660 */
			0x7f030454, /* 2130969684 */
		};

		// Twelve entries. Its low run from 0x01010320 to 0x01010328 matches styleableZ2's, minus
		// the leading 0x0101031f.
		styleableH8 = new int[] {
			0x01010320, /* 16843552 */
			0x01010321, /* 16843553 */
			0x01010322, /* 16843554 */
			0x01010323, /* 16843555 */
			0x01010324, /* 16843556 */
			0x01010325, /* 16843557 */
			0x01010326, /* 16843558 */
			0x01010327, /* 16843559 */
			0x01010328, /* 16843560 */
			0x010103fa, /* 16843770 */
			0x01010440, /* 16843840 */
			0x7f03054c, /* 2130969932 */
		};

		// Eleven entries. 0x7f0303fb also appears in styleableH1, styleableK1, styleableB2 and
		// styleableC4b.
		styleableI8 = new int[] {
			0x010100d0, /* 16842960 */
			0x7f030049, /* 2130968649 */
			0x7f03014a, /* 2130968906 */
			0x7f03014b, /* 2130968907 */
			0x7f0301ae, /* 2130969006 */
			0x7f030299, /* 2130969241 */
			0x7f03039d, /* 2130969501 */
			0x7f0303fb, /* 2130969595 */
			0x7f030474, /* 2130969716 */
			0x7f03054d, /* 2130969933 */
			0x7f03054f, /* 2130969935 */
		};

		// Five entries: 0x7f03014e, then the run 0x7f030424 to 0x7f030427.
		styleableJ8 = new int[] {
			0x7f03014e, /* 2130968910 */
			0x7f030424, /* 2130969636 */
			0x7f030425, /* 2130969637 */
			0x7f030426, /* 2130969638 */
			0x7f030427, /* 2130969639 */
		};

		// Five entries. Its first value, 0x01010000, is the smallest in any of these arrays.
		styleableK8 = new int[] {
			0x01010000, /* 16842752 */
			0x010100da, /* 16842970 */
			0x7f0303ec, /* 2130969580 */
			0x7f0303ef, /* 2130969583 */
			0x7f030505, /* 2130969861 */
		};

		// Three entries. 0x7f030054 and 0x7f030055 also sit side by side in styleableU1b,
		// styleableT2b and styleableV5.
		styleableL8 = new int[] {
			0x010100d4, /* 16842964 */
			0x7f030054, /* 2130968660 */
			0x7f030055, /* 2130968661 */
		};

		// One entry, 0x010100c4, which also opens styleableH1, styleableI1, styleableK1,
		// styleableE2 and styleableU4.
		styleableM8 = new int[] {
			0x010100c4, /* 16842948 */
		};

		// Three low entries and the last array built. Once this assignment completes, the static
		// block ends and class initialization is finished.
		styleableN8 = new int[] {
			0x010100d0, /* 16842960 */
			0x010100f2, /* 16842994 */
			0x010100f3, /* 16842995 */
		};
	}
}
