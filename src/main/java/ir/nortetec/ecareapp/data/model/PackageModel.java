/*
 * Groups three package holders into one object through getters and setters.
 */
package ir.nortetec.ecareapp.data.model;

public class PackageModel {
    /**
     * All three slots start null and change only through their setters.
     */
    private NetPackage netPackage;
    private SmsPackage smsPackage;
    private ConversationPackage conversationPackage;

    public ConversationPackage getConversationPackage() {
        return conversationPackage;
    }

    public NetPackage getNetPackage() {
        return netPackage;
    }

    public SmsPackage getSmsPackage() {
        return smsPackage;
    }

    public void setConversationPackage(ConversationPackage conversationPackage) {
        this.conversationPackage = conversationPackage;
    }

    public void setNetPackage(NetPackage netPackage) {
        this.netPackage = netPackage;
    }

    public void setSmsPackage(SmsPackage smsPackage) {
        this.smsPackage = smsPackage;
    }
}
