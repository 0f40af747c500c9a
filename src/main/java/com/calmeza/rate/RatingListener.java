/*
 * Callback interface that receives the ProperRatingBar on which a rating was picked.
 */
package com.calmeza.rate;

public interface RatingListener{
    void onRatePicked(ProperRatingBar ratingBar);
}
