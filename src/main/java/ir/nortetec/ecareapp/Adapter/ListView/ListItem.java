/*
 * Carries the values of one list row as strings, set by the constructors and read back through
 * getters. The varargs constructor switches on a list-type key and copies each positional value
 * into a named field. The same getter can therefore mean different things for different types, and
 * the values a caller passes must follow that type's case exactly. The three-argument constructor
 * builds multiple-choice survey rows and sets only the question id, text and choices. There are no
 * setters, and any field a type does not assign stays null.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import ir.nortetec.ecareapp.Models_Array.ChoicesModel;

import java.util.List;

/**
 * One row of the old list adapters (RecyclerCustomAdapter, ListCustomAdapter, ClubMyGiftsAdapter):
 * the constructor takes the list type and that row's values in a fixed order, and keeps each under
 * the name its adapter reads it by. Fields a list type doesn't fill stay null.
 */
public class ListItem {
    /**
     * Every field is a plain string as received: nothing here parses, trims or checks it. Values
     * such as cost, price and amount keep whatever formatting the caller passed.
     */
    private String phoneNumber;
    private String value;
    private String name;
    private String description;
    private String code;
    private String serviceName;
    private String cost;
    private String category;
    private String question;
    private String answer;
    private String questionId;
    private String descriptiveQuestion;
    private String title;
    private String link;
    private String hasMessage;
    private String message;
    private String serviceCode;
    private String moMessage;
    private String servicePrice;
    private String shortCode;
    private String status;
    private String packageName;
    private String price;
    private String traffic;
    private String duration;
    private String packageCode;
    private String definition;
    private String serialNumber;
    private String amount;
    private String rechargeStatus;
    private String channel;
    private String date;
    private String messageTitle;
    private String messageBody;
    private String messageDate;
    private String isRead;
    private String installmentNumber;
    private String installmentDate;
    private String paymentId;
    private String billId;
    private String usedTraffic;
    private String usageType;
    private String usageDate;
    private String usageTime;
    private String activationDate;
    private String activationTime;
    private String usageDuration;
    private String smsDate;
    private String smsTime;
    private String typeDescription;
    private String totalAmount;
    private String contactNumber;
    private String callDate;
    private String callTime;
    private String callDuration;
    private String vasDate;
    private String vasTime;
    private String serviceNumber;
    private String summaryDescription;
    private String summaryDate;
    private String summaryAmount;
    private String payDate;
    private String bankName;
    private String channelType;
    private String billType;
    private String endDate;
    private String requestDate;
    private String requestPackageName;
    private String packageStatus;
    private String deactivateDate;
    private String phonePrefix;
    private String vasCode;
    private String callBackReason;
    private String callBackCode;
    private String ticketDate;
    private String ticketNumber;
    private String ticketResult;
    private String toneName;
    private String toneCode;
    private String singerName;
    private String previewUrl;
    private String scoreDescription;
    private String scoreDate;
    private String score;
    private String scoreKind;
    private String scoreGiveDate;
    private String chargePrice;
    private String type;
    private String giftId;
    private String multiChoiceQuestionId;
    private String multiChoiceQuestion;
    private List<ChoicesModel> choices;
    /** Read directly by RecyclerCustomAdapter. */
    String dataUsageType;

    /** A multiple-choice survey question ("survey2" rows): its id, its text and its choices. */
    public ListItem(String multiChoiceQuestionId, String multiChoiceQuestion, List<ChoicesModel> choices) {
        this.multiChoiceQuestionId = multiChoiceQuestionId;
        this.multiChoiceQuestion = multiChoiceQuestion;
        // The list is stored by reference, so later changes to the caller's list show through
        // getChoices().
        this.choices = choices;
    }

