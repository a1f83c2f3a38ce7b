package ir.nortetec.ecareapp.ui.listener;

/**
 * A page that shows the sections (installments) of a debt, told when they change.
 */
public interface SectionsListener {

    /**
     * Carries no data, so the page must read the changed sections again itself.
     */
    void onSectionsChanged();
}
