package pe.recycler;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the app's list adapters: a context, the selected row and keys, view holders made from a
 * data binding, and the click callbacks. A set {@link #listener} is called when a row is clicked.
 */
public abstract class RecyclerAdapter<VH extends RecyclerAdapter.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told which row was clicked. */
    public interface Listener {
        void onItemClick(View view, int position);
    }

    public interface ItemClickListener extends Listener {
    }

    /** The same row-click callback under its other name; one may stand where the other is asked for. */
    public interface OnItemClickListener extends ItemClickListener {
    }

    /** Attaches the click handling of a group's child row. */
    public interface ChildClickListener {
        void attachChildClick(View view, int position);
    }

    /** Told when a group is expanded or collapsed; justChanged is false when only restored. */
    public interface GroupExpandListener {
        void onGroupExpandChanged(int groupIndex, boolean isExpanded, boolean justChanged);
    }

    /** A row holder that keeps only its view. */
    public static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

    /** A row holder with the row's binding (if any) and root view; a click on it goes to {@link #onItemClicked}. */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewDataBinding dataBinding;
        /** dataBinding under the name some adapters read it by. */
        public ViewDataBinding binding;
        public View view;
        public View rootView;

        public ViewHolder(ViewDataBinding binding) {
            this(binding.getRoot());
            this.dataBinding = binding;
            this.binding = binding;
        }

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.rootView = view;
        }

        @Override
        public void onClick(View v) {
            onItemClicked(v, getAdapterPosition());
        }
    }

    public Context context;
    public Integer selectedPosition = -1;
    public final Set<Object> selectedItems = new HashSet<>();
    public Listener listener;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public boolean isSelected(Object key) {
        return selectedItems.contains(key);
    }

    /** 1 when the row at position is a section header, else 0. */
    public int isHeaderAt(int position) {
        return 0;
    }

    public void onItemClicked(View view, int position) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    public void onBindViewHolder(final VH holder, int position) {
        if (listener != null) {
            holder.view.setOnClickListener(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }
}
