package app.crypto.ec;

import app.crypto.util.RandomSource;

/**
 * Base class for an elliptic curve point.
 */

public abstract class ECPoint {

	/** The curve over which this point is defined */
	EllipticCurve curve;

	/** This point's X coordinate */
	FieldElement x;

	/** This point's Y coordinate */
	FieldElement y;

	protected Precomputation precomputation = null;

	protected ScalarMultiplier scalarMultiplier = null;

	protected boolean normalized;

	static RandomSource random = new RandomSource();

	protected ECPoint(EllipticCurve curve, FieldElement x, FieldElement y) {

		this.curve = curve;
		this.x = x;
		this.y = y;
	}

	public final EllipticCurve getCurve() {
		return curve;
	}

	public final FieldElement getX() {
		return x;
	}

	public final FieldElement getY() {
		return y;
	}

	public final boolean isInfinity() {
		// The point at infinity has both coordinates null. A point with just one null coordinate
		// is not infinity.
		return (x == null) && (y == null);
	}

	public abstract byte[] getEncoded();

	public abstract ECPoint add(ECPoint b);

	public abstract ECPoint twice();

	public abstract ECPoint negate();

	public ECPoint subtract(ECPoint b) {
		return add(b.negate());
	}

	/** k times this point, by the point's ScalarMultiplier (made on first use). */
	public ECPoint multiply(java.math.BigInteger k) {
		if (scalarMultiplier == null) {
			scalarMultiplier = new ScalarMultiplier();
		}
		return scalarMultiplier.multiply(this, k);
	}

	/**
	 * Compares this elliptic curve point to another object.
	 * 
	 * @param obj  the object to compare to
	 * @return  <code>true</code> if the two objects are equal, <code>false</code>   
	 * otherwise
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj == this) {
			result = true;
		} else {
			if (!(obj instanceof ECPoint)) {
				result = false;
			} else {
				ECPoint other = (ECPoint) obj;

				// Both at the infinity
				if (isInfinity()) {

					// This is checked before the coordinates are compared, because infinity has
					// null coordinates.
					return other.isInfinity();
				}

				if (x.equals(other.x) && y.equals(other.y)) {

					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Returns a hashcode for this point.
	 * 
	 * @return a hashcode for this point
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Infinity hashes to 0 without touching its null coordinates. Other points hash both
		// coordinates, matching equals.
		return isInfinity() ? 0 : x.hashCode() ^ y.hashCode();
	}

}
