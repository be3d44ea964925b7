package pe.ixnebex;

import android.content.Context;
import android.widget.TextView;

import com.norsatix.ceandroid.R;

import filters.adapters.GenericListAdapter;
import pe.calsatia.ProfileSection;
import pe.calsatia.CalsaTiaInfo;

/**
 * Binds profile sections and marks a detail as collapsible when its text is cut off.
 */
public class InfoDetailAdapter extends GenericListAdapter<ProfileSection> {

    public InfoDetailAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void onBindViewHolder(GenericListAdapter<ProfileSection>.ItemViewHolder holder, int position) {
        // The default bind runs first so the detail TextView holds its text before its line count
        // and ellipsis are read.
        super.onBindViewHolder(holder, position);
        // The section is taken from the adapter's own items at this position, the same object that
        // is changed and rebound below.
        ProfileSection section = items.get(position);
        TextView detailTextView = (TextView) holder.rootView.findViewById(R.id.resident_profile_info_detail);
        // An ellipsized detail that is not yet expanded becomes expandable
        if (section.sectionType != CalsaTiaInfo.INDIVIDUAL_SERVICE_PLAN
                && detailTextView.getLineCount() > 0
                && detailTextView.getLayout().getEllipsisCount(detailTextView.getLineCount() - 1) > 0
                && !section.loaded) {
            // The section becomes collapsed and visible and is bound again so the expandable state
            // shows. Individual service plan sections and loaded sections are never changed here.
            section.collapsed = true;
            section.visible = true;
            holder.bind(section);
        }
    }
}
