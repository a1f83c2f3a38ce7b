/*
 * Connects TicketsActivity's view fields and click handler to the inflated layout and later
 * disconnects them. The constructor looks up each required view under source, checks its type and
 * stores it in the activity's field. The clear icon and the toolbar back icon also get click
 * listeners that forward to the activity's onClick. unbind nulls those fields and listeners so the
 * activity no longer references any view, and it may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class TicketsActivity_ViewBinding implements Unbinder {

    public TicketsActivity target;
    /**
     * These views are kept only so unbind can remove the listeners they carry.
     */
    public View clearInputView;
    public View backView;

    public TicketsActivity_ViewBinding(TicketsActivity binding, View source) {
        this.target = binding;

        View view;
        // findRequiredView throws when the id is absent under source, and castView throws when the
        // view is not of the field's class; the quoted names only label those errors.
        binding.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_tickets_activity
        , "field 'recyclerView'"), R.id.recycler_view_tickets_activity
        , "field 'recyclerView'", RecyclerView.class);
        binding.emptyBoxIv = Utils.castView(Utils.findRequiredView(source
                , R.id.empty_box_iv_tickets_activity, "field 'emptyBoxIv'")
                , R.id.empty_box_iv_tickets_activity, "field 'emptyBoxIv'", ImageView.class);
        binding.emptyTv = Utils.castView(Utils.findRequiredView(source, R.id.empty_tickets_tv_tickets_activity
                , "field 'emptyTv'"), R.id.empty_tickets_tv_tickets_activity
                , "field 'emptyTv'", TextView.class);
        binding.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_tickets_activity
        , "field 'loading'"), R.id.loading_tickets_activity
        , "field 'loading'", SpinKitView.class);
        binding.search = Utils.castView(Utils.findRequiredView(source
                , R.id.search_tickets_activity, "field 'search'")
                , R.id.search_tickets_activity, "field 'search'", EditText.class);
        // This one view serves both as the clearTv field and as a click source.
        view = Utils.findRequiredView(source, R.id.clear_input_ticket_activity, "field 'clearTv' and method 'onClick'");
        binding.clearTv = Utils.castView(view, R.id.clear_input_ticket_activity
        , "field 'clearTv'", ImageView.class);
        clearInputView = view;
        // The debouncing listener drops clicks that follow too quickly after one it passed on, so
        // a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                binding.onClick(clickedView);
            }
        });
        binding.searchIv = Utils.castView(Utils.findRequiredView(source, R.id.search_iv_tickets_activity
        , "field 'searchIv'"), R.id.search_iv_tickets_activity
        , "field 'searchIv'", ImageView.class);
        binding.toolbarTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv
        , "field 'toolbarTv'"), R.id.toolbar_title_tv
        , "field 'toolbarTv'", TextView.class);

        // The back icon has no field and is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                binding.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TicketsActivity binding = this.target;
        // A second call finds target already null and throws, so callers must unbind at most once.
        if (null == binding) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            binding.recyclerView = null;
            binding.emptyBoxIv = null;
            binding.emptyTv = null;
            binding.loading = null;
            binding.search = null;
            binding.clearTv = null;
            binding.searchIv = null;
            binding.toolbarTv = null;

            clearInputView.setOnClickListener(null);
            this.clearInputView = null;

            backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
