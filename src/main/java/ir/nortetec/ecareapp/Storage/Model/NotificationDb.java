package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/** A received notification (table cleared on login). */
@Table(name = "Notification")
public class NotificationDb extends Model {
}
