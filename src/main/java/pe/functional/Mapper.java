package pe.functional;

import com.annimon.stream.function.Function;

/** A function from one value to another, usable wherever a stream Function is taken. */
public interface Mapper<T, R> extends Function<T, R> {
}
