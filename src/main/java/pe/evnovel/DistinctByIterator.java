package pe.evnovel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import com.annimon.stream.function.Function;
import filters.iteration.AbstractBufferedIterator;

/**
 * Generic 'distinctBy' implementation.
 *
 */
public class DistinctByIterator<T, K> extends AbstractBufferedIterator<T> {

  /**
   * The source iterator.
   */
  public final Iterator<? extends T> source;

  /**
   * The set which keeps the keys already seen.
   */
  public final Set<K> seenKeys;

  /**
   * The function which returns the key to use on the hashset.
   */
  public final Function<? super T, ? extends K> keySelector;

  public DistinctByIterator(final Iterator<? extends T> source,
                            final Function<? super T, ? extends K> keySelector) {
    super();
    this.source = source;
    this.keySelector = keySelector;
    seenKeys = new HashSet<>();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void computeNext() {

    T nextItem;
    K key;

    // hasNextValue is refreshed on each pass, so it ends false when the source runs out with only
    // repeated keys left.
    while ((this.hasNextValue = this.source.hasNext())) {

      nextItem = this.source.next();
      this.nextValue = nextItem;

      // Only keys are remembered, so the first element for each key wins. Later elements with an
      // equal key are dropped even if they differ otherwise.
      key = keySelector.apply(nextItem);
      if (seenKeys.add(key)) {
        // item did not exist on the hashset, it can be returned.
        break;
      }
    }
  }
}
