/*
 * Shows a map on which the user picks a state and sees that state's support area drawn as
 * polygons. The state list comes from the app's loaded config. One second after start the states
 * bottom sheet opens and the state card becomes clickable. Choosing a state in the sheet goes to
 * onItemClick, which moves the camera, fetches the state's GeoJSON from its URL and replaces the
 * drawn polygons. selectedStateCode is shared with MapCallback, which centres the camera once the
 * map has loaded, and with the sheet, which receives it as the current selection.
 */
package ir.nortetec.ecareapp.ui.activity.map;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.GeoJsonRepository;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.fragment.StatesBottomSheet;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.SupportAreaGeoJson;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.helper.map.Map;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.office.SupportNetWorkStatesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class SupportNetWorkActivity extends BaseActivity implements Map.OnMapReadyListener, View.OnClickListener, ItemCallback {

    @BindView(R.id.map_support_network_activity)
    public Map map;
    @BindView(R.id.back_rl_support_network_activity)
    public RelativeLayout backRl;
    @BindView(R.id.state_tv_support_network_activity)
    public TextView stateTv;
    @BindView(R.id.state_cv_support_network_activity)
    public CardView statesCv;

    /**
     * Holds "-1" until the user picks a state; MapCallback and the states sheet compare it against
     * each state's code.
     */
    public String selectedStateCode = "-1";

    /**
     * Replaced on each selection, so only the latest GeoJSON request can draw.
     */
    public CompositeDisposable geoJsonDisposable = new CompositeDisposable();

    public static final String CLASS_NAME = SupportNetWorkActivity.class.getName();

    public ArrayList<ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails> stateList;

    /**
     * Every polygon drawn so far is appended here, and the next successful load calls remove on
     * each entry.
     */
    public ArrayList<Polygon> polygons = new ArrayList<>();

    /**
     * Kept so onDestroy can cancel the one-second timer if the screen closes before it fires.
     */
    public Disposable timerDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_network);
        AnalyticsTracker.logScreenView("SupportNetworkArea");
        AnalyticsTracker.logEvent("net_area");
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Copied into a new ArrayList, so this screen's list is a separate object from the
        // config's own list.
        stateList = new ArrayList<>(MciApp.instance.getConfigResult().getResult().getData().getNetworkMap().getGeoJsonURLsDetails());
        stateList.size();
        backRl.bringToFront();
        map.setOnMapReadyListener(this);
        // The card stays disabled until the timer callback below has opened the sheet once.
        statesCv.setEnabled(false);

        // open the states sheet one second after start
        timerDisposable = Single.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                    // observeOn delivers this callback on the main thread, which the sheet and the
                    // card need.
                    showStatesSheet();
                    statesCv.setEnabled(true);
                });


    }

    @Override
    public void onMapReady() {
        // onItemClick skips camera moves while googleMap is null, so this callback applies a
        // selection made before the map was ready.
        map.googleMap.setOnMapLoadedCallback(new MapCallback(this));
    }

    /** Once the map has loaded, the camera goes to a state chosen before that. */
    public static class MapCallback implements GoogleMap.OnMapLoadedCallback {
        public final SupportNetWorkActivity activity;

        public MapCallback(SupportNetWorkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMapLoaded() {
            // With the default code "-1", no state matches unless one has that code, and the
            // camera stays put; a match moves it to the state's centre at zoom 11.
            for (ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails details : activity.stateList) {
                if (details.getCode().equals(activity.selectedStateCode)) {
                    activity.map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                            Double.valueOf(details.getCenter().getLat()), Double.valueOf(details.getCenter().getLon())), 11));
                }
            }
        }
    }

    @Override
    public void onItemClick(Object object) {
        // Only GeoJsonURLsDetails items are expected here; anything else throws
        // ClassCastException.
        ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails details=(ConfigResult.Result.Data.NetworkMap.GeoJsonURLsDetails) object;
        stateTv.setText(details.getFaName());
        selectedStateCode = details.getCode();
        // The loading dialog opened here is closed by either onSuccess or onError of the request
        // below.
        showLoadingDialog();
        double lat = Double.valueOf(details.getCenter().getLat());
        double log = Double.valueOf(details.getCenter().getLon());
        if (map.googleMap != null) {
            map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, log), 11));
        }
        String url = details.getUrl();
        // Disposing the previous container cancels an earlier state's request, so picking two
        // states quickly draws only the second.
        geoJsonDisposable.dispose();
        geoJsonDisposable = new CompositeDisposable();
        DataManager.getInstance();
        if (DataManager.geoJsonRepository == null) {
            DataManager.geoJsonRepository = new GeoJsonRepository();
        }
        GeoJsonRepository geoJsonRepository = DataManager.geoJsonRepository;
        Single<SupportAreaGeoJson> request = geoJsonRepository.geoJsonApi.getSupportJson(url);
        Scheduler io = Schedulers.io();
        // Scheduling is applied first, then the ProfileMapper error function through
        // onErrorResumeNext, and CommonUtils.retryWithDelay with 2 and 2000 wraps all of that.
        Single<SupportAreaGeoJson> single = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(request.subscribeOn(io), io).onErrorResumeNext(new ProfileMapper<>(geoJsonRepository)));
        DisposableSingleObserver<SupportAreaGeoJson> observer = new DisposableSingleObserver<SupportAreaGeoJson>() {
            @Override
            public void onSuccess(SupportAreaGeoJson result) {
                ArrayList<PolygonOptions> polygonOptions = new ArrayList<>();
                // Only the first feature is read; each entry of its coordinates is one ring of
                // positions and becomes a separate polygon.
                List<List<List<Double>>> coordinates = result.getFeatures().get(0)
                        .getGeometry().getCoordinates();
                for (int i = 0; i < coordinates.size(); i++) {
                    ArrayList<LatLng> points = new ArrayList<>();
                    // For example, the position [51.4, 35.7] becomes LatLng(35.7, 51.4).
                    for (int j = 0; j < coordinates.get(i).size(); j++) {
                        // GeoJSON positions are [longitude, latitude]
                        points.add(new LatLng(coordinates.get(i).get(j).get(1).doubleValue(),
                                coordinates.get(i).get(j).get(0).doubleValue()));
                    }
                    PolygonOptions options = new PolygonOptions();
                    options.strokeWidth(1.0F);
                    // semi-transparent green (0x7700FF00)
                    options.fillColor(1996553984);
                    options.strokeColor(1996553984);
                    for (LatLng point : points) {
                        options.add(point);
                    }
                    polygonOptions.add(options);
                }

                // The old shapes are removed only after the new options are built, so the previous
                // state stays drawn until the new data has been parsed.
                if (!polygons.isEmpty()) {
                    for (Polygon polygon : polygons
                            ) {
                        polygon.remove();
                    }
                }
                for (PolygonOptions polygonOptions1 : polygonOptions
                        ) {
                    // map.addPolygon returns the drawn Polygon, which is kept so the next
                    // selection can remove it.
                    polygons.add(map.addPolygon(polygonOptions1));
                }
                // The loading dialog is dismissed here on success and in onError on failure.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
                showErrorMessage(e);
            }
        };
        single.subscribe(observer);
        geoJsonDisposable.add(observer);
    }

    public final void showStatesSheet() {
        // The activity is passed as the item callback, so a row picked in the sheet reaches
        // onItemClick; the current code lets the adapter mark the selected state.
        StatesBottomSheet statesBottomSheet = new StatesBottomSheet(this, stateList, this, selectedStateCode);
        // Any exception while building or showing the sheet is printed and swallowed, which leaves
        // the screen without the sheet.
        try {
            statesBottomSheet.setContentView(R.layout.support_network_bottom_sheet);
            RecyclerView recyclerView = statesBottomSheet.findViewById(R.id.recycler_view_support_net_work_bottom_sheet);
            ImageView imageView = statesBottomSheet.findViewById(R.id.close_iv_support_network_bottom_sheet);
            SupportNetWorkStatesAdapter adapter = new SupportNetWorkStatesAdapter(
                    statesBottomSheet.states,
                    statesBottomSheet,
                    statesBottomSheet.selectedCode
            );
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(statesBottomSheet.getContext()));
            imageView.setOnClickListener(v -> statesBottomSheet.dismiss());
            statesBottomSheet.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.back_rl_support_network_activity, R.id.state_cv_support_network_activity})
    @Override
    public void onClick(View v) {
        // When isClickAllowed returns false, the click is neither logged nor handled.
        if (isClickAllowed()) {
            AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()),
                    SupportNetWorkActivity.class.getSimpleName()));
            switch (v.getId()) {
                case R.id.back_rl_support_network_activity:
                    onBackPressed();
                    break;

                case R.id.state_cv_support_network_activity:
                    // Tapping the card opens a fresh sheet built from the current
                    // selectedStateCode.
                    showStatesSheet();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the GeoJSON request and the start-up timer are cancelled, so neither callback runs
        // against a destroyed screen.
        disposeSubscription(geoJsonDisposable);
        if (timerDisposable != null)
            timerDisposable.dispose();
    }

}
