package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norsatix.ceandroid.R;

import app.databinding.TaskItemBinding;
import pe.resources.ResourceStyleables;
import androidx.databinding.DataBindingUtil;

public class TaskItemView extends LinearLayout {

    public TaskItemBinding binding;

    //----------View Constructors----------
    public TaskItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TaskItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init(context, attrs, defStyle);
    }


    public final void init(Context context, AttributeSet attrs, int defStyle) {
        // The binding must exist before the attribute setters below, which all go through it.
        binding = (TaskItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.task_item_view,
                this,
                true);

        // attrs is null from the one-argument constructor, and each attribute then takes its
        // default.
        final TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, ResourceStyleables.TaskItemView, defStyle, 0);
        try {
            setTaskName(array.getString(2));
            setTaskIcon(array.getResourceId(1, 0));
            setInfoIconVisible(array.getBoolean(0, false));
            setTitleTextAppearance(array.getResourceId(5, R.style.ItemTitle_Bold));
        } finally {
            array.recycle();
        }
    }

    /**
     * Sets the visibility of the task item icon ImageView.
     *
     * @param visible true if item icon visible, false if item icon hidden
     */

    public void setInfoIconVisible(boolean visible) {
        binding.taskIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the source of the task icon, hiding the icon when the id is 0.
     *
     * @param id of the drawable to use for the task icon.
     */

    public void setTaskIcon(int id) {
        // An id of 0 hides the icon and skips setImageResource, so the previous image stays on the
        // hidden view.
        binding.infoIcon.setVisibility(id == 0 ? GONE : VISIBLE);

        if (id != 0) {
            binding.infoIcon.setImageResource(id);
        }
    }

    /**
     * Sets the title text value of the task item.
     *
     * @param charSequence value to set in the title of the task item.
     */

    public void setTaskName(CharSequence charSequence) {
        // null is shown as an empty name.
        binding.taskName.setText(charSequence == null ? "" : charSequence);
    }

    public void setTitleTextAppearance(int resid) {
        // A resid of 0 falls back to ItemTitle_Bold, matching the attribute's default.
        binding.taskName.setTextAppearance(getContext(), resid == 0 ? R.style.ItemTitle_Bold : resid);
    }
}
