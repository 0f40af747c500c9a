/*
 * Builds a horizontal, centred row of five star TextViews whose colours show the current rating.
 * Each star keeps in its tag the rating it stands for. A tap stores that rating and repaints all
 * the stars before it calls the listener, so the listener can read the new value through
 * getRating. The rating starts at 0, so every star begins unselected.
 */
package com.calmeza.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five text stars. Tapping star n sets the rating to n and reports it to the listener.
 */
public class ProperRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final String STAR = "\u2605";
    private static final int COLOR_SELECTED = 0xFFFFB300;
    private static final int COLOR_UNSELECTED = 0xFFBDBDBD;

    /**
     * Slot i shows the star for rating i + 1; paintStars reads all five slots, so init must fill
     * them before it first paints.
     */
    private final TextView[] stars = new TextView[STAR_COUNT];
    private int rating = 0;
    private RatingListener listener;

    public ProperRatingBar(Context context) {
        super(context);
        init(context);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText(STAR);
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            // Four dp turned into pixels for this screen's density, so the gap between stars looks
            // the same size on any screen.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            star.setPadding(pad, pad, pad, pad);
            // The tag holds the rating this star stands for, 1..5.
            star.setTag(i + 1);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setTag(i + 1) boxed the value as an Integer, so this unboxes to 1..5 for the
                    // tapped star.
                    setRating((Integer) v.getTag());
                    // The rating is stored and painted before the callback, so a listener that
                    // calls getRating sees the tapped value; with no listener set, the tap only
                    // repaints.
                    if (listener != null) {
                        listener.onRatePicked(ProperRatingBar.this);
                    }
                }
            });
            stars[i] = star;
            addView(star);
        }
        // Rating is still 0 here, so all five stars get the unselected colour.
        paintStars();
    }

    /**
     * There is no range check; the star taps are the only callers and pass 1..5.
     */
    private void setRating(int value) {
        rating = value;
        paintStars();
    }

    /**
     * Stars 1..rating get the selected colour, the rest the unselected one.
     */
    private void paintStars() {
        for (int i = 0; i < STAR_COUNT; i++) {
            // With rating 3, indices 0, 1 and 2 take the selected colour and indices 3 and 4 the
            // unselected one.
            stars[i].setTextColor(i < rating ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
    }

    /**
     * 0 until a star is tapped, then 1..5.
     */
    public int getRating() {
        return rating;
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }
}
