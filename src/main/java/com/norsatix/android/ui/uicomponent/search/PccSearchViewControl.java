/*
 * Wraps an androidx SearchView in a layout with a separate hint label, stretching the search view
 * to full width while it is open and restoring the label when it closes. Typed text is trimmed and
 * compared with the last recorded query in searchText. It is then dispatched at once or after
 * searchDelay milliseconds through a shared Handler, whose pending posts are cancelled by each new
 * query or submit. Submissions go to the submit listener when one is set, otherwise to the change
 * listener as a query change. The searchExpanded flag lets the first change after opening also
 * trigger onSearchStart.
 */
package com.norsatix.android.ui.uicomponent.search;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import pe.pririvio.PickListSearchListener;
import pe.resources.AppResources;
import com.norsatix.ceandroid.R;
import pe.view.ViewUtils2;
import filters.widget.ImeSetup;

public class PccSearchViewControl extends LinearLayout {
    public SearchView searchView;
    /**
     * Trimmed form of the last query recorded or dispatched; a change whose trimmed text equals it
     * is ignored, so typing trailing spaces fires nothing.
     */
    public String searchText;
    /**
     * Debounce in milliseconds; 0 or less dispatches each change immediately.
     */
    public long searchDelay = 0;
    /**
     * Typed as QueryChangeListener, but every call site casts it to PickListSearchListener, so an
     * object set here must implement that interface.
     */
    public QueryChangeListener queryTextChangeListener;
    public QuerySubmitListener queryTextSubmitListener;
    /**
     * Holds the pending delayed queries; removeCallbacksAndMessages(null) discards everything
     * queued on it.
     */
    public Handler handler = new Handler();
    public SearchView.OnCloseListener onCloseListener;
    /**
     * Set when the search view is opened; cleared on close or once the first change after opening
     * has called onSearchStart.
     */
    public boolean searchExpanded = false;
    public Activity activity;

    public PccSearchViewControl(Context context) {
        this(context, null);
    }

