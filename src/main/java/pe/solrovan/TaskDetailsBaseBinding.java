/*
 * Abstract binding for the task details history layout. It holds an included ScrollDetailBinding
 * for the empty state and the history RecyclerView, and emptyState is set to the same object as
 * emptyScreen.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScrollDetailBinding;

public abstract class TaskDetailsBaseBinding extends ViewDataBinding {

    public final ScrollDetailBinding emptyScreen;

    public final RecyclerView historyList;

    /** emptyScreen under the name the history screen uses. */
    public final ScrollDetailBinding emptyState;

    /**
     * Both fields receive the one argument, so a null emptyScreen leaves emptyState null too.
     */
    public TaskDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                            ScrollDetailBinding emptyScreen
            , RecyclerView historyList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyScreen = emptyScreen;
        this.historyList = historyList;
        this.emptyState = emptyScreen;
    }
}
