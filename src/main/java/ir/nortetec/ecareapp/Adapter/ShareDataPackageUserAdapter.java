/*
 * Shows each member of a shared data package as a RecyclerView row with its label, mobile number,
 * used amount and usage limit, and hands delete taps back to the caller. The list and listener are
 * kept as passed in. onBindViewHolder passes the item at a position to ViewHolder.bind, which sets
 * background and visibility from the chart label and then fills the text. "S" and each of "M1" to
 * "M4" get their own header drawable; the "S" row also loses its limit row and delete button.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.MemberUsagesItem;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class ShareDataPackageUserAdapter extends RecyclerView.Adapter<ShareDataPackageUserAdapter.ViewHolder> {

    /**
     * Called from each row's delete button with that row's item, without a null check, so it must
     * be non-null whenever a delete can be tapped.
     */
    private DeleteMemberListener deleteListener;
    /**
     * Held by reference, not copied; after the caller changes it, a RecyclerView notify call is
     * needed before rows reflect the change.
     */
    private List<MemberUsagesItem> members;
    private Context context;

    public interface DeleteMemberListener {
        void onDeleteMember(MemberUsagesItem item);
    }

    public ShareDataPackageUserAdapter(Context context, List<MemberUsagesItem> members, DeleteMemberListener listener) {
        this.deleteListener = listener;
        this.context = context;
        this.members = members;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_report_share_data_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No reset happens here for recycled holders; bind restores the limit row and delete button
        // visibility, but other view state bind changes only for "S" stays changed when the holder
        // is reused for another label.
        holder.bind(members.get(position));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout headerLayout;
        TextView codeText;
        TextView mobileText;
        TextView usedText;
        ImageView deleteMemberButton;
        RelativeLayout maxLimitRow;
        RelativeLayout deleteRow;
        TextView maxUseText;

        /**
         * inject fills every view field here, before any bind call; a layout missing one of the
         * ids fails at construction time.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bind(final MemberUsagesItem item) {

            maxLimitRow.setVisibility(View.VISIBLE);
            deleteMemberButton.setVisibility(View.VISIBLE);
            // A label outside "S" and "M1" to "M4" matches no case and keeps the holder's current
            // header background; a null label throws NullPointerException, as switching on a null
            // String does.
            switch (item.getChartLabel()) {
                case "S":
                    headerLayout.setBackground(context.getResources().getDrawable(R.drawable.layout_round_up_orange));
                    maxLimitRow.setVisibility(View.GONE);
                    deleteRow.setBackgroundResource(R.drawable.layout_button_rounded_down_white);
                    // INVISIBLE rather than GONE keeps the button's space in the row while it no
                    // longer shows or takes taps.
                    deleteMemberButton.setVisibility(View.INVISIBLE);
                    break;
                case "M1":
                    headerLayout.setBackground(context.getResources().getDrawable(R.drawable.layout_round_up_red));
                    break;
                case "M2":
                    headerLayout.setBackground(context.getResources().getDrawable(R.drawable.layout_round_up_yellow));
                    break;
                case "M3":
                    headerLayout.setBackground(context.getResources().getDrawable(R.drawable.layout_round_up_green));
                    break;
                case "M4":
                    headerLayout.setBackground(context.getResources().getDrawable(R.drawable.layout_round_up_blue));
                    break;
            }

            maxUseText.setText(item.getUsageLimitText());
            // The chart label doubles as the code shown in the header, e.g. "M2".
            codeText.setText(item.getChartLabel());
            mobileText.setText(item.getMobile());
            usedText.setText(item.getUsedAmountText());

            // A new listener replaces the old one on every bind and captures this item, so a
            // recycled row deletes the member it currently shows.
            deleteMemberButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.onDeleteMember(item);
                }
            });

        }
    }
}
