package app.crypto.ec;

/**
 * The arithmetic of a finite field, as every field element offers it.
 */
public interface FieldOperations {

	FieldElement add(FieldElement b);

	FieldElement subtract(FieldElement b);

	FieldElement multiply(FieldElement b);

	FieldElement divide(FieldElement b);

	FieldElement negate();

	FieldElement square();

	FieldElement invert();
}
