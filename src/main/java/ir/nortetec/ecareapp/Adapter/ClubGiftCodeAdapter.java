/*
 * Lists gift codes as label/value rows. Each row inflates the gift code layout, and the generated
 * injector binds its two text views. bind then copies a CodeModel's label and value into them,
 * with one view type and no click handling.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.Models_Array.CodeModel;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class ClubGiftCodeAdapter extends RecyclerView.Adapter<ClubGiftCodeAdapter.CodeViewHolder> {

    private List<CodeModel> codes;

    public ClubGiftCodeAdapter(List<CodeModel> codes) {
        this.codes = codes;
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }
    @Override
    public void onBindViewHolder(CodeViewHolder codeViewHolder, int i) {
        CodeModel codeModel = codes.get(i);
        codeViewHolder.bind(codeModel);
    }
    @Override
    public CodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.item_gift_code, viewGroup, false);
        return new CodeViewHolder(itemView);
    }


    public class CodeViewHolder extends RecyclerView.ViewHolder {

        TextView keyText;
        TextView valueText;

         /**
          * Injection runs here, so keyText and valueText are set before the first bind.
          */
         CodeViewHolder(View v) {
            super(v);
            ButterKnife.inject(this,v);
        }

        /**
         * Both texts are overwritten on every bind, so recycled rows show no stale values.
         */
        void bind(CodeModel model) {
            keyText.setText(model.getLabel());
            valueText.setText(model.getValue());
        }
    }
}
