/*
 * Builds a bottom-sheet screen where the user sets up package partners, picks one of three limit
 * options and enters a partner phone number. onCreateView inflates and binds the views, and
 * onViewCreated seeds partnerModels with an active first member and an id -1 entry. It then wires
 * adapter callbacks that insert members at the front and move the single active flag through
 * activatePartner. highlightButton styles the chosen limit option using the otherButtons scratch
 * list, onActivityResult copies a picked number into partnerNumberEt, and onClick logs each click
 * and validates that number before closing.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.AppUtils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.PartnerModel;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.AddPackagePartnerAdapter;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.EnterPhoneNumberBottomSheetFragment;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * Holds the partner list and the limit option buttons; the view fields are only usable between
 * binding in onCreateView and the unbinding that clears them.
 */
public class AddPackagePartnerFragment extends BaseFullBottomSheetStyleFragment {
    @BindView(R.id.shared_partners_rv_add_package_partner_fragment)
    public RecyclerView sharedPartnerRv;
    @BindView(R.id.phone_number_edt)
    public PhoneNumberEditText partnerNumberEt;
    @BindView(R.id.max5_btn_add_package_partner_fragment) public MaterialButton max5Btn;
    @BindView(R.id.max2_btn_add_package_partner_fragment) public MaterialButton max2Btn;
    @BindView(R.id.no_limit_btn_add_package_partner_fragment) public MaterialButton noLimitBtn;
    @BindView(R.id.select_from_contacts_iv)
    public ImageView selectPhoneNumberFromContactList;

