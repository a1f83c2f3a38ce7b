package ir.nortetec.ecareapp.utils;

import ir.nortetec.ecareapp.data.model.operator_service.DispossessionFormBody;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

/** The screen that sends a filled dispossession form; it stops the form's button when answered. */
public interface DispossessionHost {

    /**
     * confirmBtn is passed so the host can end its loading state however the request ends.
     */
    void sendDispossessionRequestObservable(DispossessionFormBody formBody, LoadingButton confirmBtn);
}
