/*
 * Pick list used inside the assignment/unit pager: it hides its own toolbar, because the pager's
 * toolbar and tabs replace it.
 */
package com.norsatix.ceandroid.ui.more;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

public class AssignmentUnitPickListFragment extends PickListFragment
{
    @Override
    public void initToolbar(View root)
    {
        super.initToolbar(root);
        toolbar.setVisibility(View.GONE);
    }
}
