package ir.nortetec.ecareapp.ui.listener;

/**
 * The payment page's side of the card list: a saved card (with its position) or a new card
 * (position -1) was chosen.
 */
public interface CardSelectionListener<T> {

    /**
     * position is -1 for a new card, so check it before indexing the saved cards.
     */
    void onCardSelected(T card, int position);
}
