package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** A post-paid menu entry that search matches by its description. */
@Table(name = "PostPaidSearch")
public class PostPaidSearchDb extends Model {
    @Column(name = "des")
    public String des;

    @Column(name = "menu")
    public String menu;

    @Column(name = "icon")
    public String icon;
}
