/*
 * Lists a parent's child profiles for the family service and runs the changes made to them:
 * adding, editing, activating, deactivating, changing plan and deleting. loadProfiles fetches the
 * list and switches the screen between the parent and non-parent layouts. A row's "more" callback
 * records selectedPosition and bominoProfileId, which later requests read. A plan change runs
 * loadPlans, then the plans sheet, onPlanSelected and applyPlan, then activateProfile or
 * updatePackage, and a successful status or plan change waits in refreshAfterDelay before
 * reloading. The fields password, childMsisdn, isAddingNewChild and isPassActive carry state
 * across sheets, callbacks and activity results, so they must be set before the request that reads
 * them.
 */
package ir.nortetec.ecareapp.ui.activity.services.bomino;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.DeleteProfileRequest;
import ir.nortetec.ecareapp.data.api.PlansRequest;
import ir.nortetec.ecareapp.data.api.ProfilesRequest;
import ir.nortetec.ecareapp.data.api.UpdatePackageRequest;
import ir.nortetec.ecareapp.data.api.VerifyPasswordRequest;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.BominoProfilesModel;
import ir.nortetec.ecareapp.data.model.bomino.DeleteProfileBody;
import ir.nortetec.ecareapp.data.model.bomino.PasswordBominoBody;
import ir.nortetec.ecareapp.data.model.bomino.UpdatePackageBominoBody;
import ir.nortetec.ecareapp.data.model.bomino.UpdateProfileStatusBody;
import ir.nortetec.ecareapp.helper.MessageBottomSheet;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.bomino_service.ChildAdapter;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.GeneralMessageBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bomino.BominoPasswordBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bomino.BominoPlansBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bomino.ChildDetailsBottomSheet;
import ir.nortetec.ecareapp.ui.listener.BominoPasswordPresenter;
import ir.nortetec.ecareapp.ui.listener.BominoPlanCallback;
import ir.nortetec.ecareapp.ui.listener.ChildAdapterCallback;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.PasswordCallback;
import ir.nortetec.ecareapp.ui.model.bomino.ChildDetailAction;
import ir.nortetec.ecareapp.ui.model.bomino.ProfileStatus;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import ir.nortetec.ecareapp.data.model.bomino.PackageBomino;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * The activity is its own click listener, password presenter, adapter callback and plan callback,
 * so the adapter and the bottom sheets call back into the methods below rather than into separate
 * objects.
 */
public class BominoServiceActivity extends BaseActivity implements View.OnClickListener, BominoPasswordPresenter, ChildAdapterCallback, BominoPlanCallback {

    public static final String TAG = BominoServiceActivity.class.getSimpleName();

    /**
     * Each observer subscribed in this class is added here, and onDestroy passes the container to
     * disposeSubscription so pending results stop arriving after the screen is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    //Store returned profiles
    public ArrayList<BominoProfilesModel.Result.Data.Profile> profiles;
    /**
     * Created in onCreate but attached to the RecyclerView only when loadProfiles receives a
     * non-empty list.
     */
    public ChildAdapter childAdapter;


    /**
     * Visible only when the account is not a parent; its text is the server description when one
     * is given, otherwise a fallback string.
     */
    @BindView(R.id.is_not_parent_tv)
    public TextView isNotParentTv;

    @BindView(R.id.child_rv_bomino_activity)
    public RecyclerView childRv;

    @BindView(R.id.no_child_tv)
    public TextView noChildTv;

    @BindView(R.id.add_new_child_btn_bomino_activity)
    public MaterialButton addChildBtn;

    /**
     * Shown for parents and hidden otherwise, each time loadProfiles succeeds.
     */
    @BindView(R.id.pass_manager_cv)
    public MaterialCardView passManagerCv;

    /**
     * Bound once in onCreate and unbound in onDestroy.
     */
    public Unbinder unbinder;

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbar;
    /**
     * Hidden together with the list whenever the empty-state text is shown.
     */
    @BindView(R.id.title_bar_lin_bomino_activity)
    public LinearLayout titleBarLin;

