package pe.collect;

import com.annimon.stream.function.BiConsumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import filters.stream.CollectorSpec;
import pe.functional.Mapper;

/**
 * Collectors for IteratorWrapper.collect, or to be driven by hand: supplier gives the container,
 * accumulator adds each element to it, and finisher, when not null, turns it into the result.
 * These collectors have no finisher: the container is the result.
 */
public final class CollectorBuilderUtil {
    private CollectorBuilderUtil() {
    }

    public static class CollectorImpl<T, A, R> implements ResultCollector<T, A, R>, CollectorSpec<T, A, R> {
        public final Supplier<A> supplier;
        public final BiConsumer<A, T> accumulator;
        public final Mapper<A, R> finisher;

        public CollectorImpl(Supplier<A> supplier, BiConsumer<A, T> accumulator, Mapper<A, R> finisher) {
            this.supplier = supplier;
            this.accumulator = accumulator;
            this.finisher = finisher;
        }

        @Override
        public Supplier<A> supplier() {
            return supplier;
        }

        @Override
        public BiConsumer<A, T> accumulator() {
            return accumulator;
        }

        @Override
        public Function<A, R> finisher() {
            return finisher;
        }
    }

    /** A collector whose container is its result. */
    public static class SimpleCollector<T, A, R> extends CollectorImpl<T, A, R> {
        public SimpleCollector(Supplier<A> supplier, BiConsumer<A, T> accumulator) {
            super(supplier, accumulator, null);
        }
    }

    /** Groups elements into lists under the key the classifier gives each. */
    public static class GroupingCollector<T, K> extends SimpleCollector<T, Map<K, List<T>>, Map<K, List<T>>> {
        public GroupingCollector(final Function<? super T, ? extends K> classifier) {
            super(new Supplier<Map<K, List<T>>>() {
                @Override
                public Map<K, List<T>> get() {
                    return new HashMap<>();
                }
            }, new BiConsumer<Map<K, List<T>>, T>() {
                @Override
                public void accept(Map<K, List<T>> map, T element) {
                    K key = classifier.apply(element);
                    List<T> group = map.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        map.put(key, group);
                    }
                    group.add(element);
                }
            });
        }
    }

    /** A map from each element's key to its value; a later element with the same key wins. */
    public static <T, K, V> CollectorImpl<T, Map<K, V>, Map<K, V>> toMap(final Function<? super T, ? extends K> keyMapper,
                                                                         final Function<? super T, ? extends V> valueMapper) {
        return new SimpleCollector<>(new Supplier<Map<K, V>>() {
            @Override
            public Map<K, V> get() {
                return new HashMap<>();
            }
        }, new BiConsumer<Map<K, V>, T>() {
            @Override
            public void accept(Map<K, V> map, T element) {
                map.put(keyMapper.apply(element), valueMapper.apply(element));
            }
        });
    }

    /** A map from each element's key to the element. */
    public static <T, K> CollectorImpl<T, Map<K, T>, Map<K, T>> toMapByKey(Function<? super T, ? extends K> keyMapper) {
        return toMap(keyMapper, new Function<T, T>() {
            @Override
            public T apply(T value) {
                return value;
            }
        });
    }

    public static <T> CollectorImpl<T, Set<T>, Set<T>> toSet() {
        return new SimpleCollector<>(new Supplier<Set<T>>() {
            @Override
            public Set<T> get() {
                return new HashSet<>();
            }
        }, new BiConsumer<Set<T>, T>() {
            @Override
            public void accept(Set<T> set, T element) {
                set.add(element);
            }
        });
    }

    public static <T, K> GroupingCollector<T, K> groupingBy(Function<? super T, ? extends K> classifier) {
        return new GroupingCollector<>(classifier);
    }
}
