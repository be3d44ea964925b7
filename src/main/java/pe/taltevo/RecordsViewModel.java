/*
 * View model that exposes one DocumentationItem through recordsLiveData, plus the YesNo type that
 * DocumentationItem.selectedAnswer uses.
 */
package pe.taltevo;

public class RecordsViewModel extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.MutableLiveData<DocumentationItem> recordsLiveData = new androidx.lifecycle.MutableLiveData<>();

    public interface Callback {
    }

    public enum YesNo {
        YES,
        NO
    }
}
