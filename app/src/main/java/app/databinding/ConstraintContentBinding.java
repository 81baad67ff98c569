/*
 * Holds typed references to one image and seven text views of a constraint layout, so callers can
 * reach them without looking them up by id. The class is abstract, so a concrete subclass must
 * supply every view of the layout to the constructor in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mImageOne;
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final TextView mTextFive;
    @NonNull
    public final TextView mTextFour;
    @NonNull
    public final TextView mTextOne;
    @NonNull
    public final TextView mTextSeven;
    @NonNull
    public final TextView mTextSix;
    @NonNull
    public final TextView mTextThree;
    @NonNull
    public final TextView mTextTwo;

    /**
     * Fields are filled by parameter position, not by matching numbers in the names. So mTextThree
     * takes the fourth TextView, mTextFive the ninth and mTextSeven the twelfth, and mImageOne
     * takes the second ImageView rather than the first.
     */
    protected ConstraintContentBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        super(obj, view, i);
        this.mRoot = constraintLayout;
        this.mImageOne = imageView2;
        this.mTextOne = textView;
        this.mTextTwo = textView2;
        this.mTextThree = textView4;
        this.mTextFour = textView6;
        this.mTextFive = textView9;
        this.mTextSix = textView10;
        this.mTextSeven = textView12;
    }
}
