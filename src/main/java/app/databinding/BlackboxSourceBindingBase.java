/*
 * Declares the source and detail text views and the MedicationOrderSupply variable for the
 * blackbox source card.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.jalnoza.MedicationOrderSupply;

public abstract class BlackboxSourceBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull

    public final com.norsatix.android.ui.uicomponent.PccTextView sourceText;

    @NonNull

    public final com.norsatix.android.ui.uicomponent.PccTextView detail;

    /**
     * The view passed as source is stored as sourceText; the separator and title arguments keep
     * the slot order but are not stored.
     */
    public BlackboxSourceBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     View medPassSeparatorLine,
                                     com.norsatix.android.ui.uicomponent.PccTextView source,
                                     com.norsatix.android.ui.uicomponent.PccTextView sourceTitle,
                                     com.norsatix.android.ui.uicomponent.PccTextView detail) {

        super(bindingComponent, root, localFieldCount);

        this.sourceText = source;

        this.detail = detail;

    }

    /**
     * Written by setVariable for id 3; a null value still produces a formatted source line and an
     * empty detail.
     */
    @Nullable

    public MedicationOrderSupply mSource;

}
