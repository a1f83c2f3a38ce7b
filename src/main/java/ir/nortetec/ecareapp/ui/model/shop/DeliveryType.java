package ir.nortetec.ecareapp.ui.model.shop;

/** How a bought SIM card reaches its buyer. */
public enum DeliveryType {
    HOME, SHOP
}
