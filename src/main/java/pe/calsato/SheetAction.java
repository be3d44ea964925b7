/*
 * Describes one entry of an action bottom sheet: a kind that supplies the icon and text resources,
 * a callback to run when it is chosen, and an optional label. Equality and hash code depend only
 * on the kind, so a set such as ActionViewModel's keeps at most one action per kind, even when
 * callbacks or labels differ.
 */
package pe.calsato;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.Objects;

public class SheetAction {

    public enum SheetActionKind {
        APPLY_TO_ALL(R.drawable.ic_apply_to_all, R.string.bottomsheet_apply_to_all),
        CREATE_ALERT(R.drawable.ic_create_alert, R.string.create_alert),
        DOCUMENT_UNSCHEDULED_TASK(R.drawable.ic_actions_add, R.string.resident_profile_document_unscheduled_task),
        EXTERNAL_LINK(R.drawable.ic_open_in_new_tab, R.string.external_link_title),
        ;

        @DrawableRes public int iconResId;
        @StringRes private int stringResId;

        SheetActionKind(@DrawableRes int iconResId, @StringRes int stringResId) {
            this.iconResId = iconResId;
            this.stringResId = stringResId;
        }

        /**
         * Resolves the text through the application singleton, so CEApplication.instance must
         * already be set when this is called.
         */
        public String getTextString() {
            return CEApplication.instance.getString(stringResId);
        }
    }

    /** The kind of action to take. */
    public SheetActionKind kind;

    /** How to perform the action, once it's been selected. */
    public Runnable callback;

    public String label;

    public SheetAction(SheetActionKind kind, Runnable callback, String label) {
        this.kind = kind;
        this.callback = callback;
        this.label = label;
    }

    /**
     * Leaves label null.
     */
    public SheetAction(SheetActionKind kind, Runnable callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class comparison means no subclass instance ever equals a SheetAction.
        if (obj == null || SheetAction.class != obj.getClass()) return false;

        SheetAction o = (SheetAction) obj;
        return kind == o.kind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind);
    }

}
