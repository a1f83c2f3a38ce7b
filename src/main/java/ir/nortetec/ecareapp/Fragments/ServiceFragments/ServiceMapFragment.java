/*
 * Shows a map centred on the device's last known location or a fixed fallback point, with a
 * translucent WMS tile layer on top, and lets the user pick a province and then a city to drop a
 * marker at that city's coordinates. Control runs from onCreateView, which binds views, reads
 * session values and waits for the map, then to showCurrentLocation and loadProvinces. A province
 * pick calls loadCities, a city pick calls fetchCoordinates, and that leads to showMarker and
 * moveToLocation. Province and city lists come from Cache unless it asks for a refresh. All three
 * requests share cancelCallback, which onPause flags as cancelled, and onResume reloads provinces.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Map.TranslucentUrlTileProvider;
import ir.nortetec.ecareapp.Utils.NothingSelectedSpinnerAdapter;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceMapFragment extends BaseFragment {
    /**
     * Null until onMapReady runs; every method that draws on the map assumes it has been set.
     */
    private GoogleMap map;
    /**
     * Read in onCreateView from Application.getUserType and sent as the first argument of every
     * request.
     */
    private String serviceToken;
    /**
     * Holds Application.getPhoneNumber, captured once in onCreateView and passed to loadProvinces.
     */
    private String userName;
    /**
     * Holds Application.getOperatorName, captured once in onCreateView and passed to
     * loadProvinces.
     */
    private String userKey;
    LatLng currentLatLng;
    /**
     * Only the most recently started request is held here, so onPause can reach only that
     * request's callback.
     */
    private RetrofitCancelCallBack cancelCallback;

    // Bound by ServiceMapFragment$$ViewInjector
    Spinner stateSpinner;

    Spinner citySpinner;

    void onFabClick() {
        showMessage(R.string.services_notrino_map, "a4");
    }

    public ServiceMapFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_map, container, false);
        ButterKnife.inject(this, view);
        FragmentManager childFragmentManager = getChildFragmentManager();
        serviceToken = Application.getUserType();
        userName = Application.getPhoneNumber();
        userKey = Application.getOperatorName();


        // The map lives in a child fragment of this fragment's layout, so it is looked up through
        // the child fragment manager rather than the activity's.
        SupportMapFragment mapFragment = (SupportMapFragment) childFragmentManager.findFragmentById(R.id.fl_content_map);
        // Without Play Services an error dialog is shown and the map is never set. onResume still
        // loads provinces, but choosing a city would then reach a null map.
        if (checkPlayServices()) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;

                    // The permission request runs only when neither fine nor coarse location is
                    // granted. Request code 4 is the value onRequestPermissionsResult checks for.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4);
                    } else {
                        // The 32.4279, 53.688 pair is only the fallback centre; a last known
                        // device location replaces it inside showCurrentLocation.
                        showCurrentLocation(32.4279, 53.688);
                        loadProvinces(serviceToken, userName, userKey);
                    }
                }
            });
        }
        // Sets the screen key that onResume later passes to Application.trackScreen.
        Application.setRbtSelection("Service_3_map");
        return view;
    }

    /**
     * Fills the city spinner from the cities in dm; choosing a city requests that city's
     * coordinates.
     */
    private void setupCitySpinner(final DecryptionResultModel dm) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_nothing_selected, dm.getData().getCityList());
        NothingSelectedSpinnerAdapter spinnerAdapter = new NothingSelectedSpinnerAdapter(
                adapter, R.layout.item_spinner_nothing_selected, getActivity());
        citySpinner.setAdapter(spinnerAdapter);
        // Because NothingSelectedSpinnerAdapter adds a placeholder row at position 0, list index
        // is position - 1. For example, position 3 reads cityList[2].
        adapter.notifyDataSetChanged();
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // position 0 is the "nothing selected" placeholder
                if (position != 0)
                    if (dm.getData().getCityList()[position - 1] != null) {
                        // Null or empty city names are skipped, so no request is sent for them.
                        if (!dm.getData().getCityList()[position - 1].equals(""))
                            fetchCoordinates(serviceToken, Application.getPhoneNumber(), dm.getData().getCityList()[position - 1], Application.getOperatorName());
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Centres the map at zoom 11, using the device's last known fix if there is one and otherwise
     * Lat and Lng, then adds the tile overlay.
     */
    private void showCurrentLocation(Double Lat, Double Lng) {

        // The map stays at type NONE if the method returns early for lack of permission, so the
        // base map is only shown once permission is granted.
        map.setMapType(GoogleMap.MAP_TYPE_NONE);
        // Getting LocationManager object from System Service LOCATION_SERVICE
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Creating a criteria object to retrieve provider
        Criteria criteria = new Criteria();

        // Getting the name of the best provider
        String provider = locationManager.getBestProvider(criteria, false);

        // Either fine or coarse permission is enough to enable the my-location layer and read the
        // last known location.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            map.setMyLocationEnabled(true);

        } else {
            return;
        }


        // Set before the location lookup so currentLatLng holds the fallback whenever
        // getLastKnownLocation returns null.
        currentLatLng = new LatLng(Lat, Lng);
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            currentLatLng = new LatLng(latitude, longitude);
        }


        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 11));
        // The URL template leaves the four bbox values as %f placeholders for the tile provider to
        // fill. Each call adds another overlay, because nothing here removes earlier ones.
        TileProvider tileProvider = new TranslucentUrlTileProvider("http://203.0.113.10/geoserver/mci/wms?service=WMS&version=1.1.1&request=GetMap&layers=mci:indoor&bbox=%f,%f,%f,%f&width=256&height=256&srs=EPSG:900913&format=image/png&transparent=true");
        ((TranslucentUrlTileProvider) tileProvider).setOpacity(50);
        map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));


    }

    /**
     * Like showCurrentLocation, but it needs no permission, ignores the device location and takes
     * the zoom from the caller. showMarker and the permission-denied path use it.
     */
    private void moveToLocation(Double Lat, Double Lng, float zoom) {
        map.setMapType(GoogleMap.MAP_TYPE_NONE);
        // Getting LocationManager object from System Service LOCATION_SERVICE
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Creating a criteria object to retrieve provider
        Criteria criteria = new Criteria();

        // Getting the name of the best provider
        String provider = locationManager.getBestProvider(criteria, false);

        currentLatLng = new LatLng(Lat, Lng);

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom));
        // This overlay is needed after showMarker, because map.clear() there removes the earlier
        // tile overlay along with the old marker.
        TileProvider tileProvider = new TranslucentUrlTileProvider("http://203.0.113.10/geoserver/mci/wms?service=WMS&version=1.1.1&request=GetMap&layers=mci:indoor&bbox=%f,%f,%f,%f&width=256&height=256&srs=EPSG:900913&format=image/png&transparent=true");
        ((TranslucentUrlTileProvider) tileProvider).setOpacity(50);
        map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));


    }


    /**
     * Handles the answer to the location request sent from onMapReady. Provinces are not loaded
     * here; onResume calls loadProvinces when the fragment comes back after the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant of the first permission for request code 4 counts as success. Any other
        // answer falls through to the fallback view.
        if ((requestCode == 4) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (map != null) {
                map.setMyLocationEnabled(true);
                showCurrentLocation(32.4279, 53.688);
            }
        } else {
            // On denial the map is centred on the fallback point at zoom 5, a wider view than the
            // zoom 11 used once a location is known.
            if (map != null) {
                currentLatLng = new LatLng(32.4279, 53.688);
                moveToLocation(currentLatLng.latitude, currentLatLng.longitude, (float) 5.0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the callback currently in the field is flagged. Calls started earlier and then
        // replaced in the field are not reached.
        if (cancelCallback != null)
            cancelCallback.setCancelled(true);
    }

    /**
     * Fills the state spinner with provinces, taken from the network when Cache says the entry
     * needs a refresh and from the cached response otherwise.
     */
    private void loadProvinces(final String serviceToken, final String phone, final String operator) {
        // The province list has no query part, so every call shares one cache entry.
        final String cacheKey = Cache.buildCacheKey("/getProvinces", "");

        if (Cache.shouldRefresh(cacheKey)) {
            cancelCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response r2) {
                    // Return code "0" means success, "-641" and "-614" log the user out with the
                    // server message, and any other code shows the message in a dialog.
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0": // serivce succeed

                            // The spinner is filled only while the fragment is active, but the
                            // response is cached either way, so the next load can use it.
                            if (isFragmentActive())
                                setupStateSpinner(decryptionResultModel);
                            Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                            break;
                        case "-641":
                        case "-614": {
                            String repMsg = decryptionResultModel.getMessage();
                            Application.logoutAndRedirect(repMsg);
                            break;
                        }
                        default: {
                            String repMsg = decryptionResultModel.getMessage();
                            ResultDialog.showInfo(getActivity(), repMsg);
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getServiceApi().getProvinces(serviceToken, phone, operator, cancelCallback);
        } else {

            DecryptionResultModel response = Cache.getDecryptionResponse(cacheKey);
            // A cached list still needs an active fragment before the spinner is touched.
            if (isFragmentActive())
                setupStateSpinner(response);
        }


    }

    /**
     * Fills the city spinner for one province, using the same cache-or-network choice and
     * return-code handling as loadProvinces.
     */
    private void loadCities(final String serviceToken, final String phone, final String provice, final String operator) {
        // The province name is part of the key, so each province's cities are cached apart. For
        // example, a province X is stored under "province=X".
        final String cacheKey = Cache.buildCacheKey("/getCities", "province=" + provice);
        if (Cache.shouldRefresh(cacheKey)) {
            cancelCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response r2) {
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0": // serivce succeed

                            setupCitySpinner(decryptionResultModel);
                            Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                            break;
                        case "-641":
                        case "-614": {
                            String repMsg = decryptionResultModel.getMessage();
                            Application.logoutAndRedirect(repMsg);
                            break;
                        }
                        default: {
                            String repMsg = decryptionResultModel.getMessage();
                            ResultDialog.showInfo(getActivity(), repMsg);
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getServiceApi().getCities(serviceToken, phone, provice, operator, cancelCallback);
        } else {
            DecryptionResultModel efaResultS = Cache.getDecryptionResponse(cacheKey);
            setupCitySpinner(efaResultS);
        }

    }

    /**
     * Uses only the first coordinate pair in dm and parses each value with Double.parseDouble,
     * which throws NumberFormatException on non-numeric text.
     */
    private void showMarker(DecryptionResultModel dm) {

        String newLat = null, newLng = null;
        newLat = dm.getData().getCoordinates().get(0).getLatitude();
        newLng = dm.getData().getCoordinates().get(0).getLongitude();


        if (newLat != null && newLng != null) {
            double newLatitude = Double.parseDouble(newLat);
            double newLongitude = Double.parseDouble(newLng);

            // clear removes the previous marker and all overlays; moveToLocation below then adds
            // the tile layer back.
            map.clear();
            map.addMarker(new MarkerOptions()
                    .title("")
                    .snippet("")
                    .position(new LatLng(newLatitude, newLongitude)));
            moveToLocation(newLatitude, newLongitude, (float) 11.0);

        } else {
            // With a missing latitude or longitude, the user is sent to page 0 of the main drawer
            // page and a long toast is shown.
            DrawerMainPageFragment.showPage(0, null);
            Context context = Application.getInstance();
            Toast.makeText(context, "\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Coordinates are never cached, so every city pick sends a new request.
     */
    private void fetchCoordinates(String serviceToken, String phone, String city, String operator) {
        cancelCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(final DecryptionResultModel dm, Response r2) {

                // A "0" code draws the marker. The logout and dialog codes match those of the
                // province and city loaders.
                switch (dm.getReturnCode()) {
                    case "0":
                        showMarker(dm);
                        break;
                    case "-641":
                    case "-614": {
                        String repMsg = dm.getMessage();
                        Application.logoutAndRedirect(repMsg);
                        break;
                    }
                    default: {
                        String repMsg = dm.getMessage();
                        ResultDialog.showInfo(getActivity(), repMsg);
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getCoordinates(serviceToken, phone, city, operator, cancelCallback);
    }

    /**
     * Fills the state spinner from the provinces in dm; choosing a province loads that province's
     * cities.
     */
    private void setupStateSpinner(final DecryptionResultModel dm) {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_nothing_selected, dm.getData().getProvinceList());
        NothingSelectedSpinnerAdapter spinnerAdapter = new NothingSelectedSpinnerAdapter(
                adapter, R.layout.item_spinner_nothing_selected, getActivity());
        // A new adapter is set on every load, including each onResume, which resets the spinner to
        // the placeholder row.
        stateSpinner.setAdapter(spinnerAdapter);
        adapter.notifyDataSetChanged();
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // position 0 is the "nothing selected" placeholder
                if (position != 0)
                    if (dm.getData().getProvinceList()[position - 1] != null) {
                        // As with cities, position - 1 maps past the placeholder, and null or
                        // empty names send no request.
                        if (!dm.getData().getProvinceList()[position - 1].equals(""))
                            loadCities(serviceToken, Application.getPhoneNumber(), dm.getData().getProvinceList()[position - 1], Application.getOperatorName());
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }


    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other code shows Play Services' own
     * error dialog with request code 1 and returns false.
     */
    private boolean checkPlayServices() {

        GoogleApiAvailability mGoogleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = mGoogleApiAvailability.isGooglePlayServicesAvailable(getContext());
        boolean result = false;
        if (resultCode != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), 1).show();
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onResume() {
        // Provinces are reloaded on every resume using the values read in onCreateView; Cache
        // decides whether this goes to the network.
        super.onResume();
        FragmentManager childFragmentManager = getChildFragmentManager();
        loadProvinces(serviceToken, userName, userKey);
        // Tracks the screen key that onCreateView stored in Application.
        Application.trackScreen(Application.rbtSelection);
    }

}
