/*
 * Shows a list of encrypted account strings, decrypting each one when its row is bound. The
 * constructor builds one shared removal dialog whose OK and Cancel handlers point back at this
 * adapter. A row's delete button stores the row position in selectedPosition and then shows the
 * dialog, and the OK handler reads selectedPosition to pick the entry to drop. Tapping the row
 * itself passes its position to the RemoveItemListener.
 */
package filters.login;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import filters.security.EncryptedValue;
import filters.ui.IdRes;
import filters.ui.LayoutRes;
import filters.ui.StringRes;
import filters.ui.UiUtils;
import pe.view.ViewUtils2;

public class AccountHistoryAdapter extends ArrayAdapter<EncryptedValue<String>> {
    public LayoutInflater inflater;
    public RemoveItemListener removeListener;
    public Context context;
    public AlertDialog removeDialog;
    /**
     * Row awaiting removal; -1 means none, and the OK handler ignores any negative value.
     */
    public int selectedPosition = -1;

    public int itemLayoutId = LayoutRes.login_history_item;

    public AccountHistoryAdapter(Context context, List<EncryptedValue<String>> organizations, RemoveItemListener listener) {
        // Resource 0 is passed because getView inflates every row itself.
        super(context, 0, organizations);
        inflater = LayoutInflater.from(context);
        removeListener = listener;
        this.context = context;

        // This local shadows the field of the same name: it is the dialog's OK handler, not the
        // caller's listener.
        RemoveAccountListener removeListener = new RemoveAccountListener(this);
        CancelDialogListener cancelListener = new CancelDialogListener(this);

        removeDialog = UiUtils.createAlertDialog(
                context, null, context.getString(StringRes.remove_account),
                this.context.getString(android.R.string.ok),
                this.context.getString(android.R.string.cancel),
                removeListener, cancelListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(itemLayoutId, parent, false);

            holder.organizationView = (TextView) convertView.findViewById(IdRes.organization_name);
            holder.userNameView = (TextView) convertView.findViewById(IdRes.user_name);
            holder.deleteButton = (ImageView) convertView.findViewById(IdRes.delete_button);

            // And store a ViewHolder in it
            convertView.setTag(holder);
        } else {
            // View is being recycled, retrieve the viewHolder object from its tag
            holder = (ViewHolder) convertView.getTag();
        }

        // Populate the views

        EncryptedValue<String> entry = getItem(position);
        // A layout without an organization_name view shows the whole decrypted string as the user
        // name; otherwise the first segment, upper-cased, is the organization and the rest is the
        // user name.
        if (holder.organizationView != null) {
            holder.organizationView.setText(UiUtils.getFirstSegment(entry.decrypt()).toUpperCase());
            holder.userNameView.setText(UiUtils.getAfterFirstSegment(entry.decrypt()));
        } else {
            holder.userNameView.setText(entry.decrypt());
        }

        // Prepare the delete button
        ViewUtils2.setClickListener(holder.deleteButton, new DeleteButtonListener(this, position));

        // Prepare clicking behavior on the item itself
        ViewUtils2.setClickListener(convertView, new ItemClickListener(this, position));

        return convertView;
    }

    public interface RemoveItemListener {
        public void onRemove(int position);
    }

    public static class ViewHolder {
        public TextView organizationView;
        public TextView userNameView;
        public ImageView deleteButton;
    }
}
