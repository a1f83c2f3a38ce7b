/*
 * Shows groups of winners, each group a header plus a list of entries. onCreate inflates the
 * layout, binds its views and builds four groups from fixed in-code data. It wraps each group in
 * its own WinnersGroupAdapter and joins them with a ConcatAdapter, so the RecyclerView shows the
 * groups one after another. A button opens ClubWinnersActivity, and onDestroy releases the view
 * bindings made in onCreate.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import android.content.Intent;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.Winner;
import ir.nortetec.ecareapp.ui.adapter.WinnersGroupAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;

public class WinnersActivity extends AppCompatActivity {

    @BindView(R.id.winners_card_rv)
    public RecyclerView winnersRv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitleTv;
    @BindView(R.id.other_winners_list)
    public MaterialButton seeOthersBtn;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winners);
        // Binding must follow setContentView because it looks up the layout's views by id.
        // ButterKnife resolves WinnersActivity_ViewBinding for this class, and that class also
        // requires a toolbar back image to exist in the layout.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        toolbarTitleTv.setText("برندگان قرعه کشی");

        // Five identical entries are built here, and this same list object is then passed to all
        // four groups.
        ArrayList<Winner.WinnerItem> winnerItems = new ArrayList<>();
        winnerItems.add(new Winner.WinnerItem("مریم کریمی", "0900***0000", "20 میلیون"));
        winnerItems.add(new Winner.WinnerItem("مریم کریمی", "0900***0000", "20 میلیون"));
        winnerItems.add(new Winner.WinnerItem("مریم کریمی", "0900***0000", "20 میلیون"));
        winnerItems.add(new Winner.WinnerItem("مریم کریمی", "0900***0000", "20 میلیون"));
        winnerItems.add(new Winner.WinnerItem("مریم کریمی", "0900***0000", "20 میلیون"));

        Winner winener1 = new Winner();
        Winner.Header header = new Winner.Header("اسامی برندگان قرعه کشی اول");
        winener1.setWinnerItems(winnerItems);
        winener1.setHeader(header);

        Winner winener2 = new Winner();
        winener2.setHeader(new Winner.Header("اسامی برندگان قرعه کشی دوم"));
        winener2.setWinnerItems(winnerItems);

        Winner winener3 = new Winner();
        winener3.setHeader(new Winner.Header("اسامی برندگان قرعه کشی سوم"));
        winener3.setWinnerItems(winnerItems);

        Winner winener4 = new Winner();
        winener4.setHeader(new Winner.Header("اسامی برندگان قرعه کشی چهارم"));
        winener4.setWinnerItems(winnerItems);

        ArrayList<Winner> winners = new ArrayList<>();
        winners.add(winener1);
        winners.add(winener2);
        winners.add(winener3);
        winners.add(winener4);

        ArrayList<WinnersGroupAdapter> adapters = new ArrayList<>();
        // One adapter is made per group, in list order, so the groups appear first to fourth.
        for (Winner winner : winners) {
            adapters.add(new WinnersGroupAdapter(winner));
        }

        // Config built from the default one's mode, with its flag set to false
        // Only the mode is taken from the default config. The first constructor argument is passed
        // as false instead of the default's value.
        ConcatAdapter.Config.StableIdMode defaultMode = ConcatAdapter.Config.DEFAULT.stableIdMode;
        // With view-type isolation off, the view types of the four child adapters share one pool.
        // Equal type values from different children are then treated as the same kind of
        // ViewHolder and may be recycled across groups.
        ConcatAdapter groupsAdapter = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).setStableIdMode(defaultMode).build(), adapters);
        CommonUtils.setLinearLayoutManager(1, false, winnersRv);
        winnersRv.setAdapter(groupsAdapter);

        // This listener is set here because the binding class attaches no click handlers.
        seeOthersBtn.setOnClickListener(v -> startActivity(new Intent(this, ClubWinnersActivity.class)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before bind returned, since unbind cannot
        // be called on a null reference.
        if (unbinder != null)
            unbinder.unbind();
    }
}
