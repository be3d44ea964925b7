package pe.rallazo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An adapter of groups that can be expanded and collapsed; handStates maps each group key to
 * whether it is expanded (ExpandableHeaderRecyclerView shows its hint while all are collapsed).
 */
public abstract class ExpandHandAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final Map<Object, Boolean> handStates = new LinkedHashMap<>();
}
