/*
 * Keeps the curBattery text of a SystemDetails object shown in mboundView1 and redraws it when
 * that ObservableField is set again. setData and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads data.curBattery again, moves the observer to whatever field it now finds, and writes
 * the text. The constructor must finish with invalidateAll so the first pass runs before any data
 * arrives.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.BR;
import com.zt.garbage.cleanmaster.R;

/**
 * Binds SystemDetails: curBattery is observed and shown in mboundView1. The buttons, ring and
 * score are only mapped by id.
 */
public class ActivityBatteryMainBindingImpl extends ActivityBatteryMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 1 is the binding_1 text; the id-mapped views follow from index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.circleBar, 3);
        sViewsWithIds.put(R.id.score, 4);
        sViewsWithIds.put(R.id.cleaning, 5);
        sViewsWithIds.put(R.id.analysis, 6);
        sViewsWithIds.put(R.id.details, 7);
        sViewsWithIds.put(R.id.animation, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBatteryMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 9 slots: the root at 0, the binding_1
        // text at 1 and the seven id-mapped views at 2 to 8, which the private constructor then
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: data.curBattery at 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.zt.garbage.cleanmaster.widget.CircleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // views can hold ordinary tags afterwards.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so that later bind or getBinding calls on the same view
        // return this instance.
        setRootTag(root);
        // Without this the text would stay unset until setData or a field change first marked
        // something dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces any pending bits with 0x4, which
                // on its own passes the 0x7 test in executeBindings and forces a full re-read.
                mDirtyFlags = 0x4L;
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
        // Only BR.data is accepted. Other ids return false so the caller knows this layout lacks
        // that variable. A value that is not a SystemDetails throws ClassCastException here.
        if (BR.data == variableId) {
            setData((com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails Data) {
        // Only the flag update below is locked; mData itself is written without the lock.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding's @Bindable data property that it changed, apart from
        // the view update that requestRebind schedules.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, by updateRegistration(0, ...), so any
                // other id falls through to false.
                return onChangeDataCurBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCurBattery(androidx.databinding.ObservableField<java.lang.String> DataCurBattery, int fieldId) {
        // ObservableField.set reports its change as BR._all, so this branch is the one that fires
        // when curBattery gets a new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving later in this method
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataCurBattery = null;
        java.lang.String dataCurBatteryGet = null;

        // 0x7 combines curBattery 0x1, data 0x2 and the full-refresh bit 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.curBattery
                    dataCurBattery = data.getCurBattery();
                }
                // This runs even when dataCurBattery is null, which drops the listener on the
                // previous field. When the field is a new object, the listener moves to it.
                updateRegistration(0, dataCurBattery);

                if (dataCurBattery != null) {
                    // read data.curBattery.get()
                    dataCurBatteryGet = dataCurBattery.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With null data or a null field the value stays null and the TextView shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCurBatteryGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.curBattery
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
