package common.identity;

import java.util.Locale;

/**
 * The organization's friendly id (org code) named by a sign-in name, by the same rule as the
 * password login: the part before the first dot, lowercased and trimmed, so "Abc.jsmith@x.com"
 * gives "abc"; a name without a dot gives "".
 */
public final class FriendlyIds {
    private FriendlyIds() {
    }

    public static String fromEmail(String email) {
        if (email == null || email.indexOf('.') < 0) {
            return "";
        }
        return email.split("\\.")[0].toLowerCase(Locale.ENGLISH).trim();
    }
}
