/*
 * Binds a resident details model to a resident item view and colors a separator from the model.
 * setVariable stores the model with bit 0x1 or a context with bit 0x2. On the model bit,
 * executeBindings copies the name, leave status, extra info and image source into the item view.
 * On either bit it recomputes the separator color. Both paths also run on the full-rebind bit 0x4.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class ResidentItemBinding extends ContainerBindingBase  {

    public final com.norsatix.ceandroid.ui.uicomponent.ResidentItemView residentItem;

    public ResidentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, none from an id map: slots 0 and 1 go to the base class and slot 2 is the
        // resident item kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ResidentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0], (android.view.View) bindings[1]
        );
        this.container.setTag(null);
        this.residentItem = (com.norsatix.ceandroid.ui.uicomponent.ResidentItemView) bindings[2];
        this.residentItem.setTag(null);
        this.separator.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and 0x1 and 0x2 belong to the two variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model, id 2 is the context and any other id returns false.
        if (3 == variableId) {
            this.mViewModel = (pe.synevia.Details) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else if (2 == variableId) {
            this.mContext = (android.content.Context) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pe.synevia.Details viewModel = mViewModel;
        java.lang.String viewModelResidentName = null;
        java.lang.Boolean viewModelOnLeave = null;
        java.lang.String viewModelExtraInformation = null;
        android.content.Context context = mContext;
        boolean viewModelOnLeaveUnboxed = false;
        java.lang.String viewModelImageSrc = null;
        int viewModelBackgroundColor = 0;

        // 0x7 covers all three bits. For example, setting only the context gives 0x2, which passes
        // this test but fails the 0x5 test below, so only the separator is redone.
        if ((dirtyFlags & 0x7L) != 0) {
            // Model fields are re-read only for the model or full-rebind bit, so a context change
            // alone skips them.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.residentName
                    viewModelResidentName = viewModel.getResidentName();
                    // read viewModel.onLeave
                    viewModelOnLeave = viewModel.getOnLeave();
                    // read viewModel.extraInfo
                    viewModelExtraInformation = viewModel.getExtraInfo();
                    // read viewModel.imageSrc
                    viewModelImageSrc = viewModel.getImageSrc();
                }
                // safeUnbox turns a null Boolean into false, so a missing leave status binds as
                // not on leave.
                viewModelOnLeaveUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnLeave);
            }
            // The color depends on both the model and the context, so any bit recomputes it. A
            // null model leaves it at 0, which is fully transparent.
            if (viewModel != null) {
                // read viewModel.getBackgroundColor(context)
                viewModelBackgroundColor = viewModel.getBackgroundColor(context);
            }
        }
        // These setters use the same condition as the reads above; otherwise they would push the
        // null defaults into the item view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.residentItem.setExtraInfo(viewModelExtraInformation);
            this.residentItem.setImageSrc(viewModelImageSrc);
            this.residentItem.setOnLeave(viewModelOnLeaveUnboxed);
            this.residentItem.setResidentName(viewModelResidentName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each pass that reaches this line replaces the separator background with a new
            // ColorDrawable.
            this.separator.setBackground(new android.graphics.drawable.ColorDrawable(viewModelBackgroundColor));
        }
    }
    // Dirty bits: 0x1 view model, 0x2 context, 0x4 full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
