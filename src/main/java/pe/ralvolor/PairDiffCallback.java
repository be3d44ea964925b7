/*
 * Compares two lists of row-type and object pairs for DiffUtil. Both checks use Pair.equals, which
 * compares the type and the object each with equals, so a row counts as the same item only when
 * both are equal, and such a row is then always reported as having unchanged contents.
 */
package pe.ralvolor;

import android.util.Pair;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import pe.meldeto.MedPassAdapter;

public class PairDiffCallback extends DiffUtil.Callback {

    public List<Pair<MedPassAdapter.RowType, Object>> oldItems;
    public List<Pair<MedPassAdapter.RowType, Object>> newItems;

    public PairDiffCallback(List<Pair<MedPassAdapter.RowType, Object>> oldItems, List<Pair<MedPassAdapter.RowType, Object>> newItems) {
       this.oldItems = oldItems;
       this.newItems = newItems;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
       return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
       return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
    }

    @Override
    public int getNewListSize() {
       return newItems.size();
    }

    @Override
    public int getOldListSize() {
       return oldItems.size();
    }
   }
