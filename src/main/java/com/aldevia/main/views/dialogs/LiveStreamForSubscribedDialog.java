/*
 * Full-screen prompt for a live stream that offers searching on-demand content or subscribing to
 * live, forwarding both choices to a SubscribeDialogListener and closing from its own close
 * control. The listener and the enabled flag live on the shared instance, and the flag reaches the
 * subscribe button only when the view is built.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

public class LiveStreamForSubscribedDialog extends AFullScreenInteractiveDialog {
    /**
     * Class Tag for debugging
     */
    public static final String TAG = LiveStreamForSubscribedDialog.class.getSimpleName();

    private static LiveStreamForSubscribedDialog instance;

    /**
     * Read only in onCreateView; calling subscribeEnabled while the view is showing changes
     * nothing until the view is created again.
     */
    private boolean subscriptionEnabled = true;
    private Button btnSubscibe;

    /**
     * One shared instance until it is destroyed: the listener and enabled flag persist between
     * showings while it lives.
     */
    public static LiveStreamForSubscribedDialog getInstance() {
        if( instance == null ){
            instance = new LiveStreamForSubscribedDialog();
        }
        return instance;
    }


    private SubscribeDialogListener subscribeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates its own layout instead of using super.onCreateView, so each view is looked up
        // by id here.
        View root = inflater.inflate(R.layout.dialog_livestream_for_subscribed, container, false);
        root.findViewById(R.id.btn_search_on_demand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( subscribeListener !=null )
                    subscribeListener.searchOnDemand();
            }
        });
        btnSubscibe = (Button) root.findViewById(R.id.btn_subscribe_to_live);
        btnSubscibe.setEnabled(subscriptionEnabled);
        btnSubscibe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( subscribeListener !=null )
                    subscribeListener.subscribeToLive();
            }
        });
        root.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // The shared instance can outlive its view, so the button reference is dropped to avoid
        // holding the destroyed view.
        btnSubscibe = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the shared reference only while it still points at this dialog, so a newer
        // instance is kept.
        if( instance == this ){
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void show(FragmentManager fm) {
        // Skips showing when the dialog is already added, so repeated calls on the shared instance
        // do not add it twice.
        if ( !isAdded() ) {
            super.show(fm);
        }
    }

    /**
     * Set listener for the subscribed button ui
     * @param listener Listener to set
     */
    public void setSubscribeDialogListener(SubscribeDialogListener listener) {
        subscribeListener = listener;
    }

    public void subscribeEnabled(boolean enabled){
        subscriptionEnabled = enabled;
    }

    @Override
    protected int getTitle() {
        return 0;
    }

    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null;
    }

    /**
     * Listener for the dialog, used to subscribe the user to live
     */
    public interface SubscribeDialogListener{

        void searchOnDemand();

        void subscribeToLive();
    }
}
