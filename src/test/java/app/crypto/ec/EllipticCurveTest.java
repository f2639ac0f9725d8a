/*
 * Checks the project's own elliptic-curve point multiplication against Bouncy Castle. One fixed
 * scalar multiplies the generator held in SECP256K1, and the result must lie on CURVE and match
 * Bouncy Castle's coordinates. Its encoding must also be the uncompressed 65-byte form.
 */
package app.crypto.ec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.crypto.params.DomainParameters;
import java.math.BigInteger;
import java.util.Arrays;
import org.junit.Test;

/** A scalar multiple of the secp256k1 generator, with Bouncy Castle as the reference. */
public class EllipticCurveTest {
	/**
	 * P is the field prime for both implementations, and CURVE gets the same coefficients, a = 0
	 * and b = 7, that Bouncy Castle's Fp curve receives below.
	 */
	private static final BigInteger P = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F", 16);
	private static final BigInteger N = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141", 16);
	private static final EllipticCurve CURVE = new EllipticCurve(P, BigInteger.ZERO, BigInteger.valueOf(7));
	private static final DomainParameters SECP256K1 = new DomainParameters(CURVE,
			CURVE.createPoint(new BigInteger("79BE667EF9DCBBAC55A06295CE870B07029BFCDB2DCE28D959F2815B16F81798", 16),
					new BigInteger("483ADA7726A3C4655DA4FBFC0E1108A8FD17B448A68554199C47D08FFB10D4B8", 16)),
			N, BigInteger.ONE, null);

	@Test
	public void scalarMultipleMatchesBouncyCastle(){
		BigInteger k = new BigInteger("3F1A9C5B7D2E4F60718293A4B5C6D7E8F90A1B2C3D4E5F60718293A4B5C6D7E8", 16);
		ECPoint g = SECP256K1.getGenerator();
		// The reference point is rebuilt in Bouncy Castle from the generator's own coordinates, so
		// both sides multiply the same point by k.
		org.bouncycastle.math.ec.ECPoint expected = new org.bouncycastle.math.ec.ECCurve.Fp(P, BigInteger.ZERO, BigInteger.valueOf(7))
				.createPoint(g.getX().toBigInteger(), g.getY().toBigInteger(), false).multiply(k);
		ECPoint kG = SECP256K1.getGenerator().multiply(k);
		assertTrue(CURVE.contains(kG));
		assertEquals(expected.getX().toBigInteger(), kG.getX().toBigInteger());
		assertEquals(expected.getY().toBigInteger(), kG.getY().toBigInteger());
		// The uncompressed encoding is the prefix byte 0x04, then X and Y at 32 bytes each: 1 + 32
		// + 32 = 65. Bytes 1 to 32 read back unsigned must equal X.
		byte[] encoded = kG.getEncoded();
		assertEquals(65, encoded.length);
		assertEquals(4, encoded[0]);
		assertEquals(kG.getX().toBigInteger(), new BigInteger(1, Arrays.copyOfRange(encoded, 1, 33)));
	}
}
