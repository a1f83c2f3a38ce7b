/*
 * Shows one of 33 row styles in a RecyclerView, picked by the listType string given to the
 * constructor. onCreateViewHolder inflates that style's layout, MyViewHolder looks up the views
 * that layout has, and onBindViewHolder fills them from a ListItem and attaches click handlers.
 * Purchase rows (packages, VAS, ring-back tones) flip a ViewFlipper to a confirm face, and its yes
 * button shows a progress dialog and calls a static request method. That method's
 * RetrofitCancelCallBack reacts to the server's return code: "0" usually flips the row again, and
 * "-614" or "-641" logs the user out. Survey rows write answers into SurveyDb rows as they change,
 * and tone rows play previews through one shared MediaPlayer. The static fields (context, dialog,
 * callback, selections, player) are shared by every instance.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Activity.MainActivity;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.AnswerDialog;
import ir.nortetec.ecareapp.Dialog.NotificationDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVasFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportServiceCenterFragment;
import ir.nortetec.ecareapp.Models_Array.ChoicesModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.SurveyDb;
import ir.nortetec.ecareapp.Utils.BusEvent;
import ir.nortetec.ecareapp.Utils.EditTextUtils;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.NothingSelectedSpinnerAdapter;
import ir.nortetec.ecareapp.Utils.Validation;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.EventBus;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Each instance serves one listType for its whole life: the constructor stores it and nothing in
 * the class changes it, so a different row style needs a new adapter. The static members belong to
 * the class, not to an instance, so two adapters alive at once share the same selections, context,
 * progress dialog, callback and preview player.
 */
public class RecyclerCustomAdapter extends RecyclerView.Adapter<RecyclerCustomAdapter.MyViewHolder> {

    /**
     * Package code from the latest detail or buy tap on a discount, SMS or Nitro row. Because it
     * is static, it holds only the most recently tapped row's code, and the yes handlers and the
     * buy, reserve and Nitro helpers send that code whichever row's button was pressed. An empty
     * string means nothing is selected, and the helpers check for that before they send a request.
     */
    static String selectedNumber = "";
    /**
     * Offer code read by buyNotrinoNumber, which needs it non-empty, and by handleReserveClick,
     * which compares it with "2" to decide whether to offer the buy-or-reserve choice. No code in
     * this class assigns it, so it keeps its empty default until something outside sets it.
     */
    static String selectedOffer = "";
    /**
     * Tone code saved by the tone row's buy tap and read by that row's yes button;
     * clearRbtSelection empties it again.
     */
    private static String selectedRbtCode = "";
    /**
     * Price of the tone in selectedRbtCode, saved by the same tap and sent with the code to
     * activateRbt; activation runs only while both are non-empty.
     */
    private static String selectedRbtPrice = "";
    /**
     * Context shared by all static helpers for dialogs, strings and animators. The constructor and
     * showReserveDialog both overwrite it, so the context in use is the one set most recently.
     * Survey rows cast it to Activity, so it must be an Activity whenever a descriptive-question
     * row is bound.
     */
    static Context context;
    /**
     * Dialog created by the latest showProgress call. Each call builds a new dialog and replaces
     * this reference, so dismissProgress can only close the newest one.
     */
    static ProgressDialog progressDialog;
    /**
     * Callback of the most recent network request. Every request method stores its new callback
     * here, replacing the previous reference.
     */
    static RetrofitCancelCallBack callBack;
    /**
     * The one preview player for all tone rows. It is null when nothing is loaded: stopPreview
     * releases it and sets it back to null.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * True from the moment playPreview is called (before buffering ends) until stopPreview runs.
     * The tone-row bind uses it to decide whether the row in previousCode should still show the
     * pause icon.
     */
    private static Boolean isPlaying = false;
    /**
     * Set when a new tone starts while an earlier row still shows its pause icon. The next bind of
     * that earlier row sees the flag, switches the row to the play icon, moves the tone
     * bookkeeping forward and clears the flag, so each flag is used by exactly one rebind.
     */
    private static Boolean pendingRbtPlay = false;

    static {
        int[] colors = {Color.rgb(255, 255, 255), Color.rgb(255, 159, 0)};
    }

    /**
     * Spinner position chosen per multi-choice question id, counting the placeholder row at
     * position 0. A recycled spinner is reset to this position when the row is bound again. It
     * lasts only as long as this adapter; the saved answers themselves are in SurveyDb.
     */
    private Map<String, Integer> selectedIndexes = new HashMap<>();
    /**
     * Text typed per descriptive question id. When a scrolled-away row is bound again, its field
     * gets back the answer entered before. It is updated on every text change, before the database
     * write.
     */
    private Map<String, String> answerTexts = new HashMap<>();
    /**
     * Rows of the latest spinner lookup by answer id; they are read only inside the same
     * onItemSelected call that fills them.
     */
    private List<SurveyDb> answerRows;
    /**
     * Rows of the latest spinner lookup by question id; a non-empty result means an older answer
     * must be deleted before the new one is saved.
     */
    private List<SurveyDb> questionRows;
    /**
     * Adapter position of the row whose code is in previousCode. Playback completion and the tone
     * handoff pass it to notifyItemChanged so that row's icons are redrawn.
     */
    int previousPosition;
    /**
     * Adapter position of the row whose code is in currentCode; it is reset to 0 whenever
     * currentCode goes back to "-1".
     */
    int currentPosition;
    /**
     * The caller's list, kept by reference because the field is simply assigned. Changes the
     * caller makes to it show only after the matching notify call, and getItemCount reads its size
     * directly.
     */
    List<ListItem> items;
    /**
     * Style key for the whole adapter. onCreateViewHolder, onBindViewHolder and the MyViewHolder
     * constructor all switch on it, so a new style needs a case in all three places.
     */
    String listType;
    /**
     * Code of the tone whose row last showed pause. "-1" means no tone has been played yet. After
     * a handoff bind it holds the tone now playing, and together with isPlaying it makes that row
     * show the pause icon when bound.
     */
    String previousCode;
    /**
     * Code of the tone just started from a tap. "-1" means stopped; after the handoff bind it
     * becomes an empty string, and previousCode then carries the playing tone.
     */
    String currentCode;
    /**
     * The play-area view tapped most recently. The next tap uses it to switch that old row back to
     * its play icon directly, because the old row may never be bound again.
     */
    private View playingView;

    /**
     * Stores the list and style, overwrites the shared static context, and sets both tone codes to
     * "-1". The play handler treats "-1" in previousCode as the sign that no tone has been played
     * yet.
     */
    public RecyclerCustomAdapter(
            Context Context,
            List<ListItem> data,
            String serviceType
    ) {
        // Writing the static field through this means the most recently constructed adapter
        // decides the context that every static helper uses, including helpers called from rows of
        // an older adapter.
        this.context = Context;
        this.items = data;
        this.listType = serviceType;
        Typeface typefaceMciBold = Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/BMitraBd.ttf");
        // "-1" is the no-tone marker. The first play tap tests previousCode for it and, if found,
        // seeds previousCode and previousPosition with the tapped row.
        previousCode = "-1";
        currentCode = "-1";


    }

