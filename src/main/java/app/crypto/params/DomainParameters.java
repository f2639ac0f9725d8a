/*
 * Bundles elliptic curve domain parameters (curve, generator point, order, cofactor and seed) as
 * an AlgorithmParameterSpec, so they can be passed through Java security APIs that accept
 * parameter specs.
 */
package app.crypto.params;

import app.crypto.ec.ECPoint;
import app.crypto.ec.EllipticCurve;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

public class DomainParameters implements AlgorithmParameterSpec {

	private EllipticCurve curve;
	private ECPoint generator;
	private BigInteger order;
	private BigInteger cofactor;
	private byte[] seed;

	public DomainParameters(EllipticCurve curve, ECPoint generator, BigInteger order, BigInteger cofactor, byte[] seed) {

		this.curve = curve;
		this.generator = generator;
		this.order = order;
		this.cofactor = cofactor;
		this.seed = seed;
	}

	public final EllipticCurve getCurve() {
		return this.curve;
	}

	public final ECPoint getGenerator() {
		return this.generator;
	}

	public final BigInteger getOrder() {
		return this.order;
	}

	public final BigInteger getCofactor() {
		return this.cofactor;
	}

	public final byte[] getSeed() {
		return this.seed;
	}

	/**
	 * Equality uses only curve and generator, so two instances that differ only in order, cofactor
	 * or seed compare equal. hashCode XORs the hashes of the same two fields, which keeps it
	 * consistent with equals.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o instanceof DomainParameters) {
			DomainParameters other = (DomainParameters) o;
			if (curve.equals(other.curve) && generator.equals(other.generator)) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		return curve.hashCode() ^ generator.hashCode();
	}

}
