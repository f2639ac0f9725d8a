package app.crypto.ec;

import java.math.BigInteger;

/**
 * The curve y^2 = x^3 + a*x + b over the prime field F_q, in affine coordinates.
 */
public class EllipticCurve {

	private final BigInteger q;
	private final FieldElement a;
	private final FieldElement b;
	private final ECPoint infinity;

	public EllipticCurve(BigInteger q, BigInteger a, BigInteger b) {
		this.q = q;
		this.a = fromBigInteger(a);
		this.b = fromBigInteger(b);
		this.infinity = new PrimePoint(this, null, null);
	}

	public final BigInteger getQ() {
		return q;
	}

	public final FieldElement getA() {
		return a;
	}

	/** Bits of the field prime, which is also the bit length of each coordinate. */
	public final int getFieldSize() {
		return q.bitLength();
	}

	public final FieldElement fromBigInteger(BigInteger x) {
		return new PrimeFieldElement(q, x);
	}

	public final ECPoint createPoint(BigInteger x, BigInteger y) {
		return new PrimePoint(this, fromBigInteger(x), fromBigInteger(y));
	}

	public final ECPoint getInfinity() {
		return infinity;
	}

	/** Whether the point satisfies the curve equation; the point at infinity always does. */
	public final boolean contains(ECPoint p) {
		if (p.isInfinity()) {
			return true;
		}
		FieldElement x = p.getX();
		FieldElement rhs = x.square().add(a).multiply(x).add(b);
		return p.getY().square().equals(rhs);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof EllipticCurve)) {
			return false;
		}
		EllipticCurve o = (EllipticCurve) other;
		return q.equals(o.q) && a.equals(o.a) && b.equals(o.b);
	}

	@Override
	public int hashCode() {
		return q.hashCode() ^ a.hashCode() ^ b.hashCode();
	}
}
