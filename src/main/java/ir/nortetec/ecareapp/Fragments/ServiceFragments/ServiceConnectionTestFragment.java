/*
 * Checks once, when the view is created, whether the device has a connected network. It fills
 * three texts with either the network type name and connected messages or the no-Internet
 * messages. A change of network while the screen is open is not shown until the view is rebuilt.
 * The floating button only shows a message through the base class.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;

public class ServiceConnectionTestFragment extends BaseFragment  {

    TextView networkText;
    TextView serviceText;
    TextView networkDetailText;

    /**
     * getActiveNetworkInfo returns null when there is no default network, so both a null result
     * and a network that is present but not connected give false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Runs no check itself; it only passes the screen title to BaseFragment's showMessage.
     */
    void startConnectionTest(){
        showMessage(R.string.services_notrino_connection_test ,"a42");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_connection_test, container, false);
        ButterKnife.inject(this, view);
        if (isNetworkConnected()) {
            // Looks up the active network again for its type name, such as "WIFI" or "MOBILE";
            // this branch is reached only after isNetworkConnected found it non-null just before.
            ConnectivityManager cm = (ConnectivityManager) getActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            networkText.setText(ni.getTypeName());
            serviceText.setText(getActivity().getResources().getString(R.string.service_connect_to_my_mci2));
            networkDetailText.setText(getActivity().getResources().getString(R.string.service_connect_to_internet2));
        } else {
            networkText.setText(getActivity().getResources().getString(R.string.service_no_Internet));
            serviceText.setText(getActivity().getResources().getString(R.string.service_connect_to_my_mci3));
            networkDetailText.setText(getActivity().getResources().getString(R.string.service_connect_to_Internet3));
        }
        // onResume reads Application.rbtSelection after this, since onCreateView runs first.
        Application.setRbtSelection("Service_28_ConnectionTest");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
