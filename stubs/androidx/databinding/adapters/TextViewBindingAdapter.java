/*
 * Stand-in for androidx.databinding:databinding-adapters (not served by the registry): sets a
 * TextView's text only when it differs, as the bound layouts' android:text expressions need.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
