/*
 * Builds ActivitiesViewModel instances with a page size read from resources: the configured page
 * size multiplied by the grid span. For example, a page size of 5 and a span of 3 give 15.
 */
package com.aldevia.main.viewmodel.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.viewmodel.ActivitiesViewModel;

public class ActivitiesVMFactory extends ViewModelProvider.NewInstanceFactory {

    private int size;

    private ActivitiesVMFactory(int size) {
        this.size = size;
    }

    /**
     * A new factory is built on every call, so resources are read again each time and nothing is
     * cached between calls.
     */
    public static ActivitiesVMFactory getInstance(Context context) {
        int size = context.getResources().getInteger(R.integer.activities_page_size) * context.getResources().getInteger(R.integer.grid_span);
        return new ActivitiesVMFactory(size);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype request such as ViewModel.class. Any unrelated
        // class throws.
        if (modelClass.isAssignableFrom(ActivitiesViewModel.class)) {
            return modelClass.cast(new ActivitiesViewModel(size));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
