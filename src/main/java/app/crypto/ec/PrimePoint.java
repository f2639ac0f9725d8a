package app.crypto.ec;

import java.math.BigInteger;

/**
 * An affine point of a curve over a prime field; both coordinates null is the point at infinity.
 */
public class PrimePoint extends ECPoint {

	PrimePoint(EllipticCurve curve, FieldElement x, FieldElement y) {
		super(curve, x, y);
		normalized = true;
	}

	/** Uncompressed SEC 1 form: 0x04, then X and Y each in the field's byte length; infinity is 0x00. */
	@Override
	public byte[] getEncoded() {
		if (isInfinity()) {
			return new byte[1];
		}
		int length = (curve.getFieldSize() + 7) / 8;
		byte[] out = new byte[1 + 2 * length];
		out[0] = 0x04;
		put(x.toBigInteger(), out, 1, length);
		put(y.toBigInteger(), out, 1 + length, length);
		return out;
	}

	private static void put(BigInteger value, byte[] out, int offset, int length) {
		byte[] bytes = value.toByteArray();
		int skip = bytes.length > length ? bytes.length - length : 0;
		System.arraycopy(bytes, skip, out, offset + length - (bytes.length - skip), bytes.length - skip);
	}

	@Override
	public ECPoint add(ECPoint b) {
		if (isInfinity()) {
			return b;
		}
		if (b.isInfinity()) {
			return this;
		}
		if (x.equals(b.x)) {
			// P + P doubles; P + (-P) is infinity
			return y.equals(b.y) ? twice() : curve.getInfinity();
		}
		FieldElement slope = b.y.subtract(y).divide(b.x.subtract(x));
		FieldElement x3 = slope.square().subtract(x).subtract(b.x);
		FieldElement y3 = slope.multiply(x.subtract(x3)).subtract(y);
		return new PrimePoint(curve, x3, y3);
	}

	@Override
	public ECPoint twice() {
		if (isInfinity() || y.toBigInteger().signum() == 0) {
			return curve.getInfinity();
		}
		FieldElement three = curve.fromBigInteger(BigInteger.valueOf(3));
		FieldElement slope = x.square().multiply(three).add(curve.getA()).divide(y.add(y));
		FieldElement x3 = slope.square().subtract(x.add(x));
		FieldElement y3 = slope.multiply(x.subtract(x3)).subtract(y);
		return new PrimePoint(curve, x3, y3);
	}

	@Override
	public ECPoint negate() {
		return isInfinity() ? this : new PrimePoint(curve, x, y.negate());
	}
}
