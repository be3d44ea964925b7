package pe.valsarex;

import pe.evvelor.FilterValue;

public final class PositionIdBoxedPredicate implements pe.l3.i {
	public final int positionId;

	public PositionIdBoxedPredicate(int positionId) {
		this.positionId = positionId;
	}

	@Override
	public final boolean test(Object value) {
		// Compares through equals on the boxed id rather than unboxing it.
		return ((FilterValue)value).getId().equals(positionId);
	}
}
