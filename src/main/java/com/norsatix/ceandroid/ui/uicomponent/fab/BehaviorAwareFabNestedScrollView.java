/*
 * Adds a linked-behavior card, a legend line and a map of progress-note edit fields to the FAB
 * scroll layout. It inflates its own layout through the parent's inflateView hook. Its
 * updatePadding override decides whether the FAB clearance goes under the legend or under the
 * recycler view.
 */
package com.norsatix.ceandroid.ui.uicomponent.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccEditText;
import com.norsatix.ceandroid.R;

import java.util.HashMap;
import java.util.Map;

import pe.collect.CollectorBuilderUtil;
import pe.stream.IteratorWrapper;

public class BehaviorAwareFabNestedScrollView extends FabNestedScrollView {

    public static final int defaultPadding = 0;

    public Map<String, PccEditText> progressNoteFields = new HashMap<>();
    /**
     * Field initializers run after the parent constructor has inflated this class's layout, so the
     * lookup finds the legend; while that constructor runs, legendText is still null.
     */
    public TextView legendText = findViewById(R.id.linked_behavior_pn_legend);
    public boolean legendVisible;
    public RecyclerView behaviorRecyclerView;
    public LinearLayoutManager behaviorLayoutManager;

    public BehaviorAwareFabNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public BehaviorAwareFabNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BehaviorAwareFabNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_behavior_aware_fab_nested_scroll_view, this, true);
    }

    @Override
    public void updatePadding() {
        int fabPadding = (int) ((getResources().getDimension(R.dimen.fab_top_bottom_padding)) * 2
                - getResources().getDimension(R.dimen.documentation_card_elevation));
        int padding = defaultPadding;
        // Any state but GONE counts here, so an INVISIBLE FAB still reserves room. Example: a 16px
        // padding dimen and a 4px elevation give fabPadding 28, and with a 56px FAB height the
        // bottom padding is 84.
        if (fabButton.getVisibility() != GONE) {
            padding = fabPadding + defaultFabHeight;
        }
        // The legend is touched only when legendVisible is true, which cannot be so during the
        // parent constructor's updatePadding call, when legendText is still null.
        if (legendVisible) {
            legendText.setPadding(0, 0, 0, padding);
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            recyclerView.setPadding(0, 0, 0, padding);
        }
    }

    public void setLinkedBehaviorVisible(boolean visible) {
        legendVisible = visible;
        findViewById(R.id.linked_behavior_pn_card).setVisibility(visible ? VISIBLE : GONE);
        legendText.setVisibility(visible ? VISIBLE : GONE);
        // Skipped when the layout had no nested scroll view to find.
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, 0);
        }
    }

    public Map<String, String> getUpdatedProgressNote() {
        // Builds one entry per registered field, keyed as in progressNoteFields, holding the
        // field's text as it stands at call time; no fields give no entries.
        return IteratorWrapper.of(progressNoteFields.entrySet())
                .collect(CollectorBuilderUtil.toMap(Map.Entry::getKey,
                        (Map.Entry<String, PccEditText> entry) -> entry.getValue().getText().toString()));
    }
}
