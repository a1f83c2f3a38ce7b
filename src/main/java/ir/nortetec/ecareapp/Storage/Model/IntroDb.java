package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/** Intro pages table registered with the database. */
@Table(name = "Intro")
public class IntroDb extends Model {
}
