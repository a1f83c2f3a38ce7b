// Stands in for ir.hami.hamipush_unified_push.fcm.HamiFCMPushJsonConfiguration (Hami push client,
// not served here): the FCM registration settings (the push-config.json file is not read here).
package ir.hami.hamipush_unified_push.fcm;

import android.content.Context;

import ir.hami.hamipush_unified_push.PushConfiguration;

public class HamiFCMPushJsonConfiguration extends PushConfiguration {
    private Context context;

    public HamiFCMPushJsonConfiguration loadConfigJson(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public HamiFCMPushJsonConfiguration setAlias(String alias) {
        setAliasValue(alias);
        return this;
    }

    public HamiFCMPushJsonConfiguration setCategories(String... categories) {
        setCategoryValues(categories);
        return this;
    }
}
