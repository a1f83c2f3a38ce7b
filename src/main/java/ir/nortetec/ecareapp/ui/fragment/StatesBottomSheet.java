package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;

import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import java.util.ArrayList;

/**
 * The state picker of the network support map: its list (filled by the opener) reports the tapped
 * state here, and the sheet hands it to the opener's callback and closes.
 */
public class StatesBottomSheet extends BaseBottomSheet
        implements ActivationListener<ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails, Integer> {

    public ArrayList<ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails> states;
    public ItemCallback callback;
    public String selectedCode;

    public StatesBottomSheet(Context context, ArrayList<ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails> states,
                             ItemCallback callback, String selectedCode) {
        super(context);
        this.states = states;
        this.callback = callback;
        this.selectedCode = selectedCode;
    }

    /**
     * The position is not used. callback is called without a null check, so the opener must supply
     * one. It runs before the sheet closes.
     */
    @Override
    public void onActivate(ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails state, Integer position) {
        callback.onItemClick(state);
        dismiss();
    }
}
