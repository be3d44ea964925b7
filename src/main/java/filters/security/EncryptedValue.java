/*
 * Wraps a serializable value so that only its AES ciphertext is held, using the process-wide key
 * from AesCipher. encrypt serializes the value and encrypts it; decrypt reverses both steps; any
 * exception is logged and leaves null. Java serialization writes the decrypted object and encrypts
 * it again on read, so a serialized stream carries the plain value. Equality, hashing and toString
 * all work on the ciphertext bytes.
 */
package filters.security;

import android.util.Base64;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import pe.selvarel.AesCipher;
import filters.io.Serializer;
import pe.alvanex.AppLog;

/**
 * Holds only the ciphertext. The value is encrypted with the process-wide AesCipher key.
 */
public final class EncryptedValue<T extends Serializable> implements Serializable {
	/**
	 * Null when no value has been set, when null was set, or when the last encrypt failed.
	 */
	public byte[] ciphertext = null;
	public void encrypt(T value) {
		byte[] encrypted;
		if (value != null) {
			byte[] key = AesCipher.InstanceHolder.instance.encryptionKey;
			try {
				// Plain "AES" leaves mode and padding to the provider's default, so decrypt has to
				// use the same transformation string to read the bytes back.
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
				encrypted = cipher.doFinal(Serializer.serialize(value));
			} catch (Exception e) {
				AppLog.error(AesCipher.class.getName(), "encrypt", e);
				encrypted = null;
			}
		} else {
			encrypted = null;
		}
		// A null value or a failed encryption replaces any earlier ciphertext with null rather
		// than keeping the old one.
		ciphertext = encrypted;
	}
	public T decrypt() {
		// Reads the field once, so the null check and the decryption see the same array.
		byte[] ciphertext = this.ciphertext;
		if (ciphertext != null) {
			byte[] key = AesCipher.InstanceHolder.instance.encryptionKey;
			try {
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
				return Serializer.deserialize(cipher.doFinal(ciphertext));
			} catch (Exception e) {
				AppLog.error(AesCipher.class.getName(), "encrypt", e);
			}
		}
		return null;
	}
	/**
	 * Reads the plain object that writeObject stored and encrypts it with the key of the process
	 * doing the reading.
	 */
	private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException { encrypt((T) aInputStream.readObject()); }
	private void writeObject(ObjectOutputStream aOutputStream) throws IOException { aOutputStream.writeObject(decrypt()); }
	/** The short names the PIN pad and its reset use: get decrypts, set and setValue encrypt. */
	public T get() { return decrypt(); }
	public void set(T value) { encrypt(value); }
	public void setValue(T value) { encrypt(value); }
	/**
	 * Compares ciphertext bytes, not decrypted values; two holders with null ciphertext are equal,
	 * and hashCode gives 0 for both.
	 */
	@Override public boolean equals(Object obj) { return obj instanceof EncryptedValue && Arrays.equals(ciphertext, ((EncryptedValue<?>) obj).ciphertext); }
	@Override public int hashCode() { return ciphertext == null ? 0 : Arrays.hashCode(ciphertext); }
	/**
	 * Shows the ciphertext as single-line Base64 without padding, never the plaintext.
	 */
	@Override public String toString() { return ciphertext == null ? "null" : Base64.encodeToString(ciphertext, Base64.NO_PADDING | Base64.NO_WRAP); }
}
