/*
 * Shows one router or modem product passed in the launching intent: a three-page image slider with
 * dot indicators, the product's HTML description, a one-line summary and a price fetched from the
 * server. onCreate binds the views, reads the product, builds the slider and, only when a product
 * is present, starts the price request. That request's observer writes into amountTv on the main
 * thread. Taps on the dots, the back arrow and the details controls all go through onClick, which
 * switches on the view id. onDestroy disposes the pending price request before unbinding the
 * views.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;



import ir.nortetec.ecareapp.helper.ProductDetailsDialog;
import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsAmountResult;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.ProductDetailsCall;
import ir.nortetec.ecareapp.ui.adapter.shop.ProductImagesAdapter;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ShopProductsDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the screen name in the click analytics entries logged by onClick.
     */
    public static final String CLASS_NAME = ShopProductsDetailsActivity.class.getName();

    @BindView(R.id.view_pager_shop_products_details_activity)
    public ViewPager viewPager;

    @BindView(R.id.first_indicator_iv_shop_products_details_activity)
    public ImageView firstIndicator;

    @BindView(R.id.second_indicator_iv_shop_products_details_activity)
    public ImageView secondIndicator;

    @BindView(R.id.third_indicator_iv_shop_products_details_activity)
    public ImageView thirdIndicator;

    @BindView(R.id.toolbar_title_tv_white_layout)
    public TextView titleTv;

    @BindView(R.id.more_info_html_shop_products_details_activity)
    public TextView moreInfoHtml;

    @BindView(R.id.summary_info_tv_shop_products_details_activity)
    public TextView summaryInfo;

    @BindView(R.id.amount_tv_shop_products_details_activity)
    public TextView amountTv;

    public Unbinder unbinder;
    /**
     * Read from the intent extra in onCreate; when the extra is absent it stays null, no price
     * request is made and the description and summary views keep their layout text.
     */
    public RoutersAndModemsResult.Result.Data product;
    /**
     * Holds the price observer so onDestroy can cancel a request that is still running.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();


    @OnClick({R.id.back_iv_white_toolbar, R.id.first_indicator_iv_shop_products_details_activity,
            R.id.second_indicator_iv_shop_products_details_activity,
            R.id.third_indicator_iv_shop_products_details_activity,
            R.id.left_iv_shop_product_details_activity, R.id.more_details_tv_shop_product_details_activity})
    @Override
    public void onClick(View view) {
        // The logged name is the view's resource entry name, the id as written in the layout,
        // paired with this class name.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), CLASS_NAME));

        switch (view.getId()) {
            case R.id.back_iv_white_toolbar:
                onBackPressed();
                break;

            // This case has no break and falls into the next one, so the left icon and the more
            // details text both open the details dialog.
            case R.id.left_iv_shop_product_details_activity:

            case R.id.more_details_tv_shop_product_details_activity:
                new ProductDetailsDialog(this, product);
                break;

            case R.id.first_indicator_iv_shop_products_details_activity:
                // Each dot jumps the pager to its page; the page change listener below then
                // updates the dots' alpha.
                viewPager.setCurrentItem(0);
                break;

            case R.id.second_indicator_iv_shop_products_details_activity:
                viewPager.setCurrentItem(1);
                break;

            case R.id.third_indicator_iv_shop_products_details_activity:
                viewPager.setCurrentItem(2);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_products_details);

        // ButterKnife.bind finds ShopProductsDetailsActivity_ViewBinding and runs its constructor,
        // which fills the @BindView fields and routes the @OnClick ids to onClick; it must run
        // before any of those fields is used below.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // getSerializableExtra returns null when the extra is missing, and the cast throws if the
        // extra holds another type.
        if (getIntent() != null)
            this.product = (RoutersAndModemsResult.Result.Data) getIntent().getSerializableExtra("product_more_detail");

        // The slider pages are three fixed drawables; their order matches indicator positions 0, 1
        // and 2 used by onClick and onPageSelected.
        ArrayList<Drawable> drawables = new ArrayList<>();

        drawables.add(ContextCompat.getDrawable(this, R.drawable.router_first));
        drawables.add(ContextCompat.getDrawable(this, R.drawable.router_sec));
        drawables.add(ContextCompat.getDrawable(this, R.drawable.router_third));

        ProductImagesAdapter mainSlider =
            new ProductImagesAdapter(this,
                drawables,
                // a picture opens the product's full details
                v -> new ProductDetailsDialog(this, product));

        viewPager.setAdapter(mainSlider);
        // the dot of the picture shown is full, the others faint
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: selecting page 1 gives the second dot alpha 1 and the first and third
                // dots alpha 0.3.
                firstIndicator.setAlpha(position == 0 ? 1f : 0.3f);
                secondIndicator.setAlpha(position == 1 ? 1f : 0.3f);
                thirdIndicator.setAlpha(position == 2 ? 1f : 0.3f);
            }
        });

        applyHomeStatusBarColor();
        titleTv.setText(getString(R.string.buy_modem));

        if (product != null) {

            RequestFactory shopRepository = DataManager.getInstance().getRequestFactory();
            // The price is requested for the product id and its first item id on the io scheduler.
            // Failures first pass through ProfileMapper via onErrorResumeNext, then retryWhen with
            // RetryWithDelay(2, 2000) may resubscribe. observeOn moves the result to the main
            // thread so onSuccess can touch amountTv.
            Single<RoutersAndModemsAmountResult> resultSingle = CommonUtils.applySchedulers(Single.fromCallable(new ProductDetailsCall(shopRepository, product.getId(), product.getItemIds().get(0))).subscribeOn(Schedulers.io()), Schedulers.io())
                .onErrorResumeNext(new ProfileMapper<>(shopRepository))
                .retryWhen(new RetryWithDelay(2, 2000))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
            // the item's price
            DisposableSingleObserver<RoutersAndModemsAmountResult> productDetailsObserver = new DisposableSingleObserver<RoutersAndModemsAmountResult>() {
                @Override
                public void onSuccess(RoutersAndModemsAmountResult result) {
                    // AppUtils.formatPrice turns the returned amount into the text shown; the
                    // getters walk result, data and price to reach it.
                    amountTv.setText(AppUtils.formatPrice(ShopProductsDetailsActivity.this, result.getResult().getData().getPrice().getAmount()));
                }

                @Override
                public void onError(Throwable e) {
                    showErrorMessage(e);
                }
            };
            resultSingle.subscribe(productDetailsObserver);
            // Adding the observer to the set lets onDestroy cancel the request and stop onSuccess
            // from writing into a view after unbind.
            compositeDisposable.add(productDetailsObserver);

            // Html.fromHtml renders the description's markup as styled text instead of showing the
            // tags.
            moreInfoHtml.setText(Html.fromHtml(product.getDescription()));

            // The summary is written only when all three attribute descriptions are present; for
            // example "A", "B" and "C" become "A - B - C", while any null leaves the layout's
            // text.
            if (product.getAttributes().getDescription1() != null && product.getAttributes().getDescription2() != null
                    && product.getAttributes().getDescription3() != null)

                summaryInfo.setText(product.getAttributes().getDescription1()
                        .concat(" - ")
                        .concat(product.getAttributes().getDescription2())
                        .concat(" - ")
                        .concat(product.getAttributes().getDescription3()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing before unbind means no pending price callback can reach amountTv after the
        // binding has nulled it.
        disposeSubscription(compositeDisposable);
        if(unbinder!=null)unbinder.unbind();
    }
}
