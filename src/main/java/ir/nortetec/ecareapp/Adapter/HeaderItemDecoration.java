/*
 * Draws a fixed header view above the first list item and reserves room for it. getItemOffsets
 * measures the header and pads item 0 by its measured height plus 20 pixels on top and 40 below.
 * onDraw then draws the header in that gap, which relies on getItemOffsets having measured the
 * header first.
 */
package ir.nortetec.ecareapp.Adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private View header; // header layout

    public HeaderItemDecoration(View header) {
        this.header = header;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        header.layout(parent.getLeft(),100,parent.getRight(),header.getMeasuredHeight());
        for (int i = 0; i < parent.getChildCount(); i ++) {
            View view = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(view)==0) {      // 判断是不是第一个item是则添加headerView
                c.save();

                final int height = header.getMeasuredHeight();

                // Moves the canvas so the header's bottom sits at the first item's top, inside the
                // reserved gap, so the header scrolls with that item.
                c.translate(0, view.getTop() - height);

                header.draw(c);

                c.restore();
                break;
            }
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildAdapterPosition(view) == 0) {
            //给第一个item添加上头部空间
            header.measure(800,200);
            outRect.set(0, header.getMeasuredHeight() + 20, 0, 40);
        } else {
            //否则就设置为空
            outRect.setEmpty();
        }
    }
}
