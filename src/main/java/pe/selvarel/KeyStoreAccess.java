package pe.selvarel;

/**
 * Access settings for a key store entry; KeyStoreHelper.KeyStoreEntry reads no member of it.
 */
public interface KeyStoreAccess {
}
