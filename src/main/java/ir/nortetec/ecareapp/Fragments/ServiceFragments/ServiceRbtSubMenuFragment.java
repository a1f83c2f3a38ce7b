/*
 * Shows the RBT service screen: a grid of three sub-menu entries and a grid of seventeen
 * categories, plus a panel describing the subscriber's current RBT, which can be previewed with a
 * MediaPlayer and deactivated through the REST client. onCreateView builds both grids through
 * initView, and onResume calls requestActivate, whose getCurrentRbt reply fills the panel through
 * showRbtResult. A grid click goes through showCategory to one show method, which swaps a child
 * fragment into the content frame with loadCategory, empties the grids, arms the header as a back
 * button and sets the title. The mediaPlayer and playing fields are shared by playPreview,
 * stopPlayback and the progress runnable, and deactivating keeps a second deactivation request
 * from starting while one is pending. The fragment must be built with newInstance, because
 * initView reads the showHeader argument from the arguments bundle.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Adapter.GridviewAdapter;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.Adapter.SubMenuGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceAllFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceCategoryRbtFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceLastRbtFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceSearchRbtFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceTopRbtFragment;
import ir.nortetec.ecareapp.Models_Array.RBTModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.CustomGridView;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceRbtSubMenuFragment extends BaseFragment {
    FrameLayout contentFrame;
    CustomGridView subMenuGrid;
    CustomGridView categoryGrid;
    TextView titleText;
    RelativeLayout headerLayout;
    LinearLayout linearContainer;
    RelativeLayout mainLayout;
    RelativeLayout resultLayout;
    TextView nameText;
    TextView descriptionText;
    TextView codeText;
    TextView messageText;
    ImageView playImage;
    ImageView stopImage;
    HoloCircleSeekBar seekBar;
    FragmentManager fragmentManager;
    /**
     * Child fragment last placed into fl_content_rbt_sub_menu by loadCategory; the header back
     * handler overwrites it with whatever the container holds at click time.
     */
    Fragment currentFragment;
    private ArrayList<String> subMenuTitles;
    private ArrayList<String> categoryTitles;
    /**
     * Drawable ids for the sub-menu grid, kept index-aligned with subMenuTitles so the adapter
     * pairs each title with the icon at the same position.
     */
    private ArrayList<Integer> subMenuIcons;
    private ArrayList<Integer> categoryIcons;
    /**
     * Both adapters are rebuilt on every initView and replaced with empty-list adapters by
     * setupAdapters, so no adapter instance lives past one screen state.
     */
    private GridviewAdapter categoryAdapter;
    private SubMenuGridviewAdapter subMenuAdapter;
    NestedScrollView scrollView;
    SpinKitView loadingView;
    /**
     * RBT entries from the last successful getCurrentRbt reply; only element 0 is ever read, for
     * the panel texts and the preview URL.
     */
    List<RBTModel> rbtList;
    ViewFlipper viewFlipper;
    Button yesButton;
    Button noButton;
    ObjectAnimator flipAnimator;
    PhoneStateListener stateListener;
    TelephonyManager telephonyManager;
    /**
     * Filled from the "showHeader" argument in initView; setupBackButton reads it too, so it must
     * already hold a value before any show method runs.
     */
    Boolean showHeader;
    /**
     * Holds whichever request callback was created last; requestActivate and requestRbtStatus both
     * overwrite it, so it refers only to the newest request.
     */
    private RetrofitCancelCallBack callback;
    /**
     * These three values are copied once in onCreateView from the Application getters and then
     * passed unchanged as msisdn, userToken and deviceToken to both service calls.
     */
    private String subscriberNumber;
    private String userToken;
    private String userId;
    /**
     * Non-null only while a preview exists; stopPlayback releases it and sets it back to null,
     * which also ends the progress runnable's loop.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set true when the yes button sends a deactivation request and reset by both callbacks of
     * that request, so repeated taps start only one request.
     */
    Boolean deactivating = false;
    /**
     * True from the start of playPreview until stopPlayback; togglePlayback uses it to choose
     * between starting and stopping, and the progress loop checks it on each tick.
     */
    private Boolean playing = false;

    /**
     * Only supported way to create this fragment: initView calls
     * getArguments().getBoolean("showHeader"), which would throw on a fragment built without these
     * arguments.
     */
    public static ServiceRbtSubMenuFragment newInstance(Boolean showHeader) {
        ServiceRbtSubMenuFragment fragment = new ServiceRbtSubMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader", showHeader);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps a combined index to a show method: 0 to 2 come from the sub-menu grid at the same
     * positions, and 3 to 19 come from the category grid, offset by three. For example, category
     * position 12 becomes index 15, which calls showForeignAfghan and then loadCategory(15).
     * Indices outside 0 to 19 do nothing.
     */
    private void showCategory(FragmentActivity activity, int position) {
        switch (position) {
            case 0:
                showSearch(activity);
                break;
            case 1:
                showLast(activity);
                break;
            case 2:
                showTop(activity);
                break;
            case 3:
                showAll(activity);
                break;
            case 4:
                showOccasion(activity);
                break;
            case 5:
                showPop(activity);
                break;
            case 6:
                showSport(activity);
                break;
            case 7:
                showFilmMusic(activity);
                break;
            case 8:
                showClassic(activity);
                break;
            case 9:
                showTraditional(activity);
                break;
            case 10:
                showSpecial(activity);
                break;
            case 11:
                showReligious(activity);
                break;
            case 12:
                showLocal(activity);
                break;
            case 13:
                showChildish(activity);
                break;
            case 14:
                showInstrumental(activity);
                break;
            case 15:
                showForeignAfghan(activity);
                break;
            case 16:
                showForeign(activity);
                break;
            case 17:
                showPoem(activity);
                break;
            case 18:
                showInternational(activity);
                break;
            case 19:
                showOther(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Makes the details panel visible again and hides the message layout, then fills the three
     * text views from the first RBT entry. When the list is null or empty, the earlier texts stay
     * as they are.
     */
    private void showRbtResult(DecryptionResultModel resultModel) {
        mainLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        rbtList = resultModel.getData().getRbtList();
        if (rbtList != null && rbtList.size() > 0) {
            nameText.setText(rbtList.get(0).getToneName());
            descriptionText.setText(rbtList.get(0).getSinger());
            // Underlines the whole code string. For a code "12345" the span covers characters 0 to
            // 5, and the final text is the general_code label, a space, and the underlined digits.
            SpannableStringBuilder result = new SpannableStringBuilder(rbtList.get(0).getRbtCode());
            result.setSpan(new UnderlineSpan(), 0, rbtList.get(0).getRbtCode().length(), 0);
            codeText.setText(TextUtils.concat(getString(ir.nortetec.ecareapp.R.string.general_code), " ", result));
        }
    }

    /**
     * Starts an asynchronous preview of the given URL and drives the circular seek bar in whole
     * seconds while it plays. On completion it clears itself through stopPlayback. Any exception
     * during setup is swallowed, so a bad URL shows nothing.
     */
    private void playPreview(String mediaUrl) {
        Uri myUri = Uri.parse(mediaUrl);
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.stop();
                mediaPlayer = null;
            }
            // Set before preparation finishes, so togglePlayback treats the preview as running as
            // soon as it has been requested.
            playing = true;
            mediaPlayer.setDataSource(myUri.toString());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    // A duration of 0 skips the progress loop entirely. Otherwise the max is set
                    // in seconds: a duration of 30500 ms gives a max of 30.
                    final int seekTo = mediaPlayer.getDuration();
                    if (seekTo != 0) {
                        seekBar.setMax(mediaPlayer.getDuration() / 1000);
                        // The Handler is bound to the looper of the thread running onPrepared, and
                        // it reposts the same runnable every 1000 ms to advance the bar.
                        final Handler handler = new Handler();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ticking continues only while this player is still the field's
                                // current instance and playing is true. After stopPlayback or a
                                // newer preview, the check fails and the loop ends without
                                // reposting. Example: a position of 12400 ms sets the bar to 12.
                                if (ServiceRbtSubMenuFragment.this.mediaPlayer == mediaPlayer && playing) {
                                    int currentPostion = mediaPlayer.getCurrentPosition() / 1000;
                                    seekBar.setValue(currentPostion);
                                    handler.postDelayed(this, 1000);
                                }
                            }
                        });
                    }
                }
            });
            // Preparation runs off the calling thread, so playback starts only in onPrepared. The
            // completion listener registered next is in place before any audio can finish.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopPlayback();
                }
            });
        } catch (Throwable t) {
        }
    }

    /**
     * Stops any preview first, so it does not keep playing under the new child, and then builds
     * the child fragment for an index from 0 to 19. Indices 0 to 3 use dedicated fragments. Every
     * other index uses ServiceCategoryRbtFragment with a fixed categoryId string in its arguments;
     * index 4, for example, passes "20000".
     */
    private void loadCategory(int id) {
        stopPlayback();
        // Reset so that an id with no case leaves the field null instead of keeping the previous
        // child. Only ids 0 to 19 are reachable through showCategory.
        currentFragment = null;
        switch (id) {

            case 0:
                currentFragment = new ServiceSearchRbtFragment();
                break;

            case 1:
                currentFragment = new ServiceLastRbtFragment();
                break;

            case 2:
                currentFragment = new ServiceTopRbtFragment();
                break;

            case 3:
                currentFragment = new ServiceAllFragment();
                break;

            case 4: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "20000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 5: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "30000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 6: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "50000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 7: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "60000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 8: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "70000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 9:{
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "80000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 10: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "90000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 11:{
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "100000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 12: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "110000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 13: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "120000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 14: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "130000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 15:
            {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "40100");
                currentFragment.setArguments(bundle);
            }
            break;

            case 16:
            {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "40000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 17: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "140000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 18: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "150000");
                currentFragment.setArguments(bundle);
            }
            break;

            case 19: {
                currentFragment = new ServiceCategoryRbtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "100499");
                currentFragment.setArguments(bundle);
            }
            break;
        }

        // The child is shown in place of the scrolling grids; initView brings the scroll view back
        // when the header back handler runs.
        contentFrame.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        // Uses the activity's support fragment manager, not a child manager, and stores it in the
        // field that the header back handler later uses to find and remove this child.
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(ir.nortetec.ecareapp.R.id.fl_content_rbt_sub_menu, currentFragment).commit();
    }

    /**
     * Rebinds the header so that a click returns from a category to the grids. It relies on
     * loadCategory having already set fragmentManager, which every show method ensures by calling
     * loadCategory first. The handler calls initView, which installs the drawer listener again, so
     * the back behaviour lasts for one click.
     */
    private void setupBackButton() {
        if (showHeader) {
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks the child up in the container instead of trusting currentFragment, so
                    // it removes whatever fragment is actually displayed there.
                    currentFragment = fragmentManager.findFragmentById(ir.nortetec.ecareapp.R.id.fl_content_rbt_sub_menu);
                    if (currentFragment != null)
                        fragmentManager.beginTransaction().remove(currentFragment).commit();
                    // Stops a preview started inside a child list, which this fragment's own
                    // stopPlayback does not reach, before the list is removed.
                    RecyclerCustomAdapter.stopPreview();
                    initView();
                    // Refreshes the current-RBT panel after returning, since the child screen may
                    // have changed the subscriber's RBT.
                    requestActivate(subscriberNumber, userToken, userId);
                }
            });
        }
    }

    /**
     * Rebuilds both grids from fresh title and icon lists and shows the scroll view. It then reads
     * the showHeader argument: with a header, a click sends the user to drawer page 2 and stops
     * the preview; without one, the header is hidden.
     */
    private void initView() {
        scrollView.setVisibility(View.VISIBLE);
        initSubMenuData();
        initCategoryData();
        setupSubMenuGrid();
        setupCategoryGrid();

        showHeader = getArguments().getBoolean("showHeader");

        if (showHeader) {
            titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt));
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(2, null);
                    stopPlayback();
                }
            });
        } else
            headerLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the three sub-menu entries; positions 0 to 2 each log their own analytics event and
     * then pass the same index to showCategory.
     */
    private void setupSubMenuGrid() {
        subMenuAdapter = new SubMenuGridviewAdapter(getActivity(), subMenuTitles, subMenuIcons, false);
        subMenuGrid.setAdapter(subMenuAdapter);

        subMenuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Application.logEvent("Services_RBT_SearchRBT", null);
                        showCategory(getActivity(), 0);
                        break;
                    case 1:
                        Application.logEvent("Services_RBT_LastRBT", null);
                        showCategory(getActivity(), 1);
                        break;
                    case 2:
                        Application.logEvent("Services_RBT_BestRBT", null);
                        showCategory(getActivity(), 2);
                        break;
                }
            }
        });
    }

    /**
     * Binds the seventeen category tiles in the same order as initCategoryData; each position p
     * calls showCategory with p + 3, so tile 0 opens the all list and tile 16 opens the other
     * category.
     */
    private void setupCategoryGrid() {
        categoryAdapter = new GridviewAdapter(getActivity(), categoryTitles, categoryIcons);
        categoryGrid.setAdapter(categoryAdapter);

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        showCategory(getActivity(), 3);
                        break;
                    case 1:
                        showCategory(getActivity(), 4);
                        break;
                    case 2:
                        showCategory(getActivity(), 5);
                        break;
                    case 3:
                        showCategory(getActivity(), 6);
                        break;
                    case 4:
                        showCategory(getActivity(), 7);
                        break;
                    case 5:
                        showCategory(getActivity(), 8);
                        break;
                    case 6:
                        showCategory(getActivity(), 9);
                        break;
                    case 7:
                        showCategory(getActivity(), 10);
                        break;
                    case 8:
                        showCategory(getActivity(), 11);
                        break;
                    case 9:
                        showCategory(getActivity(), 12);
                        break;
                    case 10:
                        showCategory(getActivity(), 13);
                        break;
                    case 11:
                        showCategory(getActivity(), 14);
                        break;
                    case 12:
                        showCategory(getActivity(), 15);
                        break;
                    case 13:
                        showCategory(getActivity(), 16);
                        break;
                    case 14:
                        showCategory(getActivity(), 17);
                        break;
                    case 15:
                        showCategory(getActivity(), 18);
                        break;
                    case 16:
                        showCategory(getActivity(), 19);
                        break;
                }
            }
        });
    }

    /**
     * Replaces both grids' adapters with adapters over new empty lists, so no tiles remain behind
     * the child fragment. initView later refills the lists when the user returns.
     */
    private void setupAdapters(FragmentActivity context) {
        subMenuTitles = new ArrayList<>();
        subMenuIcons = new ArrayList<>();
        categoryTitles = new ArrayList<>();
        categoryIcons = new ArrayList<>();
        // The sub-menu adapter uses the passed activity, while the category adapter uses
        // getActivity(); both come from the same host when called from showCategory.
        subMenuAdapter = new SubMenuGridviewAdapter(context, subMenuTitles, subMenuIcons, false);
        subMenuGrid.setAdapter(subMenuAdapter);
        categoryAdapter = new GridviewAdapter(getActivity(), categoryTitles, categoryIcons);
        categoryGrid.setAdapter(categoryAdapter);
    }

    /**
     * Every show method follows the same order: loadCategory swaps in the child and sets
     * fragmentManager, setupAdapters empties the grids, setupBackButton arms the header, and the
     * title is set last.
     */
    public void showSearch(FragmentActivity context) {
        loadCategory(0);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_search));
    }

    /**
     * Sends deactivateRbt and handles its reply by return code. "0" shows the server message,
     * flips the view, and requests the current RBT again. "-614" and "-641" log the user out.
     * "-644" flips to the message layout. Any other code shows the message in a dialog. The
     * deactivating flag is cleared at the end of both the result and failure paths.
     */
    public void requestRbtStatus(String msisdn, String userToken, String deviceToken) {
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptedResult, Response response) {
                String code = decryptedResult.getReturnCode();
                switch (code) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), decryptedResult.getMessage());
                        // The same animator instance is retargeted and restarted on each flip; a
                        // 750 ms run covers the showNext change, which moves to the next child and
                        // wraps after the last one.
                        flipAnimator.setTarget(viewFlipper);
                        flipAnimator.setDuration(750);
                        flipAnimator.start();
                        viewFlipper.showNext();
                        // Uses the subscriberNumber field but this call's userToken and
                        // deviceToken parameters, which the anonymous class captures from the
                        // enclosing method.
                        requestActivate(subscriberNumber, userToken, deviceToken);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptedResult.getMessage());
                        break;
                    case "-644":
                        // The loading view is hidden here and in default but not in case "0";
                        // there the requestActivate that follows shows it again and hides it when
                        // its reply arrives.
                        loadingView.setVisibility(View.GONE);
                        flipAnimator.setTarget(viewFlipper);
                        flipAnimator.setDuration(750);
                        flipAnimator.start();
                        viewFlipper.showNext();
                        mainLayout.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        // Only the second line of the server message is shown
                        BufferedReader reader = new BufferedReader(new StringReader(decryptedResult.getMessage()));
                        List<String> list = new ArrayList<>();
                        String line = null;
                        try {
                            while ((line = reader.readLine()) != null) {
                                list.add(line);
                            }
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // With a message "A\nB\nC" the list holds three lines and "B" is shown. A
                        // single-line message leaves messageText with its previous text.
                        if (list.size() > 1)
                            messageText.setText(list.get(1));
                        break;
                    default:
                        loadingView.setVisibility(View.GONE);
                        ResultDialog.showInfo(getActivity(), decryptedResult.getMessage());
                        break;
                }
                deactivating = false;
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
                deactivating = false;

            }
        };
        Application.getRestClient().getServiceApi().deactivateRbt(msisdn, userToken, deviceToken, callback);
    }

    public void showLast(FragmentActivity context) {
        loadCategory(1);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_last));
    }

    /**
     * Shows the spinner and asks getCurrentRbt for the subscriber's active RBT. The reply is
     * handled only while the fragment is still added, so a late reply after detach touches no
     * views. Code "0" records an AdTrace event and fills the panel, "-644" switches to the message
     * layout, "-614" and "-641" log out, and anything else opens a dialog.
     */
    public void requestActivate(String msisdn, String userToken, String deviceToken) {
        loadingView.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptedResult, Response response) {
                if (isAdded()) {
                    loadingView.setVisibility(View.GONE);
                    String code = decryptedResult.getReturnCode();
                    switch (code) {
                        case "0":
                            AdTrace.trackEvent(EnumAdtraceEventItem.activate_rbt.getEvent());
                            showRbtResult(decryptedResult);
                            break;
                        case "-644":
                            mainLayout.setVisibility(View.GONE);
                            resultLayout.setVisibility(View.VISIBLE);
                            // Only the second line of the server message is shown
                            BufferedReader reader = new BufferedReader(new StringReader(decryptedResult.getMessage()));
                            List<String> list = new ArrayList<>();
                            String line = null;
                            try {
                                while ((line = reader.readLine()) != null) {
                                    list.add(line);
                                }
                                reader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Same parsing as in requestRbtStatus: the message is split into lines
                            // with readLine, and fewer than two lines leaves the text view
                            // unchanged.
                            if (list.size() > 1)
                                messageText.setText(list.get(1));
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptedResult.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), decryptedResult.getMessage());
                            break;
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getCurrentRbt(msisdn, userToken, deviceToken, callback);
    }

    /**
     * Same sequence as the other show methods, with an extra debug log entry tagged onResume
     * before the grids are emptied.
     */
    public void showSpecial(FragmentActivity context) {
        loadCategory(10);
        Log.d("onResume", "2");
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_special));
    }

    boolean hasTransientState;

    /**
     * Marks the flipper as having transient state, flips it once with the 750 ms animation, and
     * wires the confirmation buttons. Yes sends a single deactivation request while none is
     * pending. No flips the flipper back with the same animation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void setupButtons() {
        hasTransientState = true;
        viewFlipper.setHasTransientState(hasTransientState);
        // After this line the field holds false, while the flipper keeps the true flag passed on
        // the line before.
        hasTransientState = !hasTransientState;
        flipAnimator.setTarget(viewFlipper);
        flipAnimator.setDuration(750);
        flipAnimator.start();
        viewFlipper.showNext();
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!deactivating) {
                    Application.logEvent("Services_RBT_DeactivateRBT", null);
                    // The preview is stopped and the guard is set before the request, so a second
                    // tap while waiting does nothing.
                    stopPlayback();
                    deactivating = true;
                    loadingView.setVisibility(View.VISIBLE);
                    requestRbtStatus(subscriberNumber, userToken, userId);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipAnimator.setTarget(viewFlipper);
                flipAnimator.setDuration(750);
                flipAnimator.start();
                viewFlipper.showNext();
            }
        });
    }

    public void showReligious(FragmentActivity context) {
        loadCategory(11);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_religious));
    }

    /**
     * Index order here must match the cases in setupSubMenuGrid: search, last, top. All three
     * entries use the same arrow icon.
     */
    public void initSubMenuData() {
        subMenuTitles = new ArrayList<>();
        subMenuTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_search));
        subMenuTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_last));
        subMenuTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_top));

        subMenuIcons = new ArrayList<>();
        subMenuIcons.add(ir.nortetec.ecareapp.R.drawable.ic_arrow);
        subMenuIcons.add(ir.nortetec.ecareapp.R.drawable.ic_arrow);
        subMenuIcons.add(ir.nortetec.ecareapp.R.drawable.ic_arrow);
    }

    public void showLocal(FragmentActivity context) {
        loadCategory(12);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_local));
    }

    /**
     * The seventeen titles and icons are added in the order that setupCategoryGrid maps to
     * showCategory indices 3 to 19. Inserting or moving an entry here requires the same shift in
     * that switch and in showCategory.
     */
    public void initCategoryData() {
        categoryTitles = new ArrayList<>();
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_all));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_occasion));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_pop));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_sport));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_film_music));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_classic));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_traditional));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_special));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_religious));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_local));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_childish));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_instrumental));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_foreign_afghan));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_foreign));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_poem));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_international));
        categoryTitles.add(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_other));

        categoryIcons = new ArrayList<>();
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_all);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_occasion);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_pop);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_sport);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_film_music);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_classic);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_traditional);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_special);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_religious);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_local);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_childish);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_instrumental);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_foreign_afghan);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_foreign);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_poem);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_international);
        categoryIcons.add(ir.nortetec.ecareapp.R.drawable.ic_rbt_other);
    }

    public void showChildish(FragmentActivity context) {
        loadCategory(13);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_childish));
    }

    /**
     * Does nothing when no player exists, so the icons and seek bar are reset only if a preview
     * was created. togglePlayback resets the icons itself for that reason. The release frees the
     * native player, and nulling the field ends the progress loop on its next tick.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playing = false;
            seekBar.setValue(0);
            playImage.setVisibility(View.VISIBLE);
            stopImage.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
        }
    }

    public void showInstrumental(FragmentActivity context) {
        loadCategory(14);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_instrumental));
    }

    /**
     * Logs the play event, then starts or stops the current RBT preview depending on playing.
     * Starting swaps the play icon for the stop icon and shows the seek bar. Stopping resets the
     * controls even when no player exists.
     */
    void togglePlayback() {
        Application.logEvent("Services_RBT_PlayCurrentRBT", null);
        if (!playing) {
            stopImage.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            // The touch handler returns true, so it consumes the touch and the bar cannot be
            // dragged; any touch stops playback instead of seeking.
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    stopPlayback();
                    return true;
                }
            });

            playImage.setVisibility(View.GONE);
            // Only the first RBT's download URL is previewed, and only after a successful
            // getCurrentRbt reply has filled rbtList.
            if (rbtList != null && rbtList.size() > 0) {
                playPreview(rbtList.get(0).getDownloadUrl());
            }
        } else {
            stopPlayback();
            stopImage.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            playImage.setVisibility(View.VISIBLE);
        }
    }

    public void showForeignAfghan(FragmentActivity context) {
        loadCategory(15);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_foreign_afghan));
    }

    public void showForeign(FragmentActivity context) {
        loadCategory(16);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_foreign));
    }

    public void showPoem(FragmentActivity context) {
        loadCategory(17);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_poem));
    }

    public void showInternational(FragmentActivity context) {
        loadCategory(18);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_international));
    }

    public void showOther(FragmentActivity context) {
        loadCategory(19);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_other));
    }

    public void showTop(FragmentActivity context) {
        loadCategory(2);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_top));
    }

    public void showAll(FragmentActivity context) {
        loadCategory(3);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_all));
    }

    public void showOccasion(FragmentActivity context) {
        loadCategory(4);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_occasion));
    }

    /**
     * Inflates the layout, binds it with ButterKnife, and sets a menu icon with an empty title on
     * the activity's action bar. It then creates the call-state listener, builds the grids, copies
     * the user values, loads the flip animator, and records the RBT screen name. The cast assumes
     * the host is an AppCompatActivity with a support action bar.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(ir.nortetec.ecareapp.R.layout.fragment_service_rbt_sub_menu, container, false);
        ButterKnife.inject(this, relativeLayout);
        ActionBar a = ((AppCompatActivity) getActivity()).getSupportActionBar();
        a.setHomeAsUpIndicator(ir.nortetec.ecareapp.R.drawable.ic_custom_menu);
        a.setDisplayHomeAsUpEnabled(true);
        a.setTitle("");

        telephonyManager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Created here but registered only in onResume; when the phone rings, it stops the preview
        // so the audio does not play over the ring.
        stateListener = new PhoneStateListener(){
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if(state == TelephonyManager.CALL_STATE_RINGING){
                    stopPlayback();
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };

        DrawerMainPageFragment.refreshToolbar();
        // Runs before the three user values are read, which is safe because initView only builds
        // the grids and reads the showHeader argument.
        initView();

        subscriberNumber = Application.getUserType();
        userToken = Application.getPhoneNumber();
        userId = Application.getOperatorName();

        viewFlipper = (ViewFlipper) relativeLayout.findViewById(ir.nortetec.ecareapp.R.id.view_flipper_rbt);

        yesButton = (Button) relativeLayout.findViewById(ir.nortetec.ecareapp.R.id.button_item_rbt_yes);
        noButton = (Button) relativeLayout.findViewById(ir.nortetec.ecareapp.R.id.button_item_rbt_no);

        flipAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(),
                ir.nortetec.ecareapp.R.animator.flipping);

        // The spinner starts hidden; onResume's requestActivate shows it while the current RBT is
        // being fetched.
        loadingView.setVisibility(View.GONE);

        // Stored in Application so onResume can pass it to trackScreen each time the screen
        // becomes visible again.
        Application.setRbtSelection("Service_5_RBT");

        return relativeLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any remaining player when the fragment is destroyed; stopPlayback is a no-op if
        // onPause already released it.
        stopPlayback();
    }

    /**
     * Stops the preview and unregisters the call-state listener with LISTEN_NONE, so it receives
     * no callbacks while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
        if (null != telephonyManager)
            telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Fetches the current RBT again on every resume, so the panel reflects changes made elsewhere,
     * and starts listening for call-state changes. The listener stays registered until onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestActivate(subscriberNumber, userToken, userId);
        Application.trackScreen(Application.rbtSelection);

        if (null != telephonyManager)
            telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void showPop(FragmentActivity context) {
        loadCategory(5);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_pop));
    }

    public void showSport(FragmentActivity context) {
        loadCategory(6);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_sport));
    }

    public void showFilmMusic(FragmentActivity context) {
        loadCategory(7);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_film_music));

    }

    /**
     * Category grid position 5 reaches this method through showCategory index 8; loadCategory(8)
     * opens a ServiceCategoryRbtFragment with categoryId "70000".
     */
    public void showClassic(FragmentActivity context) {
        loadCategory(8);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_classic));
    }

    /**
     * Category grid position 6 maps to index 9; loadCategory(9) passes categoryId "80000" to the
     * child, and the title uses the traditional string.
     */
    public void showTraditional(FragmentActivity context) {
        loadCategory(9);
        setupAdapters(context);
        setupBackButton();
        titleText.setText(getResources().getString(ir.nortetec.ecareapp.R.string.services_rbt_traditional));
    }

}
