/*
 * Displays a bundled text asset under a toolbar with a back action. The asset name and title come
 * from saved state when the activity is recreated, and from the launching intent otherwise.
 * onSaveInstanceState writes them back under the same keys, so a recreated screen reloads the same
 * file. Lines starting with ";;" are dropped. A load failure is logged and an error string is
 * appended to the text.
 */
package com.norsatix.android.ui.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norsatix.android.ui.uicomponent.PccToolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import com.norsatix.ceandroid.R.id;
import com.norsatix.ceandroid.R.layout;
import com.norsatix.ceandroid.R.string;
import pe.calralio.NotificationBackListener;
import pe.alvanex.AppLog;

public class PccNotificationActivity extends AppCompatActivity {

    public String fileName;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("extra_filename");
            title = savedInstanceState.getString("extra_title");
        } else {
            fileName = getIntent().getStringExtra("extra_filename");
            title = getIntent().getStringExtra("extra_title");
        }

        // Without a file name the activity finishes before setting any content.
        if (fileName == null) {
            finish();
            return;
        }

        setContentView(layout.activity_notification);
        PccToolbar toolBar = (PccToolbar) findViewById(id.toolbar_actionbar);
        toolBar.setupWithActivity(this, true, title, true, null);
        toolBar.setNavigationOnClickListener(new NotificationBackListener(this));

        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        BufferedReader buffreader = null;
        try {
            is = getAssets().open(fileName);
            buffreader = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine strips line endings; each kept line gets "\n" back, so the text always ends
            // with a newline.
            while ((line = buffreader.readLine()) != null) {
                // lines starting with ";;" are skipped
                if (!line.startsWith(";;")) {
                    sb.append(line).append("\n");
                }
            }
        } catch (Exception e) {
            AppLog.error(null, e.getMessage(), e);
            // Any text read before the failure stays, and the error message follows it.
            sb.append(getString(string.file_load_error));
        } finally {
            try {
                // Both are closed, and an IOException from either is swallowed.
                if (is != null) {
                    is.close();
                }
                if (buffreader != null) {
                    buffreader.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }

        TextView tv = (TextView) findViewById(id.text_view);
        tv.setText(sb);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys onCreate reads from the intent.
        outState.putString("extra_filename", fileName);
        outState.putString("extra_title", title);
        super.onSaveInstanceState(outState);
    }
}
