package filters.stream;

import com.annimon.stream.Collector;

/** A collector that reduces the elements of a stream into one result. */
public interface CollectorSpec<T, A, R> extends Collector<T, A, R> {
}
