/*
 * Shows a BatteryAnimation as a tile: an image loaded from picUrl, a background on the inner
 * FrameLayout that depends on select, and a progress label. Each of the bean's three
 * ObservableFields is registered in local slots 0, 1 and 2 through updateRegistration, so a change
 * to one reaches onFieldChange and raises bit 0x1, 0x2 or 0x4. setData raises 0x8 and
 * invalidateAll raises 0x10. executeBindings consumes the flags and recomputes only the groups
 * whose mask meets them: 0x19 for the image, 0x1a for progress and 0x1c for selection. Bits 0x80
 * and 0x100 exist only in the local copy of the flags and record whether progress is at least 99.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.BR;

public class ItemAnimaionBindingImpl extends ItemAnimaionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ItemAnimaionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the root, the inner FrameLayout, iv and progress. There is no id
        // table, so every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAnimaionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one listener slot for each observed field. Slot 2 goes to iv and slot 3
        // to progress.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three group masks, so a full invalidation refreshes the
                // image, the selection and the progress.
                mDirtyFlags = 0x10L;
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
            setData((com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is also part of every group mask, because a new bean means all three fields must
            // be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each case casts to
        // the field type that was registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPicUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPicUrl(androidx.databinding.ObservableField<java.lang.String> DataPicUrl, int fieldId) {
        // ObservableField reports a change of its value with BR._all. Any other id is ignored and
        // returns false, and only a true result leads to a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProgress(androidx.databinding.ObservableField<java.lang.Integer> DataProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSelect(androidx.databinding.ObservableField<java.lang.Boolean> DataSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String dataProgressGet = null;
        java.lang.String dataPicUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataPicUrl = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataProgressInt = null;
        java.lang.Integer dataProgressIntGet = null;
        com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation data = mData;
        int dataProgressGetInt = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> dataSelect = null;
        java.lang.Boolean dataSelectBoxed = null;
        boolean dataSelectGet = false;
        boolean progressJavaLangIntegerInt99 = false;
        boolean dataProgressGetIntInt0 = false;
        boolean progressHidden = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1f is any of bits 0 to 4, that is, any change at all.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x1, 0x8 and 0x10: a picUrl change, a new bean, or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.picUrl
                        dataPicUrl = data.getPicUrl();
                    }
                    // Registration happens even when the field is null, which moves the slot's
                    // listener off the old bean's field so that old bean can no longer trigger a
                    // rebind.
                    updateRegistration(0, dataPicUrl);

                    if (dataPicUrl != null) {
                        // read data.picUrl.get()
                        dataPicUrlGet = dataPicUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.progress
                        dataProgressInt = data.getProgress();
                    }
                    updateRegistration(1, dataProgressInt);

                    if (dataProgressInt != null) {
                        // read data.progress.get()
                        dataProgressIntGet = dataProgressInt.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.progress.get())
                    dataProgressGetInt = androidx.databinding.ViewDataBinding.safeUnbox(dataProgressIntGet);
                    // safeUnbox turns a null progress into 0, so a missing value gives the text
                    // "0", which the visibility rule then hides.
                    dataProgressGet = java.lang.String.valueOf(dataProgressGetInt);
                    // read data.progress.get() >= 99
                    progressJavaLangIntegerInt99 = (dataProgressGetInt) >= (99);
                // Records the result of the >= 99 test in the local flags: 0x100 for true, 0x80
                // for false. Only the false branch needs the == 0 test below.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(progressJavaLangIntegerInt99) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.select
                        dataSelect = data.getSelect();
                    }
                    updateRegistration(2, dataSelect);

                    if (dataSelect != null) {
                        // read data.select.get()
                        dataSelectBoxed = dataSelect.get();
                    }
                    // A null field or a null value is treated as false.
                    dataSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(dataSelectBoxed);
            }
        }
        // The zero test runs only when progress is below 99. Progress 50 gives false and VISIBLE,
        // progress 0 gives true and GONE, and progress 99 skips this test and ends as GONE.
        if ((dirtyFlags & 0x80L) != 0) {

                // read data.progress.get() == 0
                dataProgressGetIntInt0 = (dataProgressGetInt) == (0);
        }
        int progressJavaLangIntegerInt991ProgressVISIBLEProgressVISIBLEGONE = 0;
        if ((dirtyFlags & 0x1aL) != 0) {

                // When the value is at least 99 the label is hidden without looking at the zero
                // test.
                progressHidden = ((progressJavaLangIntegerInt99) ? (true) : (dataProgressGetIntInt0));
                // read (data.progress.get() >= 99 || data.progress.get() == 0) ? View.GONE : View.VISIBLE
                progressJavaLangIntegerInt991ProgressVISIBLEProgressVISIBLEGONE = ((progressHidden) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // The URL string, which may be null, goes to BindingImage.loadImage.
            com.zt.garbage.cleanmaster.tools.BindingImage.loadImage(this.iv, dataPicUrlGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The background of the inner FrameLayout follows the select value.
            com.zt.garbage.cleanmaster.tools.BindingImage.showAnimBackground(this.mboundView1, dataSelectGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, dataProgressGet);
            // Text and visibility come from the same 0x1a group, so they always change together.
            this.progress.setVisibility(progressJavaLangIntegerInt991ProgressVISIBLEProgressVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.picUrl
        flag 1 (0x2L): data.progress
        flag 2 (0x4L): data.select
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 7 (0x80L): data.progress.get() >= 99 == false
        flag 8 (0x100L): data.progress.get() >= 99 == true
    flag mapping end*/
}
