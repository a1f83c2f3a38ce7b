/*
 * A plain fragment that inflates a layout holding a RecyclerView and gives it a vertical
 * LinearLayoutManager. No adapter is set in the code shown. It implements SectionsListener, but
 * its onSectionsChanged callback does nothing. When its view is destroyed, it removes itself from
 * the activity's fragment manager.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

import ir.nortetec.ecareapp.ui.listener.SectionsListener;

public class DebtSectionsFragment extends Fragment implements SectionsListener {

    /**
     * Uses the fully qualified class name, unlike the sibling sheets, which use the simple name.
     */
    public static final String TAG = DebtSectionsFragment.class.getName();
    @BindView(R.id.recycler_view_debt_sections_fragment)
    public RecyclerView recyclerView;

    public DebtSectionsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(inflater.getContext()).inflate(R.layout.debt_sections_fragment, container, false);
        // The Unbinder returned here is not stored.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    /**
     * commitAllowingStateLoss lets the removal commit after the activity has saved its state,
     * where commit would throw IllegalStateException. The removal is then not part of the saved
     * state.
     */
    @Override
    public void onDestroyView() {
        // Removes this fragment from the activity's fragment manager
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
        super.onDestroyView();
    }

    @Override
    public void onSectionsChanged() {

    }
}
