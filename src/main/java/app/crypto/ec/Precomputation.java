package app.crypto.ec;

/**
 * The multiples 0*P .. (2^width - 1)*P of one point, kept on the point for the window method of
 * ScalarMultiplier.
 */
public class Precomputation {

	private final int width;
	private final ECPoint[] multiples;

	public Precomputation(ECPoint p, int width) {
		this.width = width;
		multiples = new ECPoint[1 << width];
		multiples[0] = p.getCurve().getInfinity();
		for (int i = 1; i < multiples.length; i++) {
			multiples[i] = multiples[i - 1].add(p);
		}
	}

	public final int getWidth() {
		return width;
	}

	/** i*P for 0 <= i < 2^width. */
	public final ECPoint getMultiple(int i) {
		return multiples[i];
	}
}
