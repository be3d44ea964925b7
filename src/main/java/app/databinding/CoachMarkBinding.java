/*
 * Binds a BezierModel to a coach-mark card. The model's text colour paints the two Bezier views
 * and the end container. Its fill flag chooses full-width or wrap-content sizing and a plain or
 * tinted background, and its view list becomes the end container's children. Setting the model, or
 * a change in one of its three observable fields, ORs a bit into dirtyFlags. j() takes and clears
 * those bits under the lock, then re-applies only the groups whose bits are set; bit 0x10 from n()
 * is in every mask, so each group runs on the first pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.coachmark.BezierView;

import java.util.ArrayList;

import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;
import app.bindingsupport.ModelListImpl;
import app.bindingsupport.ObservableString;
import pe.dradevik.BezierModel;
import pe.resources.AppResources;

public class CoachMarkBinding extends ModelCardBinding {

    /**
     * Pending-change bits: 0x1 text colour, 0x2 fill, 0x4 view list, 0x8 model replaced, 0x10 full
     * refresh; starting at -1 makes m() report work before n() has run.
     */
    public long dirtyFlags = -1L;


    public CoachMarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 4, null, null));
    }

    private CoachMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LinearLayout) bindings[0], (LinearLayout) bindings[2],
                (BezierView) bindings[3], (BezierView) bindings[1]);
        this.startContainer.setTag(null);
        this.endContainer.setTag(null);
        this.endBezier.setTag(null);
        this.startBezier.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        // Assigning instead of ORing folds any earlier pending bits into 0x10, which every mask in
        // j() already includes.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            // True while any bit is pending, that is until j() takes and clears them.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 35 is accepted; any other id returns false and leaves the model untouched.
     */
    @Override
    public boolean E(int variableId, Object variable) {
        boolean variableSet;
        // variable id 35 carries the model
        if (35 == variableId) {
            setModel((BezierModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(BezierModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x8 is in the 0x1b, 0x1c and 0x19 masks, so a new model re-runs colour, fill and
            // view-list handling in j().
            dirtyFlags |= 0x8L;
        }
        i(35);
        B();
    }


    /**
     * localFieldId matches the first argument passed to F() in j(): 0 text colour, 1 fill, 2 view
     * list; any other slot returns false.
     */
    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeModelTextColor((ObservableString) object, fieldId);
            }
            case 1 : {
                return onChangeModelFill((ObservableBoolean) object, fieldId);
            }
            case 2 : {
                return onChangeModelViews((ModelListImpl) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeModelTextColor(ObservableString textColor, int fieldId) {
        // Only fieldId 0 raises the colour bit 0x1; the fill and view-list handlers below follow
        // the same rule with bits 0x2 and 0x4.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelFill(ObservableBoolean fill, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelViews(ModelListImpl views, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        // The snapshot and clear happen together under the lock, so a change that arrives during
        // the rebind sets bits that survive for the next j() call instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BezierModel model = this.model;
        ArrayList modelViews = null;
        int index = 0;
        String modelTextColor;
        boolean modelFill;

        // Worked example: if only fill changed, flags are 0x2; 0x2 & 0x1b is non-zero, so colour
        // and fill are both re-read, while 0x2 & 0x1c is zero, so the view list and children are
        // left alone.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableString modelTextColorProperty;
                ObservableBoolean modelFillProperty;
                // A null model leaves both properties null, so the colour becomes null and fill
                // false.
                if (model != null) {
                    modelTextColorProperty = model.textColor;
                    modelFillProperty = model.fill;
                } else {
                    modelTextColorProperty = null;
                    modelFillProperty = null;
                }
                ViewDataBinding.e propertyListener = ViewDataBinding.d_3;
                F(0, modelTextColorProperty, propertyListener);
                F(1, modelFillProperty, propertyListener);
                if (modelTextColorProperty != null) {
                    modelTextColor = (String) modelTextColorProperty.value;
                } else {
                    modelTextColor = null;
                }
                if (modelFillProperty != null) {
                    modelFill = modelFillProperty.b;
                } else {
                    modelFill = false;
                }
            } else {
                modelTextColor = null;
                modelFill = false;
            }
            // 0x1c is the view-list, model and refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    modelViews = model.views;
                }
                F(2, modelViews, ViewDataBinding.e);
            }
        } else {
            modelTextColor = null;
            modelFill = false;
        }
        // Children are removed before re-adding so views from an old list never remain; each child
        // is tagged with its position, so the third view gets tag 2. A null or empty list leaves
        // the container empty.
        if ((dirtyFlags & 0x1cL) != 0) {
            LinearLayout container = this.endContainer;
            container.removeAllViews();
            if (modelViews != null && !modelViews.isEmpty()) {
                for (; index < modelViews.size(); index++) {
                    View child = (View) modelViews.get(index);
                    child.setTag(Integer.valueOf(index));
                    container.addView(child);
                }
            }
            container.invalidate();
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            LinearLayout container = this.endContainer;
            Boolean filled = modelFill;
            // -1 and -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT: a filled container
            // stretches its width, otherwise it wraps, and the height always wraps.
            container.setLayoutParams(new LinearLayout.LayoutParams(filled.booleanValue() ? -1 : -2, -2));
            // With no colour the background is left as it was. Color.parseColor throws
            // IllegalArgumentException on an unrecognised colour string; the catch logs it and the
            // previous background stays.
            if (modelTextColor != null) {
                try {
                    // a filled container takes the plain colour, otherwise the card shape is tinted
                    if (filled) {
                        container.setBackgroundColor(Color.parseColor(modelTextColor));
                    } else {
                        Context context = container.getContext();
                        Object lock = AppResources.lock;
                        // If getDrawable returns null, no background is set for the unfilled case.
                        Drawable drawable = context.getDrawable(R.drawable.shp_card);
                        if (drawable != null) {
                            drawable.setColorFilter(Color.parseColor(modelTextColor), PorterDuff.Mode.MULTIPLY);
                            container.setBackground(drawable);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            container.invalidate();
        }
        // 0x19 covers the colour, model and refresh bits but not fill, because the Bezier views
        // take only the colour.
        if ((dirtyFlags & 0x19L) != 0) {
            View endBezierView = this.endBezier;
            if (modelTextColor != null) {
                try {
                    endBezierView.setBackgroundColor(Color.parseColor(modelTextColor));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            endBezierView.invalidate();
            View startBezierView = this.startBezier;
            if (modelTextColor != null) {
                try {
                    startBezierView.setBackgroundColor(Color.parseColor(modelTextColor));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            startBezierView.invalidate();
        }
    }
}
