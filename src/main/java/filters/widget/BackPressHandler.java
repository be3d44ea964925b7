package filters.widget;

/** Handles a back press that no page of the activity's navigator took. */
public interface BackPressHandler {
    void handleBack();
}
