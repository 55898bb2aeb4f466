package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.BR;
import com.zt.garbage.cleanmaster.R;

/**
 * Binds the row header of a RecentFileBean: titleSmileIcon to the ImageView in slot 1,
 * titleRightText and titleAllSize to the TextViews in slots 2 and 3. The nested rvItem list is
 * reached by its id and filled by RecentFileAdapter.
 */
public class ItemRecentFileBindingImpl extends ItemRecentFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rvItem has no expression, so it is looked up by id into slot 4, after the three tagged
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvItem, 4);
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

    public ItemRecentFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are root LinearLayout 0, icon 1, the two texts 2 and 3, and rvItem 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only rvItem is handed to the base class as a field; the three expression views stay
        // private here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding marker tag from a bound view once mapBindings has
        // used it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit. executeBindings tests 0x3L, so this rebinds the
                // three views even if setData was never called.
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
        if (BR.data == variableId) {
            setData((com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending invalidate-all bit, so one pass serves both requests.
            mDirtyFlags |= 0x1L;
        }
        // This tells property listeners about the change; the views update only in the later
        // executeBindings pass.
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
        int dataTitleSmileIcon = 0;
        java.lang.String dataTitleRightText = null;
        java.lang.String dataTitleAllSize = null;
        // Flags are copied and cleared under the monitor. A setData that arrives while the views
        // are being written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the defaults are kept, icon 0 and texts null.
                if (data != null) {
                    // read data.titleSmileIcon
                    dataTitleSmileIcon = data.getTitleSmileIcon();
                    // read data.titleRightText
                    dataTitleRightText = data.getTitleRightText();
                    // read data.titleAllSize
                    dataTitleAllSize = data.getTitleAllSize();
                }
        }
        // This is the same mask as above, so any pending flag rewrites all three views, including
        // the null defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zt.garbage.cleanmaster.tools.BindingImage.showSrc(this.mboundView1, dataTitleSmileIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitleRightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitleAllSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
