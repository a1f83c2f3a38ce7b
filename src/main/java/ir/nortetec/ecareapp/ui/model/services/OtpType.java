package ir.nortetec.ecareapp.ui.model.services;

/** What a service one-time code is asked for. */
public enum OtpType {
    pre2post
}
