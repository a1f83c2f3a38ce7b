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

import k.b.m_2;
import k.b.n_2;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.activity.shop.ShopItemsActivity.ShopItemsObserver;
import ir.nortetec.ecareapp.ui.listener.PackageActionListener2;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Lists routers and modems from the shop service; tapping one opens its details screen.
 */
public class ShopItemsActivity extends BaseActivity implements View.OnClickListener, PackageActionListener2 {

    public static final String CLASS_NAME = ShopItemsActivity.class.getName();

    @BindView
    public RecyclerView recyclerView;
    @BindView
    public TextView titleTv;
    @BindView
    public SpinKitView loading;

    public Unbinder unbinder;
    public k.b.t.a disposables = new k.b.t.a();

    public ArrayList<RoutersAndModemsResult.Result.Data> routersAndModems = new ArrayList<>();

    @Override
    public void onItemClick(Object item, Object view) {
        // The listener passes the clicked position as item, so it must be an Integer within
        // routersAndModems or the cast or get throws.
        int position = (int) item;
        RoutersAndModemsResult.Result.Data routerItem = routersAndModems.get(position);
        Intent shopProductDetailsIntent = new Intent(this, ShopProductsDetailsActivity.class);
        // The whole item is passed under "product_more_detail", so its type must be storable in an
        // Intent.
        shopProductDetailsIntent.putExtra("product_more_detail", routerItem);
        startActivity(shopProductDetailsIntent);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv_white_toolbar) onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_items);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // Same request as in ShopActivity: 2 attempts, 2000 ms apart.
        n_2 routersRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getShopService().getRoutersAndModems());
        m_2 scheduler = k.b.y.a.b;
        ShopItemsObserver shopItemsObserver = new ShopItemsObserver(this);
        CommonUtils.applySchedulers(routersRequest.n(scheduler), scheduler).b(shopItemsObserver);
        // Disposed in onDestroy so a late response cannot reach unbound views.
        disposables.c(shopItemsObserver);
        setHomeStatusBarColor();
        titleTv.setText(getString(R.string.mci_shop));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        disposeSafely(disposables);

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
