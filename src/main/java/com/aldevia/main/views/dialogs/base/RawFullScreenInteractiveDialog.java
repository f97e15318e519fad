/*
 * Fixes the second type argument of the full-screen interactive dialog to Object.
 */
package com.aldevia.main.views.dialogs.base;

import androidx.databinding.ViewDataBinding;

public abstract class RawFullScreenInteractiveDialog<T extends ViewDataBinding> extends AFullScreenInteractiveDialog<T, Object> {
}
