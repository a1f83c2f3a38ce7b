/*
 * Shows offices near the map's centre as markers and keeps the user's latest location for a "go to
 * my location" button. Once fine location permission is granted, a fused location client updates
 * the shared lastLocation about every ten seconds on the main thread. After the map loads, each
 * camera stop posts the centre's coordinates to the office service. OfficesObserver then replaces
 * every marker with one per returned office, each tagged with its item so tapping its info window
 * opens the details screen. The search screen gets the current centre and returns a place the
 * camera moves to. onDestroy disposes pending requests and stops location updates.
 */
package ir.nortetec.ecareapp.ui.fragment.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.office_around_me.OfficeLocationResult;
import ir.nortetec.ecareapp.data.model.office_around_me.SearchOfficeResult;
import ir.nortetec.ecareapp.helper.map.Map;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.map.OfficeMoreInfoActivity;
import ir.nortetec.ecareapp.ui.activity.map.SearchOfficeActivity;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.OfficeRepository;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class MapFragment extends BaseFragment implements View.OnClickListener,
        Map.OnMapReadyListener, GoogleMap.OnCameraIdleListener {

    /**
     * Sent with each click log as the screen name, next to the clicked view's resource entry name.
     */
    public static final String TAG = MapFragment.class.getSimpleName();

    /**
     * The googleMap inside this view is only used after the setMapLoaded callback has run.
     */
    @BindView(R.id.google_map_fragment)
    public Map map;
    @BindView(R.id.back_rl_map_fragment)
    public RelativeLayout backRl;

    /**
     * Holds one observer per office request, so onDestroy can dispose any answer still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Always mirrors the latest successful answer, because onSuccess clears it before refilling
     * it.
     */
    public ArrayList<OfficeLocationResult.Items> officeItems = new ArrayList<>();

    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    /**
     * Stays null until the first location result arrives, and the current-location button does
     * nothing while it is null.
     */
    public Location lastLocation;

    public MapFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Asks for fine location with request code 99 when it is not yet granted; the location
        // client below is only set up if the permission is already granted by this point.
        if (ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_FINE_LOCATION")!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                    99);

        }

        // Raises the back button above the map in its parent so it stays visible and tappable.
        backRl.bringToFront();

        this.map.setOnMapReadyListener(this);
        if (ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            startLocationUpdates();
        }

    }

    @OnClick({
            R.id.back_rl_map_fragment,
            R.id.current_location_btn_map_fragment,
            R.id.search_cv_map_fragment
    })
    @Override
    public void onClick(View view) {
        // Logging comes before the isClickAllowed check, so refused clicks are logged as well.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        // When the hosting BaseActivity refuses the click, none of the three actions run.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.back_rl_map_fragment:
                    getActivity().onBackPressed();
                    break;
                case R.id.current_location_btn_map_fragment:
                    if (ContextCompat.checkSelfPermission(getContext(),
                            "android.permission.ACCESS_FINE_LOCATION")!= PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                99);
                    } else {
                        // Only moves once a location fix exists; an earlier tap is silently
                        // ignored.
                        if (lastLocation != null)
                            this.map.moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());
                    }
                    break;

                case R.id.search_cv_map_fragment:
                    Intent intent = new Intent(getActivity(), SearchOfficeActivity.class);
                    // Passes the current map centre to the search screen; request code 2000
                    // belongs to this launch.
                    intent.putExtra("center_location", this.map.getCenterPosition());
                    startActivityForResult(intent, 2000);
                    break;
            }
        }
    }

    @Override
    public void onMapReady() {
        // Listeners are attached only after the map has loaded, since both use googleMap.
        this.map.setMapLoaded(() -> {
            // Each stop of the camera loads the offices around its centre; a tapped office opens
            // its details.
            map.googleMap.setOnCameraIdleListener(this);
            map.googleMap.setOnInfoWindowClickListener(marker -> {
                Intent intent = new Intent(getActivity(), OfficeMoreInfoActivity.class);
                // The tag is the Items object set on the marker in OfficesObserver.onSuccess.
                intent.putExtra("office_more_info_item", (OfficeLocationResult.Items) marker.getTag());
                startActivity(intent);
            });
        });
    }

    @Override
    public void onCameraIdle() {
        // Searches around the camera's centre point each time the camera comes to rest.
        fetchOfficesAround(this, map.googleMap.getCameraPosition().target);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the returned "search_result_obj" as a SearchOfficeResult; its lat and lon strings
        // go through Double.valueOf, which throws NumberFormatException on text that is not a
        // number.
        if (data != null) {
            String message = "onActivityResult: data :" + data.getSerializableExtra("search_result_obj");
            SearchOfficeResult result = (SearchOfficeResult) data.getSerializableExtra("search_result_obj");
            map.moveCamera(Double.valueOf(result.getLat()), Double.valueOf(result.getLon()));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops OfficesObserver from touching the map after the fragment is
        // destroyed.
        clearDisposables(disposables);
        // The client is null when permission was missing in onViewCreated, so updates were never
        // requested.
        if (fusedLocationClient != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    public void initLocationClient() {
        Context context = getContext();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // Asks for high-accuracy fixes at an interval of 10 * 1000 = 10000 ms, that is every ten
        // seconds.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                String message = "onLocationResult:  location result : " + locationResult.getLastLocation();
                // Keeps only the newest fix of the batch and overwrites the previous one.
                lastLocation = locationResult.getLastLocation();
            }
        };
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Both fine and coarse permission must be granted, otherwise no updates are requested and
        // lastLocation stays null.
        if (ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_FINE_LOCATION")== PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_COARSE_LOCATION")== PackageManager.PERMISSION_GRANTED) {
            // Callbacks run on the main looper, the same thread where onClick reads lastLocation.
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    Looper.getMainLooper());
        }
    }

    /**
     * Static, so it works on the fragment given rather than on this; the request is tied to that
     * fragment's disposables.
     */
    public static void fetchOfficesAround(MapFragment fragment, LatLng target) {
        CompositeDisposable disposables = fragment.disposables;
        DataManager.getInstance();
        // the office repository is created on first use
        if (DataManager.officeRepository == null) {
            DataManager.officeRepository = new OfficeRepository();
        }
        OfficeRepository repository = DataManager.officeRepository;
        double latitude = target.latitude;
        double longitude = target.longitude;
        // For a centre of 35.7, 51.4 the body becomes
        // "_MciFacilitateAccess_lat=35.7&_MciFacilitateAccess_lng=51.4&_MciFacilitateAccess_serviceCode=all",
        // with each double written by String.valueOf.
        String body = "_MciFacilitateAccess_lat=".concat(String.valueOf(latitude)).concat("&_MciFacilitateAccess_lng=")
                .concat(String.valueOf(longitude)).concat("&_MciFacilitateAccess_serviceCode=all");
        // The body is labelled text/plain, while the form-urlencoded content type is passed as the
        // first argument of the service call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), body);
        // The remaining fixed strings are sent unchanged with every request.
        Single<OfficeLocationResult> request = repository.officeService.getOfficesAround(
                "application/x-www-form-urlencoded; charset=UTF-8", "MciFacilitateAccess",
                "2", "normal", "view", "cacheLevelPage", "column-1", "1", requestBody);
        Scheduler io = Schedulers.io();
        // Runs the request on the io scheduler, wrapped by CommonUtils.retryWithDelayOn with 2 and
        // 2000. The answer is delivered on the main thread because the observer changes the map.
        Single single = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(request.subscribeOn(io), io), io)
                .observeOn(AndroidSchedulers.mainThread());
        OfficesObserver observer = new OfficesObserver(fragment);
        single.subscribe(observer);
        // Adding the observer is what lets onDestroy cancel it through clearDisposables.
        disposables.add(observer);
    }

    /** Puts the offices of the answer on the map, one marker each. */
    public static class OfficesObserver extends DisposableSingleObserver<OfficeLocationResult> {
        public final MapFragment fragment;

        public OfficesObserver(MapFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(OfficeLocationResult result) {
            // Clearing first means offices from an earlier camera position never remain in the
            // list.
            fragment.officeItems.clear();
            fragment.officeItems.addAll(result.getItems());
            // Removes every marker before adding the new ones, so the markers always match
            // officeItems.
            fragment.map.googleMap.clear();
            for (OfficeLocationResult.Items item : fragment.officeItems) {
                Marker marker = fragment.map.googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(item.getLatitude(), item.getLongitude()))
                        .title(item.getOfficeName()).snippet(item.getAddress()));
                // The info window click listener reads this tag back to open the office's details.
                marker.setTag(item);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failed requests are passed to the fragment's handleError.
            fragment.handleError(e);
        }
    }
}
