/*
 * Lists support entries as tappable rows that show a title and an icon. A tap is reported by
 * passing that row's title string to an ItemCallback. onBindViewHolder fills each row and attaches
 * a new SupportItemClickListener that holds the adapter and the bound position. On click, the
 * listener reads the title back from supportItems at that position.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.SupportItem;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class SupportAdapter extends RecyclerView.Adapter {
  /**
   * Read when a row is clicked, not when it is bound, so replacing it also affects rows already on
   * screen.
   */
  public ItemCallback<String> listener;
  public ArrayList<SupportItem> supportItems;

  public class SupportVh extends RecyclerView.ViewHolder {
    @BindView(R.id.support_icon_imv) public ImageView supportIconIv;
    @BindView(R.id.support_title_tv) public TextView supportTitleTv;

    public SupportVh(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public SupportAdapter(ArrayList<SupportItem> supportItems, ItemCallback<String> itemCallback) {
    this.supportItems = supportItems;
    this.listener = itemCallback;
  }

  @Override
  public int getItemCount() {
    return this.supportItems.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SupportVh supportVh = (SupportVh) holder;
    supportVh.supportTitleTv.setText(this.supportItems.get(position).getSupportTitle());
    // The resource id is set first, then ImageLoader loads the item's image URL into the same
    // ImageView with ic_support_placeholder as the placeholder, so the image finally shown depends
    // on that load.
    supportVh.supportIconIv.setImageResource(this.supportItems.get(position).getIconResourceId());
    ImageLoader.loadUrlResized(supportVh.itemView.getContext(),
        this.supportItems.get(position).getSupportImage(), R.drawable.ic_support_placeholder,
        supportVh.supportIconIv);
    // Every bind replaces the recycled row's previous listener, so a tap refers to the last
    // position bound to this row.
    supportVh.itemView.setOnClickListener(new SupportItemClickListener(this, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new SupportVh(CommonUtils.inflate(viewGroup, R.layout.item_support, viewGroup, false));
  }

  /** A tapped row hands its title to the adapter's listener. */
  public static class SupportItemClickListener implements View.OnClickListener {
    private final SupportAdapter adapter;
    private final int position;

    public SupportItemClickListener(SupportAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    public void onClick(View view) {
      adapter.listener.onItemClick(adapter.supportItems.get(position).getSupportTitle());
    }
  }
}
