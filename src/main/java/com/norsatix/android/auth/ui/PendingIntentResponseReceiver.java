package com.norsatix.android.auth.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Set;

import filters.broadcast.LocalBroadcastManager;

/**
 * Receives a broadcast and re-delivers a copy of it through LocalBroadcastManager, matching the
 * copy against the entries registered for its action.
 */
public class PendingIntentResponseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Only the action and the extras are copied. Data, type, categories and flags of the
        // incoming intent are not, so filters that require data or a category will not match the
        // copy.
        final Intent sendIntent = new Intent(intent.getAction());
        if (intent.getExtras() != null) {
            sendIntent.putExtras(intent.getExtras());
        }

        // re-dispatch the received intent to the matching local receivers
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // Matching, flag marking and queuing all happen while holding the lock on manager.d.
        synchronized (manager.d) {
            final String action = sendIntent.getAction();
            final String type = sendIntent.resolveTypeIfNeeded(manager.c.getContentResolver());
            final Uri data = sendIntent.getData();
            final String scheme = sendIntent.getScheme();
            final Set<String> categories = sendIntent.getCategories();
            final boolean debug = (sendIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + sendIntent);
            }

            // With no entries for the action, nothing is queued and the broadcast is dropped
            // without notice.
            ArrayList entries = manager.e.get(sendIntent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }

                ArrayList<LocalBroadcastManager.c> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    LocalBroadcastManager.c receiver = (LocalBroadcastManager.c) entries.get(i);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + receiver.a);
                    }

                    // An entry whose c flag is already set is skipped, so each entry is added at
                    // most once per pass.
                    if (receiver.c) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = receiver.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a negative NO_MATCH_* code on failure and a
                        // non-negative value on success.
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(receiver);
                            receiver.c = true;
                        } else if (debug) {
                            final String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = "action";
                                    break;
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = "category";
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = "data";
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = "type";
                                    break;
                                default:
                                    reason = "unknown reason";
                                    break;
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }

                // Flags are cleared before queuing so that the next broadcast can match these
                // entries again.
                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        receivers.get(i).c = false;
                    }
                    manager.f.add(new LocalBroadcastManager.b(sendIntent, receivers));
                    // A message with what 1 is sent only when none is pending, so broadcasts
                    // queued in quick succession share one message.
                    if (!manager.g.hasMessages(1)) {
                        manager.g.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
}
