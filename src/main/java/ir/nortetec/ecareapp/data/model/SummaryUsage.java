package ir.nortetec.ecareapp.data.model;

import ir.nortetec.ecareapp.data.model.operator_service.ActivePackagesResult;

import java.util.List;

/**
 * One card of the home page's package carousel: its title, what kind of packages it sums up and
 * those packages (null for an ERROR card).
 */
public class SummaryUsage {

    public enum SummaryType {
        SMS, NET, VOICE, NONE, ERROR, INSUFFICIENT_CRDIT, NO_ACTIVE_PACKAGES
    }

    private final String title;
    private final SummaryType summaryType;
    /**
     * Stored as given, not copied. It is null for an ERROR card, so check the type before reading
     * it.
     */
    private final List<ActivePackagesResult.Result.Data> activePackages;

    public SummaryUsage(String title, SummaryType summaryType, List<ActivePackagesResult.Result.Data> activePackages) {
        this.title = title;
        this.summaryType = summaryType;
        this.activePackages = activePackages;
    }

    public String getTitle() {
        return title;
    }

    public SummaryType getSummaryType() {
        return summaryType;
    }

    /**
     * Returns the same list the constructor received, so changes a caller makes to it show through
     * here.
     */
    public List<ActivePackagesResult.Result.Data> getActivePackages() {
        return activePackages;
    }
}
