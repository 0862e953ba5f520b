/*
 * Fragment base that inflates a data-binding layout, sets the view model as a binding variable and
 * ties the binding to the view lifecycle.
 */
package com.ab42.ama.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Fragment whose view is the data-binding layout [layoutId], bound to [viewModel] under
 * [bindingVariable] and to the view's lifecycle.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    abstract val viewModel: VM

    abstract val layoutId: Int

    abstract val bindingVariable: Int

    /**
     * Assigned in onCreateView, so reading it any earlier throws.
     */
    protected lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.setVariable(bindingVariable, viewModel)
        // With the view lifecycle as owner, LiveData in the layout updates only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
