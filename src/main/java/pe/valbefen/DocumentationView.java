package pe.valbefen;

/**
 * Calls a documentation screen exposes for reading its state, refreshing and showing progress.
 */
public interface DocumentationView {
    int getItemCount();

    int getPosition();

    void hideProgress();

    boolean isEnabled();

    void refresh();

    void showProgress();
}
