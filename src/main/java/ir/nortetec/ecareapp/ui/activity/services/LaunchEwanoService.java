/*
 * Shows a screen whose toolbar carries a fixed title and whose button sends DOWNLOAD_URL to the
 * system as an ACTION_VIEW intent, so an installed app that handles the link opens it. ButterKnife
 * fills the view fields after the layout is set.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;


public class LaunchEwanoService extends BaseActivity {

    /** Where the financial services app is downloaded from. */
    public static final String DOWNLOAD_URL = "https://app.example/ewano";

    @BindView(R.id.ewano_description_tv)
    public TextView descriptionTv;
    @BindView(R.id.download_btn)
    public MaterialButton downloadBtn;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ewano_service);
        // Binding has to come after setContentView, because the decor view holds the layout's
        // views only from then on.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        toolbarTitleTv.setText("خدمات مالی");
        downloadBtn.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL))));
    }
}
