/*
 * Utility that hashes text to a hex SHA-1 string; the private constructor keeps it from being
 * instantiated.
 */
package co.sytenia.android.rest.human.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hash {

    private Hash() {
    }

    /**
     * Lower-case hex SHA-1 of the text's UTF-8 bytes, e.g. "abc" gives
     * "a9993e364706816aba3e25717850c26c9cd0d89d".
     */
    public static String SHA1Hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned, so %02x prints exactly two digits;
                // byte -1 gives "ff", not a sign-extended value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
