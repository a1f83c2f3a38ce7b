/*
 * Shows the rewards page's lottery from the app-wide config: winner names in a vertical list, an
 * optional title and a button whose label, visibility and action come from config. rewardsPage is
 * read from config in onCreate unless already set. onViewCreated reads the lottery straight from
 * config for the list, title and label, but uses rewardsPage for the button's visibility and click
 * action. Views are bound in onCreateView and unbound in onDestroy.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.adapter.RewardsAdapter;

import java.util.List;

import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import android.content.Intent;
import android.net.Uri;
import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class WinnersFragment extends BaseFragment {

    @BindView(R.id.simple_rv)
    public RecyclerView rewardRv;
    @BindView(R.id.other_winners_list)
    public MaterialButton seeOthersBtn;
    @BindView(R.id.winners_title_tv)
    public TextView winnersTitleTv;
    public Unbinder unbinder;

    /**
     * Starts null and is filled from config in onCreate only while still null, so a value set
     * earlier is kept.
     */
    public ConfigResult.Result.RewardsPage rewardsPage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chain has no null checks, so the config result, its result and data must all be
        // present by now.
        if (rewardsPage == null)
            rewardsPage = MciApp.instance.getConfigResult().getResult().getData().getRewardsPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_winners, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released in onDestroy, so the view fields stay set until the fragment
        // itself is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        AnalyticsTracker.logScreenView("winners");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ConfigResult.Result.Lottery lottery = MciApp.instance.getConfigResult().getResult().getData().getRewardsPage().getLottery();
        // The label is replaced only when the button has text; otherwise the layout's label stays.
        // getButton is dereferenced without a check.
        if (lottery != null && lottery.getButton().getText() != null) {
            seeOthersBtn.setText(lottery.getButton().getText());
        }
        if (lottery != null) {
            List<String> names = lottery.getNames();
            // Without names no adapter is set and the list stays empty.
            if (names != null) {
                RewardsAdapter adapter = new RewardsAdapter(names);
                rewardRv.setLayoutManager(new LinearLayoutManager(getContext()));
                rewardRv.setAdapter(adapter);
            }
            // title
            try {
                // The title is set only when non-empty; any exception from the getters or setText
                // is printed and ignored.
                if (lottery.getTitle() != null && lottery.getTitle().length() > 0) {
                    winnersTitleTv.setText(lottery.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without a lottery section there is no button to show.
        if (rewardsPage.getLottery() == null) {
            seeOthersBtn.setVisibility(View.GONE);
            return;
        }
        // An inactive button is hidden, but the click listener below is still attached.
        if (!rewardsPage.getLottery().getButton().isActive()) {
            seeOthersBtn.setVisibility(View.GONE);
        }
        // The button opens its config action: a web view page, or the browser.
        seeOthersBtn.setOnClickListener(v -> {
            // The button is read at tap time, so it reflects rewardsPage when the user clicks.
            ConfigResult.Result.Button button = rewardsPage.getLottery().getButton();
            // "WEBVIEW".equals also tolerates a null type. For example, type WEBVIEW opens
            // GenericWebViewActivity with web_url and web_title extras, while any other type, null
            // included, fires ACTION_VIEW on the parsed action.
            if ("WEBVIEW".equals(button.getActionType())) {
                Intent intent = new Intent(getContext(), GenericWebViewActivity.class);
                intent.putExtra("web_url", button.getAction());
                intent.putExtra("web_title", button.getText());
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(button.getAction())));
            }
        });
    }
}
