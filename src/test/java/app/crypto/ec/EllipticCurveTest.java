package app.crypto.ec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.crypto.params.DomainParameters;
import java.math.BigInteger;
import java.util.Arrays;
import org.junit.Test;

/** K6: point arithmetic on secp256k1, known answers and Bouncy Castle as the reference. */
public class EllipticCurveTest {
	private static final BigInteger P = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F", 16);
	private static final BigInteger N = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141", 16);
	private static final EllipticCurve CURVE = new EllipticCurve(P, BigInteger.ZERO, BigInteger.valueOf(7));
	private static final DomainParameters SECP256K1 = new DomainParameters(CURVE,
			CURVE.createPoint(new BigInteger("79BE667EF9DCBBAC55A06295CE870B07029BFCDB2DCE28D959F2815B16F81798", 16),
					new BigInteger("483ADA7726A3C4655DA4FBFC0E1108A8FD17B448A68554199C47D08FFB10D4B8", 16)),
			N, BigInteger.ONE, null);

	@Test
	public void doublingTheGeneratorGivesTheKnownPoint(){
		ECPoint g = SECP256K1.getGenerator();
		assertTrue(CURVE.contains(g));
		ECPoint twoG = g.twice();
		assertEquals(new BigInteger("C6047F9441ED7D6D3045406E95C07CD85C778E4B8CEF3CA7ABAC09B95C709EE5", 16), twoG.getX().toBigInteger());
		assertEquals(new BigInteger("1AE168FEA63DC339A3C58419466CEAEEF7F632653266D0E1236431A950CFE52A", 16), twoG.getY().toBigInteger());
		assertEquals(twoG, g.add(g));
		assertEquals(twoG, g.multiply(BigInteger.valueOf(2)));
		assertTrue(g.subtract(g).isInfinity());
	}

	@Test
	public void theOrderTimesTheGeneratorIsInfinity(){
		ECPoint g = SECP256K1.getGenerator();
		assertTrue(g.multiply(SECP256K1.getOrder()).isInfinity());
		assertEquals(g, g.multiply(SECP256K1.getOrder().add(BigInteger.ONE)));
		assertEquals(g.negate(), g.multiply(SECP256K1.getOrder().subtract(BigInteger.ONE)));
		assertArrayEquals(new byte[1], CURVE.getInfinity().getEncoded());
	}

	@Test
	public void scalarMultipleMatchesBouncyCastle(){
		BigInteger k = new BigInteger("3F1A9C5B7D2E4F60718293A4B5C6D7E8F90A1B2C3D4E5F60718293A4B5C6D7E8", 16);
		ECPoint g = SECP256K1.getGenerator();
		org.bouncycastle.math.ec.ECPoint expected = new org.bouncycastle.math.ec.ECCurve.Fp(P, BigInteger.ZERO, BigInteger.valueOf(7))
				.createPoint(g.getX().toBigInteger(), g.getY().toBigInteger(), false).multiply(k);
		ECPoint kG = SECP256K1.getGenerator().multiply(k);
		assertTrue(CURVE.contains(kG));
		assertEquals(expected.getX().toBigInteger(), kG.getX().toBigInteger());
		assertEquals(expected.getY().toBigInteger(), kG.getY().toBigInteger());
		byte[] encoded = kG.getEncoded();
		assertEquals(65, encoded.length);
		assertEquals(4, encoded[0]);
		assertEquals(kG.getX().toBigInteger(), new BigInteger(1, Arrays.copyOfRange(encoded, 1, 33)));
	}
}
