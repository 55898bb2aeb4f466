/*
 * Concrete binding for activity_system_clear that only resolves views. The constructor has
 * mapBindings collect the root and fifteen id-bearing views into a slot array, casts each view to
 * its widget type and passes them to the base constructor. There are no variables and no
 * expressions, but the usual dirty-flag cycle still runs: invalidateAll sets bit 0x1 and requests
 * a rebind, and executeBindings clears the bit without touching any view.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;

/**
 * View-only binding for activity_system_clear: it maps the views that carry ids and observes
 * nothing; the screen writes every text itself.
 */
public class ActivitySystemClearBindingImpl extends ActivitySystemClearBinding  {

    /**
     * Null because the layout has no included layouts that carry their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so the
        // ids use slots 1 to 15, and the size passed to mapBindings must be larger than the
        // highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waterView, 1);
        sViewsWithIds.put(R.id.circleBar, 2);
        sViewsWithIds.put(R.id.score, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.lltext, 6);
        sViewsWithIds.put(R.id.ivGPS, 7);
        sViewsWithIds.put(R.id.tvGPSDisplay, 8);
        sViewsWithIds.put(R.id.tvGPS, 9);
        sViewsWithIds.put(R.id.ivBluetooth, 10);
        sViewsWithIds.put(R.id.tvBluetoothDisplay, 11);
        sViewsWithIds.put(R.id.tvBluetooth, 12);
        sViewsWithIds.put(R.id.start, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.llSuccess, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySystemClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds the root at 0 plus the 15 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySystemClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[2] (circleBar) comes first and bindings[1] (waterView) last. A cast throws
        // ClassCastException if the view under that id has a different type.
        super(bindingComponent, root, 0
            , (com.zt.garbage.cleanmaster.widget.CircleBar) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.zt.garbage.cleanmaster.widget.WaterView) bindings[1]
            );
        // Slot 0 is the root, which mapBindings finds by its layout tag rather than by an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the tag to locate the view, so it is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can return this
        // instance.
        setRootTag(root);
        // Queues a first pass even though nothing is bound, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones initial value, because the field
                // initializer runs before this constructor body calls invalidateAll.
                mDirtyFlags = 0x1L;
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
        // There is no variable to store, so both arguments are ignored and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
