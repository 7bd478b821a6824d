package event;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data of one-time events with an emit that may be called from any thread: on the main
 * thread the event is set at once, elsewhere it is posted to the main thread.
 */
public class EventLiveData<T> extends MutableLiveData<Event<T>> {
    public void emit(Event<T> event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(event);
        } else {
            postValue(event);
        }
    }
}
