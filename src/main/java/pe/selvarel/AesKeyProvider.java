package pe.selvarel;

/**
 * Source of the AES key handed to AesCipher; AesCipher generates its own key, so no member is read.
 */
public interface AesKeyProvider {
}
