/*
 * Accepts user-setting map entries whose key begins with one of the prefixes AssignmentState
 * builds its setting keys from, and rejects all other entries. INSTANCE is one shared, stateless
 * copy.
 */
package pe.valsarex;

import com.annimon.stream.function.Predicate;

import java.util.Map;

public final class UserSettingKeyFilter implements Predicate {
	public static final UserSettingKeyFilter INSTANCE = new UserSettingKeyFilter();

	@Override
	public final boolean test(Object value) {
		Map.Entry<String, String> mapEntry = (Map.Entry<String, String>)value;

		// A prefix match is enough, so keys with a facility, shift or feed id appended, such as
		// POSITION_KEY followed by a facility id, pass. A null key throws NullPointerException.
		return mapEntry.getKey().startsWith(AssignmentState.ASSIGNMENT_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.UNIT_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.UNIT_FACILITY_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.POSITION_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.ACT_AS_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.FEED_TOKEN_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.FEED_UNIT_TOKEN_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.FEED_RES_TOKEN_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.GREETING_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.GREETING_DISABLE_KEY)
			|| mapEntry.getKey().startsWith(AssignmentState.COACH_MARK_SEEN_KEY);
	}
}
