/*
 * onUpdate reads the signed-in number and requests that line's widget data asynchronously. Every
 * outcome goes through show, which builds one RemoteViews and pushes it to all the ids of the
 * update. When there is no data, the credit row carries the message and the other rows are
 * cleared.
 */
package ir.nortetec.ecareapp.Widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Models_Array.Data;
import ir.nortetec.ecareapp.Models_Main.WidgetDataModel;
import ir.nortetec.ecareapp.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The older version's home-screen widget: on each update (the screens broadcast one after login
 * and logout) it asks the server for the widget data of the signed-in line and shows the credit,
 * the current bill and the data-package message; without a signed-in line it asks to sign in.
 */
public class MCIWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        String number = Application.getUserType();
        // Without a number or a REST client, no request is made and the sign-in text is shown at
        // once.
        if (number == null || number.isEmpty() || Application.getRestClient() == null) {
            show(context, appWidgetManager, appWidgetIds, null, context.getString(R.string.widget_mci_login_required));
            return;
        }
        // The callback runs after onUpdate has returned, which is why context, manager and ids are
        // final and captured by it.
        Application.getRestClient().getWidgetService().getWidgetData(number, Application.getPhoneNumber(),
                String.valueOf(Application.getVersionCode()), "android", new Callback<WidgetDataModel>() {
                    @Override
                    public void success(WidgetDataModel model, Response response) {
                        // Only return code "0" with data counts as success. Any other reply shows
                        // the server's message, or an empty row when that message is null.
                        if ("0".equals(model.getReturnCode()) && model.getData() != null) {
                            show(context, appWidgetManager, appWidgetIds, model.getData(), null);
                        } else {
                            show(context, appWidgetManager, appWidgetIds, null, model.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Any failure Retrofit reports, such as no network, shows the
                        // no-connection text.
                        show(context, appWidgetManager, appWidgetIds, null, context.getString(R.string.error_handle_no_connection));
                    }
                });
    }

    private static void show(Context context, AppWidgetManager manager, int[] ids, Data data, String message) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_mci);
        if (data != null) {
            // Credit and bill go into formatted resource strings as plain numbers. The
            // data-package message is shown as it is, or empty when null.
            views.setTextViewText(R.id.widget_mci_credit, context.getString(R.string.widget_mci_credit, String.valueOf(data.getCredit())));
            views.setTextViewText(R.id.widget_mci_bill, context.getString(R.string.widget_mci_bill, String.valueOf(data.getBetweenDureBill())));
            views.setTextViewText(R.id.widget_mci_data, data.getDataPackageMessage() == null ? "" : data.getDataPackageMessage());
        } else {
            views.setTextViewText(R.id.widget_mci_credit, message == null ? "" : message);
            views.setTextViewText(R.id.widget_mci_bill, "");
            views.setTextViewText(R.id.widget_mci_data, "");
        }
        manager.updateAppWidget(ids, views);
    }
}
