/*
 * Abstract field element whose subclasses supply the arithmetic and a BigInteger view of the
 * value; toString prints that integer in base 2, so a value of 5 shows as 101.
 */
package app.crypto.ec;

import java.math.BigInteger;

public abstract class FieldElement implements FieldOperations {

	public abstract int bitLength();

	public abstract BigInteger toBigInteger();

	public abstract FieldElement add(FieldElement b);

	public abstract FieldElement multiply(FieldElement b);

	public abstract FieldElement square();

	public abstract FieldElement invert();

	public abstract FieldElement negate();

	@Override
	public String toString() {

		return toBigInteger().toString(2);
	}

}
