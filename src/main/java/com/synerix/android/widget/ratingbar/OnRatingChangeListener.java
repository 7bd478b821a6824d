package com.synerix.android.widget.ratingbar;

/** Told the new rating each time the user picks a number of stars on a SimpleRatingBar. */
public interface OnRatingChangeListener {
    void onRatingChanged(float newRating);
}
