/*
 * Lists all routers and modems vertically and opens a product's detail screen when one is
 * activated. onCreate binds the views, then subscribes the same retrying routers-and-modems
 * request that the shop landing screen uses. On success the response replaces routersAndModems,
 * and a ShopItemsAdapter is built over that list with this activity as its ActivationListener.
 * onActivate treats the reported item as a position into routersAndModems, so the adapter's
 * positions and this list must stay in step. onDestroy passes the observer's disposables to
 * disposeSubscription before unbinding the views it touches.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;


import ir.nortetec.ecareapp.data.api.DataManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.ShopItemsAdapter;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ShopItemsActivity extends BaseActivity implements View.OnClickListener, ActivationListener {

    public static final String CLASS_NAME = ShopItemsActivity.class.getName();

    @BindView(R.id.shop_items_rv_shop_items_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar_title_tv_white_layout)
    public TextView titleTv;
    @BindView(R.id.loading_shop_items_activity)
    public SpinKitView loading;

    public Unbinder unbinder;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Filled only by onSuccess, and the adapter is also created there, so onActivate cannot run
     * before data arrives.
     */
    public ArrayList<RoutersAndModemsResult.Result.Data> routersAndModems = new ArrayList<>();

    @Override
    public void onActivate(Object item, Object view) {
        // item arrives as a boxed Integer position; a null or non-Integer value fails this cast.
        // With 5 products, position 4 opens the last one, and position 5 would throw
        // IndexOutOfBoundsException. The view argument is not used.
        int position = (int) item;
        RoutersAndModemsResult.Result.Data routerItem = routersAndModems.get(position);
        Intent shopProductDetailsIntent = new Intent(this, ShopProductsDetailsActivity.class);
        // Same extra key as in ShopActivity, so the detail screen reads the product the same way
        // from both entry points.
        shopProductDetailsIntent.putExtra("product_more_detail", routerItem);
        startActivity(shopProductDetailsIntent);
    }

    @Override
    @OnClick({R.id.back_iv_white_toolbar})
    public void onClick(View v) {
        // Only the toolbar back view is wired to this method, and unlike the other shop screens
        // this tap is not logged.
        if (v.getId() == R.id.back_iv_white_toolbar) onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_items);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        Single<RoutersAndModemsResult> routersRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getRoutersAndModems());
        Scheduler scheduler = Schedulers.io();
        DisposableSingleObserver<RoutersAndModemsResult> shopItemsObserver = new DisposableSingleObserver<RoutersAndModemsResult>() {
            @Override
            public void onSuccess(RoutersAndModemsResult result) {
                loading.setVisibility(View.GONE);
                // Cleared before addAll so that a repeated success replaces the list instead of
                // appending to it.
                routersAndModems.clear();
                routersAndModems.addAll(result.getResult().getData());
                // The one-argument LinearLayoutManager constructor gives a vertical list.
                recyclerView.setLayoutManager(new LinearLayoutManager(ShopItemsActivity.this));
                recyclerView.setAdapter(new ShopItemsAdapter(ShopItemsActivity.this, routersAndModems));
            }

            @Override
            public void onError(Throwable e) {
                loading.setVisibility(View.GONE);
                showErrorMessage(e);
            }
        };
        // Subscribed on Schedulers.io, with the same scheduler handed to
        // CommonUtils.applySchedulers; the observer is then kept in disposables for onDestroy.
        CommonUtils.applySchedulers(routersRequest.subscribeOn(scheduler), scheduler).subscribe(shopItemsObserver);
        disposables.add(shopItemsObserver);
        applyHomeStatusBarColor();
        titleTv.setText(getString(R.string.mci_shop));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs before unbind, because the observer's callbacks change loading and recyclerView,
        // which unbind sets to null.
        disposeSubscription(disposables);

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
