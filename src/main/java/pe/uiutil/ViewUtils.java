package pe.uiutil;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pe.solrovan.LoadingEmptyViewBinding;
import pe.view.ViewUtils2;

/** View, thread and text helpers; most share their behaviour with ViewUtils2. */
public final class ViewUtils {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ViewUtils() {
    }

    /** Density-independent pixels to pixels on this screen. */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The number in text, or fallback when text is null or not a whole number. */
    public static int parseIntOrDefault(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Runs the action on a background thread. */
    public static void runAsync(Runnable action) {
        BACKGROUND.execute(action);
    }

    public static void runOnUiThread(Runnable action) {
        ViewUtils2.runOnUiThread(action);
    }

    public static void postToMain(Runnable action) {
        ViewUtils2.postToMain(action);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClickListenerSafely(View view, View.OnClickListener listener) {
        ViewUtils2.setClickListenerSafely(view, listener);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return ViewUtils2.isNotEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return ViewUtils2.isBlank(text);
    }

    public static void hideKeyboard(Activity activity) {
        ViewUtils2.hideKeyboard(activity);
    }

    public static void hideKeyboard(Context context) {
        ViewUtils2.hideKeyboard(context);
    }

    public static void clearFocus(View view) {
        ViewUtils2.clearFocus(view);
    }

    public static void configureWebView(WebView webView) {
        ViewUtils2.configureWebView(webView);
    }

    public static boolean canPullToRefresh(Fragment parent, View child) {
        return ViewUtils2.canPullToRefresh(parent, child);
    }

    public static void applyLoadingState(int state, View list, LoadingEmptyViewBinding loading, CharSequence message) {
        ViewUtils2.showListState(state, list, loading, message);
    }

    /** The administration code chosen in the result code answer (by its option text), or null. */
    public static filters.medication.AdministrationCode findResultCode(java.util.Map<String, app.documentation.QuestionResponse> responses) {
        return toAdministrationCode(responses.get(pe.garlania.ResponseKey.RESULT_CODE.getKey()));
    }

    /** The administration code whose name is the answer's option text; null without one. */
    public static filters.medication.AdministrationCode toAdministrationCode(app.documentation.QuestionResponse response) {
        return response == null || ViewUtils2.isBlank(response.getOptionText()) ? null
                : pe.torvoza.ResidentManager.INSTANCE.findByName(response.getOptionText());
    }

    /** A body location answer holds the chosen site ids, comma separated: valid when there is one. */
    public static boolean isValidBodyLocation(String siteIds) {
        return ViewUtils2.isNotBlank(siteIds);
    }

    /** The progress note a medication pass starts with: nothing is prefilled, so it is empty. */
    public static String getDefaultProgressNote(filters.medication.MedicationTask task) {
        return "";
    }
}