    /**
     * The password sheet most recently created by showPasswordSheet; each call replaces it, and
     * verification errors are shown on whichever sheet is stored here at that moment.
     */
    public BominoPasswordBottomSheet passwordSheet;
    /**
     * The details sheet of the row last opened by onChildMoreClicked; status, plan and delete
     * flows dismiss it before or after their requests.
     */
    public ChildDetailsBottomSheet childDetailsSheet;

    /**
     * isPassActive decides whether adding, deactivating or deleting first asks for the parent's
     * password; it comes from the launching intent and is updated by the password actions screen's
     * result.
     */
    public boolean isChildActive = false, isPassActive = false;
    /**
     * True after the profile form reports a newly created profile, so plan selection targets
     * childMsisdn instead of the selected row; a successful change or opening a row's details
     * resets it.
     */
    public boolean isAddingNewChild = false;

    /**
     * -1 means no row has been chosen; activateProfile and updatePackage read a row's number only
     * when this is not -1.
     */
    public int selectedPosition = -1;

    /**
     * Empty strings mean "not set": the request builders add a password or number only when the
     * field is non-empty, and bominoProfileId is set by onChildMoreClicked or by a new-profile
     * result.
     */
    public String password = "", childMsisdn = "", bominoProfileId = "";

    /**
     * Holds the plans sheet built when the plan list arrives; its presenter is this activity.
     */
    public BominoPlansBottomSheet plansSheet;

    /**
     * Taken from each profiles response; it also decides whether rows show their "more" button.
     */
    public boolean isParent;

    /**
     * Static and taking the activity, so anonymous observers can call it through
     * BominoServiceActivity.this; each call shows a new message sheet.
     */
    public static void showSuccessMessage(BominoServiceActivity activity, String message) {
        MessageBottomSheet sheet = MessageBottomSheet.newInstance();
        sheet.message = message;
        sheet.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bomino_service);

        // The null check keeps ButterKnife from binding a second time if onCreate runs again on
        // the same instance.
        if (unbinder == null)
            unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // The extra is null-checked first because equals is called on it; when it is absent,
        // isPassActive keeps its default false.
        if (getIntent() != null && getIntent().getStringExtra("bomino_pass_status") != null) {

            // True only when the extra equals the enum constant's name, for example "ACTIVE"; any
            // other value counts as inactive.
            isPassActive = getIntent().getStringExtra("bomino_pass_status").equals(ProfileStatus.ACTIVE.name());
        }

        childAdapter = new ChildAdapter(this);

        childRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        childAdapter.callback = this;

        // The adapter has no rows yet; the list is filled by loadProfiles.
        childAdapter.notifyDataSetChanged();

        toolbar.setText(getString(R.string.bomino_service));

