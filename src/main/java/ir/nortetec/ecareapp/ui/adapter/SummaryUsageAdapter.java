/*
 * Binds a list of usage summaries to cards, each showing a title, a stacked multi-layer progress
 * bar, and either remaining/total texts or a single status line. For net, SMS and voice entries,
 * onBindViewHolder and updateVoiceSummary do three things: they add up the current and initial
 * amounts of the active packages, turn each category's share into cumulative layer percentages,
 * and record one labelled SummaryInfo per category in the shared summaryInfos map under fixed
 * slots. filterInfosByType later reads that map by type and sets unlimitedIndex, which the binding
 * code checks before showing the unlimited-package status. The context is captured when a holder
 * is created, so binding and filtering rely on onCreateViewHolder having run first.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.SummaryInfo;
import ir.nortetec.ecareapp.data.model.SummaryUsage;
import ir.nortetec.ecareapp.data.model.operator_service.ActivePackagesResult;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ir.nortetec.ecareapp.ui.model.PackageServiceType;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

/**
 * Public fields act as shared state: callers set selectedPosition, selectedType and clickListener,
 * while recyclerView and context are filled in by the adapter's own lifecycle callbacks.
 */
public class SummaryUsageAdapter extends RecyclerView.Adapter {

    /**
     * Slots in this map are fixed: 1 to 7 hold net categories, 8 to 10 SMS, and 11 to 13 voice.
     * Slots 14, 15 and 16 hold the whole-package unlimited entries for net, voice and SMS.
     */
    public Map<Integer, SummaryInfo> summaryInfos = new HashMap<>();
    /**
     * Position of the unlimited info that the latest filterInfosByType call dropped from its list,
     * or -1 when nothing was dropped. Any value other than -1 stops the binders from switching a
     * card to the unlimited-package status.
     */
    public int unlimitedIndex = -1;
    /**
     * Backing list: adapter position n binds usages.get(n), and its size is the item count.
     */
    public ArrayList<SummaryUsage> usages;
    public RecyclerView recyclerView;
    /**
     * Position whose tap is forwarded to clickListener instead of scrolling; nothing in this class
     * assigns it.
     */
    public int selectedPosition;
    /**
     * View type codes returned by getItemViewType: 100 for position 0, 300 for position 2 and 200
     * for every other position.
     */
    public int viewTypeTitle = 100;
    public int viewTypeItem = 200;
    public int viewTypeFooter = 300;
    /**
     * Receives selectedType when the card at selectedPosition is tapped.
     */
    public ItemCallback<SummaryUsage.SummaryType> clickListener;
    public SummaryUsage.SummaryType selectedType;
    /**
     * Taken from the parent in onCreateViewHolder and used for string lookups, color lookups and
     * the unlimited-title match in filterInfosByType.
     */
    public Context context;

    public SummaryUsageAdapter(ArrayList<SummaryUsage> usages) {
        this.usages = usages;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return viewTypeTitle;
        else if (position == 1)
            return viewTypeItem;
        else if (position == 2)
            return viewTypeFooter;
        else
            return viewTypeItem;
    }

