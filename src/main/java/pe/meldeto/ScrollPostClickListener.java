package pe.meldeto;

import android.view.View;

/**
 * Click handler that posts a CyclicScrollRunnable to the owner's RecyclerView queue instead of
 * scrolling at once.
 */
public record ScrollPostClickListener(MedPassAdapter owner) implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        owner.recyclerView.post(new CyclicScrollRunnable(owner));
    }
}
