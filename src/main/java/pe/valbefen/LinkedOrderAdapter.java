/*
 * RecyclerView adapter that shows documentation sessions as linked order administration rows. Each
 * row gets a medication name built from the description and generic drug name, the result code and
 * effective date placed in string resources, and a strike-through when the order has a strikeout
 * date. A PatientsClickListener is bound with the row position. View holders wrap an inflated
 * binding whose root view becomes the item view.
 */
package pe.valbefen;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.List;

import pe.calnovan.DateTimes;
import pe.jalnenor.LinkedOrderAdministrationBindingBase;
import filters.helpers.StringUtils;
import pe.time.DateFormatter;
import pe.view.ViewUtils2;
import pe.taltevo.DocumentationSession;

public class LinkedOrderAdapter extends RecyclerView.Adapter {
   /**
    * Read by position in every bind; it must be non-null once the adapter is attached, since
    * getItemCount dereferences it.
    */
   public List<DocumentationSession> items;
   /**
    * Row click target; ItemClickListener declares no methods here.
    */
   public ItemClickListener listener;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ViewHolder viewHolder = (ViewHolder)holder;
      DocumentationSession session = this.items.get(position);
      // With description "Desc" and generic name "Gen" the text is "Desc Gen"; an empty
      // description gives "Gen", and a missing generic name gives only the description.
      String medName;
      if (ViewUtils2.hasText(session.context.getGenericDrugName())) {
         if (TextUtils.isEmpty(session.context.getDescription())) {
            medName = session.context.getGenericDrugName();
         } else {
            medName = session.context.getDescription() + " " + session.context.getGenericDrugName();
         }
      } else {
         medName = session.context.getDescription();
      }

      viewHolder.binding.medText.setText(medName);
      // The result code is turned into a display name through the session's app before it is
      // placed in the code string.
      viewHolder.binding.codeText.setText(CEApplication.instance.getResources().getString(R.string.linked_order_administration_code_text, session.app.resolveName(session.context.getResultCode())));
      Resources resources = CEApplication.instance.getResources();
      int dateTextId = R.string.linked_order_administration_date_text;
      // The effective date is read in the default zone and shown with the shared date-time
      // pattern.
      DateFormatter effectiveDate = DateFormatter.of(session.context.getEffectiveDate(), DateTimes.defaultZone);
      viewHolder.binding.dateText.setText(resources.getString(dateTextId, effectiveDate.format(DateTimes.dateTimeFormat)));
      // Paint flag 16 is Paint.STRIKE_THRU_FLAG, so a struck-out order is crossed out on all three
      // lines.
      if (session.context.getStrikeoutDate() != null) {
         viewHolder.binding.medText.setPaintFlags(viewHolder.binding.medText.getPaintFlags() | 16);
         viewHolder.binding.codeText.setPaintFlags(viewHolder.binding.codeText.getPaintFlags() | 16);
         viewHolder.binding.dateText.setPaintFlags(viewHolder.binding.dateText.getPaintFlags() | 16);
      } else {
         // Clearing the flag matters because a recycled view may still carry the strike-through
         // from an earlier struck-out row.
         viewHolder.binding.medText.setPaintFlags(viewHolder.binding.medText.getPaintFlags() & ~16);
         viewHolder.binding.codeText.setPaintFlags(viewHolder.binding.codeText.getPaintFlags() & ~16);
         viewHolder.binding.dateText.setPaintFlags(viewHolder.binding.dateText.getPaintFlags() & ~16);
      }

      // The listener keeps the position from bind time, not a live adapter position.
      ViewUtils2.setOnClick(viewHolder.binding.rootLayout, new PatientsClickListener(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the item view itself.
      return new ViewHolder((LinkedOrderAdministrationBindingBase)StringUtils.inflateBinding(parent, R.layout.list_item_linked_order_administration, parent, false));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public long getItemId(int position) {
      // Ids are positions, so a row's id changes when rows before it are inserted or removed.
      return (long)position;
   }

   public interface ItemClickListener {
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      public LinkedOrderAdministrationBindingBase binding;

      public ViewHolder(LinkedOrderAdministrationBindingBase binding) {
         super(binding.l);
         this.binding = binding;
      }
   }
}
