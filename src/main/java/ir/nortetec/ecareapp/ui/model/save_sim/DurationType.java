package ir.nortetec.ecareapp.ui.model.save_sim;

/**
 * Durations a package list can be filtered by.
 */
public enum DurationType {
    ALL,
    ONE_YEAR,
    TWO_YEARS,
    DAILY,
    WEEKLY,
    MONTHLY
}
