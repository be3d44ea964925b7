/*
 * Stream predicate that passes key-value entries whose key contains any of the three ce_user_feed
 * token names. Matching is by substring, so a longer key holding one of them also passes.
 */
package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import filters.model.KeyValueEntry;

public final class FeedTokenPredicate implements com.annimon.stream.function.Predicate {
    public static final FeedTokenPredicate INSTANCE = new FeedTokenPredicate();

    @Override
    public final boolean test(Object obj) {
        int i = LoginActivity.defaultCode;
        return ((KeyValueEntry) obj).getKey().contains("ce_user_feed_token") || ((KeyValueEntry) obj).getKey().contains("ce_user_feed_unit_token") || ((KeyValueEntry) obj).getKey().contains("ce_user_feed_res_token");
    }
}
