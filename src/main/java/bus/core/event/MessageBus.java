package bus.core.event;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Topic subscriptions of the app (RxJava). The home drops its topic ("app2") when it is destroyed.
 */
public class MessageBus {

    public static final Map<String, CompositeDisposable> subscriptions = new HashMap<>();

    public static synchronized void unsubscribe(String topic) {
        CompositeDisposable disposables = subscriptions.remove(topic);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
