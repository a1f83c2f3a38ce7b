package ir.nortetec.ecareapp.Adapter.ListView;

import ir.nortetec.ecareapp.Models_Array.ChoicesModel;

import java.util.List;

/**
 * One row model shared by many list adapters; each constructor form fills only the fields its
 * adapter reads, and every other field stays null.
 */
public class ListItem {

    String title;
    String subtitle;
    String packageName;
    String packageDate;
    String packageStatus;
    String packageAmount;
    private String code;
    String timestamp;
    String packageNote;
    String packageTag;
    String ticketId;
    String ticketTitle;
    String ticketDate;
    private String date;
    String ticketStatus;
    private String category;
    private String label;

    private String deepLink;
    private String secondaryLink;
    private String tertiaryLink;
    String detail;
    String offerTitle;
    String offerSubtitle;
    String offerNote;
    String offerFooter;
    String secondaryDate;
    String extra;

    private String scoreValue;
    private String scoreLabel;
    private String scoreRank;
    private String scoreNote;
    private String scoreExtra;
    private String scoreFooter;

    private String rbtName;
    private String rbtArtist;
    private String rbtCode;
    private String extraLabel;
    private String rbtExtra;

    List<ChoicesModel> choices;

    String callNumber;
    String callDuration;
    String callCost;
    String callDate;
    String callTime;

    String smsNumber;
    String smsCount;
    String smsExtra;

    String costCode;
    private String info;
    private String billAmount;
    String callbackNumber;
    private String usage;
    String period;
    String serviceUrl;
    String serviceLabel;
    String serviceIcon;
    String serviceAction;
    String usageDetail;
    String billTitle;
    String faqQuestion;
    String faqAnswer;
    String surveyTitle;
    String surveyUrl;
    String newServiceTitle;
    String newServiceSubtitle;
    String newServiceLink;
    String newServiceIcon;
    String featureTitle;
    String featureSubtitle;
    String activationCode;
    String activationStatus;
    String activationDate;
    private String ttStatus;
    private String ttReason;
    private String ttDate;
    private String rechargeAmount;
    private String rechargeStatus;
    private String rechargeRef;
    String installmentTitle;
    String installmentDate;
    String installmentAmount;
    String installmentStatus;
    private String itemTitle;
    private String itemExtra;
    private String itemCode;
    private String itemStatus;
    private String itemValue;
    private String discountCode;
    String infoLabel;
    private String phoneNumber;
    private String vasTitle;
    private String vasDate;
    private String vasStatus;
    private String inboxSender;
    private String inboxSubject;
    private String inboxDate;
    private String inboxBody;

    //Normal item
    public ListItem(String title, String subtitle, List<ChoicesModel> choices) {
        this.title = title;
        this.subtitle = subtitle;
        this.choices = choices;
    }

