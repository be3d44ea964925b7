/*
 * Stream predicate that parses each entry's value as JSON into a SessionToken with the given Gson
 * and passes entries whose token reports isExpired(). Malformed JSON makes Gson throw, and the
 * exception escapes the stream.
 */
package pe.almetro;

import com.google.gson.Gson;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import filters.model.KeyValueEntry;
import filters.model.SessionToken;

public final class GsonSuccessPredicate implements com.annimon.stream.function.Predicate {
    public final Gson gson;

    public GsonSuccessPredicate(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final boolean test(Object obj) {
        int i = LoginActivity.defaultCode;
        return ((SessionToken) this.gson.fromJson(((KeyValueEntry) obj).getValue(), SessionToken.class)).isExpired();
    }
}
