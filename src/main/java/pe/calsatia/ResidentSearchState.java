/*
 * ViewModel that keeps resident search results, a loaded flag and the last query, which starts as
 * an empty string.
 */
package pe.calsatia;

import java.util.List;

import androidx.lifecycle.ViewModel;
import pe.lifecycle.LiveData2;

public class ResidentSearchState extends ViewModel {
    public LiveData2<List<ResidentSectionHeader>> results = new LiveData2<>();
    public boolean loaded = false;
    public String query = "";
}