        // The first load runs on every creation, with a loading dialog until the response or the
        // error arrives.
        loadProfiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposables are released before unbinding, so no pending callback reaches views that
        // were unbound.
        if (disposables != null)
            disposeSubscription(disposables);
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Keeps the loading dialog up for the 5 second timer and then reloads, so the user cannot act
     * on a list the server has not yet updated; if the timer errors, the dialog is only dismissed
     * and nothing reloads.
     */
    public final void refreshAfterDelay() {
        showLoadingDialog();
        // after the wait the profiles are loaded again (the server applies changes with a delay)
        disposables.add(Completable.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        loadProfiles();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }
                }));
    }


    public final void loadProfiles() {
        // The dialog is dismissed in both onSuccess and onError.
        showLoadingDialog();

        // Reset before the request, so if it fails, the add button's size check sees an empty list
        // instead of stale rows.
        profiles = new ArrayList<BominoProfilesModel.Result.Data.Profile>();

        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single profilesSingle = Single.fromCallable(new ProfilesRequest(factory));
        Scheduler scheduler = Schedulers.io();
        // The request is a Callable run on the io scheduler, passed through CommonUtils'
        // scheduler, error and retry wrappers with the values 2 and 2000, and its result is
        // delivered on the main thread where views are touched.
        Single profilesRequest = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(profilesSingle.subscribeOn(scheduler), scheduler)),
                scheduler).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<BominoProfilesModel> profilesObserver = new DisposableSingleObserver<BominoProfilesModel>() {
            @Override
            public void onSuccess(BominoProfilesModel response) {
                dismissLoadingDialog();

                // Read before any view change, because the layout branch and the adapter's
                // showMoreIcons depend on it.
                isParent = response.getResult().getData().isParent();

                String description = response.getResult().getData().getDescription();

                if (!isParent) {
                    isNotParentTv.setVisibility(View.VISIBLE);
                    passManagerCv.setVisibility(View.GONE); //Make sure to hide pass manager

                    if (description != null && !description.isEmpty())
                        isNotParentTv.setText(description);
                    else
                        isNotParentTv.setText(getString(R.string.bomino_is_child_desc));

                    addChildBtn.setVisibility(View.GONE);

                } else {
                    isNotParentTv.setVisibility(View.GONE);
                    addChildBtn.setVisibility(View.VISIBLE);
                    passManagerCv.setVisibility(View.VISIBLE); //Show pass manager
                }


                // A null list and an empty list end the same way: the empty state is shown only
                // when the server sent a description, otherwise the list views keep their current
                // visibility.
                if (response.getResult().getData().getProfiles() != null) {
                    response.getResult().getData().getProfiles().size();
                    if (response.getResult().getData().getProfiles().size() > 0) {
                        // From here on, profiles holds the server's rows and onPlanSelected,
                        // applyPlan and confirmRemoveProfile index into it with selectedPosition.
                        profiles = response.getResult().getData().getProfiles();
                        noChildTv.setVisibility(View.GONE);
                        childRv.setVisibility(View.VISIBLE);
                        titleBarLin.setVisibility(View.VISIBLE);


                        ArrayList<BominoProfilesModel.Result.Data.Profile> profileList =
                                response.getResult().getData().getProfiles();
                        profileList.size();
                        childAdapter.profiles = profileList;
                        // Only a parent sees each row's "more" button, which leads to
                        // onChildMoreClicked.
                        childAdapter.showMoreIcons = isParent;
                        // The adapter is set again on each successful load, so the RecyclerView
                        // rebinds to the new list.
                        childRv.setAdapter(childAdapter);


                    } else {

                        //Provide explanation for empty list
                        String emptyDescription = response.getResult().getData().getDescription();
                        if (emptyDescription != null && !emptyDescription.isEmpty()) {
                            showEmptyMessage(emptyDescription);
                        }
                    }

                } else {

                    //Provide explanation for empty list
                    String emptyDescription = response.getResult().getData().getDescription();
                    if (emptyDescription != null && !emptyDescription.isEmpty()) {
                        showEmptyMessage(emptyDescription);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                dismissLoadingDialog();
                showErrorMessage(error);

                // After a failure the screen shows the generic no-children text, whatever was
                // listed before.
                showEmptyMessage(getString(R.string.no_child));
            }
        };

        // subscribeWith returns the same observer, which is then added to disposables.
        profilesRequest.subscribeWith(profilesObserver);
        disposables.add(profilesObserver);
    }


    /**
     * Shows the given text in place of the list and hides the list's title bar.
     */
    public final void showEmptyMessage(String description) {
        noChildTv.setVisibility(View.VISIBLE);
        titleBarLin.setVisibility(View.GONE);
        noChildTv.setText(description);
        childRv.setVisibility(View.GONE);
    }

    @OnClick({R.id.rules_btn_rules_layout, R.id.add_new_child_btn_bomino_activity, R.id.toolbar_back_iv, R.id.rl_nav_to_pass_actions})
    @Override
    public void onClick(View v) {
        // Returns early when BaseActivity's isClickAllowed says no, so none of the actions below
        // run.
        if (!isClickAllowed()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rules_btn_rules_layout:
                new RulesDialog(this, RulesType.BOMINO).showDialog();
                break;

            case R.id.add_new_child_btn_bomino_activity:
                //Check for limitation of 6 children
                if (profiles.size() <= 5) {

                    //If pass was active then first it is necessary to enter password
                    if (isPassActive) {
                        // The lambda becomes the sheet's presenter; it copies the entry into the
                        // password field because verifyPassword reads the field, not an argument.
                        showPasswordSheet(ChildDetailAction.CREATE_CHILD, pass -> {
                            // a new child needs the parent's password first
                            password = pass;
                            passwordSheet.dismiss();
                            verifyPassword(new PasswordCallback() {
                                @Override
                                public void onSuccess() {
                                    openProfileForm(false, null, null, null, null, pass);
                                }

                                @Override
                                public void onError(Throwable error) {
                                    // The error is shown on the sheet, which was dismissed before
                                    // verification started.
                                    passwordSheet.showError(error);
                                }
                            });
                        });
                    } else {
                        // With no password set, the form opens directly for a new profile and
                        // receives a null password.
                        openProfileForm(false, null, null, null, null, null);
                    }
                } else {
                    showErrorSnackbar("\u0628\u0631\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0641\u0631\u0632\u0646\u062f \u062c\u062f\u06cc\u062f \u0628\u0627\u06cc\u062f \u06cc\u06a9\u06cc \u0627\u0632 \u0641\u0631\u0632\u0646\u062f\u0647\u0627\u06cc \u0642\u0628\u0644\u06cc \u0631\u0627 \u062d\u0630\u0641 \u0646\u0645\u0627\u06cc\u06cc\u062f.");
                }
                break;

            case R.id.rl_nav_to_pass_actions:
                // Its result comes back under request code 4040 and may change isPassActive.
                Intent passActionsIntent = new Intent(this, BominoPasswordActionsActivity.class);
                passActionsIntent.putExtra("bomino_pass_status", isPassActive);
                startActivityForResult(passActionsIntent, 4040);
                break;

            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
        }
    }


    /**
     * Starts the create or edit form under request code 4321; for a new child the profile fields
     * are null and isUpdate is false, and onActivityResult reads the form's result extras.
     */
    public final void openProfileForm(boolean isUpdate, String name, String msisdn,
                                      String persianDate, String profileId, String pass) {
        Intent intent = new Intent(this, CreateOrUpdateBominoProfileActivity.class);
        intent.putExtra("is_update_profile", isUpdate);
        intent.putExtra("bomino_profile_name", name);
        intent.putExtra("bomino_profile_phone_number", msisdn);
        intent.putExtra("bomino_profile_birthday", persianDate);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("bomino_password", pass);
        startActivityForResult(intent, 4321);
    }


    /**
     * Sends the password field, so callers must assign this.password first; on success the dialog
     * is dismissed before the callback runs, and on error the callback runs first.
     */
    public final void verifyPassword(final PasswordCallback callback) {
        PasswordBominoBody passwordBody = new PasswordBominoBody(password);

        showLoadingDialog();

        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single passwordSingle = Single.fromCallable(new VerifyPasswordRequest(factory, passwordBody));
        Scheduler scheduler = Schedulers.io();
        Single verifyPasswordRequest = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(passwordSingle.subscribeOn(scheduler), scheduler)),
                scheduler).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ResultWithOutData> verifyPasswordObserver = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData response) {
                dismissLoadingDialog();
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
                dismissLoadingDialog();
            }
        };

        verifyPasswordRequest.subscribe(verifyPasswordObserver);
        disposables.add(verifyPasswordObserver);
    }


    @Override
    public void onPlanSelected(String packageName, String packageCode) {

        // The details sheet is closed before any conflict prompt or request appears.
        if (childDetailsSheet != null)
            childDetailsSheet.dismiss();

        // reservedProfile starts as an empty instance and is read only when isReserved became
        // true, so its getters are never called on that placeholder.
        boolean isReserved = false;
        BominoProfilesModel.Result.Data.Profile reservedProfile = new BominoProfilesModel.Result.Data.Profile();

        if (!isAddingNewChild) {
            // This needs selectedPosition from onChildMoreClicked; the loop skips that same index
            // and flags any other active profile with the same number, and if several match, the
            // last one is named.
            BominoProfilesModel.Result.Data.Profile selectedProfile = profiles.get(selectedPosition);

            for (int i = 0; i < profiles.size(); i++) {
                if (profiles.get(i).getMsisdn().equals(selectedProfile.getMsisdn())
                        && profiles.get(i).isActive() && i != selectedPosition) {
                    isReserved = true;

                    reservedProfile = profiles.get(i);
                }
            }
        } else {
            //Look for an active profile that already uses the new child's number
            for (int i = 0; i < profiles.size(); i++) {
                // Here childMsisdn from the form's result is compared, so an active row already
                // using the new child's number counts as a conflict.
                if (profiles.get(i).getMsisdn().equals(childMsisdn)
                        && profiles.get(i).isActive() && i != selectedPosition) {
                    isReserved = true;

                    reservedProfile = profiles.get(i);
                }
            }
        }

        if (isReserved) {
            ConfirmationBottomSheet confirmationBottomSheet = new ConfirmationBottomSheet();

            // The template's placeholders xxxx, yyyy and zzzz are replaced with the conflicting
            // profile's package, its name, and the child label followed by its number.
            confirmationBottomSheet.description = getString(R.string.child_is_defined_already)
                    .replace("xxxx", reservedProfile.getBominoPackage())
                    .replace("yyyy", reservedProfile.getName()).replace("zzzz",
                            getString(R.string.child) + reservedProfile.getMsisdn());
            // Confirming moves the plan to this profile anyway.
            confirmationBottomSheet.positiveListener = new ItemCallback() {
                @Override
                public void onItemClick(Object o) {
                    confirmationBottomSheet.dismiss();
                    applyPlan(packageCode);
                }
            };
            // Cancelling only closes the prompt; no request is sent and the selection state is
            // kept.
            confirmationBottomSheet.negativeListener = new ItemCallback() {
                @Override
                public void onItemClick(Object o) {
                    confirmationBottomSheet.dismiss();
                }
            };
            confirmationBottomSheet.positiveText = getString(R.string.confirm);
            confirmationBottomSheet.negativeText = getString(R.string.cancel_btn);
            confirmationBottomSheet.show(getSupportFragmentManager(), "conflict_profile");


        } else {

            applyPlan(packageCode);
        }
    }

    /**
     * A new child or an inactive row is activated with the plan, and an already active row only
     * has its package changed.
     */
    public final void applyPlan(String packageCode) {
        if (isAddingNewChild)
            activateProfile(packageCode);
        else {
            // For an existing row, its current state chooses the call: an active row gets
            // updatePackage and an inactive one gets activateProfile.
            BominoProfilesModel.Result.Data.Profile profile = profiles.get(selectedPosition);
            if (profile.isActive()) {
                profile.getMsisdn();
                profile.isActive();
                updatePackage(packageCode);
            } else {
                activateProfile(packageCode);
            }
        }
    }

    /** The answer to a status or plan change: the profiles are read again a moment later. */
    public DisposableSingleObserver<ResultWithOutData> changeObserver(String successMessage) {
        return new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                dismissLoadingDialog();
                showSuccessMessage(BominoServiceActivity.this, successMessage);
                // A success clears the new-child state so the next plan choice targets a row; on
                // error these stay set, so choosing a plan again still targets the new child.
                isAddingNewChild = false;
                childMsisdn = "";
                refreshAfterDelay();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
            }
        };
    }

    /** A child row's "more" button: the profile's details and actions. */
    @Override
    public void onChildMoreClicked(int position) {
        // The selection is stored and the new-child state cleared before any action runs, because
        // the later request builders read these fields.
        selectedPosition = position;
        isAddingNewChild = false;
        childMsisdn = "";
        BominoProfilesModel.Result.Data.Profile profile = profiles.get(position);
        // Kept in a field because activateProfile, deactivateProfile, updatePackage and the delete
        // request all read it from there.
        bominoProfileId = profile.getBominoProfileId();
        childDetailsSheet = new ChildDetailsBottomSheet(this, profile.getMsisdn(), profile.getBominoPackage(), profile.isActive());
        // Each sheet action is routed here; CHANGE_PLAN and activating an inactive row both go
        // through loadPlans and then onPlanSelected.
        childDetailsSheet.presenter = action -> {
            switch (action) {
                case CHANGE_PLAN:
                    loadPlans();
                    break;
                case CHANGE_STATUS:
                    // turning off asks for the password when one is set; turning on needs a plan
                    if (!profile.isActive()) loadPlans();
                    else if (isPassActive) showPasswordSheet(ChildDetailAction.CHANGE_STATUS, this);
                    else deactivateProfile();
                    break;
                case EDIT_PROFILE:
                    // The current password field is passed on, and it may be empty if no password
                    // has been entered in this session.
                    openProfileForm(true, profile.getName(), profile.getMsisdn(), profile.getBirthDate(), profile.getBominoProfileId(), password);
                    break;
                case DELETE_PROFILE:
                    if (isPassActive) {
                        // The entered password and the sheet go to confirmRemoveProfile, which
                        // dismisses the sheet once the delete request finishes either way.
                        showPasswordSheet(ChildDetailAction.DELETE_PROFILE, pass -> confirmRemoveProfile(profile, pass, passwordSheet));
                    } else {
                        confirmRemoveProfile(profile, "", null);
                    }
                    break;
                default:
                    break;
            }
        };
    }

    /**
     * A new child's number comes from childMsisdn, otherwise from the selected row; if neither is
     * available, no number is set, and a password is added only when one has been entered.
     */
    public final void activateProfile(String packageCode) {
        UpdateProfileStatusBody body = new UpdateProfileStatusBody();
        body.setPackageCode(packageCode);
        body.setBominoProfileId(bominoProfileId);
        body.setStatus(ProfileStatus.ACTIVE.name());

        if (!password.isEmpty())
            body.setPassword(password);
        if(!childMsisdn.isEmpty()) {
            body.setMsisdn(childMsisdn);
        }else if(selectedPosition != -1){
            body.setMsisdn(profiles.get(selectedPosition).getMsisdn());
        }

        if (childDetailsSheet != null)
            childDetailsSheet.dismiss();

        showLoadingDialog();
        // Built directly on the operator service with CommonUtils' retry wrapper and the scheduler
        // helper, and answered by changeObserver, which reloads after a delay on success.
        Single statusSingle = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().updateProfileStatus(body));
        Scheduler scheduler = Schedulers.io();
        Single call = CommonUtils.applySchedulers(statusSingle.subscribeOn(scheduler), scheduler);
        DisposableSingleObserver<ResultWithOutData> updateProfileStatus = changeObserver(getString(R.string.bomino_profile_activated));
        call.subscribe(updateProfileStatus);
        disposables.add(updateProfileStatus);
    }

    /**
     * Sends only the status, profile id and, when a password is active, the stored password; this
     * path sets no number.
     */
    public final void deactivateProfile() {
        showLoadingDialog();
        UpdateProfileStatusBody body = new UpdateProfileStatusBody();
        body.setStatus(ProfileStatus.INACTIVE.name());

        if (isPassActive)
            body.setPassword(password);
        body.setBominoProfileId(bominoProfileId);

        if (childDetailsSheet != null)
            childDetailsSheet.dismiss();


        // subscribeOn and observeOn are applied directly here, so changeObserver runs on the main
        // thread.
        Single call = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().updateProfileStatus(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ResultWithOutData> updateProfileStatus = changeObserver(getString(R.string.bomino_profile_deactivated));
        call.subscribe(updateProfileStatus);
        disposables.add(updateProfileStatus);
    }


    /**
     * pass must not be null, because isEmpty is called on it; both callers pass either the entered
     * password or an empty string, and sheet is null when no password was asked.
     */
    public final void confirmRemoveProfile(final BominoProfilesModel.Result.Data.Profile profile, final String pass,
                                           final BominoPasswordBottomSheet sheet) {
        final ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        if (profile.getName() != null) {
            String title = getString(R.string.remove_profile_title);
            // The string's placeholders "a" and "b" are replaced with the profile's name and
            // number; a profile without a name gets only the title.
            String message = getString(R.string.confirm_remove_profile).replace("a", profile.getName()).replace("b", profile.getMsisdn());
            confirmationBottomSheet.title = title;
            confirmationBottomSheet.description = message;
        } else {
            confirmationBottomSheet.title = getString(R.string.remove_profile_title);
            confirmationBottomSheet.description = "";
        }
        confirmationBottomSheet.positiveListener = new ItemCallback() {
            @Override
            public void onItemClick(Object o) {
                // The request body is built only after the user confirms; its profile id comes
                // from the field set when the row was opened, not from the profile argument.
                DeleteProfileBody body = new DeleteProfileBody();
                body.setMsisdn(profile.getMsisdn());
                body.setBominoProfileId(bominoProfileId);
                if (!pass.isEmpty()) {
                    body.setPassword(pass);
                }
                showLoadingDialog();
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single deleteSingle = Single.fromCallable(new DeleteProfileRequest(factory, body));
                Scheduler scheduler = Schedulers.io();
                Single deleteRequest = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(deleteSingle.subscribeOn(scheduler), scheduler)),
                        scheduler).observeOn(AndroidSchedulers.mainThread());
                DisposableSingleObserver<ResultWithOutData> deleteObserver = new DisposableSingleObserver<ResultWithOutData>() {
                    // Even on failure the password sheet is closed, so a new attempt starts again
                    // from the row's details.
                    @Override
                    public void onError(Throwable error) {
                        dismissLoadingDialog();
                        showErrorMessage(error);
                        if (sheet != null) {
                            sheet.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResultWithOutData response) {
                        profiles.size();
                        dismissLoadingDialog();
                        if (sheet != null) {
                            sheet.dismiss();
                        }
                        if (childDetailsSheet != null) {
                            childDetailsSheet.dismiss();
                        }
                        if (profiles != null) {
                            // The row is removed locally at selectedPosition instead of reloading,
                            // and the adapter is told that exactly one item at that index was
                            // removed.
                            profiles.remove(selectedPosition);
                        }
                        childAdapter.notifyItemRangeRemoved(selectedPosition, 1);
                        showSuccessMessage(BominoServiceActivity.this,
                                getString(R.string.profile_removed).replace("a", profile.getName() != null ? profile.getName() : "")
                                        .replace("b", profile.getMsisdn()));
                        // When the last row is deleted, the screen switches to the empty state
                        // with a fixed text.
                        if (profiles.size() == 0) {
                            noChildTv.setVisibility(View.VISIBLE);
                            titleBarLin.setVisibility(View.GONE);
                            childRv.setVisibility(View.GONE);
                            noChildTv.setText("\u0641\u0631\u0632\u0646\u062f\u06cc \u062f\u0631 \u0644\u06cc\u0633\u062a \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");
                        }
                        profiles.size();
                    }
                };
                // The confirmation closes before the request starts, and the loading dialog stands
                // in for it.
                confirmationBottomSheet.dismiss();
                deleteRequest.subscribe(deleteObserver);
                disposables.add(deleteObserver);
            }
        };
        confirmationBottomSheet.negativeListener = new ItemCallback() {
            @Override
            public void onItemClick(Object o) {
                confirmationBottomSheet.dismiss();
            }
        };
        confirmationBottomSheet.positiveText = getString(R.string.confirm);
        confirmationBottomSheet.negativeText = getString(R.string.cancel2);
        confirmationBottomSheet.show(getSupportFragmentManager(), "");
    }


    @Override
    public void onPasswordEntered(String password) {
        this.password = password;

        if (passwordSheet != null)
            passwordSheet.dismiss();

        verifyPassword(new PasswordCallback() {
            @Override
            public void onError(Throwable error) {
                // The sheet was dismissed above, and verification errors are reported on it.
                passwordSheet.showError(error);
            }

            @Override
            public void onSuccess() {
                deactivateProfile();
            }
        });
    }

    /**
     * Each call creates a new sheet and overwrites passwordSheet; the presenter is attached only
     * for the listed ordinals and a non-null presenter, otherwise the entered password reaches no
     * callback.
     */
    public final void showPasswordSheet(ChildDetailAction action, BominoPasswordPresenter presenterInstance) {
        action.name();
        passwordSheet = new BominoPasswordBottomSheet(BominoServiceActivity.this);

        //Only the first six actions hand the presenter to the sheet
        int ordinal = action.ordinal();
        if ((ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5)
                && presenterInstance != null) {
            passwordSheet.presenter = presenterInstance;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4321:
                    if (data != null) {
                        // A new profile sets isAddingNewChild, childMsisdn and bominoProfileId, so
                        // the plan chosen next activates that profile through onPlanSelected and
                        // applyPlan.
                        if (data.getBooleanExtra("bomino_add_new_profile", false)) {
                            isAddingNewChild = true;
                            childMsisdn = data.getStringExtra("bomino_child_number");
                            childMsisdn = data.getStringExtra("bomino_child_number");
                            bominoProfileId = data.getStringExtra("bomino_profile_id");

                            //Showing a confirmation dialog
                            ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
                            confirmationBottomSheet.description = getString(R.string.message_successfully_activation_new_child_bomino);
                            // confirming goes on to pick the new child's plan
                            confirmationBottomSheet.positiveListener = new ItemCallback() {
                                @Override
                                public void onItemClick(Object o) {
                                    confirmationBottomSheet.dismiss();
                                    loadPlans();
                                }
                            };
                            confirmationBottomSheet.negativeListener = new ItemCallback() {
                                @Override
                                public void onItemClick(Object o) {
                                    confirmationBottomSheet.dismiss();
                                }
                            };
                            confirmationBottomSheet.positiveText = getString(R.string.confirm);
                            confirmationBottomSheet.negativeText = getString(R.string.cancel2);
                            confirmationBottomSheet.show(getSupportFragmentManager(), "active_bomino");

                            // The reload starts alongside the confirmation prompt, so the new row
                            // can appear while the user decides whether to pick a plan.
                            refreshAfterDelay();
                        }

                        if (data.getBooleanExtra("bomino_update_profile_successfully", false)) {
                            String name = data.getStringExtra("bomino_profile_name_updated");
                            String number = data.getStringExtra("bomino_profile_phone_number_updated");
                            // The updated name and number are formatted into the message string as
                            // its two arguments.
                            new GeneralMessageBottomSheet(this, getString(R.string.update_info),
                                    getString(R.string.message_update_bomino_profile_successfully, name, number)).show();

                            if (childDetailsSheet != null)
                                childDetailsSheet.dismiss();

                            refreshAfterDelay();

                        }
                    }
                    break;

                case 4040:
                    String status = data.getStringExtra("bomino_pass_status");
                    // A missing status leaves isPassActive as it was.
                    if (status != null) {
                        isPassActive = status.equals(ProfileStatus.ACTIVE.name());
                    }
                    break;

            }
        }
    }

    /**
     * On success a plans sheet is built with this activity as presenter, so the chosen plan
     * returns to onPlanSelected; it is reached from CHANGE_PLAN, from activating an inactive row,
     * and after creating a new child.
     */
    public final void loadPlans() {
        showLoadingDialog();

        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single plansSingle = Single.fromCallable(new PlansRequest(factory));
        Scheduler scheduler = Schedulers.io();
        Single plansRequest = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(plansSingle.subscribeOn(scheduler), scheduler)),
                scheduler).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<PackageBomino> plansObserver = new DisposableSingleObserver<PackageBomino>() {
            @Override
            public void onSuccess(PackageBomino plans) {
                dismissLoadingDialog();
                plansSheet = new BominoPlansBottomSheet(BominoServiceActivity.this, plans);
                plansSheet.presenter = BominoServiceActivity.this;
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
            }
        };
        plansRequest.subscribe(plansObserver);
        disposables.add(plansObserver);
    }

    /**
     * The number is chosen the same way as in activateProfile, childMsisdn first and otherwise the
     * selected row, and a password is added only when one has been entered.
     */
    public final void updatePackage(String packageCode) {
        UpdatePackageBominoBody body = new UpdatePackageBominoBody();
        body.setPackageBomino(packageCode);
        body.setBominoProfileId(bominoProfileId);

        if(!childMsisdn.isEmpty())
            body.setMsisdn(childMsisdn);
        else if(selectedPosition != -1){
            body.setMsisdn(profiles.get(selectedPosition).getMsisdn());
        }

        if (!password.isEmpty())
            body.setPassword(password);

        if (childDetailsSheet != null)
            childDetailsSheet.dismiss();

        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single packageSingle = Single.fromCallable(new UpdatePackageRequest(factory, body));
        Scheduler scheduler = Schedulers.io();
        // Unlike activateProfile, this request goes through the RequestFactory chain with
        // CommonUtils' error wrapper before the retry wrapper.
        Single call = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(packageSingle.subscribeOn(scheduler), scheduler)),
                scheduler).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ResultWithOutData> updatePackage = changeObserver(getString(R.string.bomino_plan_changed));
        call.subscribe(updatePackage);
        disposables.add(updatePackage);
    }

}
