/*
 * Builds two parallel lists, category titles and their images, and hands them to a grid adapter. A
 * grid tap starts SearchResultActivity with the tapped title as the search_category extra.
 * ButterKnife binds the grid in onCreate and is unbound in onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.adapter.services.CategoryGridAdapter;

/**
 * Grid of content-service categories. A tapped category is searched in SearchResultActivity.
 */
public class SearchContentServicesActivity extends BaseActivity {
    public static final String CLASS_NAME = SearchContentServicesActivity.class.getName();
    @BindView(R.id.content_services_gridview_search_content_services_activity)
    public GridView gridView;
    public Unbinder unbinder;
    public String searchQuery = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only the back icon is wired here; it closes the activity through onBackPressed.
     */
    @OnClick(R.id.backpress_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backpress_iv:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content_services_activty);
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // titles and images are parallel: entry i of each describes the same category, so a new
        // category must be added to both at the same position; the grid shows nine.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Integer> images = new ArrayList<>();
        titles.add(getString(R.string.vas_news));
        images.add(R.drawable.akhbar);
        titles.add(getString(R.string.vas_entertainment));
        images.add(R.drawable.club_game);
        titles.add(getString(R.string.vas_tut));
        images.add(R.drawable.amoozeshi);
        titles.add(getString(R.string.vas_social));
        images.add(R.drawable.farhangi_va_ejtemaee);
        titles.add(getString(R.string.vas_health));
        images.add(R.drawable.salamat_va_behdasht);
        titles.add(getString(R.string.vas_general_info));
        images.add(R.drawable.etelaate_omoomi);
        titles.add(getString(R.string.vas_sport));
        images.add(R.drawable.varzeshi_service);
        titles.add(getString(R.string.vas_religious));
        images.add(R.drawable.mazhabi_service);
        titles.add(getString(R.string.vas_other));
        images.add(R.drawable.sayer_mavared);
        CategoryGridAdapter adapter = new CategoryGridAdapter(titles, images, true);

        gridView.setAdapter(adapter);
        // The listener reads the same titles list as the adapter, so item positions in both
        // match.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, SearchResultActivity.class);
            // The extra carries the display title read through getString, so the search uses the
            // text of the current locale rather than a fixed key.
            intent.putExtra("search_category", titles.get(position));
            startActivity(intent);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate did not reach the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
