package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/** Extra local data table registered with the database. */
@Table(name = "Extra")
public class ExtraDb extends Model {
}
