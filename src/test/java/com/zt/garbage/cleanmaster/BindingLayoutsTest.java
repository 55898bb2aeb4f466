package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every data-bound layout inflates into its binding class with all of its view fields found. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private static final String[] LAYOUTS = {
            "activity_apk", "activity_battery_main", "activity_batteryanimation_setting",
            "activity_compression_success", "activity_memory", "activity_picture_compression",
            "activity_picture_list", "activity_prepare_compression", "activity_recent_file",
            "activity_recent_file_clear", "activity_setting", "activity_system_clear",
            "activity_system_details", "activity_useless_install_package", "activity_webview_second",
            "common_rv", "fragment_advanced_features", "item_advanced_feature", "item_animaion",
            "item_picture_compression", "item_recent_file", "item_recent_file_item", "item_reset",
            "layout_item_title", "list_item_clear"};

    @Test
    public void everyBoundLayoutGivesItsBindingWithAllViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String name : LAYOUTS) {
            int id = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            String camel = camel(name);
            assertEquals(name, camel + "BindingImpl", binding.getClass().getSimpleName());
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) && Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
