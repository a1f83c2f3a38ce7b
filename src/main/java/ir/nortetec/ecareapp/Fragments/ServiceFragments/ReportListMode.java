package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import ir.nortetec.ecareapp.Adapter.ReportRoamingAdapter;

/**
 * How a usage report list reacts to its rows. DEFAULT rows only show their values; the report
 * screens hand it to their adapter in the place of the adapter's item listener.
 */
public enum ReportListMode implements ReportRoamingAdapter.onItemClickListener {
    /**
     * Having no body, DEFAULT adds no row handling of its own.
     */
    DEFAULT
}
