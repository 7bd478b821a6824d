package com.synerix.android.widget.ratingbar;

/** Which side the first star of a SimpleRatingBar is on (Right for right-to-left layouts). */
public enum RatingBarGravity {
    Left,
    Right
}
