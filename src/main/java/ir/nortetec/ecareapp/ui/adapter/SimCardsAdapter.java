package ir.nortetec.ecareapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.extras.app.helpers.Outline;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;

import java.util.ArrayList;
import java.util.List;

import k.b.m_2;
import k.b.n_2;
import k.b.t.a;

import app.core.base.data.repository.DataRepository;
import app.core.base.data.repository.RepositoryCall;
import app.core.base.data.repository.RepositoryResultMapper;
import app.core.base.ui.observer.SimCardObserver;
import app.core.base.ui.model.SimType;

public class SimCardsAdapter extends RecyclerView.Adapter {

    public static final String TAG = SimCardsAdapter.class.getName();
    public interface Listener {
    }

    public ArrayList<LoginData.Result.Data.Acl> sims;

    public k.b.t.a disposables = new a();

    public SimCardsAdapter(Listener listener, List<LoginData.Result.Data.Acl> msisdnList) {
        // Copies the caller's list into a new one, so later changes to the caller's list don't
        // alter the item count. A null list throws here.
        sims = new ArrayList<>();
        sims.addAll(msisdnList);

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @Override
    public int getItemViewType(int position) {
        // A null sim type throws. Any value other than the POSTPAID name gives view type 1.
        if(sims.get(position).getSimType().equals(SimType.POSTPAID.toString())){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both view types share one layout. attachToRoot is false because RecyclerView
            // attaches the row itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sim_card_item, parent, false));

    }

    @Override
    public int getItemCount() {
        return sims.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        DataRepository repository = Outline.dataRepository();
        // Every bind, including a rebind after scrolling, starts a fresh request keyed by this
        // position.
        n_2 request = n_2.f(new RepositoryCall(repository, position));
        m_2 scheduler = k.b.y.a.b;
        // retried twice with a 2000 ms delay before the result reaches the observer
        n_2 result = Outline.applySchedulers(Outline.retryWithDelay(2, 2000,
                Outline.prepareRequest(repository, request.o(scheduler).j(k.b.s.a.a.a()).o(scheduler))
                        .h(new RepositoryResultMapper(repository, position)), scheduler), scheduler);
        SimCardObserver observer = new SimCardObserver(this, viewHolder);
        result.b(observer);
        disposables.c(observer);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number_tv_sim_card_item)
        public TextView numberTv;
        @BindView(R.id.pin_1_tv_sim_card_item)
        public TextView pin1Tv;
        @BindView(R.id.pin_2_tv_sim_card_item)
        public TextView pin2Tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
