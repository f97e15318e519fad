/*
 * Full-screen screen with a spinning progress wheel and a back button that dismisses it. A
 * progress callback swaps the bar colour between blue and green to give the spinner alternating
 * colours.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.FullScreenDialog;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ProcessingDialog extends FullScreenDialog {

    public static final String TAG = "ProcessingDialog";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout directly instead of using a base-class layout id.
        View view = inflater.inflate(R.layout.dialog_processing_video, container, false);
        
        view.findViewById(R.id.btn_back).setOnClickListener(v -> dismiss());

        ProgressWheel spinner = view.findViewById(R.id.pw_progress);

        spinner.setCallback(new ProgressWheel.ProgressCallback() {
            @Override
            public void onProgressUpdate(float v) {
                // Only negative values from the callback trigger a swap: blue turns green, and any
                // other colour, green included, turns blue.
                if(v < 0) {
                    if (spinner.getBarColor() == AldeViaApp.getAppResources().getColor(R.color.base_blue)) {
                        spinner.setBarColor(AldeViaApp.getAppResources().getColor(R.color.base_green));
                    } else
                        spinner.setBarColor(AldeViaApp.getAppResources().getColor(R.color.base_blue));
                }
            }
        });

        return view;
    }
}
