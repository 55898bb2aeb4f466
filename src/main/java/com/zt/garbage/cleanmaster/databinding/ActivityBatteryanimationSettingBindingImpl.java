/*
 * Shows the progress of a BatteryAnimation as a percent text in mboundView1, shown only while it
 * lies strictly between 0 and 99. setData and changes to the observed progress field set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the flags under the lock, reads
 * data.progress again, re-targets the observer and writes both text and visibility. The
 * constructor calls invalidateAll so that the text starts hidden even before any data is set.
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
 * Binds BatteryAnimation: progress drives the text and visibility of mboundView1, hidden at 0 and
 * at 99 or above, as in item_animaion. head, iv and apply are only mapped by id.
 */
public class ActivityBatteryanimationSettingBindingImpl extends ActivityBatteryanimationSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 1 is the binding_1 progress text; the id-mapped views follow from index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.apply, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBatteryanimationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the progress text at 1, and head, iv and apply at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryanimationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: data.progress at 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the starting state: with no data the first pass shows "0%" hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all pending bits with 0x4, enough on its own to pass the 0x7 test
                // and redo every read.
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
        // Any id other than BR.data returns false. A value that is not a BatteryAnimation fails
        // the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation Data) {
        // Only the flag update is locked; mData is written outside it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only slot this class registers, so every other id returns false.
                return onChangeDataProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataProgress(androidx.databinding.ObservableField<java.lang.Integer> DataProgress, int fieldId) {
        // ObservableField.set signals BR._all, so setting progress to a new value lands here and
        // marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps a change made during this pass from
            // being lost, because it sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation data = mData;
        androidx.databinding.ObservableField<java.lang.Integer> dataProgress = null;
        java.lang.Integer dataProgressGet = null;
        int dataProgressGetInt = 0;
        java.lang.String progressText = null;
        int progressVisibility = 0;

        // 0x7 combines progress 0x1, data 0x2 and the full-refresh bit 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.progress
                    dataProgress = data.getProgress();
                }
                // Called even with a null field, so the listener on a previous progress field is
                // dropped when data or its field goes away.
                updateRegistration(0, dataProgress);

                if (dataProgress != null) {
                    // read data.progress.get()
                    dataProgressGet = dataProgress.get();
                }
                // safeUnbox turns a null Integer, whether from no data, no field or an empty
                // field, into 0 instead of throwing.
                dataProgressGetInt = androidx.databinding.ViewDataBinding.safeUnbox(dataProgressGet);
                // For example, 42 gives "42%". A null progress becomes "0%", which the visibility
                // rule then hides.
                progressText = java.lang.String.valueOf(dataProgressGetInt) + "%";
                // read (data.progress.get() >= 99 || data.progress.get() == 0) ? View.GONE : View.VISIBLE
                progressVisibility = (dataProgressGetInt >= 99 || dataProgressGetInt == 0) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is written on every pass even when the visibility rule hides the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, progressText);
            // Traced: 0 gives GONE, 50 gives VISIBLE, and 99 or 150 give GONE. A negative value
            // such as -5 passes both tests and stays VISIBLE.
            this.mboundView1.setVisibility(progressVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.progress
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
