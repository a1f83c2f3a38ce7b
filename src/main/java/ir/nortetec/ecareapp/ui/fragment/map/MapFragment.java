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

import c.i.a.e.k.b.c_2;
import c.i.a.e.k.b.d;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.office_around_me.OfficeLocationResult;
import ir.nortetec.ecareapp.data.model.office_around_me.SearchOfficeResult;
import ir.nortetec.ecareapp.helper.map.Map;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.map.SearchOfficeActivity;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.OfficeRepository;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.map.MapFragment.OfficesObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class MapFragment extends BaseFragment implements View.OnClickListener,
        Map.OnMapLoadedListener, c_2 {

    public static final String TAG = MapFragment.class.getSimpleName();

    @BindView(R.id.google_map_fragment)
    public Map map;
    @BindView(R.id.back_rl_map_fragment)
    public RelativeLayout backRl;

    public CompositeDisposable disposables = new CompositeDisposable();
    public ArrayList<OfficeLocationResult.Items> officeItems = new ArrayList<>();

    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    public Location lastLocation;

    public MapFragment() {

    }


    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {
        if (ContextCompat.checkSelfPermission(C(),
                "android.permission.ACCESS_FINE_LOCATION")!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(z(),
                    new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                    99);

        }

        backRl.bringToFront();

        this.map.setOnMapReadyListener(this);
        if (ContextCompat.checkSelfPermission(C(),
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            initLocation();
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
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        if (((BaseActivity) z()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.back_rl_map_fragment:
                    z().onBackPressed();
                    break;
                case R.id.current_location_btn_map_fragment:
                    if (ContextCompat.checkSelfPermission(C(),
                            "android.permission.ACCESS_FINE_LOCATION")!= PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(z(),
                                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                99);
                    } else {
                        if (lastLocation != null)
                            this.map.moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());
                    }
                    break;

                case R.id.search_cv_map_fragment:
                    Intent intent = new Intent(z(), SearchOfficeActivity.class);
                    intent.putExtra("center_location", this.map.getCenterPosition());
                    startActivityForResult(intent, 2000);
                    break;
            }
        }
    }

    @Override
    public void c() {
        this.map.setMapLoaded(new d() {
        });
    }

    @Override
    public void c0(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String message = "onActivityResult: data :" + data.getSerializableExtra("search_result_obj");
            SearchOfficeResult result = (SearchOfficeResult) data.getSerializableExtra("search_result_obj");
            map.moveCamera(Double.valueOf(result.getLat()), Double.valueOf(result.getLon()));
        }
        super.c0(requestCode, resultCode, data);
    }

    @Override
    public void l0() {
        super.l0();
        disposeSubscription(disposables);
        if (fusedLocationClient != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    public void initLocation() {
        Context context = C();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                String message = "onLocationResult:  location result : " + locationResult.getLastLocation();
                lastLocation = locationResult.getLastLocation();
            }
        };
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(C(),
                "android.permission.ACCESS_FINE_LOCATION")== PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(C(),
                "android.permission.ACCESS_COARSE_LOCATION")== PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    Looper.getMainLooper());
        }
    }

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
        String body = "_MciFacilitateAccess_lat=".concat(String.valueOf(latitude)).concat("&_MciFacilitateAccess_lng=")
                .concat(String.valueOf(longitude)).concat("&_MciFacilitateAccess_serviceCode=all");
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), body);
        Single<OfficeLocationResult> request = repository.officeService.getOfficesAround(
                "application/x-www-form-urlencoded; charset=UTF-8", "MciFacilitateAccess",
                "2", "normal", "view", "cacheLevelPage", "column-1", "1", requestBody);
        Scheduler io = Schedulers.io();
        Single single = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(request.subscribeOn(io), io), io)
                .observeOn(AndroidSchedulers.mainThread());
        OfficesObserver observer = new OfficesObserver(fragment);
        single.subscribe(observer);
        disposables.add(observer);
    }
}
