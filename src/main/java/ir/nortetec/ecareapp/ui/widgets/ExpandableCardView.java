/*
 * Builds a card from an inflated layout, whose arrow icon opens or closes a description. The
 * constructor wires two listeners and two rotate animations. A tap on the title is forwarded to
 * the arrow, so every toggle runs through the arrow's listener. That listener flips the card's
 * public expanded flag and then uses the new value to choose the arrow animation, the
 * description's visibility and the header colour.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.R;

import ir.nortetec.ecareapp.ui.widgets.ExpandableCardView.TitleClickListener;
import ir.nortetec.ecareapp.ui.widgets.ExpandableCardView.ExpandClickListener;

/**
 * Card with a title and a description, toggled by tapping its arrow icon.
 */
public class ExpandableCardView extends LinearLayout {

    public static final int DEFAULT_STATE = View.VISIBLE;
    // Read and toggled by the arrow's click listener.
    public boolean expanded = false;
    public TextView titleView;
    public TextView descriptionView;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating attaches the layout's views as children of this card, so it must come before
        // the findViewById lookups below, which search those children.
        inflate(context, R.layout.expandable_card_view_layout, this);

        LinearLayout expandLinearLayout = findViewById(R.id.expand_lin);

        final ImageView expandImageView = findViewById(R.id.expand_iv);
        titleView = findViewById(R.id.expand_title);
        descriptionView = findViewById(R.id.expand_description);

        // Pivots at half the icon's own width and height, so the arrow turns about its centre over
        // 200 ms.
        final RotateAnimation expandRotateTo180Animation =
                new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        expandRotateTo180Animation.setDuration(200);
        // Fill-after keeps the arrow at its end angle once the animation stops; without it the
        // arrow would snap back to its start angle.
        expandRotateTo180Animation.setFillAfter(true);


        // Starts at 180 degrees, the angle the opening animation leaves the arrow at, so closing
        // turns it back smoothly.
        final RotateAnimation expandRotateTo0Animation =
                new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        expandRotateTo0Animation.setDuration(200);
        expandRotateTo0Animation.setFillAfter(true);

        // The title listener only forwards to the arrow, so the expanded flag is flipped in one
        // place.
        titleView.setOnClickListener(new TitleClickListener(expandImageView));
        expandImageView.setOnClickListener(
                new ExpandClickListener(this,
                        expandImageView, expandRotateTo180Animation,
                        expandLinearLayout, context, expandRotateTo0Animation));

    }

    /**
     * Changes only the text; whether the description shows is still set by the expanded flag.
     */
    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** A tap on the title acts as a tap on the arrow. */
    public static class TitleClickListener implements View.OnClickListener {
        private final ImageView expandImageView;

        public TitleClickListener(ImageView expandImageView) {
            this.expandImageView = expandImageView;
        }

        @Override
        public void onClick(View view) {
            // performClick runs the arrow's own listener, so each title tap toggles the card
            // exactly once.
            expandImageView.performClick();
        }
    }

    /**
     * A tap on the arrow opens or closes the description, as the FAQ rows do: open, the arrow turns
     * to 180 degrees and the header takes the expanded colour; closed, it turns back and the header
     * is transparent.
     */
    public static class ExpandClickListener implements View.OnClickListener {
        private final ExpandableCardView card;
        private final ImageView expandImageView;
        private final RotateAnimation rotateTo180;
        private final LinearLayout expandLinearLayout;
        private final Context context;
        private final RotateAnimation rotateTo0;

        public ExpandClickListener(ExpandableCardView card, ImageView expandImageView, RotateAnimation rotateTo180,
                                   LinearLayout expandLinearLayout, Context context, RotateAnimation rotateTo0) {
            this.card = card;
            this.expandImageView = expandImageView;
            this.rotateTo180 = rotateTo180;
            this.expandLinearLayout = expandLinearLayout;
            this.context = context;
            this.rotateTo0 = rotateTo0;
        }

        @Override
        public void onClick(View view) {
            // The flag is flipped first, and the three lines below read the new value. For
            // example, false becomes true: the arrow turns to 180, the description shows and the
            // header takes the resource colour.
            card.expanded = !card.expanded;
            expandImageView.startAnimation(card.expanded ? rotateTo180 : rotateTo0);
            // GONE, unlike INVISIBLE, frees the description's space, so the card shrinks when it
            // closes.
            card.descriptionView.setVisibility(card.expanded ? View.VISIBLE : View.GONE);
            expandLinearLayout.setBackgroundColor(card.expanded
                    ? ContextCompat.getColor(context, R.color.expand_card_view_header) : Color.TRANSPARENT);
        }
    }
}