    public PccSearchViewControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PccSearchViewControl(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // The context must be an Activity or this cast throws ClassCastException; the activity
        // reports user interaction and resolves the close button colour.
        activity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a parent given, inflate attaches the layout to this control and returns the control
        // itself, so root is this view.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.pcc_search_view_layout, this);
        TextView queryHintText = root.findViewById(R.id.queryHintText);
        searchView = root.findViewById(R.id.searchView);
        ImageView searchCloseButton = searchView.findViewById(R.id.search_close_btn);
        TextView searchSrcTextView = searchView.findViewById(R.id.search_src_text);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.PccSearchViewControl, 0, 0);
            try {
                String queryHint = typedArray.getString(R.styleable.PccSearchViewControl_queryHint);
                // Falls back to the search_hint string when the attribute is missing or empty; the
                // colour defaults to black and bold defaults to true.
                queryHintText.setText(TextUtils.isEmpty(queryHint) ? getResources().getString(R.string.search_hint) : queryHint);
                queryHintText.setTextColor(typedArray.getColor(R.styleable.PccSearchViewControl_queryHintColor, AppResources.getColor(getContext(), R.color.black)));
                queryHintText.setTypeface(null, typedArray.getBoolean(R.styleable.PccSearchViewControl_queryHintBold, true) ? Typeface.BOLD : Typeface.NORMAL);
                // These attributes are applied before the listeners are set, so the initial
                // searchText reaches no listener, and the tracked last query holds its trimmed value.
                setIconified(typedArray.getBoolean(R.styleable.PccSearchViewControl_iconified, true));
                setSearchText(typedArray.getString(R.styleable.PccSearchViewControl_searchText));
                setSearchDelay(typedArray.getInt(R.styleable.PccSearchViewControl_searchDelay, 0));
            } finally {
                typedArray.recycle();
            }
        }

        // Tapping anywhere on the control opens a collapsed search view; an already open one is
        // left alone.
        ViewUtils2.setClickAction(root, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchView.isIconified()) {
                    searchView.setIconified(false);
                }
            }
        });
        searchCloseButton.setColorFilter(AppResources.getColor(activity, R.color.grey));

        searchView.setOnSearchClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                queryHintText.setVisibility(GONE);
                ViewGroup.LayoutParams layoutParams = searchView.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                searchView.setLayoutParams(layoutParams);
                searchExpanded = true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                queryHintText.setVisibility(VISIBLE);
                ViewGroup.LayoutParams layoutParams = searchView.getLayoutParams();
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                searchView.setLayoutParams(layoutParams);
                searchExpanded = false;

                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                // Returning false lets the SearchView carry out its default close behaviour after
                // this bookkeeping.
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                activity.onUserInteraction();
                // Cancels any pending delayed query so it cannot arrive after the submitted one.
                handler.removeCallbacksAndMessages(null);
                // Null becomes empty and whitespace is trimmed, so a submission of "  ab " is
                // delivered as "ab".
                String s = query == null ? "" : query.trim();
                if (queryTextSubmitListener != null) {
                    queryTextSubmitListener.onSubmit(s);
                } else if (queryTextChangeListener != null) {
                    ((PickListSearchListener) queryTextChangeListener).onQueryChange(s);
                }
                searchText = s;
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                activity.onUserInteraction();
                String s = newText == null ? "" : newText.trim();

                // For example, with searchText "ab", typing "ab " trims to "ab" and dispatches
                // nothing, while "abc" records "abc" and proceeds.
                if (!TextUtils.equals(s, searchText)) {
                    searchText = s;
                    handler.removeCallbacksAndMessages(null);
                    // The delay applies only when the raw text is non-empty: clearing the field
                    // dispatches the empty query at once, while whitespace-only text is delayed
                    // and delivered as "". With searchDelay 300, typing "a" then "ab" within 300
                    // ms cancels the "a" post, so only "ab" is delivered.
                    if (searchDelay > 0 && !TextUtils.isEmpty(newText)) {
                        // The trimmed value is captured because searchText may change before the
                        // post runs.
                        final String query = s;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is read when the post runs, not when it was queued.
                                if (queryTextChangeListener != null) {
                                    // Only the first dispatch after opening calls onSearchStart;
                                    // clearing the flag stops later changes from repeating it.
                                    if (searchExpanded) {
                                        ((PickListSearchListener) queryTextChangeListener).onSearchStart(query);
                                        searchExpanded = false;
                                    }

                                    ((PickListSearchListener) queryTextChangeListener).onQueryChange(query);
                                }
                            }
                        }, searchDelay);
                    } else if (queryTextChangeListener != null) {
                        if (searchExpanded) {
                            ((PickListSearchListener) queryTextChangeListener).onSearchStart(s);
                            searchExpanded = false;
                        }

                        ((PickListSearchListener) queryTextChangeListener).onQueryChange(s);
                    }
                }
                // Returning true marks the change as handled here.
                return true;
            }
        });
        // Passes the inner query text field to ImeSetup, calling setUp before apply.
        ImeSetup imeSetup = new ImeSetup(searchSrcTextView);
        imeSetup.setUp();
        imeSetup.apply();
    }

    @Override
    public void clearFocus() {
        // Only the inner search view loses focus; the LinearLayout's own clearFocus is not called.
        searchView.clearFocus();
    }

    public String getSearchText() {
        // Reads the live, untrimmed text from the search view, which can differ from the trimmed
        // searchText field.
        return searchView.getQuery().toString();
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public void setIconified(boolean iconified) {
        searchView.setIconified(iconified);
    }

    public void setOnCloseListener(SearchView.OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setQueryTextChangeListener(QueryChangeListener queryChangeListener) {
        this.queryTextChangeListener = queryChangeListener;
    }

    public void setQueryTextSubmit(QuerySubmitListener querySubmitListener) {
        this.queryTextSubmitListener = querySubmitListener;
    }

    public void setSearchDelay(long delay) {
        this.searchDelay = delay;
    }

    public void setSearchText(String text) {
        // Recording the trimmed text first stops the change callback from dispatching it again,
        // so the listener below receives it once.
        String s = text == null ? "" : text.trim();
        searchText = s;
        // Cancels any delayed query so an older typed value cannot be delivered after this one.
        handler.removeCallbacksAndMessages(null);
        // The field shows the untrimmed text as given, while listeners receive the trimmed form.
        searchView.setQuery(text, false);
        if (queryTextSubmitListener != null) {
            queryTextSubmitListener.onSubmit(s);
        } else if (queryTextChangeListener != null) {
            ((PickListSearchListener) queryTextChangeListener).onQueryChange(s);
        }
    }

    /**
     * Unlike setIconified(boolean), this empties the query before collapsing and does nothing when
     * the view is already collapsed.
     */
    public void setIconified() {
        SearchView searchView = getSearchView();
        if (!searchView.isIconified()) {
            searchView.setQuery(null, false);
            searchView.setIconified(true);
        }
    }

    public interface QuerySubmitListener {
        void onSubmit(String query);
    }

    /**
     * Declares no methods; the control casts it to PickListSearchListener to call onSearchStart
     * and onQueryChange.
     */
    public interface QueryChangeListener {
    }
}
