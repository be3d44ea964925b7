package pe.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import filters.model.ItemListBase;
import pe.solrovan.LoadingEmptyViewBinding;

/**
 * Small helpers shared across the app: listeners on views, the main thread, text checks,
 * keyboard and focus, list loading states, JSON fields, JWT claims and environment choices.
 * The request and activity hooks are where an SDK's instrumentation sat; here they do nothing
 * but keep the activity last resumed.
 */
public final class ViewUtils2 {
    /** List states: 1 loading, 2 showing the list, 3 empty. */
    public static final int STATE_LOADING = 1;
    public static final int STATE_LIST = 2;
    public static final int STATE_EMPTY = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long CLICK_INTERVAL_MS = 1000L;

    /** Set once by the sign-out activities when they first start. */
    public static boolean initialized;
    /** The activity last resumed, if any. */
    public static WeakReference<Activity> currentActivity;

    private ViewUtils2() {
    }

    // ---- click and focus listeners ----

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void attachClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void attachListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void applyClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickAction(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setRootClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void runWhenReady(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A null view is left alone. */
    public static void setClickListenerSafely(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /** Clicks closer than a second to the one before are dropped. */
    public static void setOnThrottledClickListener(View view, final View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - last >= CLICK_INTERVAL_MS) {
                    last = now;
                    listener.onClick(v);
                }
            }
        });
    }

    public static void setFocusListener(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    public static void setFocusChangeListener(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    public static void addOnFocusChangeListener(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    // ---- main thread ----

    /** Runs now when called on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

    public static void runOnMain(Runnable action) {
        runOnUiThread(action);
    }

    public static void runOnMainThread(Runnable action) {
        runOnUiThread(action);
    }

    /** Always posts to the main thread, to run after the current work. */
    public static void post(Runnable action) {
        MAIN.post(action);
    }

    public static void postOnMain(Runnable action) {
        MAIN.post(action);
    }

    public static void postOnUi(Runnable action) {
        MAIN.post(action);
    }

    public static void postTask(Runnable action) {
        MAIN.post(action);
    }

    public static void postToMain(Runnable action) {
        MAIN.post(action);
    }

    public static void postToMainLooper(Runnable action) {
        MAIN.post(action);
    }

    public static void postToMainThread(Runnable action) {
        MAIN.post(action);
    }

    public static void runLater(Runnable action) {
        MAIN.post(action);
    }

    // ---- text ----

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean hasText(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** True for null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** The URL of each drug image id, under the org's drug-images path (the facility as facId); the base URL may end in a slash. */
    public static java.util.List<String> buildImageUrls(java.util.List<String> imageIds, String baseUrl, Integer orgId, int facId) {
        java.util.List<String> urls = new java.util.ArrayList<>();
        for (String id : imageIds) {
            urls.add(baseUrl.replaceAll("/+$", "") + "/api/internal/preview1/orgs/" + orgId + "/drug-images/" + id + "?facId=" + facId);
        }
        return urls;
    }

    public static boolean isNonBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** A configured value: true when set (not blank), else the fallback. */
    public static boolean parseBoolean(String value, boolean fallback) {
        return isBlank(value) ? fallback : true;
    }

    /** A key counts as set unless empty or still a placeholder such as "YOUR_..." or "<...>". */
    public static boolean isValid(String key) {
        return !TextUtils.isEmpty(key) && !key.startsWith("YOUR_") && !key.startsWith("<");
    }

    public static boolean isEnabledFor(String key) {
        return isValid(key);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Ignoring case; null sorts first. */
    public static int compareText(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareToIgnoreCase(second);
    }

    public static String asString(Object value) {
        return String.valueOf(value);
    }

    public static String integerToString(Integer value) {
        return value == null ? null : value.toString();
    }

    /** "" for null. */
    public static String toText(Object value) {
        return value == null ? "" : formatNumber(value);
    }

    /** Numbers without trailing zeros (1.50 gives "1.5"); "" for null. */
    public static String formatNumber(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        }
        if (value instanceof Double || value instanceof Float) {
            return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
        }
        return value.toString();
    }

    public static String formatPathSegment(Object value) {
        return String.valueOf(value);
    }

    /** The text with every occurrence of part in the colour. */
    public static CharSequence highlight(CharSequence text, CharSequence part, int color) {
        SpannableString spannable = new SpannableString(text);
        if (!TextUtils.isEmpty(part)) {
            String whole = text.toString();
            String sought = part.toString();
            for (int i = whole.indexOf(sought); i >= 0; i = whole.indexOf(sought, i + sought.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + sought.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static Date toDate(Instant instant) {
        return DateTimeUtils.toDate(instant);
    }

    // ---- keyboard and focus ----

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static void dismissKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the keyboard and clears the focused view. */
    public static void clearFocus(Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            hideKeyboard(activity);
            if (focus != null) {
                focus.clearFocus();
            }
        }
    }

    public static void clearFocus(View view) {
        hideKeyboard(view);
        View focus = view.findFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }

    public static void dismissFocus(Activity activity) {
        clearFocus(activity);
    }

    // ---- search fields ----

    /** Search text is written in the text colour of the field's theme, hint at half strength. */
    public static void styleSearchText(TextView textView) {
        if (textView != null) {
            int color = textView.getCurrentTextColor();
            textView.setHintTextColor((color & 0x00FFFFFF) | 0x80000000);
        }
    }

    public static void applySearchTextStyle(TextView textView) {
        styleSearchText(textView);
    }

    public static void configureSearchText(TextView textView) {
        styleSearchText(textView);
    }

    public static void configureSearchTextView(TextView textView) {
        styleSearchText(textView);
    }

    // ---- list loading states ----

    /**
     * State 1: the progress shows; 2: the list shows; 3: the empty title shows, with message when
     * given.
     */
    public static void showListState(int state, View list, LoadingEmptyViewBinding loading, CharSequence message) {
        list.setVisibility(state == STATE_LIST ? View.VISIBLE : View.GONE);
        loading.getRoot().setVisibility(state == STATE_LIST ? View.GONE : View.VISIBLE);
        loading.progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        loading.titleView.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
        if (state == STATE_EMPTY && message != null) {
            loading.titleView.setText(message);
        }
    }

    public static void showLoadingState(int state, View list, LoadingEmptyViewBinding loading, CharSequence message) {
        showListState(state, list, loading, message);
    }

    public static void applyLoadingState(int state, View list, LoadingEmptyViewBinding loading, CharSequence message) {
        showListState(state, list, loading, message);
    }

    public static void applyListState(int state, View list, LoadingEmptyViewBinding loading, CharSequence message) {
        showListState(state, list, loading, message);
    }

    public static void setViewState(int state, View list, LoadingEmptyViewBinding loading, CharSequence message) {
        showListState(state, list, loading, message);
    }

    public static void switchViewMode(int state, View list, LoadingEmptyViewBinding loading, CharSequence message) {
        showListState(state, list, loading, message);
    }

    // ---- pull to refresh inside a parent ----

    /** A list can scroll up unless it is at its top. */
    public static boolean canChildScrollUp(Fragment parent, View child) {
        return child != null && child.canScrollVertically(-1);
    }

    /** Refresh is offered only inside a parent, and only when the list is at its top. */
    public static boolean canPullToRefresh(Fragment parent, View child) {
        return parent != null && !canChildScrollUp(parent, child);
    }

    // ---- dialogs ----

    public static void showDialog(Fragment host, DialogFragment dialog, String tag) {
        dialog.show(host.getChildFragmentManager(), tag);
    }

    public static void showDialogFragment(Fragment host, DialogFragment dialog, String tag) {
        showDialog(host, dialog, tag);
    }

    /** Null for an empty message. OK runs onConfirm; cancelling (back, outside touch) runs onClose. */
    public static Dialog createSessionDialog(Activity activity, String message, final Runnable onConfirm, final Runnable onClose) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm.run();
                    }
                })
                .create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                onClose.run();
            }
        });
        return dialog;
    }

    /** Tells how many tries remain; retry runs onRetry, cancel runs onQuit. */
    public static Dialog createRetryDialog(Activity activity, String retryLimit, final Runnable onRetry, final Runnable onQuit) {
        return new AlertDialog.Builder(activity)
                .setMessage(activity.getString(com.norsatix.ceandroid.R.string.retry_limit_message, retryLimit))
                .setCancelable(false)
                .setPositiveButton(com.norsatix.ceandroid.R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onRetry.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onQuit.run();
                    }
                })
                .create();
    }

    // ---- web views ----

    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public static void prepareWebView(WebView webView) {
        configureWebView(webView);
    }

    // ---- environment ----

    /** A debuggable build talks to the test environment. */
    public static boolean isQaEnvironment(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean useQaLogin(Context context) {
        return isQaEnvironment(context);
    }

    public static String getUrlSuffix(Context context) {
        return isQaEnvironment(context) ? " (QA)" : "";
    }

    public static String getDefaultAuthUrl(Context context) {
        return isQaEnvironment(context) ? "https://ssoqa.vendor.example" : "https://sso.vendor.example";
    }

    public static String getDefaultCentralLoginUrl(Context context) {
        return isQaEnvironment(context) ? "https://qalogin01.vendor.example" : "https://login.vendor.example";
    }

    // ---- activity and request hooks ----

    public static void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void onLifecycleEvent(Activity activity, int event) {
    }

    public static void onTouchEvent(Activity activity, MotionEvent event) {
    }

    public static void onConfigurationChanged(Activity activity, Configuration configuration) {
    }

    public static void beforeRequest(HttpURLConnection connection) {
    }

    public static void afterRequest(HttpURLConnection connection) {
    }

    public static void afterResponse(HttpURLConnection connection) {
    }

    public static void onRequestError(HttpURLConnection connection, Exception error) {
    }

    public static void prepareRequest(Object requestBuilder) {
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static InputStream getErrorStream(HttpURLConnection connection) {
        return connection.getErrorStream();
    }

    // ---- streams, JSON and tokens ----

    /** The whole stream as UTF-8 text. */
    public static String readStream(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Writes key and value; a null value is left out. */
    public static void write(JSONStringer json, String key, Object value) throws JSONException {
        if (value != null) {
            json.key(key).value(value);
        }
    }

    /** Writes the list as an array of objects; a null list is left out. */
    public static void writeList(JSONStringer json, String key, List<? extends ItemListBase> items) throws JSONException {
        if (items != null) {
            json.key(key).array();
            for (ItemListBase item : items) {
                json.object();
                item.write(json);
                json.endObject();
            }
            json.endArray();
        }
    }

    public static void putList(JSONStringer json, String key, List<? extends ItemListBase> items) throws JSONException {
        writeList(json, key, items);
    }

    /** Null when the key is absent. */
    public static Integer readInteger(JSONObject json, String key) throws JSONException {
        return json.has(key) ? Integer.valueOf(json.getInt(key)) : null;
    }

    /** The array under key read item by item through the factory; null when the key is absent. */
    public static <M extends com.microsoft.appcenter.ingestion.models.Model> List<M> readList(JSONObject json, String key, pe.peldenor.LogSupplier<M> factory) throws JSONException {
        org.json.JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List<M> items = factory.takeBatch(array.length());
        for (int i = 0; i < array.length(); i++) {
            M item = factory.newItem();
            item.read(array.getJSONObject(i));
            items.add(item);
        }
        return items;
    }

    /** The administration's reason: the description of its result code, or the code itself when unknown. */
    public static String getReasonText(filters.medication.OrderAdministration administration) {
        String code = administration.getResultCode();
        filters.medication.AdministrationCode known = pe.torvoza.ResidentManager.INSTANCE.getByKey(code);
        return known != null ? known.getDescription() : code;
    }

    public static String getReasonCodeText(filters.medication.OrderAdministration administration) {
        return getReasonText(administration);
    }

    /** The unit the current facility records a vital sign in; null for other types or without a facility. */
    public static String getUnits(pe.synevia.QuestionType type) {
        pe.valsarex.AssignmentState state = pe.torvoza.ResidentManager.INSTANCE.filterState;
        if (type == null || state == null || state.visit == null || state.visit.getClinicalConfiguration() == null) {
            return null;
        }
        pe.dorberel.VitalSigns units = state.visit.getClinicalConfiguration().getUnits();
        if (units == null) {
            return null;
        }
        switch (type) {
            case BLOOD_PRESSURE: return units.getBloodPressure();
            case BLOOD_SUGAR: return units.getBloodSugar();
            case HEART_RATE: return units.getHeartRate();
            case HEIGHT: return units.getHeight();
            case OXYGEN_SATURATION: return units.getOxygenSaturation();
            case RESPIRATIONS: return units.getRespirations();
            case TEMPERATURE: return units.getTemperature();
            case WEIGHT: return units.getWeight();
            default: return null;
        }
    }

    public static String unitOf(pe.synevia.QuestionType type) {
        return getUnits(type);
    }

    /** The longest input a question takes: its own limit; none (null) when it has none. */
    public static Integer getMaxLength(pe.synevia.QuestionType type, Integer maxLength) {
        return maxLength;
    }

    /**
     * The longest input a question's field takes (QuestionEditText's length filter; the decimal
     * places come from DocumentationItem.getKeyboardType): the question's own maxLength, else room
     * for a long note on text types and for any value of a numeric type.
     */
    public static int getFormatDigits(pe.synevia.QuestionType type, Integer maxLength) {
        if (maxLength != null) {
            return maxLength;
        }
        return type == pe.synevia.QuestionType.NARRATIVE_TEXT || type == pe.synevia.QuestionType.PROGRESS_NOTE
                || type == pe.synevia.QuestionType.CUSTOM_ALERT || type == pe.synevia.QuestionType.CUSTOM_PROMPT ? 2000 : 10;
    }

    /** The follow-up's progress note question: free text, numbered index, answered under PROGRESS_NOTE. */
    public static pe.taltevo.DocumentationItem createProgressNoteItem(int index, filters.medication.MedicationTask task) {
        pe.synevia.QuestionTemplate template = new pe.synevia.QuestionTemplate(index,
                com.norsatix.ceandroid.CEApplication.instance.getString(com.norsatix.ceandroid.R.string.med_pass_progress_note_title));
        template.setQuestionType(pe.synevia.QuestionType.PROGRESS_NOTE);
        pe.taltevo.DocumentationItem item = new pe.taltevo.DocumentationItem(template, pe.ralvolor.ControlType.TEXT_INPUT);
        item.applyKey(pe.garlania.ResponseKey.PROGRESS_NOTE);
        return item;
    }

    /** A claim of a JWT's payload; null when the token or claim is missing or unreadable. */
    public static String getTokenClaim(String token, String claim) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            return json.has(claim) ? json.getString(claim) : null;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    public static String readTokenClaim(String token, String claim) {
        return getTokenClaim(token, claim);
    }

    /** The medication pass fab in "next error" mode: error colour, and the click steps to the next marked item. */
    public static void applyErrorStyle(com.google.android.material.button.MaterialButton button, View.OnClickListener listener) {
        button.setBackgroundTintList(android.content.res.ColorStateList.valueOf(
                androidx.core.content.ContextCompat.getColor(button.getContext(), com.norsatix.ceandroid.R.color.statusOverdue)));
        button.setOnClickListener(listener);
    }

    /** The vital signs the tasks require, each once, in first-seen order. */
    public static List<pe.garlania.VitalSignType> toObservationTypes(List<filters.medication.MedicationTask> tasks) {
        java.util.LinkedHashSet<pe.garlania.VitalSignType> types = new java.util.LinkedHashSet<>();
        for (filters.medication.MedicationTask task : tasks) {
            for (filters.medication.TypedSlidingScale observation : task.getRequiredObservations()) {
                types.add(pe.garlania.VitalSignType.parse(observation.getType()));
            }
        }
        return new java.util.ArrayList<>(types);
    }

    /** The standard prompts (with a value) the tasks require, one per prompt type, in first-seen order. */
    public static List<filters.medication.LastRecordedEntry> toStandardPrompts(List<filters.medication.MedicationTask> tasks) {
        java.util.Map<String, filters.medication.LastRecordedEntry> byType = new java.util.LinkedHashMap<>();
        for (filters.medication.MedicationTask task : tasks) {
            for (filters.medication.LastRecordedEntry prompt : task.getSortedStandardPrompts()) {
                if (!byType.containsKey(prompt.getType())) byType.put(prompt.getType(), prompt);
            }
        }
        return new java.util.ArrayList<>(byType.values());
    }

    /** The item closing a medication pass list when the task needs review: its required prompts, not required. */
    public static pe.taltevo.DocumentationItem createPreCheckItem(int index, filters.medication.MedicationTask task) {
        pe.synevia.QuestionTemplate question = new pe.synevia.QuestionTemplate(index, android.text.TextUtils.join("\n", task.getRequiredPromptTexts()));
        pe.taltevo.DocumentationItem item = new pe.taltevo.DocumentationItem(question, pe.ralvolor.ControlType.UNKNOWN);
        item.key = pe.garlania.ResponseKey.OTHER.getKey();
        item.required = false;
        return item;
    }
}
