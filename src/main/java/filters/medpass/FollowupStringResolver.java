/*
 * Mapping function that turns a follow-up effectiveness value into its display text by resolving
 * the value's string resource id through the bound fragment.
 */
package filters.medpass;

import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.ui.medpass.FollowupSecondaryFragment;

import java.util.Objects;

import com.annimon.stream.function.Function;
import filters.medication.FollowupEffectiveness;

public final class FollowupStringResolver implements Function {
    public final FollowupSecondaryFragment fragment;

    public FollowupStringResolver(FollowupSecondaryFragment followupSecondaryFragment) {
        this.fragment = followupSecondaryFragment;
    }

    @Override // pe.function.Function
    public final Object apply(Object obj) {
        Fragment fragment = this.fragment;
        FollowupEffectiveness followupEffectiveness = (FollowupEffectiveness) obj;
        // Fails early with NullPointerException for a missing fragment; getString also needs the
        // fragment attached to a context, or Android throws IllegalStateException.
        Objects.requireNonNull(fragment);
        return fragment.getString(followupEffectiveness.getStringResId());
    }
}