    /**
     * Every view type is inflated from the same summary_usage_item layout and wrapped in a
     * SummaryVh, which is why onBindViewHolder can cast any holder to SummaryVh. Each call also
     * refreshes the shared context from the parent.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new SummaryVh(CommonUtils.inflate(parent, R.layout.summary_usage_item
                , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SummaryVh summaryVh = (SummaryVh) holder;
        SummaryUsage usage = usages.get(position);

        summaryVh.titleTv.setText(usage.getTitle());

        // The summary type picks the rendering. NET, SMS and VOICE compute totals and progress
        // layers, while the two status types hide the value texts and show a message instead.
        switch (usage.getSummaryType()) {
            case VOICE:
                updateVoiceSummary(usage.getActivePackages(), summaryVh);
                break;
            // Net amounts are summed as doubles and formatted as volumes; each package adds to the
            // grand totals and to the running amount of its usage category.
            case NET:
                List<ActivePackagesResult.Result.Data> data = usage.getActivePackages();
                CustomProgressbar progressbar = summaryVh.progressbar;

                // Any exception inside the net branch is printed and swallowed, so the card keeps
                // whatever was set before the failure.
                try {
                    double currentNormalIndex = 0;
                    double currentSobanetIndex = 0;
                    double currentShabanetIndex = 0;
                    double currentIxpIndex = 0;
                    double currentWifiAvvalIndex = 0;
                    double currentSaharIndex = 0;
                    double currentRoomingIndex = 0;

                    double totalCurrent = 0;
                    double totalInitial = 0;

                    data.size();

                    // a single package whose current value is -1 is unlimited
                    boolean isUnlimited = false;
                    ArrayList<ActivePackagesResult.Result.Data> data1 = new ArrayList<>(data);
                    // In that case the net-wide info goes to slot 14 and the per-category loop is
                    // skipped entirely, so no slot from 1 to 7 is filled.
                    if (data1.size() == 1 && data1.get(0).getCurrent() == -1) {
                        isUnlimited = true;
                        addSummaryInfo(14, new SummaryInfo(context.getString(R.string.unlimited_net)
                                , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.NET));
                    } else {
                        // Grand totals leave out -1 amounts, so an unlimited package in a mixed
                        // list adds nothing to them. Example: packages with 3 GB left of 5 GB and
                        // 1 GB left of 2 GB give totalCurrent 4 GB and totalInitial 7 GB.
                        for (ActivePackagesResult.Result.Data netData : data) {
                            if (netData.getCurrent() != -1)
                                totalCurrent += netData.getCurrent();
                            if (netData.getInitial() != -1)
                                totalInitial += netData.getInitial();
                            // NORMAL and CUSTOM share slot 1 and the normal running sum. Every
                            // other category has its own slot, drawable and sum, and a category
                            // not listed here counts only toward the grand totals.
                            if (netData.getUsageCategory().equals(PackageServiceType.NORMAL.toString())
                                    || netData.getUsageCategory().equals(PackageServiceType.CUSTOM.toString())
                            ) {
                                AppUtils.formatVolume(netData.getCurrent());
                                currentNormalIndex += netData.getCurrent();
                                // Only the first package seen for a slot sets its label, because
                                // addSummaryInfo ignores later entries for the same slot; the
                                // running sum still includes every package.
                                if (netData.getCurrent() != -1)
                                    addSummaryInfo(1, new SummaryInfo(AppUtils
                                            .formatNumber(netData.getCurrent())
                                            .concat(context.getString(R.string.normal))
                                            , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.NET));
                                else
                                    addSummaryInfo(1, new SummaryInfo(context.getString(R.string.unlimited_net)
                                            , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.NET));
                            } else if (netData.getUsageCategory().equals(PackageServiceType.SOBHANET.toString())) {
                                currentSobanetIndex += netData.getCurrent();
                                if (netData.getCurrent() != -1)
                                    addSummaryInfo(2, new SummaryInfo(AppUtils
                                            .formatNumber(netData.getCurrent())
                                            .concat(context.getString(R.string.sobanet))
                                            , R.drawable.rounded_box_accent_color, SummaryUsage.SummaryType.NET));
                                else
                                    addSummaryInfo(2, new SummaryInfo(context.getString(R.string.unlimited_net)
                                            , R.drawable.rounded_box_accent_color, SummaryUsage.SummaryType.NET));
                            } else if (netData.getUsageCategory().equals(PackageServiceType.SHABANET.toString())) {
                                currentShabanetIndex += netData.getCurrent();
                                if (netData.getCurrent() != -1)
                                    addSummaryInfo(3, new SummaryInfo(AppUtils
                                            .formatNumber(netData.getCurrent())
                                            .concat(context.getString(R.string.shabenet))
                                            , R.drawable.rounded_box_green_color, SummaryUsage.SummaryType.NET));
                                else
                                    addSummaryInfo(3, new SummaryInfo(context.getString(R.string.unlimited_net)
                                            , R.drawable.rounded_box_green_color, SummaryUsage.SummaryType.NET));
                            } else if (netData.getUsageCategory().equals(PackageServiceType.IXP.toString())) {
                                currentIxpIndex += netData.getCurrent();
                                if (netData.getCurrent() != -1)
                                    addSummaryInfo(4, new SummaryInfo(AppUtils
                                            .formatNumber(netData.getCurrent())
                                            .concat(context.getString(R.string.ixp))
                                            , R.drawable.rounded_box_brand_light_color, SummaryUsage.SummaryType.NET));
                                else
                                    addSummaryInfo(4, new SummaryInfo(context.getString(R.string.unlimited_net)
                                            , R.drawable.rounded_box_brand_light_color, SummaryUsage.SummaryType.NET));
                            } else if (netData.getUsageCategory().equals(PackageServiceType.WIFI_AVVAL.toString())) {
                                currentWifiAvvalIndex += netData.getCurrent();
                                if (netData.getCurrent() != -1)
                                    addSummaryInfo(5, new SummaryInfo(AppUtils
                                            .formatNumber(netData.getCurrent())
                                            .concat(context.getString(R.string.wifi_avval))
                                            , R.drawable.rounded_box_red_color, SummaryUsage.SummaryType.NET));
                                else
                                    addSummaryInfo(5, new SummaryInfo(context.getString(R.string.unlimited_net)
                                            , R.drawable.rounded_box_red_color, SummaryUsage.SummaryType.NET));

                            } else if (netData.getUsageCategory().equals(PackageServiceType.SAHAR.toString())) {
                                currentSaharIndex += netData.getCurrent();
                                if (netData.getCurrent() != -1)
                                    addSummaryInfo(6, new SummaryInfo(AppUtils
                                            .formatNumber(netData.getCurrent())
                                            .concat(context.getString(R.string.sahar))
                                            , R.drawable.rounded_box_dark_blue_color, SummaryUsage.SummaryType.NET));
                                else
                                    addSummaryInfo(6, new SummaryInfo(context.getString(R.string.unlimited_net)
                                            , R.drawable.rounded_box_dark_blue_color, SummaryUsage.SummaryType.NET));

                            } else if (netData.getUsageCategory().equals(PackageServiceType.ROAMING.toString())) {
                                currentRoomingIndex += netData.getCurrent();
                                if (netData.getCurrent() != -1)
                                    addSummaryInfo(7, new SummaryInfo(AppUtils
                                            .formatNumber(netData.getCurrent())
                                            .concat(context.getString(R.string.roaming))
                                            , R.drawable.rounded_box_green, SummaryUsage.SummaryType.NET));
                                else
                                    addSummaryInfo(7, new SummaryInfo(context.getString(R.string.unlimited_net)
                                            , R.drawable.rounded_box_green, SummaryUsage.SummaryType.NET));
                            }
                        }
                    }

                    // Layers are cumulative: each setter receives its own category percentage plus
                    // all earlier ones, so every layer draws over the previous. Example:
                    // totalInitial 10 GB with normal 3 GB and sobanet 2 GB remaining gives
                    // progress 30 and secondary 50.
                    if (!isUnlimited) {
                        progressbar.setProgress(calcPercentDouble(totalInitial, currentNormalIndex));
                        progressbar.setSecondaryProgress(calcPercentDouble(totalInitial, currentNormalIndex)
                                + calcPercentDouble(totalInitial, currentSobanetIndex));

                        progressbar.setTertiaryProgress(calcPercentDouble(totalInitial, currentNormalIndex)
                                + calcPercentDouble(totalInitial, currentSobanetIndex)
                                + calcPercentDouble(totalInitial, currentShabanetIndex));

                        progressbar.setQuaternaryProgress(calcPercentDouble(totalInitial, currentNormalIndex)
                                + calcPercentDouble(totalInitial, currentSobanetIndex)
                                + calcPercentDouble(totalInitial, currentShabanetIndex)
                                + calcPercentDouble(totalInitial, currentIxpIndex));

                        progressbar.setQuinaryProgress(calcPercentDouble(totalInitial, currentNormalIndex)
                                + calcPercentDouble(totalInitial, currentSobanetIndex)
                                + calcPercentDouble(totalInitial, currentShabanetIndex)
                                + calcPercentDouble(totalInitial, currentIxpIndex)
                                + calcPercentDouble(totalInitial, currentWifiAvvalIndex));

                        progressbar.setSenaryProgress(calcPercentDouble(totalInitial, currentNormalIndex)
                                + calcPercentDouble(totalInitial, currentSobanetIndex)
                                + calcPercentDouble(totalInitial, currentShabanetIndex)
                                + calcPercentDouble(totalInitial, currentIxpIndex)
                                + calcPercentDouble(totalInitial, currentWifiAvvalIndex)
                                + calcPercentDouble(totalInitial, currentSaharIndex));

                        // Roaming is the outermost layer. Because each percentage is truncated
                        // separately before summing, this value can be slightly below the
                        // truncated percentage of all categories taken together.
                        progressbar.setSeptenaryProgress(calcPercentDouble(totalInitial, currentNormalIndex)
                                + calcPercentDouble(totalInitial, currentSobanetIndex)
                                + calcPercentDouble(totalInitial, currentShabanetIndex)
                                + calcPercentDouble(totalInitial, currentIxpIndex)
                                + calcPercentDouble(totalInitial, currentWifiAvvalIndex)
                                + calcPercentDouble(totalInitial, currentSaharIndex)
                                + calcPercentDouble(totalInitial, currentRoomingIndex));

                        // The large text shows the remaining volume, and the small text shows the
                        // initial volume after a from label and a line break; setValueTexts also
                        // hides the status line.
                        setValueTexts(AppUtils.formatVolume(totalCurrent)
                                , context.getString(R.string.from).concat("\n")
                                        .concat(AppUtils.formatVolume(totalInitial)), summaryVh);


                    } else {
                        // The unlimited status is shown only while unlimitedIndex is -1, meaning
                        // the latest filterInfosByType call dropped nothing; otherwise the card's
                        // views are left as they were.
                        if (unlimitedIndex == -1) {
                            summaryVh.summaryStatus.setVisibility(View.VISIBLE);
                            summaryVh.valueRemainsTv.setVisibility(View.GONE);
                            summaryVh.totalValueTv.setVisibility(View.GONE);
                            summaryVh.summaryStatus.setTextSize(15);
                            summaryVh.summaryStatus.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            summaryVh.summaryStatus.setText(R.string.unlimited_package);
                            progressbar.setProgress(100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // SMS amounts are kept in int sums and shown as plain counts instead of volumes.
            case SMS:
                data = usage.getActivePackages();
                progressbar = summaryVh.progressbar;
                try {
                    int currentNormalIndex = 0;
                    int currentOnnetIndex = 0;
                    int currentRoamingIndex = 0;

                    int totalCurrent = 0;
                    int totalInitial = 0;

                    data.size();
                    boolean isUnlimited = false;
                    // A lone -1 package stores the SMS-wide unlimited info in slot 16, and no
                    // per-category entries are made.
                    if (data.size() == 1 && data.get(0).getCurrent() == -1) {
                        addSummaryInfo(16, new SummaryInfo(context.getString(R.string.unlimited_sms)
                                , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.SMS));

                        isUnlimited = true;
                    } else {
                        for (ActivePackagesResult.Result.Data smsData : data) {
                            if (smsData.getCurrent() != -1)
                                totalCurrent += smsData.getCurrent();
                            if (smsData.getInitial() != -1)
                                totalInitial += smsData.getInitial();
                            // NORMAL goes to slot 8, ONNET to slot 9 and ROAMING to slot 10, each
                            // with its own drawable.
                            if (smsData.getUsageCategory().equals(PackageServiceType.NORMAL.name())) {
                                currentNormalIndex += Double.valueOf(smsData.getCurrent()).intValue();
                                if (smsData.getCurrent() != -1)
                                    addSummaryInfo(8, new SummaryInfo(Double.valueOf(smsData.getCurrent()).intValue() +
                                            " ".concat(context.getString(R.string.normal_sms))
                                            , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.SMS));
                                else
                                    addSummaryInfo(8, new SummaryInfo(context.getString(R.string.unlimited_sms)
                                            , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.SMS));
                            } else if (smsData.getUsageCategory().equals(PackageServiceType.ONNET.name())) {
                                currentOnnetIndex += Double.valueOf(smsData.getCurrent()).intValue();
                                addSummaryInfo(9, new SummaryInfo(Double.valueOf(smsData.getCurrent()).intValue() +
                                        " ".concat(context.getString(R.string.within_the_network_sms))
                                        , R.drawable.rounded_box_accent_color, SummaryUsage.SummaryType.SMS));
                            } else if (smsData.getUsageCategory().equals(PackageServiceType.ROAMING.toString())) {
                                currentRoamingIndex += Double.valueOf(smsData.getCurrent()).intValue();
                                addSummaryInfo(10, new SummaryInfo(Double.valueOf(smsData.getCurrent()).intValue() +
                                        " ".concat(context.getString(R.string.roaming))
                                        , R.drawable.rounded_box_green, SummaryUsage.SummaryType.SMS));
                            }
                        }
                    }

                    // Only three layers are set: normal on progress, normal plus on-net on
                    // secondary, and all three on the septenary layer, which NET also uses for
                    // roaming. Example: totalInitial 200 with 50 normal and 30 on-net gives 25 and
                    // 40.
                    if (!isUnlimited) {
                        progressbar.setProgress(calcPercent(totalInitial, currentNormalIndex));
                        progressbar.setSecondaryProgress(calcPercent(totalInitial, currentNormalIndex)
                                + calcPercent(totalInitial, currentOnnetIndex));
                        progressbar.setSeptenaryProgress(calcPercent(totalInitial, currentNormalIndex)
                                + calcPercent(totalInitial, currentOnnetIndex)
                                + calcPercent(totalInitial, currentRoamingIndex));

                        // The remaining count is the large text; the small text stacks the
                        // remaining-SMS label above the from label and the initial count.
                        setValueTexts(String.valueOf(totalCurrent)
                                , context.getString(R.string.remaining_sms_package) + "  \n"
                                        + context.getString(R.string.from) + "  " + String.valueOf(totalInitial), summaryVh);
                    } else {
                        if (unlimitedIndex == -1) {
                            summaryVh.summaryStatus.setVisibility(View.VISIBLE);
                            summaryVh.valueRemainsTv.setVisibility(View.GONE);
                            summaryVh.totalValueTv.setVisibility(View.GONE);
                            summaryVh.summaryStatus.setTextSize(15);
                            summaryVh.summaryStatus.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            summaryVh.summaryStatus.setText(R.string.unlimited_package);
                            progressbar.setProgress(100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Shown when the usage could not be fetched: the value texts are hidden, and a
            // two-line error message appears in red at size 12. The progress bar is left
            // untouched.
            case INSUFFICIENT_CRDIT:
                summaryVh.summaryStatus.setVisibility(View.VISIBLE);
                summaryVh.valueRemainsTv.setVisibility(View.GONE);
                summaryVh.totalValueTv.setVisibility(View.GONE);
                summaryVh.summaryStatus.setTextSize(12);
                summaryVh.summaryStatus.setText(context.getString(R.string.fetching_error) + "\n" + context.getString(R.string.information));
                summaryVh.summaryStatus.setTextColor(ContextCompat.getColor(context, R.color.redd));
                break;
            // With no active packages, the value texts are hidden and the status line ends up grey
            // at size 15 showing the no_active_package text.
            case NO_ACTIVE_PACKAGES:
                summaryVh.summaryStatus.setVisibility(View.VISIBLE);
                summaryVh.valueRemainsTv.setVisibility(View.GONE);
                summaryVh.totalValueTv.setVisibility(View.GONE);
                summaryVh.summaryStatus.setTextSize(15);
                summaryVh.summaryStatus.setText(context.getString(R.string.active_package) + "\n" +
                        context.getString(R.string.no_package));
                summaryVh.summaryStatus.setText(context.getString(R.string.no_active_package));
                summaryVh.summaryStatus.setTextColor(ContextCompat.getColor(context, R.color.grey_500));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return usages.size();
    }

    /**
     * Keeps the attached RecyclerView so that a holder's click can scroll it.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Integer percentage of current over initial, computed in float and truncated toward zero.
     * Example: initial 200 with current 50 gives 25, and 199 of 200 gives 99. With initial 0,
     * current 0 gives NaN, which casts to 0, while a positive current gives infinity, which casts
     * to Integer.MAX_VALUE.
     */
    public final int calcPercent(int initial, int current) {
        return (int) ((float) current / (float) (initial) * 100);
    }

