package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/** A received notification of the second list (table cleared on login). */
@Table(name = "Notification2")
public class Notification2Db extends Model {
}
