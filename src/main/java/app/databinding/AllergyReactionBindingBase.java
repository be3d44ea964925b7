/*
 * Holds the section views and the DetailSectionItem that the reaction binding fills; the subclass
 * passes title, container and emptyContent in that order, from its slots 1, 0 and 2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.garlania.DetailSectionItem;

public abstract class AllergyReactionBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull

    public final android.widget.LinearLayout container;

    @NonNull

    public final com.norsatix.android.ui.uicomponent.PccTextView emptyContent;

    @NonNull

    public final com.norsatix.android.ui.uicomponent.PccTextView title;

    public AllergyReactionBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      com.norsatix.android.ui.uicomponent.PccTextView title,
                                      android.widget.LinearLayout container,
                                      com.norsatix.android.ui.uicomponent.PccTextView emptyContent) {

        super(bindingComponent, root, localFieldCount);

        this.title = title;

        this.container = container;

        this.emptyContent = emptyContent;

    }

    /**
     * Current item set through variable id 3; it is read once per executeBindings and may be null.
     */
    @Nullable

    public DetailSectionItem mReaction;

}
