/*
 * Raises a bound item while ItemTouchHelper has it selected and restores it on release. The
 * onItemSelected(int) overload picks 10 for drags and 0 otherwise. The no-arg form then saves the
 * current elevation, applies the chosen value through OSUtils.dpToPx and marks the root selected.
 * onItemClear puts the saved elevation back.
 */
package com.aldevia.main.adapters.holders;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.aldevia.main.adapters.base.ItemTouchHelperAdapter;
import com.aldevia.main.utils.OSUtils;

public class TouchHolder<T extends ViewDataBinding> extends BindingHolder<T> implements ItemTouchHelperAdapter.ItemTouchHelperViewHolder {
	/**
	 * elevation keeps the last chosen value, 0 before any call, so calling the no-arg
	 * onItemSelected on its own reuses it.
	 */
	private float elevation, defaultElevation;
	private boolean wasSelectedByTouch = false;

	public TouchHolder(T binding) {
		super(binding);
	}

	@Override
	public void onItemSelected() {
		defaultElevation = binding.getRoot().getElevation();
		binding.getRoot().setElevation(OSUtils.dpToPx(elevation));
		wasSelectedByTouch = true;
		binding.getRoot().setSelected(true);
	}

	@Override
	public void onItemClear() {
		// Restores only after a selection, so a clear without one leaves the elevation as it is.
		if (wasSelectedByTouch)
			binding.getRoot().setElevation(defaultElevation);
		wasSelectedByTouch = false;
		binding.getRoot().setSelected(false);
	}

	public void onItemSelected(int actionState) {
		if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
			elevation = 10f;
		} else {
			elevation = 0;
		}
		onItemSelected();
	}
}
