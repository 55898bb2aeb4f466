/*
 * Data-binding implementation for a list row that shows a ClearBean's icon and observable title.
 * setData and title changes set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits in one locked step and writes only the affected
 * views. The bean's title field is registered again on each pass, so the title being watched is
 * always the current bean's.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.BR;

/**
 * Binds ClearBean: the icon loads into mboundView1 when the bean is set, and title is observed
 * and shown in mboundView2.
 */
public class ListItemClearBindingImpl extends ListItemClearBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root LinearLayout 0, the icon 1 and the title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: data.title at 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes both the icon and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because both checks in
                // executeBindings include that bit.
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
        // BR.data is the only id accepted; any other id returns false, meaning this layout has no
        // such variable.
        if (BR.data == variableId) {
            setData((com.zt.garbage.cleanmaster.fragmnets.battery.data.ClearBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zt.garbage.cleanmaster.fragmnets.battery.data.ClearBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 passes both checks in executeBindings, so the title is read again and the
            // icon is reloaded.
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding as an Observable see the new bean.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks the title
        // dirty; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Trace: setData(bean) sets 0x2, and 0x2 & 0x7 and 0x2 & 0x6 are both non-zero, so the text
     * and the icon are updated; a later title.set sets 0x1, and 0x1 & 0x6 is 0, so only the text
     * changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any bit set while views are being written
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zt.garbage.cleanmaster.fragmnets.battery.data.ClearBean data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        java.lang.String dataTitleGet = null;

        // 0x7 combines title 0x1, data 0x2 and the full-refresh bit 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
                // Runs even when dataTitle is null, so the watch on a previous bean's title is
                // dropped and only the current field can trigger onChangeDataTitle.
                updateRegistration(0, dataTitle);

                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleGet = dataTitle.get();
                }
        }
        // batch finished
        // 0x6: the icon is reloaded only when the bean is replaced or on a full refresh.
        if ((dirtyFlags & 0x6L) != 0 && data != null) {

            // Skipped when data is null, so the ImageView keeps whatever it showed last.
            com.zt.garbage.cleanmaster.tools.BindingImage.loadImage(this.mboundView1, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Also runs when data or its title is null, and then passes a null title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
