/*
 * Declares the views of an answer option row and the AnswerOption variable that the row binding
 * fills, keeping only the check box, subtitle, container and detail text of the seven views it
 * receives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.synevia.AnswerOption;

public abstract class BehaviorOptionBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull

    public final android.widget.CheckBox checkBox;

    @NonNull

    public final com.norsatix.android.ui.uicomponent.PccTextView detailText;

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull

    public final com.norsatix.android.ui.uicomponent.PccTextView subtitle;

    /**
     * Parameter order is fixed by the subclass call. Swapping two arguments of the same type, such
     * as the container and the item layout, would still compile but would bind the wrong view.
     */
    public BehaviorOptionBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     android.widget.CheckBox checkBox,
                                     androidx.constraintlayout.widget.ConstraintLayout behaviorOptionItemLayout,
                                     com.norsatix.android.ui.uicomponent.PccTextView subtitle,
                                     android.widget.ImageView chevronIcon,
                                     androidx.constraintlayout.widget.ConstraintLayout container,
                                     com.norsatix.android.ui.uicomponent.PccTextView responseTitle,
                                     com.norsatix.android.ui.uicomponent.PccTextView detailText) {

        super(bindingComponent, root, localFieldCount);

        this.checkBox = checkBox;

        this.subtitle = subtitle;

        this.container = container;

        this.detailText = detailText;

    }

    /**
     * Set by setVariable for id 3 and read once per executeBindings; a null value leaves the row
     * unchecked with its detail hidden.
     */
    @Nullable

    public AnswerOption mItem;

}
