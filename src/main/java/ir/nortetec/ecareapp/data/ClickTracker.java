/*
 * Records one click: the view name, the activity or fragment it was in, and a token, with constant
 * key names for token, screen, view and date.
 */
package ir.nortetec.ecareapp.data;

public class ClickTracker {


    public static final String TOKEN = "token";
    public static final String ACTIVITY_FRAGMENT = "activity_fragment";
    public static final String VIEW_NAME = "view_name";
    public static final String CLICK_DATE = "click_date";

    private String token;
    private String viewName;
    private String activityFragmentName;

    /**
     * The token is not set here and stays null until setToken is called.
     */
    public ClickTracker(String viewName,String activityFragmentName) {
        this.viewName = viewName;
        this.activityFragmentName = activityFragmentName;

    }

    public String getActivityFragmentName() {
        return activityFragmentName;
    }

    public String getToken() {
        return token;
    }

    public String getViewName() {
        return viewName;
    }

    public void setActivityFragmentName(String activityFragmentName) {
        this.activityFragmentName = activityFragmentName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }


}
