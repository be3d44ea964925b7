package pe.valsarex;

import pe.dorberel.FloorSelection;

public final class ProfileIdPredicate implements pe.l3.i {
	public final Integer profileId;

	public ProfileIdPredicate(Integer profileId) {
		this.profileId = profileId;
	}

	@Override
	public final boolean test(Object value) {
		// Compares floor ids with equals, so the value must carry a floor id.
		return ((FloorSelection)value).getFloorId().equals(profileId);
	}
}
