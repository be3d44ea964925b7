/*
 * Adds two task-interval pickers and a 24-hour time switch to an SSO settings screen, and hides
 * the central-login switch. Intervals are stored in seconds but shown as labels. Two resource
 * arrays are matched by index to translate between the two. Picker results arrive in
 * onActivityResult. saveSettings turns the shown labels back into seconds, commits them, updates
 * the OpenAPI base URL, and puts both values into the result intent.
 */
package com.norsatix.ceandroid.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norsatix.android.ui.settings.PccSsoSettingsActivity;
import com.norsatix.ceandroid.R;

import java.util.Objects;

import pe.calveto.SecurePrefs;
import pe.solrovan.GeneratedIds;
import pe.almetro.OrderTaskPickListener;
import pe.almetro.ServiceTaskPickListener;
import pe.almetro.TimeFormatToggleListener;
import filters.api2.ApiClient;
import pe.pririvio.StringPickItem;
import filters.prefs.AppPreferences;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;
import pe.zoom.ScreenZoomPrefs;

public class SettingsActivity extends PccSsoSettingsActivity {

    public static final int NO_REQUEST = 0;

    /**
     * intervalLabels[i] names intervalSeconds[i]; the lookups index one array by a position found
     * in the other, so both arrays need the same order and length.
     */
    public String[] intervalLabels;

    public int[] intervalSeconds;

    public int orderInterval, serviceInterval;

    public TextView orderIntervalView, serviceIntervalView;

    /**
     * Only RESULT_OK results are handled; the picked StringPickItem's value is the label text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // item was selected
        if (resultCode == RESULT_OK) {

            if (requestCode == GeneratedIds.serviceIntervalRequest.intValue()) {

                StringPickItem result = (StringPickItem) data.getSerializableExtra("extra_selected_item");

                serviceIntervalView.setText((String) result.value);

                // The label maps back to seconds; a label that is not in the list gives 0.
                serviceInterval = intervalSecondsFromLabel((String) result.value);

            } else if (requestCode == GeneratedIds.orderIntervalRequest.intValue()) {

                StringPickItem result = (StringPickItem) data.getSerializableExtra("extra_selected_item");

                orderIntervalView.setText((String) result.value);

                orderInterval = intervalSecondsFromLabel((String) result.value);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        String tag = ScreenZoomPrefs.TAG;
        // Zoom comes from the resident session and is applied before super.onCreate.
        ScreenZoomPrefs.Holder.INSTANCE.apply(this, ResidentManager.INSTANCE.session);

        super.onCreate(savedInstanceState);

        intervalSeconds = getResources().getIntArray(R.array.task_interval_secs);

        intervalLabels = getResources().getStringArray(R.array.task_interval_str);

        serviceInterval = AppPreferences.getServiceTaskInterval();

        // The order interval reads 0 when it has never been stored.
        orderInterval = AppPreferences.InstanceHolder.INSTANCE.getInt("pref_key_order_task_interval", 0);

        Switch env = (Switch) findViewById(R.id.use_central_login_switch);

        // hide central login
        env.setVisibility(View.GONE);

        serviceIntervalView = (TextView) findViewById(R.id.service_interval);

        orderIntervalView = (TextView) findViewById(R.id.order_interval);

        SwitchCompat time24 = (SwitchCompat) findViewById(R.id.time_format_24h);

        // A stored value missing from intervalSeconds shows as empty text.
        serviceIntervalView.setText(labelForIntervalSeconds(serviceInterval));
        orderIntervalView.setText(labelForIntervalSeconds(orderInterval));

        time24.setChecked(AppPreferences.isShowTimeIn24Hours());

        ViewGroup svcBox = (ViewGroup) findViewById(R.id.service_interval_container);

        ViewGroup orderBox = (ViewGroup) findViewById(R.id.order_interval_container);

        ViewUtils2.attachListener(svcBox, new ServiceTaskPickListener(this));

        ViewUtils2.attachListener(orderBox, new OrderTaskPickListener(this));

        // The 24-hour switch uses a single shared listener instance.
        time24.setOnCheckedChangeListener(TimeFormatToggleListener.INSTANCE);
    }


    @Override
    public void saveSettings() {

        super.saveSettings();

        // Values are read back from the shown labels, which onActivityResult keeps in step with
        // the int fields.
        int serviceSecs = intervalSecondsFromLabel(serviceIntervalView.getText().toString());

        int orderSecs = intervalSecondsFromLabel(orderIntervalView.getText().toString());

        ApiClient client = ApiClient.instance;
        // The OpenAPI base URL is reloaded from secure prefs and also kept in the client's
        // openApiUrl.
        client.setUrl("BASE_URL_OPENAPI", client.openApiUrl = SecurePrefs.getInstance(this).getOpenApiUrl());

        int mode = AppPreferences.DEFAULT_MODE;
        AppPreferences.InstanceHolder.INSTANCE.putInt("pref_key_service_task_interval", serviceSecs);
        // Each interval is committed right after it is written.
        AppPreferences.InstanceHolder.INSTANCE.editor.commit();
        AppPreferences.InstanceHolder.INSTANCE.putInt("pref_key_order_task_interval", orderSecs);
        AppPreferences.InstanceHolder.INSTANCE.editor.commit();
        AppPreferences preferences = AppPreferences.InstanceHolder.INSTANCE;

        Objects.requireNonNull(ResidentManager.INSTANCE);
        Objects.requireNonNull(ResidentManager.INSTANCE);

        // The caller receives both intervals, in seconds, through the result intent.
        resultIntent.putExtra("extra_service_interval", serviceSecs);
        resultIntent.putExtra("extra_order_interval", orderSecs);
    }

    @Override
    public String getAcknowledgeUrl() {

        return "license.txt";
    }

    /**
     * Case-insensitive linear search. If the labels were {"A","B"} and the seconds {60,300}, "b"
     * would give 300; a label with no match gives 0.
     */
    public final int intervalSecondsFromLabel(String label) {

        for (int i = 0; i < intervalLabels.length; i++) {

            String item = intervalLabels[i];

            if (item.equalsIgnoreCase(label)) {

                return intervalSeconds[i];
            }
        }

        return 0;
    }

    /**
     * Returns the label for the first matching value, or an empty string when none matches.
     */
    public final String labelForIntervalSeconds(int seconds) {

        for (int i = 0; i < intervalSeconds.length; i++) {

            int value = intervalSeconds[i];

            if (value == seconds) {

                return intervalLabels[i];
            }
        }

        return "";
    }

}
