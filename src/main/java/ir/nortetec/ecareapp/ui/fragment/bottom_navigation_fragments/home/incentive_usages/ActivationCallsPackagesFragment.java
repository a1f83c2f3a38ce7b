/*
 * Shows a services list and three filter buttons (all, monthly, discount) that act as a single
 * choice. A click pushes the matching PackageType onto packageTypeStack and calls
 * updateSelectedButton. That method reads the top with peek, highlights that button and greys the
 * other two, then pops the value into selectedPackageType. Because each push is followed at once
 * by a pop, the stack holds at most one entry between clicks. Views come from ButterKnife in
 * onCreateView, so onViewCreated and the click path rely on those fields being bound.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.AppUtils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import java.util.Stack;

import ir.nortetec.ecareapp.ui.adapter.home.ServicesListAdapter;
import ir.nortetec.ecareapp.ui.model.club.PackageType;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class ActivationCallsPackagesFragment extends Fragment implements ItemCallback, View.OnClickListener {

    public static final String TAG = ActivationCallsPackagesFragment.class.getName();
    @BindView(R.id.recycler_view_activation_calls_packages_fragment)
    public RecyclerView recyclerView;
    @BindView(R.id.all_activation_calls_packages_fragment)
    public MaterialButton allPackagesBtn;
    @BindView(R.id.monthly_btn_activation_calls_packages_fragment)
    public MaterialButton monthlyBtn;
    @BindView(R.id.discount_activation_calls_packages_fragment)
    public MaterialButton disCountBtn;
    /**
     * Hand-off between onClick and updateSelectedButton; it is empty except during a single click.
     */
    public Stack<PackageType> packageTypeStack = new Stack<>();
    /**
     * Scratch list of the buttons to grey out, filled in each switch case and cleared at the end
     * of each update.
     */
    public ArrayList<MaterialButton> otherButtons = new ArrayList<>();
    /**
     * Last chosen filter; null until the first button click.
     */
    public PackageType selectedPackageType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The fragment is passed as ItemCallback, so list item clicks arrive at onItemClick.
        ServicesListAdapter servicesListAdapter = new ServicesListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(servicesListAdapter);
    }

    /**
     * Must be called right after a push, because peek on an empty stack throws
     * EmptyStackException.
     */
    public final void updateSelectedButton() {
        switch (packageTypeStack.peek()) {

            case ALL:
                allPackagesBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                allPackagesBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                // The highlight stroke is 0.8dp, converted to pixels for the current display.
                allPackagesBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                otherButtons.add(monthlyBtn);
                otherButtons.add(disCountBtn);
                break;

            case MONTHLY:
                monthlyBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                monthlyBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                monthlyBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                otherButtons.add(allPackagesBtn);
                otherButtons.add(disCountBtn);
                break;

            case DISCOUNT:
                disCountBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                disCountBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                disCountBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                otherButtons.add(allPackagesBtn);
                otherButtons.add(monthlyBtn);
                break;

            default:
                break;
        }
        // Popping after the switch leaves the stack empty again. For example, a click on the
        // monthly button pushes MONTHLY, highlights monthlyBtn, and ends with selectedPackageType
        // MONTHLY and an empty stack.
        selectedPackageType = packageTypeStack.pop();
        // Non-selected buttons get the grey background and a zero stroke width, which removes
        // their outline.
        for (MaterialButton otherButton : otherButtons) {
            otherButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_100));
            otherButton.setStrokeWidth(0);
        }
        // Cleared so the next click starts with only its own two buttons in the list.
        otherButtons.clear();
        String s = "enableClickedButtonAndDisableOthers: user choosen package type => " + selectedPackageType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_activation_calls_packages, container, false);
        // bind the view using butterknife
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onItemClick(Object id) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife binds this to the three filter buttons; any other id falls through to default
     * and changes nothing.
     */
    @Override
    @OnClick({R.id.all_activation_calls_packages_fragment, R.id.monthly_btn_activation_calls_packages_fragment, R.id.discount_activation_calls_packages_fragment})
    public void onClick(View v) {
        switch (v.getId()) {
            case (R.id.all_activation_calls_packages_fragment):
                packageTypeStack.push(PackageType.ALL);
                updateSelectedButton();
                break;

            case (R.id.monthly_btn_activation_calls_packages_fragment):
                packageTypeStack.push(PackageType.MONTHLY);
                updateSelectedButton();
                break;

            case (R.id.discount_activation_calls_packages_fragment):
                packageTypeStack.push(PackageType.DISCOUNT);
                updateSelectedButton();
                break;

            default:
                break;
        }
    }
}
