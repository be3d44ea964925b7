package pe.ralvolor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.documentation.QuestionResponse;
import filters.medication.LastRecordedEntry;
import filters.medication.TypedSlidingScale;
import pe.garlania.VitalSignType;
import pe.synevia.QuestionType;

/**
 * The observations a med pass or follow-up card asks for (the cards' ObservationAdapter): one row
 * per required vital sign, then one per standard prompt, each showing its abbreviation and the
 * latest reading ("--" until a response arrives).
 */
public class VitalSignOptions extends RecyclerView.Adapter<VitalSignOptions.Holder> implements Serializable {

    public static final String NO_VALUE = "--";

    public transient Context context;
    public final List<Item> items = new ArrayList<>();
    /** The blood sugar reading the dose choice was last made for. */
    public String savedAssessmentResult;

    public VitalSignOptions() {
    }

    public VitalSignOptions(Context context) {
        this.context = context;
    }

    /** One vital sign choice; abbrev is what the list shows and sorts by, value the reading. */
    public class Item implements Serializable {
        public String abbrev;
        public String code;
        public String value = NO_VALUE;
        public boolean enabled = true;
        /** Set when the reading may not be dosed on (the med pass card then keeps Yes disabled). */
        public boolean invalid;

        public Item() {
        }

        public Item(VitalSignType type) {
            abbrev = type.getAbbreviation();
            code = type.getKey();
        }
    }

    /** Required vital signs (known types only, by abbreviation) followed by the standard prompts. */
    @SuppressWarnings("unchecked")
    public void setObservations(List<TypedSlidingScale> observations, List<LastRecordedEntry> prompts) {
        items.clear();
        items.addAll(Stream.of(observations).map(o -> VitalSignType.of(o.getType()))
                .filter(type -> type != VitalSignType.UNKNOWN).distinct()
                .map(new OptionWrapperMapper(this)).sorted(NameLabelComparator.INSTANCE).toList());
        items.addAll(Stream.of(prompts).map(new ChoiceItemMapper(this))
                .sorted(AbbrevLabelComparator.INSTANCE).toList());
        notifyDataSetChanged();
    }

    /** Shows each response's reading on the row of its vital sign (or prompt code). */
    public void setResponses(List<QuestionResponse> responses) {
        for (QuestionResponse response : responses) {
            QuestionType controlType = response.getControlType();
            VitalSignType type = controlType == null ? VitalSignType.UNKNOWN : VitalSignType.of(controlType);
            String key = type != VitalSignType.UNKNOWN ? type.getAbbreviation() : response.getCode();
            for (Item item : items) {
                if (item.abbrev != null && item.abbrev.equalsIgnoreCase(key)) {
                    item.value = readingOf(response, type);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** One row per response (the follow-up card's pain level), labelled by its vital sign. */
    public void setItems(List<QuestionResponse> responses) {
        items.clear();
        for (QuestionResponse response : responses) {
            VitalSignType type = response.getControlType() == null ? VitalSignType.UNKNOWN : VitalSignType.of(response.getControlType());
            Item item = new Item(type);
            item.value = readingOf(response, type);
            items.add(item);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearResponses() {
        for (Item item : items) {
            item.value = NO_VALUE;
        }
        notifyDataSetChanged();
    }

    private static String readingOf(QuestionResponse response, VitalSignType type) {
        String value;
        if (type == VitalSignType.BLOOD_PRESSURE && response.getSystolicValue() != null) {
            value = response.getSystolicValue() + "/" + response.getDiastolicValue();
        } else if (type != VitalSignType.UNKNOWN) {
            value = response.getResponseAsString(type.getControlType());
        } else {
            value = response.getOptionText() != null ? response.getOptionText() : response.getValueString();
        }
        return value == null || value.isEmpty() || "null".equals(value) ? NO_VALUE : value;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Item item = items.get(position);
        holder.label.setText(item.abbrev);
        holder.value.setText(item.value);
        holder.itemView.setEnabled(item.enabled);
    }

    /** A row: the abbreviation in bold, then the reading. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView value;

        Holder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = Math.round(4 * context.getResources().getDisplayMetrics().density);
            row.setPadding(0, pad, 0, pad);
            label = new TextView(context);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            label.setPadding(0, 0, pad * 4, 0);
            value = new TextView(context);
            row.addView(label);
            row.addView(value);
        }
    }
}
