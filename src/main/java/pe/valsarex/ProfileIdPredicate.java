/*
 * Keeps floor selections whose floor id equals the stored id. A selection with a null floor id
 * throws NullPointerException instead of being rejected.
 */
package pe.valsarex;

import com.annimon.stream.function.Predicate;

import pe.dorberel.FloorSelection;

public final class ProfileIdPredicate implements Predicate {
	public final Integer profileId;

	public ProfileIdPredicate(Integer profileId) {
		this.profileId = profileId;
	}

	@Override
	public final boolean test(Object value) {
		return ((FloorSelection)value).getFloorId().equals(profileId);
	}
}