    // Some parameters are read but not kept
    public ListItem(String adapterName, String... params) {
        // A null adapterName makes the switch throw NullPointerException; an unknown name matches
        // no case and leaves every field null.
        switch (adapterName) {
            case "PhoneNumbers":
                phoneNumber = params[0];
                break;

            case "tap30":
                infoLabel = params[0];
                break;

            case "Billdetail":
                billTitle = params[0];
                billAmount = params[1];
                break;

            case "faq":
                faqQuestion = params[0];
                faqAnswer = params[1];
                break;

            case "survey":
                surveyTitle = params[0];
                surveyUrl = params[1];
                break;

            // Braces give this case its own scope, so locals such as tag can be declared again in
            // later cases without clashing.
            case "newServiceCat": {
                newServiceTitle = params[0];
                newServiceSubtitle = params[1];
                newServiceIcon = params[2];
                // tag and extra are only local variables here; they hold a value that no getter
                // can return.
                String tag = params[3];
                extraLabel = params[4];
                newServiceLink = params[5];
                // billAmount holds the eighth-from-last slot here, but in Billdetail, BillingInfo,
                // vas and CostCodeInfo it comes from other positions; check the case before
                // reusing a getter.
                billAmount = params[6];
                String extra = params[7];
                break;
            }

            case "BillingInfo":
                billTitle = params[0];
                billAmount = params[1];
                infoLabel = params[2];
                break;

            case "Installment":
                installmentTitle = params[0];
                // Here date, not installmentDate, takes the second value; installmentDate takes
                // the third.
                date = params[1];
                installmentDate = params[2];
                break;

            case "dataUsageSummary":
                usage = params[0];
                detail = params[1];
                period = params[2];
                usageDetail = params[3];
                break;

            case "serviceActivatonSummary":
                activationCode = params[0];
                activationStatus = params[1];
                activationDate = params[2];
                break;

            case "ttrequest":
                ttStatus = params[0];
                ttReason = params[1];
                ttDate = params[2];
                break;

            case "preDataSummary":
                deepLink = params[0];
                detail = params[1];
                period = params[2];
                break;

            case "SmsPackage":
                itemTitle = params[0];
                category = params[1];
                itemStatus = params[2];
                itemValue = params[3];
                break;

            case "Nitro":
                itemTitle = params[0];
                itemCode = params[1];
                itemValue = params[2];
                itemStatus = params[3];
                break;

            case "Inbox": {
                inboxSender = params[0];
                inboxSubject = params[1];
                inboxDate = params[2];
                String tag = params[3];
                inboxBody = params[4];
                break;
            }

            case "roming":
                deepLink = params[0];
                secondaryLink = params[1];
                tertiaryLink = params[2];
                detail = params[3];
                break;

            case "smsSummary":
                smsNumber = params[0];
                smsCount = params[1];
                // smsSummary fills the call date and time fields, so SMS rows are read through
                // getCallDate and getCallTime.
                callDate = params[2];
                callTime = params[3];
                break;

            case "vasHistory":
                vasTitle = params[0];
                vasDate = params[1];
                date = params[2];
                vasStatus = params[3];
                break;

            case "ServiceServerLink":
                serviceUrl = params[0];
                serviceLabel = params[1];
                serviceIcon = params[2];
                serviceAction = params[3];
                break;

            case "callBackHistory":
                callbackNumber = params[0];
                usage = params[1];
                info = params[2];
                timestamp = params[3];
                break;

            case "dataMobile":
                deepLink = params[0];
                secondaryLink = params[1];
                tertiaryLink = params[2];
                // This assigns the field extra; in the braced cases below, a local named extra
                // hides the field and the value is dropped.
                extra = params[3];
                detail = params[4];
                period = params[5];
                break;

            case "DiscountPackageInfo":
                itemTitle = params[0];
                category = params[1];
                discountCode = params[2];
                itemStatus = params[3];
                itemValue = params[4];
                break;

            case "RechargeHistory":
                rechargeAmount = params[0];
                date = params[1];
                rechargeStatus = params[2];
                rechargeRef = params[3];
                usage = params[4];
                break;

            case "InstallmentDetail":
                installmentTitle = params[0];
                date = params[1];
                installmentDate = params[2];
                installmentAmount = params[3];
                installmentStatus = params[4];
                break;

            case "smsSummaryWithContact":
                smsNumber = params[0];
                smsCount = params[1];
                callDate = params[2];
                callTime = params[3];
                // smsExtra is also the field callSummaryWithContact uses for its sixth value.
                smsExtra = params[4];
                break;

            case "callSummary":
                callNumber = params[0];
                callDuration = params[1];
                callCost = params[2];
                callDate = params[3];
                callTime = params[4];
                break;

            case "vas": {
                featureTitle = params[0];
                featureSubtitle = params[1];
                billAmount = params[2];
                newServiceIcon = params[3];
                String tag = params[4];
                break;
            }

            case "CostCodeInfo":
                costCode = params[0];
                extra = params[1];
                info = params[2];
                billAmount = params[3];
                category = params[4];
                break;

            case "Notrino":
                itemTitle = params[0];
                category = params[1];
                itemExtra = params[2];
                itemCode = params[3];
                itemStatus = params[4];
                itemValue = params[5];
                break;

            case "callSummaryWithContact":
                callNumber = params[0];
                callDuration = params[1];
                callCost = params[2];
                callDate = params[3];
                callTime = params[4];
                smsExtra = params[5];
                break;

            case "rbt": {
                rbtName = params[0];
                rbtArtist = params[1];
                rbtCode = params[2];
                extraLabel = params[3];
                rbtExtra = params[4];
                String tag = params[5];
                break;
            }

            case "scoreHistory": {
                scoreValue = params[0];
                scoreLabel = params[1];
                scoreRank = params[2];
                scoreNote = params[3];
                scoreExtra = params[4];
                String tag = params[5];
                scoreFooter = params[6];
                break;
            }

            case "dataPackageActivation":
                category = params[0];
                label = params[1];
                secondaryDate = params[2];
                timestamp = params[3];
                detail = params[4];
                extra = params[5];
                break;

            case "PackageActivation": {
                offerTitle = params[0];
                offerSubtitle = params[1];
                offerNote = params[2];
                String tag = params[3];
                offerFooter = params[4];
                String extra = params[5];
                break;
            }

            case "dataPackageUsage":
                category = params[0];
                label = params[1];
                code = params[2];
                deepLink = params[3];
                secondaryLink = params[4];
                tertiaryLink = params[5];
                detail = params[6];
                usageDetail = params[7];
                break;

            case "billPaymentHistory": {
                ticketId = params[0];
                ticketTitle = params[1];
                String tag = params[2];
                ticketDate = params[3];
                date = params[4];
                // This local hides the detail field, so getDetail stays null for
                // billPaymentHistory rows.
                String detail = params[5];
                ticketStatus = params[6];
                String extra = params[7];
                break;
            }

            case "packageActivationHistory": {
                packageName = params[0];
                packageDate = params[1];
                packageStatus = params[2];
                packageAmount = params[3];
                code = params[4];
                timestamp = params[5];
                packageNote = params[6];
                String extra = params[7];
                packageTag = params[8];
                break;
            }

            // giftCards sets nothing, so every getter returns null for these rows.
            case "giftCards":
                break;

        }
    }

