package pe.valbefen;

import android.content.Context;

import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;

import filters.adapters.GenericListAdapter;
import pe.uiutil.ViewUtils;
import pe.synevia.AnswerOption;

/**
 * List adapter for answer options. Each row's response section layout gets a click listener.
 */
public class ResponseSectionAdapter extends GenericListAdapter {
  public ResponseSectionCallback listener;
  public List<AnswerOption> items2 = new ArrayList<>();

  public interface ResponseSectionCallback {
  }

  @Override
  public void onBindViewHolder(GenericListAdapter.ItemViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // The listener keeps the position from bind time.
    ViewUtils.setOnClickListenerSafely(holder.itemView.findViewById(R.id.response_section_layout), new BehaviorOptionClickListener(this, position));
  }

  @Override
  public void setItems(List newItems) {
    // Afterwards items and items2 refer to the same list object that was passed in.
    this.items = newItems;
    notifyDataSetChanged();
    this.items2 = newItems;
  }

  public ResponseSectionAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }
}
