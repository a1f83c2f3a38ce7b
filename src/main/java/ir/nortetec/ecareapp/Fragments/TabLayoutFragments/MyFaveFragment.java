/*
 * Shows the user's favourite shortcuts as a grid built from Fave2Db rows that match the current
 * operator or the general SIM type. Tapping a cell asks FavoriteHandler for the fragment behind
 * that page key and commits it into one of two containers, hiding the grid and showing a sub-menu
 * header with the favourite's name. Tapping that header runs refreshContent, which removes
 * whatever fragment fills the favourite containers or flContainer and rebuilds the grid. One page
 * key also triggers a club membership request whose answer is stored on Application.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.Adapter.FavGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.INeedSecondPassword;
import ir.nortetec.ecareapp.Handler.FavoriteHandler;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.Fave2Db;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyFaveFragment extends BaseFragment {

    /**
     * Parallel lists indexed by grid position, filled in the same order as the rows given to the
     * adapter.
     */
    private ArrayList<String> names, pages;
    private FavGridviewAdapter adapter;
    private Fragment currentFragment = null;
    /**
     * Static, so all instances share it; each onCreateView sets it to the activity's support
     * fragment manager.
     */
    static FragmentManager fragmentManager;

    protected GridView gridView;
    TextView submenuHeader;
    RelativeLayout subMenuHeaderLayout;
    /**
     * The pending membership callback is kept in this field once fetchResult has built it.
     */
    RetrofitCancelCallBack callback;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_my_fave, container, false);
        ButterKnife.inject(this, view);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        subMenuHeaderLayout = (RelativeLayout) view.findViewById(R.id.r_layout_my_fave_subMenu_header);
        submenuHeader = (TextView) view.findViewById(R.id.text_my_fave_submenu_header);
        DrawerMainPageFragment.highlightTabIndicator();
        fragmentManager = getActivity().getSupportFragmentManager();
        refreshGrid();
        Application.setRbtSelection("MyFa_Fragment");
        return view;
    }

    /**
     * Runs on every view creation and resume, so the deletes and renames below repeat each time;
     * deleting or renaming rows that are already handled changes nothing.
     */
    public void refreshGrid() {
        YoYo.with(Techniques.FadeInUp).duration(350).playOn(gridView);
        gridView.setVisibility(View.VISIBLE);
        subMenuHeaderLayout.setVisibility(View.GONE);
        names = new ArrayList<>();
        pages = new ArrayList<>();
        // Remove the favourites of these pages and refresh the names of some others
        new Delete().from(Fave2Db.class).where("page = ?", "a32").execute();
        new Delete().from(Fave2Db.class).where("page = ?", "b10").execute();
        new Delete().from(Fave2Db.class).where("page = ?", "b27").execute();
        new Delete().from(Fave2Db.class).where("page = ?", "a28").execute();
        new Delete().from(Fave2Db.class).where("page = ?", "b29").execute();

        new Update(Fave2Db.class).set("name = ?", getResources().getString(R.string.profile_second_password_help)).where("page = ?", "a56").execute();
        new Update(Fave2Db.class).set("name = ?", getResources().getString(R.string.services_no_operator_advertisment_sms)).where("page = ?", "a27").execute();
        new Update(Fave2Db.class).set("name = ?", getResources().getString(R.string.active_service)).where("page = ?", "a20").execute();
        new Update(Fave2Db.class).set("name = ?", getResources().getString(R.string.general_recharge_history_title)).where("page = ?", "b12").execute();

        new Update(Fave2Db.class).set("name = ?", getString(R.string.conversation_discount_designs)).where("page = ?", "a22").execute();

        // Rows for the current operator and rows marked with the general SIM type are both shown.
        List<Fave2Db> faves = new Select().all().from(Fave2Db.class).where("simType = ? ", Application.getOperatorName()).or("simType = ? ", SimType.GENERAL.getTitle()).execute();
        for (int i = 0; i < faves.size(); i++) {
            names.add(faves.get(i).name);
            pages.add(faves.get(i).page);
        }
        adapter = new FavGridviewAdapter(getActivity(), faves);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // May be null when the page key has no fragment; then nothing is committed and the
                // grid stays visible.
                currentFragment = FavoriteHandler.getFragmentForKey(pages.get(position));
                // For this key the membership request is sent only once per decryption state; the
                // block below can show the header again afterwards.
                if (pages.get(position).equals("a63")) {
                    if (!Application.isDecryptionDone()) {
                        fetchResult(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    } else {
                        subMenuHeaderLayout.setVisibility(View.GONE);
                    }
                }

                // ClubFragment keeps the grid and header as they are but is still committed below.
                if (currentFragment != null && !(currentFragment instanceof ClubFragment)) {

                    // Returns before any transaction, so the grid stays and only a toast appears.
                    if (currentFragment instanceof INeedSecondPassword &&
                            (Application.getSimNumber() == null || Application.getSimNumber().equals(""))) {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    YoYo.with(Techniques.FadeOutUp).duration(350).playOn(gridView);
                    gridView.setVisibility(View.GONE);
                    YoYo.with(Techniques.Landing).duration(350).playOn(subMenuHeaderLayout);
                    subMenuHeaderLayout.setVisibility(View.VISIBLE);
                    submenuHeader.setText(names.get(position));
                }

                try {
                    if (currentFragment != null) {
                        // Gift detail and my-gifts fragments fill the main favourite container and
                        // hide the header; other Club fragments go into the container with
                        // margins; all the rest use the main container.
                        if (currentFragment.getClass().getName().contains("Club")) {
                            if (currentFragment.getClass().getName().contains("ClubGiftDetailsFragment") | currentFragment.getClass().getName().contains("ClubMyGiftsFragment")) {
                                fragmentManager.beginTransaction().replace(R.id.f_layout_my_fave, currentFragment).commit();
                                subMenuHeaderLayout.setVisibility(View.GONE);
                            } else {
                                fragmentManager.beginTransaction().replace(R.id.f_layout_fave_with_margin, currentFragment).commit();
                            }
                        } else {
                            fragmentManager.beginTransaction().replace(R.id.f_layout_my_fave, currentFragment).commit();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each occupied container is cleared and the grid rebuilt, so refreshGrid can run up to three
     * times; with all containers empty nothing changes.
     */
    void refreshContent() {
        currentFragment = fragmentManager.findFragmentById(R.id.f_layout_my_fave);
        if (currentFragment != null && currentFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(currentFragment).commit();
            refreshGrid();
        }
        // The activity's fragment manager is used directly here, the same manager the static field
        // holds.
        Fragment containerFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (containerFragment != null && containerFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(containerFragment).commit();
            refreshGrid();
        }
        Fragment marginFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.f_layout_fave_with_margin);
        if (marginFragment != null && marginFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(marginFragment).commit();
            refreshGrid();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshGrid();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Called with the user type, phone number and operator name, in that order.
     */
    private void fetchResult(String pin, String serviceCode, String operatorName) {
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                // Codes "0" and "193" store the membership answer, "-641" and "-614" log the user
                // out, and any other code shows its message.
                switch (model.getReturnCode()) {
                    case "0":
                    case "193":
                        Application.setCallForwarding(model.getData().getMember());
                        Application.setSurveyShown(true);
                        Application.setDecryptionDone(true);
                        break;
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
                // The pin-verified flag is cleared after every answer, whatever its code, and also
                // on failure.
                Application.setPinVerified(false);
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                Application.setPinVerified(false);
                new ErrorHandle().handleError(error);
            }
        };
        // The answer arrives asynchronously through the callback, so isDecryptionDone stays false
        // until a success code is handled.
        Application.getRestClient().getClubService().getClubMembershipStatus(pin, serviceCode, operatorName, callback);
    }
}
