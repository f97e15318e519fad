/*
 * Dialog whose accept button shows its label with a count, such as "OK (3)". In COUNTER mode each
 * accept click raises the count and the dialog stays open. In TIMER mode, showing starts a
 * one-second tick that lowers the count and dismisses the dialog once it drops below zero. Layout
 * and view ids come from a CustomCounterDialog, which can be replaced. Setters may run before or
 * after the view exists, because fillFields skips views that are still null and onCreateView fills
 * them again. The callback hears at most one accept click, because it is cleared afterwards.
 */
package com.aldevia.main.views.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.ADialogMod;

import java.util.Locale;

/**
 * Dialog showing a counter on its accept button.
 * enum CounterMode {COUNTER, TIMER} - selects mode to work
 * COUNTER - each accept click increases the counter, the dialog stays until dismissed by the user
 * TIMER - counts down once per second and dismisses itself; accept click dismisses it too
 */
public class CounterDialog extends ADialogMod {

    /**
     * Routes both accept and dismissal to one hook. The callback is cleared after an accept, so a
     * subclass sees onAcceptOrTimeout once per show.
     */
    public abstract static class CounterDialogCallback implements CounterDialogInterface {
        @Override
        public void onAcceptClick(int value) {
            onAcceptOrTimeout();
        }

        @Override
        public void onDissmiss() {
            onAcceptOrTimeout();
        }
        public void onAcceptOrTimeout() {

        }
    }

    /**
     * With a 10 count, the label reads "OK (10)" and then 9 down to 0, one per second. The
     * eleventh tick takes it to -1, shows plain "OK" and dismisses.
     */
    public static CounterDialog getDefault() {
        CounterDialog dialog = new CounterDialog();
        dialog.setMode(CounterMode.TIMER);
        dialog.setCountDown(10);
        dialog.setAccept(R.string.dialog_answer_ok);
        return dialog;
    }

    private static final String FORMAT_COUNTER = "%s (%d)";
    private TextView mBtnAccept;

    private CounterMode mMode = CounterMode.COUNTER;


    private TextView mTvMessage;

    private int mAcceptText;
    private String mMessage;
    private CounterDialogInterface mCallback;

    /**
     * -1 means no count, and fillFields then shows the plain label.
     */
    private int mCountDown = -1;
    /**
     * The count is restored to this value on cancel or dismiss, so the next show starts from it
     * again.
     */
    private int mFinalCountDown = -1;

    /**
     * The no-argument Handler posts to the looper of the thread that creates the dialog.
     */
    private Handler mHandler = new Handler();
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            mCountDown--;
            fillFields();
            // The tick reschedules itself while the count is zero or more; the tick that reaches
            // -1 dismisses.
            if (mCountDown >= 0)
                mHandler.postDelayed(mTimerRunnable, 1000);
            else {
                mHandler.removeCallbacks(mTimerRunnable);
                dismiss();
            }
        }
    };
    private CustomCounterDialog interfaceRealisation = new CustomCounterDialog() {
        @Override
        public int getAcceptButtonID() {
            return R.id.btn_ok;

        }

        @Override
        public int getLayoutRes() {
            return R.layout.dialog_counter;
        }

        @Override
        public int getMessageFieldID() {
            return R.id.tv_dialog_mess;
        }

        @Override
        public int getTitleFieldID() {
            return R.id.tv_dialog_title;
        }
    };


    private void fillFields() {
        // The message view is only ever made visible here, never hidden again.
        if (!TextUtils.isEmpty(mMessage) && mTvMessage != null) {
            mTvMessage.setText(mMessage);
            mTvMessage.setVisibility(View.VISIBLE);
        }
        // An mAcceptText of 0 means no label was set, so the button text is left as it is.
        if (mAcceptText > 0 && mBtnAccept != null) {
            // Without a context, as when detached, the label cannot be formatted and is shown
            // without the count.
            if (mCountDown >= 0 && getContext() != null)
                mBtnAccept.setText(String.format(Locale.getDefault(), FORMAT_COUNTER, getContext().getString(mAcceptText), mCountDown));
            else
                mBtnAccept.setText(mAcceptText);
        }
    }

    public void setCustom(CustomCounterDialog customRealisation) {
        interfaceRealisation = customRealisation;
    }

    public void setMessage(int messageResId) {
        // The application context lets the message be set before the dialog is attached.
        mMessage = AldeViaApp.Companion.getContext().getString(messageResId);

        fillFields();
    }

    public void setMessage(String message) {
        mMessage = message;
        fillFields();
    }

    public void setAccept(int acceptText) {
        mAcceptText = acceptText;

        fillFields();
    }

    public void setCountDown(int countDown) {
        mFinalCountDown = countDown;
        mCountDown = countDown;

        fillFields();
    }

    public void setMode(CounterMode mode) {
        mMode = mode;
    }

    public void setCallback(CounterDialogInterface callback) {
        mCallback = callback;
    }

    @Override
    protected int getTittleViewID() {
        return interfaceRealisation.getTitleFieldID();
    }

    @Override
    protected int getDialogLayoutID() {
        return interfaceRealisation.getLayoutRes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvMessage = (TextView) view.findViewById(interfaceRealisation.getMessageFieldID());
        mBtnAccept = (TextView) view.findViewById(interfaceRealisation.getAcceptButtonID());
        mBtnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pre-increment plus setCountDown also moves the restore value. From the default
                // -1, the first click shows "Label (0)", and a later dismiss keeps 0.
                if (mMode == CounterMode.COUNTER)
                    setCountDown(++mCountDown);

                // Only the first accept click reaches the callback; clearing it also stops the
                // later onDissmiss call.
                if (mCallback != null) {
                    mCallback.onAcceptClick(mCountDown);
                    mCallback = null;
                }

                // In TIMER mode an accept dismisses at once, and the pending tick is removed in
                // onDismiss.
                if (mMode == CounterMode.TIMER)
                    dismiss();
            }
        });

        fillFields();
        return view;
    }

    @Override
    public void setTitle(int titleResource) {
        super.setTitle(titleResource);
        fillFields();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The pending tick is removed before the count is reset, so a queued tick cannot lower the
        // restored value.
        mHandler.removeCallbacks(mTimerRunnable);
        mCountDown = mFinalCountDown;
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mHandler.removeCallbacks(mTimerRunnable);
        mCountDown = mFinalCountDown;
        // Timeout and other dismissals reach the callback here only if no accept click has already
        // cleared it.
        if (mCallback != null)
            mCallback.onDissmiss();
        super.onDismiss(dialog);
    }

    /**
     * Only TIMER schedules the first tick; every mode returns 0.
     */
    private int initCountdownMechanism() {
        switch (mMode) {
            // This case has no break, so it falls through to return 0.
            case TIMER: {
                mHandler.postDelayed(mTimerRunnable, 1000);
            }
            default:
                return 0;
        }
    }

    @Override
    public int show(FragmentTransaction transaction) {
        // Adding 0 keeps the transaction id returned by the base show unchanged.
        return super.show(transaction) + initCountdownMechanism();
    }

    @Override
    public void show(FragmentManager manager) {
        super.show(manager);
        initCountdownMechanism();
    }

    public enum CounterMode {
        COUNTER, TIMER
    }

    public interface CounterDialogInterface {
        void onAcceptClick(int value);

        void onDissmiss();
    }

    public interface CustomCounterDialog {
        int getAcceptButtonID();

        int getLayoutRes();

        int getMessageFieldID();

        int getTitleFieldID();
    }
}
