package tv.bus.model;

/** An event of the TVBus engine, posted on the EventBus: the event name and its JSON result. */
public class TVBusEvent {
    public final String event;
    public final String result;

    public TVBusEvent(String event, String result) {
        this.event = event;
        this.result = result;
    }
}