    public String getInstallmentDate() {
        return installmentDate;
    }

    public String getRbtCode() {
        return rbtCode;
    }

    public String getSecondaryDate() {
        return secondaryDate;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getInboxBody() {
        return inboxBody;
    }

    public String getInboxSender() {
        return inboxSender;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getInboxSubject() {
        return inboxSubject;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public String getRbtName() {
        return rbtName;
    }

    public String getSmsCount() {
        return smsCount;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getNewServiceIcon() {
        return newServiceIcon;
    }

    public String getTtStatus() {
        return ttStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getTtReason() {
        return ttReason;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTtDate() {
        return ttDate;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public String getPackageDate() {
        return packageDate;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public String getTertiaryLink() {
        return tertiaryLink;
    }

    public String getInstallmentTitle() {
        return installmentTitle;
    }

    public String getSecondaryLink() {
        return secondaryLink;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getPeriod() {
        return period;
    }

    public String getOfferSubtitle() {
        return offerSubtitle;
    }

    public String getDetail() {
        return detail;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getInfoLabel() {
        return infoLabel;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getVasTitle() {
        return vasTitle;
    }

    public String getCategory() {
        return category;
    }

    public String getVasDate() {
        return vasDate;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getOfferNote() {
        return offerNote;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemExtra() {
        return itemExtra;
    }

    /**
     * Returns "-" instead of null, so an amount that was never set shows as a dash; only
     * packageActivationHistory fills this field.
     */
    public String getPackageAmount() {
        if (packageAmount != null) {
            return packageAmount;
        } else
            return "-";
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    /**
     * Returns an empty string instead of null when no note was set.
     */
    public String getPackageNote() {
        return packageNote != null ? packageNote : "";
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public String getCode() {
        return code;
    }

    public String getFeatureSubtitle() {
        return featureSubtitle;
    }

    public String getDate() {
        return date;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public String getFaqAnswer() {
        return faqAnswer;
    }

    public String getInboxDate() {
        return inboxDate;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public String getInstallmentStatus() {
        return installmentStatus;
    }

    public String getRbtArtist() {
        return rbtArtist;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getCallbackNumber() {
        return callbackNumber;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getCallCost() {
        return callCost;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public String getScoreRank() {
        return scoreRank;
    }

    public String getPackageTag() {
        return packageTag;
    }

    public String getScoreValue() {
        return scoreValue;
    }

    public String getRechargeRef() {
        return rechargeRef;
    }

    public String getScoreExtra() {
        return scoreExtra;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public String getScoreNote() {
        return scoreNote;
    }

    public String getScoreFooter() {
        return scoreFooter;
    }

    public String getScoreLabel() {
        return scoreLabel;
    }

    public List<ChoicesModel> getChoices() {
        return choices;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getInfo() {
        return info;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getSmsExtra() {
        return smsExtra;
    }

    public String getServiceLabel() {
        return serviceLabel;
    }

    public String getExtra() {
        return extra;
    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public String getUsage() {
        return usage;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getOfferFooter() {
        return offerFooter;
    }

    public String getFeatureTitle() {
        return featureTitle;
    }

    public String getSurveyTitle() {
        return surveyTitle;
    }

    public String getCostCode() {
        return costCode;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public String getVasStatus() {
        return vasStatus;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getNewServiceTitle() {
        return newServiceTitle;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getNewServiceSubtitle() {
        return newServiceSubtitle;
    }

    public String getRbtExtra() {
        return rbtExtra;
    }

    public String getNewServiceLink() {
        return newServiceLink;
    }


}
