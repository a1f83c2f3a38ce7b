/*
 * Shows two side-by-side panels of service codes, pre-paid and post-paid, and animates between
 * them. Clicking a panel header widens that panel to 95% of the screen width, shrinks the other to
 * 5%, moves, resizes and rotates the two labels, and fades in the chosen list. Each list is a
 * RecyclerView whose ServiceCodeAdapter is built from a fixed list of label/code pairs, with this
 * fragment as its ItemCallback. onItemClick turns a tapped code into a tel: URI for the dialer.
 * onCreateView must bind the annotated views before onViewCreated uses them, and onViewCreated
 * fills the screen size and label offset that onClick later reads.
 */
package ir.nortetec.ecareapp.ui.fragment.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceCodes;
import ir.nortetec.ecareapp.ui.adapter.ServiceCodeAdapter;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import java.util.ArrayList;

public class HelperServiceCodesFragment extends Fragment implements View.OnClickListener, ItemCallback<String> {

    /**
     * Used as the screen name passed with every tracked click in onClick.
     */
    public static final String TAG = HelperServiceCodesFragment.class.getName();
    /**
     * Set from the display size in onViewCreated and read by every width animation. For example, a
     * width of 1080 gives panel end widths of 54 (5%) and 1026 (95%).
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    public int lastTranslationOffset = 0;
    /**
     * Window y position of postPaidUserTv, captured once after layout. Both labels end their slide
     * at minus this value plus AppUtils.dpToPx(100). For example, an offset of 400 and a dpToPx
     * result of 200 end at -200. It stays 0 if a click runs before the capture.
     */
    public int translationOffset = 0;
    /**
     * Chooses which panel onViewCreated opens first. It is overwritten from the fragment arguments
     * whenever they exist.
     */
    public boolean isPostPaidStart = false;
    @BindView(R.id.logo_iv_helper_service_codes_fragment)
    public ImageView logoIv;
    @BindView(R.id.pre_paid_user_tv)
    public TextView prePaidUserTv;
    @BindView(R.id.pre_paid_ll_helper_service_codes_fragment)
    public LinearLayout prePaidLl;
    @BindView(R.id.post_paid_ll_helper_service_codes_fragment)
    public LinearLayout postPaidLl;
    @BindView(R.id.post_paid_user_tv)
    public TextView postPaidUserTv;
    @BindView(R.id.pre_paid_services_rv)
    public RecyclerView prePaidCodesRv;
    @BindView(R.id.post_paid_services_rv)
    public RecyclerView postPaidCodesRv;
    @BindView(R.id.post_paid_codes_ll_items)
    public LinearLayout postPaidLlItems;
    @BindView(R.id.pre_paid_codes_ll_items)
    public LinearLayout prePaidLlItems;
    @BindView(R.id.include_pre_paid_ll)
    public RelativeLayout includePrePaidLl;
    @BindView(R.id.include_post_paid_ll)
    public RelativeLayout includePostPaidLl;
    @BindView(R.id.back_area_view_include_pre_paid)
    public View backAreaPrePaid;
    @BindView(R.id.back_area_view_include_post_paid)
    public View backAreaPostPaid;


    /**
     * The flag is also stored in the arguments, so a fragment recreated through the no-arg
     * constructor can still read it in onViewCreated.
     */
    public HelperServiceCodesFragment(boolean isPostPaidStart) {
        this.isPostPaidStart = isPostPaidStart;
        Bundle args = new Bundle();
        args.putBoolean("is_post_paid_start", isPostPaidStart);
        setArguments(args);
    }

    /**
     * Leaves isPostPaidStart false, so the pre-paid panel opens first.
     * A recreated fragment gets the flag back from its arguments in onViewCreated.
     */
    public HelperServiceCodesFragment() {
    }

