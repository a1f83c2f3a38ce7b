/*
 * Drives a home screen widget that shows the current line's credit or running bill and, for
 * prepaid lines, what is left of internet, voice and SMS. Each broadcast enters onReceive. An
 * update request first lays out the static parts through updateWidget, then starts two background
 * requests. Their callbacks edit the same RemoteViews and push it again, so each push also carries
 * the earlier edits. Clicks come back to this class as LAUNCH_APP, BUY_PACKAGE or SYNC broadcasts,
 * and all labels are drawn into bitmaps with a bundled font.
 */
package ir.nortetec.ecareapp;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.model.ChargeBalanceDetails;
import ir.nortetec.ecareapp.data.model.operator_service.ActivePackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.BillType;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Implementation of App Widget functionality.
 */
public class HomeScreenWidget extends AppWidgetProvider {

    /**
     * Filled from resources by updateWidget and read later by showRemains, so updateWidget must
     * run first on this instance or the rows show empty text.
     */
    public String noActivePackageText = "";
    public String remainText = "";
    public String remainMinText = "";
    public String remainNumberText = "";

    public static final String widgetClassName = HomeScreenWidget.class.getName();

    /**
     * The latest subscriptions started by onReceive, disposed in onDeleted; each update sets
     * either prepaid or hotbill, not both.
     */
    public Disposable balanceDisposable, prepaidDisposable, hotbillDisposable;

    /**
     * Renders one line of text into a bitmap just big enough for it, loading the font from assets
     * on every call. The baseline sits at -ascent so tall glyphs start at the top, and the height
     * adds the descent below it. For example, ascent -15.2 and descent 4.1 give baseline 15.2 and
     * height (int) 19.8 = 19. An empty string measures 0 wide, which Bitmap.createBitmap does not
     * accept.
     */
    public Bitmap createTextBitmap(Context context, String text, int color, float size) {
        Typeface iranSansFont = Typeface.createFromAsset(context.getAssets(),
                "fonts/iran_sans.ttf");
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        textPaint.setTypeface(iranSansFont);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float baseline = -textPaint.ascent(); // ascent() is negative
        int width = (int) (textPaint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + textPaint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, textPaint);
        return image;
    }

