/*
 * AES helpers that turn UTF-8 strings into Base64 ciphertext and back, using a raw key the caller
 * supplies. Constructing any instance generates a new key into the static encryptionKey, which all
 * instances share, so each construction replaces the previous key.
 */
package pe.selvarel;

import android.util.Base64;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import pe.alvanex.AppLog;

public class AesCipher<T extends Serializable> {

	public static byte[] encryptionKey;

	public AesCipher(AesKeyProvider keyProvider) {

		try {
			encryptionKey = generateKey();
		} catch (NoSuchAlgorithmException nsae) {
			encryptionKey = randomFallbackKey();
		}
	}

	public AesCipher() {

		try {
			encryptionKey = generateKey();
		} catch (NoSuchAlgorithmException nsae) {
			encryptionKey = randomFallbackKey();
		}
	}

	public static class InstanceHolder {

		public static AesCipher instance = new AesCipher<>(null);
	}

	/**
	 * Null or empty ciphertext is returned unchanged. Any failure, such as a wrong key or bad
	 * Base64, is logged and returns null, so null signals failure only for non-empty input.
	 */
	public static String decrypt(byte[] key, String ciphertext) {

		if (ciphertext != null && ciphertext.length() != 0) {
			try {
				Cipher cipher = Cipher.getInstance("AES");
				SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);

				// Uses the same Base64 flags as encrypt; changing one side alone breaks round
				// trips.
				byte[] plainBytes = cipher.doFinal(Base64.decode(ciphertext, Base64.NO_PADDING | Base64.NO_WRAP));

				return new String(plainBytes, "UTF-8");
			} catch (Exception e) {
				AppLog.warn(AesCipher.class.getName(), "decrypt", e);
				return null;

			}

		}
		return ciphertext;
	}

	/**
	 * Mirrors decrypt: decrypting the result with the same key returns the original string. The
	 * key must be 16, 24 or 32 bytes long, otherwise init fails and null is returned.
	 */
	public static String encrypt(byte[] key, String data) {

		if (data != null && data.length() != 0) {
			try {
				Cipher cipher = Cipher.getInstance("AES");
				SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
				cipher.init(Cipher.ENCRYPT_MODE, keySpec);
				byte[] valueBytes = data.getBytes("UTF-8");
				valueBytes = cipher.doFinal(valueBytes);
				return Base64.encodeToString(valueBytes, Base64.NO_PADDING | Base64.NO_WRAP);
			} catch (Exception e) {
				AppLog.warn(AesCipher.class.getName(), "encrypt", e);
				return null;

			}

		}
		return data;
	}

	/**
	 * Generates a random AES key, trying 256, then 192, then 128 bits.
	 *
	 * @return byte[] the raw key data
	 */
	public static byte[] generateKey() throws NoSuchAlgorithmException {

		SecureRandom secureRandomNumberGenerator = new SecureRandom();
		KeyGenerator aesKeyGenerator = KeyGenerator.getInstance("AES");

		try {
			// A size the platform rejects throws here and falls through to the next smaller size;
			// 128 is tried last, with no catch around it.
			aesKeyGenerator.init(256, secureRandomNumberGenerator);
		} catch (Exception e) {
			try {
				aesKeyGenerator.init(192, secureRandomNumberGenerator);
			} catch (Exception e1) {
				aesKeyGenerator.init(128, secureRandomNumberGenerator);
			}
		}

		byte[] secretKey = aesKeyGenerator.generateKey().getEncoded();
		return secretKey;
	}

	// Random key used when no AES key generator is available.
	private static byte[] randomFallbackKey() {
		// 16 bytes give a 128-bit key.
		byte[] key = new byte[16];
		new SecureRandom().nextBytes(key);
		return key;
	}

}
