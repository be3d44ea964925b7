/*
 * Bridges an androidx Observer to the body-location fragment, so observed data changes reach its
 * selection without the fragment implementing Observer itself.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBodyLocationFragment;

import java.util.List;

/**
 * Passes each emitted body-location list to the fragment's selection unchanged.
 */
public final class BodyLocationObserver2 implements androidx.lifecycle.Observer {
    public final MedPassBodyLocationFragment fragment;

    public BodyLocationObserver2(final MedPassBodyLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        final MedPassBodyLocationFragment fragment = this.fragment;
        // The raw Observer hands over an Object, so a value that is not a List throws
        // ClassCastException here, before the fragment is touched.
        List list = (List) t;
        fragment.updateSelection(list);
    }
}
