package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must name both type arguments directly, since reflection reads them from the
 * immediate generic superclass.
 */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    var binding: B? = null
    var vm: VM? = null
    var isDisplay: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        buildBindView(container)
        // A new view gets a new binding, which onResume binds to vm again.
        isDisplay = false
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    protected abstract fun initData()

    /**
     * Creates the binding and view model from the subclass's generic type arguments via reflection.
     */
    private fun buildBindView(container: ViewGroup?) {
        val type = javaClass.genericSuperclass
        val types = (type as ParameterizedType).actualTypeArguments

        // With any other argument count, binding stays null and the !! in onCreateView throws.
        if (types.size != 2) return

        val bindingClass = types[0] as Class<*>
        // Only a concrete generated binding class is used; the base type has no static inflate to
        // call.
        if (bindingClass != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(bindingClass)) {
            try {
                val method = bindingClass.getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                method.isAccessible = true
                // Passing false leaves attaching the root to the fragment framework, which adds
                // the returned view itself.
                binding = method.invoke(null, layoutInflater, container, false) as B
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val viewModelClass = types[1] as Class<*>
        if (viewModelClass != ViewModel::class.java && ViewModel::class.java.isAssignableFrom(viewModelClass)) {
            // Scoped to this fragment, so the same instance is returned across configuration
            // changes.
            val vmProvider = ViewModelProvider(this)
            vm = vmProvider.get(viewModelClass as Class<ViewModel>) as VM
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs once per created view; later resumes of the same view skip rebinding.
        if (!isDisplay) {
            if (binding != null && vm != null) {
                try {
                    // Looks up setViewModel by the exact runtime class of vm, so a setter declared
                    // for a supertype is not found and the exception is only printed.
                    val method = binding?.javaClass?.getDeclaredMethod(
                        "setViewModel",
                        vm?.javaClass
                    )
                    method?.isAccessible = true
                    method?.invoke(binding, vm)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Set even when binding or vm is null, so the setter is not retried for this view.
            isDisplay = true
        }
    }
}
