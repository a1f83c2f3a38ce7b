/*
 * Describes one row of a service list. A row is either a category header with a name, type and
 * show-more switch, or a holder for a list of services. Each constructor fills one of these two
 * shapes, and the fields of the other shape keep their defaults.
 */
package ir.nortetec.ecareapp.data;

import ir.nortetec.ecareapp.data.model.operator_service.TopVasListResult;

import java.util.ArrayList;

public class ContentBasedServiceList {

    /**
     * showMore starts true, which only the services constructor keeps; isHeader starts false.
     */
    private boolean isHeader, showMore = true;

    private String categoryName;

    private String categoryType;

    private ArrayList<TopVasListResult.ResultBean.DataBean> services;

    /**
     * services stays null until setServices is called.
     */
    public ContentBasedServiceList(String categoryName, String categoryType, boolean isHeader, boolean showMore) {
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.isHeader = isHeader;
        this.showMore = showMore;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public ArrayList<TopVasListResult.ResultBean.DataBean> getServices() {
        return services;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setServices(ArrayList<TopVasListResult.ResultBean.DataBean> services) {
        this.services = services;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Category name and type stay null and showMore stays true.
     */
    public ContentBasedServiceList(ArrayList<TopVasListResult.ResultBean.DataBean> services, boolean isHeader) {

        this.services = services;
        this.isHeader = isHeader;

    }
}
