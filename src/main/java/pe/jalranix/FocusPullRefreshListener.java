/*
 * Allows pull-to-refresh on the To-Do list only while the watched view is unfocused and the
 * fragment's search text is empty.
 */
package pe.jalranix;

import android.view.View;

import com.norsatix.ceandroid.ui.todo.TodoFragment;

import pe.view.ViewUtils2;

public final class FocusPullRefreshListener implements View.OnFocusChangeListener {

    public final TodoFragment fragment;

    public FocusPullRefreshListener(TodoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        TodoFragment fragment = this.fragment;
        // The flag is true when either condition holds; for example, losing focus with "abc" still
        // typed keeps pull-to-refresh off.
        boolean loseFocus = hasFocus || ViewUtils2.isNotEmpty(fragment.searchText);
        fragment.binding.swipeRefresh.setAllowPullToRefresh(!loseFocus);
    }
}
