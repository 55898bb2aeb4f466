/*
 * Keeps seven text views inside a linear layout in step with a SystemDetails object whose seven
 * properties are ObservableField<String> values. setData or setVariable stores the object and sets
 * bit 7 of mDirtyFlags. A change event from a registered field sets that field's own bit (0 to 6)
 * through onFieldChange, and invalidateAll sets bit 8. Each path asks the base class for a rebind;
 * executeBindings later takes and clears the flags, re-reads only the properties whose bit or bit
 * 7 or 8 is set, re-registers their listeners and writes the strings into the matching views.
 * After construction every access to mDirtyFlags is synchronized on this binding.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.BR;

public class ActivitySystemDetailsBindingImpl extends ActivitySystemDetailsBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no views to locate by id.
     */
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings fills an array of 8 slots from the root: index 0 holds the LinearLayout and 1 to
     * 7 the text views. The array is then handed to the private constructor.
     */
    public ActivitySystemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySystemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching the local field ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // The root is tagged with this binding, then invalidateAll sets bit 8 and requests the
        // first full pass, which writes all seven views even before any data is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x100 instead of OR-ing drops pending per-field bits, which loses nothing because
     * bit 8 is in every mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
            setData((com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // BR.data here is the same id that setVariable accepts for "data".
        notifyPropertyChanged(BR.data);
        // The request leads to a later executeBindings pass, and bit 7 set above makes that pass
        // re-read all seven properties.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsCharging((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataManufacturer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataCurBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataBatteryType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataBatteryVolt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers sets 1 shifted left by its slot number (slot 4 gives 0x10), but
     * only when fieldId is BR._all. Any other field id returns false, so no rebind is requested.
     */
    private boolean onChangeDataIsCharging(androidx.databinding.ObservableField<java.lang.String> DataIsCharging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModel(androidx.databinding.ObservableField<java.lang.String> DataModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTemperature(androidx.databinding.ObservableField<java.lang.String> DataTemperature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataManufacturer(androidx.databinding.ObservableField<java.lang.String> DataManufacturer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCurBattery(androidx.databinding.ObservableField<java.lang.String> DataCurBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBatteryType(androidx.databinding.ObservableField<java.lang.String> DataBatteryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBatteryVolt(androidx.databinding.ObservableField<java.lang.String> DataBatteryVolt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one synchronized step, so a change that arrives during
     * the pass sets fresh bits that stay pending for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.isCharging()
        androidx.databinding.ObservableField<java.lang.String> dataIsCharging = null;
        // data
        com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails data = mData;
        // data.getModel().get()
        java.lang.String dataGetModelGet = null;
        // data.getModel()
        androidx.databinding.ObservableField<java.lang.String> dataGetModel = null;
        // data.getTemperature().get()
        java.lang.String dataGetTemperatureGet = null;
        // data.getManufacturer().get()
        java.lang.String dataGetManufacturerGet = null;
        java.lang.String dataVoltJavaLangStringConcatDataGetCurBattery = null;
        // data.getTemperature()
        androidx.databinding.ObservableField<java.lang.String> dataGetTemperature = null;
        // data.isCharging().get()
        java.lang.String dataIsChargingGet = null;
        // data.getManufacturer()
        androidx.databinding.ObservableField<java.lang.String> dataGetManufacturer = null;
        // data.getCurBattery()
        androidx.databinding.ObservableField<java.lang.String> dataGetCurBattery = null;
        // data.getBatteryVolt()
        androidx.databinding.ObservableField<java.lang.String> dataGetBatteryVolt = null;
        // data.getCurBattery().get()
        java.lang.String dataGetCurBatteryGet = null;
        // data.getBatteryType().get()
        java.lang.String dataGetBatteryTypeGet = null;
        // data.getBatteryType()
        androidx.databinding.ObservableField<java.lang.String> dataGetBatteryType = null;
        // data.getBatteryVolt().get()
        java.lang.String dataGetBatteryVoltGet = null;

        // 0x1ff covers all nine flags, and each inner mask joins one field bit with bits 7 and 8.
        // Example: a curBattery change leaves 0x10, which only 0x190 shares, so only that property
        // is re-read and only mboundView4 is written. After setData, 0x80 matches every mask and
        // all seven are refreshed.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (data != null) {
                        // read data.isCharging()
                        dataIsCharging = data.isCharging();
                    }
                    // The registration runs even when data is null, so slot 0's listener moves to
                    // the current field object or is dropped when there is none. Slots 1 to 6
                    // repeat this pattern.
                    updateRegistration(0, dataIsCharging);


                    // With null data or a null field the value stays null, and that null is still
                    // written to the view below.
                    if (dataIsCharging != null) {
                        // read data.isCharging().get()
                        dataIsChargingGet = dataIsCharging.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (data != null) {
                        // read data.getModel()
                        dataGetModel = data.getModel();
                    }
                    updateRegistration(1, dataGetModel);


                    if (dataGetModel != null) {
                        // read data.getModel().get()
                        dataGetModelGet = dataGetModel.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (data != null) {
                        // read data.getTemperature()
                        dataGetTemperature = data.getTemperature();
                    }
                    updateRegistration(2, dataGetTemperature);


                    if (dataGetTemperature != null) {
                        // read data.getTemperature().get()
                        dataGetTemperatureGet = dataGetTemperature.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (data != null) {
                        // read data.getManufacturer()
                        dataGetManufacturer = data.getManufacturer();
                    }
                    updateRegistration(3, dataGetManufacturer);


                    if (dataGetManufacturer != null) {
                        // read data.getManufacturer().get()
                        dataGetManufacturerGet = dataGetManufacturer.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (data != null) {
                        // read data.getCurBattery()
                        dataGetCurBattery = data.getCurBattery();
                    }
                    updateRegistration(4, dataGetCurBattery);


                    if (dataGetCurBattery != null) {
                        // read data.getCurBattery().get()
                        dataGetCurBatteryGet = dataGetCurBattery.get();
                    }


                    // The concatenation never yields null: a value of "85" becomes "85%", and a
                    // missing value becomes "null%".
                    dataVoltJavaLangStringConcatDataGetCurBattery = (dataGetCurBatteryGet) + ("%");
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (data != null) {
                        // read data.getBatteryType()
                        dataGetBatteryType = data.getBatteryType();
                    }
                    updateRegistration(5, dataGetBatteryType);


                    if (dataGetBatteryType != null) {
                        // read data.getBatteryType().get()
                        dataGetBatteryTypeGet = dataGetBatteryType.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (data != null) {
                        // read data.getBatteryVolt()
                        dataGetBatteryVolt = data.getBatteryVolt();
                    }
                    updateRegistration(6, dataGetBatteryVolt);


                    if (dataGetBatteryVolt != null) {
                        // read data.getBatteryVolt().get()
                        dataGetBatteryVoltGet = dataGetBatteryVolt.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {

            // Each view is written under the same mask that guarded its read, so it is set only in
            // a pass that computed its value. Views map as 1 model, 2 manufacturer, 3 isCharging,
            // 4 curBattery with "%", 5 batteryType, 6 temperature, 7 batteryVolt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGetModelGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetManufacturerGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataIsChargingGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataVoltJavaLangStringConcatDataGetCurBattery);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataGetBatteryTypeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataGetTemperatureGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataGetBatteryVoltGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isCharging()
        flag 1 (0x2L): data.getModel()
        flag 2 (0x4L): data.getTemperature()
        flag 3 (0x8L): data.getManufacturer()
        flag 4 (0x10L): data.getCurBattery()
        flag 5 (0x20L): data.getBatteryType()
        flag 6 (0x40L): data.getBatteryVolt()
        flag 7 (0x80L): data
        flag 8 (0x100L): null
    flag mapping end*/
}
