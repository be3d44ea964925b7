package filters.iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that works one element ahead: computeNext sets hasNextValue and, if true,
 * nextValue. computed is false until the first computeNext has run.
 */
public abstract class AbstractBufferedIterator<T> implements Iterator<T> {
    public T nextValue;
    public boolean hasNextValue;
    public boolean computed;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!computed) {
            computeNext();
            computed = true;
        }
        return hasNextValue;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T result = nextValue;
        computeNext();
        if (!hasNextValue) {
            nextValue = null;
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
