package ir.nortetec.ecareapp.data.model.mock;

public class Todo {
    public String userId;
    public int id;
    public String title;
    public boolean completed;

    /**
     * The title comes first, followed by a blank line; null fields print as "null".
     */
    public String getFormattedInfo() {
        String s = "Title: " + title + "\n\n";
        s += "UserId: " + userId + "\n";
        s += "Id: " + id + "\n";
        s += "Completed: " + completed + "\n";

        return new String(s);
    }
}
