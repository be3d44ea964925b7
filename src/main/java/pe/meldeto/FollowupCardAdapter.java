/*
 * Shows each MedicationTask in `orderTasks` as a FollowupCardView. Every card receives its own
 * task along with the followup listener, the administration data and configuration shared by all
 * cards, and the supplementary answers LiveData observed under the activity. The barcode listener
 * and the item click listener are public fields set after construction, and each is wired to a
 * card only if it is non-null when that card is bound.
 */
package pe.meldeto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.uicomponent.FollowupCardView;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.documentation.QuestionResponse;
import pe.lifecycle.LiveData2;
import filters.medication.MedicationTask;
import filters.medication.ObservationFollowUp;
import filters.medication.OrderAdministration;
import pe.view.ViewUtils2;

public class FollowupCardAdapter extends RecyclerView.Adapter {

    public CEBaseActivity activity;
    public LiveData2<Map<String, QuestionResponse>> supplementaryAnswers;
    /**
     * Backing list for the rows; replaced or filled from outside, with no notify call made here.
     */
    public List<MedicationTask> orderTasks = new ArrayList<>();
    public FollowupListener followupListener;

    /**
     * Shared by every card; it stays null until assigned and is passed to each card as it stands
     * at bind time.
     */
    public OrderAdministration administrationData;
    public MedPassCardView.OnBarcodeTappedListener barcodeListener;
    public ObservationFollowUp administrationConfig;

    public FollowupClickListener itemClickListener;

    public FollowupCardAdapter(CEBaseActivity activity,
            LiveData2<Map<String, QuestionResponse>> supplementaryAnswers,
            FollowupListener followupListener) {
        this.activity = activity;
        this.supplementaryAnswers = supplementaryAnswers;
        this.followupListener = followupListener;
    }

    /**
     * Each position has its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout root must be a FollowupCardView, because the holder casts it.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_followup_card,
                parent, false);
        return new FollowupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowupViewHolder vh = (FollowupViewHolder) holder;
        MedicationTask followupTask = orderTasks.get(position);
        // The card gets the task and the listener it reports actions to.
        vh.cardView.setOrderTaskDetail(followupTask, followupListener);
        vh.cardView.setOrderAdministration(administrationData, administrationConfig);
        vh.cardView.setSupplementaryAnswerLiveData(activity, supplementaryAnswers);

        if (barcodeListener != null) {
            vh.cardView.setOnBarcodeTappedListener(barcodeListener);
        }
        // With no click listener set, the card gets no click handler from this adapter.
        if (itemClickListener != null) {
            ViewUtils2.setOnClick(vh.cardView, new OpenOrderDetailListener(this, followupTask));
        }
    }

    @Override
    public int getItemCount() {
        return orderTasks.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is tied to the row index and not to the task.
        return position;
    }

    /**
     * Callback given to every card together with its task; it receives the task and the card's
     * check state.
     */
    public interface FollowupListener {
        void handleAction(MedicationTask task, FollowupCardView.CheckState state);
    }

    /**
     * Declares no methods; here only whether the field holding one is null matters.
     */
    public interface FollowupClickListener {
    }

    public class FollowupViewHolder extends RecyclerView.ViewHolder {

        public FollowupCardView cardView;

        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);
            // Throws ClassCastException if the inflated root is not a FollowupCardView.
            this.cardView = (FollowupCardView) itemView;
        }
    }
}
