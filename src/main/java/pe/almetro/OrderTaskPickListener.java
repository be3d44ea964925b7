/*
 * Click handler that opens a pick list for the order-task interval. It starts CEContainerActivity
 * hosting PickListFragment, passes every interval label with the current order interval
 * preselected, and waits for the user's choice as an activity result.
 */
package pe.almetro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.login.SettingsActivity;
import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

import java.util.ArrayList;

import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.garlavio.FragmentArgs;
import pe.pririvio.StringPickItem;

public final class OrderTaskPickListener implements View.OnClickListener {

	public final SettingsActivity activity;

	public OrderTaskPickListener(SettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	@Override
	public final void onClick(View view) {
		SettingsActivity settingsActivity = this.activity;
		Intent intent = new Intent(settingsActivity, CEContainerActivity.class);
		intent.putExtra("extra_fragment_class", PickListFragment.class);
		intent.putExtra(StringIds.EXTRA_DISABLE_SESSION_CHECK, true);
		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_list", (ArrayList) StringPickItem.toItems(settingsActivity.intervalLabels));
		// The stored interval in seconds is turned back into its label so the picker can mark it;
		// the preselected list holds exactly this one item.
		StringPickItem stringPickItem = new StringPickItem(settingsActivity.labelForIntervalSeconds(settingsActivity.orderInterval));
		ArrayList arrayList = new ArrayList<>();
		arrayList.add(stringPickItem);
		bundle.putSerializable("extra_preselected_list", arrayList);
		bundle.putInt("extra_layout", R.layout.list_item_simple_picklist);
		bundle.putString("extra_title", settingsActivity.getString(R.string.order_task_title));
		bundle.putString("extra_done_button_text", settingsActivity.getString(R.string.select_interval_apply));
		bundle.putBoolean("extra_flags_done_button", true);
		// The fragment arguments travel inside the intent, so the bundle has to be complete before
		// this call.
		FragmentArgs.putArgsInIntent(intent, bundle);
		// The request code lets SettingsActivity's onActivityResult tell this result apart from
		// the service-interval picker, which opens the same screen.
		settingsActivity.startActivityForResult(intent, GeneratedIds.orderIntervalRequest.intValue());
	}
}
