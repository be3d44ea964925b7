package pe.solrovan;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

/**
 * This is the base binding for the loading and empty state view. It holds the scroll container,
 * the progress bar and the title.
 */
public abstract class LoadingEmptyViewBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PccTextView titleView;


    public LoadingEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView scrollContainer
        , ProgressBar progressBar
        , PccTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollContainer = scrollContainer;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

}