    // byte amounts are scaled to gigabytes before the ratio is taken
    public final int calcPercentDouble(double initial, double current) {
        // Dividing both operands by the same factor leaves the ratio unchanged, so the result is
        // the truncated percentage of current over initial; for example, 3 GB of 10 GB gives 30. A
        // zero initial follows the same NaN and infinity casts as calcPercent.
        return (int) (((current / 1024 / 1024 / 1024) / (initial / 1024 / 1024 / 1024)) * 100);
    }

    // only the first info stored under an index is kept
    public final synchronized void addSummaryInfo(int index, SummaryInfo summaryInfo) {
        // The method is synchronized on the adapter. Because of the check-then-put, a rebind or a
        // second package in the same slot never replaces the stored label. Example: two NORMAL net
        // packages of 3 GB and 2 GB leave slot 1 with the 3 GB label when the 3 GB package is seen
        // first.
        if (!summaryInfos.containsKey(index)) {
            summaryInfo.getTitle();
            summaryInfos.put(index, summaryInfo);
        }
    }

    // when several infos match, the first unlimited one is left out
    public final ArrayList<SummaryInfo> filterInfosByType(SummaryUsage.SummaryType type) {

        // unlimitedIndex is reset on every call, so afterwards it describes only this type's list,
        // and the binders read it later. Infos are collected in the map's iteration order.
        unlimitedIndex = -1;
        ArrayList<SummaryInfo> mInfos = new ArrayList<>();
        summaryInfos.size();
        for (SummaryInfo info : summaryInfos.values()) {
            if (info.getParentType().equals(type)) {
                mInfos.add(info);
            }
        }
        // remove receives an int, so it drops by position. Example: three matches where the second
        // title contains the unlimited string set unlimitedIndex to 1 and return two infos. With
        // zero or one match nothing is dropped and unlimitedIndex stays -1.
        if (mInfos.size() > 1) {
            for (int i = 0; i < mInfos.size(); i++) {
                // The test is a substring match on the localized unlimited string, and the -1
                // guard keeps the first hit.
                if (mInfos.get(i).getTitle().contains(context.getString(R.string.unlimited))
                        && unlimitedIndex == -1) {
                    unlimitedIndex = i;
                }
            }
            if (unlimitedIndex != -1)
                mInfos.remove(unlimitedIndex);
        }


        return mInfos;
    }