    /**
     * The Boolean is unboxed for the constructor, so passing null throws NullPointerException.
     */
    public static HelperServiceCodesFragment newInstance(Boolean loadPostPaid) {
        return new HelperServiceCodesFragment(loadPostPaid);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The arguments take precedence over the field, which is how a recreated instance recovers
        // the starting panel.
        if (getArguments() != null) {
            isPostPaidStart = getArguments().getBoolean("is_post_paid_start");
        }
        // Open the panel the fragment was started for
        new Handler().post(() -> {
            // Posting defers the click until after this method returns. By then screenWidth and
            // the half widths below are set, which the width animation in onClick starts from.
            // performClick goes through the bound click listener into onClick.
            if (isPostPaidStart) {
                includePostPaidLl.performClick();
            } else {
                includePrePaidLl.performClick();
            }
        });
        // Reads the full display size in pixels, not the fragment's size, so the panel widths are
        // based on the whole display width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // Both panels start at half the width, for example 540 each on a 1080-wide display, until
        // the first header click animates them.
        postPaidLl.getLayoutParams().width = screenWidth / 2;
        prePaidLl.getLayoutParams().width = screenWidth / 2;
        postPaidUserTv.setSelected(true);
        prePaidUserTv.setSelected(true);

        // The array is captured by the posted lambda. The position is read only after
        // postPaidUserTv has been laid out, because the window location is not yet final before
        // layout.
        final int[] location = {0, 0};
        // Remember the label's vertical position once it has been laid out
        postPaidUserTv.post(() -> {
            postPaidUserTv.getLocationInWindow(location);
            translationOffset = location[1];
        });

        // Returning false leaves each touch unconsumed, so the event keeps going to the other
        // handlers.
        backAreaPostPaid.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        backAreaPrePaid.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        prePaidCodesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        postPaidCodesRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The order of the add calls is the order in which the rows are displayed. Each row
        // carries a string-resource label and the code string handed to onItemClick.
        ArrayList<ServiceCodes> prePaidList = new ArrayList<>();
        ArrayList<ServiceCodes> postPaidList = new ArrayList<>();
        prePaidList.add(new ServiceCodes(getString(R.string.buy_charge), "*1*1#"));
        prePaidList.add(new ServiceCodes(getString(R.string.reports_of_charge_amount), "*10*121#"));
        prePaidList.add(new ServiceCodes(getString(R.string.net_packages), "*100#"));
        prePaidList.add(new ServiceCodes(getString(R.string.rbt), "*10*22#"));
        prePaidList.add(new ServiceCodes(getString(R.string.transfer), "*10*14#"));
        prePaidList.add(new ServiceCodes(getString(R.string.umbrella_tab), "*10*26#"));
        prePaidList.add(new ServiceCodes(getString(R.string.conv_service), "*10*24#"));
        prePaidList.add(new ServiceCodes(getString(R.string.active_deactivate_free_traffic), "*100*11#"));
        prePaidList.add(new ServiceCodes(getString(R.string.active_deactive_roaming), "*10*29#"));
        prePaidList.add(new ServiceCodes(getString(R.string.birthday_gif), "*10*41#"));
        prePaidList.add(new ServiceCodes(getString(R.string.conv_packages), "*10*33#"));
        prePaidList.add(new ServiceCodes(getString(R.string.tracking_phone), "*10*212#"));

        // The final_term and mid_term entries carry the same code, so both rows dial the same
        // string.
        postPaidList.add(new ServiceCodes(getString(R.string.final_term), "*10*1111#"));
        postPaidList.add(new ServiceCodes(getString(R.string.mid_term), "*10*1111#"));
        postPaidList.add(new ServiceCodes(getString(R.string.net_packages), "*100#"));
        postPaidList.add(new ServiceCodes(getString(R.string.buy_charge), "*1*1#"));
        postPaidList.add(new ServiceCodes(getString(R.string.rbt), "*10*22#"));
        postPaidList.add(new ServiceCodes(getString(R.string.conv_service), "*10*24#"));
        postPaidList.add(new ServiceCodes(getString(R.string.active_deactivate_free_traffic), "*100*11#"));
        postPaidList.add(new ServiceCodes(getString(R.string.active_deactive_roaming), "*10*29#"));
        postPaidList.add(new ServiceCodes(getString(R.string.birthday_gif), "*10*41#"));
        postPaidList.add(new ServiceCodes(getString(R.string.conv_packages), "*10*33#"));
        postPaidList.add(new ServiceCodes(getString(R.string.increase_credit), "*10*112#"));
        postPaidList.add(new ServiceCodes(getString(R.string.shetab_gift), "*10*115#"));
        postPaidList.add(new ServiceCodes(getString(R.string.transfer_charge_from_post_to_pre), "*10*141#"));
        postPaidList.add(new ServiceCodes(getString(R.string.tracking_phone), "*10*212#"));
        // Both adapters get this fragment as their callback, so taps in either list arrive at
        // onItemClick.
        ServiceCodeAdapter prePaidAdapter = new ServiceCodeAdapter(prePaidList, this);
        ServiceCodeAdapter postPaidAdapter = new ServiceCodeAdapter(postPaidList, this);
        prePaidCodesRv.setAdapter(prePaidAdapter);
        postPaidCodesRv.setAdapter(postPaidAdapter);
    }

