/*
 * Lets the user pick a reason, request a support callback and see earlier requests. onCreateView
 * binds the views, reads user values from Application and calls loadReasons; showReasons fills the
 * spinner and then calls loadHistory, so history is loaded only after reasons arrive, and
 * showHistory fills the list. The spinner listener sets reasonId and reasonTitle, which
 * onSendClick needs before sendCallback can run, and a successful send invalidates the history
 * cache and reloads it. The request field holds the latest REST callback, and onPause cancels it.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.CallBackHistoryModel;
import ir.nortetec.ecareapp.Models_Array.CallBackReasonModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupportCallBackFragment extends BaseFragment {

	/**
	 * Both stay null until the spinner reports a selection, and onSendClick refuses to send while
	 * either is null or empty.
	 */
	String reasonId;
	String reasonTitle;

	Spinner reasonSpinner;

	TextView numberText;

	LinearLayout responseLayout;

	SpinKitView progress;

	RecyclerView historyList;

	CollapsingToolbarLayout toolbarLayout;

	private RetrofitCancelCallBack request;
	private List<CallBackHistoryModel> history = new ArrayList<>();
	private List<CallBackReasonModel> reasons = new ArrayList<>();
	/**
	 * Rebuilt on every showHistory call, so list contents never carry over between loads.
	 */
	private List<ListItem> items;

	private String phoneNumber;
	private String userId;
	private String sessionKey;
	Context context;

	void onSendClick () {
		if (reasonId != null && !reasonId.equals("") && reasonTitle != null && !reasonTitle.equals("")) {
			sendCallback(phoneNumber, userId, reasonId, reasonTitle, sessionKey);
		}
	}

	void onFabClick() {
		showMessage(R.string.support_callback, "a43");
	}

	private void showHistory (DecryptionResultModel model) {
		history = model.getData().getCallbackRequestHistory();
		items = new ArrayList<>();
		// An empty history leaves the response layout hidden and the toolbar flags unchanged. The
		// toolbar therefore only collapses on scroll when there is a list to scroll.
		if (history.size() > 0) {
			animateResponse();
			for(int i = 0 ; i < history.size() ; i++) {
				items.add(new ListItem("callBackHistory", history.get(i).getReason() ,
						history.get(i).getDate(), history.get(i).getSerialNumber() ,
						history.get(i).getStatus()));
			}

			LinearLayoutManager HorizontalLayout = new LinearLayoutManager(getActivity());
			historyList.setLayoutManager(HorizontalLayout);
			historyList.setItemAnimator(new DefaultItemAnimator());

			RecyclerCustomAdapter recyclerCustomAdapter = new RecyclerCustomAdapter(getActivity(), items, "callBackHistory");
			historyList.setAdapter(recyclerCustomAdapter);

			// These flags let the collapsing toolbar scroll up to its collapsed height as the
			// history list scrolls.
			AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
			params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
			toolbarLayout.setLayoutParams(params);

		}
	}

	private void showReasons (DecryptionResultModel model) {
		reasons = model.getData().getCallbackReasonList();
		// Titles are built in the same order as reasons, so a spinner position indexes straight
		// into reasons in the selection listener.
		String[] reasonTitles = new String[reasons.size()];
		for (int i = 0 ; i < reasons.size() ; i++) {
			reasonTitles[i] = reasons.get(i).getReasonTitle();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_spinner,reasonTitles);
		reasonSpinner.setAdapter(adapter);
		// History is chained here, so both the cached path and the network path for reasons go on
		// to load history.
		loadHistory(phoneNumber, userId, sessionKey);
	}

	private void animateResponse () {

		YoYo.with(Techniques.SlideInUp)
				.duration(350)
				.playOn(responseLayout);
		// Made visible right after the slide-in starts; without this the animated layout would
		// stay hidden.
		responseLayout.setVisibility(View.VISIBLE);
	}

	public void loadHistory (String typeCode, String phoneNum, String token) {
		final String dirtyRequestBody = "";
		// The body is always empty, so the history endpoint has a single cache key whatever
		// arguments are passed.
		String cacheKey = Cache.buildCacheKey("/getCallbackHistory", dirtyRequestBody);
		// When the cache is still fresh, the stored model is shown and no request is made or
		// assigned to request.
		if (Cache.shouldRefresh(cacheKey)) {
			progress.setVisibility(View.VISIBLE);
			request = new RetrofitCancelCallBack<DecryptionResultModel>() {
				@Override
				protected void handleResult(DecryptionResultModel model, Response response) {
					progress.setVisibility(View.GONE);
					switch (model.getReturnCode()) {
						case "0":
							// The reply is cached only on return code 0, after it is shown, so
							// error replies are never served from cache.
							showHistory(model);
							Cache.storeDecryptionResponse(cacheKey, model);
							break;
						// Both codes log the user out with the server message instead of showing
						// data.
						case "-614":
						case "-641":
							Application.logoutAndRedirect(model.getMessage());
							break;
						default:
							ResultDialog.showInfo(getActivity(),model.getMessage());
							break;
					}
				}
				@Override
				protected void handleFailure(RetrofitError error) {
					progress.setVisibility(View.GONE);
					ErrorHandle handler = new ErrorHandle();
					handler.handleError(error);
				}
			};

			// The three arguments reach the service in the order given; callers pass the values
			// read from Application in onCreateView.
			Application.getRestClient().getSupportService().getCallbackHistory(typeCode, phoneNum, token, request);
		} else {
			showHistory(Cache.getDecryptionResponse(cacheKey));
		}
	}

	public void sendCallback (String typeCode, String phoneNum, String reasonId, String reasonTitle, String token) {

		// Unlike the two loads, sending never checks the cache and always goes to the network.
		progress.setVisibility(View.VISIBLE);

		request = new RetrofitCancelCallBack<DecryptionResultModel>() {
			@Override
			protected void handleResult(DecryptionResultModel model, Response response) {
				progress.setVisibility(View.GONE);
				switch (model.getReturnCode()) {
					case "0":
						// Success invalidates the history cached under "/getCallbackHistory".
						Cache.invalidateCache("/getCallbackHistory");
						// falls through: show the message and reload the history
					case "-654":
						ResultDialog.showInfo(getActivity(),model.getMessage());
						// The reload uses the same Application getters that filled the fields. For
						// code -654 the cache is not invalidated, so the reload may show cached
						// history.
						loadHistory(phoneNumber, Application.getPhoneNumber(), Application.getOperatorName());
						return;
					case "-614":
					case "-641":
						Application.logoutAndRedirect(model.getMessage());
						break;
					default:
						ResultDialog.showInfo(getActivity(),model.getMessage());
						break;
				}
			}
			@Override
			protected void handleFailure(RetrofitError error) {
				progress.setVisibility(View.GONE);
				ErrorHandle handler = new ErrorHandle();
				handler.handleError(error);
			}
		};

		// Overwrites request, so onPause acts on this send.
		Application.getRestClient().getSupportService().sendCallbackRequest(typeCode, phoneNum, reasonId, reasonTitle, token, request);

	}

	public void loadReasons (String typeCode, String phoneNum, String token) {
		final String dirtyRequestBody = "";
		String cacheKey = Cache.buildCacheKey("/getCallbackReasonInfo", dirtyRequestBody);
		if (Cache.shouldRefresh(cacheKey)) {
			progress.setVisibility(View.VISIBLE);
			request = new RetrofitCancelCallBack<DecryptionResultModel>() {
				@Override
				protected void handleResult(DecryptionResultModel model, Response response) {
					progress.setVisibility(View.GONE);
					switch (model.getReturnCode()) {
						case "0":
							showReasons(model);
							Cache.storeDecryptionResponse(cacheKey, model);
							break;
						case "-614":
						case "-641":
							Application.logoutAndRedirect(model.getMessage());
							break;
						default:
							ResultDialog.showInfo(getActivity(),model.getMessage());
							// A reason error still shows the message and goes on to load history,
							// using phoneNumber together with this call's own phoneNum and token.
							loadHistory(phoneNumber, phoneNum, token);
							break;
					}
				}
				@Override
				protected void handleFailure(RetrofitError error) {
					// A transport failure only hides the spinner and reports the error, so neither
					// reasons nor history load after it.
					progress.setVisibility(View.GONE);
					ErrorHandle handler = new ErrorHandle();
					handler.handleError(error);
				}
			};

			Application.getRestClient().getSupportService().getCallbackReasonInfo(typeCode, phoneNum, token, request);
		} else {
			showReasons(Cache.getDecryptionResponse(cacheKey));
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_support_callback, container, false);
		// Binding must come before the lines below, which all touch bound views.
		ButterKnife.inject(this, rootView);

		// Filled from Application getters once here and passed, in this order, to every later
		// request.
		phoneNumber = Application.getUserType();
		userId = Application.getPhoneNumber();
		context = getActivity();
		sessionKey = Application.getOperatorName();

		FadingCircle cube = new FadingCircle();
		progress.setIndeterminateDrawable(cube);
		// The number shown is phoneNumber with a leading "0".
		numberText.setText("0" + phoneNumber);

		// onResume reports Application.rbtSelection as the screen name, so this value must be set
		// before the fragment resumes.
		Application.setRbtSelection("Support_11_callBack");

		loadReasons(phoneNumber, userId, sessionKey);

		reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// position indexes reasons directly because showReasons built the titles in the
				// order of reasons.
				reasonId = reasons.get(position).getReasonId();
				reasonTitle = reasons.get(position).getReasonTitle();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (request != null) {
			// Only the most recent request is marked cancelled, and the spinner is hidden so it
			// does not stay up when the user returns.
			request.setCancelled(true);
			progress.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Application.trackScreen(Application.rbtSelection);
	}

}
