package pe.taltevo;

/**
 * Holds a single DocumentationItem live value; Callback declares no methods.
 */
public class RecordsViewModel extends pe.e2.z {
    public pe.e2.s<DocumentationItem> recordsLiveData = new pe.e2.s<>();

    public interface Callback {
    }

    public enum YesNo {
        YES,
        NO
    }
}