    /**
     * Null and empty values are ignored, and any object that is not a String fails the cast with
     * ClassCastException. The code is copied one character at a time, and each '#' is replaced by
     * its percent-encoded form while '*' and digits are kept. For example, "*100#" becomes
     * "tel:*100%23". ACTION_DIAL opens the dialer with the number filled in and does not place the
     * call. The null check on getActivity skips the launch when the fragment is detached.
     */
    @Override
    public <T> void onItemClick(T obj) {
        if (obj != null) {
            String code = (String) obj;
            if (!code.isEmpty()) {
                String uri = "tel:";
                Intent intent = new Intent(Intent.ACTION_DIAL);
                char[] ca = code.toCharArray();
                String number = "";
                for (int j = 0; j < ca.length; j++) {
                    if (ca[j] == '#') {
                        // '#' has to be percent-encoded inside a tel: URI
                        number = number + Uri.encode("#");
                    } else {
                        number = number + ca[j];
                    }
                }
                intent.setData(Uri.parse(uri + number));
                if (getActivity() != null)
                    startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater l = LayoutInflater.from(inflater.getContext());
        View Document = l.inflate(R.layout.fragment_helper_service_codes, container, false);
        ButterKnife.bind(this, Document);
        return Document;
    }


    /**
     * One handler serves both panel headers and the back icon. Every click is logged under the
     * view's resource entry name before the id is dispatched.
     */
    @OnClick({R.id.back_iv_include_post_paid_codes, R.id.include_pre_paid_ll, R.id.include_post_paid_ll})
    @Override
    public void onClick(View v) {
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), TAG));
        int id = v.getId();
        switch (id) {
            case R.id.include_pre_paid_ll:
                AnalyticsTracker.logScreenView("PrePaidServiceCodes");
                AnalyticsTracker.logEvent("prepaid_service_codes");
                // The header just opened is disabled and the other is re-enabled, so only the
                // collapsed panel responds to clicks.
                includePrePaidLl.setEnabled(false);
                includePostPaidLl.setEnabled(true);
                int postPaidViewWidth = postPaidLl.getLayoutParams().width;
                // The animation runs from postPaidLl's current width down to 5% of screenWidth.
                // Each frame gives prePaidLl the remainder, so the two widths always add up to
                // screenWidth. For example, on a 1080-wide display the first run goes from 540 to
                // 54 while prePaidLl grows from 540 to 1026. requestLayout is needed because
                // changing LayoutParams alone does not trigger a new layout.
                ValueAnimator animation = ValueAnimator.ofInt(postPaidLl.getLayoutParams().width, (int) (screenWidth * 0.05)).setDuration(500);
                animation.addUpdateListener(valueAnimator -> {
                    int value = (int) valueAnimator.getAnimatedValue();
                    postPaidLl.getLayoutParams().width = value;
                    prePaidLl.getLayoutParams().width = screenWidth - value;
                    postPaidLl.requestLayout();
                    prePaidLl.requestLayout();
                });
                AnimatorSet animSet = new AnimatorSet();
                animSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animSet.play(animation);
                animSet.start();
                // Expand the pre-paid label
                final int[] location = {0, 0};
                prePaidUserTv.getLocationInWindow(location);
                int postPaidUserTvY = location[1];
                int postPaidUserHeight = prePaidUserTv.getLayoutParams().height;
                lastTranslationOffset = translationOffset;
                int newValue = translationOffset;
                prePaidUserTv.setTextSize(AppUtils.adjustTextSize(20f, getContext()));
                int prePaidTextHeight = prePaidUserTv.getLayoutParams().height;
                int AnimDistance = newValue;
                // The label slides from a value equal to its layout-param height to minus
                // translationOffset plus dpToPx(100), with its text enlarged to the adjusted size
                // of 20.
                ObjectAnimator.ofFloat(prePaidUserTv, "translationY", new float[]{prePaidUserTv.getLayoutParams().height, ((AnimDistance) * -1) + AppUtils.dpToPx(getActivity().getApplicationContext(), 100)}).setDuration(500).start();
                // With a single value, the animator starts from the current rotation, so a label
                // left at -90 by the post-paid branch turns back upright.
                ObjectAnimator.ofFloat(prePaidUserTv, "rotation", new float[]{0}).setDuration(500).start();
                final Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_btn);
                final LinearLayout prePaidItems = prePaidLlItems;
                // Visibility and the fade-in are posted to the items view's queue, so they run
                // after this click handling returns.
                prePaidItems.post(() -> {
                    prePaidItems.setVisibility(View.VISIBLE);
                    prePaidItems.startAnimation(fadeIn);
                });