    /**
     * Sets the static layout for the logged-in or logged-out state and pushes it. Logged in, it
     * hides the login prompt, shows the loading bar and packages block, draws fixed labels and
     * wires the buy and sync buttons. Logged out, it shows only the prompt with a button that
     * sends LAUNCH_APP.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public final void updateWidget(Context context, RemoteViews views, boolean isLoggedIn) {

        int sdk = Build.VERSION.SDK_INT;
        noActivePackageText = context.getString(R.string.no_active_package);
        remainText = context.getString(R.string.remain);
        remainMinText = context.getString(R.string.remain_min);
        remainNumberText = context.getString(R.string.remain_number);

        if (isLoggedIn) {
            views.setViewVisibility(R.id.login_required_lin, View.GONE);
            views.setViewVisibility(R.id.loading_packages_data_pb, View.VISIBLE);
            views.setViewVisibility(R.id.packages_data_lin, View.VISIBLE);

            views.setImageViewBitmap(R.id.buy_package_text, createTextBitmap(context, context.getString(R.string.buy_package), ContextCompat.getColor(context, R.color.brandAccent), AppUtils.dpToPx(context, 16.0f)));
            views.setImageViewBitmap(R.id.net_hint_iv, createTextBitmap(context, context.getString(R.string.internet), ContextCompat.getColor(context, R.color.black), AppUtils.dpToPx(context, 14.0f)));
            views.setImageViewBitmap(R.id.voice_hint_iv, createTextBitmap(context, context.getString(R.string.voice), ContextCompat.getColor(context, R.color.black), AppUtils.dpToPx(context, 14.0f)));
            views.setImageViewBitmap(R.id.sms_hint_iv, createTextBitmap(context, context.getString(R.string.sms), ContextCompat.getColor(context, R.color.black), AppUtils.dpToPx(context, 14.0f)));

            Intent buyPackageIntent = new Intent(context, HomeScreenWidget.class);
            buyPackageIntent.setAction("BUY_PACKAGE");
            // All click targets use request code 0, but their intents differ by action, so their
            // PendingIntents stay distinct. FLAG_IMMUTABLE is added from Android S on, where a
            // mutability flag is required.
            views.setOnClickPendingIntent(R.id.buy_package_rel, sdk >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(context, 0, buyPackageIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, buyPackageIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            Intent syncIntent = new Intent(context, HomeScreenWidget.class);
            syncIntent.setAction("SYNC");
            views.setOnClickPendingIntent(R.id.sync_widget_data_iv, sdk >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(context, 0, syncIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, syncIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        } else {
            views.setViewVisibility(R.id.packages_data_lin, View.GONE);
            views.setViewVisibility(R.id.login_required_lin, View.VISIBLE);

            Intent intent = new Intent(context, HomeScreenWidget.class);
            intent.setAction("LAUNCH_APP");

            views.setOnClickPendingIntent(R.id.launch_app_iv, sdk >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            views.setImageViewBitmap(R.id.login_required_iv, createTextBitmap(context, context.getString(R.string.login_required_to_use_widget), Color.BLACK, AppUtils.dpToPx(context, 16.0f)));
            views.setImageViewBitmap(R.id.launch_app_iv, createTextBitmap(context, context.getString(R.string.enter_account), Color.WHITE, AppUtils.dpToPx(context, 16.0f)));

        }
        ComponentName thisWidget = new ComponentName(context, HomeScreenWidget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Updating by ComponentName pushes to every placed instance of this widget at once.
        manager.updateAppWidget(thisWidget, views);
    }

    public final void sendUpdateBroadcast(Context context) {
        Intent intent = new Intent(context, HomeScreenWidget.class);
        intent.setAction("UPDATE_WIDGET");
        context.sendBroadcast(intent);
    }

    /**
     * Cancels pending requests so their callbacks stop drawing. A field is still null if no update
     * ran on this instance.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        try {
            if (balanceDisposable != null) {
                balanceDisposable.dispose();
            }

            if (prepaidDisposable != null) {
                prepaidDisposable.dispose();
            }

            if (hotbillDisposable != null) {
                hotbillDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For the system update action, the base class calls onUpdate, which pushes a bare layout.
        // The filled layout is pushed afterwards by the code below.
        super.onReceive(context, intent);

        String action = intent.getAction();

        // One RemoteViews per broadcast, shared by every callback below.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.home_screen_widget_layout);

        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) ||
                intent.getAction().equals("UPDATE_WIDGET")) {

            // A stored auth token of at least 15 characters counts as logged in; anything shorter
            // shows the login prompt.
            if (!DeviceUtils.getAuthToken(context).equals("") && DeviceUtils.getAuthToken(context).length() >= 15) {

                updateWidget(context, views, true);

                // Draws the current number with a leading 0, in parentheses.
                views.setImageViewBitmap(R.id.active_acl_iv, createTextBitmap(context, "(0".concat(DeviceUtils.getCurrentMsisdn(MciApp.instance.getApplicationContext())).concat(")"), Color.GRAY, AppUtils.dpToPx(context, 14.0f)));
                views.setImageViewBitmap(R.id.my_packages_hint_iv, createTextBitmap(context, context.getString(R.string.my_packages), Color.BLACK, AppUtils.dpToPx(context, 16.0f)));

                ComponentName thisWidget = new ComponentName(context, HomeScreenWidget.class);
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                // This first push shows the labels and the loading bar before any request returns.
                manager.updateAppWidget(thisWidget, views);

                Single balanceResponseSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getChargeBalance());

                Scheduler ioScheduler = Schedulers.io();
                Single single = CommonUtils.applySchedulers(balanceResponseSingle.subscribeOn(ioScheduler), ioScheduler);

                // the credit of a prepaid line; other lines answer with an error and show none
                DisposableSingleObserver<ChargeBalanceDetails> balanceObserver = new DisposableSingleObserver<ChargeBalanceDetails>() {
                    @Override
                    public void onSuccess(ChargeBalanceDetails result) {
                        views.setImageViewBitmap(R.id.balance_iv, createTextBitmap(context,
                                AppUtils.formatPrice(context, result.getResult().getData().getTotal()), Color.BLACK, AppUtils.dpToPx(context, 16.0f)));
                        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, HomeScreenWidget.class), views);
                    }

                    // The loading bar is left to the package or bill request to hide.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                };
                single.subscribe(balanceObserver);

                // Kept so onDeleted can cancel it.
                balanceDisposable = balanceObserver;

                // The sim type comes from the stored account entry whose msisdn equals the current
                // one. With no list, an empty list or no match, it stays NOT_DEFINED.
                ArrayList<LoginData.Result.Data.Acl> acls = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(context, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
                String selectedAclMsisdn = DeviceUtils.getCurrentMsisdn(context);

                SimType simType = SimType.NOT_DEFINED;

                if (acls != null && !acls.isEmpty()) {
                    for (LoginData.Result.Data.Acl acl : acls) {
                        if (selectedAclMsisdn.equals(acl.getMsisdn())) {
                            // valueOf needs the stored value to be exactly a SimType constant
                            // name; any other string throws IllegalArgumentException.
                            simType = SimType.valueOf(acl.getSimType());
                            break;
                        }
                    }
                }


                // Only PREPAID fetches active packages; every other type, NOT_DEFINED included,
                // fetches the running bill.
                if (simType.equals(SimType.PREPAID)) {

                    Single prepaidPackageResponseSingle = DataManager.getInstance().getOperatorService().getActivePackages();

                    prepaidPackageResponseSingle = CommonUtils.retryWithDelay(2, 2000, prepaidPackageResponseSingle);

                    Scheduler ioThread = Schedulers.io();
                    prepaidPackageResponseSingle = prepaidPackageResponseSingle.subscribeOn(ioThread);
                    // Results arrive on the main thread, where the callbacks edit the views and
                    // push them.
                    prepaidPackageResponseSingle = prepaidPackageResponseSingle.observeOn(AndroidSchedulers.mainThread());

                    // what is left of the internet, voice and SMS packages, each with its bar
                    DisposableSingleObserver<ActivePackagesResult> prepaidObserver = new DisposableSingleObserver<ActivePackagesResult>() {
                        @Override
                        public void onSuccess(ActivePackagesResult result) {
                            showRemains(context, views, result, PackageCategory.INTERNET, R.id.net_remain_iv, R.id.net_progress_pb);
                            showRemains(context, views, result, PackageCategory.VOICE, R.id.voice_remain_iv, R.id.voice_progress_pb);
                            showRemains(context, views, result, PackageCategory.SMS, R.id.sms_remain_iv, R.id.sms_progress_pb);
                            // Both callbacks hide the loading bar before pushing.
                            views.setViewVisibility(R.id.loading_packages_data_pb, View.GONE);
                            AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, HomeScreenWidget.class), views);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            views.setViewVisibility(R.id.loading_packages_data_pb, View.GONE);
                            AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, HomeScreenWidget.class), views);
                        }
                    };
                    prepaidPackageResponseSingle.subscribe(prepaidObserver);

                    prepaidDisposable = prepaidObserver;
                } else {

                    Single hotbillResponseSingle = DataManager.getInstance().getOperatorService().getBillItems(BillType.HOTBILL.toString(), "{}}");

                    hotbillResponseSingle = CommonUtils.retryWithDelay(2, 2000, hotbillResponseSingle);

                    Scheduler ioThread = Schedulers.io();
                    hotbillResponseSingle = hotbillResponseSingle.subscribeOn(ioThread);
                    hotbillResponseSingle = hotbillResponseSingle.observeOn(AndroidSchedulers.mainThread());

                    // the running bill of a postpaid line in place of the credit
                    DisposableSingleObserver<BillItemsResult> hotbillObserver = new DisposableSingleObserver<BillItemsResult>() {
                        @Override
                        public void onSuccess(BillItemsResult result) {
                            try {
                                // Takes the first bill item's value, parses it as a double and
                                // drops the fraction, so "125000.75" becomes 125000. An empty item
                                // list or a non-numeric value is caught. The balance image then
                                // stays as it was, and the loader is still hidden.
                                String amount = result.getResult().getData().getData().get(0).getValue();
                                views.setImageViewBitmap(R.id.balance_iv, createTextBitmap(context,
                                        AppUtils.formatPrice(context, Double.valueOf(amount).longValue()), Color.BLACK, AppUtils.dpToPx(context, 16.0f)));
                            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                                e.printStackTrace();
                            }
                            views.setViewVisibility(R.id.loading_packages_data_pb, View.GONE);
                            AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, HomeScreenWidget.class), views);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            views.setViewVisibility(R.id.loading_packages_data_pb, View.GONE);
                            AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, HomeScreenWidget.class), views);
                        }
                    };
                    hotbillResponseSingle.subscribe(hotbillObserver);

                    hotbillDisposable = hotbillObserver;
                }

            } else {
                updateWidget(context, views, false);
            }
        } else if (intent.getAction().equals("LAUNCH_APP")) {
            // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP removes
            // activities above an existing launcher instead of stacking a new one.
            Intent launcher = new Intent(context, LauncherActivity.class);
            launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launcher);
        } else if (intent.getAction().equals("BUY_PACKAGE")) {

            Intent launcher = new Intent(context, LauncherActivity.class);
            // The action carries the BUY_PACKAGE sub page name to the launcher.
            launcher.setAction(ClubSubPage.BUY_PACKAGE.name());
            launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launcher);
        } else if (intent.getAction().equals("SYNC")) {
            // Sends UPDATE_WIDGET, which comes back into onReceive and runs the full refresh.
            sendUpdateBroadcast(context);
        }
    }

    /**
     * Pushes a bare layout to each widget id; onReceive fills in the data after the base class
     * calls this.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.home_screen_widget_layout);


            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * One row of the packages block: what is left of the category's packages (MB, minutes or
     * messages) and its share of their total, or "no active package".
     */
    public final void showRemains(Context context, RemoteViews views, ActivePackagesResult result, PackageCategory category, int textId, int progressId) {
        // Sums initial and current over packages whose primary service equals the category name.
        // Entries with initial zero or less add to neither sum.
        double total = 0, current = 0;
        for (ActivePackagesResult.Result.Data data : result.getResult().getData()) {
            if (category.toString().equals(data.getPrimaryService()) && data.getInitial() > 0) {
                total += data.getInitial();
                current += data.getCurrent();
            }
        }
        String text;
        // With no matching package, the total is zero, the row shows the no-active-package text
        // and the bar stays empty.
        if (total == 0) {
            text = noActivePackageText;
        } else if (category == PackageCategory.INTERNET) {
            text = AppUtils.formatVolume(current) + " " + remainText;
        } else if (category == PackageCategory.VOICE) {
            // Voice is divided by 60 and truncated, so 3725 gives 62 with the minutes label. SMS
            // is only truncated.
            text = (int) (current / 60) + " " + remainMinText;
        } else {
            text = (int) current + " " + remainNumberText;
        }
        views.setImageViewBitmap(textId, createTextBitmap(context, text, Color.BLACK, AppUtils.dpToPx(context, 12.0f)));
        // The bar's maximum is 100. The zero check keeps calculatePercent from dividing by zero.
        views.setProgressBar(progressId, 100, total == 0 ? 0 : calculatePercent(total, current), false);
    }

    /**
     * Returns current as a truncated whole percent of total. Both values are divided by the same
     * constant, so the ratio matches the raw one: total 2147483648 and current 536870912 give 2.0
     * and 0.5, so 25.
     */
    public final int calculatePercent(double total, double current) {
        // bytes to GiB
        double totalGb = total / 1.073741824E09;
        double currentGb = current / 1.073741824E09;
        return (int) ((currentGb / totalGb) * 100);
    }

    @Override
    public void onDisabled(Context context) {

    }

    @Override
    public void onEnabled(Context context) {

    }
}
