/*
 * Lists VAS groups in a RecyclerView, each row showing an icon chosen by the group's id and the
 * group's name. Taps on the icon button or on the whole row both reach ViewHolder.onClick, which
 * forwards the view and adapter position to an optional ItemClickListener set after construction.
 * The groups list is kept as passed in, not copied.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Models_Array.VasGroupsModel;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class VasGroupRecyclerAdapter extends RecyclerView.Adapter<VasGroupRecyclerAdapter.ViewHolder> {
    private List<VasGroupsModel> groups;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    /**
     * Null until setItemClickListener is called; taps before that are ignored.
     */
    private ItemClickListener itemClickListener;

    // data is passed into the constructor
    public VasGroupRecyclerAdapter(Context context, List<VasGroupsModel> data) {
        this.inflater = LayoutInflater.from( context );
        this.groups = data;
    }

    // inflates the row layout
    @Override
    public VasGroupRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate( R.layout.item_vas_groups, parent, false );

        return new ViewHolder( view );
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(VasGroupRecyclerAdapter.ViewHolder holder, int position) {
        // Ids -1 and 1 through 8 each map to their own icon; for example id 3 sets ic_news. Any
        // other id matches no case, and the image is not set in this call.
        switch (groups.get( position ).getId()) {
            case - 1: {
                holder.groupImage.setImageResource( R.drawable.ic_un_cat );
                break;
            }
            case 1: {
                holder.groupImage.setImageResource( R.drawable.ic_education );
                break;
            }
            case 2: {
                holder.groupImage.setImageResource( R.drawable.ic_entertain );
                break;
            }
            case 3: {
                holder.groupImage.setImageResource( R.drawable.ic_news );
                break;
            }
            case 4: {
                holder.groupImage.setImageResource( R.drawable.ic_info );
                break;
            }
            case 5: {
                holder.groupImage.setImageResource( R.drawable.ic_health );
                break;
            }
            case 6: {
                holder.groupImage.setImageResource( R.drawable.ic_calture );
                break;
            }
            case 7: {
                holder.groupImage.setImageResource( R.drawable.ic_religius );
                break;
            }
            case 8: {
                holder.groupImage.setImageResource( R.drawable.ic_sport );
                break;
            }
        }

        holder.groupTitle.setText( groups.get( position ).getName() );
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return groups.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageButton groupImage;
        TextView groupTitle;


        ViewHolder(View itemView) {
            super( itemView );
            groupImage = ( ImageButton ) itemView.findViewById( R.id.img_vas_group );
            groupTitle = ( TextView ) itemView.findViewById( R.id.txt_vas_group );
            // The button and the row share one handler. A tap on the clickable button is taken by
            // the button and does not reach the row, so the view argument tells which of the two
            // was hit.
            groupImage.setOnClickListener( this );
            itemView.setOnClickListener( this );
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the adapter is being updated; that
            // value is passed on unchanged.
            if (itemClickListener != null) itemClickListener.onItemClick( view, getAdapterPosition() );
        }
    }

    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        // The listener can be replaced or cleared with null at any time, because each holder reads
        // this field on every click.
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
