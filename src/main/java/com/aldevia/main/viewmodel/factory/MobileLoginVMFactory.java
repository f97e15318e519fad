/*
 * Caches one factory per station id and builds MobileLoginViewModel bound to that id. The
 * no-argument getter returns null until the long-argument form has run at least once.
 */
package com.aldevia.main.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.viewmodel.MobileLoginViewModel;

public class MobileLoginVMFactory extends ViewModelProvider.NewInstanceFactory {

    private static MobileLoginVMFactory instance = null;

    private long stationId;

    private MobileLoginVMFactory(long stationId) {
        this.stationId = stationId;
    }

    public static MobileLoginVMFactory getFactoryInstance() {
        return instance;
    }

    public static MobileLoginVMFactory getFactoryInstance(long stationId) {
        // The same station id reuses the cached factory. A different id replaces it.
        if (instance == null || instance.stationId != stationId) {
            instance = new MobileLoginVMFactory(stationId);
        }

        return instance;
    }

    @NonNull
    @Override

    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only an exact class match is accepted here. Any other class falls through to
        // NewInstanceFactory's default construction.
        if (MobileLoginViewModel.class.equals(modelClass)) {
            return (T) new MobileLoginViewModel(stationId);
        }
        return super.create(modelClass);
    }
}
