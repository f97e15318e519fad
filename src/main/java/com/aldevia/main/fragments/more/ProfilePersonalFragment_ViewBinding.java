/*
 * Connects eleven views from the fragment's layout to the fragment's handlers. Seven input fields
 * (first and last name, feet, inches, pounds, centimetres and kilograms) get both a focus-change
 * listener that forwards to target.etFocusChange and a touch listener that forwards to
 * target.onViewTouched. Birthday, location, gender and sports get only the touch listener. The
 * constructor finds each view in source, keeps it in a field so that unbind can detach its
 * listeners, and then fills target.viewList with all eleven views. unbind works once per instance;
 * a second call throws.
 */
package com.aldevia.main.fragments.more;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

/**
 * The owner releases every binding through a single unbind call. The target field doubles as the
 * "still bound" flag.
 */
public class ProfilePersonalFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null and then checks for null to
     * reject a second call.
     */
    private ProfilePersonalFragment target;

    /**
     * Each of these fields holds one bound view. It is kept only so that unbind can remove the
     * listeners set on that view, and the constructor assigns every one of them.
     */
    private View view2131296468;
    private View view2131296643;
    private View view2131296770;
    private View view2131296773;
    private View view2131296775;
    private View view2131296776;
    private View view2131296777;
    private View view2131296778;
    private View view2131296779;
    private View view2131296780;
    private View view2131296783;

    /**
     * Utils.findRequiredView throws when source lacks the id. Its quoted text names the members
     * that needed the view, so a layout missing any of these eleven views fails here, while
     * binding.
     */
    public ProfilePersonalFragment_ViewBinding(final ProfilePersonalFragment target, View source) {
        this.target = target;

        // One local is reused for each lookup. The view is stored in its field before the
        // listeners are attached.
        View view;
        view = Utils.findRequiredView(source, R.id.et_first_name, "method 'etFocusChange' and method 'onViewTouched'");
        view2131296643 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.etFocusChange(p0, p1);
            }
        });
        // onViewTouched's boolean is returned as is. When it returns true the touch is consumed
        // and the field's own touch handling does not run.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_last_name, "method 'etFocusChange' and method 'onViewTouched'");
        view2131296773 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.etFocusChange(p0, p1);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_height_ft, "method 'etFocusChange' and method 'onViewTouched'");
        view2131296777 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.etFocusChange(p0, p1);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_height_in, "method 'etFocusChange' and method 'onViewTouched'");
        view2131296778 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.etFocusChange(p0, p1);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_weight_pd, "method 'etFocusChange' and method 'onViewTouched'");
        view2131296780 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.etFocusChange(p0, p1);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_height_cm, "method 'etFocusChange' and method 'onViewTouched'");
        view2131296775 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.etFocusChange(p0, p1);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_weight_kg, "method 'etFocusChange' and method 'onViewTouched'");
        view2131296779 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.etFocusChange(p0, p1);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        // From here on, only the touch listener is set. etFocusChange never fires for birthday,
        // location, gender or sports.
        view = Utils.findRequiredView(source, R.id.et_birthday, "method 'onViewTouched'");
        view2131296468 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_location, "method 'onViewTouched'");
        view2131296770 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_profile_gender, "method 'onViewTouched'");
        view2131296783 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_profile_sports, "method 'onViewTouched'");
        view2131296776 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onViewTouched(p0, p1);
            }
        });
        // Every view is looked up again here. The list's order is the one written below, not the
        // order used above. For example, index 2 is et_birthday and index 6 is et_height_ft.
        // listFilteringNull drops null entries, so the list holds at most eleven views.
        target.viewList = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.et_first_name, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.et_last_name, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.et_birthday, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.et_location, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.v_profile_gender, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.tv_profile_sports, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.et_height_ft, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.et_height_in, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.et_weight_pd, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.et_height_cm, "field 'viewList'"),
                Utils.findRequiredView(source, R.id.et_weight_kg, "field 'viewList'"));
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A later
        // call then finds null and throws IllegalStateException instead of touching views whose
        // fields are already null.
        ProfilePersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the list stops the fragment from holding these views after unbinding.
        target.viewList = null;

        // Each listener is set to null before the field is dropped. Both listeners are cleared for
        // the seven input fields. From the birthday view onward only the touch listener is
        // cleared, matching what the constructor set.
        view2131296643.setOnFocusChangeListener(null);
        view2131296643.setOnTouchListener(null);
        view2131296643 = null;
        view2131296773.setOnFocusChangeListener(null);
        view2131296773.setOnTouchListener(null);
        view2131296773 = null;
        view2131296777.setOnFocusChangeListener(null);
        view2131296777.setOnTouchListener(null);
        view2131296777 = null;
        view2131296778.setOnFocusChangeListener(null);
        view2131296778.setOnTouchListener(null);
        view2131296778 = null;
        view2131296780.setOnFocusChangeListener(null);
        view2131296780.setOnTouchListener(null);
        view2131296780 = null;
        view2131296775.setOnFocusChangeListener(null);
        view2131296775.setOnTouchListener(null);
        view2131296775 = null;
        view2131296779.setOnFocusChangeListener(null);
        view2131296779.setOnTouchListener(null);
        view2131296779 = null;
        view2131296468.setOnTouchListener(null);
        view2131296468 = null;
        view2131296770.setOnTouchListener(null);
        view2131296770 = null;
        view2131296783.setOnTouchListener(null);
        view2131296783 = null;
        view2131296776.setOnTouchListener(null);
        view2131296776 = null;
    }
}