    /**
     * Scratch list that highlightButton fills and empties within one call, so it is empty between
     * calls.
     */
    public ArrayList<MaterialButton> otherButtons = new ArrayList<>();
    /**
     * Partner entries in display order; index 0 is where new members are inserted, and the same
     * list is handed to the adapter on every refresh.
     */
    public List<PartnerModel> partnerModels = new ArrayList<>();
    /**
     * Screen name sent with every click event in onClick.
     */
    public String className = AddPackagePartnerFragment.class.getName();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_package_partner, container, false);
        // Applied to the host activity's window, so the keyboard pans the whole activity rather
        // than resizing it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before the next line, because selectPhoneNumberFromContactList is null until
        // the views are bound.
        ButterKnife.bind(this, rootView);
        selectPhoneNumberFromContactList.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Horizontal with reversed layout, so position 0, where new members go, is drawn at the
        // end opposite the usual start.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setReverseLayout(true);
        sharedPartnerRv.setLayoutManager(mLayoutManager);

        // The first member starts with id 1, the label for index 1 and the active flag set.
        partnerModels.add(new PartnerModel(1, getMemberLabel(1),"", true));
        // Trailing entry with id -1 and empty texts, built with the constructor that takes no
        // active flag.
        partnerModels.add(new PartnerModel(-1, "",""));


        AddPackagePartnerAdapter addPackagePartnerAdapter = new AddPackagePartnerAdapter(partnerModels);
        // CLICK makes the tapped entry the only active one and pushes the list back to the
        // adapter; REMOVE is left to the adapter's removeItem and does not touch partnerModels
        // here.
        addPackagePartnerAdapter.removeListener = (type, index) -> {
          if (type == AppUtils.CLICK) {
              activatePartner(this, index);
              addPackagePartnerAdapter.setPartners(partnerModels);
          } else if (type == AppUtils.REMOVE) {
              addPackagePartnerAdapter.removeItem(index);
          }
        };

        // The tapped model is ignored; each tap adds a new EnterPhoneNumberBottomSheetFragment
        // into fragment_layout without a back stack entry.
        addPackagePartnerAdapter.partnerListener = partnerModel -> {
            getChildFragmentManager().beginTransaction().
                    add(R.id.fragment_layout,
                            new EnterPhoneNumberBottomSheetFragment(), null)
                    .commit();
        };

        // The new id is the list size before insertion, e.g. 2 when the list holds the first
        // member and the id -1 entry; an adapter index of 1 gives the label for 2. The new entry
        // goes to index 0 and becomes the only active one.
        addPackagePartnerAdapter.addPartnerListener = (type, index) -> {
            PartnerModel partnerModel =
                    new PartnerModel(partnerModels.size(),
                            getMemberLabel(index + 1), "");
            partnerModels.add(0, partnerModel);
            activatePartner(this, 0);
            addPackagePartnerAdapter.setPartners(partnerModels);
        };

        sharedPartnerRv.setAdapter(addPackagePartnerAdapter);

        // The no-limit option starts selected.
        highlightButton(0);

        // Option codes: no limit is 0, max2 is 1 and max5 is 2.
        max5Btn.setOnClickListener(v -> {
            highlightButton(2);
        });
        max2Btn.setOnClickListener(v -> {
            highlightButton(1);
        });
        noLimitBtn.setOnClickListener(v -> {
            highlightButton(0);
        });
    }

    /**
     * Gives the chosen button a light accent background and a 0.8 dp accent stroke, queues the
     * other two and resets them to grey_100 with no stroke. Any other type styles nothing, and
     * because nothing is queued nothing is reset either.
     */
    public final void highlightButton(int type) {
        switch (type) {
            case 0:
                noLimitBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brandLightAccent));
                noLimitBtn.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.brandAccent));
                noLimitBtn.setStrokeWidth(AppUtils.dpToPx(requireContext(), 0.8f));
                otherButtons.add(max2Btn);
                otherButtons.add(max5Btn);
                break;

            case 1:
                max2Btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brandLightAccent));
                max2Btn.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.brandAccent));
                max2Btn.setStrokeWidth(AppUtils.dpToPx(requireContext(), 0.8f));
                otherButtons.add(noLimitBtn);
                otherButtons.add(max5Btn);
                break;

            case 2:
                max5Btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brandLightAccent));
                max5Btn.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.brandAccent));
                max5Btn.setStrokeWidth(AppUtils.dpToPx(requireContext(), 0.8f));
                otherButtons.add(noLimitBtn);
                otherButtons.add(max2Btn);
                break;
            default:
                break;
        }
        for (MaterialButton other : otherButtons) {
            other.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_100));
            other.setStrokeWidth(0);
        }
        // Emptying the list stops the next call from resetting buttons queued by this one.
        otherButtons.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String message = "onActivityResult : data =>" + data;
        if (data != null) {
            // A non-null result must carry a phone_number extra, since length() dereferences it
            // before normalization.
            data.getStringExtra("phone_number").length();
            String phoneNumber = AppUtils.normalizePhoneNumber(data.getStringExtra("phone_number"));
            // An empty normalized number is treated as invalid and only a toast is shown.
            if (phoneNumber.isEmpty())
                Toast.makeText(requireContext(),
                        getString(R.string.selected_number_is_not_valid),
                        Toast.LENGTH_SHORT).show();
            else {
                // The prefix is dropped by length: 10 characters lose 1, 11 lose 2 and 13 lose 4,
                // so each case leaves 9 characters; any other length leaves the field unchanged.
                // post defers setText to the view's message queue.
                switch (phoneNumber.length()) {
                    case 10:
                        partnerNumberEt.post(() -> partnerNumberEt.setText(phoneNumber.substring(1)));
                        break;
                    case 11:
                        partnerNumberEt.post(() -> partnerNumberEt.setText(phoneNumber.substring(2)));
                        break;
                    case 13:
                        partnerNumberEt.post(() -> partnerNumberEt.setText(phoneNumber.substring(4)));
                        break;
                    default:
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The cast requires the host activity to be a MainActivity.
     */
    @Override
    public void onDestroyView() {
        // The full-page layout is hidden only when the back stack is empty.
        if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            ((MainActivity) requireActivity()).hideFullPageLayout();
        }
        // flag the base class checks after this callback
        super.onDestroyView();
    }

    /**
     * Every click is logged first with the view's resource entry name and className. Close and
     * confirm both finish through onBackgroundClick, but confirm only does so once the typed
     * number is valid. The contacts icon only hides the keyboard here, and any other id goes to
     * the base class.
     */
    @Override
    @OnClick({R.id.close_bottomsheet_package_iv , R.id.confirm_and_continue_btn , R.id.select_from_contacts_iv})
    public void onClick(View view) {
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()) , className));
        switch (view.getId()) {
            case R.id.close_bottomsheet_package_iv:
                onBackgroundClick(view);
                break;

            case R.id.confirm_and_continue_btn:
                // Returning early keeps the sheet open and the typed text in place.
                if (!AppUtils.isValidPhoneNumber(partnerNumberEt.getText().toString())) {
                    Toast.makeText(requireContext(), getString(R.string.selected_number_is_not_valid), Toast.LENGTH_SHORT).show();
                    return;
                }
                onBackgroundClick(view);
                break;

            case R.id.select_from_contacts_iv:
                hideKeyboard(requireContext(), view);
                break;
                default:
                    super.onClick(view);
        }
    }

    /**
     * Sets active on the entry at index and clears it on every other entry; an index outside the
     * list leaves every entry inactive. Each model is written back to the same slot it came from.
     */
    public static  void activatePartner(AddPackagePartnerFragment addPackagePartnerFragment, int index) {
        for(int i = 0; i < addPackagePartnerFragment.partnerModels.size(); i++) {
            PartnerModel model =  addPackagePartnerFragment.partnerModels.get(i);
            if (i == index) {
                model.setActive(true);
                addPackagePartnerFragment.partnerModels.set(i, model);
            } else {
                model.setActive(false);
                addPackagePartnerFragment.partnerModels.set(i , model);
            }
        }
    }

    /**
     * Appends the ordinal string for indexes 1 to 4 to the base member string, e.g. 3 gives member
     * plus third; any other index, including 5 from a fifth added member, returns the base string
     * alone.
     */
    public final String getMemberLabel(int index) {
        String member = getString(R.string.member);
        StringBuilder sb;
        switch (index) {
            case 1:
                sb = new StringBuilder(member);
                member = sb.append(getString(R.string.first)).toString();
                break;
            case 2:
                sb = new StringBuilder(member);
                member = sb.append(getString(R.string.second)).toString();
                break;
            case 3:
                sb = new StringBuilder(member);
                member = sb.append(getString(R.string.third)).toString();
                break;
            case 4:
                sb = new StringBuilder(member);
                member = sb.append(getString(R.string.forth)).toString();
                break;
                default:
                    break;
        }
        return member;
    }
}
