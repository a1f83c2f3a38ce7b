/*
 * Compound view pairing a SeekBar with a row of text labels, one label per step, held in a
 * RelativeLayout. setIntervals must run first: it sets segmentCount, adds the labels chained left
 * to right, and sets the seekbar maximum to the label count minus one. The first layout pass that
 * reports a change pads the labels to line up with the seekbar positions, and the measure specs
 * cached in onMeasure are used to re-measure the label row. The listener wrapper colors the label
 * whose index matches the progress.
 */
package ir.nortetec.ecareapp.helper;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SeekbarWithIntervals extends LinearLayout {
    public RelativeLayout intervalsLayout=null;
    public SeekBar seekbar=null;
    /**
     * Number of gaps between labels; setIntervals must set it before the first layout pass because
     * onLayout divides by it.
     */
    public int segmentCount;
    /**
     * Set once the labels are padded, so the padding is computed only once.
     */
    public boolean laidOut;
    /**
     * Id counter shared by all instances, used only below API 17.
     */
    public static final AtomicInteger nextViewId = new AtomicInteger(1);
    /**
     * Last specs passed to onMeasure, reused by onLayout to re-measure the label row after its
     * padding changes.
     */
    public int widthMeasureSpec=0;
    public int heightMeasureSpec=0;

    public SeekbarWithIntervals(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.seekbar_with_intervals, this);
    }

    /**
     * Caches the label row on first use; the lookup repeats until it returns a view.
     */
    private RelativeLayout getRelativeLayout() {
        if(intervalsLayout==null)
            intervalsLayout = (RelativeLayout)findViewById(R.id.intervals);
        return intervalsLayout;
    }

    private SeekBar getSeekbar() {
        if(seekbar==null)
            seekbar = (SeekBar)findViewById(R.id.seekbar);
        return seekbar;
    }

    private int getSeekbarThumbWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.seekbar_thumb_width);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first layout pass that reports a change does the padding work.
        if(changed && !laidOut) {
            if(getSeekbar()!=null) {
                int thumbid = getSeekbarThumbWidth();
                // Worked example: thumb width 30 and 4 gaps give spacer 7 (integer division); the
                // first label gets left padding 14.
                int spacer = thumbid / segmentCount;
                // Space left for the steps, e.g. seekbar width 600, first label width 40, thumb
                // 30: 600-40-30=530, and with max 4, juan is 132.
                int segment = getSeekbar().getWidth() - getRelativeLayout().getChildAt(0).getWidth() - thumbid;
                int juan = segment / getSeekbar().getMax();
                ((TextView) getRelativeLayout().getChildAt(0)).setPadding(spacer * 2, 0, 0, 0);
                int widthOfPreView = 0;
                // Covers only the middle labels; the first and last labels get their own padding.
                for (int i = 1; i < getRelativeLayout().getChildCount() - 1; i++) {
                    TextView tv = (TextView) getRelativeLayout().getChildAt(i);
                    // Each middle label is pushed right by one step less half its own width and
                    // half the previous label's width. With juan 132 and both widths 40, that is
                    // 132-20-20=92. widthOfPreView starts at 0, so the first middle label ignores
                    // the first label's width.
                    int padding = Math.round(juan - tv.getWidth() / 2 - widthOfPreView / 2);
                    // When the gap count is a multiple of 3, only 40% of each width is taken off
                    // instead of half: with the same numbers, 132-16-16=100.
                    if (segmentCount % 3 == 0)
                        padding = (int) Math.round((double) juan - ((double) tv.getWidth() / 2.5) - ((double) widthOfPreView / 2.5));
                    widthOfPreView = tv.getWidth();
                    tv.setPadding(padding, 0, 0, 0);
                }
                TextView tv = (TextView) getRelativeLayout().getChildAt(getRelativeLayout().getChildCount() - 1);
                // The last label gets one step less its full width and the spacer, e.g.
                // 132-40-7=85.
                tv.setPadding(Math.round(juan - tv.getWidth() - spacer), 0, 0, 0);
                laidOut = true;
            }
            // Re-measures and re-lays out the row within its current bounds so the new padding
            // takes effect in this same pass.
            intervalsLayout.measure(widthMeasureSpec, heightMeasureSpec);
            intervalsLayout.layout(intervalsLayout.getLeft(), intervalsLayout.getTop(), intervalsLayout.getRight(), intervalsLayout.getBottom());
        }
    }

    @Override
    public synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Cached for the re-measure in onLayout.
        this.widthMeasureSpec=widthMeasureSpec;
        this.heightMeasureSpec=heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIntervals(List<String> intervals) {
        // E.g. 5 labels give 4 gaps and a seekbar max of 4, so each progress value maps to one
        // label index.
        segmentCount = intervals.size()-1;
        // Labels are added only on the first call; later calls update segmentCount and the max but
        // keep the old labels.
        if(getRelativeLayout().getChildCount()==0) {
            int previousId=0;
            for (String itm : intervals) {
                View v= LayoutInflater.from(getContext()).inflate(R.layout.seekbar_with_intervals_labels, null);
                TextView tv= (TextView) v.findViewById(R.id.textViewInterval);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setId(View.generateViewId());
                }else{
                    // Same scheme as View.generateViewId on older platforms
                    for (; ; ) {
                        final int result = nextViewId.get();
                        // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                        int newValue = result + 1;
                        if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                        if (nextViewId.compareAndSet(result, newValue)) {
                            v.setId(result);
                            break;
                        }
                    }
                }
                tv.setText(itm);
                RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The first label has no rule and sits at the start of the row; each later one is
                // placed right of the previous label's id.
                if(previousId>0)
                    lp.addRule(RelativeLayout.RIGHT_OF, previousId);
                tv.setLayoutParams(lp);
                previousId=tv.getId();
                getRelativeLayout().addView(tv);
            }
        }
        getSeekbar().setMax(intervals.size() - 1);
    }

    public void setOnSeekBarChangeListener(final SeekBar.OnSeekBarChangeListener listener) {
        // Wraps the caller's listener and replaces any listener set before. On every progress
        // change it first colors the label at the progress index with brandColor and all others
        // with colorText, then forwards the call. The other two callbacks pass straight through.
        getSeekbar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                for(int i=0; i<getRelativeLayout().getChildCount(); i++) {
                    TextView tv = (TextView) getRelativeLayout().getChildAt(i);
                    if(i==seekbar.getProgress())
                        tv.setTextColor(getResources().getColor(R.color.brandColor));
                    else
                        tv.setTextColor(getResources().getColor(R.color.colorText));
                }
                listener.onProgressChanged(seekbar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public int getProgress() {
        return getSeekbar().getProgress();
    }

    public void setProgress(int progress) {
        getSeekbar().setProgress(progress);
    }
}
