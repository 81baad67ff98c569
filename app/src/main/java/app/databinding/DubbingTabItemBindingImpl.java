/*
 * Binds one tab item, a root LinearLayout holding a single text view, to a DubbingTabBean and a
 * click listener. The two setters store their value, set a dirty bit (0x1 listener, 0x2 bean, 0x4
 * everything) and request a rebind. executeBindings takes the bits and updates only what they
 * touch: either the click listener, or the tab's text and its selected or unselected background.
 * No observable fields are registered, so only the setters and invalidateAll trigger work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.make.bean.DubbingTabBean;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

public class DubbingTabItemBindingImpl extends ItemDubbingTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null because the layout has no includes and no views found by id.
        // mapBindings therefore fills the 2-slot array from binding tags only: slot 0 is the root
        // and slot 1 is the tab text.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public DubbingTabItemBindingImpl(@Nullable DataBindingComponent config, @NonNull View root) {
        this(config, root, mapBindings(config, root, 2, sIncludes, sViewsWithIds));
    }

    private DubbingTabItemBindingImpl(DataBindingComponent config, View root, Object[] views) {
        // Local field count 0 matches onFieldChange, which reports no change for any id.
        super(config, root, 0, (android.widget.TextView) views[1]);
        this.root = (android.widget.LinearLayout) views[0];
        this.root.setTag(null);
        this.tabNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x6 and 0x5, so a full invalidation rewrites the listener,
            // the text and the background.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false. A value of the wrong type fails
        // its cast with ClassCastException.
        if (BR.listener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.bean == variableId) {
            setTabBean((DubbingTabBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabBean(@Nullable DubbingTabBean TabBean) {
        // A null bean is allowed: the next pass reads c_select as false and name as null, giving
        // the gray background and null text.
        this.mTabBean = TabBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Marks only bit 0x1, so the next pass resets the listener without touching text or
        // background. Passing null removes the listener from the text view.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean tabBeanC_select = false;
        android.graphics.drawable.Drawable tabBeanC_selectTabNameTextAndroidDrawableDrawableButtonShapeTabNameTextAndroidDrawableDrawableButtonGray999Shape = null;
        java.lang.String tabBeanName = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        DubbingTabBean tabBean = this.mTabBean;

        // Mask 0x6 is bean 0x2 plus everything 0x4. After setClickListener alone the flags are
        // 0x1: 0x1 & 0x6 = 0, so the bean is not read, while 0x1 & 0x5 = 1, so only the listener
        // is set.
        if ((dirtyFlags & 0x6L) != 0) {



                if (tabBean != null) {
                    // read tabBean.c_select
                    tabBeanC_select = tabBean.getC_select();
                    // read tabBean.name
                    tabBeanName = tabBean.getName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(tabBeanC_select) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read tabBean.c_select ? @drawable/button_shape : @drawable/button_gray_999_shape
                tabBeanC_selectTabNameTextAndroidDrawableDrawableButtonShapeTabNameTextAndroidDrawableDrawableButtonGray999Shape = ((tabBeanC_select) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tabNameText.getContext(), R.drawable.button_shape)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tabNameText.getContext(), R.drawable.button_gray_999_shape)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tabNameText.setOnClickListener(clickListener);
        }
        // Background and text are written together from the values read above. With c_select true
        // the tab gets button_shape, otherwise button_gray_999_shape, both loaded with the text
        // view's context.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabNameText, tabBeanC_selectTabNameTextAndroidDrawableDrawableButtonShapeTabNameTextAndroidDrawableDrawableButtonGray999Shape);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabNameText, tabBeanName);
        }
    }
}
