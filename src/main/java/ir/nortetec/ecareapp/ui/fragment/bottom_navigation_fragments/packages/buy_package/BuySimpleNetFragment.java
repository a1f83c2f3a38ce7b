/*
 * Shows the current phone number, a list area for internet packages and four duration filter
 * buttons in a full bottom-sheet style page. onViewCreated fills in the number, loads the stored
 * ACL list and selects the ALL filter. onClick then switches the highlighted filter, opens a popup
 * of ACL numbers, or passes close clicks to the base class. Choosing a popup entry maps the menu
 * item id back to an index in the same ACL list, so that list must not change between showing the
 * popup and the choice.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.PopupMenuModel;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.model.save_sim.DurationType;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

public class BuySimpleNetFragment extends BaseFullBottomSheetStyleFragment implements ItemCallback, PopupMenu.OnMenuItemClickListener, View.OnClickListener {

    @BindView(R.id.net_rv_buy_simple_net_fragment)
    public RecyclerView internetPackagesRv;
    @BindView(R.id.daily_packages_btn_buy_simple_net_fragment)
    public MaterialButton dailyPackageBtn;
    @BindView(R.id.weekly_packages_buy_simple_net_fragment)
    public MaterialButton weeklyPackageBtn;
    @BindView(R.id.monthly_packages_btn_simple_home_fragment)
    public MaterialButton monthlyPackageBtn;
    @BindView(R.id.all_packages_btn_buy_simple_home_fragment)
    public MaterialButton allPackagesBtn;
    @BindView(R.id.active_phone_number_tv)
    public TextView userActivePhoneNumber;
    @BindView(R.id.active_phone_number_iv)
    public ImageView changeNumberIv;
    /**
     * Scratch list for selectPackageFilter, filled with the three unselected buttons and emptied
     * again on each call.
     */
    public ArrayList<MaterialButton> filterButtons = new ArrayList<>();
    /**
     * Loaded in onViewCreated; the popup's item ids are indexes into this list.
     */
    public ArrayList<LoginData.Result.Data.Acl> aclList;
    public static final String CLASS_NAME = BuySimpleNetFragment.class.getName();


    @Override
    public void onItemClick(Object tag) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = LayoutInflater.from(inflater.getContext());
        View view = inflater.inflate(R.layout.fragment_buy_simple_net, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // Shows the number DeviceUtils reports as current. The popup later changes only this text.
        userActivePhoneNumber.setText(DeviceUtils.getCurrentMsisdn(getActivity().getApplicationContext()));
        aclList = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(
                getActivity().getApplicationContext(),
                PreferenceStore.PreferenceKey.ACL,
                LoginData.Result.Data.Acl.class
        );
        // With one entry the icon is hidden but keeps its space. With no entries the layout's own
        // visibility is left as it is.
        if (!aclList.isEmpty()) {
            if (aclList.size() > 1) changeNumberIv.setVisibility(View.VISIBLE);
            else changeNumberIv.setVisibility(View.INVISIBLE);
        }
        internetPackagesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<String> checkList = new ArrayList<>();
        checkList.add("");
        checkList.add("");
        checkList.add("");
        checkList.add("");
        checkList.add("");
        checkList.add("");
        checkList.add("");
        checkList.add("");
        checkList.add("");
        checkList.add("");
        // Starts with ALL highlighted and the other three buttons reset.
        selectPackageFilter(DurationType.ALL);
    }


    @Override
    public void onClick(View v) {
        // Each click is logged under the view's resource entry name before dispatch, so any view
        // routed here needs an id that has a resource name.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), CLASS_NAME));
        switch (v.getId()) {
            // The close icon and the background both go to the base class handler.
            case R.id.close_bottomsheet_iv_buy_simple_net_fragment:
            case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
                super.onClick(v);
                break;
            case R.id.daily_packages_btn_buy_simple_net_fragment:
                selectPackageFilter(DurationType.DAILY);
                break;
            case R.id.weekly_packages_buy_simple_net_fragment:
                selectPackageFilter(DurationType.WEEKLY);
                break;
            case R.id.monthly_packages_btn_simple_home_fragment:
                selectPackageFilter(DurationType.MONTHLY);
                break;
            case R.id.all_packages_btn_buy_simple_home_fragment:
                selectPackageFilter(DurationType.ALL);
                break;
            case R.id.active_phone_number_iv:
                Context context = getContext();
                PopupMenu popupMenu = new PopupMenu(context, v);
                // Item ids are the list positions and titles are the numbers. For example, three
                // entries give ids 0 to 2, and choosing id 1 later shows the second entry's
                // number.
                int i = 0;
                ArrayList<PopupMenuModel> aclPopupMenuList = new ArrayList<>();
                for (LoginData.Result.Data.Acl acl : aclList) {
                    aclPopupMenuList.add(new PopupMenuModel(i, acl.getMsisdn()));
                    i++;
                }
                for (int j = 0; j < aclPopupMenuList.size(); j++)
                    popupMenu.getMenu().add(Menu.NONE, aclPopupMenuList.get(j).getCode(), Menu.NONE, aclPopupMenuList.get(j).getTitle());
                popupMenu.setOnMenuItemClickListener(this);
                // show the popup at the anchor view
                popupMenu.show();
                break;
        }
    }

    /**
     * Highlights the chosen button with the light accent fill and a 0.8 dp accent stroke, then
     * resets the other three to grey with no stroke. Only button styling changes; the recycler
     * view is not touched. For example, WEEKLY highlights weekly and resets daily, monthly and
     * all.
     */
    private void selectPackageFilter(DurationType type) {
        switch (type) {
            case DAILY:
                dailyPackageBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                dailyPackageBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                dailyPackageBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                filterButtons.add(weeklyPackageBtn);
                filterButtons.add(monthlyPackageBtn);
                filterButtons.add(allPackagesBtn);
                break;
            case WEEKLY:
                weeklyPackageBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                weeklyPackageBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                weeklyPackageBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                filterButtons.add(dailyPackageBtn);
                filterButtons.add(monthlyPackageBtn);
                filterButtons.add(allPackagesBtn);
                break;
            case MONTHLY:
                monthlyPackageBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                monthlyPackageBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                monthlyPackageBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                filterButtons.add(dailyPackageBtn);
                filterButtons.add(weeklyPackageBtn);
                filterButtons.add(allPackagesBtn);
                break;
            case ALL:
                allPackagesBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                allPackagesBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                allPackagesBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                filterButtons.add(dailyPackageBtn);
                filterButtons.add(weeklyPackageBtn);
                filterButtons.add(monthlyPackageBtn);
                break;
        }
        // reset the unselected buttons
        for (MaterialButton mb : filterButtons) {
            mb.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_100));
            mb.setStrokeWidth(0);
        }
        // Without this, the next call would also reset its own newly highlighted button, because
        // it sat in this list on the previous call.
        filterButtons.clear();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item id is the ACL index set when the popup was built, and only the displayed number
        // changes. Returning false reports the click as not consumed.
        userActivePhoneNumber.setText(aclList.get(item.getItemId()).getMsisdn());
        return false;
    }
}
