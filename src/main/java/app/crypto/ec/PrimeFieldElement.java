/*
 * Holds one residue modulo q as an immutable value. Each arithmetic method works on the plain
 * BigInteger and passes the result back through the constructor, whose mod(q) folds it into [0,
 * q). The other operand is read only through toBigInteger.
 */
package app.crypto.ec;

import java.math.BigInteger;

/**
 * An element of the prime field F_q: a value in [0, q) with arithmetic modulo q.
 */
public class PrimeFieldElement extends FieldElement {

	private final BigInteger q;
	private final BigInteger x;

	public PrimeFieldElement(BigInteger q, BigInteger x) {
		this.q = q;
		// mod always gives a non-negative result and throws ArithmeticException unless q is
		// positive; with q = 7 an input of -1 is stored as 6.
		this.x = x.mod(q);
	}

	public final BigInteger getQ() {
		return q;
	}

	@Override
	public int bitLength() {
		return x.bitLength();
	}

	@Override
	public BigInteger toBigInteger() {
		return x;
	}

	@Override
	public FieldElement add(FieldElement b) {
		return new PrimeFieldElement(q, x.add(b.toBigInteger()));
	}

	@Override
	public FieldElement subtract(FieldElement b) {
		// Negative differences are left to the constructor; with q = 7, 2 - 5 = -3 is stored as 4.
		return new PrimeFieldElement(q, x.subtract(b.toBigInteger()));
	}

	@Override
	public FieldElement multiply(FieldElement b) {
		return new PrimeFieldElement(q, x.multiply(b.toBigInteger()));
	}

	@Override
	public FieldElement divide(FieldElement b) {
		// modInverse throws ArithmeticException when b is zero modulo q; with q = 7, 3 / 5 uses
		// the inverse 3 (15 mod 7 = 1), giving 9 mod 7 = 2.
		return new PrimeFieldElement(q, x.multiply(b.toBigInteger().modInverse(q)));
	}

	@Override
	public FieldElement negate() {
		return new PrimeFieldElement(q, x.negate());
	}

	@Override
	public FieldElement square() {
		return new PrimeFieldElement(q, x.multiply(x));
	}

	/** Throws ArithmeticException for zero, which has no inverse. */
	@Override
	public FieldElement invert() {
		return new PrimeFieldElement(q, x.modInverse(q));
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof PrimeFieldElement)) {
			return false;
		}
		PrimeFieldElement o = (PrimeFieldElement) other;
		// Stored values are already reduced, so with q = 7, elements built from 8 and 1 compare
		// equal.
		return q.equals(o.q) && x.equals(o.x);
	}

	@Override
	public int hashCode() {
		return q.hashCode() ^ x.hashCode();
	}
}
