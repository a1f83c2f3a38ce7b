/*
 * Renders saved cards from a list that starts empty and is filled by its callers. Each bind splits
 * the card number into groups and picks the bank logo through BankInfo from its first six digits.
 * A tap reports the card and the row's position as they are when the tap happens.
 */
package ir.nortetec.ecareapp.ui.adapter.payment_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.payment.BankInfo;
import ir.nortetec.ecareapp.data.model.payment.ListOfCardsResult;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

/**
 * The user's saved cards: the bank logo and the card number in groups of four. A tap hands the
 * card and its position to the listener.
 */
public class CardNumbersAdapter extends RecyclerView.Adapter<CardNumbersAdapter.CardVh> {

    public final ArrayList<ListOfCardsResult.Result.Cards> cards = new ArrayList<>();
    public final ActivationListener<ListOfCardsResult.Result.Cards, Integer> listener;
    public final Context context;

    public CardNumbersAdapter(ActivationListener<ListOfCardsResult.Result.Cards, Integer> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public CardVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardVh holder, int position) {
        String pan = cards.get(position).getPan();
        // Needs at least 12 characters, and everything after the twelfth goes into the last group;
        // e.g. "1234567812345678" shows as "1234 5678 1234 5678".
        holder.numberTv.setText(pan.substring(0, 4) + " " + pan.substring(4, 8) + " " + pan.substring(8, 12) + " " + pan.substring(12));
        // BankInfo is built from the first six digits and the context, and only its logo resource
        // is used.
        holder.bankIv.setImageResource(new BankInfo(pan.substring(0, 6), context).getLogo());
        // The position is read when the tap happens, not when the row is bound, so after inserts
        // or removals the listener gets the card that is in that row now.
        holder.itemView.setOnClickListener(v -> listener.onActivate(cards.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class CardVh extends RecyclerView.ViewHolder {
        public final TextView numberTv;
        public final ImageView bankIv;

        public CardVh(View itemView) {
            super(itemView);
            numberTv = itemView.findViewById(R.id.card_number_tv_card_item);
            bankIv = itemView.findViewById(R.id.bank_iv_card_item);
        }
    }
}
