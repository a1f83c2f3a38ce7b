/*
 * Shows a captcha in an AlertDialog built from the dialog_captcha layout, fetches its image from
 * the login service and sends the typed answer back for checking. Each of the four show methods
 * inflates a fresh layout, stores its views and the dialog in static fields, then calls
 * loadCaptcha. loadCaptcha makes a new random token and requests the image under it, and every
 * check call sends that same token with the answer. All handlers read the static fields, so
 * showing another dialog redirects every pending callback to the newest one.
 */
package ir.nortetec.ecareapp.Dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.Activity.BaseActivity;
import ir.nortetec.ecareapp.Activity.SignUpActivity;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingExitFromBlackListFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.StartRechargeOrderFragmnet;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.RandomNumberGenerator;
import ir.nortetec.ecareapp.Utils.Validation;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CaptchaDialog {


    /**
     * Replaced by generateCaptchaToken before each image request and passed unchanged to
     * checkCaptcha, so a check always pairs the answer with the token of the most recent image
     * request.
     */
    static String captchaToken;

    /**
     * The dialog most recently shown; every show method replaces it, and close, result and failure
     * handlers dismiss whichever dialog is stored here when they run.
     */
    static AlertDialog dialog;
    static ImageView captchaImage;
    static EditText captchaInput;
    static ImageView refreshImage;
    static Button submitButton;

    static RelativeLayout closeLayout;
    /**
     * The callback of the latest request; each request replaces it, and the dismiss listeners mark
     * only this one cancelled, leaving earlier callbacks as they are.
     */
    static RetrofitCancelCallBack callback;
    /**
     * Spinner shown while an image or a check is in flight; it is hidden on image load, image
     * error, a check result or a request failure.
     */
    static SpinKitView progressView;

    /**
     * Holds the captcha image and input; refresh hides it with INVISIBLE, which keeps its space,
     * and showCaptchaImage makes it visible again after its delay.
     */
    static LinearLayout captchaLayout;


    /**
     * Sign-up variant, themed with myDialog. It loads and checks the captcha with
     * Application.getUserType(), and a correct answer goes through verifySignUpCaptcha, which
     * dismisses the dialog and calls SignUpActivity.retryVerification.
     */
    @SuppressLint("ResourceType")
    public static void show2(final Context context)

    {
        AlertDialog.Builder dialogbuiler;
        // Wrapping the context with the myDialog style themes the dialog, while the layout itself
        // is inflated with the unwrapped context.
        dialogbuiler = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null);
        dialogbuiler.setView(view);
        dialog = dialogbuiler.create();


        // Here the dialog is shown before its views are looked up; this works because the view was
        // already inflated and set on the builder.
        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Dismissal by the close button, a back press or a handler marks the pending request
        // callback cancelled; callback is null only if no request has been made since the class
        // was loaded.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.setCancelled(true);
                }
            }
        });


        captchaImage = (ImageView) view.findViewById(R.id.image_captcha);
        captchaInput = (EditText) view.findViewById(R.id.edittext_captcha);
        refreshImage = (ImageView) view.findViewById(R.id.image_captcha_refresh);
        closeLayout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_captcha_close);

        // Spins the close button in over 450 ms as the dialog appears.
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeLayout);

        submitButton = (Button) view.findViewById(R.id.button_captcha);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        captchaLayout = (LinearLayout) view.findViewById(R.id.l_layout_captcha);
        progressView = (SpinKitView) view.findViewById(R.id.captcha_progress);

        progressView.setVisibility(View.VISIBLE);
        // The spinner goes on first because the image request is asynchronous; the handlers in
        // loadCaptcha hide it when Picasso finishes or the request fails.
        loadCaptcha(Application.getUserType());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless Validation.validateCaptcha accepts the typed text; a
                // rejected entry leaves the dialog as it is, with no message from this code.
                if (Validation.validateCaptcha(captchaInput.getText().toString())) {
                    progressView.setVisibility(View.VISIBLE);
                    verifySignUpCaptcha(Application.getUserType(), captchaInput.getText().toString());
                    // The analytics event is logged only when the hosting context's class name
                    // contains "SignUpActivity", so the same dialog opened from elsewhere does not
                    // log it.
                    if (context.getClass().getName().contains("SignUpActivity")) {
                        Application.logEvent("Registration_CaptchaCode_Stp2", null);
                    }
                }

            }
        });
        // Refresh hides the old image, clears the input and calls loadCaptcha, which also
        // generates a new token, so later checks refer to the new image.
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility(View.VISIBLE);
                captchaLayout.setVisibility(View.INVISIBLE);
                captchaInput.setText("");
                loadCaptcha(Application.getUserType());

            }
        });


    }

    /**
     * Variant whose image requests use the given type, and whose correct answer always runs the
     * "recharge" action through verifyCaptchaWithAction. The type is also sent as the first
     * checkCaptcha argument.
     */
    @SuppressLint("ResourceType")
    public static void showWithAction(final Context context, final String type) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null);


        dialogBuilder.setView(view);


        captchaImage = (ImageView) view.findViewById(R.id.image_captcha);
        captchaInput = (EditText) view.findViewById(R.id.edittext_captcha);
        refreshImage = (ImageView) view.findViewById(R.id.image_captcha_refresh);
        submitButton = (Button) view.findViewById(R.id.button_captcha);
        closeLayout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_captcha_close);
        YoYo.with(Techniques.RotateIn)

                .duration(450)
                .playOn(closeLayout);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        captchaLayout = (LinearLayout) view.findViewById(R.id.l_layout_captcha);
        progressView = (SpinKitView) view.findViewById(R.id.captcha_progress);
        // Views are looked up before create here; the order is free because they all come from the
        // view already set on the builder.
        dialog = dialogBuilder.create();
        dialog.show();

        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.setCancelled(true);
                }


            }
        });

        progressView.setVisibility(View.VISIBLE);
        // The first load and every refresh use the type passed in, whereas the other variants read
        // Application.getUserType() each time.
        loadCaptcha(type);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validateCaptcha(captchaInput.getText().toString())) {
                    progressView.setVisibility(View.VISIBLE);
                    // The action name is fixed, so success always calls
                    // StartRechargeOrderFragmnet.startPurchase before dismissing.
                    verifyCaptchaWithAction(type, captchaInput.getText().toString(), "recharge");
                }
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility(View.VISIBLE);
                captchaLayout.setVisibility(View.INVISIBLE);
                captchaInput.setText("");
                loadCaptcha(type);
            }
        });


    }

    /**
     * Requests a captcha image for the given type under a freshly generated token. On return code
     * "0" it loads the first URL of the result into captchaImage with Picasso and reveals the
     * captcha area.
     */
    static void loadCaptcha(final String type) {
        // The token must be replaced before the request, because the request and every later check
        // read it through getCaptchaToken.
        generateCaptchaToken();
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                // Return codes are compared as strings: "-614" and "-641" log out, "-627"
                // dismisses and reloads, and any other non-zero code dismisses and shows the
                // server's message.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        // Only the first entry of the URL list is used; a null first entry shows a
                        // fixed retry message and leaves the spinner running.
                        if (decryptionResultModel.getData().getUrlList()[0] != null) {
                            Picasso.get()
                                    .load(decryptionResultModel.getData().getUrlList()[0])
                                    .into(captchaImage, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            // The spinner is hidden whether the image loads or
                                            // fails, so a broken URL leaves an empty image area
                                            // rather than a spinning one.
                                            progressView.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            progressView.setVisibility(View.GONE);
                                        }
                                    });
                            // showCaptchaImage runs right after Picasso starts, not after it
                            // finishes, so its 380 ms delay reveals the layout whether or not the
                            // image has arrived.
                            showCaptchaImage();
                        } else {
                            Toast.makeText(Application.getAppContext(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    // For this code the dialog is dismissed and the message shown, then a new
                    // image is requested with Application.getUserType() as the type.
                    case "-627":
                        dialog.dismiss();
                        Toast.makeText(Application.getAppContext(), decryptionResultModel.getMessage(), Toast.LENGTH_LONG).show();
                        progressView.setVisibility(View.VISIBLE);
                        loadCaptcha(Application.getUserType());
                        break;

                    // Any other code ends the flow: the dialog closes and the server's message is
                    // shown, with the spinner left as it was.
                    default:
                        dialog.dismiss();
                        Toast.makeText(Application.getAppContext(), decryptionResultModel.getMessage(), Toast.LENGTH_LONG).show();


                }
            }


            @Override
            protected void handleFailure(RetrofitError error) {
                // On a request failure the spinner is hidden, ErrorHandle reports the error, and
                // the dialog closes, which also marks this callback cancelled through the dismiss
                // listener.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
                dialog.dismiss();

            }
        };

        // The call is asynchronous, and results arrive through the callback above. That callback
        // is stored first, so a dismissal during the wait reaches it.
        Application.getRestClient().getLoginService().getCaptchaPicture(type, getCaptchaToken(), callback);
    }

    /**
     * For sign up captcha test
     */
    static void verifySignUpCaptcha(final String mobileNumber, String captcha) {
        // Sends the answer with the current token. On "0" it dismisses and calls
        // SignUpActivity.retryVerification, on "-614" or "-641" it logs out, and on any other code
        // it clears the input, shows the message and loads a new captcha for
        // Application.getUserType().
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                // The spinner is hidden first, but the retry branch below shows it again before
                // reloading.
                progressView.setVisibility(View.GONE);
                if (decryptionResultModel.getReturnCode().equals("0")) {


                    dialog.dismiss();
                    SignUpActivity.retryVerification();
                } else if (decryptionResultModel.getReturnCode().equals("-614") || decryptionResultModel.getReturnCode().equals("-641")) {
                    Application.logoutAndRedirect(decryptionResultModel.getMessage());
                } else {
                    // A rejected answer is followed by a new image: the input is cleared and
                    // loadCaptcha fetches another image under a new token, so each attempt is
                    // checked against a fresh captcha.
                    captchaInput.setText("");
                    Toast.makeText(Application.getAppContext(), decryptionResultModel.getMessage(), Toast.LENGTH_LONG).show();
                    progressView.setVisibility(View.VISIBLE);
                    loadCaptcha(Application.getUserType());
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // A failed request closes the dialog rather than offering a retry, so the captcha
                // has to be opened again.
                dialog.dismiss();
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getLoginService().checkCaptcha(mobileNumber, getCaptchaToken(), captcha, callback);
    }

    /**
     * For verifying captcha for others
     */
    static void verifyCaptchaWithAction(final String mobileNumber, String captcha, final String action) {
        // Checks the answer with the current token and, on "0", runs the action named by action
        // before dismissing: "recharge" starts the purchase, "blacklist" calls
        // exitBlackListForCurrentUser, and any other name only dismisses. On a rejected answer the
        // next image is loaded with mobileNumber as its type.
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                if (decryptionResultModel.getReturnCode().equals("0")) {
                    // The switch has no default, so an action other than the two listed does
                    // nothing beyond the dismissal below.
                    switch (action) {
                        case "recharge":
                            StartRechargeOrderFragmnet.startPurchase();
                            break;
                        case "blacklist":
                            BillingExitFromBlackListFragment.exitBlackListForCurrentUser();
                            break;
                    }
                    // The dismissal comes after the action call, so the action runs while the
                    // dialog is still showing.
                    dialog.dismiss();
                } else if (decryptionResultModel.getReturnCode().equals("-614") || decryptionResultModel.getReturnCode().equals("-641")) {
                    Application.logoutAndRedirect(decryptionResultModel.getMessage());
                } else {
                    captchaInput.setText("");
                    Toast.makeText(Application.getAppContext(), decryptionResultModel.getMessage(), Toast.LENGTH_LONG).show();
                    progressView.setVisibility(View.VISIBLE);
                    // The reload uses the first argument as the image type, the same value the
                    // check was sent with.
                    loadCaptcha(mobileNumber);
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dialog.dismiss();
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        // Same checkCaptcha call as the sign-up check; only the handling of a "0" result differs.
        Application.getRestClient().getLoginService().checkCaptcha(mobileNumber, getCaptchaToken(), captcha, callback);
    }


    /**
     * Returns the token from the last generateCaptchaToken call, or null if no image has been
     * requested yet.
     */
    static String getCaptchaToken() {
        return captchaToken;
    }

    /**
     * Creates a new token with a RandomNumberGenerator built with 10 and stores it, replacing the
     * previous one.
     */
    static void generateCaptchaToken() {
        captchaToken = new RandomNumberGenerator(10).generate();
    }

    /**
     * After 380 ms, reveals the captcha area with a landing animation on the image and a zoom-in
     * on the refresh button, each lasting 350 ms.
     */
    private static void showCaptchaImage() {
        // A Handler made with no arguments binds to the looper of the calling thread, so this
        // method must be called on a thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                YoYo.with(Techniques.Landing)
                        .duration(350)
                        .playOn(captchaImage);
                YoYo.with(Techniques.ZoomIn)
                        .duration(350)
                        .playOn(refreshImage);

                // The layout becomes visible inside the delayed runnable, not before, so the area
                // stays hidden until the animations start.
                captchaLayout.setVisibility(View.VISIBLE);

            }
        }, 380);

    }

    /**
     * Variant built without the myDialog theme wrapper. It uses Application.getUserType() for
     * loading and checking, and a correct answer only dismisses the dialog through verifyCaptcha.
     */
    public static void showCaptcha(final Context context) {

        // A plain context is used here, so the dialog takes the context's own theme instead of
        // myDialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null);
        dialogBuilder.setView(view);
        captchaImage = (ImageView) view.findViewById(R.id.image_captcha);
        captchaInput = (EditText) view.findViewById(R.id.edittext_captcha);
        refreshImage = (ImageView) view.findViewById(R.id.image_captcha_refresh);
        submitButton = (Button) view.findViewById(R.id.button_captcha);
        closeLayout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_captcha_close);
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeLayout);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        captchaLayout = (LinearLayout) view.findViewById(R.id.l_layout_captcha);
        progressView = (SpinKitView) view.findViewById(R.id.captcha_progress);
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.setCancelled(true);
                }

            }
        });
        progressView.setVisibility(View.VISIBLE);
        loadCaptcha(Application.getUserType());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validateCaptcha(captchaInput.getText().toString())) {
                    progressView.setVisibility(View.VISIBLE);
                    // verifyCaptcha's success branch only dismisses the dialog; no follow-up
                    // action runs from this code.
                    verifyCaptcha(Application.getUserType(), captchaInput.getText().toString());


                }
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility(View.VISIBLE);
                captchaLayout.setVisibility(View.INVISIBLE);
                captchaInput.setText("");
                loadCaptcha(Application.getUserType());
            }
        });


    }

    /**
     * Variant whose correct answer runs the action named by State through verifyCaptchaWithAction,
     * so "recharge" or "blacklist" trigger their calls and other values only dismiss. Dismissal
     * also clears BaseActivity's captcha-shown flag.
     */
    public static void showCaptchaWithBaseAction(Context context, final String State) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null);
        dialogBuilder.setView(view);
        captchaImage = (ImageView) view.findViewById(R.id.image_captcha);
        captchaInput = (EditText) view.findViewById(R.id.edittext_captcha);
        refreshImage = (ImageView) view.findViewById(R.id.image_captcha_refresh);
        submitButton = (Button) view.findViewById(R.id.button_captcha);
        closeLayout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_captcha_close);
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeLayout);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        captchaLayout = (LinearLayout) view.findViewById(R.id.l_layout_captcha);
        progressView = (SpinKitView) view.findViewById(R.id.captcha_progress);
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.setCancelled(true);
                }

                // The flag is cleared on every dismissal, so it is false after any way of closing:
                // success, close button, back press or request failure.
                BaseActivity.setCaptchaShown(false);
            }
        });
        progressView.setVisibility(View.VISIBLE);
        loadCaptcha(Application.getUserType());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validation.validateCaptcha(captchaInput.getText().toString())) {
                    progressView.setVisibility(View.VISIBLE);
                    // The check, and any reload after a rejected answer, use the value of
                    // Application.getUserType() read at the time of the click.
                    verifyCaptchaWithAction(Application.getUserType(), captchaInput.getText().toString(), State);


                }
            }

        });


        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility(View.VISIBLE);
                captchaLayout.setVisibility(View.INVISIBLE);
                captchaInput.setText("");
                loadCaptcha(Application.getUserType());
            }
        });

    }

    /**
     * Checks the answer with the current token. "0" only dismisses, "-614" or "-641" log out, and
     * any other code clears the input, shows the message and reloads the image for the same first
     * argument.
     */
    static void verifyCaptcha(final String mobileNumber, String captcha) {
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                if (decryptionResultModel.getReturnCode().equals("0")) {


                    dialog.dismiss();
                } else if (decryptionResultModel.getReturnCode().equals("-614") || decryptionResultModel.getReturnCode().equals("-641")) {
                    Application.logoutAndRedirect(decryptionResultModel.getMessage());
                } else {
                    captchaInput.setText("");
                    Toast.makeText(Application.getAppContext(), decryptionResultModel.getMessage(), Toast.LENGTH_LONG).show();
                    progressView.setVisibility(View.VISIBLE);
                    loadCaptcha(mobileNumber);
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                dialog.dismiss();
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        // Like the other checks, it sends the token from the latest image request, so a refresh
        // between loading and submitting changes which token is checked.
        Application.getRestClient().getLoginService().checkCaptcha(mobileNumber, getCaptchaToken(), captcha, callback);
    }


}
