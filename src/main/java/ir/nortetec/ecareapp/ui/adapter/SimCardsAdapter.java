/*
 * Lists the user's SIM cards in a RecyclerView and, for each bound row, fetches that number's PIN
 * and PUK from the API off the main thread, then writes number, PIN and PUK into the row's
 * TextViews. Binding a row builds an Rx request, cancels the holder's earlier request and attaches
 * a new SimCardObserver that the holder remembers. The adapter's CompositeDisposable holds every
 * observer it has subscribed, and an observer ignores its result once its holder has been bound to
 * a newer request.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.AclWithPinPuk;
import ir.nortetec.ecareapp.data.model.operator_service.PinPuckResultForAdapter;
import ir.nortetec.ecareapp.data.model.operator_service.PinPukResult;
import ir.nortetec.ecareapp.ui.sim.SimType;

public class SimCardsAdapter extends RecyclerView.Adapter {

    public static final String TAG = SimCardsAdapter.class.getName();
    public interface Listener {
    }

    /**
     * The adapter's own list of SIMs; indexes in it are the adapter positions.
     */
    public ArrayList<LoginData.Result.Data.Acl> sims;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter.
     */
    public SimCardsAdapter(Listener listener, List<LoginData.Result.Data.Acl> msisdnList) {
        sims = new ArrayList<>();
        sims.addAll(msisdnList);

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @Override
    public int getItemViewType(int position) {
        // Postpaid SIMs get view type 0 and every other type gets 1; onCreateViewHolder inflates
        // the same layout for both.
        if(sims.get(position).getSimType().equals(SimType.POSTPAID.toString())){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sim_card_item, parent, false));

    }

    @Override
    public int getItemCount() {
        return sims.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        RequestFactory repository = DataManager.getInstance().getRequestFactory();
        // The msisdn is read from sims only when the Single is subscribed, and the blocking API
        // call then runs on the io scheduler set by subscribeOn.
        Single<PinPukResult> request = Single.fromCallable(() -> repository.apiService.getPinPuk(sims.get(position).getMsisdn()).blockingGet());
        Scheduler scheduler = Schedulers.io();
        // retried twice with a 2000 ms delay before the result reaches the observer
        Single result = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(repository, request.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribeOn(scheduler))
                        .map(answer -> {
                            // Only the PIN, PUK and msisdn of the response are kept for the row.
                            AclWithPinPuk codes = answer.getResult().getData();
                            return new PinPuckResultForAdapter(codes.getPin(), codes.getPuk(), codes.getMsisdn());
                        }), scheduler), scheduler);
        // Removing a disposable from a CompositeDisposable also disposes it, so a recycled
        // holder's earlier request stops before the new one starts.
        if (viewHolder.observer != null) {
            disposables.remove(viewHolder.observer);
        }
        SimCardObserver observer = new SimCardObserver(this, viewHolder);
        // Stored before subscribing, so onSuccess can tell whether it is still the holder's
        // current observer.
        viewHolder.observer = observer;
        result.subscribe(observer);
        disposables.add(observer);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number_tv_sim_card_item)
        public TextView numberTv;
        @BindView(R.id.pin_1_tv_sim_card_item)
        public TextView pin1Tv;
        @BindView(R.id.pin_2_tv_sim_card_item)
        public TextView pin2Tv;

        /**
         * Observer of the latest request bound to this holder; null until the first bind.
         */
        SimCardObserver observer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** Shows a row's number with its SIM card's PIN and PUK once they arrive; a failed request leaves the row as it is. */
    public static class SimCardObserver extends DisposableSingleObserver<PinPuckResultForAdapter> {
        public final SimCardsAdapter adapter;
        public final ViewHolder holder;

        public SimCardObserver(SimCardsAdapter adapter, ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onSuccess(PinPuckResultForAdapter row) {
            // A result from a request that a later bind replaced is dropped, so a recycled row
            // never shows another SIM's codes.
            if (holder.observer != this) {
                return;
            }
            holder.numberTv.setText(row.getPhoneNumber());
            holder.pin1Tv.setText(row.getPin());
            holder.pin2Tv.setText(row.getPuck());
        }

        @Override
        public void onError(Throwable e) {
        }
    }
}
