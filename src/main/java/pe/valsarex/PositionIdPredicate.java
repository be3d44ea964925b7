/*
 * Keeps filter values whose id equals the stored int; findPositionById uses it. The id is unboxed,
 * so a null id throws NullPointerException.
 */
package pe.valsarex;

import com.annimon.stream.function.Predicate;

import pe.evvelor.FilterValue;

public final class PositionIdPredicate implements Predicate {
	public final int positionId;

	public PositionIdPredicate(int positionId) {
		this.positionId = positionId;
	}

	@Override
	public final boolean test(Object value) {
		return ((FilterValue)value).getId().intValue() == positionId;
	}
}
