package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zt.garbage.cleanmaster.DialogUtils
import com.zt.garbage.cleanmaster.R
import java.lang.reflect.ParameterizedType

/**
 * Activity counterpart of BaseBindingFragment. Subclasses must name both type arguments directly,
 * since reflection reads them from the immediate generic superclass.
 */
abstract class BaseBindActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var binding: B
    lateinit var vm: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        buildBindView()
        // The binding must exist before setContentView; initData runs after, so the views are in
        // place.
        setContentView(binding.root)
        initData()
    }

    protected abstract fun initData()

    /**
     * Creates the binding through the binding class's static inflate(LayoutInflater), and the
     * view model only when the second type argument is a ViewModel subclass.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildBindView() {
        // types[0] is B and types[1] is VM. The Class casts fail if either argument is itself
        // parameterised.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val bindingClass = types[0] as Class<*>
        val method = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        method.isAccessible = true
        // The receiver is null because inflate is static; the activity's own inflater is used.
        binding = method.invoke(null, layoutInflater) as B

        val viewModelClass = types[1] as Class<*>
        // When VM is ViewModel itself, vm stays unset, and reading it throws
        // UninitializedPropertyAccessException.
        if (viewModelClass != ViewModel::class.java && ViewModel::class.java.isAssignableFrom(viewModelClass)) {
            // ViewModelProvider(this) uses the activity's default factory, which also builds
            // AndroidViewModels.
            vm = ViewModelProvider(this).get(viewModelClass as Class<ViewModel>) as VM
        }
    }

    /**
     * Fills the shared header (layout_item_title): sets its title and makes its back arrow act
     * like the Back key.
     */
    fun setHead(titleRes: Int) {
        // Throws if the content layout lacks head_title or back.
        findViewById<TextView>(R.id.head_title).setText(titleRes)
        findViewById<View>(R.id.back).setOnClickListener { onBackPressed() }
    }

    fun showLoadingDialog() {
        DialogUtils.showLoadingDialog(this)
    }

    fun dismissLoadingDialog() {
        DialogUtils.dismissLoadingDialog()
    }
}
