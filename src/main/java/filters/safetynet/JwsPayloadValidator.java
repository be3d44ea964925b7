/*
 * Parses the payload segment of a compact JWS (header.payload.signature) into a nonce, a package
 * name and a CTS profile flag, then judges it against the running app. The constructor
 * Base64-decodes the middle segment and reads its JSON. isValid then requires a matching nonce and
 * package name and returns the CTS flag.
 */
package filters.safetynet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import pe.alvanex.AppLog;
import filters.helpers.StringUtils;

public class JwsPayloadValidator {
    public String nonce;

    public boolean ctsProfileMatch;

    public String apkPackageName;

    public JwsPayloadValidator(String jws) {
        String[] substring = jws.split("\\.");
        String string = null;
        // Anything other than exactly three dot-separated parts leaves nonce null, so isValid
        // returns false.
        if (substring.length == 3) {
            string = new String(Base64.decode(substring[1], Base64.DEFAULT));
        }
        if (string != null) {
            try {
                JSONObject jsonObj = new JSONObject(string);
                this.nonce = jsonObj.getString("nonce");
                // Only checked for presence; a missing field aborts parsing.
                jsonObj.getLong("timestampMs");
                this.apkPackageName = jsonObj.getString("apkPackageName");
                jsonObj.getString("apkCertificateDigestSha256");
                jsonObj.getString("apkDigestSha256");
                this.ctsProfileMatch = jsonObj.getBoolean("ctsProfileMatch");
            } catch (JSONException exception) {
                AppLog.error(null, "JWSPayloadValidator", exception);
            }
        }
    }

    public boolean isValid(Context context, byte[] expectedNonce, long timestamp) {
        boolean matched = false;
        // The stored nonce is Base64 text. Its decoded bytes must equal the request's nonce byte
        // for byte, and a null or empty nonce fails at once.
        if (!TextUtils.isEmpty(this.nonce) && Arrays.equals(expectedNonce, Base64.decode(this.nonce, Base64.DEFAULT))) {
            matched = true;
        } else {
            matched = false;
            AppLog.warn("JWSPayloadValidator", "invalid jws response: nonce not matched", (Throwable) null);
        }

        if (matched) {
            if (!TextUtils.equals(this.apkPackageName, context.getPackageName())) {
                matched = false;
                AppLog.warn("JWSPayloadValidator", "invalid jws response: package name not match", (Throwable) null);
            } else {
                matched = true;
            }

            if (matched) {
                // This is logged at warn level whether the flag is true or false.
                AppLog.warn("JWSPayloadValidator", StringUtils.builder("cts profile match: ").append(this.ctsProfileMatch).toString(), (Throwable) null);
                // Once the nonce and package match, the result is the CTS flag alone.
                return this.ctsProfileMatch;
            }
        }
        return matched;
    }
}
