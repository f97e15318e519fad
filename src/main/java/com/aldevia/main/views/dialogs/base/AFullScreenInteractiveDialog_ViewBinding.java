/*
 * Connects the loader view of an AFullScreenInteractiveDialog to its layout and releases it again.
 * The constructor looks up R.id.loader in the given view, and unbind clears both the field and the
 * stored target.
 */
package com.aldevia.main.views.dialogs.base;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class AFullScreenInteractiveDialog_ViewBinding implements Unbinder {
    private AFullScreenInteractiveDialog target;

    public AFullScreenInteractiveDialog_ViewBinding(AFullScreenInteractiveDialog target, View source) {
        this.target = target;

        // findRequiredView fails if the source tree has no view with R.id.loader.
        target.mLoaderView = Utils.findRequiredView(source, R.id.loader, "field 'mLoaderView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AFullScreenInteractiveDialog target = this.target;
        // A second unbind call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoaderView = null;
    }
}
