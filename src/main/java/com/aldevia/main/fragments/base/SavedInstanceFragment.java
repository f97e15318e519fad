/*
 * Headless fragment retained across configuration changes, used to carry a Bundle and arbitrary
 * objects from one activity instance to the next. getInstance finds it by tag or adds it. Callers
 * push data before teardown and pop it after recreation, and each pop clears what it returns.
 */
package com.aldevia.main.fragments.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public final class SavedInstanceFragment extends Fragment {

    private static final String TAG = "SavedInstanceFragment";

    private Bundle mInstanceBundle = null;
    private Map<String, Object> mInstanceDataMap = null;

    public SavedInstanceFragment() {
        // Retaining keeps the field values when the activity is recreated, which is what lets the
        // pushed data survive.
        setRetainInstance(true);
    }

    public static SavedInstanceFragment getInstance(FragmentManager fm) {
        SavedInstanceFragment fragment = (SavedInstanceFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            // The fragment is added even after state is saved, but a transaction committed then
            // is not part of the saved state.
            try {
                fragment = new SavedInstanceFragment();
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
            }
        }

        // If the commit throws, the new fragment is still returned but is not registered under
        // TAG, so a later getInstance creates another one.
        return fragment;
    }

    public void pushData(Bundle data) {
        if (mInstanceBundle == null) {
            // The first bundle is kept by reference, so later pushes are merged into the caller's
            // own object, with duplicate keys taking the newer value.
            mInstanceBundle = data;
        } else {
            mInstanceBundle.putAll(data);
        }
    }

    public SavedInstanceFragment pushCustomData(String key, Object data) {
        if (mInstanceDataMap == null) {
            mInstanceDataMap = new HashMap<>();
        }

        mInstanceDataMap.put(key, data);

        return this;
    }

    public Bundle popData() {
        Bundle data = mInstanceBundle;
        mInstanceBundle = null;
        return data;
    }

    public Object popKeyData(String key) {
        if (mInstanceDataMap != null && mInstanceDataMap.containsKey(key)) {
            // Removing on read means a second pop of the same key returns null.
            return mInstanceDataMap.remove(key);
        }

        return null;
    }
}
