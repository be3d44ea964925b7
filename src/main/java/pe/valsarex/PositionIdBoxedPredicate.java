/*
 * Keeps filter values whose id equals the stored int; refreshActAsPosition uses it to find the
 * saved act-as position among the loaded positions.
 */
package pe.valsarex;

import com.annimon.stream.function.Predicate;

import pe.evvelor.FilterValue;

public final class PositionIdBoxedPredicate implements Predicate {
	public final int positionId;

	public PositionIdBoxedPredicate(int positionId) {
		this.positionId = positionId;
	}

	@Override
	public final boolean test(Object value) {
		return ((FilterValue)value).getId().equals(positionId);
	}
}
