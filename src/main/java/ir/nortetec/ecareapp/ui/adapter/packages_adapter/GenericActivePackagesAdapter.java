/*
 * Shows the active internet, SMS or voice packages of one list in a RecyclerView, one card per
 * package, each with per-service amounts left, a stacked usage bar, activation and expiry dates, a
 * time-left label and an auto-renewal switch. onCreateViewHolder sets the shared context and
 * dateFormat fields that onBindViewHolder and formatRemainingTime read, and RecyclerView always
 * creates a holder before binding one. Each bind walks the package's DataX entries, sums current
 * and initial amounts per service type, and turns them into cumulative percentages with
 * getUsagePercent or getIntUsagePercent. The time-left text and its red warning come from
 * getRemainingDays and formatRemainingTime applied to parsed effective and expiry times. Turning
 * the renewal switch off hands the package to the ItemCallback.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ActivePackageDetails;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ir.nortetec.ecareapp.ui.enums.PackageListType;
import ir.nortetec.ecareapp.ui.model.PackageServiceType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

/**
 * Adapter for one list of active packages, all of a single PackageListType; packageType picks both
 * the row layout in onCreateViewHolder and the branch in onBindViewHolder.
 */
public class GenericActivePackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created in onCreateViewHolder with the pattern yyyy-MM-dd'T'HH:mm:ss and used by every
     * branch of onBindViewHolder to parse effective and expiry times; it stays null until the
     * first holder is created.
     */
    public SimpleDateFormat dateFormat;
    public String TAG = GenericActivePackagesAdapter.class.getName();

    /**
     * Receives the package whose auto-renewal switch the user turns off; nothing else in the
     * adapter calls it.
     */
    public ItemCallback<String> callback;
    /**
     * Fixed for the adapter's life; a value with no case in onBindViewHolder gets the internet
     * layout but no bound data.
     */
    public PackageListType packageType;

    /**
     * Kept as given, not copied; each position maps to one package card, and its DataX entries
     * supply the per-type amounts.
     */
    public ArrayList<ActivePackageDetails.Result.Data> packages;

    /**
     * Taken from the parent in onCreateViewHolder and used for strings and colors during binding
     * and inside formatRemainingTime.
     */
    public Context context;
    /**
     * Unit sizes in milliseconds used to split a time gap into parts; DAY_MILLIS works out to
     * 86,400,000, so a gap of 172,800,000 ms is exactly 2 days.
     */
    private final long SECOND_MILLIS = 1000;
    private final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private final long DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Stores its three arguments only; context and dateFormat are left for onCreateViewHolder to
     * fill.
     */
    public GenericActivePackagesAdapter(PackageListType packageType, ArrayList<ActivePackageDetails.Result.Data> packages, ItemCallback<String> callback) {
        this.packages = packages;
        this.packageType = packageType;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {

        // One card per package; an empty list shows no rows.
        return packages.size();
    }


    /**
     * Fills one card; the cast in each case matches the holder class onCreateViewHolder built for
     * the same packageType, so the two switches must stay in step.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        switch (packageType) {
            case NET:
                // Internet card. Only entries whose service name is INTERNET are read; an initial
                // of -1 marks an unlimited quota, any other initial is a limited one whose amounts
                // are summed.
                NotrinoPackageVh firstHolder = (NotrinoPackageVh) holder;

                firstHolder.title.setText(packages.get(position).getTitle());

                // unlimited turns true once any INTERNET entry has initial -1, and then the
                // percentage block below is skipped even if other entries are limited, leaving
                // only the bar layers set to 100 in the unlimited branch.
                boolean unlimited = false;
                // totalInitial and totalCurrent add up every limited INTERNET entry; the per-type
                // current sums below are each divided by this same totalInitial.
                double totalInitial = 0D;

                double normalCurrent = 0;
                double totalCurrent = 0;


                double sobanetCurrent = 0;
                double shabaNetCurrent = 0;
                double ixpCurrent = 0;
                double wifiAvvalCurrent = 0;
                double saharCurrent = 0;
                double roamingCurrent = 0;

                // Each DataX is one service line of the package; entries for other services are
                // passed over.
                for (ActivePackageDetails.Result.Data.DataX data : packages.get(position).getData()) {


                    String type = data.getType();

                    if (data.getServiceName().equals("INTERNET")) {

                        // The exact comparison with -1 works because it is a flag value, not a
                        // computed one; an unlimited entry shows the package duration in remainsTv
                        // and the unlimited label in totalTv instead of volumes.
                        if (data.getInitial() == -1D) {
                            type = data.getType();

                            firstHolder.remainsTv.setText(packages.get(position).getInfo().getDuration() + " " + AppUtils.formatDuration(packages.get(position).getInfo().getDurationType()));
                            String s = "onBindViewHolder: notrino-test " + packages.get(position).getInfo().getDuration() + " " + AppUtils.formatDuration(packages.get(position).getInfo().getDurationType());

                            firstHolder.totalTv.setText(R.string.unlimited);
                            // Each unlimited type fills its own layer of netUsagePb to 100 and
                            // shows only its label; a type matching none of these names still sets
                            // the texts above and the flag below.
                            if (data.getType().equals(PackageServiceType.NORMAL.toString()) || data.getType().equals(PackageServiceType.CUSTOM.toString())) {

                                firstHolder.normalNetTv.setText(R.string.normal);
                                firstHolder.normalNetLin.setVisibility(View.VISIBLE);

                                firstHolder.netUsagePb.setProgress(100);
                            } else if (data.getType().equals(PackageServiceType.SOBHANET.toString())) {
                                firstHolder.sobaNetTv.setText(R.string.sobanet);

                                firstHolder.sobaNetLin.setVisibility(View.VISIBLE);
                                firstHolder.netUsagePb.setSecondaryProgress(100);
                            } else if (data.getType().equals(PackageServiceType.SHABANET.toString())) {
                                firstHolder.shabaNetTv.setText(R.string.shabenet);

                                firstHolder.shabenetLin.setVisibility(View.VISIBLE);
                                firstHolder.netUsagePb.setTertiaryProgress(100);
                            } else if (data.getType().equals(PackageServiceType.IXP.toString())) {
                                firstHolder.ixpNetTv.setText(R.string.ixp);

                                firstHolder.ixpNetLin.setVisibility(View.VISIBLE);
                                firstHolder.netUsagePb.setQuaternaryProgress(100);


                            } else if (data.getType().equals(PackageServiceType.WIFI_AVVAL.toString())) {
                                firstHolder.wifiAvvalNetTv.setText(R.string.wifi_avval);

                                firstHolder.wifiAvvalNetLin.setVisibility(View.VISIBLE);
                                firstHolder.netUsagePb.setQuinaryProgress(100);


                            } else if (data.getType().equals(PackageServiceType.SAHAR.toString())) {
                                firstHolder.saharNetTv.setText(R.string.sahar);


                                firstHolder.saharNetLin.setVisibility(View.VISIBLE);
                                firstHolder.netUsagePb.setSenaryProgress(100);


                            } else if (data.getType().equals(PackageServiceType.ROAMING.name())) {
                                firstHolder.roamingTv.setText(R.string.roaming);


                                firstHolder.roamingLin.setVisibility(View.VISIBLE);
                                firstHolder.netUsagePb.setSeptenaryProgress(100);


                            }
                            unlimited = true;
                        } else {


                            // The intranet and IXP rows appear only when both current values are
                            // above zero, otherwise both are hidden, so a card never shows just
                            // one of them. Every limited entry repeats this check, so the last one
                            // in the list decides.
                            if (data.getIntranetCurrent() > 0 && data.getIxpCurrent() > 0) {
                                firstHolder.intranetLin.setVisibility(View.VISIBLE);
                                firstHolder.ixpCurrentLin.setVisibility(View.VISIBLE);
                                // Each text joins the equal label, a space, the formatted volume
                                // and a label with no space before it.
                                firstHolder.ipxCurrentTv.setText(context.getString(R.string.equal).concat(" ").concat(AppUtils.formatVolume(data.getIxpCurrent()).concat(holder.itemView.getContext().getString(R.string.ixp_net))));
                                firstHolder.intranetNetTv.setText(context.getString(R.string.equal).concat(" ").concat(AppUtils.formatVolume(data.getIntranetCurrent()).concat(holder.itemView.getContext().getString(R.string.intranet))));
                                // setSelected(true) lets a TextView whose layout sets marquee
                                // ellipsizing scroll text that does not fit.
                                firstHolder.ipxCurrentTv.setSelected(true);
                                firstHolder.intranetNetTv.setSelected(true);

                            }else {
                                firstHolder.intranetLin.setVisibility(View.GONE);
                                firstHolder.ixpCurrentLin.setVisibility(View.GONE);

                            }
                            // Totals are added only when the service name also equals the string
                            // form of PackageCategory.INTERNET.
                            if (data.getServiceName().equals(PackageCategory.INTERNET.toString())) {

                                // Current and initial sums gather every limited type: with normal
                                // at 3 GB left of 10 GB and IXP at 1 GB of 2 GB, totalCurrent is 4
                                // GB and totalInitial 12 GB.
                                totalCurrent = data.getCurrent() + totalCurrent;
                                totalInitial = data.getInitial() + totalInitial;


                                // NORMAL and CUSTOM share the normal row and counter; when several
                                // entries of one type exist, the counter keeps their sum but the
                                // row shows only the last entry's volume.
                                if (data.getType().equals(PackageServiceType.NORMAL.toString()) || data.getType().equals(PackageServiceType.CUSTOM.toString())) {

                                    normalCurrent = normalCurrent + data.getCurrent();

                                    firstHolder.normalNetTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(holder.itemView.getContext().getString(R.string.normal)));
                                    firstHolder.normalNetLin.setVisibility(View.VISIBLE);


                                } else if (data.getType().equals(PackageServiceType.SOBHANET.toString())) {
                                    String s = AppUtils.formatVolume(data.getCurrent()).concat(holder.itemView.getContext().getString(R.string.sobanet));
                                    firstHolder.sobaNetTv.setText(s);

                                    firstHolder.sobaNetLin.setVisibility(View.VISIBLE);
                                    sobanetCurrent = data.getCurrent() + sobanetCurrent;

                                } else if (data.getType().equals(PackageServiceType.SHABANET.toString())) {
                                    firstHolder.shabaNetTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(holder.itemView.getContext().getString(R.string.shabenet)));

                                    firstHolder.shabenetLin.setVisibility(View.VISIBLE);
                                    shabaNetCurrent = data.getCurrent() + shabaNetCurrent;

                                } else if (data.getType().equals(PackageServiceType.IXP.toString())) {
                                    firstHolder.ixpNetTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(holder.itemView.getContext().getString(R.string.ixp)));

                                    firstHolder.ixpNetLin.setVisibility(View.VISIBLE);
                                    ixpCurrent = data.getCurrent() + ixpCurrent;


                                } else if (data.getType().equals(PackageServiceType.WIFI_AVVAL.toString())) {
                                    firstHolder.wifiAvvalNetTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(holder.itemView.getContext().getString(R.string.wifi_avval)));

                                    firstHolder.wifiAvvalNetLin.setVisibility(View.VISIBLE);
                                    wifiAvvalCurrent = data.getCurrent() + wifiAvvalCurrent;


                                } else if (data.getType().equals(PackageServiceType.SAHAR.toString())) {
                                    firstHolder.saharNetTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(holder.itemView.getContext().getString(R.string.sahar)));


                                    firstHolder.saharNetLin.setVisibility(View.VISIBLE);
                                    saharCurrent = data.getCurrent() + saharCurrent;
                                } else if (data.getType().equals(PackageServiceType.ROAMING.toString())) {

                                    firstHolder.roamingTv.setText(AppUtils.formatVolume(data.getCurrent()).concat(context.getString(R.string.roaming)));

                                    firstHolder.roamingLin.setVisibility(View.VISIBLE);
                                    roamingCurrent = data.getCurrent() + roamingCurrent;

                                }

                            }

                        }


                    }


                }


                // Runs only when no unlimited entry was seen; each per-type share is taken of the
                // whole package total, so the shares together equal the share of all remaining
                // volume.
                if (!unlimited) {

                    // With totalInitial 10 GB, normal 3 GB and sobanet 2 GB, these give 30 and 20
                    // percent; a type with no entry gives 0.
                    int normalUsagePercent = getUsagePercent(totalInitial, normalCurrent);
                    int sobaNetUsagePercent = getUsagePercent(totalInitial, sobanetCurrent);
                    int shabaNetUsagePercent = getUsagePercent(totalInitial, shabaNetCurrent);
                    int ixpUsageCurrent = getUsagePercent(totalInitial, ixpCurrent);
                    int wifiAvvalUsageCurrent = getUsagePercent(totalInitial, wifiAvvalCurrent);
                    int saharUsageCurrent = getUsagePercent(totalInitial, saharCurrent);
                    int roamingUsageCurrent = getUsagePercent(totalInitial, roamingCurrent);


                    // Each progress layer is stacked on top of the previous ones
                    int sobanet = sobaNetUsagePercent + normalUsagePercent;
                    // Continuing the example, the secondary layer ends at 50, and with no further
                    // types every later layer also ends at 50, so the higher layers draw nothing
                    // beyond the ones below.
                    int shabanet = shabaNetUsagePercent + sobaNetUsagePercent + normalUsagePercent;
                    int ipx = ixpUsageCurrent + shabaNetUsagePercent + sobaNetUsagePercent + normalUsagePercent;
                    int wifiAvval = wifiAvvalUsageCurrent + ixpUsageCurrent + shabaNetUsagePercent + sobaNetUsagePercent + normalUsagePercent;
                    int sahar = saharUsageCurrent + wifiAvvalUsageCurrent + ixpUsageCurrent + shabaNetUsagePercent + sobaNetUsagePercent + normalUsagePercent;
                    int roaming = roamingUsageCurrent + saharUsageCurrent + wifiAvvalUsageCurrent + ixpUsageCurrent + shabaNetUsagePercent + sobaNetUsagePercent + normalUsagePercent;

                    // Each setter takes the cumulative end of its segment, so normal covers 0 to
                    // 30 and sobanet 30 to 50 in the example.
                    firstHolder.netUsagePb.setProgress(normalUsagePercent);
                    firstHolder.netUsagePb.setSecondaryProgress(sobanet);
                    firstHolder.netUsagePb.setTertiaryProgress(shabanet);
                    firstHolder.netUsagePb.setQuaternaryProgress(ipx);
                    firstHolder.netUsagePb.setQuinaryProgress(wifiAvval);
                    firstHolder.netUsagePb.setSenaryProgress(sahar);
                    firstHolder.netUsagePb.setSeptenaryProgress(roaming);

                    // remainsTv shows the summed remaining volume; totalTv shows the remaining
                    // label, a line break, the from label and the summed initial volume.
                    firstHolder.remainsTv.setText(AppUtils.formatVolume(totalCurrent));

                    firstHolder.totalTv.setText(context.getString(R.string.remaining).concat("\n").concat(holder.itemView.getContext().getString(R.string.from)).concat(" ".concat(AppUtils.formatVolume(totalInitial))));


                }


                // Both dates go through AppUtils.formatDate; the effective time is shown only when
                // it has more than two characters, so a null or very short value leaves the
                // earlier text.
                String expiryTime = packages.get(position).getExpiryTime();


                firstHolder.expireDatePackageTv.setText(AppUtils.formatDate(expiryTime));

                if (packages.get(position).getEffectiveTime() != null && packages.get(position).getEffectiveTime().length() > 2) {
                    firstHolder.activateDateTv.setText(AppUtils.formatDate(packages.get(position).getEffectiveTime()));

                }
                // The spacer is shown for the last position only; as each position is its own view
                // type, a holder is only rebound at the position it was made for.
                if (packages.size() - 1 == position) {
                    firstHolder.space.setVisibility(View.VISIBLE);
                }


                // A failed parse or a missing date leaves remainedDaysTv with the text it
                // already had.
                try {

                    // activateTime only sets the threshold: the package's whole span from
                    // effective to expiry time decides how close to expiry the text turns red.
                    Date activateTime = dateFormat.parse(packages.get(position).getEffectiveTime());
                    Date currentTime = new Date(System.currentTimeMillis());

                    // Packages spanning 30 or more whole days turn red at 3 days left or fewer,
                    // shorter ones at 1 day or fewer; a 30 day package with 2 days left is red, a
                    // 7 day one with 2 days left is not.
                    if (getRemainingDays(activateTime, dateFormat.parse(packages.get(position).getExpiryTime())) >= 30) {


                        // formatRemainingTime measures from now, not from activation; the
                        // String.valueOf wrapper returns the same text.
                        firstHolder.remainedDaysTv.setText(String.valueOf(formatRemainingTime(currentTime, dateFormat.parse(packages.get(position).getExpiryTime()))));
                        // getRemainingDays returns whole days, so less than one day left gives 0.
                        // The same comparison therefore also turns the text red for under a day
                        // left, or for any negative value after expiry.
                        if (getRemainingDays(currentTime, dateFormat.parse(packages.get(position).getExpiryTime())) <= 3) {
                            firstHolder.remainedDaysTv.setTextColor(ContextCompat.getColor(context, (R.color.redd)));
                        }
                    } else {

                        firstHolder.remainedDaysTv.setText(String.valueOf(formatRemainingTime(currentTime, dateFormat.parse(packages.get(position).getExpiryTime()))));
                        if (getRemainingDays(currentTime, dateFormat.parse(packages.get(position).getExpiryTime())) <= 1) {
                            firstHolder.remainedDaysTv.setTextColor(ContextCompat.getColor(context, (R.color.redd)));
                        }

                    }

                } catch (ParseException | NullPointerException e) {
                    // Errors are only printed; the catch also takes the NullPointerException from
                    // parsing a null effective or expiry time.
                    e.printStackTrace();
                }


                // Only a renewal value of ACTIVE shows the switch row; any other value hides it.
                if (packages.get(position).getRenewal().equals("ACTIVE")) {
                    firstHolder.autoExtensionRel.setVisibility(View.VISIBLE);
                    // setChecked runs before the new listener is attached, and any listener left
                    // from an earlier bind acts only on an unchecked state, so this call never
                    // reaches the callback.
                    firstHolder.autoExtensionSwitch.setChecked(true);
                    // Unchecking passes this card's package to the callback; turning the switch
                    // back on calls nothing. The lambda keeps the position from this bind.
                    firstHolder.autoExtensionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (!isChecked) callback.onItemClick(packages.get(position));
                    });
                } else {
                    firstHolder.autoExtensionRel.setVisibility(View.GONE);

                }

                // A RESERVED package is dimmed to 40% opacity and shows the reserve layout;
                // because this runs after the renewal and date steps, it hides the switch row, the
                // time row and the days text they may have shown.
                if (packages.get(position).getStatus().equals("RESERVED")) {

                    firstHolder.containerLl.setAlpha(0.4f);
                    firstHolder.reserveRl.setVisibility(View.VISIBLE);
                    firstHolder.autoExtensionRel.setVisibility(View.GONE);
                    firstHolder.timeRl.setVisibility(View.GONE);
                    // titleTv is a second title view, separate from title, and is dimmed along
                    // with the container.
                    firstHolder.titleTv.setText(packages.get(position).getTitle());
                    firstHolder.titleTv.setAlpha(0.4f);
                    firstHolder.remainedDaysTv.setVisibility(View.GONE);
                }
                break;


            case SMS:

                // SMS card, built like the internet one, but amounts are counts kept in int sums
                // and percentages come from getIntUsagePercent.
                SmsPackageVh smsPackageVh = (SmsPackageVh) holder;

                smsPackageVh.title.setText(packages.get(position).getTitle());


                boolean sms_combined = false;
                // sms_combined turns true when any package in the whole list, not just this one,
                // has an info package type equal to the string form of COMBINED.
                for (ActivePackageDetails.Result.Data packageP : packages) {
                    if (packageP.getInfo().getPackageType().equals(String.valueOf(PackageServiceType.COMBINED))) {
                        sms_combined = true;
                    }
                }

                boolean unlimitedFound = false;
                // The int sums take data.getCurrent() by compound assignment, which casts each new
                // sum back to int and drops any fraction; the per-type counters truncate each
                // value before adding it.
                int total_current = 0;
                int normalTotalCurrent = 0;
                int onnetTotalCurrent = 0;
                int roamingTotalCurrent = 0;
                int total_initial = 0;
                for (ActivePackageDetails.Result.Data.DataX data : packages.get(position).getData()) {


                    if (data.getServiceName().equals("SMS")) {

                        // As with internet, initial -1 marks unlimited: the duration and the
                        // unlimited label replace the counts and one bar layer goes to 100.
                        if (data.getInitial() == -1D) {

                            smsPackageVh.remainsTv.setText(packages.get(position).getInfo().getDuration() + " " + AppUtils.formatDuration(packages.get(position).getInfo().getDurationType()));

                            smsPackageVh.totalTv.setText(R.string.unlimited);

                            if (data.getType().equals(PackageServiceType.NORMAL.name())) {

                                smsPackageVh.normalSmsLin.setVisibility(View.VISIBLE);
                                smsPackageVh.normalSmsTv.setText(R.string.normal);


                                smsPackageVh.smsUsagePb.setProgress(100);
                            } else if (data.getType().equals(PackageServiceType.ONNET.name())) {

                                smsPackageVh.onnetSmsLin.setVisibility(View.VISIBLE);
                                smsPackageVh.onnetSmsTv.setText(R.string.within_the_network_colon);


                                smsPackageVh.smsUsagePb.setSecondaryProgress(100);
                            } else if (data.getType().equals(PackageServiceType.OFFNET.name())) {

                                smsPackageVh.onnetSmsLin.setVisibility(View.VISIBLE);
                                smsPackageVh.onnetSmsTv.setText(R.string.out_of_network_colon);


                                smsPackageVh.smsUsagePb.setProgress(100);
                            } else if (data.getType().equals(PackageServiceType.ROAMING.name())) {

                                smsPackageVh.roamingSmsLin.setVisibility(View.VISIBLE);
                                smsPackageVh.roamingSmsTv.setText(context.getString(R.string.roaming));


                                smsPackageVh.smsUsagePb.setProgress(100);
                            }
                            unlimitedFound = true;
                        } else {

                            if (data.getServiceName().equals(PackageCategory.SMS.toString())) {
                                // Both sides of this test run the same steps, so sms_combined
                                // changes none of the totals or texts shown here.
                                if (sms_combined) {
                                    total_current += data.getCurrent();
                                    total_initial += data.getInitial();


                                    if (data.getType().equals(PackageServiceType.NORMAL.name())) {

                                        normalTotalCurrent += Double.valueOf(data.getCurrent()).intValue();

                                        smsPackageVh.normalSmsLin.setVisibility(View.VISIBLE);
                                        smsPackageVh.normalSmsTv.setText(Double.valueOf(data.getCurrent()).intValue() + holder.itemView.getContext().getString(R.string.normal_sms));
                                    } else if (data.getType().equals(PackageServiceType.ONNET.name())) {

                                        onnetTotalCurrent += Double.valueOf(data.getCurrent()).intValue();

                                        smsPackageVh.onnetSmsLin.setVisibility(View.VISIBLE);
                                        smsPackageVh.onnetSmsTv.setText(Double.valueOf(data.getCurrent()).intValue() + holder.itemView.getContext().getString(R.string.within_the_network_sms));
                                    } else if (data.getType().equals(PackageServiceType.OFFNET.name())) {

                                        // OFFNET counts go into onnetTotalCurrent, so on the bar
                                        // they share the secondary segment with ONNET.
                                        onnetTotalCurrent += Double.valueOf(data.getCurrent()).intValue();

                                        smsPackageVh.onnetSmsLin.setVisibility(View.VISIBLE);
                                        smsPackageVh.onnetSmsTv.setText(Double.valueOf(data.getCurrent()).intValue() + holder.itemView.getContext().getString(R.string.out_of_network_sms));
                                    } else if (data.getType().equals(PackageServiceType.ROAMING.name())) {

                                        roamingTotalCurrent += Double.valueOf(data.getCurrent()).intValue();


                                        smsPackageVh.roamingSmsLin.setVisibility(View.VISIBLE);
                                        smsPackageVh.roamingSmsTv.setText(Double.valueOf(data.getCurrent()).intValue() + context.getString(R.string.roaming_sms));
                                    }
                                } else {
                                    total_current += data.getCurrent();
                                    total_initial += data.getInitial();


                                    if (data.getType().equals(PackageServiceType.NORMAL.name())) {

                                        normalTotalCurrent += Double.valueOf(data.getCurrent()).intValue();

                                        smsPackageVh.normalSmsLin.setVisibility(View.VISIBLE);
                                        smsPackageVh.normalSmsTv.setText(Double.valueOf(data.getCurrent()).intValue() + holder.itemView.getContext().getString(R.string.normal_sms));
                                    } else if (data.getType().equals(PackageServiceType.ONNET.name())) {

                                        onnetTotalCurrent += Double.valueOf(data.getCurrent()).intValue();

                                        smsPackageVh.onnetSmsLin.setVisibility(View.VISIBLE);
                                        smsPackageVh.onnetSmsTv.setText(Double.valueOf(data.getCurrent()).intValue() + holder.itemView.getContext().getString(R.string.within_the_network_sms));
                                    } else if (data.getType().equals(PackageServiceType.OFFNET.name())) {

                                        onnetTotalCurrent += Double.valueOf(data.getCurrent()).intValue();

                                        smsPackageVh.onnetSmsLin.setVisibility(View.VISIBLE);
                                        smsPackageVh.onnetSmsTv.setText(Double.valueOf(data.getCurrent()).intValue() + holder.itemView.getContext().getString(R.string.out_of_network_sms));
                                    } else if (data.getType().equals(PackageServiceType.ROAMING.name())) {

                                        roamingTotalCurrent += Double.valueOf(data.getCurrent()).intValue();


                                        smsPackageVh.roamingSmsLin.setVisibility(View.VISIBLE);
                                        smsPackageVh.roamingSmsTv.setText(Double.valueOf(data.getCurrent()).intValue() + context.getString(R.string.roaming_sms));
                                    }
                                }
                            }
                        }
                    }
                }
                if (!unlimitedFound) {


                    // With total_initial 100, normal 20, onnet 30 and roaming 10, soma1 is 20,
                    // soma2 30 and soma3 10.
                    int soma1 = getIntUsagePercent(total_initial, normalTotalCurrent);


                    int soma2 = getIntUsagePercent(total_initial, onnetTotalCurrent);


                    int soma3 = getIntUsagePercent(total_initial, roamingTotalCurrent);


                    int total1 = soma1 + soma2;
                    int total2 = total1 + soma3;

                    // Layers are cumulative: primary 20, secondary 50 and septenary 60 in the
                    // example; layers three to six are not set for SMS.
                    smsPackageVh.smsUsagePb.setProgress(soma1);

                    smsPackageVh.smsUsagePb.setSecondaryProgress(total1);

                    smsPackageVh.smsUsagePb.setSeptenaryProgress(total2);


                    // remainsTv shows the summed remaining count as a whole number, totalTv the
                    // remaining label, from and the summed initial count.
                    smsPackageVh.remainsTv.setText(String.valueOf(total_current));

                    smsPackageVh.totalTv.setText(holder.itemView.getContext().getString(R.string.remaining_sms_package)
                            .concat("\n").concat(holder.itemView.getContext().getString(R.string.from)).concat(" ").concat(String.valueOf(total_initial)));


                }


                // expiryTime reuses the variable declared in the NET case; all cases of a switch
                // share one scope, so it must be assigned here rather than declared again.
                expiryTime = packages.get(position).getExpiryTime();


                smsPackageVh.expireDatePackageTv.setText(AppUtils.formatDate(expiryTime));

                if (packages.get(position).getEffectiveTime() != null && packages.get(position).getEffectiveTime().length() > 2) {
                    smsPackageVh.activateDateTv.setText(AppUtils.formatDate(packages.get(position).getEffectiveTime()));

                }
                if (packages.size() - 1 == position) {
                    smsPackageVh.space.setVisibility(View.VISIBLE);
                }


                if (packages.get(position).getRenewal().equals("ACTIVE")) {
                    smsPackageVh.autoExtensionRel.setVisibility(View.VISIBLE);
                    smsPackageVh.autoExtensionSwitch.setChecked(true);
                    smsPackageVh.autoExtensionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (!isChecked) callback.onItemClick(packages.get(position));
                    });
                } else {
                    smsPackageVh.autoExtensionRel.setVisibility(View.GONE);

                }
                // For SMS, the reserved state is applied before the date step and leaves the days
                // text as it is.
                if (packages.get(position).getStatus().equals("RESERVED")) {

                    smsPackageVh.containerLl.setAlpha(0.4f);
                    smsPackageVh.reserveRl.setVisibility(View.VISIBLE);
                    smsPackageVh.autoExtensionRel.setVisibility(View.GONE);
                }

                // Same thresholds as the internet card: red at 3 days or fewer for spans of 30
                // days or more, otherwise at 1 day or fewer; a failed parse or null time leaves
                // the text as it was.
                try {

                    Date activateTime = dateFormat.parse(packages.get(position).getEffectiveTime());

                    Date currentTime = new Date(System.currentTimeMillis());

                    if (getRemainingDays(activateTime, dateFormat.parse(packages.get(position).getExpiryTime())) >= 30) {

                        smsPackageVh.remainedDaysTv.setText(formatRemainingTime(currentTime, dateFormat.parse(packages.get(position).getExpiryTime())));
                        if (getRemainingDays(currentTime, dateFormat.parse(packages.get(position).getExpiryTime())) <= 3) {
                            smsPackageVh.remainedDaysTv.setTextColor(ContextCompat.getColor(context, (R.color.redd)));
                        }
                    } else {

                        smsPackageVh.remainedDaysTv.setText(String.valueOf(formatRemainingTime(currentTime, dateFormat.parse(packages.get(position).getExpiryTime()))));
                        if (getRemainingDays(currentTime, dateFormat.parse(packages.get(position).getExpiryTime())) <= 1) {
                            smsPackageVh.remainedDaysTv.setTextColor(ContextCompat.getColor(context, (R.color.redd)));
                        }

                    }
                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            case CONVERSATION:

                // Voice card: amounts are seconds, shown as whole minutes through toMinutes.
                ConversationPackageVh conversationPackageVh = (ConversationPackageVh) holder;

                conversationPackageVh.title.setText(packages.get(position).getTitle());

                boolean unlimited_conversation = false;
                int minute_initial = 0;

                int normalConv = 0;
                int conv_current = 0;

                int onnetConv = 0;

                int roamingConv = 0;

                for (ActivePackageDetails.Result.Data.DataX data : packages.get(position).getData()) {


                    if (data.getServiceName().equals("VOICE")) {

                        // Initial -1 marks unlimited talk time; the duration and unlimited label
                        // replace the minute counts.
                        if (data.getInitial() == -1D) {

                            conversationPackageVh.remainsTv.setText(packages.get(position).getInfo().getDuration() + " " + AppUtils.formatDuration(packages.get(position).getInfo().getDurationType()));

                            conversationPackageVh.totalTv.setText(R.string.unlimited);
                            // For unlimited entries both NORMAL and VOICE types fill the normal
                            // row; in the limited branch below only NORMAL does.
                            if (data.getType().equals(PackageServiceType.NORMAL.name()) || data.getType().equals(PackageServiceType.VOICE.name())) {
                                conversationPackageVh.normalConvLin.setVisibility(View.VISIBLE);
                                conversationPackageVh.normalConvTv.setText(R.string.normal);
                                conversationPackageVh.convUsagePb.setProgress(100);


                            } else if (data.getType().equals(PackageServiceType.ONNET.name())) {
                                conversationPackageVh.onnetConvLin.setVisibility(View.VISIBLE);
                                conversationPackageVh.onnetConvTv.setText(R.string.within_the_network_colon);


                                conversationPackageVh.convUsagePb.setSecondaryProgress(100);
                            } else if (data.getType().equals(PackageServiceType.OFFNET.name())) {

                                conversationPackageVh.onnetConvLin.setVisibility(View.VISIBLE);
                                conversationPackageVh.onnetConvTv.setText(R.string.out_of_network_colon);


                                conversationPackageVh.convUsagePb.setProgress(100);
                            } else if (data.getType().equals(PackageServiceType.ROAMING.name())) {

                                conversationPackageVh.roamingConvLin.setVisibility(View.VISIBLE);
                                conversationPackageVh.roamingConvTv.setText(R.string.roaming);


                                conversationPackageVh.convUsagePb.setProgress(100);
                            }
                            unlimited_conversation = true;
                        } else {

                            if (data.getServiceName().equals(PackageCategory.VOICE.toString())) {
                                // Every limited VOICE entry adds to conv_current and
                                // minute_initial, even one whose type matches no row, so such an
                                // entry raises the totals without a bar segment of its own.
                                conv_current += data.getCurrent();
                                minute_initial += data.getInitial();


                                if (data.getType().equals(PackageServiceType.NORMAL.name())) {


                                    normalConv += Double.valueOf(data.getCurrent()).intValue();

                                    conversationPackageVh.normalConvLin.setVisibility(View.VISIBLE);
                                    // toMinutes truncates, so 150 seconds shows as 2, followed by
                                    // two spaces and the label.
                                    conversationPackageVh.normalConvTv.setText(toMinutes(Double.valueOf(data.getCurrent()).intValue()) + "  " + holder.itemView.getContext().getString(R.string.minutes_of_normal));
                                } else if (data.getType().equals(PackageServiceType.ONNET.name())) {

                                    onnetConv += Double.valueOf(data.getCurrent()).intValue();

                                    conversationPackageVh.onnetConvLin.setVisibility(View.VISIBLE);
                                    conversationPackageVh.onnetConvTv.setText(toMinutes(Double.valueOf(data.getCurrent()).intValue()) + "  " + holder.itemView.getContext().getString(R.string.minutes_within_the_network));
                                } else if (data.getType().equals(PackageServiceType.OFFNET.name())) {

                                    // OFFNET seconds go into onnetConv and its text into the onnet
                                    // row, shared with ONNET.
                                    onnetConv += Double.valueOf(data.getCurrent()).intValue();

                                    conversationPackageVh.onnetConvLin.setVisibility(View.VISIBLE);
                                    conversationPackageVh.onnetConvTv.setText(toMinutes(Double.valueOf(data.getCurrent()).intValue()) + "  " + holder.itemView.getContext().getString(R.string.minutes_out_of_network));

                                } else if (data.getType().equals(PackageServiceType.ROAMING.name())) {

                                    roamingConv += Double.valueOf(data.getCurrent()).intValue();


                                    conversationPackageVh.roamingConvLin.setVisibility(View.VISIBLE);
                                    conversationPackageVh.roamingConvTv.setText(toMinutes(Double.valueOf(data.getCurrent()).intValue()) + "  " + holder.itemView.getContext().getString(R.string.minutes_within_roaming));

                                }
                            }
                        }
                    }
                }

                if (!unlimited_conversation) {

                    // Percentages use raw seconds, so the unit cancels: 600 normal seconds of 1800
                    // gives 33.
                    int soma1 = getIntUsagePercent(minute_initial, normalConv);


                    int soma2 = getIntUsagePercent(minute_initial, onnetConv);


                    int soma3 = getIntUsagePercent(minute_initial, roamingConv);


                    // Cumulative ends again: normal 33 and onnet 20 put the secondary layer at 53.
                    int total1 = soma1 + soma2;
                    int total2 = total1 + soma3;

                    conversationPackageVh.convUsagePb.setProgress(soma1);

                    conversationPackageVh.convUsagePb.setSecondaryProgress(total1);

                    conversationPackageVh.convUsagePb.setSeptenaryProgress(total2);


                    // conv_current and minute_initial are shown as whole minutes: 1830 seconds of
                    // 3600 show 30 from 60.
                    conversationPackageVh.remainsTv.setText(String.valueOf(toMinutes(conv_current)));

                    conversationPackageVh.totalTv.setText(holder.itemView.getContext().getString(R.string.minute_left)
                            .concat("\n").concat(holder.itemView.getContext().getString(R.string.from)).concat("  ").concat(String.valueOf(toMinutes(minute_initial))));


                }


                // Assigned again, as the variable comes from the NET case in the shared switch
                // scope.
                expiryTime = packages.get(position).getExpiryTime();


                conversationPackageVh.expireDatePackageTv.setText(AppUtils.formatDate(expiryTime));

                if (packages.get(position).getEffectiveTime() != null && packages.get(position).getEffectiveTime().length() > 2) {
                    conversationPackageVh.activateDateTv.setText(AppUtils.formatDate(packages.get(position).getEffectiveTime()));

                }
                if (packages.size() - 1 == position) {
                    conversationPackageVh.space.setVisibility(View.VISIBLE);
                }

                if (packages.get(position).getRenewal().equals("ACTIVE")) {
                    conversationPackageVh.autoExtensionRel.setVisibility(View.VISIBLE);
                    conversationPackageVh.autoExtensionSwitch.setChecked(true);
                    conversationPackageVh.autoExtensionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (!isChecked) callback.onItemClick(packages.get(position));
                    });
                } else {
                    conversationPackageVh.autoExtensionRel.setVisibility(View.GONE);

                }

                if (packages.get(position).getStatus().equals("RESERVED")) {

                    conversationPackageVh.containerLl.setAlpha(0.4f);
                    conversationPackageVh.reserveRl.setVisibility(View.VISIBLE);
                    conversationPackageVh.autoExtensionRel.setVisibility(View.GONE);
                }


                // Same thresholds and failure handling as the other two cards.
                try {

                    Date activateTime = dateFormat.parse(packages.get(position).getEffectiveTime());
                    Date currentTime = new Date(System.currentTimeMillis());


                    if (getRemainingDays(activateTime, dateFormat.parse(packages.get(position).getExpiryTime())) >= 30
                    ) {

                        conversationPackageVh.remainedDaysTv.setText(String.valueOf(formatRemainingTime(currentTime, dateFormat.parse(packages.get(position).getExpiryTime()))));
                        if (getRemainingDays(currentTime, dateFormat.parse(packages.get(position).getExpiryTime())) <= 3) {
                            conversationPackageVh.remainedDaysTv.setTextColor(ContextCompat.getColor(context, (R.color.redd)));
                        }
                    } else {

                        conversationPackageVh.remainedDaysTv.setText(String.valueOf(formatRemainingTime(currentTime, dateFormat.parse(packages.get(position).getExpiryTime()))));
                        if (getRemainingDays(currentTime, dateFormat.parse(packages.get(position).getExpiryTime())) <= 1) {
                            conversationPackageVh.remainedDaysTv.setTextColor(ContextCompat.getColor(context, (R.color.redd)));
                        }

                    }


                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }

                break;
        }


    }


    /**
     * Sets context and a fresh dateFormat on every call; viewType is ignored and the layout
     * depends only on packageType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        // Date, a literal T, then 24 hour time with no zone; the new SimpleDateFormat uses the
        // default locale and time zone.
        String format = "yyyy-MM-dd'T'HH:mm:ss";
        dateFormat = new SimpleDateFormat(format);

        switch (packageType) {
            case SMS:
                return new SmsPackageVh(CommonUtils.inflate(parent, R.layout.item_active_sms, parent, false));


            case NET:
                return new NotrinoPackageVh(CommonUtils.inflate(parent, R.layout.item_active_notrino, parent, false));


            case CONVERSATION:
                return new ConversationPackageVh(CommonUtils.inflate(parent, R.layout.item_active_conversation, parent, false));

            // A packageType without its own case gets the internet layout, but onBindViewHolder
            // has no matching case, so the card stays as inflated.
            default:
                return new NotrinoPackageVh(CommonUtils.inflate(parent, R.layout.item_active_notrino, parent, false));

        }


    }

    /**
     * Whole minutes by integer division: 59 gives 0, 119 gives 1, and negative values round toward
     * zero.
     */
    public final int toMinutes(int second) {
        return second / 60;
    }


    /**
     * Returns the whole days between the dates; less than one full day gives 0, so the unit is
     * always days.
     */
    public long getRemainingDays(Date activeDate, Date expDate) {
        // Long division truncates toward zero, so 47 hours gives 1 day and 71 hours 59 minutes
        // gives 2.
        long diffInMilliSec = expDate.getTime() - activeDate.getTime();

        long days = diffInMilliSec / DAY_MILLIS;
        long hours = (diffInMilliSec % DAY_MILLIS) / HOUR_MILLIS;
        long minutes = ((diffInMilliSec % DAY_MILLIS) % HOUR_MILLIS) / MINUTE_MILLIS;
        long seconds = (((diffInMilliSec % DAY_MILLIS) % HOUR_MILLIS) % MINUTE_MILLIS) / SECOND_MILLIS;

        // With expDate before activeDate, days is 0 or negative: a gap of -90 minutes returns 0
        // and -30 hours returns -1.
        if (days > 0)
            return days;

        return days;

    }

    /**
     * Builds the time-left label from the gap between the dates: whole days if at least one, else
     * hours and minutes if at least one hour, else minutes. It reads context, so it only works
     * once onCreateViewHolder has run.
     */
    public String formatRemainingTime(Date activeDate, Date expDate) {
        long diffInMilliSec = expDate.getTime() - activeDate.getTime();

        long days = diffInMilliSec / DAY_MILLIS;
        long hours = (diffInMilliSec % DAY_MILLIS) / HOUR_MILLIS;
        long minutes = ((diffInMilliSec % DAY_MILLIS) % HOUR_MILLIS) / MINUTE_MILLIS;
        long seconds = (((diffInMilliSec % DAY_MILLIS) % HOUR_MILLIS) % MINUTE_MILLIS) / SECOND_MILLIS;

        // Both days branches build the same text, the count, a space, the day_left string and a
        // trailing space; 26 hours gives 1 with the day text.
        if (days > 0)
            if (days == 1) {
                return String.valueOf(days) + " ".concat(context.getString(R.string.day_left) + " ");
            } else {
                return String.valueOf(days) + " ".concat(context.getString(R.string.day_left) + " ");
            }

        // 5 hours 20 minutes gives 5, a space, the hours string, the literal joiner, then 20
        // directly followed by minute_left.
        if (hours > 0) {
            if (hours == 1) {

                return String.valueOf(hours).concat(" ").concat(context.getString(R.string.hours)).concat(" و ").concat(String.valueOf(minutes).concat(context.getString(R.string.minute_left)));
            } else {
                return String.valueOf(hours).concat(" ").concat(context.getString(R.string.hours)).concat(" و ").concat(String.valueOf(minutes).concat(context.getString(R.string.minute_left)));
            }
        } else {
            // Under an hour, 45 minutes gives 45 and the minute text. After expiry the remainders
            // are negative and this branch is taken, so a gap of -90 minutes returns -30.
            return  String.valueOf(minutes).concat(" ").concat(context.getString(R.string.minute_left));
        }

    }


    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView's pool reuses a holder only for the
        // same position; onCreateViewHolder does not read the value.
        return position;
    }


    public class SmsPackageVh extends RecyclerView.ViewHolder {

        public SmsPackageVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Bar whose primary, secondary and septenary layers the SMS branch sets.
         */
        @BindView(R.id.active_sms_usage_pb)
        public CustomProgressbar smsUsagePb;
        @BindView(R.id.normal_sms_lin)
        public LinearLayout normalSmsLin;
        @BindView(R.id.normal_sms_tv)
        public TextView normalSmsTv;
        @BindView(R.id.onnet_sms_lin)
        public LinearLayout onnetSmsLin;
        /**
         * Shared by ONNET and OFFNET entries.
         */
        @BindView(R.id.onnet_sms_tv)
        public TextView onnetSmsTv;
        @BindView(R.id.roaming_sms_lin)
        public LinearLayout roamingSmsLin;
        @BindView(R.id.roaming_sms_tv)
        public TextView roamingSmsTv;


        @BindView(R.id.value_remains_tv)
        public TextView remainsTv;
        @BindView(R.id.total_value_tv)
        public TextView totalTv;
        @BindView(R.id.sms_package_title_tv)
        public TextView title;


        @BindView(R.id.package_init_date_tv)
        public TextView activateDateTv;

        @BindView(R.id.expire_date_package_tv)
        public TextView expireDatePackageTv;

        @BindView(R.id.sms_auto_extension_rel)
        public RelativeLayout autoExtensionRel;
        @BindView(R.id.sms_auto_extension_switch)
        public SwitchCompat autoExtensionSwitch;

        @BindView(R.id.container_ll_item)
        public LinearLayout containerLl;

        @BindView(R.id.reserve_rl_item)
        public RelativeLayout reserveRl;
        @BindView(R.id.space_view)
        public View space;


        @BindView(R.id.remained_days_tv)
        public TextView remainedDaysTv;


    }

    /**
     * Holder for item_active_notrino, used for NET and as the fallback; it holds one row and label
     * per internet service type plus the intranet and IXP-current rows.
     */
    public class NotrinoPackageVh extends RecyclerView.ViewHolder {


        public NotrinoPackageVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.value_remains_tv)
        public TextView remainsTv;
        @BindView(R.id.total_value_tv)
        public TextView totalTv;
        @BindView(R.id.net_package_title_tv)
        public TextView title;

        @BindView(R.id.package_init_date_tv)
        public TextView activateDateTv;
        @BindView(R.id.expire_date_package_tv)
        public TextView expireDatePackageTv;
        @BindView(R.id.net_auto_extension_switch)
        public SwitchCompat autoExtensionSwitch;
        @BindView(R.id.net_auto_extension_rel)
        public RelativeLayout autoExtensionRel;
        @BindView(R.id.container_ll_item)
        public LinearLayout containerLl;
        @BindView(R.id.reserve_rl_item)
        public RelativeLayout reserveRl;
        @BindView(R.id.remained_days_tv)
        public TextView remainedDaysTv;
        @BindView(R.id.space_view)
        public View space;
        /**
         * Second title view, set and dimmed only for reserved packages.
         */
        @BindView(R.id.net_title_tv)
        public TextView titleTv;
        /**
         * Hidden for reserved internet packages.
         */
        @BindView(R.id.time_rl_item_active_notrino)
        public RelativeLayout timeRl;
        /**
         * Seven-layer bar: normal on the primary layer, then sobanet, shabanet, ixp, wifi avval,
         * sahar and roaming on the secondary to septenary layers.
         */
        @BindView(R.id.active_net_usage_pb)
        public CustomProgressbar netUsagePb;
        @BindView(R.id.normal_net_lin)
        public LinearLayout normalNetLin;
        @BindView(R.id.normal_net_tv)
        public TextView normalNetTv;
        @BindView(R.id.sobanet_net_lin)
        public LinearLayout sobaNetLin;
        @BindView(R.id.sobanet_net_tv)
        public TextView sobaNetTv;
        @BindView(R.id.shabenet_net_lin)
        public LinearLayout shabenetLin;
        @BindView(R.id.shabanet_net_tv)
        public TextView shabaNetTv;
        @BindView(R.id.ixp_net_lin)
        public LinearLayout ixpNetLin;
        @BindView(R.id.ixp_net_tv)
        public TextView ixpNetTv;
        @BindView(R.id.wifi_avval_net_lin)
        public LinearLayout wifiAvvalNetLin;
        @BindView(R.id.wifi_avval_net_tv)
        public TextView wifiAvvalNetTv;
        @BindView(R.id.sahar_net_lin)
        public LinearLayout saharNetLin;
        @BindView(R.id.sahar_net_tv)
        public TextView saharNetTv;
        @BindView(R.id.roaming_net_lin)
        public LinearLayout roamingLin;
        @BindView(R.id.roaming_net_tv)
        public TextView roamingTv;
        @BindView(R.id.intranet_net_lin)
        public LinearLayout intranetLin;
        @BindView(R.id.intranet_net_tv)
        public TextView intranetNetTv;
        @BindView(R.id.ixp_current_net_lin)
        public LinearLayout ixpCurrentLin;
        /**
         * Shows the IXP current volume, together with intranetNetTv, when both values are
         * positive.
         */
        @BindView(R.id.ixp_current_net_tv)
        public TextView ipxCurrentTv;

    }

    /**
     * Holder for item_active_conversation, with one row per voice type and a three-layer use of
     * convUsagePb.
     */
    public class ConversationPackageVh extends RecyclerView.ViewHolder {

        public ConversationPackageVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.active_conv_usage_pb)
        public CustomProgressbar convUsagePb;
        @BindView(R.id.normal_conv_lin)
        public LinearLayout normalConvLin;
        @BindView(R.id.normal_conv_tv)
        public TextView normalConvTv;
        @BindView(R.id.onnet_conv_lin)
        public LinearLayout onnetConvLin;
        /**
         * Shared by ONNET and OFFNET entries.
         */
        @BindView(R.id.onnet_conv_tv)
        public TextView onnetConvTv;
        @BindView(R.id.roaming_conv_lin)
        public LinearLayout roamingConvLin;
        @BindView(R.id.roaming_conv_tv)
        public TextView roamingConvTv;


        @BindView(R.id.value_remains_tv)
        public TextView remainsTv;
        @BindView(R.id.total_value_tv)
        public TextView totalTv;

        @BindView(R.id.conv_package_title_tv)
        public TextView title;
        @BindView(R.id.package_init_date_tv)
        public TextView activateDateTv;

        @BindView(R.id.expire_date_package_tv)
        public TextView expireDatePackageTv;

        @BindView(R.id.voice_auto_extension_rel)
        public RelativeLayout autoExtensionRel;
        @BindView(R.id.voice_auto_extension_switch)
        public SwitchCompat autoExtensionSwitch;

        @BindView(R.id.container_ll_item)
        public LinearLayout containerLl;

        @BindView(R.id.space_view)
        public View space;

        @BindView(R.id.reserve_rl_item)
        public RelativeLayout reserveRl;


        @BindView(R.id.remained_days_tv)
        public TextView remainedDaysTv;
    }

    // Share of the current amount in the total, in percent; both are byte counts taken in gigabytes
    public final int getUsagePercent(double total, double defaultCurrent) {
        // Dividing both values by the same 1073741824 cancels out, so the result is the plain
        // ratio: 536,870,912 bytes of 2,147,483,648 gives 0.25.
        double usagePercent = (defaultCurrent / ((double) 1073741824)) / (total / (double) 1073741824);
        // The cast truncates, so 0.299 becomes 29. A zero total gives NaN for a zero current, cast
        // to 0, or Infinity for a positive one, cast to Integer.MAX_VALUE.
        return (int) (usagePercent * 100);
    }

    /**
     * Float version for int counts: 20 of 100 gives 20, 1 of 3 gives 33. With total 0, a zero
     * count gives NaN and returns 0, a positive count gives Infinity and returns
     * Integer.MAX_VALUE.
     */
    public final int getIntUsagePercent(int total, int defaultCurrent) {
        float usagePercent = ((float) defaultCurrent) / total;
        return (int) ((usagePercent) * 100);
    }
}
