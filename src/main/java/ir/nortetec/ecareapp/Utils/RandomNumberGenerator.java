/*
 * Each instance makes digit strings of the length given at construction, drawing every digit from
 * its one SecureRandom.
 */
package ir.nortetec.ecareapp.Utils;

import java.security.SecureRandom;

/** Random digit strings of a fixed length (captcha tokens). */
public class RandomNumberGenerator {
    private final int length;
    private final SecureRandom random = new SecureRandom();

    public RandomNumberGenerator(int length) {
        this.length = length;
    }

    public String generate() {
        StringBuilder digits = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(10) yields 0 to 9, and leading zeros are kept, so length 4 can give "0372".
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }
}
