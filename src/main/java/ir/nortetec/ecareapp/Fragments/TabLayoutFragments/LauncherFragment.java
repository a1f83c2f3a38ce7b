/*
 * Shows a tree of launcher items as a grid, read from a JSON raw resource whose id comes from the
 * arguments. Tapping a group swaps the grid to its children, tapping a runnable item posts a
 * subclass-supplied Runnable, and tapping a leaf opens a subclass-supplied fragment in
 * flContainer, or a second-password check first. Back navigation uses currentParentKey and atRoot
 * to step up one level, and handleBackPress tells the host when the launcher is already at its top
 * level.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.Adapter.LauncherAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.CDRCheckSecondPasswordFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.NewServiceVasFragment;
import ir.nortetec.ecareapp.Models_Main.LauncherModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.Base.StringUtils;
import ir.nortetec.ecareapp.Utils.Validation;

import java.util.List;

abstract public class LauncherFragment extends BaseFragment {
    protected View header;

    protected TextView titleView;

    protected GridView gridView;

    private FragmentManager fragmentManager;

    /**
     * The adapter's item list changes as the user moves through the tree, while models always
     * keeps the top level.
     */
    private LauncherAdapter adapter;
    private List<LauncherModel> models;
    /**
     * parentKey of the last opened item, which is the level goBack returns to.
     */
    private String currentParentKey;
    /**
     * True while the grid shows the top-level items; handleBackPress uses it to pass back handling
     * to the host.
     */
    private boolean atRoot = true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launcher, container, false);
        ButterKnife.inject(this, view);

        fragmentManager = getChildFragmentManager();

        // getArguments() must be set with a "mapResId" int before the view is created.
        models = LauncherModel.parsJsonArray(StringUtils.readRawResource(getActivity(), getArguments().getInt("mapResId")));
        // Top-level items get the parent key "root", which findModel never matches, so leaving a
        // top-level item falls through to the branch of goBack that restores the top-level list.
        assignParentKeys(models, "root");
        adapter = new LauncherAdapter(getActivity(), models);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell's tag holds its LauncherModel, so the position argument is not
                // used.
                openModel((LauncherModel) view.getTag());
                Application.handleLauncherModel((LauncherModel) view.getTag());
            }
        });

        // An explicit "target" argument takes precedence over the "key" query parameter; an
        // unknown key leaves the grid at the top level.
        String key = getArguments().getString("target");
        if (key == null)
            key = getIphQueryParam("key");
        if (key != null) {
            LauncherModel model = findModel(models, key);
            if (model != null)
                openModel(model);
        }
        return view;
    }

    @Override public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Depth-first search in list order, so the first item with a matching key wins when keys
     * repeat. Returns null for null, for "root", or when nothing matches.
     */
    private LauncherModel findModel(List<LauncherModel> models, String key) {
        if (key == null || key.equals("root"))
            return null;

        for (LauncherModel model : models) {
            if (model.key.equals(key)) {
                return model;
            }
            if (model.child != null && model.child.size() > 0) {
                LauncherModel found = findModel(model.child, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    abstract protected String getUserNumber();

    /**
     * Each item records its parent's key so that back navigation can climb the tree; for example,
     * a child of group "g" gets parentKey "g".
     */
    private void assignParentKeys(List<LauncherModel> models, String parentKey) {
        for (LauncherModel model : models) {
            model.parentKey = parentKey;
            if (model.child != null) {
                assignParentKeys(model.child, model.key);
            }
        }
    }

    private void openModel(LauncherModel model) {
        // Runnable items change no navigation state; the Runnable is posted so it runs after the
        // current click has been handled, and a null one is skipped.
        if (model.runnable) {
            Runnable runnable = createRunnable(model.key);
            if (runnable != null)
                new Handler().post(runnable);
        } else {
            atRoot = false;
            header.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing).duration(350).playOn(header);

            titleView.setText(getResources().getString(adapter.getStringId(model.title)));
            currentParentKey = model.parentKey;
            if (model.pageName != null) {
                Application.setRbtSelection(model.pageName);
                Application.trackScreen(Application.rbtSelection);
            }

            // A group only swaps the grid contents; a leaf hides the grid through showModel or
            // opens the second-password check.
            if (model.child != null && model.child.size() > 0) {
                YoYo.with(Techniques.ZoomIn).duration(350).playOn(gridView);
                adapter.setItems(model.child);
            } else {
                // The check is skipped when the item does not need it or a SIM number is already
                // stored.
                if (!model.needSecondPassword || Validation.isTextNotEmpty(Application.getSimNumber())) {
                    showModel(model);
                } else {
                    showSecondPasswordCheck(model.key);
                }
            }
        }
    }

    private void showModel(LauncherModel model) {
        titleView.setText(getResources().getString(adapter.getStringId(model.pageTitle != null ? model.pageTitle : model.title)));
        if (model.hideHeader) {
            header.setVisibility(View.GONE);
        }
        showFragment(createFragment(model.key), null);
    }

    /**
     * The check fragment receives the item key, and the grid stays visible behind it.
     */
    private void showSecondPasswordCheck(String key) {
        titleView.setText(R.string.profile_check_second_pass);
        CDRCheckSecondPasswordFragment fragment = CDRCheckSecondPasswordFragment.newInstance(getUserNumber(), key);
        fragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit();
    }

    /**
     * The grid is hidden even when fragment is null. Extras are merged into existing arguments
     * rather than replacing them.
     */
    private void showFragment(Fragment fragment, Bundle extras) {
        gridView.setVisibility(View.GONE);
        if (fragment != null) {
            if (extras != null) {
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putAll(extras);
                } else {
                    fragment.setArguments(extras);
                }
            }
            fragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit();
        }
    }


    abstract protected Runnable createRunnable(String key);

    abstract protected Fragment createFragment(String s);

    /**
     * Presses back on the activity, so the header tap follows the same path as the hardware
     * back button.
     */
    void pressBack() {
        getActivity().onBackPressed();
    }

    /**
     * Example: opening leaf "c" under top-level group "g" sets currentParentKey to "g". Back
     * removes the leaf fragment, finds "g", shows its children and sets currentParentKey to
     * "root". The next back finds nothing for "root", so the else branch restores the top-level
     * list and sets atRoot.
     */
    void goBack() {
        LauncherModel model = findModel(models, currentParentKey);
        Fragment fragment = fragmentManager.findFragmentById(R.id.flContainer);
        if (fragment != null) {
            gridView.setVisibility(View.VISIBLE);
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
        if (model != null && model.child != null) {
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            // The child list is restored only while the activity's fragment manager holds fewer
            // than four fragments; otherwise only the fourth fragment's class is checked.
            if (fragments.size() < 4) {
                YoYo.with(Techniques.FadeInUp).duration(350).playOn(gridView);
                adapter.setItems(model.child);
                titleView.setText(getResources().getString(adapter.getStringId(model.title)));
                currentParentKey = model.parentKey;
            } else {
                // Restore the service tab title when the monthly call package report is shown
                String check = fragments.get(3).getClass().getName();
                if (check.contains("ServiceReportMonthlyCallPackageFragment")) {
                    Fragment tabServiceFragment = getActivity().getSupportFragmentManager().findFragmentByTag("ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabServiceFragment");
                    TextView tvTitle = (TextView) tabServiceFragment.getView().findViewById(R.id.tvTitle);
                    tvTitle.setText(getString(R.string.monthly_call_packages));
                }
            }
        } else if (!atRoot) {
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(gridView);
            adapter.setItems(models);
            header.setVisibility(View.GONE);
            atRoot = true;
        }
    }

    public void navigateTo(String target) {
        openModel(findModel(models, target));
    }

    /**
     * Returns true when the host should perform its own back action, and false after the launcher
     * has moved back one level itself.
     */
    public boolean handleBackPress() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.flContainer);

        if (fragment instanceof NewServiceVasFragment) {
            header.setVisibility(View.VISIBLE);
        }
        if (atRoot) {
            return true;
        } else {
            goBack();
            return false;
        }
    }
}
