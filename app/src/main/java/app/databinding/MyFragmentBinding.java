/*
 * Abstract base that holds a fragment layout's views as public final fields and has a bindable
 * MyModel that subclasses set through setModel. The constructor takes fourteen views in a fixed
 * order and stores eleven of them; getModel reads back whatever a subclass put in mMyModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.my.model.MyModel;

public abstract class MyFragmentBinding extends ViewDataBinding {


    // views
    @NonNull
    public final RoundedImageView mRivAvatar;
    @NonNull
    public final LinearLayout mLlFourth;
    @NonNull
    public final LinearLayout mLlFirst;
    @NonNull
    public final LinearLayout mLlSecond;
    @NonNull
    public final LinearLayout mLlThird;
    @NonNull
    public final LinearLayout mLlPhone;
    @NonNull
    public final LinearLayout mLlSixth;
    @NonNull
    public final FrameLayout mFlRoot;

    @NonNull
    public final TextView mTvSecond;
    @NonNull
    public final TextView mTvFirst;
    @NonNull
    public final RelativeLayout mMineLayout;


    // variables
    @Bindable
    protected MyModel mMyModel;

    protected MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flRoot
        , LinearLayout llFirst
        , LinearLayout llSecond
        , LinearLayout llThird
        , LinearLayout llFourth
        , LinearLayout mLlPhone
        , LinearLayout llSixth
        , RelativeLayout mine_layout
        , RelativeLayout riv_layout
        , RoundedImageView rivAvatar
        , TextView tvFirst
        , TextView tvFirstIcon
        , TextView tvSecond
        , TextView tvSecondIcon
        ) {
        // mTvSecond receives the tvSecondIcon argument, while riv_layout, tvFirstIcon and tvSecond
        // are not stored in any field.
        super(_bindingComponent, _root, _localFieldCount);
        this.mFlRoot = flRoot;
        this.mLlFirst = llFirst;
        this.mLlSecond = llSecond;
        this.mLlThird = llThird;
        this.mLlFourth = llFourth;
        this.mLlPhone = mLlPhone;
        this.mLlSixth = llSixth;
        this.mRivAvatar = rivAvatar;
        this.mTvFirst = tvFirst;
        this.mTvSecond = tvSecondIcon;
        this.mMineLayout = mine_layout;
    }

    public abstract void setModel(@Nullable MyModel Model);

    /**
     * Returns null until a subclass assigns mMyModel, because nothing in this class writes it.
     */
    @Nullable
    public MyModel getModel() {
        return mMyModel;
    }
}
