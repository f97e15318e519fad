/*
 * Keeps the generated binding beside a view holder built on its root; root() returns that root
 * cast to the caller's type.
 */
package com.aldevia.main.adapters.holders;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BindingHolder<T extends ViewDataBinding> extends Holder {
	public T binding;

	public BindingHolder(T binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public <V extends View> V root() {
		return (V) binding.getRoot();
	}



}
