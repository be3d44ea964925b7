/*
 * RecyclerView adapter that shows one card per linked-service documentation entry in items. Each
 * bind formats the documenting user, the effective date and the documented date into string
 * resources. It draws all three with a strikeout when the entry has a strikeout date, and installs
 * a click listener carrying the adapter and the bound position. Items must be set before use,
 * since getItemCount reads its size directly.
 */
package filters.medpass;

import filters.helpers.StringUtils;
import pe.view.ViewUtils2;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pe.calnovan.DateTimes;
import pe.jalnenor.LinkedServiceDocumentationBindingBase;
import pe.garlania.OrderHolder;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.List;

public class LinkedServiceDocumentationAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind and count, so a null list throws NullPointerException.
     */
    public List<OrderHolder> items;
    public OnItemActionListener listener;

    public class DocumentationViewHolder extends RecyclerView.ViewHolder {
        public LinkedServiceDocumentationBindingBase binding;

        public DocumentationViewHolder(LinkedServiceDocumentationBindingBase linkedServiceDocumentationBindingBase) {
            super(linkedServiceDocumentationBindingBase.l);
            this.binding = linkedServiceDocumentationBindingBase;
        }
    }

    public interface OnItemActionListener {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DocumentationViewHolder documentationViewHolder = (DocumentationViewHolder) viewHolder;
        // Throws if position is outside items. RecyclerView keeps it in range while getItemCount() reports
        // items.size().
        OrderHolder orderHolder = this.items.get(position);
        documentationViewHolder.binding.documentedByText.setText(CEApplication.instance.getResources().getString(R.string.linked_service_documentation_documented_by_text, orderHolder.order.getDocumentedBy()));
        // The effective date arrives as an ISO-8601 instant string, and Instant.parse throws
        // DateTimeParseException on any other form. The parsed instant is then shown as wall time
        // in the default zone.
        documentationViewHolder.binding.effectiveDateText.setText(CEApplication.instance.getResources().getString(R.string.linked_service_documentation_effective_date_text, org.threeten.bp.ZonedDateTime.ofInstant(org.threeten.bp.Instant.parse(orderHolder.order.getEffectiveDate()), DateTimes.defaultZone.id).format(DateTimes.dateTimeFormat.formatter())));
        // The documented date is already zoned, so it is only shifted to the default zone while
        // keeping the same instant.
        documentationViewHolder.binding.documentedDateText.setText(CEApplication.instance.getResources().getString(R.string.linked_service_documentation_Documented_date_text, orderHolder.order.getDocumentedDate().withZoneSameInstant(DateTimes.defaultZone.id).format(DateTimes.dateTimeFormat.formatter())));
        // struck-out documentation is shown with a line through it
        if (orderHolder.order.getStrikeoutDate() != null) {
            documentationViewHolder.binding.documentedByText.setPaintFlags(documentationViewHolder.binding.documentedByText.getPaintFlags() | 16);
            documentationViewHolder.binding.effectiveDateText.setPaintFlags(documentationViewHolder.binding.effectiveDateText.getPaintFlags() | 16);
            documentationViewHolder.binding.documentedDateText.setPaintFlags(documentationViewHolder.binding.documentedDateText.getPaintFlags() | 16);
        } else {
            // Clearing the bit as well as setting it matters because holders are recycled; a row
            // that once showed a struck-out entry would otherwise keep the line.
            documentationViewHolder.binding.documentedByText.setPaintFlags(documentationViewHolder.binding.documentedByText.getPaintFlags() & ~16);
            documentationViewHolder.binding.effectiveDateText.setPaintFlags(documentationViewHolder.binding.effectiveDateText.getPaintFlags() & ~16);
            documentationViewHolder.binding.documentedDateText.setPaintFlags(documentationViewHolder.binding.documentedDateText.getPaintFlags() & ~16);
        }
        // The position is captured at bind time, so the listener keeps that value even if items
        // shift before a click.
        ViewUtils2.setOnClickListener(documentationViewHolder.binding.rootLayout, new ReviewDocumentedClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DocumentationViewHolder((LinkedServiceDocumentationBindingBase) StringUtils.inflateBinding(viewGroup, R.layout.list_item_linked_service_documentation, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
