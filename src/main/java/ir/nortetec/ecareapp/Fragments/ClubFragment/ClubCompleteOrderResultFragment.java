/*
 * Shows the outcome of a club gift order. It reads the order key from its arguments, requests the
 * digital award order status once the view exists, and fills in a title and gift image from the
 * reply. The progress spinner doubles as the in-flight marker: it is shown right after the request
 * is sent and hidden when a reply or failure arrives. onPause cancels the callback, and if the
 * spinner is still showing it sets resultCancelled, so that onResume sends the request again. Back
 * taps and failures both return to drawer page 33.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubCompleteOrderResultFragment extends BaseFragment {

    /**
     * Set from the "key" argument in onCreateView and sent with every status request.
     */
    private String orderKey;
    protected SpinKitView progressView;
    protected ImageView activatedGiftImage;
    protected ImageView completeOrderImage;
    protected TextView completeOrderDescription;
    protected View backLayout;
    protected TextView submenuHeaderText;
    protected View submenuHeaderLayout;
    protected View scrollLayout;
    /**
     * Replaced by a new callback on each request, so onPause always cancels the latest one.
     */
    private RetrofitCancelCallBack resultCallback;
    /**
     * True only between a pause that interrupted a pending request and the reload in onResume.
     */
    private boolean resultCancelled;

    /**
     * Returns a fragment with no arguments. The caller must set a bundle with a "key" string
     * before the view is created, since onCreateView reads it.
     */
    public static ClubCompleteOrderResultFragment newInstance() {
        ClubCompleteOrderResultFragment completeOrderResult = new ClubCompleteOrderResultFragment();
        return completeOrderResult;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root drops the layout params of the layout's root.
        // ButterKnife.inject must run before any bound field is used.
        View view = inflater.inflate(R.layout.fragment_complete_order_result_page, null);
        ButterKnife.inject(this, view);
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);

        orderKey = getArguments().getString("key");

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resultCallback != null) {
            resultCallback.setCancelled(true);
            // A visible spinner means the reply has not arrived, so only then is a reload needed.
            // A request that already finished leaves resultCancelled false.
            if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
                resultCancelled = true;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // onViewCreated runs before the first onResume and does the initial load, and
        // resultCancelled is still false then, so the first resume sends no second request.
        if (resultCancelled) {
            loadOrderResult(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the host to be an AppCompatActivity that has a support action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        submenuHeaderText.setText(R.string.club_incomplete_order_title);

        // The header and the back row share this one listener, which opens drawer page 33.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerMainPageFragment.showPage(33, (Bundle) null);
            }
        };

        submenuHeaderLayout.setOnClickListener(onClickListener);
        backLayout.setOnClickListener(onClickListener);
        FadingCircle spinner = new FadingCircle();
        progressView.setIndeterminateDrawable(spinner);
        // Set here, before the first onResume passes Application.rbtSelection to trackScreen.
        Application.setRbtSelection("subClub_completeOrder_Fragment");
        loadOrderResult(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());

    }

    private void loadOrderResult(String userType, String phoneNumber, String operatorName) {
        // Cleared first, so that a reload which is itself interrupted is judged afresh by the next
        // onPause.
        resultCancelled = false;
        resultCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                // Guards against a reply that arrives after the fragment has left its activity,
                // when its views and getActivity may no longer be usable.
                if (isAdded()) {
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            completeOrderDescription.setText(decryptionResultModel.getData().getTitle());
                            Picasso.get().load(decryptionResultModel.getData().getGiftImageUrl()).into(completeOrderImage);
                            break;
                        case "-317":
                            // Shows the result with the images desaturated
                            completeOrderDescription.setText(decryptionResultModel.getData().getTitle());

                            if (decryptionResultModel.getData().getGiftImageUrl() != null) {
                                // setSaturation(0) reduces each pixel to grey. The filter is set
                                // on the ImageView itself, so it also covers the bitmap that
                                // Picasso delivers later.
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);

                                Picasso.get().load(decryptionResultModel.getData().getGiftImageUrl()).into(completeOrderImage);

                                completeOrderImage.setColorFilter(new ColorMatrixColorFilter(matrix));
                                activatedGiftImage.setColorFilter(new ColorMatrixColorFilter(matrix));
                            }
                            break;
                        // Any other return code shows the server's message in a dialog. The scroll
                        // area is still revealed, with its content left unfilled.
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            break;
                    }
                    // Reached for every return code, so each reply swaps the spinner for the
                    // content.
                    progressView.setVisibility(View.GONE);
                    scrollLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                if (isAdded()){
                    progressView.setVisibility(View.GONE);
                    // A failure leaves this page for page 33 rather than staying on it, and only
                    // then reports the error.
                    DrawerMainPageFragment.showPage(33, (Bundle) null);
                    new ErrorHandle().handleError(error);
                }
            }
        };

        Application.getRestClient().getClubService().getDigitalAwardOrderStatus(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), orderKey, resultCallback);

        // Shown after the call is issued. Because both handlers hide it, onPause reads its
        // visibility to tell whether the request is still pending.
        progressView.setVisibility(View.VISIBLE);
    }


}
