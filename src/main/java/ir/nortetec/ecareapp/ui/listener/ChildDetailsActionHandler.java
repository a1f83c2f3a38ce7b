package ir.nortetec.ecareapp.ui.listener;

import ir.nortetec.ecareapp.ui.model.bomino.ChildDetailAction;

/** An action picked in a child profile's details sheet. */
public interface ChildDetailsActionHandler {

    /**
     * The first six actions may need the Bomino password first. See ChildDetailAction.
     */
    void onAction(ChildDetailAction action);
}