                // Collapse the post-paid label
                int[] location2 = {0, 0};
                postPaidUserTv.getLocationInWindow(location2);
                int prePaidUserTvY = location2[1];
                postPaidUserTv.setTextSize(AppUtils.adjustTextSize(16f, getContext()));
                // The collapsing label turns 0 to 90 degrees to fit the narrow strip and slides
                // back to a translation of 0. Its list becomes INVISIBLE, which keeps its layout
                // space, unlike GONE.
                ObjectAnimator.ofFloat(postPaidUserTv, "rotation", new float[]{0, 90}).setDuration(500).start();
                ObjectAnimator.ofFloat(postPaidUserTv, "translationY", new float[]{0}).setDuration(500).start();
                postPaidLlItems.setVisibility(View.INVISIBLE);
                break;
            case R.id.include_post_paid_ll:
                AnalyticsTracker.logScreenView("PostPaidServiceCodes");
                AnalyticsTracker.logEvent("postpaid_service_codes");
                includePostPaidLl.setEnabled(false);
                includePrePaidLl.setEnabled(true);
                int prePaidViewWidth = postPaidLl.getLayoutParams().width;
                // This mirrors the pre-paid branch. postPaidLl grows to 95% of screenWidth while
                // prePaidLl takes the rest, for example 1026 and 54 on a 1080-wide display.
                ValueAnimator t = ValueAnimator.ofInt(postPaidLl.getLayoutParams().width, (int) (screenWidth * 0.95)).setDuration(500);
                t.addUpdateListener(valueAnimator -> {
                    int value = (int) valueAnimator.getAnimatedValue();
                    postPaidLl.getLayoutParams().width = value;
                    prePaidLl.getLayoutParams().width = screenWidth - value;
                    postPaidLl.requestLayout();
                    prePaidLl.requestLayout();
                });
                AnimatorSet TTT = new AnimatorSet();
                TTT.setInterpolator(new AccelerateDecelerateInterpolator());
                TTT.play(t);
                TTT.start();
                // Expand the post-paid label
                int prePaidUserHeight = postPaidUserTv.getLayoutParams().height;
                int newValue2 = translationOffset;
                lastTranslationOffset = newValue2;
                int translation = newValue2;
                postPaidUserTv.setTextSize(AppUtils.adjustTextSize(20f, getContext()));
                // The collapsing pre-paid label turns to -90, the opposite direction from the
                // post-paid label in the other branch.
                ObjectAnimator.ofFloat(prePaidUserTv, "rotation", new float[]{0, -90}).setDuration(500).start();
                ObjectAnimator.ofFloat(postPaidUserTv, "translationY", new float[]{postPaidUserTv.getLayoutParams().height, (translation * -1) + AppUtils.dpToPx(getContext(), 100)}).setDuration(500).start();

                ObjectAnimator.ofFloat(postPaidUserTv, "rotation", new float[]{0}).setDuration(500).start();
                final Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_btn);
                final LinearLayout postPaidItems = postPaidLlItems;
                postPaidItems.post(() -> {
                    postPaidItems.setVisibility(View.VISIBLE);
                    postPaidItems.startAnimation(animation2);
                });
                // Collapse the pre-paid label
                prePaidUserTv.setTextSize(AppUtils.adjustTextSize(16f, getContext()));
                ObjectAnimator.ofFloat(prePaidUserTv, "translationY", new float[]{0}).setDuration(500).start();
                ObjectAnimator.ofFloat(prePaidUserTv, "translationY", new float[]{0}).setDuration(500).start();

                prePaidLlItems.setVisibility(View.INVISIBLE);
                break;
            // Assumes the fragment is still attached, because getActivity is dereferenced without
            // a check.
            case R.id.back_iv_include_post_paid_codes:
                getActivity().onBackPressed();
        }
    }

    /**
     * Runs on every resume, so returning to this screen logs the event again.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logEvent("helper_service_code");
    }
}
