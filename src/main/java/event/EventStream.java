package event;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData that view models and the navigation bus emit into; emit may be called from any thread.
 */
public class EventStream<T> extends MutableLiveData<T> {

    public final void emit(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
