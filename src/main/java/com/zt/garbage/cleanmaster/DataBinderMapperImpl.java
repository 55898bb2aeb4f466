/*
 * Turns an Android layout resource id and its inflated root view into the matching data binding
 * object for the 25 layouts listed here, and answers the reverse lookups that the data binding
 * library's DataBinderMapper contract asks for. Each layout runs through three tables that must
 * agree. INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a small internal number. The switch in
 * getDataBinder maps that number plus the root view's tag to a binding class. InnerLayoutIdLookup
 * maps the tag string back to the resource id. Binding-variable ids are named through
 * InnerBrLookup, and collectDependencies adds the mapper of the androidx base adapters library.
 */
package com.zt.garbage.cleanmaster;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.databinding.ActivityApkBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityBatteryMainBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityBatteryanimationSettingBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityCompressionSuccessBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityMemoryBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityPictureCompressionBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityPictureListBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityPrepareCompressionBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityRecentFileBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityRecentFileClearBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivitySettingBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivitySystemClearBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivitySystemDetailsBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityUselessInstallPackageBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ActivityWebviewSecondBindingImpl;
import com.zt.garbage.cleanmaster.databinding.CommonRvBindingImpl;
import com.zt.garbage.cleanmaster.databinding.FragmentAdvancedFeaturesBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ItemAdvancedFeatureBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ItemAnimaionBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ItemPictureCompressionBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ItemRecentFileBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ItemRecentFileItemBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ItemResetBindingImpl;
import com.zt.garbage.cleanmaster.databinding.LayoutItemTitleBindingImpl;
import com.zt.garbage.cleanmaster.databinding.ListItemClearBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once when its class is initialized, so
 * one instance or many behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 25 with no gaps or repeats. They must stay above zero because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYAPK = 1;

  /**
   * Declared before the battery main constant but numbered after it; the lookup and the switch use
   * the numbers, not the order of declaration.
   */
  private static final int LAYOUT_ACTIVITYBATTERYANIMATIONSETTING = 3;

  private static final int LAYOUT_ACTIVITYBATTERYMAIN = 2;

  private static final int LAYOUT_ACTIVITYCOMPRESSIONSUCCESS = 4;

  private static final int LAYOUT_ACTIVITYMEMORY = 5;

  private static final int LAYOUT_ACTIVITYPICTURECOMPRESSION = 6;

  private static final int LAYOUT_ACTIVITYPICTURELIST = 7;

  private static final int LAYOUT_ACTIVITYPREPARECOMPRESSION = 8;

  private static final int LAYOUT_ACTIVITYRECENTFILE = 9;

  private static final int LAYOUT_ACTIVITYRECENTFILECLEAR = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSYSTEMCLEAR = 12;

  private static final int LAYOUT_ACTIVITYSYSTEMDETAILS = 13;

  private static final int LAYOUT_ACTIVITYUSELESSINSTALLPACKAGE = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEWSECOND = 15;

  private static final int LAYOUT_COMMONRV = 16;

  private static final int LAYOUT_FRAGMENTADVANCEDFEATURES = 17;

  private static final int LAYOUT_ITEMADVANCEDFEATURE = 18;

  private static final int LAYOUT_ITEMANIMAION = 19;

  private static final int LAYOUT_ITEMPICTURECOMPRESSION = 20;

  private static final int LAYOUT_ITEMRECENTFILE = 21;

  private static final int LAYOUT_ITEMRECENTFILEITEM = 22;

  private static final int LAYOUT_ITEMRESET = 23;

  private static final int LAYOUT_LAYOUTITEMTITLE = 24;

  /**
   * Highest internal number. Adding a layout takes a new constant here, a put in the static block
   * below, a switch case with its tag, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LISTITEMCLEAR = 25;

  /**
   * Maps R.layout resource ids to the internal numbers above. The initial capacity of 25 equals
   * the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Keys are large, sparse resource ids; a SparseIntArray stores them as sorted pairs without a
    // slot for every value in between.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apk, LAYOUT_ACTIVITYAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_main, LAYOUT_ACTIVITYBATTERYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batteryanimation_setting, LAYOUT_ACTIVITYBATTERYANIMATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compression_success, LAYOUT_ACTIVITYCOMPRESSIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memory, LAYOUT_ACTIVITYMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_compression, LAYOUT_ACTIVITYPICTURECOMPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_list, LAYOUT_ACTIVITYPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prepare_compression, LAYOUT_ACTIVITYPREPARECOMPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_file, LAYOUT_ACTIVITYRECENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_file_clear, LAYOUT_ACTIVITYRECENTFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_clear, LAYOUT_ACTIVITYSYSTEMCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_details, LAYOUT_ACTIVITYSYSTEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_useless_install_package, LAYOUT_ACTIVITYUSELESSINSTALLPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_second, LAYOUT_ACTIVITYWEBVIEWSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_rv, LAYOUT_COMMONRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_features, LAYOUT_FRAGMENTADVANCEDFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advanced_feature, LAYOUT_ITEMADVANCEDFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_animaion, LAYOUT_ITEMANIMAION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_compression, LAYOUT_ITEMPICTURECOMPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_file, LAYOUT_ITEMRECENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_file_item, LAYOUT_ITEMRECENTFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reset, LAYOUT_ITEMRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_title, LAYOUT_LAYOUTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_clear, LAYOUT_LISTITEMCLEAR);
  }

  /**
   * Builds the binding for one inflated root view. The resource id picks the case, and the root
   * view's tag must equal the exact string for that layout. Returns null when the resource id is
   * not one of the 25 layouts in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0 here, which skips the whole block and falls through to the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Once the resource id has matched a known layout, a null
      // tag is a hard failure rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a non-String tag simply fails the match
      // instead of throwing a ClassCastException.
      switch(localizedLayoutId) {
        // Example: a view inflated from R.layout.activity_apk maps to 1. With tag
        // layout/activity_apk_0 it yields an ActivityApkBindingImpl; with any other tag, such as
        // layout/activity_memory_0, it throws below instead.
        case  LAYOUT_ACTIVITYAPK: {
          if("layout/activity_apk_0".equals(tag)) {
            return new ActivityApkBindingImpl(component, view);
          }
          // A known layout with a wrong tag throws rather than returning null, and the message
          // carries the received tag.
          throw new IllegalArgumentException("The tag for activity_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYMAIN: {
          if("layout/activity_battery_main_0".equals(tag)) {
            return new ActivityBatteryMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYANIMATIONSETTING: {
          if("layout/activity_batteryanimation_setting_0".equals(tag)) {
            return new ActivityBatteryanimationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batteryanimation_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPRESSIONSUCCESS: {
          if("layout/activity_compression_success_0".equals(tag)) {
            return new ActivityCompressionSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compression_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORY: {
          if("layout/activity_memory_0".equals(tag)) {
            return new ActivityMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURECOMPRESSION: {
          if("layout/activity_picture_compression_0".equals(tag)) {
            return new ActivityPictureCompressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_compression is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURELIST: {
          if("layout/activity_picture_list_0".equals(tag)) {
            return new ActivityPictureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPARECOMPRESSION: {
          if("layout/activity_prepare_compression_0".equals(tag)) {
            return new ActivityPrepareCompressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepare_compression is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTFILE: {
          if("layout/activity_recent_file_0".equals(tag)) {
            return new ActivityRecentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTFILECLEAR: {
          if("layout/activity_recent_file_clear_0".equals(tag)) {
            return new ActivityRecentFileClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_file_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMCLEAR: {
          if("layout/activity_system_clear_0".equals(tag)) {
            return new ActivitySystemClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMDETAILS: {
          if("layout/activity_system_details_0".equals(tag)) {
            return new ActivitySystemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSELESSINSTALLPACKAGE: {
          if("layout/activity_useless_install_package_0".equals(tag)) {
            return new ActivityUselessInstallPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_useless_install_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWSECOND: {
          if("layout/activity_webview_second_0".equals(tag)) {
            return new ActivityWebviewSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_second is invalid. Received: " + tag);
        }
        // Example: R.layout.common_rv maps to 16, so only the tag layout/common_rv_0 produces a
        // CommonRvBindingImpl.
        case  LAYOUT_COMMONRV: {
          if("layout/common_rv_0".equals(tag)) {
            return new CommonRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVANCEDFEATURES: {
          if("layout/fragment_advanced_features_0".equals(tag)) {
            return new FragmentAdvancedFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advanced_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVANCEDFEATURE: {
          if("layout/item_advanced_feature_0".equals(tag)) {
            return new ItemAdvancedFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_advanced_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANIMAION: {
          if("layout/item_animaion_0".equals(tag)) {
            return new ItemAnimaionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_animaion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURECOMPRESSION: {
          if("layout/item_picture_compression_0".equals(tag)) {
            return new ItemPictureCompressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture_compression is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTFILE: {
          if("layout/item_recent_file_0".equals(tag)) {
            return new ItemRecentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTFILEITEM: {
          if("layout/item_recent_file_item_0".equals(tag)) {
            return new ItemRecentFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESET: {
          if("layout/item_reset_0".equals(tag)) {
            return new ItemResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTITLE: {
          if("layout/layout_item_title_0".equals(tag)) {
            return new LayoutItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_title is invalid. Received: " + tag);
        }
        // Last case. The switch has no default, so an internal number without a case would fall
        // out of the block to the null below.
        case  LAYOUT_LISTITEMCLEAR: {
          if("layout/list_item_clear_0".equals(tag)) {
            return new ListItemClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_clear is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose inflation gives several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first root's tag is checked, and a missing tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several roots, so this overload returns null for every
    // input that does not throw.
    return null;
  }

  /**
   * Reverse of the tag checks above: turns a root view's tag string into its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 directly, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so its map is built on the first call
    // rather than when this class loads. Only exact tags match: layout/common_rv_0 gives
    // R.layout.common_rv, while layout/common_rv_1 gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, which would throw a NullPointerException for an unknown
    // tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id: 0 gives _all, 1 gives data, and any other id gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. Here there is exactly one, the mapper of the androidx
   * data binding base adapters library, created anew on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names. As a nested static class, it is initialized only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Index is the variable id and value is its name; it holds two entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named _all and id 1 is named data; convertBrIdToString returns these strings
      // unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialized on first use like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag literals checked in getDataBinder, one per layout and 25 in all.
     * That way a tag read back with getLayoutId leads to the same layout that getDataBinder
     * accepts it for.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_apk_0", com.zt.garbage.cleanmaster.R.layout.activity_apk);
      sKeys.put("layout/activity_battery_main_0", com.zt.garbage.cleanmaster.R.layout.activity_battery_main);
      sKeys.put("layout/activity_batteryanimation_setting_0", com.zt.garbage.cleanmaster.R.layout.activity_batteryanimation_setting);
      sKeys.put("layout/activity_compression_success_0", com.zt.garbage.cleanmaster.R.layout.activity_compression_success);
      sKeys.put("layout/activity_memory_0", com.zt.garbage.cleanmaster.R.layout.activity_memory);
      sKeys.put("layout/activity_picture_compression_0", com.zt.garbage.cleanmaster.R.layout.activity_picture_compression);
      sKeys.put("layout/activity_picture_list_0", com.zt.garbage.cleanmaster.R.layout.activity_picture_list);
      sKeys.put("layout/activity_prepare_compression_0", com.zt.garbage.cleanmaster.R.layout.activity_prepare_compression);
      sKeys.put("layout/activity_recent_file_0", com.zt.garbage.cleanmaster.R.layout.activity_recent_file);
      sKeys.put("layout/activity_recent_file_clear_0", com.zt.garbage.cleanmaster.R.layout.activity_recent_file_clear);
      sKeys.put("layout/activity_setting_0", com.zt.garbage.cleanmaster.R.layout.activity_setting);
      sKeys.put("layout/activity_system_clear_0", com.zt.garbage.cleanmaster.R.layout.activity_system_clear);
      sKeys.put("layout/activity_system_details_0", com.zt.garbage.cleanmaster.R.layout.activity_system_details);
      sKeys.put("layout/activity_useless_install_package_0", com.zt.garbage.cleanmaster.R.layout.activity_useless_install_package);
      sKeys.put("layout/activity_webview_second_0", com.zt.garbage.cleanmaster.R.layout.activity_webview_second);
      sKeys.put("layout/common_rv_0", com.zt.garbage.cleanmaster.R.layout.common_rv);
      sKeys.put("layout/fragment_advanced_features_0", com.zt.garbage.cleanmaster.R.layout.fragment_advanced_features);
      sKeys.put("layout/item_advanced_feature_0", com.zt.garbage.cleanmaster.R.layout.item_advanced_feature);
      sKeys.put("layout/item_animaion_0", com.zt.garbage.cleanmaster.R.layout.item_animaion);
      sKeys.put("layout/item_picture_compression_0", com.zt.garbage.cleanmaster.R.layout.item_picture_compression);
      sKeys.put("layout/item_recent_file_0", com.zt.garbage.cleanmaster.R.layout.item_recent_file);
      sKeys.put("layout/item_recent_file_item_0", com.zt.garbage.cleanmaster.R.layout.item_recent_file_item);
      sKeys.put("layout/item_reset_0", com.zt.garbage.cleanmaster.R.layout.item_reset);
      sKeys.put("layout/layout_item_title_0", com.zt.garbage.cleanmaster.R.layout.layout_item_title);
      // Last of the 25 entries. Its key and value match the list_item_clear case and its entry in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/list_item_clear_0", com.zt.garbage.cleanmaster.R.layout.list_item_clear);
    }
  }
}
