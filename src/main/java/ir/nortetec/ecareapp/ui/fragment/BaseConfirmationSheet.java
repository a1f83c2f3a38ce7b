package ir.nortetec.ecareapp.ui.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the confirmation bottom sheets: the time of the last accepted tap, for their double-tap guard.
 */
public class BaseConfirmationSheet extends BottomSheetDialogFragment {

    /**
     * Stays 0 until the first accepted tap; the sheets read and update it themselves.
     */
    public long lastClickTime = 0;
}
