/*
 * Shows a profile section as a title, a subtitle built by joining the section's contents, and a
 * chevron whose icon and visibility follow the section's state. setVariable stores the model, sets
 * bit 0x1 and schedules a pass. executeBindings reads the model once and writes all five view
 * properties when bit 0x1 or the full-rebind bit 0x4 is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;
import pe.calsatia.ProfileSection;
import pe.resources.AppResources;

public class ExpandableItemBindingImpl extends ExpandableItemBinding  {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ExpandableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is no id map. The four slots are 0 root, 1 title, 2 subtitle and 3 chevron.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ExpandableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3], (com.norsatix.android.ui.uicomponent.PccTextView) bindings[2]
        , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[1]
        );
        this.chevron.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and the model uses 0x1.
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
        // Id 3 is the model and id 2 is handled below. Any other id returns false.
        if (3 == variableId) {
            this.mModel = (ProfileSection) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else if (2 == variableId) {
            // The context is accepted but not used by this layout.
            android.content.Context context = (android.content.Context) variable;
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
        ProfileSection model = mModel;
        android.graphics.drawable.Drawable modelChevronDrawable = null;
        java.lang.String modelContents = null;
        int modelCollapsedVisibility = 0;
        java.lang.String modelTitle;
        int modelLoadedMaxLines;

        // 0x5 covers the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean modelLoaded;
            boolean modelCollapsed;
            if (model != null) {
                // The join holds the model's monitor, which excludes only other code that also
                // synchronizes on the model.
                synchronized (model) {
                    // TextUtils.join puts the delimiter between elements. For example, the
                    // delimiter ", " with contents a and b gives "a, b".
                    modelContents = TextUtils.join(model.delimiter, model.contents);
                }
                modelCollapsed = model.collapsed;
                modelTitle = model.title;
                android.content.Context chevronContext;
                int chevronResource;
                // Icon choice: a section that is not visible gets the right chevron, a visible
                // loaded one the up chevron, and a visible unloaded one the down chevron.
                if (model.visible) {
                    if (model.loaded) {
                        chevronContext = CEApplication.instance;
                        chevronResource = R.drawable.ic_chevron_up;
                    } else {
                        chevronContext = CEApplication.instance;
                        chevronResource = R.drawable.ic_chevron_down;
                    }
                } else {
                    chevronContext = CEApplication.instance;
                    chevronResource = R.drawable.ic_chevron_right;
                }
                Object resourcesLock = AppResources.lock;
                // The drawable is loaded from the application instance rather than from the
                // chevron view's context.
                modelChevronDrawable = chevronContext.getDrawable(chevronResource);
                modelLoaded = model.loaded;
            } else {
                modelTitle = null;
                modelChevronDrawable = null;
                modelLoaded = false;
                modelCollapsed = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= modelCollapsed ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= modelLoaded ? 0x40L : 0x20L;
            }
            // modelCollapsedVisibility starts at 0, which is View.VISIBLE. So the chevron shows
            // when collapsed and is otherwise hidden with its space kept, and a null model hides
            // it.
            if (!modelCollapsed) {
                modelCollapsedVisibility = View.INVISIBLE;
            }
            // A loaded section shows up to 99 subtitle lines, and any other section is cut to 2.
            modelLoadedMaxLines = modelLoaded ? 99 : 2;
        } else {
            modelContents = null;
            modelTitle = null;
            modelLoadedMaxLines = 0;
        }
        // All five properties are written together. With a null model the icon is cleared and both
        // texts are set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.chevron.setImageDrawable(modelChevronDrawable);
            this.chevron.setVisibility(modelCollapsedVisibility);
            this.subtitle.setMaxLines(modelLoadedMaxLines);
            BindingAdapters.setText(this.subtitle, modelContents);
            BindingAdapters.setText(this.title, modelTitle);
        }
    }
    // Dirty bits: 0x1 model, 0x4 full rebind; higher bits record the chosen branches.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
