package ir.nortetec.ecareapp.data.model;

/**
 * Empty class, as its siblings NetPackage and ConversationPackage; used only as a typed slot.
 */
public class SmsPackage {
}
