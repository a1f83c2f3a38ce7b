/*
 * onCreate binds the views, registers a local receiver for "updater_cinema" and calls loadMovies;
 * the receiver and the retry button also call loadMovies. loadMovies runs the server-time and
 * movie requests together. On the main thread it then either builds a fresh adapter from both
 * results or shows the error view. A tapped movie opens CinemaDetailFragment in the full-page
 * container above the list. onDestroy unregisters the receiver, disposes the requests and unbinds
 * the views.
 */
package ir.nortetec.ecareapp.ui.activity.cinema;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.OperatorService;
import ir.nortetec.ecareapp.data.model.cinema.MovieResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.cinema.CinemaItemsAdapter;

import java.util.List;

/**
 * The movies on sale (and the user's bought ones, with a watch button), with the count-down of
 * each offer measured from the server's clock. A payment for a movie ("updater_cinema") loads the
 * list again.
 */
public class CinemaHamrahActivity extends BaseActivity {

    public TextView titleTv;
    public RecyclerView recyclerView;
    public FrameLayout frame;
    public FrameLayout frameLayout;
    public TextView expandedTv;
    public MaterialCardView expandableCv;
    public ImageView expandIv;
    public LinearLayout emptyLl;
    public ConstraintLayout unsuccessfulView;
    public ImageView cinemaLogoIv;
    public MaterialButton retryBtn;
    public TextView retryOrMessageTv;

    /**
     * Kept from onCreate so that onDestroy can release the bindings.
     */
    public Unbinder unbinder;
    /**
     * Holds every load that is still running; each reload adds another, and onDestroy disposes
     * them all.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public CinemaItemsAdapter adapter;
    public boolean expanded = false;

    /**
     * Registered only with the local broadcast manager, so only in-app broadcasts of
     * "updater_cinema" reach it.
     */
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMovies();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_hamrah);
        // Binds against the decor view, so that the views of the content layout just set can be
        // found; it must come after setContentView.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        applyStatusBarColor();
        titleTv.setText(getString(R.string.cinema));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("updater_cinema"));
        loadMovies();
    }

    /** The server's time first (for the count-downs), then the movies. */
    public void loadMovies() {
        // Both onSuccess and onError close the loading dialog, so each call opens exactly one.
        showLoadingDialog();
        OperatorService service = DataManager.getInstance().getOperatorService();
        DisposableSingleObserver<Object[]> observer = new DisposableSingleObserver<Object[]>() {
            @Override
            public void onSuccess(Object[] timeAndMovies) {
                dismissLoadingDialog();
                unsuccessfulView.setVisibility(View.GONE);
                // Index 1 holds the movies and index 0 the time, in the order the zip function
                // below builds the array.
                List<MovieResult.Result.Movie> movies = ((MovieResult) timeAndMovies[1]).getResult().getData().getMovies();
                // A new adapter is built for each load, carrying that load's server time.
                adapter = new CinemaItemsAdapter((Long) timeAndMovies[0]);
                adapter.movies = movies;
                // a movie's page: its details, terms and purchase
                adapter.itemClickListener = movie -> openMovie(movie, adapter.serverTimeMillis);
                // a bought movie plays at its address
                adapter.callBack = movie -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(((MovieResult.Result.Movie) movie).getContent().getMovieInfo().getUrl())));
                recyclerView.setAdapter(adapter);
                // An empty list shows the empty view on top of an empty adapter.
                emptyLl.setVisibility(movies.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                // The retry view stays up until a later load succeeds and hides it.
                retryOrMessageTv.setText(getErrorMessage(e));
                unsuccessfulView.setVisibility(View.VISIBLE);
            }
        };
        // Both requests must succeed, and zip then emits once with [time, movies]. The epoch is
        // taken as seconds and scaled to milliseconds, so 1,700,000,000 becomes 1,700,000,000,000.
        // Each result is cast to Object so that one array can hold both.
        Single.zip(service.getServerTime().map(time -> (Object) (time.getResult().getData().getEpoch() * 1000)),
                service.getMovies().map(movies -> (Object) movies),
                (time, movies) -> new Object[]{time, movies})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Adding the observer lets onDestroy cancel a load that is still running, so no callback
        // touches the views after that.
        disposables.add(observer);
    }

    /**
     * The movie's page over the list, with the codes of its purchasable pricing: its own code, the
     * top-up code for the user's numbers and the one for other numbers.
     */
    public void openMovie(MovieResult.Result.Movie movie, long serverTimeMillis) {
        Bundle args = new Bundle();
        args.putParcelable("movie", movie);
        // Only the first purchasable pricing is passed. When none is purchasable, "package_code"
        // is left out of the arguments.
        for (MovieResult.Result.Movie.PricingResult pricing : movie.getContent().getPricingList()) {
            if (pricing.isPurchasable()) {
                args.putStringArray("package_code", new String[]{pricing.getCode(), pricing.getTopupCode(), pricing.getExtTopupCode()});
                break;
            }
        }
        args.putLong("server_date_and_time", serverTimeMillis);
        CinemaDetailFragment detail = new CinemaDetailFragment();
        detail.setArguments(args);
        // add, not replace, keeps the list in place underneath, and addToBackStack lets back
        // remove the movie page.
        getSupportFragmentManager().beginTransaction().add(R.id.container_full_page, detail).addToBackStack(null).commit();
    }

    public void onClick(View view) {
        // isClickAllowed can turn a click away before any branch runs.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.expand_title:
            case R.id.expand_iv:
                // the cinema's description opens and closes
                expanded = !expanded;
                // When closed, the description shows two lines; when open, the limit is lifted and
                // the icon is turned upside down.
                expandedTv.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
                expandIv.setRotation(expanded ? 180 : 0);
                break;
            case R.id.retry_btn_cinema_detail:
                // Retry reloads both the server time and the movies.
                loadMovies();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the receiver from reloading a destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        disposeSubscription(disposables);
        if (unbinder != null) unbinder.unbind();
    }
}