    /**
     * Shows a buy-or-reserve dialog for the currently selected number and also replaces the shared
     * context. The close area, the buy button and the reserve button each dismiss the dialog; buy
     * goes to buyNotrinoNumber and reserve to reserveNotrinoNumber. Both read the static
     * selectedNumber and selectedOffer, not the holder's own item, and use the holder only to flip
     * its card after a successful reply.
     */
    public static void showReserveDialog(Context context, final MyViewHolder holder) {
        RecyclerCustomAdapter.context = context;
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_reserve_or_buy, null);
        RelativeLayout layout = (RelativeLayout) dialogView.findViewById(R.id.r_layout_dialog_reserve_close);
        builder.setView(dialogView);
        final AlertDialog b = builder.create();
        b.show();
        // The window background is cleared once the dialog exists, so only the inflated layout's
        // own background shows, not the default dialog frame.
        b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.dismiss();
            }
        });

        Button buyNotrinoButton = (Button) dialogView.findViewById(R.id.button_dialog_notrino_buy);
        Button reserveNotrinoButton = (Button) dialogView.findViewById(R.id.button_dialog_notrino_reserve);

        buyNotrinoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The helper opens its own progress dialog before this dialog closes, so the wait
                // indicator takes over without a gap.
                buyNotrinoNumber(holder);
                b.dismiss();

            }
        });

        reserveNotrinoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reserving needs only selectedNumber; the offer code is not sent on this path.
                reserveNotrinoNumber(holder);
                b.dismiss();
            }
        });


    }

    /**
     * Buys the selected number with the selected offer. Both static values must be non-null and
     * non-empty; otherwise the method returns without a dialog or a message. For example,
     * selectedNumber "N5" with selectedOffer "2" calls buyDataPackage(userType, phone, "N5", "2",
     * operator, holder), so the number fills the msisdn slot and the offer fills the vasCode slot.
     */
    public static void buyNotrinoNumber(final RecyclerCustomAdapter.MyViewHolder holder) {
        if (selectedNumber != null && selectedOffer != null) {
            if (!selectedNumber.equals("") && !selectedOffer.equals("")) {
                showProgress(context.getResources().getString(R.string.general_progress_wait));
                buyDataPackage(Application.getUserType(), Application.getPhoneNumber(), selectedNumber, selectedOffer, Application.getOperatorName(), holder);
            }
        }
    }

    /**
     * Handles the subscriber status from a Nitro status check. Status "0" or "2" shows the
     * activation-check message and flips the card back without buying. Any other status buys the
     * package whose code is in selectedNumber, if one is set. For example, status "1" with
     * selectedNumber "NT30" shows the wait dialog and calls requestSmsPackage with "NT30".
     */
    public static void handleNitroStatus(final RecyclerCustomAdapter.MyViewHolder holder, String status) {
        if (status.equals("2") || status.equals("0")) {
            ResultDialog.showInfo(
                    context,
                    Application.getInstance().getResources().getString(R.string.service_nitro_activation_check)
            );
            // Flip sequence used throughout this class: load a fresh animator from
            // R.animator.flipping, point it at the flipper, force a 750 ms duration, start it,
            // then showNext moves the flipper to its next child. A fresh animator is needed for
            // each flip because one animator has only one target.
            ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                    .loadAnimator(
                            context,
                            R.animator.flipping
                    );
            imageFlip.setTarget(holder.nitroFlipper);
            // setDuration replaces whatever duration the animator resource declares, so every flip
            // in this class takes 750 ms.
            imageFlip.setDuration(750);
            imageFlip.start();
            holder.nitroFlipper.showNext();
        } else {
            if (selectedNumber != null && !selectedNumber.equals("")) {
                showProgress(context.getResources().getString(R.string.general_progress_wait));
                requestSmsPackage(Application.getUserType(), Application.getPhoneNumber(), selectedNumber, Application.getOperatorName(), holder);
            }
        }
    }

    /**
     * Sends a package status check (checkPackageStatus) and decides what to do from the subscriber
     * status in the reply. Both callers in this class pass the operator name as offerCode. On
     * return code "0", type "Notrino" goes to handleReserveClick and any other type string goes to
     * handleNitroStatus; other codes show the server message, and the logout codes end the session
     * instead.
     */
    public static void requestNotrinoPurchase(String userType, String simSerial, String offerCode, final MyViewHolder holder, final String type) {
        // Saving the callback in the static field replaces the reference to any earlier request's
        // callback.
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                dismissProgress();
                // Return codes come back as strings, so they are matched as strings; a null code
                // would throw here.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        // The type is compared with equals, so only the exact string "Notrino"
                        // takes the reserve path; "Nitro" or any other value takes the Nitro path.
                        if (type.equals("Notrino"))
                            handleReserveClick(holder, decryptionResultModel.getData().getSubscriberStatus());
                        else
                            handleNitroStatus(holder, decryptionResultModel.getData().getSubscriberStatus());
                        break;
                    // Both codes lead to the same logout with the server's message, and no other
                    // dialog is shown for them.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(context, decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dismissProgress();
                // Transport and HTTP failures are passed to ErrorHandle after the progress dialog
                // is closed.
                new ErrorHandle().handleError(error);
            }

        };

        Application.getRestClient().getServiceApi().checkPackageStatus(userType, simSerial, offerCode, callBack);


    }

    /**
     * Sends a deactivateVas request for the given code; the cancel button on "vas" rows calls it.
     * On "0" the VAS fragment is reloaded so the list reflects the change, and the logout codes
     * end the session. Other codes only close the progress dialog, with no message.
     */
    public static void requestVasActivation(String userType, String simSerial, String vasCode, String msisdn) {
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                dismissProgress();
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        ServiceVasFragment.reload();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dismissProgress();
                new ErrorHandle().handleError(error);
            }

        };

        // The request uses the same four arguments it was given: user type, phone number, VAS code
        // and operator name.
        Application.getRestClient().getServiceApi().deactivateVas(userType, simSerial, vasCode, msisdn, callBack);


    }

    /**
     * Activates a VAS service. On "0" it invalidates the "/activateVas" cache key and flips the
     * row's card. After the switch, the server message is shown for "0" and for every other code;
     * only the logout codes return first. For example, "0" gives a flip plus the message, "-5"
     * gives the message only, and "-614" gives a logout with no dialog.
     */
    public static void activateVas(String userType, String simSerial, String vasCode, String msisdn, final MyViewHolder holder) {
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                dismissProgress();
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        // The cache key is invalidated before the card flips, as soon as the
                        // success code arrives.
                        Cache.invalidateCache("/activateVas");
                        ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                .loadAnimator(
                                        context,
                                        R.animator.flipping
                                );
                        imageFlip.setTarget(holder.vasFlipper);
                        imageFlip.setDuration(750);
                        imageFlip.start();
                        holder.vasFlipper.showNext();

                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        // The return, unlike a break, skips the message dialog below, so a logout
                        // shows no second dialog.
                        return;
                }
                // Reached after "0" and after any code the switch does not list.
                ResultDialog.showInfo(context, decryptionResultModel.getMessage());
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dismissProgress();
                new ErrorHandle().handleError(error);
            }

        };

        Application.getRestClient().getServiceApi().activateVas(userType, simSerial, vasCode, msisdn, callBack);


    }

    /**
     * Activates a ring-back tone with its code and price. The server message is shown first for
     * every return code, including the logout codes, before the switch runs. On "0" the
     * "/activateRbt" cache key is invalidated and rbtFlipper flips; on "-614" or "-641" the
     * session is logged out.
     */
    public static void activateRbt(String userType, String simSerial, String rbtCode, String price, String msisdn, final MyViewHolder holder) {
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                dismissProgress();
                ResultDialog.showInfo(context, decryptionResultModel.getMessage());
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/activateRbt");
                        ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                .loadAnimator(
                                        context,
                                        R.animator.flipping
                                );
                        imageFlip.setTarget(holder.rbtFlipper);
                        imageFlip.setDuration(750);
                        imageFlip.start();
                        holder.rbtFlipper.showNext();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dismissProgress();
                new ErrorHandle().handleError(error);
            }

        };

        Application.getRestClient().getServiceApi().activateRbt(userType, simSerial, rbtCode, price, msisdn, callBack);


    }

    /**
     * Reserves the selected number; it needs only a non-null, non-empty selectedNumber. It shows
     * the wait dialog and calls reserveDataPackage with the number and the operator name. With
     * nothing selected, nothing happens.
     */
    public static void reserveNotrinoNumber(final RecyclerCustomAdapter.MyViewHolder holder) {
        if (selectedNumber != null) {
            if (!selectedNumber.equals("")) {
                showProgress(context.getResources().getString(R.string.general_progress_wait));
                reserveDataPackage(Application.getUserType(), Application.getPhoneNumber(), selectedNumber, Application.getOperatorName(), holder);
            }
        }
    }

    /**
     * Chooses between buying and reserving from the subscriber status. The parameter named
     * userType receives the status from checkPackageStatus. "0" buys at once. "1" together with
     * selectedOffer "2" opens the buy-or-reserve dialog. Every other combination reserves, for
     * example "1" with offer "3", or "5" with any offer.
     */
    public static void handleReserveClick(final RecyclerCustomAdapter.MyViewHolder holder, final String userType) {
        if (userType.equals("0")) {
            buyNotrinoNumber(holder);

        } else if (userType.equals("1") && selectedOffer.equals("2")) {
            showReserveDialog(context, holder);
        } else {
            reserveNotrinoNumber(holder);
        }
    }

    /**
     * Sends a follow-up deactivatePackage call with no progress dialog and no message to the user.
     * Only the two logout codes cause any visible effect; other codes and transport failures are
     * dropped because handleFailure does nothing.
     */
    public static void requestDeactivation(String userType, String simSerial, String vasCode, String msisdn) {

        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                switch (decryptionResultModel.getReturnCode()) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
            }

        };

        Application.getRestClient().getServiceApi().deactivatePackage(userType, simSerial, vasCode, msisdn, callBack);


    }

    /**
     * Buys a discount package whose code the caller passes as vasCode. The server message is shown
     * before the wait dialog closes. On "0" the "/buyDiscountPackage" cache key is invalidated and
     * packageFlipper flips back; the logout codes end the session.
     */
    public static void buyDiscountPackage(String userType, String simSerial, String vasCode, String msisdn, final MyViewHolder holder) {

        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                ResultDialog.showInfo(context, decryptionResultModel.getMessage());
                dismissProgress();
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/buyDiscountPackage");
                        ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                .loadAnimator(
                                        context,
                                        R.animator.flipping
                                );
                        imageFlip.setTarget(holder.packageFlipper);
                        imageFlip.setDuration(750);
                        imageFlip.start();
                        holder.packageFlipper.showNext();
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                new ErrorHandle().handleError(error);
                dismissProgress();
            }

        };

        Application.getRestClient().getServiceApi().buyDiscountPackage(userType, simSerial, vasCode, msisdn, callBack);


    }

    /**
     * Buys a data package for the number in msisdn with the offer in vasCode. On "0" it
     * invalidates "/buyDataPackage", flips notrinoFlipper, and then sends requestDeactivation with
     * the same user type and phone number. In that follow-up call the offer code fills the vasCode
     * slot and the value passed here as country fills the msisdn slot.
     */
    public static void buyDataPackage(String userType, String simSerial, String msisdn, final
    String vasCode, String country, final MyViewHolder holder) {
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {

                // The event is tracked for every reply the server sends, error codes included;
                // transport failures go to handleFailure and are not tracked.
                AdTrace.trackEvent(EnumAdtraceEventItem.buy_notrino_package.getEvent());
                dismissProgress();
                ResultDialog.showInfo(context, decryptionResultModel.getMessage());
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/buyDataPackage");

                        ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                .loadAnimator(
                                        context,
                                        R.animator.flipping
                                );
                        imageFlip.setTarget(holder.notrinoFlipper);
                        imageFlip.setDuration(750);
                        imageFlip.start();
                        holder.notrinoFlipper.showNext();

                        // The follow-up runs only after a successful purchase, and its result is
                        // never shown to the user.
                        requestDeactivation(userType, simSerial, vasCode, country);

                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dismissProgress();
                new ErrorHandle().handleError(error);
            }

        };
        Application.getRestClient().getServiceApi().buyDataPackage(userType, simSerial, msisdn, vasCode, country, callBack);

    }

    /**
     * Buys a package through the buyNitroPackage endpoint, with packageName sent as the package
     * code; handleNitroStatus supplies selectedNumber for it. The server message is always shown,
     * and on "0" the row's nitroFlipper flips back. No cache key is invalidated on this path.
     */
    public static void requestSmsPackage(String userType, String simSerial, String packageName, String country, final MyViewHolder holder) {
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                dismissProgress();
                ResultDialog.showInfo(context, decryptionResultModel.getMessage());
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":

                        ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                .loadAnimator(
                                        context,
                                        R.animator.flipping
                                );
                        imageFlip.setTarget(holder.nitroFlipper);
                        imageFlip.setDuration(750);
                        imageFlip.start();
                        holder.nitroFlipper.showNext();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                new ErrorHandle().handleError(error);
                dismissProgress();
            }

        };

        // The request uses the endpoint's own argument order: user type, phone number, package
        // code, operator name.
        Application.getRestClient().getServiceApi().buyNitroPackage(userType, simSerial, packageName, country, callBack);


    }

    /**
     * Buys a package through the buySmsPackage endpoint; the yes button of SMS package rows calls
     * it with selectedNumber as vasCode. The message is always shown, and on "0" packageFlipper
     * flips back. No cache key is invalidated here either.
     */
    public static void requestNitroPurchase(String userType, String simSerial, String vasCode, String msisdn, final MyViewHolder holder) {
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                dismissProgress();
                ResultDialog.showInfo(context, decryptionResultModel.getMessage());
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":

                        ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                .loadAnimator(
                                        context,
                                        R.animator.flipping
                                );
                        imageFlip.setTarget(holder.packageFlipper);
                        imageFlip.setDuration(750);
                        imageFlip.start();
                        holder.packageFlipper.showNext();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dismissProgress();
                new ErrorHandle().handleError(error);
            }

        };
        Application.getRestClient().getServiceApi().buySmsPackage(userType, simSerial, vasCode, msisdn, callBack);


    }

    /**
     * Reserves a number without an offer code. The logout codes are checked first. On "0" it
     * invalidates "/reserveDataPackage", records the reserve event, shows the message and flips
     * notrinoFlipper; every other code shows only the message. Unlike buyDataPackage, the
     * analytics event here is sent only on success.
     */
    public static void reserveDataPackage(String userType, String simSerial, String msisdn, String
            country, final MyViewHolder holder) {

        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                dismissProgress();
                switch (decryptionResultModel.getReturnCode()) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    case "0":
                        Cache.invalidateCache("/reserveDataPackage");

                        // Tracked only inside the success case, after the cache key is invalidated
                        // and before the message is shown.
                        AdTrace.trackEvent(EnumAdtraceEventItem.reserve_notrino_package.getEvent());
                        ResultDialog.showInfo(context, decryptionResultModel.getMessage());
                        ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
                        imageFlip.setTarget(holder.notrinoFlipper);
                        imageFlip.setDuration(750);
                        imageFlip.start();
                        holder.notrinoFlipper.showNext();
                        break;
                    default:
                        ResultDialog.showInfo(context, decryptionResultModel.getMessage());

                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dismissProgress();
                new ErrorHandle().handleError(error);
            }

        };

        Application.getRestClient().getServiceApi().reserveDataPackage(userType, simSerial, msisdn, country, callBack);


    }

    /**
     * Stripes a row's children with alternating backgrounds. The counter advances only for
     * children that are not GONE, so hidden rows do not break the pattern. For example, with
     * children A visible, B GONE and C visible, A gets row_list_item_bg and C gets white. Every
     * visible child must have a background drawable, because the tint is applied to it directly.
     */
    private void applyRowColors(LinearLayout layout) {
        int columnNumber = 0;
        for (int i = 0; i < layout.getChildCount(); ++i) {
            View nextChild = layout.getChildAt(i);
            if (nextChild.getVisibility() != View.GONE) {
                boolean isEvenRow = columnNumber % 2 == 0;
                Drawable unwrappedDrawable = nextChild.getBackground();
                // mutate() gives this view its own drawable state. Without it, the color filter
                // could spread to other views that share the same background resource.
                Drawable wrappedDrawable = unwrappedDrawable.mutate();
                if (isEvenRow) {
                    // SRC_ATOP paints the color only where the drawable is already drawn, so the
                    // background's shape is kept.
                    wrappedDrawable.setColorFilter(context.getResources().getColor(R.color.row_list_item_bg), PorterDuff.Mode.SRC_ATOP);
                } else {
                    wrappedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                columnNumber++;
            }
        }
    }

    /**
     * Loads a URL into the shared player and starts it once buffering ends. isPlaying is set
     * before the source is even loaded. When the tone finishes, the player is released, the row at
     * previousPosition is rebound so it shows its play icon again, and currentCode returns to
     * "-1". Any exception thrown while setting the source or preparing is swallowed.
     */
    private void playPreview(String url) {

        Uri myUri = Uri.parse(url);
        try {

            // The play handler calls stopPreview just before this method, which leaves the field
            // null, so this branch is the one that creates the player.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.stop();
                mediaPlayer = null;
            }

            // Setting this before prepareAsync means a bind that happens during buffering already
            // treats the tone as playing and shows the pause icon.
            isPlaying = true;

            mediaPlayer.setDataSource(myUri.toString());
            // The music stream makes the preview follow the media volume, not the ringer or call
            // volume.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);


            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once, so the UI thread is not blocked while the stream
            // buffers; start runs later in onPrepared.
            mediaPlayer.prepareAsync();
            // Registering this after prepareAsync is enough, because completion can only come
            // after start, and start waits for onPrepared.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // stopPreview clears isPlaying, so the rebound row fails the isPlaying test in
                    // the bind code and returns to the play icon.
                    RecyclerCustomAdapter.stopPreview();
                    RecyclerCustomAdapter.this.notifyItemChanged(previousPosition);
                    // Resetting currentCode here keeps the bind code from matching the finished
                    // tone through its currentCode test.
                    currentCode = "-1";
                    currentPosition = 0;

                }

            });


        } catch (Throwable ignored) {

        }

    }

    /**
     * Shows a modal wait dialog on the shared context; setCancelable(false) blocks the back button
     * so the user cannot dismiss it while a request runs. Each call creates a new dialog and
     * overwrites the field, so the shared context must be an Activity that is still showing.
     */
    private static void showProgress(String progressMessage) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(progressMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Closes the newest wait dialog. Any exception is swallowed, including the
     * NullPointerException raised when showProgress has never run.
     */
    private static void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) {

        }
    }

    public static String getChannelKey() {
        return "YOUR_CHANNEL_KEY";
    }

    /**
     * Does nothing when no player exists. Otherwise it stops, releases and nulls the player and
     * clears isPlaying, so the next playPreview starts from a fresh MediaPlayer.
     */
    public static void stopPreview() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
        }
    }

    /**
     * Forgets the chosen tone (code and price) and a pending preview, and stops a playing one; for
     * leaving the RBT screens.
     */
    public static void clearRbtSelection() {
        selectedRbtCode = "";
        selectedRbtPrice = "";
        pendingRbtPlay = false;
        // stopPreview also clears isPlaying, so after this no row counts as playing on its next
        // bind.
        stopPreview();
    }

    @Override
    public int getItemCount() {
        // Each ListItem is one row; there are no header or footer rows.
        return items.size();
    }



    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        // -1 stays the value when no case matches, and no case of the second switch handles -1.
        int caseNum = -1;
        switch (listType) {
            case "ServiceServerLink":
                caseNum = 0;
                break;
            case "Notrino":
                caseNum = 1;
                break;
            case "newServiceCat":
                caseNum = 2;
                break;
            case "DiscountPackageInfo":
                caseNum = 3;
                break;
            case "SmsPackage":
                caseNum = 4;
                break;
            case "Nitro":
                caseNum = 5;
                break;
            case "RechargeHistory":
                caseNum = 6;
                break;
            case "Inbox":
                caseNum = 7;
                break;
            case "Installment":
                caseNum = 8;
                break;
            case "InstallmentDetail":
                caseNum = 9;
                break;
            case "dataUsageSummary":
                caseNum = 10;
                break;
            case "dataPackageUsage":
                caseNum = 11;
                break;
            case "dataMobile":
                caseNum = 12;
                break;
            case "roming":
                caseNum = 13;
                break;
            case "smsSummaryWithContact":
                caseNum = 14;
                break;
            case "smsSummary":
                caseNum = 15;
                break;
            case "callSummary":
                caseNum = 16;
                break;
            case "callSummaryWithContact":
                caseNum = 17;
                break;
            case "vasHistory":
                caseNum = 18;
                break;
            case "serviceActivatonSummary":
                caseNum = 19;
                break;
            case "billPaymentHistory":
                caseNum = 20;
                break;
            case "dataPackageActivation":
                caseNum = 21;
                break;
            case "PackageActivation":
                caseNum = 22;
                break;
            case "faq":
                caseNum = 23;
                break;
            case "vas":
                caseNum = 24;
                break;
            case "callBackHistory":
                caseNum = 25;
                break;
            case "survey":
                caseNum = 26;
                break;
            case "survey2":
                caseNum = 27;
                break;
            case "rbt":
                caseNum = 28;
                break;
            case "ttrequest":
                caseNum = 29;
                break;
            case "scoreHistory":
                caseNum = 30;
                break;
            case "dataSummary":
                caseNum = 31;
                break;
            case "preDataSummary":
                caseNum = 32;
                break;
        }
        // Most cases only copy item fields into text views. The purchase, inbox, survey and tone
        // cases also attach listeners. These are set again on every bind, so a recycled holder
        // drops the listeners of its previous item.
        switch (caseNum) {


            case 0:
                final ListItem linkItem = items.get(i);
                myViewHolder.serverLinkDescription.setText(linkItem.getTitle());
                View.OnClickListener linkClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A null hasMessage leaves the tap with no effect, even when a link is
                        // present.
                        if (linkItem.getHasMessage() != null) {
                            // Boolean.valueOf(String) is true only for "true" in any letter case,
                            // so a value such as "yes" is treated as false and the link opens.
                            if (linkItem.getLink() != null && !linkItem.getLink().equals("") && !Boolean.valueOf(linkItem.getHasMessage())) {
                                SupportServiceCenterFragment.loadWebUrl(linkItem.getLink());
                            } else if (Boolean.valueOf(linkItem.getHasMessage())) {
                                // The message is split at its last "#". The character before it is
                                // dropped along with the "#", and the email text goes in its
                                // place. For example, "Write to #." becomes "Write to" + LRE + "
                                // email " + LRE + ".". Without a "#" the message is shown
                                // unchanged.
                                int colonIndex = linkItem.getMessage().lastIndexOf("#");
                                String resultText = linkItem.getMessage();
                                if (colonIndex != -1) {
                                    // U+202A (LEFT-TO-RIGHT EMBEDDING) is placed around the email
                                    // so it reads left to right inside right-to-left text.
                                    resultText = linkItem.getMessage().substring(0, colonIndex - 1) + "\u202a " + context.getString(R.string.general_mciEmail) + " \u202a" + linkItem.getMessage().substring(colonIndex + 1);
                                }
                                ResultDialog.showInfo(context, resultText);
                            }


                        }

                    }
                };
                // The same listener goes on the text and on the row layout, so a tap anywhere on
                // the row behaves the same.
                myViewHolder.serverLinkDescription.setOnClickListener(linkClickListener);
                myViewHolder.serverLinkLayout.setOnClickListener(linkClickListener);
                break;


            case 1:
                final ListItem notrinoItem = items.get(i);
                myViewHolder.packageNameText.setText(notrinoItem.getPackageName());
                myViewHolder.durationOrNull.setText(notrinoItem.getDuration());
                myViewHolder.trafficText.setText(notrinoItem.getTraffic());
                // The price is shown as given, followed by a space and the Persian word for rial.
                myViewHolder.priceText.setText(notrinoItem.getPrice() + " " + "ریال");

                // A dialog is built again on every bind and passed to this row's listeners, so
                // each bound row gets its own dialog instance.
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
                final LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                View dialogView = layoutInflaterAndroid.inflate(R.layout.dialog_notrino, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();
                // The dialog is created before getWindow is called, so the window exists and its
                // default frame can be cleared.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myViewHolder.detailLayout.setOnClickListener(
                        new PackageClickListener(
                                this,
                                notrinoItem,
                                dialog,
                                dialogView,
                                myViewHolder
                        )
                );

                myViewHolder.notrinoBuyButton.setOnClickListener(
                        new AnalyticsPackageClickListener(
                                this,
                                notrinoItem,
                                dialog,
                                dialogView,
                                myViewHolder
                        )

                );

                // No only turns the card back; nothing is sent to the server.
                myViewHolder.noButton.setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(final View v) {
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.notrinoFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.notrinoFlipper.showNext();

                            }
                        }
                );
                // Yes shows the wait dialog and runs a status check tagged "Notrino". If the check
                // succeeds, handleReserveClick buys, reserves or asks, depending on the subscriber
                // status it returns.
                myViewHolder.yesButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                showProgress(context.getResources().getString(R.string.general_progress_wait));

                                // The operator name goes into the offerCode slot of the status
                                // request.
                                requestNotrinoPurchase(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), myViewHolder, "Notrino");

                            }
                        }
                );


                break;


            case 2:

                final ListItem cat = items.get(i);
                myViewHolder.vasServiceNameText.setText(cat.getServiceName());
                myViewHolder.vasCategoryCodeText.setText(cat.getServiceCode());
                // The description, short code and message sections are shown when present and
                // hidden otherwise. The price section is only switched on.
                if (cat.getDescription() != null && !cat.getDescription().equals("")) {
                    myViewHolder.descriptionLayout.setVisibility(View.VISIBLE);
                    myViewHolder.vasCategoryDescText.setText(cat.getDescription());
                } else {
                    myViewHolder.descriptionLayout.setVisibility(View.GONE);
                }
                if (cat.getShortCode() != null && !cat.getShortCode().equals("")) {
                    myViewHolder.shortCodeLayout.setVisibility(View.VISIBLE);
                    myViewHolder.codeText.setText(cat.getShortCode());
                } else {
                    myViewHolder.shortCodeLayout.setVisibility(View.GONE);
                }
                if (cat.getMoMessage() != null && !cat.getMoMessage().equals("")) {
                    myViewHolder.moMessageLayout.setVisibility(View.VISIBLE);
                    myViewHolder.messageText.setText(cat.getMoMessage());
                } else {
                    myViewHolder.moMessageLayout.setVisibility(View.GONE);
                }
                if (cat.getServicePrice() != null && !cat.getServicePrice().equals("")) {
                    myViewHolder.priceLayout.setVisibility(View.VISIBLE);
                    // The price is formatted by EditTextUtils and then followed by the rial word.
                    // When the price is empty, priceLayout and priceText keep their previous
                    // state.
                    myViewHolder.priceText.setText(EditTextUtils.formatWithCommas(cat.getServicePrice()) + " " + "ریال");
                }
                final AlertDialog.Builder dialogBuilderVas = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
                final LayoutInflater layoutInflaterAndroidVas = LayoutInflater.from(context);
                View dialogViewVas = layoutInflaterAndroidVas.inflate(R.layout.dialog_notrino, null);
                dialogBuilderVas.setView(dialogViewVas);

                final AlertDialog dialogVas = dialogBuilderVas.create();
                dialogVas.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Each tap flips vasFlipper. The listener's own toggled field alternates the
                // transient-state flag: true on the first tap, false on the next, and so on. While
                // the flag is true, RecyclerView keeps this holder out of its recycle pool, so the
                // flipped face is not reused for another position.
                myViewHolder.detailLayout.setOnClickListener(
                        new View.OnClickListener() {
                            boolean toggled = true;
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onClick(View view) {
                                myViewHolder.vasFlipper.setHasTransientState(toggled);
                                toggled = !toggled;
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.vasFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.vasFlipper.showNext();
                            }
                        }
                );


                // The buy button keeps a separate toggled field, so its on/off pattern is counted
                // apart from the detail area's.
                myViewHolder.vasBuyButton.setOnClickListener(
                        new View.OnClickListener() {
                            boolean toggled = true;
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onClick(View view) {
                                myViewHolder.vasFlipper.setHasTransientState(toggled);
                                toggled = !toggled;
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.vasFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.vasFlipper.showNext();
                            }
                        }
                );

                // Same flip as the buy button, but the transient-state flag is not changed.
                myViewHolder.noButton.setOnClickListener(
                        v -> {
                            ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                    .loadAnimator(
                                            context,
                                            R.animator.flipping
                                    );
                            imageFlip.setTarget(myViewHolder.vasFlipper);
                            imageFlip.setDuration(750);
                            imageFlip.start();
                            myViewHolder.vasFlipper.showNext();
                        }
                );
                // Yes shows the wait dialog and activates the service code of this row's own item,
                // not a static selection. The activateVas callback later flips the card back on
                // success.
                myViewHolder.yesButton.setOnClickListener(
                        v -> {
                            showProgress(context.getResources().getString(R.string.general_progress_wait));
                            activateVas(Application.getUserType(), Application.getPhoneNumber(), cat.getServiceCode(), Application.getOperatorName(), myViewHolder);
                        }
                );


                break;


            case 3:
                final ListItem discountItem = items.get(i);
                myViewHolder.packageNameText.setText(discountItem.getPackageName());
                myViewHolder.definitionText.setText(discountItem.getDefinition());
                myViewHolder.durationOrNull.setText(discountItem.getDuration());
                myViewHolder.priceText.setText(discountItem.getPrice());

                // Detail tap: saves this package's code as the shared selection, fills the confirm
                // text and flips the card. For example, price "50000" gives the cost-is string, a
                // space, "50000", a space, the unit string and the VAT disclaimer, in that order,
                // with no space before the disclaimer.
                myViewHolder.detailLayout.setOnClickListener(
                        new View.OnClickListener() {
                            boolean toggled = true;

                            @Override
                            public void onClick(View view) {

                                selectedNumber = discountItem.getPackageCode();

                                // This branch checks the API level at run time instead of relying
                                // on @TargetApi, so older devices skip the call.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    myViewHolder.packageFlipper.setHasTransientState(toggled);
                                }
                                toggled = !toggled;
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.packageFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.costText.setText(context.getResources().getString(R.string.general_cost_is) + " " +
                                        discountItem.getPrice() + " " + context.getResources().getString(R.string.general_prefix_Unit) + context.getString(R.string.nine_percent_vat_disclaimer));
                                myViewHolder.packageFlipper.showNext();
                            }
                        }
                );


                // Same work as the detail tap, with its own toggled counter.
                myViewHolder.discountBuyButton.setOnClickListener(
                        new View.OnClickListener() {
                            boolean toggled = true;

                            @Override
                            public void onClick(View view) {

                                selectedNumber = discountItem.getPackageCode();

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    myViewHolder.packageFlipper.setHasTransientState(toggled);
                                }

                                toggled = !toggled;
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.packageFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.costText.setText(context.getResources().getString(R.string.general_cost_is) + " " +
                                        discountItem.getPrice() + " " + context.getResources().getString(R.string.general_prefix_Unit) + context.getString(R.string.nine_percent_vat_disclaimer));
                                myViewHolder.packageFlipper.showNext();

                            }
                        }
                );

                // Turns the card back without sending anything; selectedNumber keeps the code set
                // by the last tap.
                myViewHolder.noButton.setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.packageFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.packageFlipper.showNext();


                            }
                        }
                );
                // The wait dialog appears before the selection is checked. The purchase uses
                // selectedNumber, which is the code of the row flipped most recently, not
                // necessarily this row's code.
                myViewHolder.yesButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgress(context.getResources().getString(R.string.general_progress_wait));
                                if (selectedNumber != null && !selectedNumber.equals("")) {
                                    buyDiscountPackage(Application.getUserType(), Application.getPhoneNumber(), selectedNumber, Application.getOperatorName(), myViewHolder);
                                }

                            }
                        }
                );


                break;


            case 4:
                final ListItem smsItem = items.get(i);
                myViewHolder.packageNameText.setText(smsItem.getPackageName());
                myViewHolder.durationOrNull.setText(smsItem.getDuration());
                myViewHolder.priceText.setText(smsItem.getPrice());
                // Same detail pattern as discount rows, except that the confirm text ends at the
                // unit string with no VAT disclaimer.
                myViewHolder.detailLayout.setOnClickListener(
                        new View.OnClickListener() {
                            boolean toggled = true;

                            @Override
                            public void onClick(View view) {

                                selectedNumber = smsItem.getPackageCode();

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    myViewHolder.packageFlipper.setHasTransientState(toggled);
                                }
                                toggled = !toggled;
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.packageFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.costText.setText(context.getResources().getString(R.string.general_cost_is) + " " +
                                        smsItem.getPrice() + " " + context.getResources().getString(R.string.general_prefix_Unit));
                                myViewHolder.packageFlipper.showNext();
                            }
                        }
                );


                myViewHolder.smsBuyButton.setOnClickListener(
                        new View.OnClickListener() {
                            boolean toggled = true;

                            @Override
                            public void onClick(View view) {

                                selectedNumber = smsItem.getPackageCode();

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    myViewHolder.packageFlipper.setHasTransientState(toggled);
                                }

                                toggled = !toggled;
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.packageFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.costText.setText(context.getResources().getString(R.string.general_cost_is) + " " +
                                        smsItem.getPrice() + " " + context.getResources().getString(R.string.general_prefix_Unit));
                                myViewHolder.packageFlipper.showNext();


                            }
                        }
                );
                myViewHolder.noButton.setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.packageFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.packageFlipper.showNext();


                            }
                        }
                );
                // SMS package purchase goes through requestNitroPurchase, which calls the
                // buySmsPackage endpoint and flips packageFlipper on success.
                myViewHolder.yesButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgress(context.getResources().getString(R.string.general_progress_wait));
                                if (selectedNumber != null && !selectedNumber.equals("")) {
                                    requestNitroPurchase(Application.getUserType(), Application.getPhoneNumber(), selectedNumber, Application.getOperatorName(), myViewHolder);
                                }

                            }
                        }
                );
                break;


            case 5:
                final ListItem nitroItem = items.get(i);
                myViewHolder.trafficText.setText(nitroItem.getTraffic());
                myViewHolder.durationOrNull.setText(nitroItem.getDuration());
                myViewHolder.priceText.setText(nitroItem.getPrice());
                // Nitro rows have only a detail image, no separate buy button. The tap saves the
                // code, and the confirm text shows the price with no unit.
                myViewHolder.nitroDetailImage.setOnClickListener(
                        new View.OnClickListener() {
                            boolean toggled = true;

                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onClick(View view) {

                                selectedNumber = nitroItem.getPackageCode();
                                myViewHolder.nitroFlipper.setHasTransientState(toggled);
                                toggled = !toggled;
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.nitroFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.costText.setText(context.getResources().getString(R.string.general_cost_is) + " " +
                                        nitroItem.getPrice());
                                myViewHolder.nitroFlipper.showNext();


                            }
                        }
                );
                // Turns the card back without sending anything.
                myViewHolder.noButton.setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.nitroFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.nitroFlipper.showNext();


                            }
                        }
                );
                // Yes runs a status check tagged "Nitro". handleNitroStatus then either shows the
                // activation message or buys selectedNumber through requestSmsPackage.
                myViewHolder.yesButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgress(context.getResources().getString(R.string.general_progress_wait));
                                requestNotrinoPurchase(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), myViewHolder, "Nitro");

                            }
                        }
                );


                break;


            case 6:
                final ListItem rechargeItem = items.get(i);
                // The label is "0" followed by Application.getUserType(), not a value taken from
                // the item.
                myViewHolder.phoneNumberText.setText("0" + Application.getUserType());
                myViewHolder.serialNumberText.setText(rechargeItem.getSerialNumber());
                myViewHolder.dateText.setText(rechargeItem.getDate());
                myViewHolder.channelText.setText(rechargeItem.getChannel());
                myViewHolder.statusText.setText(rechargeItem.getRechargeStatus());
                // A null or empty amount skips setText, so a recycled row keeps the amount it
                // showed before.
                if (rechargeItem.getAmount() != null && !rechargeItem.getAmount().equals(""))
                    myViewHolder.amountText.setText(String.format("%,d", Integer.valueOf(rechargeItem.getAmount())));
                break;


            case 7:
                final ListItem inboxItem = items.get(i);
                myViewHolder.inboxHeaderText.setText(inboxItem.getMessageTitle());
                // Selecting the header enables a marquee on it, if the layout sets one.
                myViewHolder.inboxHeaderText.setSelected(true);
                myViewHolder.inboxDescriptionText.setText(inboxItem.getMessageBody());
                myViewHolder.inboxDateText.setText(inboxItem.getMessageDate());

                // The read flag is stored as the string "true" or "false"; any other value shows
                // the unread icon.
                if (inboxItem.getIsRead().equals("true")) {
                    myViewHolder.inboxImage.setImageDrawable(ResourcesCompat.getDrawable(Application.getInstance().getResources(), R.drawable.ic_read, null));
                } else {
                    myViewHolder.inboxImage.setImageDrawable(ResourcesCompat.getDrawable(Application.getInstance().getResources(), R.drawable.ic_unread, null));
                }

                // Opening a message marks it read, updates the badge, logs the event and shows the
                // message in a dialog.
                myViewHolder.inboxLayout.setOnClickListener(
                        v -> {

                            // Badge work happens only for unread messages; opening a message that
                            // is already read just shows it again.
                            if (inboxItem.getIsRead().equals("false")) {
                                // The listener must be set through setOnMessageReadListener before
                                // an unread message is tapped. The position passed is the one from
                                // this bind.
                                messageReadListener.onMessageRead(i);

                                // The count is read from Application's sim-serial value, lowered
                                // by one and saved back, with anything below 1 saved as "0". For
                                // example, "3" becomes "2", and "1" becomes "0". An empty value is
                                // left alone, and a value that is not a number would throw.
                                if (!Application.getSimSerial().equals("")) {
                                    Integer badgeCount = Integer.valueOf(Application.getSimSerial()) - 1;
                                    Application.setSimSerial(badgeCount < 1 ? "0" : String.valueOf(badgeCount));
                                }
                                // The badge is refreshed in MainActivity directly and also
                                // announced on EventBus with the tag "updateBadge" for any other
                                // subscribers.
                                MainActivity.refreshBadgeCount();
                                EventBus.getDefault().post(new BusEvent<>().setTag("updateBadge").setValue(""));
                            }

                            Application.logEvent("Messages_SelectEachMessage", null);

                            NotificationDialog.showNotification(
                                    context,
                                    inboxItem.getMessageTitle(),
                                    inboxItem.getMessageBody(),
                                    inboxItem.getMessageDate()
                            );

                            // The icon is switched here so the row looks read as soon as the
                            // dialog opens, without waiting for a rebind.
                            myViewHolder.inboxImage.setImageDrawable(ResourcesCompat.getDrawable(Application.getInstance().getResources(), R.drawable.ic_read, null));

                        }
                );
                break;


            case 8:
                final ListItem installmentItem = items.get(i);
                myViewHolder.numberText.setText(installmentItem.getInstallmentNumber());
                myViewHolder.amountText.setText(installmentItem.getAmount());
                myViewHolder.installmentDateText.setText(installmentItem.getInstallmentDate());
                break;


            case 9:
                final ListItem detailItem = items.get(i);
                myViewHolder.numberText.setText(detailItem.getInstallmentNumber());
                // The amount is put after a fixed label string from the resources.
                myViewHolder.amountText.setText(Application.getInstance().getResources().getString(R.string.item_installment_amount) + detailItem.getAmount());
                myViewHolder.installmentDateText.setText(detailItem.getInstallmentDate());
                myViewHolder.paymentIdText.setText(detailItem.getPaymentId());
                myViewHolder.billIdText.setText(detailItem.getBillId());
                break;


            case 10:
                final ListItem dataUsageSummaryItem = items.get(i);
                myViewHolder.dateText.setText(dataUsageSummaryItem.getDate());
                myViewHolder.usedTrafficText.setText(dataUsageSummaryItem.getUsedTraffic());
                myViewHolder.usageTypeText.setText(dataUsageSummaryItem.getUsageType());
                // This reads the public dataUsageType field directly, with no getter.
                myViewHolder.dataUsageTypeText.setText(dataUsageSummaryItem.dataUsageType);
                break;


            case 11:
                final ListItem dataPackageUsageItem = items.get(i);
                myViewHolder.usageNameText.setText(dataPackageUsageItem.getPackageName());
                myViewHolder.activationDateText.setText(dataPackageUsageItem.getActivationDate());
                myViewHolder.activationTimeText.setText(dataPackageUsageItem.getActivationTime());
                myViewHolder.usageDateText.setText(dataPackageUsageItem.getUsageDate());
                myViewHolder.usageTimeText.setText(dataPackageUsageItem.getUsageTime());
                myViewHolder.packageUsedTrafficText.setText(dataPackageUsageItem.getUsedTraffic());
                // This row shows the same field as the usage-summary row.
                myViewHolder.dataUsageTypeText.setText(dataPackageUsageItem.dataUsageType);
                break;


            case 12:
                final ListItem dataMobileItem = items.get(i);
                myViewHolder.usageDateText.setText(dataMobileItem.getUsageDate());
                myViewHolder.usageTimeText.setText(dataMobileItem.getUsageTime());
                myViewHolder.costText.setText(dataMobileItem.getCost());
                myViewHolder.usedTrafficText.setText(dataMobileItem.getUsedTraffic());
                myViewHolder.dataUsageTypeText.setText(dataMobileItem.getUsageType());
                break;


            case 13:
                final ListItem romingItem = items.get(i);
                myViewHolder.usageDateText.setText(romingItem.getUsageDate());
                myViewHolder.usageTimeText.setText(romingItem.getUsageTime());
                myViewHolder.roamingDurationText.setText(romingItem.getUsageDuration());
                myViewHolder.usedTrafficText.setText(romingItem.getUsedTraffic());
                break;


            case 14:
                final ListItem smsWithNumberItem = items.get(i);
                myViewHolder.messageDateText.setText(smsWithNumberItem.getSmsDate());
                myViewHolder.messageTimeText.setText(smsWithNumberItem.getSmsTime());
                myViewHolder.typeDescriptionText.setText(smsWithNumberItem.getTypeDescription());
                myViewHolder.totalAmountText.setText(smsWithNumberItem.getTotalAmount());
                myViewHolder.contactNumberText.setText(smsWithNumberItem.getContactNumber());
                break;


            case 15:
                final ListItem smsItemItem = items.get(i);
                myViewHolder.messageDateText.setText(smsItemItem.getSmsDate());
                myViewHolder.messageTimeText.setText(smsItemItem.getSmsTime());
                myViewHolder.typeDescriptionText.setText(smsItemItem.getTypeDescription());
                myViewHolder.totalAmountText.setText(smsItemItem.getTotalAmount());
                break;


            case 16:
                final ListItem callItemItem = items.get(i);
                myViewHolder.callDateText.setText(callItemItem.getCallDate());
                myViewHolder.callTimeText.setText(callItemItem.getCallTime());
                myViewHolder.callDurationText.setText(callItemItem.getCallDuration());
                myViewHolder.typeDescriptionText.setText(callItemItem.getTypeDescription());
                myViewHolder.totalAmountText.setText(callItemItem.getTotalAmount());
                break;


            case 17:
                final ListItem callSummaryWithContactItem = items.get(i);
                myViewHolder.callDateText.setText(callSummaryWithContactItem.getCallDate());
                myViewHolder.callTimeText.setText(callSummaryWithContactItem.getCallTime());
                myViewHolder.callDurationText.setText(callSummaryWithContactItem.getCallDuration());
                myViewHolder.typeDescriptionText.setText(callSummaryWithContactItem.getTypeDescription());
                myViewHolder.totalAmountText.setText(callSummaryWithContactItem.getTotalAmount());
                myViewHolder.contactNumberText.setText(callSummaryWithContactItem.getContactNumber());
                break;


            case 18:
                final ListItem vasHistoryItem = items.get(i);
                myViewHolder.vasDateText.setText(vasHistoryItem.getVasDate());
                myViewHolder.vasTimeText.setText(vasHistoryItem.getVasTime());
                myViewHolder.amountText.setText(vasHistoryItem.getAmount());
                myViewHolder.serviceNumberText.setText(vasHistoryItem.getServiceNumber());
                break;


            case 19:
                final ListItem activationSummaryItem = items.get(i);
                myViewHolder.summaryDateText.setText(activationSummaryItem.getSummaryDate());
                myViewHolder.summaryAmountText.setText(activationSummaryItem.getSummaryAmount());
                myViewHolder.summaryDescriptionText.setText(activationSummaryItem.getSummaryDescription());
                break;


            case 20:
                final ListItem billPaymentItem = items.get(i);
                myViewHolder.payDateText.setText(billPaymentItem.getPayDate());
                myViewHolder.bankNameText.setText(billPaymentItem.getBankName());
                myViewHolder.channelTypeText.setText(billPaymentItem.getChannelType());
                myViewHolder.billTypeText.setText(billPaymentItem.getBillType());
                myViewHolder.amountText.setText(billPaymentItem.getAmount());
                break;


            case 21:
                final ListItem dataPackageActivationItem = items.get(i);
                myViewHolder.packageNameText.setText(dataPackageActivationItem.getPackageName());
                myViewHolder.activationDateText.setText(dataPackageActivationItem.getActivationDate());
                myViewHolder.endDateText.setText(dataPackageActivationItem.getEndDate());
                myViewHolder.statusText.setText(dataPackageActivationItem.getStatus());
                myViewHolder.usedTrafficText.setText(dataPackageActivationItem.getUsedTraffic());
                myViewHolder.costText.setText(dataPackageActivationItem.getCost());
                break;


            case 22:
                final ListItem packageActivationItem = items.get(i);
                myViewHolder.requestDateText.setText(packageActivationItem.getRequestDate());
                myViewHolder.requestPackageNameText.setText(packageActivationItem.getRequestPackageName());
                myViewHolder.packageStatusText.setText(packageActivationItem.getPackageStatus());
                myViewHolder.deactivateDateText.setText(packageActivationItem.getDeactivateDate());
                break;


            case 23:
                final ListItem faqItem = items.get(i);
                myViewHolder.faqQuestionText.setText(faqItem.getQuestion());
                // Only the question text takes taps; the answer opens in AnswerDialog.
                myViewHolder.faqQuestionText.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                AnswerDialog.showAnswer(
                                        context,
                                        faqItem.getAnswer()
                                );


                            }
                        }
                );
                break;


            case 24:
                final ListItem vasItem = items.get(i);
                myViewHolder.phonePrefixText.setText(vasItem.getPhonePrefix());
                myViewHolder.descriptionText.setText(vasItem.getDescription());
                myViewHolder.messageText.setText(vasItem.getMoMessage());
                myViewHolder.cancelButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                // The VAS code must be non-empty; only then are the wait dialog
                                // and the deactivation request started.
                                if (vasItem.getVasCode() != null && !vasItem.getVasCode().equals("")) {
                                    showProgress(context.getResources().getString(R.string.general_progress_wait));
                                    requestVasActivation(Application.getUserType(), Application.getPhoneNumber(), vasItem.getVasCode(), Application.getOperatorName());
                                }
                            }
                        }
                );
                break;


            case 25:
                final ListItem callBackHistoryItem = items.get(i);
                // The row number is position plus one, so the list is numbered from 1.
                myViewHolder.callBackNumberText.setText(String.valueOf(i + 1));
                myViewHolder.dateText.setText(callBackHistoryItem.getDate());
                myViewHolder.callBackReasonText.setText(callBackHistoryItem.getCallBackReason());
                myViewHolder.codeText.setText(callBackHistoryItem.getCallBackCode());
                myViewHolder.statusText.setText(callBackHistoryItem.getStatus());
                break;


            case 26:
                final ListItem descriptiveItem = items.get(i);
                myViewHolder.descriptiveQuestionText.setText(descriptiveItem.getDescriptiveQuestion());
                myViewHolder.descriptiveIdText.setText(descriptiveItem.getQuestionId());
                // The field is made focusable again on every bind, whatever state the recycled
                // view had.
                myViewHolder.descriptiveAnswerEdit.setFocusable(true);
                // The old watcher comes off before the saved text is restored. Otherwise restoring
                // the text would fire the previous question's watcher and save this text under
                // that other question id.
                if (myViewHolder.descriptiveAnswerWatcher != null) {
                    myViewHolder.descriptiveAnswerEdit.removeTextChangedListener(myViewHolder.descriptiveAnswerWatcher);
                }
                // When no text is saved for this id, setText is skipped, so the field keeps
                // whatever text the recycled view already had.
                if (!answerTexts.isEmpty() && answerTexts.containsKey(descriptiveItem.getQuestionId())) {
                    myViewHolder.descriptiveAnswerEdit.setText(answerTexts.get(descriptiveItem.getQuestionId()));
                }

                // The watcher from an earlier bind is removed above, so a recycled field holds
                // only the watcher for its current question id.
                myViewHolder.descriptiveAnswerWatcher =
                        new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each text change first updates the in-memory map, then makes
                                // sure exactly one "descriptiveQuestions" row exists for this id.
                                // If none exists, a new row is saved; otherwise every matching row
                                // is deleted and one fresh row is saved. Typing "ab" therefore
                                // writes twice, and the row ends up holding "ab".
                                List<SurveyDb> questionRows = new Select().all().from(SurveyDb.class).where("type = ?", "descriptiveQuestions").where("question_id = ?", descriptiveItem.getQuestionId()).execute();
                                SurveyDb questionRow = new SurveyDb(
                                        "descriptiveQuestions",
                                        descriptiveItem.getQuestionId(),
                                        s.toString(),
                                        ""
                                );
                                answerTexts.put(descriptiveItem.getQuestionId(), s.toString());
                                if (questionRows.isEmpty()) {
                                    questionRow.save();
                                } else {
                                    new Delete().from(SurveyDb.class).where("type = ?", "descriptiveQuestions").where("question_id = ?", descriptiveItem.getQuestionId()).execute();
                                    SurveyDb newQuestionRow = new SurveyDb("descriptiveQuestions", descriptiveItem.getQuestionId(), s.toString(), "");
                                    newQuestionRow.save();
                                }


                            }
                        };
                // The watcher is added only after the restored text is set, so restoring does not
                // cause a database write.
                myViewHolder.descriptiveAnswerEdit.addTextChangedListener(myViewHolder.descriptiveAnswerWatcher);

                // Registered on every bind. When the keyboard closes, this row's current text is
                // saved. With no saved row, empty text saves nothing; with a saved row, the row is
                // replaced even when the text is now empty. For example, clearing "ok" and closing
                // the keyboard stores an empty answer. The shared context must be an Activity,
                // because it is cast here.
                KeyboardVisibilityEvent.setEventListener((Activity) context, new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (!isOpen) {
                            List<SurveyDb> questionRows = new Select().all().from(SurveyDb.class).where("type = ?", "descriptiveQuestions").where("question_id = ?", descriptiveItem.getQuestionId()).execute();
                            SurveyDb questionRow = null;
                            if (questionRows.isEmpty() && !myViewHolder.descriptiveAnswerEdit.getText().toString().equals(null) && !myViewHolder.descriptiveAnswerEdit.getText().toString().equals("")) {
                                questionRow = new SurveyDb(
                                        "descriptiveQuestions",
                                        descriptiveItem.getQuestionId(),
                                        myViewHolder.descriptiveAnswerEdit.getText().toString(),
                                        ""
                                );
                            } else if (!questionRows.isEmpty()) {
                                new Delete().from(SurveyDb.class).where("type = ?", "descriptiveQuestions").where("question_id = ?", descriptiveItem.getQuestionId()).execute();
                                questionRow = new SurveyDb("descriptiveQuestions", descriptiveItem.getQuestionId(), myViewHolder.descriptiveAnswerEdit.getText().toString(), "");
                            }
                            if (questionRow != null) {
                                questionRow.save();
                            }
                        }
                    }
                });


                break;


            case 27:
                final ListItem multiChoiceItem = items.get(i);

                myViewHolder.questionText.setText(multiChoiceItem.getMultiChoiceQuestion());
                myViewHolder.questionIdText.setText(multiChoiceItem.getMultiChoiceQuestionId());
                // answers and answerIds are parallel arrays: index j holds the text and id of the
                // same choice. Every element of getChoices must be a ChoicesModel, because each
                // one is cast.
                final String[] answers = new String[multiChoiceItem.getChoices().size()];
                final String[] answerIds = new String[multiChoiceItem.getChoices().size()];
                for (int j = 0; j < multiChoiceItem.getChoices().size(); j++) {
                    answers[j] = ((ChoicesModel) multiChoiceItem.getChoices().get(j)).getText();
                    answerIds[j] = ((ChoicesModel) multiChoiceItem.getChoices().get(j)).getId();
                }
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                        context,
                        R.layout.item_spinner_nothing_selected,
                        answers
                );

                // The wrapper puts the placeholder in front of the real choices, so every real
                // choice sits one position later than its array index.
                myViewHolder.answerSpinner.setAdapter(
                        new NothingSelectedSpinnerAdapter(
                                spinnerAdapter,
                                R.layout.item_spinner_nothing_selected,
                                context
                        )
                );
                // The saved position already counts the placeholder, so it goes back to the
                // spinner unchanged.
                if (!selectedIndexes.isEmpty() && selectedIndexes.containsKey(multiChoiceItem.getMultiChoiceQuestionId())) {
                    myViewHolder.answerSpinner.setSelection(selectedIndexes.get(multiChoiceItem.getMultiChoiceQuestionId()));
                }

                myViewHolder.answerSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 is the "nothing selected" placeholder row
                                if (position != 0) {
                                    // Example: choices A, B and C, and the user picks B at
                                    // position 2. The row saved is text answers[1]="B" with id
                                    // answerIds[1], and 2 is stored for this question. If any
                                    // multi-choice row already has that answer id, nothing is
                                    // written. Otherwise the question's earlier rows are deleted
                                    // and the new row is saved.
                                    answerRows = new Select().all().from(SurveyDb.class).where("type = ?", "multiChoicequestion").where("answer_id = ?", answerIds[position - 1]).execute();
                                    questionRows = new Select().all().from(SurveyDb.class).where("type = ?", "multiChoicequestion").where("question_id = ?", multiChoiceItem.getMultiChoiceQuestionId()).execute();
                                    SurveyDb multiChoiceRow = new SurveyDb("multiChoicequestion", multiChoiceItem.getMultiChoiceQuestionId(), answers[position - 1], answerIds[position - 1]);
                                    selectedIndexes.put(multiChoiceItem.getMultiChoiceQuestionId(), position);
                                    if (answerRows.isEmpty()) {
                                        if (!questionRows.isEmpty()) {
                                            new Delete().from(SurveyDb.class).where("type = ?", "multiChoicequestion").where("question_id = ?", multiChoiceItem.getMultiChoiceQuestionId()).execute();
                                        }
                                        multiChoiceRow.save();
                                    }

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        }
                );

                break;


            case 28:
                final ListItem rbtItem = items.get(i);

                // Handoff bind: this row was playing, and another tone has just started. The row
                // gets its play icon back, previousCode and previousPosition take the new tone's
                // values, and currentCode becomes empty. For example, after A (code "a") plays and
                // B ("b", position 7) is tapped, rebinding A sets previousCode to "b" and
                // previousPosition to 7.
                if (pendingRbtPlay && previousCode.equals(rbtItem.getToneCode())) {
                    previousCode = currentCode;
                    previousPosition = currentPosition;
                    currentCode = "";
                    myViewHolder.rbtPlayImage.setVisibility(View.VISIBLE);
                    myViewHolder.rbtPauseImage.setVisibility(View.GONE);
                    pendingRbtPlay = false;
                } else if ((previousCode.equals(rbtItem.getToneCode()) && isPlaying) || currentCode.equals(rbtItem.getToneCode())) {
                    myViewHolder.rbtPlayImage.setVisibility(View.GONE);
                    myViewHolder.rbtPauseImage.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.rbtPlayImage.setVisibility(View.VISIBLE);
                    myViewHolder.rbtPauseImage.setVisibility(View.GONE);
                }

                myViewHolder.toneNameText.setText(rbtItem.getToneName());
                myViewHolder.rbtCodeText.setText(context.getString(R.string.general_code) + rbtItem.getToneCode());
                myViewHolder.singerNameText.setText(rbtItem.getSingerName());
                myViewHolder.rbtPriceText.setText(rbtItem.getServicePrice() + " " + context.getString(R.string.general_prefix_Unit));

                myViewHolder.confirmCodeText.setText(context.getString(R.string.general_code) + rbtItem.getToneCode());
                myViewHolder.confirmPriceText.setText(rbtItem.getServicePrice() + " " + context.getString(R.string.general_prefix_Unit));

                // Saves this tone as the one to activate and flips to the confirm face, with the
                // same alternating transient-state flag as the other rows.
                myViewHolder.rbtBuyButton.setOnClickListener(
                        new View.OnClickListener() {
                            boolean toggled = true;

                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onClick(View v) {
                                selectedRbtCode = rbtItem.getToneCode();
                                selectedRbtPrice = rbtItem.getServicePrice();
                                myViewHolder.rbtFlipper.setHasTransientState(toggled);
                                toggled = !toggled;
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.rbtFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.rbtFlipper.showNext();

                                // Application.getMaxCount() holds the position saved by the
                                // previous buy tap and is skipped when it equals
                                // Integer.MAX_VALUE. A different earlier row is asked to rebind.
                                // For example, buy on row 2 and then on row 5 rebinds row 2 and
                                // saves 5.
                                if (Application.getMaxCount() != Integer.MAX_VALUE && Application.getMaxCount() != i) {
                                    RecyclerCustomAdapter.this.notifyItemChanged(Application.getMaxCount());
                                }

                                Application.setMaxCount(i);


                            }
                        }
                );


                // Toggles the preview for this row, chosen by which icon is visible now: play
                // visible means start, pause visible means stop. The play and pause images must
                // sit inside the tapped play layout, because the previous row's images are found
                // by searching inside that view.
                myViewHolder.rbtPlayLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onClick(View v) {


                                // The previous play area is kept before the field is overwritten,
                                // so its icons can be reset below.
                                View oldPlayingView = playingView;
                                playingView = v;


                                if (myViewHolder.rbtPlayImage.getVisibility() == View.VISIBLE) { // Start playback

                                    if (previousCode.equals("-1")) { // No tone played yet

                                        // Seeding previousCode with the tapped tone makes previous
                                        // equal to current on the first play, so no handoff rebind
                                        // is requested.
                                        previousCode = rbtItem.getToneCode();
                                        previousPosition = i;

                                    }
                                    currentCode = rbtItem.getToneCode();
                                    currentPosition = i;
                                    // Releasing the old player here leaves mediaPlayer null, so
                                    // playPreview builds a new player for this tone.
                                    RecyclerCustomAdapter.stopPreview();

                                    // The earlier row is switched to its play icon directly,
                                    // because it may stay on screen without being rebound.
                                    if (oldPlayingView != null) {
                                        ImageView oldPlayImage = (ImageView) oldPlayingView.findViewById(R.id.image_category_rbt_play);
                                        ImageView oldPauseImage = (ImageView) oldPlayingView.findViewById(R.id.image_category_rbt_pause);
                                        oldPlayImage.setVisibility(View.VISIBLE);
                                        oldPauseImage.setVisibility(View.GONE);
                                    }


                                    myViewHolder.rbtPlayImage.setVisibility(View.GONE);
                                    myViewHolder.rbtPauseImage.setVisibility(View.VISIBLE);

                                    Application.logEvent("Services_RBT_PlayMusic", null);
                                    playPreview(rbtItem.getPreviewUrl());

                                    // When a different row was playing before, pendingRbtPlay is
                                    // set and that row is rebound, which runs the handoff case of
                                    // the bind code.
                                    if (!previousCode.equals(currentCode)) {

                                        pendingRbtPlay = true;
                                        RecyclerCustomAdapter.this.notifyItemChanged(previousPosition);

                                    }

                                } else { // Stop playback

                                    // Stopping clears currentCode and currentPosition but keeps
                                    // previousCode. With isPlaying now false, no row shows pause
                                    // on its next bind.
                                    currentCode = "-1";
                                    currentPosition = 0;
                                    RecyclerCustomAdapter.stopPreview();
                                    if (oldPlayingView != null) {
                                        ImageView oldPlayImage = (ImageView) oldPlayingView.findViewById(R.id.image_category_rbt_play);
                                        ImageView oldPauseImage = (ImageView) oldPlayingView.findViewById(R.id.image_category_rbt_pause);
                                        oldPlayImage.setVisibility(View.VISIBLE);
                                        oldPauseImage.setVisibility(View.GONE);
                                    }
                                    myViewHolder.rbtPlayImage.setVisibility(View.VISIBLE);
                                    myViewHolder.rbtPauseImage.setVisibility(View.GONE);
                                }


                            }
                        }
                );

                // No only turns the card back; the saved tone code and price stay set.
                myViewHolder.rbtNoButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ObjectAnimator imageFlip = (ObjectAnimator) AnimatorInflater
                                        .loadAnimator(
                                                context,
                                                R.animator.flipping
                                        );
                                imageFlip.setTarget(myViewHolder.rbtFlipper);
                                imageFlip.setDuration(750);
                                imageFlip.start();
                                myViewHolder.rbtFlipper.showNext();

                            }
                        }
                );

                myViewHolder.rbtYesButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Activation needs both the saved code and price to be non-null
                                // and non-empty; otherwise the tap does nothing and no dialog
                                // appears.
                                if (selectedRbtCode != null && selectedRbtPrice != null) {
                                    if (!selectedRbtCode.equals("") && !selectedRbtPrice.equals("")) {
                                        showProgress(context.getResources().getString(R.string.general_progress_wait));
                                        Application.logEvent("Services_RBT_ActivateMusic", null);
                                        activateRbt(
                                                Application.getUserType(),
                                                Application.getPhoneNumber(),
                                                selectedRbtCode, selectedRbtPrice,
                                                Application.getOperatorName(),
                                                myViewHolder
                                        );
                                    }
                                }

                            }
                        }
                );


                break;


            case 29:
                final ListItem ttRequestItem = items.get(i);
                myViewHolder.ttNumberText.setText(ttRequestItem.getTicketNumber());
                myViewHolder.ttDateText.setText(ttRequestItem.getTicketDate());
                myViewHolder.ttResultText.setText(ttRequestItem.getTicketResult());
                break;


            case 30:
                final ListItem scoreItem = items.get(i);

                myViewHolder.scoreIdText.setText(String.valueOf(i + 1));
                myViewHolder.scoreDescText.setText(scoreItem.getScoreDescription());
                myViewHolder.scoreText.setText(scoreItem.getScore());
                myViewHolder.scoreDateText.setText(scoreItem.getScoreDate());
                myViewHolder.scoreKindText.setText(scoreItem.getScoreKind());
                myViewHolder.scoreGiveDateText.setText(scoreItem.getScoreGiveDate());
                // The charge-price row is shown only when the item has a non-empty charge price.
                if (Validation.isTextNotEmpty(scoreItem.getChargePrice())) {
                    myViewHolder.chargePriceLayout.setVisibility(View.VISIBLE);
                    myViewHolder.chargePriceText.setText(scoreItem.getChargePrice());
                } else {
                    myViewHolder.chargePriceLayout.setVisibility(View.GONE);
                }
                // Striping runs after the charge-price row's visibility is set, so a hidden charge
                // row is skipped and the stripes stay alternating.
                applyRowColors(myViewHolder.scoreHistoryLayout);

                break;


            case 31:
                final ListItem dataSummaryItem = items.get(i);
                myViewHolder.usageDateText.setText(dataSummaryItem.getUsageDate());
                myViewHolder.usageTimeText.setText(dataSummaryItem.getUsageTime());
                myViewHolder.costText.setText(dataSummaryItem.getCost());
                myViewHolder.usedTrafficText.setText(dataSummaryItem.getUsedTraffic());
                break;


            case 32:
                final ListItem preDataSummaryItem = items.get(i);
                myViewHolder.usageDateText.setText(preDataSummaryItem.getUsageDate());
                myViewHolder.usageTypeText.setText(preDataSummaryItem.getUsageType());
                myViewHolder.usedTrafficText.setText(preDataSummaryItem.getUsedTraffic());
                break;
        }



    }

    /**
     * Receives the callback used by inbox rows when an unread message is opened. Only one listener
     * is kept; setting a new one replaces the old.
     */
    public void setOnMessageReadListener(OnMessageReadListener listener) {
        messageReadListener = listener;
    }

    private OnMessageReadListener messageReadListener;

    /**
     * Called with the bound position of an unread message when it is opened, before the badge
     * count is changed.
     */
    public interface OnMessageReadListener {
        void onMessageRead(int position);
    }

    /**
     * The view type i is ignored, because every row of one adapter uses the same layout, chosen by
     * listType. Each layout is inflated with the parent so its layout params apply, but with
     * attachToRoot false, since RecyclerView attaches the view itself. Any listType without a case
     * returns null.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (listType) {
            case "ServiceServerLink":
                View serverLinkView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_service_server_link, viewGroup, false);
                return new MyViewHolder(serverLinkView);
            case "Notrino":
                View notrinoView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_notrino, viewGroup, false);
                return new MyViewHolder(notrinoView);

            case "DiscountPackageInfo":
                View discountPackageView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_discount_package, viewGroup, false);
                return new MyViewHolder(discountPackageView);

            case "SmsPackage":
                View smsPackageView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_sms_package, viewGroup, false);
                return new MyViewHolder(smsPackageView);

            case "Nitro":
                View nitroView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_nitro, viewGroup, false);
                return new MyViewHolder(nitroView);

            case "RechargeHistory":
                View rechargeHistoryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_recharge, viewGroup, false);
                return new MyViewHolder(rechargeHistoryView);


            case "Inbox":
                View inboxView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_inbox, viewGroup, false);
                return new MyViewHolder(inboxView);

            case "Installment":
                View installmentView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_installment, viewGroup, false);
                return new MyViewHolder(installmentView);

            case "InstallmentDetail":
                View installmentDView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_installment_detail, viewGroup, false);
                return new MyViewHolder(installmentDView);

            case "dataUsageSummary":
                View dataUsageSummaryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_data_usage_summary, viewGroup, false);
                return new MyViewHolder(dataUsageSummaryView);

            case "dataPackageUsage":
                View dataPackageUsageView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_data_package_usage, viewGroup, false);
                return new MyViewHolder(dataPackageUsageView);

            case "dataMobile":
                View dataMobileView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_data_mobile, viewGroup, false);
                return new MyViewHolder(dataMobileView);

            case "roming":
                View romingView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_roaming, viewGroup, false);
                return new MyViewHolder(romingView);


            case "smsSummaryWithContact":
                View smsSummaryWithNumberView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_sms_summary_contact, viewGroup, false);
                return new MyViewHolder(smsSummaryWithNumberView);
            case "smsSummary":
                View smsSummaryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_sms_summary, viewGroup, false);
                return new MyViewHolder(smsSummaryView);

            case "callSummary":
                View callSummaryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_call_summary, viewGroup, false);
                return new MyViewHolder(callSummaryView);

            case "callSummaryWithContact":
                View callSummaryWithNumberView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_call_summary_with_contact, viewGroup, false);
                return new MyViewHolder(callSummaryWithNumberView);

            case "vasHistory":
                View vasHistoryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_vas_history, viewGroup, false);
                return new MyViewHolder(vasHistoryView);

            case "serviceActivatonSummary":
                View serviceSummaryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_service_activation_summary, viewGroup, false);
                return new MyViewHolder(serviceSummaryView);

            case "newServiceCat":
                View vasCategoryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_service_vas_category, viewGroup, false);
                return new MyViewHolder(vasCategoryView);

            case "billPaymentHistory":
                View billPaymentHistoryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_bill_payment, viewGroup, false);
                return new MyViewHolder(billPaymentHistoryView);

            case "dataPackageActivation":
                View dataPackageActivation = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_data_package_activation, viewGroup, false);
                return new MyViewHolder(dataPackageActivation);


            case "PackageActivation":
                View packageActivationView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_package_activation, viewGroup, false);
                return new MyViewHolder(packageActivationView);

            case "faq":
                View faqQuestionView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_faq, viewGroup, false);
                return new MyViewHolder(faqQuestionView);

            case "vas":
                View vasView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_vas, viewGroup, false);
                return new MyViewHolder(vasView);

            case "callBackHistory":
                View callBackHistoryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_call_back_history, viewGroup, false);
                return new MyViewHolder(callBackHistoryView);

            case "survey":
                View surveyView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_descriptive_question, viewGroup, false);
                return new MyViewHolder(surveyView);
            case "survey2":
                View survey2View = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_multi_choice_questions, viewGroup, false);
                return new MyViewHolder(survey2View);

            case "rbt":
                View rbtView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_rbt, viewGroup, false);
                return new MyViewHolder(rbtView);

            case "ttrequest":
                View ttRequestView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_support_tt_detail, viewGroup, false);
                return new MyViewHolder(ttRequestView);


            case "scoreHistory":
                View scoreHistoryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_score_history_old, viewGroup, false);

                return new MyViewHolder(scoreHistoryView);

            case "dataSummary":
                View dataSummaryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_data_summary, viewGroup, false);
                return new MyViewHolder(dataSummaryView);

            case "preDataSummary":
                View preDataSummaryView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_data_pre_summary, viewGroup, false);
                return new MyViewHolder(preDataSummaryView);

            default:
                return null;
        }

    }


    /**
     * Inner, not static, because its constructor reads the adapter's listType to decide which
     * views to look up.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * Fields for every row style. Each holder fills only the fields its own layout has and
         * leaves the rest null. Several styles share a field (priceText, costText, yesButton and
         * others), each pointing at a different view id.
         */
        public TextView usageDateText;
        public TextView usageTypeText;
        public TextView usageTimeText;
        public TextView costText;
        public TextView scoreIdText;
        public TextView scoreDescText;
        public TextView scoreText;
        public TextView scoreDateText;
        public TextView scoreKindText;
        public TextView scoreGiveDateText;
        public TextView chargePriceText;
        LinearLayout chargePriceLayout;
        LinearLayout scoreHistoryLayout;
        public TextView ttNumberText;
        public TextView ttDateText;
        public TextView ttResultText;
        public TextView confirmPriceText;
        public TextView confirmCodeText;
        public ViewFlipper rbtFlipper;
        public Button rbtYesButton;
        public Button rbtNoButton;
        public ImageView rbtPlayImage;
        public ImageView rbtPauseImage;
        public RelativeLayout rbtPlayLayout;
        public TextView toneNameText;
        public TextView rbtCodeText;
        public TextView singerNameText;
        public TextView rbtPriceText;
        public ImageButton rbtBuyButton;
        TextView questionIdText;
        TextView questionText;
        Spinner answerSpinner;
        TextView descriptiveQuestionText;
        TextView descriptiveIdText;
        EditText descriptiveAnswerEdit;
        /**
         * The watcher attached at the last bind. The next bind removes it before attaching a new
         * one, so the field never carries two watchers.
         */
        TextWatcher descriptiveAnswerWatcher;
        public TextView callBackNumberText;
        public TextView dateText;
        public TextView callBackReasonText;
        public TextView codeText;
        public TextView statusText;
        public TextView phonePrefixText;
        public TextView descriptionText;
        public TextView messageText;
        public Button cancelButton;
        public TextView faqQuestionText;
        public TextView packageNameText;
        public TextView requestDateText;
        public TextView requestPackageNameText;
        public TextView packageStatusText;
        public TextView deactivateDateText;
        public TextView activationDateText;
        public TextView usedTrafficText;
        public TextView endDateText;
        public TextView payDateText;
        public TextView bankNameText;
        public TextView channelTypeText;
        public TextView billTypeText;
        public TextView summaryDateText;
        public TextView summaryAmountText;
        public TextView summaryDescriptionText;
        public TextView vasDateText;
        public TextView vasTimeText;
        public TextView amountText;
        public TextView serviceNumberText;
        public TextView callDateText;
        public TextView callTimeText;
        public TextView callDurationText;
        public TextView typeDescriptionText;
        public TextView totalAmountText;
        public TextView messageDateText;
        public TextView messageTimeText;
        public TextView contactNumberText;
        public TextView dataUsageTypeText;
        public TextView roamingDurationText;
        public TextView usageNameText;
        public TextView packageUsedTrafficText;
        public TextView activationTimeText;
        RelativeLayout inboxLayout;
        ImageView inboxImage;
        public TextView phoneNumberText;
        public TextView serialNumberText;
        public TextView channelText;
        public TextView inboxHeaderText;
        public TextView inboxDescriptionText;
        public TextView inboxDateText;
        public TextView numberText;
        public TextView installmentDateText;
        public TextView paymentIdText;
        public TextView billIdText;
        public TextView trafficText;
        public TextView durationOrNull;
        public TextView priceText;
        public ViewFlipper packageFlipper;
        public ViewFlipper vasFlipper;
        public ViewFlipper notrinoFlipper;
        public Button yesButton;
        public Button noButton;
        public TextView definitionText;
        public TextView vasServiceNameText;
        public TextView vasCategoryCodeText;
        public TextView vasCategoryDescText;
        RelativeLayout detailLayout;
        public ImageButton notrinoBuyButton;
        public ImageButton vasBuyButton;
        LinearLayout descriptionLayout;
        LinearLayout shortCodeLayout;
        LinearLayout priceLayout;
        RelativeLayout moMessageLayout;
        public ImageButton discountBuyButton;
        public ImageButton smsBuyButton;
        ImageView nitroDetailImage;
        public ViewFlipper nitroFlipper;
        public TextView serverLinkDescription;
        LinearLayout serverLinkLayout;


        /**
         * Uses the same listType-to-case table as onBindViewHolder, so the fields looked up here
         * are the ones that bind reads. An unknown listType looks up nothing.
         */
        public MyViewHolder(final View view) {
            super(view);

            int caseNum = -1;
            switch (listType) {
                case "ServiceServerLink":
                    caseNum = 0;
                    break;
                case "Notrino":
                    caseNum = 1;
                    break;
                case "newServiceCat":
                    caseNum = 2;
                    break;
                case "DiscountPackageInfo":
                    caseNum = 3;
                    break;
                case "SmsPackage":
                    caseNum = 4;
                    break;
                case "Nitro":
                    caseNum = 5;
                    break;
                case "RechargeHistory":
                    caseNum = 6;
                    break;
                case "Inbox":
                    caseNum = 7;
                    break;
                case "Installment":
                    caseNum = 8;
                    break;
                case "InstallmentDetail":
                    caseNum = 9;
                    break;
                case "dataUsageSummary":
                    caseNum = 10;
                    break;
                case "dataPackageUsage":
                    caseNum = 11;
                    break;
                case "dataMobile":
                    caseNum = 12;
                    break;
                case "roming":
                    caseNum = 13;
                    break;
                case "smsSummaryWithContact":
                    caseNum = 14;
                    break;
                case "smsSummary":
                    caseNum = 15;
                    break;
                case "callSummary":
                    caseNum = 16;
                    break;
                case "callSummaryWithContact":
                    caseNum = 17;
                    break;
                case "vasHistory":
                    caseNum = 18;
                    break;
                case "serviceActivatonSummary":
                    caseNum = 19;
                    break;
                case "billPaymentHistory":
                    caseNum = 20;
                    break;
                case "dataPackageActivation":
                    caseNum = 21;
                    break;
                case "PackageActivation":
                    caseNum = 22;
                    break;
                case "faq":
                    caseNum = 23;
                    break;
                case "vas":
                    caseNum = 24;
                    break;
                case "callBackHistory":
                    caseNum = 25;
                    break;
                case "survey":
                    caseNum = 26;
                    break;
                case "survey2":
                    caseNum = 27;
                    break;
                case "rbt":
                    caseNum = 28;
                    break;
                case "ttrequest":
                    caseNum = 29;
                    break;
                case "scoreHistory":
                    caseNum = 30;
                    break;
                case "dataSummary":
                    caseNum = 31;
                    break;
                case "preDataSummary":
                    caseNum = 32;
                    break;
            }

            // Each case runs findViewById only for its own layout's ids. Reading a field that
            // belongs to another style gives null.
            switch (caseNum) {

                case 0:
                    serverLinkDescription = (TextView) view.findViewById(R.id.text_item_service_server_link_description);
                    serverLinkLayout = (LinearLayout) view.findViewById(R.id.l_layout_item_service_server);
                    break;


                case 1:
                    // The flipper, the yes and no buttons and the cost text are the confirm-face
                    // views that the Notrino listeners and request callbacks use.
                    notrinoFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper_notrino);
                    yesButton = (Button) view.findViewById(R.id.button_buy_notrino_yes);
                    noButton = (Button) view.findViewById(R.id.button_buy_notrino_no);
                    costText = (TextView) view.findViewById(R.id.text_item_buy_notrino_package_cost);
                    packageNameText = (TextView) view.findViewById(R.id.text_item_buy_notrino_package_name);
                    trafficText = (TextView) view.findViewById(R.id.text_item_buy_notrino_package_traffic);
                    durationOrNull = (TextView) view.findViewById(R.id.text_item_buy_notrino_package_duration);
                    priceText = (TextView) view.findViewById(R.id.text_item_buy_notrino_package_price);
                    detailLayout = (RelativeLayout) view.findViewById(R.id.r_layout_buy_notrino_detail);
                    notrinoBuyButton = (ImageButton) view.findViewById(R.id.button_buy_notrino);
                    break;


                case 2:
                    // The VAS style keeps its own flipper field; activateVas flips this one on
                    // success.
                    vasFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper_vas_category);
                    yesButton = (Button) view.findViewById(R.id.button_buy_vas_category_yes);
                    noButton = (Button) view.findViewById(R.id.button_buy_vas_category_no);
                    vasServiceNameText = (TextView) view.findViewById(R.id.txt_vas_service_name);
                    vasCategoryCodeText = (TextView) view.findViewById(R.id.txt_vas_category_code);
                    vasCategoryDescText = (TextView) view.findViewById(R.id.txt_vas_category_description);
                    codeText = (TextView) view.findViewById(R.id.txt_vas_category_short_code);
                    messageText = (TextView) view.findViewById(R.id.txt_vas_category_mo_message);
                    priceText = (TextView) view.findViewById(R.id.txt_vas_category_price);
                    detailLayout = (RelativeLayout) view.findViewById(R.id.r_layout_buy_vas_category_detail);
                    vasBuyButton = (ImageButton) view.findViewById(R.id.button_buy_vas_category);
                    descriptionLayout = (LinearLayout) view.findViewById(R.id.l_layout_description);
                    shortCodeLayout = (LinearLayout) view.findViewById(R.id.l_layout_short_code);
                    priceLayout = (LinearLayout) view.findViewById(R.id.l_layout_price);
                    moMessageLayout = (RelativeLayout) view.findViewById(R.id.r_layout_mo_message);

                    break;


                case 3:
                    costText = (TextView) view.findViewById(R.id.text_item_buy_discount_package_cost);
                    // Discount and SMS styles both use packageFlipper, and buyDiscountPackage and
                    // requestNitroPurchase flip it.
                    packageFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper_discount);
                    yesButton = (Button) view.findViewById(R.id.button_buy_discount_yes);
                    noButton = (Button) view.findViewById(R.id.button_buy_discount_no);
                    packageNameText = (TextView) view.findViewById(R.id.text_item_buy_discount_package_name);
                    durationOrNull = (TextView) view.findViewById(R.id.text_item_buy_discount_package_duration);
                    definitionText = (TextView) view.findViewById(R.id.text_item_buy_discount_package_definition);
                    priceText = (TextView) view.findViewById(R.id.text_item_buy_discount_package_price);
                    detailLayout = (RelativeLayout) view.findViewById(R.id.r_layout_buy_discount_detail);
                    discountBuyButton = (ImageButton) view.findViewById(R.id.button_buy_discount);
                    break;


                case 4:
                    costText = (TextView) view.findViewById(R.id.text_item_buy_sms_package_cost);
                    packageFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper_sms);
                    yesButton = (Button) view.findViewById(R.id.button_buy_sms_yes);
                    noButton = (Button) view.findViewById(R.id.button_buy_sms_no);
                    packageNameText = (TextView) view.findViewById(R.id.text_item_buy_sms_package_name);
                    durationOrNull = (TextView) view.findViewById(R.id.text_item_buy_sms_package_duration);
                    priceText = (TextView) view.findViewById(R.id.text_item_buy_sms_package_price);
                    detailLayout = (RelativeLayout) view.findViewById(R.id.r_layout_buy_sms_detail);
                    smsBuyButton = (ImageButton) view.findViewById(R.id.button_buy_sms);
                    break;


                case 5:
                    costText = (TextView) view.findViewById(R.id.text_item_nitro_package_cost);
                    // Nitro rows use nitroFlipper, which handleNitroStatus and requestSmsPackage
                    // flip.
                    nitroFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper_nitro);
                    yesButton = (Button) view.findViewById(R.id.button_item_nitro_yes);
                    noButton = (Button) view.findViewById(R.id.button_item_nitro_no);
                    trafficText = (TextView) view.findViewById(R.id.text_item_nitro_package_traffic);
                    durationOrNull = (TextView) view.findViewById(R.id.text_item_nitro_package_duration);
                    priceText = (TextView) view.findViewById(R.id.text_item_nitro_package_price);
                    nitroDetailImage = (ImageView) view.findViewById(R.id.button_item_nitro_detail);
                    break;


                case 6:
                    phoneNumberText = (TextView) view.findViewById(R.id.text_item_recharge_phone_number);
                    serialNumberText = (TextView) view.findViewById(R.id.text_item_recharge_serial_number);
                    dateText = (TextView) view.findViewById(R.id.text_item_recharge_date);
                    channelText = (TextView) view.findViewById(R.id.text_item_recharge_channel);
                    statusText = (TextView) view.findViewById(R.id.text_item_recharge_status);
                    amountText = (TextView) view.findViewById(R.id.text_item_recharge_amount);
                    break;


                case 7:
                    inboxHeaderText = (TextView) view.findViewById(R.id.text_inbox_header);
                    inboxDescriptionText = (TextView) view.findViewById(R.id.text_inbox_description);
                    inboxDateText = (TextView) view.findViewById(R.id.text_inbox_date);
                    inboxLayout = (RelativeLayout) view.findViewById(R.id.r_layout_inbox);
                    inboxImage = (ImageView) view.findViewById(R.id.image_inbox);
                    break;


                case 8:
                    numberText = (TextView) view.findViewById(R.id.text_item_installment_number_row);
                    amountText = (TextView) view.findViewById(R.id.text_item_installment_amount_row);
                    installmentDateText = (TextView) view.findViewById(R.id.text_item_installment_date_row);
                    break;


                case 9:
                    numberText = (TextView) view.findViewById(R.id.text_item_installment_detail_number_row);
                    amountText = (TextView) view.findViewById(R.id.text_item_installment_detail_amount_row);
                    installmentDateText = (TextView) view.findViewById(R.id.text_item_installment_detail_date_row);
                    paymentIdText = (TextView) view.findViewById(R.id.text_item_installment_detail_payment_id_row);
                    billIdText = (TextView) view.findViewById(R.id.text_item_installment_detail_bill_id_row);
                    break;


                case 10:
                    dateText = (TextView) view.findViewById(R.id.text_item_data_usage_summary_date_row);
                    usageTypeText = (TextView) view.findViewById(R.id.text_item_data_usage_summary_usage_type_row);
                    usedTrafficText = (TextView) view.findViewById(R.id.text_item_data_usage_summary_used_traffic_row);
                    dataUsageTypeText = (TextView) view.findViewById(R.id.text_item_data_usage_summary_data_usage_type_row);
                    break;


                case 11:
                    usageNameText = (TextView) view.findViewById(R.id.text_item_data_package_usage_name_row);
                    activationDateText = (TextView) view.findViewById(R.id.text_item_data_package_usage_activation_date_row);
                    activationTimeText = (TextView) view.findViewById(R.id.text_item_data_package_usage_activation_time_row);
                    usageDateText = (TextView) view.findViewById(R.id.text_item_data_package_used_date_row);
                    usageTimeText = (TextView) view.findViewById(R.id.text_item_data_package_used_time_row);
                    packageUsedTrafficText = (TextView) view.findViewById(R.id.text_item_data_package_used_traffic_row);
                    dataUsageTypeText = (TextView) view.findViewById(R.id.text_item_data_usage_summary_usage_type_row);
                    break;


                case 12:
                    usageDateText = (TextView) view.findViewById(R.id.text_item_data_mobile_usage_date_row);
                    usageTimeText = (TextView) view.findViewById(R.id.text_item_data_mobile_usage_time_row);
                    costText = (TextView) view.findViewById(R.id.text_item_data_mobile_cost_row);
                    usedTrafficText = (TextView) view.findViewById(R.id.text_item_data_mobile_used_traffic_row);
                    dataUsageTypeText = (TextView) view.findViewById(R.id.text_item_data_mobile_usage_type_row);
                    break;


                case 13:
                    usageDateText = (TextView) view.findViewById(R.id.text_item_roaming_usage_date_row);
                    usageTimeText = (TextView) view.findViewById(R.id.text_item_roaming_usage_time_row);
                    roamingDurationText = (TextView) view.findViewById(R.id.text_item_roaming_usage_duration_row);
                    usedTrafficText = (TextView) view.findViewById(R.id.text_item_roaming_used_traffic_row);
                    break;


                case 14:
                    messageDateText = (TextView) view.findViewById(R.id.text_item_sms_summary_with_contact_message_date_row);
                    messageTimeText = (TextView) view.findViewById(R.id.text_sms_summary_with_contact_message_time_row);
                    typeDescriptionText = (TextView) view.findViewById(R.id.text_item_sms_summary_with_contact_type_description_row);
                    totalAmountText = (TextView) view.findViewById(R.id.text_item_sms_summary_with_contact_total_amount_row);
                    contactNumberText = (TextView) view.findViewById(R.id.text_item_sms_summary_with_contact_contact_number_row);
                    break;


                case 15:
                    messageDateText = (TextView) view.findViewById(R.id.text_item_sms_summary_message_date_row);
                    messageTimeText = (TextView) view.findViewById(R.id.text_item_sms_summary_message_time_row);
                    typeDescriptionText = (TextView) view.findViewById(R.id.text_item_sms_summary_type_description_row);
                    totalAmountText = (TextView) view.findViewById(R.id.text_item_sms_summary_total_amount_row);
                    break;


                case 16:
                    callDateText = (TextView) view.findViewById(R.id.text_item_call_summary_call_date_row);
                    callTimeText = (TextView) view.findViewById(R.id.text_item_call_summary_call_time_row);
                    callDurationText = (TextView) view.findViewById(R.id.text_item_call_summary_call_duration_row);
                    typeDescriptionText = (TextView) view.findViewById(R.id.text_item_call_summary_type_description_row);
                    totalAmountText = (TextView) view.findViewById(R.id.text_item_call_summary_total_amount_row);
                    break;


                case 17:
                    callDateText = (TextView) view.findViewById(R.id.text_item_call_summary_contact_call_date_row);
                    callTimeText = (TextView) view.findViewById(R.id.text_item_call_summary_contact_call_time_row);
                    callDurationText = (TextView) view.findViewById(R.id.text_item_call_summary_contact_call_duration_row);
                    typeDescriptionText = (TextView) view.findViewById(R.id.text_item_call_summary_contact_type_description_row);
                    totalAmountText = (TextView) view.findViewById(R.id.text_item_call_summary_contact_total_amount_row);
                    contactNumberText = (TextView) view.findViewById(R.id.text_item_call_summary_contact_contact_number_row);
                    break;


                case 18:
                    vasDateText = (TextView) view.findViewById(R.id.text_item_vas_Date_row);
                    vasTimeText = (TextView) view.findViewById(R.id.text_item_vas_time_row);
                    amountText = (TextView) view.findViewById(R.id.text_item_vas_amount_row);
                    serviceNumberText = (TextView) view.findViewById(R.id.text_item_vas_service_number_row);
                    break;


                case 19:
                    summaryDateText = (TextView) view.findViewById(R.id.text_item_activation_Summary_Date_row);
                    summaryAmountText = (TextView) view.findViewById(R.id.text_item_activation_Summary_amount_row);
                    summaryDescriptionText = (TextView) view.findViewById(R.id.text_item_activation_Summary_descrption_row);
                    break;


                case 20:
                    payDateText = (TextView) view.findViewById(R.id.text_item_bill_Payment_payDate_row);
                    bankNameText = (TextView) view.findViewById(R.id.text_item_bill_payment_bank_name_row);
                    channelTypeText = (TextView) view.findViewById(R.id.text_item_bill_payment_channel_type_row);
                    billTypeText = (TextView) view.findViewById(R.id.text_item_bill_payment_bill_type_row);
                    amountText = (TextView) view.findViewById(R.id.text_item_bill_payment_amount_row);
                    break;


                case 21:
                    packageNameText = (TextView) view.findViewById(R.id.text_item_data_package_activation_package_name_row);
                    activationDateText = (TextView) view.findViewById(R.id.text_item_data_package_activation_date_row);
                    endDateText = (TextView) view.findViewById(R.id.text_item_data_package_activation_end_date_row);
                    statusText = (TextView) view.findViewById(R.id.text_item_data_package_activation_status_row);
                    usedTrafficText = (TextView) view.findViewById(R.id.text_item_data_package_activation_used_traffic_row);
                    costText = (TextView) view.findViewById(R.id.text_item_data_package_activation_cost_row);
                    break;


                case 22:
                    requestDateText = (TextView) view.findViewById(R.id.text_item_package_request_date_row);
                    requestPackageNameText = (TextView) view.findViewById(R.id.text_item_package_name_row);
                    packageStatusText = (TextView) view.findViewById(R.id.text_item_package_status_row);
                    deactivateDateText = (TextView) view.findViewById(R.id.text_item_package_deactivate_date_row);
                    break;


                case 23:
                    faqQuestionText = (TextView) view.findViewById(R.id.text_item_faq_question);
                    break;


                case 24:
                    phonePrefixText = (TextView) view.findViewById(R.id.text_item_vas_phone_prefix);
                    descriptionText = (TextView) view.findViewById(R.id.text_item_vas_description);
                    messageText = (TextView) view.findViewById(R.id.text_item_vas_message);
                    cancelButton = (Button) view.findViewById(R.id.button_vas_cancel);
                    break;


                case 25:
                    callBackNumberText = (TextView) view.findViewById(R.id.text_item_callBack_number_row);
                    dateText = (TextView) view.findViewById(R.id.text_item_callBack_date_row);
                    callBackReasonText = (TextView) view.findViewById(R.id.text_item_callBack_reason_row);
                    codeText = (TextView) view.findViewById(R.id.text_item_callBack_code);
                    statusText = (TextView) view.findViewById(R.id.text_item_callBack_status);
                    break;


                case 26:
                    descriptiveQuestionText = (TextView) view.findViewById(R.id.text_descriptive_questions_question);
                    descriptiveIdText = (TextView) view.findViewById(R.id.text_descriptive_questions_id);
                    // The only editable view in the adapter; descriptive answers are saved from
                    // its text.
                    descriptiveAnswerEdit = (EditText) view.findViewById(R.id.edittext_descriptive_questions_answer);
                    RelativeLayout questionLayout = (RelativeLayout) view.findViewById(R.id.r_layout_descriptiveQuestion);
                    break;


                case 27:
                    questionIdText = (TextView) view.findViewById(R.id.text_multi_choice_question_id);
                    questionText = (TextView) view.findViewById(R.id.text_multi_choice_questions);
                    // The spinner gets its adapter and selection again on every bind.
                    answerSpinner = (Spinner) view.findViewById(R.id.spinner_multi_choice_question_answer);
                    break;


                case 28:

                    confirmPriceText = (TextView) view.findViewById(R.id.text_category_rbt_confirm_price);
                    confirmCodeText = (TextView) view.findViewById(R.id.text_category_rbt_confirm_code);
                    // The tone style has its own yes and no buttons and flipper, separate from the
                    // package styles' fields.
                    rbtFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper_category_rbt);
                    rbtYesButton = (Button) view.findViewById(R.id.button_category_rbt_yes);
                    rbtNoButton = (Button) view.findViewById(R.id.button_category_rbt_no);
                    // The play and pause images live under the play layout looked up below, which
                    // the play handler searches when it resets the previous row.
                    rbtPlayImage = (ImageView) view.findViewById(R.id.image_category_rbt_play);
                    rbtPauseImage = (ImageView) view.findViewById(R.id.image_category_rbt_pause);
                    rbtPlayLayout = (RelativeLayout) view.findViewById(R.id.r_layout_category_rbt_play);
                    toneNameText = (TextView) view.findViewById(R.id.text_item_category_rbt_tone_name);
                    rbtCodeText = (TextView) view.findViewById(R.id.text_item_category_rbt_code);
                    singerNameText = (TextView) view.findViewById(R.id.text_item_category_rbt_singer_name);
                    rbtPriceText = (TextView) view.findViewById(R.id.text_item_category_rbt_price);
                    rbtBuyButton = (ImageButton) view.findViewById(R.id.image_button_category_rbt_buy);


                    break;


                case 29:
                    ttNumberText = (TextView) view.findViewById(R.id.text_item_support_tt_no);
                    ttDateText = (TextView) view.findViewById(R.id.text_item_support_tt_date);
                    ttResultText = (TextView) view.findViewById(R.id.text_item_support_tt_result);
                    break;


                case 30:
                    scoreIdText = (TextView) view.findViewById(R.id.text_item_score_history_id);
                    scoreDescText = (TextView) view.findViewById(R.id.text_item_score_history_des);
                    scoreText = (TextView) view.findViewById(R.id.text_item_score_history_score);
                    scoreDateText = (TextView) view.findViewById(R.id.text_item_score_history_date);
                    scoreKindText = (TextView) view.findViewById(R.id.text_item_score_history_kind);
                    scoreGiveDateText = (TextView) view.findViewById(R.id.text_item_score_give_date);
                    chargePriceText = (TextView) view.findViewById(R.id.text_item_charge_price);
                    // The charge-price row can be hidden, and the parent layout's children are the
                    // ones striped by applyRowColors.
                    chargePriceLayout = (LinearLayout) view.findViewById(R.id.ll_charge_price);
                    scoreHistoryLayout = (LinearLayout) view.findViewById(R.id.ll_score_history_parent);
                    break;


                case 31:
                    // The data-summary style puts its usage-type view into costText, and bind
                    // fills it with the item's cost.
                    usageDateText = (TextView) view.findViewById(R.id.text_item_data_summary_data_usage_date_row);
                    usageTimeText = (TextView) view.findViewById(R.id.text_item_data_summary_time_row);
                    costText = (TextView) view.findViewById(R.id.text_item_data_summary_usage_type_row);
                    usedTrafficText = (TextView) view.findViewById(R.id.text_item_data_summary_traffic_row);
                    break;


                case 32:
                    // This style uses the same view ids as dataSummary, but binds the usage-type
                    // view as usageTypeText.
                    usageDateText = (TextView) view.findViewById(R.id.text_item_data_summary_data_usage_date_row);
                    usageTypeText = (TextView) view.findViewById(R.id.text_item_data_summary_usage_type_row);
                    usedTrafficText = (TextView) view.findViewById(R.id.text_item_data_summary_traffic_row);
                    break;
            }
        }
    }


}
