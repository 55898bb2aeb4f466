/*
 * Shows an AdvancedFeatureBean as a list item: an icon in an ImageView and a label in a TextView,
 * under a LinearLayout root. setData, or setVariable with BR.data, stores the bean, raises bit 0x1
 * and requests a rebind. invalidateAll raises bit 0x2 instead. executeBindings takes and clears
 * the flags under the lock, and when either bit is set it reads the icon and text and pushes them
 * to the two views.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.BR;

public class ItemAdvancedFeatureBindingImpl extends ItemAdvancedFeatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so all three views are found by their binding tags in slots 0 to
        // 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAdvancedFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 is the root, the ImageView and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAdvancedFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. executeBindings tests the mask 0x3, so this
                // bit alone refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            setData((com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.AdvancedFeatureBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.AdvancedFeatureBean Data) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's data property, and then requestRebind schedules
        // executeBindings.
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
        int dataIcon = 0;
        java.lang.String dataText = null;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a setData that arrives
            // while the views are being updated raises fresh bits and gets its own pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.AdvancedFeatureBean data = mData;

        // The mask 0x3 covers a data change (0x1) and a full invalidation (0x2). For example,
        // after setData alone the flags are 0x1, and 0x1 & 0x3 = 1, so the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, dataIcon stays 0 and dataText stays null, and those values are
                // still passed to the views.
                if (data != null) {
                    // read data.icon
                    dataIcon = data.getIcon();
                    // read data.text
                    dataText = data.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon int goes to BindingImage.showSrc and the text goes to the standard TextView
            // adapter.
            com.zt.garbage.cleanmaster.tools.BindingImage.showSrc(this.mboundView1, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
