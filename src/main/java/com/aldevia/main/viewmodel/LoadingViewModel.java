/*
 * Keeps one loading flag in LiveData and pushes its changes to registered loaders. Callers change
 * the flag through showLoader/hideLoader, which go through the internal requestLoader. Each
 * subscriber observes the flag and gets showLoader or hideLoader on every change, for as long as
 * its lifecycle lets LiveData deliver. Subscribers are also kept as weak references, and equals
 * uses them. Two view models are equal when neither has a live subscriber or when they share at
 * least one.
 */
package com.aldevia.main.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.aldevia.main.interfaces.ILoader;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoadingViewModel extends ViewModel implements ILoader {

    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public LiveData<Boolean> getLoadingState() {
        return isLoading;
    }

    /**
     * Weak references keep this set from holding subscribers in memory. Entries whose referent has
     * been collected are skipped in equals rather than removed.
     */
    private Set<WeakReference> subscriberReferences = new HashSet<>();

    public void subscribe(Object subscriber) {
        // Objects that are not both a LifecycleOwner and an ILoader are ignored without any error.
        if (subscriber instanceof LifecycleOwner && subscriber instanceof ILoader) {
            subscribeLoader(new LoaderAdapter(subscriber));
        }
    }

    public <T extends ILoader & LifecycleOwner> void subscribeLoader(final T loader) {
        subscriberReferences.add(new WeakReference<>(loader));
        // Unwraps the adapter so a Fragment passed through subscribe is still detected as a
        // Fragment.
        Object target = (loader instanceof LoaderAdapter) ? ((LoaderAdapter) loader).obj : loader;
        // A Fragment observes with its view lifecycle, so delivery stops when its view is
        // destroyed. getViewLifecycleOwner throws if the view does not exist yet, so fragments
        // must subscribe once their view is created.
        LifecycleOwner lifecycleOwner = (target instanceof Fragment) ? ((Fragment) target).getViewLifecycleOwner() : loader;
        getLoadingState().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading) {
                    loader.showLoader();
                } else {
                    loader.hideLoader();
                }
            }
        });
    }

    private final ILoader requestLoader = new ILoader() {

        @Override
        public void showLoader() {
            isLoading.setValue(true);
        }

        @Override
        public void hideLoader() {
            isLoading.setValue(false);
        }

        @Override
        public boolean isLoading() {
            // Before any show or hide call the LiveData holds null, and that counts as not
            // loading.
            return isLoading.getValue() == null ? false : isLoading.getValue().booleanValue();
        }
    };

    @Override
    public void showLoader() {
        requestLoader.showLoader();
    }

    @Override
    public void hideLoader() {
        requestLoader.hideLoader();
    }

    @Override
    public boolean isLoading() {
        return requestLoader.isLoading();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LoadingViewModel) {
            Set<Object> otherSubscribers = new HashSet<>();
            Set<Object> thisSubscribers = new HashSet<>();
            for (WeakReference reference : ((LoadingViewModel) obj).subscriberReferences) {
                if (reference.get() != null) {
                    otherSubscribers.add(reference.get());
                }
            }
            for (WeakReference reference : subscriberReferences) {
                if (reference.get() != null) {
                    thisSubscribers.add(reference.get());
                }
            }
            return (otherSubscribers.isEmpty() && thisSubscribers.isEmpty()) ||
                !Collections.disjoint(otherSubscribers, thisSubscribers);
        } else {
            // Anything other than a LoadingViewModel falls back to ViewModel's equals.
            return super.equals(obj);
        }
    }

    /**
     * Wraps an arbitrary object so subscribe can pass it to subscribeLoader's ILoader &
     * LifecycleOwner bound. Every call is forwarded to the wrapped object.
     */
    private class LoaderAdapter implements ILoader, LifecycleOwner {

        private final Object obj;

        private LoaderAdapter(Object object) {
            this.obj = object;
        }

        @Override
        public Lifecycle getLifecycle() {
            if (obj instanceof LifecycleOwner) {
                return ((LifecycleOwner) obj).getLifecycle();
            }
            return null;
        }

        @Override
        public void showLoader() {
            if (obj instanceof ILoader) {
                ((ILoader) obj).showLoader();
            }
        }

        @Override
        public void hideLoader() {
            if (obj instanceof ILoader) {
                ((ILoader) obj).hideLoader();
            }
        }

        @Override
        public boolean isLoading() {
            return (obj instanceof ILoader) ? ((ILoader) obj).isLoading() : false;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hashing follow the wrapped object. Two adapters around the same object
            // therefore collapse to one entry in the HashSets built by the outer equals.
            return (o instanceof LoaderAdapter) ? obj.equals(((LoaderAdapter) o).obj) : obj.equals(o);
        }

        @Override
        public int hashCode() {
            return obj.hashCode();
        }
    }

}
