/*
 * An empty type with no fields or methods; PackageModel holds one in a slot.
 */
package ir.nortetec.ecareapp.data.model;

public class ConversationPackage {
}
