/*
 * Declares a note row's text view and container, plus the SectionEntry variable that a subclass
 * binds into them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.teldania.SectionEntry;

public abstract class NoteTextBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull

    public final android.widget.LinearLayout container;

    @NonNull

    public final com.norsatix.android.ui.uicomponent.PccTextView text;

    /**
     * The text view comes before the container in the argument list.
     */
    public NoteTextBindingBase(Object bindingComponent, View root, int localFieldCount,
                               com.norsatix.android.ui.uicomponent.PccTextView text,
                               android.widget.LinearLayout container) {

        super(bindingComponent, root, localFieldCount);

        this.text = text;

        this.container = container;

    }

    /**
     * Note entry to display; may be null.
     */
    @Nullable

    public SectionEntry mNote;

}
