/*
 * Bottom sheet registered as both click listener and text watcher, whose callbacks do nothing. Its
 * protected constructor hands null to BaseBottomSheet, so only the package and subclasses can
 * create it.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;

public class VasActivationBottomSheet extends BaseBottomSheet implements View.OnClickListener, TextWatcher {

    protected VasActivationBottomSheet() {
        super(null);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {

    }
}
