/*
 * RecyclerView adapter listing recorded responses in one of two modes fixed at construction. In
 * nested mode each row shows a response group's description, its first sub-response's description
 * as secondary text, and its note as an error over a highlighted background; in flat mode each row
 * shows only a sub-response description. Both lists are public and filled from outside; the
 * adapter only reads them.
 */
package pe.ralvolor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;

import app.documentation.ResponseGroup;
import app.documentation.SubResponse;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;

public class ResponseAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Chooses which list is counted and bound; the other list is ignored entirely.
     */
    public boolean nestedMode;
    public List<ResponseGroup> parentResponses = new ArrayList<>();
    public List<SubResponse> childResponses = new ArrayList<>();


    public ResponseAdapter(Context context, boolean nestedMode) {
        this.context = context;
        this.nestedMode = nestedMode;
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list that binding reads, or positions would run past
        // its end.
        return nestedMode ? parentResponses.size() : childResponses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResponseViewHolder viewHolder = (ResponseViewHolder) holder;

        if (nestedMode) {
            ResponseGroup responseGroup = parentResponses.get(position);
            viewHolder.primaryText.setText(responseGroup.getDescription());

            // Only the first sub-response is shown; the secondary line is hidden when
            // AppUtils.isNullOrEmpty reports the list.
            if (!AppUtils.isNullOrEmpty(responseGroup.getSubResponses())) {
                viewHolder.secondaryText.setVisibility(View.VISIBLE);
                viewHolder.secondaryText.setText(
                    ((SubResponse) responseGroup.getSubResponses().get(0))
                        .getDescription()
                );
            } else {
                viewHolder.secondaryText.setVisibility(View.GONE);
            }

                // Both branches set visibility and background, so a recycled row never keeps a
                // previous row's error styling.
                if(ViewUtils2.hasText(responseGroup.getNote())) {
                    viewHolder.errorText.setText(responseGroup.getNote());
                    viewHolder.errorText.setVisibility(View.VISIBLE);
                    ((ResponseViewHolder) viewHolder).itemView.setBackgroundColor(context.getResources().getColor(R.color.errorHandlingBackColor));
                }else {
                    viewHolder.errorText.setVisibility(View.GONE);
                    ((ResponseViewHolder) viewHolder).itemView.setBackgroundColor(Color.TRANSPARENT);
                }
        } else {
            // In flat mode the secondary and error views are not touched.
            SubResponse subResponse = childResponses.get(position);
            viewHolder.primaryText.setText(subResponse.getDescription());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows use the same layout in both modes; the view is not attached here because
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_multi_response_sub_response, parent, false);
        return new ResponseViewHolder(itemView);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ResponseViewHolder extends RecyclerView.ViewHolder {

        public PccTextView primaryText;
        public PccTextView secondaryText;
        public PccTextView errorText;

        public ResponseViewHolder(View view) {
            super(view);

            primaryText = view.findViewById(R.id.response_text);
            secondaryText = view.findViewById(R.id.response_secondary_text);
            errorText = view.findViewById(R.id.response_error_text);
        }

    }
}
