/*
 * Fetches the cloud storage settings for an upload from the backend and hands them to a single
 * AzureStorageNotifier. With coarse location permission, the request waits for a location lookup
 * and sends whichever location comes back, which is the last known one on failure; without the
 * permission it sends null. The listener is read only when the response arrives, so it must be in
 * place by then.
 */
package com.aldevia.main.web.uploading;

import android.location.Location;

import com.aldevia.main.models.json.response.VideoFileStorageResponse;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

public class AzureStorageRetriever {

    public interface AzureStorageNotifier {
        void onStorageRetrieved(VideoFileStorageResponse response);
        void onStorageFailed();
    }

    private AzureStorageNotifier listener;

    public void setListener(AzureStorageNotifier listener) {
        this.listener = listener;
    }

    public AzureStorageRetriever() {

    }

    public void retrieveStorage() {
        if (PermissionsManager.isPermissionAllowed(PermissionsManager.SecurityPermission.LOCATION_COARSE)) {
            OSUtils.LocationListener locationListener = new OSUtils.LocationListener() {

                @Override
                public void onLocationAcquired(Location location) {
                    getAzureStorageData(location);
                }

                @Override
                public void onLocationFailed(Location lastLocation) {
                    getAzureStorageData(lastLocation);
                }

                @Override
                public boolean isActive() {
                    return true;
                }
            };

            OSUtils.getLastKnowLocation(locationListener);
        } else {
            getAzureStorageData(null);
        }
    }

    private void getAzureStorageData(Location loc) {
        RequestPerformer.getAzureData(loc, new RequestListener<VideoFileStorageResponse>() {

            @Override
            public void onAnyResult(VideoFileStorageResponse response) {
                super.onAnyResult(response);


                // A null response is the only failure signal, and with no listener set both
                // outcomes are dropped.
                if (response == null) {
                    if (listener != null) {
                        listener.onStorageFailed();
                    }
                } else {
                    if (listener != null) {
                        listener.onStorageRetrieved(response);
                    }
                }
            }

        });
    }
}
