package pe.functional;

import com.annimon.stream.function.Predicate;

/** A test on one value, usable wherever a stream Predicate is taken. */
public interface Condition<T> extends Predicate<T> {
}
