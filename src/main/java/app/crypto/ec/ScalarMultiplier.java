package app.crypto.ec;

import java.math.BigInteger;

/**
 * Computes k*P by the fixed-window method (4-bit windows, most significant first), using the
 * point's Precomputation, made on first use.
 */
public class ScalarMultiplier {

	static final int WIDTH = 4;

	public ECPoint multiply(ECPoint p, BigInteger k) {
		if (k.signum() < 0) {
			return multiply(p.negate(), k.negate());
		}
		ECPoint result = p.getCurve().getInfinity();
		if (k.signum() == 0 || p.isInfinity()) {
			return result;
		}
		if (p.precomputation == null || p.precomputation.getWidth() != WIDTH) {
			p.precomputation = new Precomputation(p, WIDTH);
		}
		for (int window = (k.bitLength() + WIDTH - 1) / WIDTH - 1; window >= 0; window--) {
			for (int i = 0; i < WIDTH; i++) {
				result = result.twice();
			}
			int digit = k.shiftRight(window * WIDTH).intValue() & ((1 << WIDTH) - 1);
			if (digit != 0) {
				result = result.add(p.precomputation.getMultiple(digit));
			}
		}
		return result;
	}
}
