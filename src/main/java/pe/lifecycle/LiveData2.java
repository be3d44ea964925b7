package pe.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * The app's live value holder: an AndroidX MutableLiveData that views observe and models set.
 * set and get work on the main thread; post hands the value over from any thread.
 */
public class LiveData2<T> extends MutableLiveData<T> {
    public LiveData2() {
    }

    public LiveData2(T value) {
        super(value);
    }

    public void set(T value) {
        setValue(value);
    }

    public void post(T value) {
        postValue(value);
    }

    public T get() {
        return getValue();
    }
}
