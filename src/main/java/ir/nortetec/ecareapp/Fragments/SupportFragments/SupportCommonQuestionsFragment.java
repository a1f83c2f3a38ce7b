/*
 * Shows frequently asked questions as an animated list. onCreateView binds the views and calls
 * loadFaqs, which either reuses a cached response or fetches /getFaqList, then hands the result to
 * showFaqs to build rows and attach an adapter. Only a response with code "0" is stored in Cache.
 * The request and pausedWhileLoading fields link the lifecycle methods: onPause cancels an
 * in-flight callback and records whether loading was still visible, and onResume fetches again in
 * that case.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.FaqModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupportCommonQuestionsFragment extends BaseFragment {
    // Views are bound by SupportCommonQuestionsFragment$$ViewInjector
    SpinKitView progressView;
    RecyclerView recyclerView;
    private RecyclerCustomAdapter adapter;
    /**
     * Rows shown by the adapter; a new list is created in onCreateView, and each showFaqs call
     * appends to it.
     */
    private List<ListItem> listItems;
    private List<FaqModel> faqs = new ArrayList<>();
    private RetrofitCancelCallBack request;
    /**
     * Set in onPause when the spinner was still visible, meaning the cancelled request had not
     * answered yet; onResume reads it to reload once.
     */
    private boolean pausedWhileLoading;


    private void showFaqs(DecryptionResultModel decryptionResultModel) {
        // The empty initial list is replaced by the list from the response, whether it came from
        // the network or the cache.
        faqs = decryptionResultModel.getData().getFaqList();

        int size = faqs.size();
        for (int i = 0; i < size; i++) {
            // Each FAQ becomes one row of type "faq" that holds its question and answer, so a
            // response with three FAQs adds three rows.
            listItems.add(new ListItem("faq", faqs.get(i).getQuestion(), faqs.get(i).getAnswer()));
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Every call builds a new adapter around the same listItems instance.
        adapter = new RecyclerCustomAdapter(getActivity(), listItems, "faq");
        recyclerView.setAdapter(adapter);
        animateList();
    }

    private void loadFaqs(String UserType, String deviceId, String sessionId) {
        String requestCode = "/getFaqList";
        String requestFilters = "";
        // The key combines the request path with no filters, so every load of this screen uses one
        // shared cache entry.
        String cacheKey = Cache.buildCacheKey(requestCode, requestFilters);

        // When the entry needs refreshing, a network call is made with the spinner shown;
        // otherwise the stored response is shown right away without the spinner.
        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);
            request = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    progressView.setVisibility(View.GONE);
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            showFaqs(decryptionResultModel);
                            // The response is stored only after it has been displayed and only for
                            // code "0"; failures and other codes leave the cache unchanged.
                            Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                            break;
                        case "-614":
                        case "-641":
                            // Codes -614 and -641 end the session with the server's message
                            // instead of showing the list.
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressView.setVisibility(View.GONE);
                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);
                }
            };
            Application.getRestClient().getSupportService().getFaqList(UserType, deviceId, sessionId, request);
        } else {
            // Relies on a stored response existing whenever shouldRefresh returns false.
            DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(cacheKey);
            showFaqs(decryptionResultModel);
        }
    }

    private void animateList() {
        // The list slides up over 350 ms while it is made visible.
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
    }

    void onFabClick() {
        showMessage(R.string.support_faq, "a38");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_support_common_questions, container, false);
        ButterKnife.inject(this, view);
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        // listItems must exist before loadFaqs runs, because a cache hit calls showFaqs
        // synchronously inside this method.
        listItems = new ArrayList<>();
        Application.setRbtSelection("Support_5_commonQuestions");
        pausedWhileLoading = false;
        loadFaqs(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (request != null) {
            request.setCancelled(true);
            // A visible spinner means the request started and its callback had not yet hidden it;
            // if it had already answered, the flag stays false and no reload follows.
            pausedWhileLoading = progressView.getVisibility() == View.VISIBLE;
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // The flag is cleared before reloading, so a single pause causes at most one refetch.
        if (pausedWhileLoading) {
            pausedWhileLoading = false;
            loadFaqs(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        }
    }
}
