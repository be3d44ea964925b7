/*
 * Kinds of behavior entry; each constant carries an int passed at construction and returned
 * unchanged by getBehaviorPromptValueRes.
 */
package filters.medication;

import com.norsatix.ceandroid.R;

public enum BehaviorType {
    BEHAVIOR_OBSERVED(R.string.behavior_observed_value),
    BEHAVIOR_LOOKBACK(R.string.behavior_look_back_value);

    private int behaviorPromptValueRes;

    BehaviorType(int behaviorPromptValueRes) {
        this.behaviorPromptValueRes = behaviorPromptValueRes;
    }

    public int getBehaviorPromptValueRes() {
        return behaviorPromptValueRes;
    }
}
