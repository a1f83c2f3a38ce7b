/*
 * Shows club lottery winners grouped by plan. onCreateView inflates and binds the layout, starts a
 * request for the winner data and attaches an empty list adapter. A reply with return code "0"
 * becomes a ClubLotteryWinnerUiModel; the skeleton then gives way to the header, and a spinner
 * lists the plan names, where choosing one pushes that plan's winners into the adapter. Any other
 * code shows the server message in a dialog, and a request failure navigates away and passes the
 * error to ErrorHandle.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.Adapter.ClubLotteryWinnerAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_UI.ClubLotteryWinnerUiModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubLotteryWinnerFragment extends BaseFragment {

    protected View skeletonView;
    protected View header;
    protected Spinner lotterySpinner;
    protected RecyclerView winnerList;

    private ClubLotteryWinnerAdapter winnerAdapter;
    /**
     * Null until a reply with code "0" arrives; only showWinners and its spinner listener read it,
     * and both run after that point.
     */
    private ClubLotteryWinnerUiModel winnerData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_lottery_winners, container, false);
        // Forces left-to-right layout for this screen whatever the device locale.
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        ButterKnife.inject(this, view);
        Application.setRbtSelection("clubLotteryWinnerFragment");
        // The request starts before winnerAdapter is created. The adapter is only used from the
        // spinner listener, which exists only after a successful reply.
        loadWinners();

        winnerAdapter = new ClubLotteryWinnerAdapter(getActivity());
        winnerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        winnerList.setAdapter(winnerAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports whatever Application.rbtSelection holds now; onCreateView set it for this
        // screen, but another screen may have changed it since.
        Application.trackScreen(Application.rbtSelection);
    }

    private void loadWinners() {
        Application.getRestClient().getClubService().getLotteryWinners(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), new Callback<DecryptionResultModel>() {
            @Override
            public void success(DecryptionResultModel dec, Response response) {
                // Ignores the reply once the fragment is no longer active. A null body is also
                // ignored, which leaves the skeleton showing.
                if (isFragmentActive() && dec != null) {
                    switch (dec.getReturnCode()) {
                        case "0":
                            Application.logEvent("FiroozeiClub_Lottery_Winners", null);
                            winnerData = new ClubLotteryWinnerUiModel(dec.getData());
                            showWinners();
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), dec.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isFragmentActive()) {
                    // Leaves this screen first, then reports the error through ErrorHandle.
                    DrawerMainPageFragment.showPage(33, null);
                    new ErrorHandle().handleError(error);
                }
            }
        });
    }

    private void showWinners() {
        skeletonView.setVisibility(View.GONE);
        header.setVisibility(View.VISIBLE);

        // Plan names are copied into an array in list order, so spinner position n maps back to
        // planNames.get(n) in the listener.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner,
                winnerData.planNames.toArray(new String[winnerData.planNames.size()]));
        lotterySpinner.setAdapter(adapter);
        lotterySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With planNames ["Gold", "Silver"], position 1 looks up
                // winnersByPlan.get("Silver"). Spinner also reports its initial selection, so the
                // first plan's winners appear without a tap.
                List<ClubLotteryWinnerUiModel.Winner> winnerList = winnerData.winnersByPlan.get(winnerData.planNames.get(position));
                winnerAdapter.setWinners(winnerList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
