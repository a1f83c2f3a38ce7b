package ir.nortetec.ecareapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.notification.model.MessageType;

/**
 * Shows a push or in-app message (Category PUSH_NOTIF / IN_APP_MESSAGE): its "Title" and "Message"
 * extras, and a button that goes on to the app at the message's Page_Name / Page_Extra_Info.
 */
public class LandingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        applyStatusBarColor();
        // Missing extras are read as an empty bundle, so the lookups below return null instead of
        // throwing.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ((TextView) findViewById(R.id.title_tv_landing_activity)).setText(extras.getString("Title"));
        ((TextView) findViewById(R.id.message_tv_landing_activity)).setText(extras.getString("Message"));
        findViewById(R.id.continue_btn_landing_activity).setOnClickListener(view -> {
            Intent intent = new Intent(this, LauncherActivity.class);
            // LauncherActivity takes the page and its extra info from a DEEPLINK message
            if (extras.getString("Page_Name") != null) {
                intent.setAction(extras.getString("Page_Name"));
                intent.putExtra("Category", MessageType.DEEPLINK.name());
                intent.putExtra("Page_Name", extras.getString("Page_Name"));
                intent.putExtra("Page_Extra_Info", extras.getString("Page_Extra_Info"));
            }
            // Without Page_Name, the launcher starts plainly, with no page to open.
            startActivity(intent);
            // Finished so that going back from the app does not return to this message.
            finish();
        });
    }
}
