package ir.nortetec.ecareapp.Utils;

/** A tagged value posted on the EventBus (e.g. tag "verifyCode" with a received SMS code). */
public class BusEvent<T> {
    private String tag;
    private T value;

    /**
     * The setters return this so an event can be built in one chain.
     */
    public BusEvent<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public BusEvent<T> setValue(T value) {
        this.value = value;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public T getValue() {
        return value;
    }
}
