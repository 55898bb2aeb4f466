/*
 * Builds an ActivityRecentFileClearBinding from an inflated activity_recent_file_clear tree. The
 * static id table feeds mapBindings, which fills an array of views; the private constructor casts
 * each slot and hands the views to the superclass. The dirty-flag cycle is fixed: invalidateAll
 * sets bit 0x1 and schedules a rebind, executeBindings later clears the flags to 0, and
 * hasPendingBindings reports true only between those two steps. Until the constructor's
 * invalidateAll runs, the flags start with all bits set.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;

/**
 * Layout has no variables or observed fields. This class only maps views by id, so binding work
 * is a no-op beyond clearing the dirty flag.
 */
public class ActivityRecentFileClearBindingImpl extends ActivityRecentFileClearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so the include table is null.
        sIncludes = null;
        // Indexes 1 to 9 must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        // For example, title_back is stored in slot 1 and later cast to ImageView as the titleBack
        // argument.
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.llImage, 3);
        sViewsWithIds.put(R.id.tvAllSelect, 4);
        sViewsWithIds.put(R.id.imageViewCheck, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.llFile, 7);
        sViewsWithIds.put(R.id.llVideo, 8);
        sViewsWithIds.put(R.id.llVoice, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecentFileClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the bindings array size: the root at 0 plus the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRecentFileClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter order, not the order of the
        // slots. For example, imageViewCheck comes first but reads bindings[5], while titleBack
        // reads bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it to find the views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later rather than immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the point invalidateAll sets the flag until executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, yet stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because zero local fields were registered, so no change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock keeps hasPendingBindings consistent with a
            // concurrent invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
