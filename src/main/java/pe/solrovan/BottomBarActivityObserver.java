/*
 * Observer that forwards each emitted value, cast to TerminologyLabels, into the bottom-bar
 * activity's binding through setItem; a value of any other type fails with ClassCastException.
 */
package pe.solrovan;

import com.norsatix.ceandroid.ui.CEBottomBarActivity;

import androidx.lifecycle.Observer;
import pe.valsarex.TerminologyLabels;

public final class BottomBarActivityObserver implements Observer
{
    public final CEBottomBarActivity value;

    @Override
    public final void onChanged(final Object p0) {
        CEBottomBarActivity activity = this.value;
        TerminologyLabels labels = (TerminologyLabels)p0;
        activity.binding.setItem(labels);
    }

    public BottomBarActivityObserver(final CEBottomBarActivity value) {
        this.value = value;
    }
}
