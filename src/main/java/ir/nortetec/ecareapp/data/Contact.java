package ir.nortetec.ecareapp.data;

/** One device contact shown by ContactsActivity: display name and phone number. */
public class Contact {
    private final String name;
    private final String number;

    /**
     * Values are kept as given, null included; the number isn't normalized here.
     */
    public Contact(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
