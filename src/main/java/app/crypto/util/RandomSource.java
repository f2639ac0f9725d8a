package app.crypto.util;

import java.security.SecureRandom;

/**
 * The random source of the elliptic-curve code: a cryptographically strong generator.
 */
public class RandomSource extends SecureRandom {
}
