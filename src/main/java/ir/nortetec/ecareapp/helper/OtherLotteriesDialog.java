/*
 * Lists WinnersListResult entries through OtherLotteryAdapter, which gets selectedId for the tick.
 * A tap reports an id; the dialog finds it in the same list, hands that entry's id and title on,
 * then dismisses. onSelectListener is read at tap time, so it can be assigned after the
 * constructor even though the dialog is already showing.
 */
package ir.nortetec.ecareapp.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.WinnersListResult;
import ir.nortetec.ecareapp.ui.adapter.club.OtherLotteryAdapter;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

/**
 * Lists the drawn lotteries with the shown one ticked; picking one hands its id and title to
 * onSelectListener and closes the dialog. It shows itself when built.
 */
public class OtherLotteriesDialog extends Dialog {

    /**
     * May be null; a tap then only closes the dialog.
     */
    public ActivationListener<String, String> onSelectListener;

    public OtherLotteriesDialog(Context context, ArrayList<WinnersListResult.Result.Data> lotteries, String selectedId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_other_lotteries);
        RecyclerView lotteriesRv = findViewById(R.id.lotteries_rv_other_lotteries_dialog);
        lotteriesRv.setLayoutManager(new LinearLayoutManager(context));
        lotteriesRv.setAdapter(new OtherLotteryAdapter(lotteries, selectedId, new ItemCallback<String>() {
            @Override
            public <T> void onItemClick(T id) {
                // Linear search; the first entry with an equal id wins, so duplicate ids report
                // the earliest.
                for (WinnersListResult.Result.Data lottery : lotteries) {
                    if (lottery.getId().equals(id)) {
                        if (onSelectListener != null) onSelectListener.onActivate(lottery.getId(), lottery.getTitle());
                        break;
                    }
                }
                // Runs even when no entry matched, so every tap closes the dialog.
                dismiss();
            }
        }));
        findViewById(R.id.close_iv_other_lotteries_dialog).setOnClickListener(v -> dismiss());
        show();
    }
}