    /**
     * A row of the given list type; params in that type's order (see each case). Values past the
     * ones a type uses are ignored; an unknown type keeps nothing.
     */
    public ListItem(String adapterName, String... params) {
        // adapterName is matched case-sensitively, and a null name makes the String switch throw
        // NullPointerException. params must hold at least one more entry than the highest index
        // its case reads, or an ArrayIndexOutOfBoundsException is thrown; for example,
        // "packageActivationHistory" reads index 8 and so needs nine values.
        switch (adapterName) {
            case "PhoneNumbers":
                phoneNumber = params[0];
                break;
            case "tap30":
                value = params[0];
                break;
            // Billdetail and BillingInfo put the same first two values in name and description;
            // BillingInfo also takes value from the third.
            case "Billdetail":
                name = params[0];
                description = params[1];
                break;
            case "BillingInfo":
                name = params[0];
                description = params[1];
                value = params[2];
                break;
            // Needs five values. serviceName and description are shared with newServiceCat, but
            // they sit at different positions there.
            case "CostCodeInfo":
                code = params[0];
                serviceName = params[1];
                cost = params[2];
                description = params[3];
                category = params[4];
                break;
            case "faq":
                question = params[0];
                answer = params[1];
                break;
            case "survey":
                questionId = params[0];
                descriptiveQuestion = params[1];
                break;
            case "ServiceServerLink":
                title = params[0];
                link = params[1];
                hasMessage = params[2];
                message = params[3];
                break;
            // Reads up to index 7, so it needs eight values even though index 3 goes nowhere.
            case "newServiceCat":
                // The fourth value (the service type) is not shown.
                serviceCode = params[0];
                serviceName = params[1];
                moMessage = params[2];
                servicePrice = params[4];
                shortCode = params[5];
                description = params[6];
                status = params[7];
                break;
            // Needs six values. For example, ("Notrino", "P", "D", "1000", "2GB", "30", "7") gives
            // packageName "P", price "1000", traffic "2GB", duration "30" and packageCode "7".
            case "Notrino":
                packageName = params[0];
                description = params[1];
                price = params[2];
                traffic = params[3];
                duration = params[4];
                packageCode = params[5];
                break;
            case "DiscountPackageInfo":
                packageCode = params[0];
                packageName = params[1];
                definition = params[2];
                duration = params[3];
                price = params[4];
                break;
            case "SmsPackage":
                packageCode = params[0];
                packageName = params[1];
                duration = params[2];
                price = params[3];
                break;
            // Uses the same fields as SmsPackage plus traffic, in a different order. ("Nitro",
            // "7", "2GB", "1000", "30") gives packageCode "7", traffic "2GB", price "1000" and
            // duration "30".
            case "Nitro":
                packageCode = params[0];
                traffic = params[1];
                price = params[2];
                duration = params[3];
                break;
            case "RechargeHistory":
                serialNumber = params[0];
                amount = params[1];
                rechargeStatus = params[2];
                channel = params[3];
                date = params[4];
                break;
            // Needs five values, since isRead comes from index 4.
            case "Inbox":
                // The fourth value (the message id) is not kept.
                messageTitle = params[0];
                messageBody = params[1];
                messageDate = params[2];
                isRead = params[4];
                break;
            case "Installment":
                installmentNumber = params[0];
                amount = params[1];
                installmentDate = params[2];
                break;
            // The first three positions match Installment, and paymentId and billId follow at
            // indexes 3 and 4.
            case "InstallmentDetail":
                installmentNumber = params[0];
                amount = params[1];
                installmentDate = params[2];
                paymentId = params[3];
                billId = params[4];
                break;
            // Fills both dataUsageType (index 2) and usageType (index 3) as separate values.
            case "dataUsageSummary":
                date = params[0];
                usedTraffic = params[1];
                dataUsageType = params[2];
                usageType = params[3];
                break;
            case "preDataSummary":
                usageDate = params[0];
                usedTraffic = params[1];
                usageType = params[2];
                break;
            case "dataSummary":
                usageDate = params[0];
                usageTime = params[1];
                cost = params[2];
                usedTraffic = params[3];
                break;
            // Reads up to index 7, so it needs eight values.
            case "dataPackageUsage":
                // The sixth value (the usage duration) is not shown.
                packageName = params[0];
                activationDate = params[1];
                activationTime = params[2];
                usageDate = params[3];
                usageTime = params[4];
                usedTraffic = params[6];
                dataUsageType = params[7];
                break;
            case "dataMobile":
                usageDate = params[0];
                usageTime = params[1];
                usageDuration = params[2];
                cost = params[3];
                usedTraffic = params[4];
                usageType = params[5];
                break;
            case "roming":
                usageDate = params[0];
                usageTime = params[1];
                usageDuration = params[2];
                usedTraffic = params[3];
                break;
            case "smsSummary":
                smsDate = params[0];
                smsTime = params[1];
                typeDescription = params[2];
                totalAmount = params[3];
                break;
            // Same as smsSummary, with contactNumber as a fifth value.
            case "smsSummaryWithContact":
                smsDate = params[0];
                smsTime = params[1];
                typeDescription = params[2];
                totalAmount = params[3];
                contactNumber = params[4];
                break;
            // callDuration sits at index 2, so typeDescription and totalAmount are one position
            // later than in smsSummary.
            case "callSummary":
                callDate = params[0];
                callTime = params[1];
                callDuration = params[2];
                typeDescription = params[3];
                totalAmount = params[4];
                break;
            // Same as callSummary, with contactNumber as a sixth value.
            case "callSummaryWithContact":
                callDate = params[0];
                callTime = params[1];
                callDuration = params[2];
                typeDescription = params[3];
                totalAmount = params[4];
                contactNumber = params[5];
                break;
            case "vasHistory":
                vasDate = params[0];
                vasTime = params[1];
                amount = params[2];
                serviceNumber = params[3];
                break;
            case "serviceActivatonSummary":
                summaryDescription = params[0];
                summaryDate = params[1];
                summaryAmount = params[2];
                break;
            // Reads up to index 7, so it needs eight values. billId and paymentId are shared with
            // InstallmentDetail.
            case "billPaymentHistory":
                // The third value (the reference number) is not shown.
                payDate = params[0];
                bankName = params[1];
                channelType = params[3];
                amount = params[4];
                billId = params[5];
                billType = params[6];
                paymentId = params[7];
                break;
            case "dataPackageActivation":
                packageName = params[0];
                activationDate = params[1];
                endDate = params[2];
                status = params[3];
                usedTraffic = params[4];
                cost = params[5];
                break;
            // Reads up to index 4, so it needs at least five values.
            case "PackageActivation":
                // The fourth value (the cost) and a sixth (the letter date) are not shown.
                requestDate = params[0];
                requestPackageName = params[1];
                packageStatus = params[2];
                deactivateDate = params[4];
                break;
            // Needs five values, and index 0 is never read.
            case "vas":
                // The first value (the provider's name) is not shown.
                phonePrefix = params[1];
                description = params[2];
                moMessage = params[3];
                vasCode = params[4];
                break;
            case "callBackHistory":
                callBackReason = params[0];
                date = params[1];
                callBackCode = params[2];
                status = params[3];
                break;
            case "ttrequest":
                ticketDate = params[0];
                ticketNumber = params[1];
                ticketResult = params[2];
                break;
            // servicePrice is the same field newServiceCat fills from index 4.
            case "rbt":
                toneName = params[0];
                toneCode = params[1];
                singerName = params[2];
                servicePrice = params[3];
                previewUrl = params[4];
                break;
            case "scoreHistory":
                scoreDescription = params[0];
                scoreDate = params[1];
                score = params[2];
                scoreKind = params[3];
                scoreGiveDate = params[4];
                chargePrice = params[5];
                break;
            // Needs nine values. score is shared with scoreHistory, while title, code and cost are
            // shared with other types at other positions.
            case "packageActivationHistory":
                // The fourth value (the expiry date) is not shown.
                date = params[0];
                type = params[1];
                score = params[2];
                title = params[4];
                status = params[5];
                giftId = params[6];
                code = params[7];
                cost = params[8];
                break;
            // "giftCards" is matched but assigns nothing, just like an unknown key, so every
            // getter returns null for such a row.
            case "giftCards":
            default:
                break;
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Filled by Billdetail (index 1), BillingInfo (1), CostCodeInfo (3), newServiceCat (6),
     * Notrino (1) and vas (2).
     */
    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Filled by CostCodeInfo (index 2), dataSummary (2), dataMobile (3), dataPackageActivation (5)
     * and packageActivationHistory (8).
     */
    public String getCost() {
        return cost;
    }

    public String getCategory() {
        return category;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getDescriptiveQuestion() {
        return descriptiveQuestion;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getHasMessage() {
        return hasMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getMoMessage() {
        return moMessage;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getShortCode() {
        return shortCode;
    }

    /**
     * Filled by newServiceCat (index 7), dataPackageActivation (3), callBackHistory (3) and
     * packageActivationHistory (5). PackageActivation uses packageStatus instead.
     */
    public String getStatus() {
        return status;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Filled by Notrino, DiscountPackageInfo, SmsPackage and Nitro, from indexes 2, 4, 3 and 2
     * respectively.
     */
    public String getPrice() {
        return price;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getDuration() {
        return duration;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getDefinition() {
        return definition;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Filled by RechargeHistory, Installment and InstallmentDetail (index 1 each), vasHistory (2)
     * and billPaymentHistory (4).
     */
    public String getAmount() {
        return amount;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Filled by RechargeHistory (index 4), dataUsageSummary (0), callBackHistory (1) and
     * packageActivationHistory (0). The usage and call types keep their dates in their own fields.
     */
    public String getDate() {
        return date;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getInstallmentNumber() {
        return installmentNumber;
    }

    public String getInstallmentDate() {
        return installmentDate;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getBillId() {
        return billId;
    }

    /**
     * Filled by seven types: dataUsageSummary, preDataSummary, dataSummary, dataPackageUsage,
     * dataMobile, roming and dataPackageActivation.
     */
    public String getUsedTraffic() {
        return usedTraffic;
    }

    public String getUsageType() {
        return usageType;
    }

    public String getUsageDate() {
        return usageDate;
    }

    public String getUsageTime() {
        return usageTime;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getActivationTime() {
        return activationTime;
    }

    /**
     * Set by dataMobile and roming; dataPackageUsage skips its duration value, so it stays null
     * there.
     */
    public String getUsageDuration() {
        return usageDuration;
    }

    public String getSmsDate() {
        return smsDate;
    }

    public String getSmsTime() {
        return smsTime;
    }

    /**
     * Together with getTotalAmount(), this is filled by the four sms and call summary types.
     */
    public String getTypeDescription() {
        return typeDescription;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public String getVasDate() {
        return vasDate;
    }

    public String getVasTime() {
        return vasTime;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getSummaryDescription() {
        return summaryDescription;
    }

    public String getSummaryDate() {
        return summaryDate;
    }

    public String getSummaryAmount() {
        return summaryAmount;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getBillType() {
        return billType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestPackageName() {
        return requestPackageName;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public String getDeactivateDate() {
        return deactivateDate;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public String getVasCode() {
        return vasCode;
    }

    public String getCallBackReason() {
        return callBackReason;
    }

    public String getCallBackCode() {
        return callBackCode;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTicketResult() {
        return ticketResult;
    }

    public String getToneName() {
        return toneName;
    }

    public String getToneCode() {
        return toneCode;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getScoreDescription() {
        return scoreDescription;
    }

    public String getScoreDate() {
        return scoreDate;
    }

    /**
     * Filled by scoreHistory (index 2) and packageActivationHistory (index 2).
     */
    public String getScore() {
        return score;
    }

    public String getScoreKind() {
        return scoreKind;
    }

    public String getScoreGiveDate() {
        return scoreGiveDate;
    }

    public String getChargePrice() {
        return chargePrice;
    }

    public String getType() {
        return type;
    }

    public String getGiftId() {
        return giftId;
    }

    /**
     * Null for every row built by the varargs constructor, including "survey" rows, which use
     * getQuestionId() instead.
     */
    public String getMultiChoiceQuestionId() {
        return multiChoiceQuestionId;
    }

    public String getMultiChoiceQuestion() {
        return multiChoiceQuestion;
    }

    /**
     * Null for every row built by the varargs constructor.
     */
    public List<ChoicesModel> getChoices() {
        return choices;
    }
}
