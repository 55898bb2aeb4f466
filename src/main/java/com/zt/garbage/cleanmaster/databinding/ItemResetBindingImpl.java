/*
 * Concrete binding for item_reset that copies one AppListEntity onto an app row. setData stores
 * the entity, sets dirty bit 0x1 and schedules a rebind; invalidateAll, which the constructor also
 * calls, sets bit 0x2. executeBindings takes and clears the flags under the lock, reads icon, name
 * and times from the entity, then writes them through BindingImage.showSrc and
 * TextViewBindingAdapter.setText. Nothing observes the entity, so changes inside it appear only
 * after setData runs again.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.BR;

/**
 * Binds AppListEntity.appIcon to the ImageView in slot 1, appName to the TextView in slot 2 and
 * times to the TextView in slot 3.
 */
public class ItemResetBindingImpl extends ItemResetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is reached through its data binding expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three views with binding expressions at 1 to 3, each
        // found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count, so no field listener is registered and
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a full bind even before setData, so the views start from the null-entity state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops bit 0x1, but 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True between any setData or invalidateAll call and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returning false tells a caller that sets variables by id that this layout has no such
        // variable. A wrong type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.zt.garbage.cleanmaster.applistabout.AppListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zt.garbage.cleanmaster.applistabout.AppListEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks added with addOnPropertyChangedCallback hear BR.data first; requestRebind
        // defers the view update to a later pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable dataAppIcon = null;
        java.lang.String dataAppName = null;
        java.lang.String dataTimes = null;
        // The snapshot keeps a concurrent setData from being lost, because its bit lands in the
        // freshly cleared field and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.garbage.cleanmaster.applistabout.AppListEntity data = mData;

        // Construction leaves 0x2, and 0x2 & 0x3 = 0x2, so the null-entity defaults are written. A
        // later setData adds 0x1, which also passes the test.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity keeps all three locals null, which clears both texts and passes a
                // null drawable to showSrc.
                if (data != null) {
                    // read data.appIcon
                    dataAppIcon = data.getAppIcon();
                    // read data.appName
                    dataAppName = data.getAppName();
                    // read data.times
                    dataTimes = data.getTimes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written in one block, so icon, name and times change together on
            // every pass.
            com.zt.garbage.cleanmaster.tools.BindingImage.showSrc(this.mboundView1, dataAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTimes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
