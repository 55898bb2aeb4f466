/*
 * Shows an Item's uri in the thumbnail ImageView. The size TextView is located by its id but gets
 * no value from this binding. setData stores the Item and raises bit 0x1, and invalidateAll raises
 * bit 0x2. executeBindings takes and clears the flags under the lock, reads the public uri field
 * when either bit is set, and passes it to BindingImage.showSrc.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.BR;
import com.zt.garbage.cleanmaster.R;

public class ItemPictureCompressionBindingImpl extends ItemPictureCompressionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only size is looked up by id, in slot 2. The root and the thumbnail are found by their
        // binding tags in slots 0 and 1.
        sViewsWithIds.put(R.id.size, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemPictureCompressionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPictureCompressionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the parent constructor takes size before thumbnail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views that carry a binding tag are cleared. size is located by id, so its tag is
        // left alone.
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and falls within the 0x3 mask that
                // executeBindings tests.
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
        // Only BR.data is accepted. Any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item Data) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new Item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item data = mData;
        android.net.Uri dataUri = null;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps a setData that arrives during
            // this pass from being lost, because it raises its bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                    // With null data the uri stays null and is still passed to showSrc.
                    if (data != null) {
                        // read data.uri
                        dataUri = data.uri;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zt.garbage.cleanmaster.tools.BindingImage.showSrc(this.thumbnail, dataUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