    /**
     * Counterpart of the status branches: shows both value texts with the given strings and hides
     * the status line, so a recycled holder that last showed a status is switched back.
     */
    public final void setValueTexts(String str1, String str2, SummaryVh summaryVh) {
        summaryVh.valueRemainsTv.setVisibility(View.VISIBLE);
        summaryVh.totalValueTv.setVisibility(View.VISIBLE);
        summaryVh.summaryStatus.setVisibility(View.GONE);
        summaryVh.valueRemainsTv.setText(str1);
        summaryVh.totalValueTv.setText(str2);
    }

    /**
     * Holder whose views ButterKnife binds from the summary_usage_item ids; the whole item view is
     * its click target.
     */
    public class SummaryVh extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.summary_status)
        public TextView summaryStatus;
        @BindView(R.id.summary_remains_tv)
        public TextView valueRemainsTv;
        @BindView(R.id.summary_total_description)
        public TextView totalValueTv;
        @BindView(R.id.summary_title)
        public TextView titleTv;
        @BindView(R.id.summary_progressbar)
        public CustomProgressbar progressbar;

        public SummaryVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on the selected card reports selectedType to clickListener. A tap on any other
            // card only smooth-scrolls the list to it, which relies on onAttachedToRecyclerView
            // having stored recyclerView.
            if (getAdapterPosition() == selectedPosition)
                clickListener.onItemClick(selectedType);
            else
                recyclerView.smoothScrollToPosition(getAdapterPosition());
        }
    }

    /**
     * Voice counterpart of the SMS branch, using slots 11 to 13 and 15. Amounts are divided by 60
     * with integer division before display, so a remaining 150 shows as 2 minutes; percentages use
     * the undivided amounts.
     */
    public void updateVoiceSummary(List<ActivePackagesResult.Result.Data> dataList, SummaryVh summaryVh) {
        int currentNormalIndex = 0;
        int currentOnnetIndex = 0;
        int currentRoamingIndex = 0;

        int totalCurrent = 0;
        int totalInitial = 0;
        CustomProgressbar progressbar = summaryVh.progressbar;

        try {
            boolean isUnlimited = false;
            // A lone -1 package stores the voice-wide unlimited info in slot 15 and skips the
            // per-category entries.
            if (dataList.size() == 1 && dataList.get(0).getCurrent() == -1) {
                addSummaryInfo(15, new SummaryInfo(context.getString(R.string.unlimited_conv)
                        , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.VOICE));

                isUnlimited = true;
            } else {
                for (ActivePackagesResult.Result.Data voiceData : dataList) {
                    if (voiceData.getCurrent() != -1)
                        totalCurrent += voiceData.getCurrent();
                    if (voiceData.getInitial() != -1)
                        totalInitial += voiceData.getInitial();
                    // For NORMAL and ONNET, a -1 amount gets the unlimited label and is left out
                    // of the category sum.
                    if (voiceData.getUsageCategory().equals(PackageServiceType.NORMAL.name())) {
                        if (voiceData.getCurrent() != -1) {
                            currentNormalIndex += Double.valueOf(voiceData.getCurrent()).intValue();
                            addSummaryInfo(11, new SummaryInfo(Double.valueOf(voiceData.getCurrent()).intValue() / 60
                                    + " ".concat(context.getString(R.string.minutes_of_normal))
                                    , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.VOICE));
                        } else
                            addSummaryInfo(11, new SummaryInfo(context.getString(R.string.unlimited_conv)
                                    , R.drawable.rounded_box_brand_color, SummaryUsage.SummaryType.VOICE));
                    } else if (voiceData.getUsageCategory().equals(PackageServiceType.ONNET.name())) {
                        if (voiceData.getCurrent() != -1) {
                            currentOnnetIndex += Double.valueOf(voiceData.getCurrent()).intValue();
                            addSummaryInfo(12, new SummaryInfo(Double.valueOf(voiceData.getCurrent()).intValue() / 60
                                    + " ".concat(context.getString(R.string.minutes_within_the_network))
                                    , R.drawable.rounded_box_accent_color, SummaryUsage.SummaryType.VOICE));
                        } else
                            addSummaryInfo(12, new SummaryInfo(context.getString(R.string.unlimited_conv)
                                    , R.drawable.rounded_box_accent_color, SummaryUsage.SummaryType.VOICE));
                    } else if (voiceData.getUsageCategory().equals(PackageServiceType.ROAMING.name())) {
                        currentRoamingIndex += Double.valueOf(voiceData.getCurrent()).intValue();
                        if (voiceData.getCurrent() != -1)
                            addSummaryInfo(13, new SummaryInfo(Double.valueOf(voiceData.getCurrent()).intValue() / 60
                                    + " ".concat(context.getString(R.string.minutes_within_roaming))
                                    , R.drawable.rounded_box_green, SummaryUsage.SummaryType.VOICE));
                        else
                            addSummaryInfo(13, new SummaryInfo(context.getString(R.string.unlimited_conv)
                                    , R.drawable.rounded_box_green, SummaryUsage.SummaryType.VOICE));
                    }
                }
            }

            // Same three cumulative layers as SMS. Example: totalInitial 600 with 300 normal and
            // 120 on-net gives 50 and 70, and with totalCurrent 420 the texts read 7 remaining out
            // of 10.
            if (!isUnlimited) {
                progressbar.setProgress(calcPercent(totalInitial, currentNormalIndex));
                progressbar.setSecondaryProgress(calcPercent(totalInitial, currentNormalIndex)
                        + calcPercent(totalInitial, currentOnnetIndex));
                progressbar.setSeptenaryProgress(calcPercent(totalInitial, currentNormalIndex)
                        + calcPercent(totalInitial, currentOnnetIndex)
                        + calcPercent(totalInitial, currentRoamingIndex));

                setValueTexts(String.valueOf(totalCurrent / 60)
                        , context.getString(R.string.minute_left) + "\n" + context.getString(R.string.from) + " "
                                + String.valueOf(totalInitial / 60), summaryVh);
            } else {
                // As in the other branches, the unlimited status is applied only while
                // unlimitedIndex is -1.
                if (unlimitedIndex == -1) {
                    summaryVh.summaryStatus.setVisibility(View.VISIBLE);
                    summaryVh.valueRemainsTv.setVisibility(View.GONE);
                    summaryVh.totalValueTv.setVisibility(View.GONE);
                    summaryVh.summaryStatus.setTextSize(15);
                    summaryVh.summaryStatus.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    summaryVh.summaryStatus.setText(R.string.unlimited_package);
                    progressbar.setProgress(100);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, leaving the holder partly updated.
            e.printStackTrace();
        }
    }
}
