/*
 * Holds the four text views of a documented-behavior row and the item model a subclass formats
 * into them. The icon and the history container are received but not kept.
 */
package app.databinding;

import android.view.View;

public abstract class BehaviorDocumentedBinding extends androidx.databinding.ViewDataBinding  {

    public final com.norsatix.android.ui.uicomponent.PccTextView documentedBy;
    public final com.norsatix.android.ui.uicomponent.PccTextView documentedDate;
    public final com.norsatix.android.ui.uicomponent.PccTextView documentedStatus;
    public final com.norsatix.android.ui.uicomponent.PccTextView effectiveDate;
    /**
     * Set by the subclass's setVariable and read on each rebind.
     */
    public pe.taltevo.DocumentationItemModel mBehavior;


    public BehaviorDocumentedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.norsatix.android.ui.uicomponent.PccTextView documentedBy
        , com.norsatix.android.ui.uicomponent.PccTextView effectiveDate
        , com.norsatix.android.ui.uicomponent.PccTextView documentedDate
        , android.widget.ImageView icon
        , com.norsatix.android.ui.uicomponent.PccTextView documentedStatus
        , android.widget.LinearLayout orderAdminHistoryContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentedBy = documentedBy;
        // Fields take the parameters by position, not by name. documentedDate gets the
        // effectiveDate argument, documentedStatus gets documentedDate, and effectiveDate gets
        // documentedStatus.
        this.documentedDate = effectiveDate;
        this.documentedStatus = documentedDate;
        this.effectiveDate = documentedStatus;
    }
}
