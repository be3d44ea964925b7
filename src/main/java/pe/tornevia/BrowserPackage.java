/*
 * Snapshot of one browser package: its name, its version name, a set of Base64 SHA-512 hashes of
 * its signing certificates, and a trusted flag set by the caller. Equality and hashing cover all
 * four fields, so snapshots of the same package with the same flag compare equal.
 */
package pe.tornevia;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BrowserPackage {
   public final String packageName;
   public final Set<String> signatureHashes;
   public final String versionName;
   public final Boolean trusted;

   public BrowserPackage(PackageInfo packageInfoArg, boolean trustedArg) throws NoSuchAlgorithmException {
      String packageName = packageInfoArg.packageName;
      Signature[] signatureArray = packageInfoArg.signatures;
      HashSet set = new HashSet();
      // packageInfoArg.signatures must be populated, or reading its length throws
      // NullPointerException.
      int size = signatureArray.length;

      for(int index = 0; index < size; ++index) {
         Signature signature = signatureArray[index];
         String signatureHash;
         try {
            // Each signature is digested on its own, and identical signatures collapse into one
            // set entry.
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] signatureBytes = signature.toByteArray();
            byte[] hashBytes = digest.digest(signatureBytes);
            // 10 = URL_SAFE | NO_WRAP
            signatureHash = Base64.encodeToString(hashBytes, 10);
         } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Platform does not support" + "SHA-512 hashing");
         }

         set.add(signatureHash);
      }

      String versionName = packageInfoArg.versionName;
      this.packageName = packageName;
      this.signatureHashes = (Set)set;
      this.versionName = versionName;
      this.trusted = trustedArg;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      // Identity returns true at once, and null or any other type returns false.
      if(this == other) result = true;
      else if(other != null && other instanceof BrowserPackage) {
         BrowserPackage browserPackage = (BrowserPackage)other;
         boolean result2 = true;
         if(!this.packageName.equals(browserPackage.packageName) || !this.versionName.equals(browserPackage.versionName) || this.trusted != browserPackage.trusted || !this.signatureHashes.equals(browserPackage.signatureHashes)) {
            result2 = false;
         }

         result = result2;
      } else result = false;

      return result;
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 92821. For name hash p, version hash v, trusted true and
      // one signature hash s, the result is ((v + p*92821)*92821 + 1)*92821 + s, wrapping on int
      // overflow.
      int hash = this.packageName.hashCode() * 92821;
      hash = (this.versionName.hashCode() + hash) * 92821 + (this.trusted.booleanValue()?1:0);

      for(Iterator<String> iterator = this.signatureHashes.iterator(); iterator.hasNext(); ) {
         hash = hash * 92821 + iterator.next().hashCode();
      }

      return hash;
   }
}
