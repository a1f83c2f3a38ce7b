/*
 * Shows one image whose drawable resource id comes from the fragment arguments, and reports the
 * screen for tracking. newInstance stores the id, onCreate reads it back, and onViewCreated loads
 * it into the bound ImageView with Picasso after onCreateView has inflated and injected the
 * layout.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;

public class SlideFragment extends BaseFragment {
    ImageView imageView;

    /**
     * Stays 0 if the arguments are missing or lack ImageResId.
     */
    private int imageResId;

    public static SlideFragment newInstance(int resId) {
        SlideFragment fragment = new SlideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ImageResId", resId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("ImageResId"))
            imageResId = getArguments().getInt("ImageResId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.slide_intro, container, false);
        ButterKnife.inject(this, view);
        // onResume reports this selection name to trackScreen.
        Application.setRbtSelection("SlideFragment_intro_pages");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fit waits until imageView has been measured, then centerCrop scales the image to fill it
        // and crops the overflow.
        Picasso.get()
                .load(imageResId)
                .fit()
                .centerCrop()
                .into(imageView);
    }
}
