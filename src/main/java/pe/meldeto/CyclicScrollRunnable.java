package pe.meldeto;

import android.view.View;

// Scrolls to the next selected section header, wrapping around after the last one.
public record CyclicScrollRunnable(MedPassAdapter owner) implements Runnable {
    @Override
    public void run() {
        MedPassAdapter owner = this.owner;
        float recyclerY = owner.recyclerView.getY();
        owner.focusIndex++;
        // Wraps around: with 3 titles, a focusIndex of 4 gives entry 1. An empty titleIndexes
        // throws ArithmeticException.
        int i = owner.focusIndex % owner.titleIndexes.size();
        int headerIndex = (Integer) owner.titleIndexes.values().toArray()[i];
        View childView = owner.recyclerView.getChildAt(headerIndex);
        float relativeY = childView.getY() + recyclerY;
        owner.scrollView.smoothScrollTo(0, (int) relativeY);
    }
}
