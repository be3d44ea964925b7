/*
 * Click wrapper that runs the given listener and then disables the previous and next controls of a
 * MoveToResidentView, the same as MoveToResidentClickWrapper.
 */
package filters.listeners;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.MoveToResidentView;

import java.util.Objects;

public final class MoveToResidentClickWrapperAlt implements View.OnClickListener {
    public final MoveToResidentView moveToResidentView;
    public final View.OnClickListener onClickListener;

    public MoveToResidentClickWrapperAlt(MoveToResidentView moveToResidentView, View.OnClickListener onClickListener) {
        this.moveToResidentView = moveToResidentView;
        this.onClickListener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        MoveToResidentView moveToResidentView = this.moveToResidentView;
        View.OnClickListener onClickListener = this.onClickListener;
        // Throws NullPointerException if no view was supplied.
        Objects.requireNonNull(moveToResidentView);
        // The wrapped listener runs first; if it throws, the two controls stay enabled.
        onClickListener.onClick(view);
        moveToResidentView.previousText.setEnabled(false);
        moveToResidentView.nextText.setEnabled(false);
    }
}
