package filters.concurrent;

/** The latch a fragment waits on while its requests load (see CancelableLatch). */
public class ReleasableLatch extends CancelableLatch {

    public ReleasableLatch(int count) {
        super(count);
    }
}
