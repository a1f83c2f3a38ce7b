/*
 * Binds the offer screen's views to fields of the fragment and wires three click handlers to its
 * methods. This runs when ButterKnife.inject is called with the fragment and its inflated root.
 * inject finds each id in the source view through the Finder, casts the view to the field's
 * declared type and stores it. reset later sets to null the same thirteen fields that inject
 * assigns, so the two methods must be changed together.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

/**
 * Generic over the fragment type so that subclasses can share this injector. It assigns
 * package-private fields directly, which works only because it sits in the fragment's package.
 */
public class ServiceOfferNotrinoFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceOfferNotrinoFragment>
        implements ButterKnife.Injector<T> {
    /**
     * source is the root view given to ButterKnife.inject. findRequiredView throws when an id is
     * absent, with the quoted description in the error, so a layout missing any of these ids fails
     * here rather than leaving a field null. castView takes the same id and description for its
     * error when the view's class does not match the field type.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The fragment gives this spinner a FadingCircle drawable and hides it as soon as its view
        // is created.
        target.progressView = (com.github.ybq.android.spinkit.SpinKitView) finder.castView(
                finder.findRequiredView(source, R.id.progress_offer_notrino,
                        "field 'progress_offer_notrino'"),
                R.id.progress_offer_notrino, "field 'progress_offer_notrino'");
        target.headerText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_submenu_header_offer_notrino,
                        "field 'tv_submenu_header_offer_notrino'"),
                R.id.tv_submenu_header_offer_notrino, "field 'tv_submenu_header_offer_notrino'");
        target.headerLayout = (android.widget.RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.r_layout_sub_menu_header_offer_notrino,
                        "field 'r_layout_sub_menu_header_offer_notrino'"),
                R.id.r_layout_sub_menu_header_offer_notrino, "field 'r_layout_sub_menu_header_offer_notrino'");
        target.scrollView = (androidx.core.widget.NestedScrollView) finder.castView(
                finder.findRequiredView(source, R.id.n_scroll_offer_notrino,
                        "field 'n_scroll_offer_notrino'"),
                R.id.n_scroll_offer_notrino, "field 'n_scroll_offer_notrino'");
        target.currentPackageText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_offer_notrino_current_package,
                        "field 'text_offer_notrino_current_package'"),
                R.id.text_offer_notrino_current_package, "field 'text_offer_notrino_current_package'");
        target.currentTrafficText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_offer_notrino_current_package_traffic,
                        "field 'text_offer_notrino_current_package_traffic'"),
                R.id.text_offer_notrino_current_package_traffic, "field 'text_offer_notrino_current_package_traffic'");
        target.currentEndTimeText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_offer_notrino_current_package_end_time,
                        "field 'text_offer_notrino_current_package_end_time'"),
                R.id.text_offer_notrino_current_package_end_time, "field 'text_offer_notrino_current_package_end_time'");
        target.packageText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_offer_notrino_package,
                        "field 'text_offer_notrino_package'"),
                R.id.text_offer_notrino_package, "field 'text_offer_notrino_package'");
        target.packageTrafficText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_offer_notrino_package_traffic,
                        "field 'text_offer_notrino_package_traffic'"),
                R.id.text_offer_notrino_package_traffic, "field 'text_offer_notrino_package_traffic'");
        target.packageDurationText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_offer_notrino_package_duration,
                        "field 'text_offer_notrino_package_duration'"),
                R.id.text_offer_notrino_package_duration, "field 'text_offer_notrino_package_duration'");
        target.packagePriceText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_offer_notrino_package_price,
                        "field 'text_offer_notrino_package_price'"),
                R.id.text_offer_notrino_package_price, "field 'text_offer_notrino_package_price'");
        // The flipper swaps between the offer card's faces. activateOffer and declineOffer always
        // advance it, while acceptOffer advances it only after a successful purchase.
        target.viewFlipper = (android.widget.ViewFlipper) finder.castView(
                finder.findRequiredView(source, R.id.view_flipper_offer_notrino,
                        "field 'view_flipper_offer_notrino'"),
                R.id.view_flipper_offer_notrino, "field 'view_flipper_offer_notrino'");
        target.itemPriceText = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_item_offer_notrino_price,
                        "field 'text_item_offer_notrino_price'"),
                R.id.text_item_offer_notrino_price, "field 'text_item_offer_notrino_price'");
        // One local is reused for the three listener lookups. The quoted method names in the
        // descriptions only appear in error text; the calls go to activateOffer, acceptOffer and
        // declineOffer.
        View view;
        view = finder.findRequiredView(source, R.id.r_layout_offered_notrino_activate, "method 'active_notrino'");
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not flip the card twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.activateOffer();
                    }
                });
        // The yes button leads to acceptOffer, which sends the purchase only when an offer is
        // loaded and no purchase is already in flight.
        view = finder.findRequiredView(source, R.id.button_item_offer_notrino_yes, "method 'yes'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.acceptOffer();
                    }
                });
        // The no button flips the card back without any network call.
        view = finder.findRequiredView(source, R.id.button_item_offer_notrino_no, "method 'no'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.declineOffer();
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay attached to
     * the views themselves.
     */
    @Override
    public void reset(T target) {
        target.progressView = null;
        target.headerText = null;
        target.headerLayout = null;
        target.scrollView = null;
        target.currentPackageText = null;
        target.currentTrafficText = null;
        target.currentEndTimeText = null;
        target.packageText = null;
        target.packageTrafficText = null;
        target.packageDurationText = null;
        target.packagePriceText = null;
        target.viewFlipper = null;
        target.itemPriceText = null;
    }
}
