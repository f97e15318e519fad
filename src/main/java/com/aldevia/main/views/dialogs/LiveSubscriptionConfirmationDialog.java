/*
 * Builds a full-screen confirmation from its own layout. It colours the tail of an FAQ sentence,
 * opens a support page in the web when that sentence is tapped, and closes itself from the
 * start-watching view.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevia.main.R;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.views.dialogs.base.FullScreenDialog;

public class LiveSubscriptionConfirmationDialog extends FullScreenDialog {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_subscription_confirmation, container, false);

        String linkString = getString(R.string.you_can_read_aldevia_s_live_and_on_demand_video_faq_here);
        //add link to string
        Spannable linkSpannableText = new SpannableString(linkString);
        // The colour runs from the first "here." to the end of the text. If a translation lacks
        // that word, the text stays uncoloured instead of indexOf returning -1 and setSpan
        // rejecting a negative start.
        if (linkString.contains("here.")) {
            linkSpannableText.setSpan(new ForegroundColorSpan(getContext().getResources()
                            .getColor(R.color.deep_blue)), linkString.indexOf("here."),
                    linkSpannableText.length(), 0);
        }
        TextView linkTextView = (TextView) view.findViewById(R.id.tv_vod_faq);
        linkTextView.setText(linkSpannableText);
        // The listener is set on the whole text view rather than on a span, so tapping anywhere in
        // the sentence opens the page, not just the coloured part.
        linkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharingHelper.openInWeb(LiveSubscriptionConfirmationDialog.this.getContext(),
                        "https://support.example/help-and-support/live-on-demand-faq/");
            }
        });

        view.findViewById(R.id.v_start_watching).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveSubscriptionConfirmationDialog.this.dismiss();
            }
        });

        return view;
    }

}
