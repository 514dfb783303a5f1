/*
 * Wires the cough questionnaire's views into a CoughActivity instance for ButterKnife. bind walks
 * the inflated layout through the Finder and looks up each required view by id. It stores each
 * view in the target's matching field, and every view except wheel_day also gets a debouncing
 * click listener that forwards to the activity's single onClick handler. unbind clears those same
 * fields again. bind therefore has to run after the layout is set, and the fields must not be used
 * once unbind has run.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jason.mylibrary.widget.WheelView;
import com.talvovia.apple.R;

/**
 * The type bound lets one binder serve CoughActivity or any subclass. ButterKnife.bind(this) in
 * the activity resolves to this class and passes the activity as both target and source.
 */
public class CoughActivity$$ViewBinder<T extends CoughActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in the order listed below. If a required id is absent from the layout, that
     * lookup throws and every field after it stays unset, so this list and the layout must be kept
     * in step.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view only has to live long enough to
        // be stored and, where needed, given a listener.
        View view;
        // The wheel is stored but gets no click listener, because its answer is later read from
        // its current index rather than from clicks. The quoted text is used only to describe the
        // binding in the error the finder throws when the view is missing.
        view = finder.findRequiredView(source, R.id.wheel_day, "field 'wheel_day'");
        target.wheel_day = finder.castView(view, R.id.wheel_day, "field 'wheel_day'");
        // The description names both a field and a method because this one view feeds both. The
        // view is cast to the field's type before the listener is attached, so a failed cast stops
        // binding before any listener exists.
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onClick'");
        target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
        // Every listener here delegates to the same target.onClick, which tells views apart by
        // their id. The debouncing base class lets a rapid repeat tap be dropped instead of
        // running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so the activity's switch on its id
                // picks the branch.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_night, "field 'tv_night' and method 'onClick'");
        target.tv_night = finder.castView(view, R.id.tv_night, "field 'tv_night'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_day, tv_night, tv_all and tv_active form one four-way choice. The activity selects
        // the tapped one and clears the other three itself; binding only connects the clicks.
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_active, "field 'tv_active' and method 'onClick'");
        target.tv_active = finder.castView(view, R.id.tv_active, "field 'tv_active'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three tv_change views are a separate three-way choice, handled the same way as the
        // group above.
        view = finder.findRequiredView(source, R.id.tv_change_day, "field 'tv_change_day' and method 'onClick'");
        target.tv_change_day = finder.castView(view, R.id.tv_change_day, "field 'tv_change_day'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_change_night, "field 'tv_change_night' and method 'onClick'");
        target.tv_change_night = finder.castView(view, R.id.tv_change_night, "field 'tv_change_night'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_change_active, "field 'tv_change_active' and method 'onClick'");
        target.tv_change_active = finder.castView(view, R.id.tv_change_active, "field 'tv_change_active'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, each left/right pair is a two-way answer. The activity deselects the
        // partner view on each tap, not the binder.
        view = finder.findRequiredView(source, R.id.tv_cause_left, "field 'tv_cause_left' and method 'onClick'");
        target.tv_cause_left = finder.castView(view, R.id.tv_cause_left, "field 'tv_cause_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cause_right, "field 'tv_cause_right' and method 'onClick'");
        target.tv_cause_right = finder.castView(view, R.id.tv_cause_right, "field 'tv_cause_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four tv_cough views are two independent pairs, one/constant and little/many. The
        // activity combines their selections into a single answer string.
        view = finder.findRequiredView(source, R.id.tv_cough_one, "field 'tv_cough_one' and method 'onClick'");
        target.tv_cough_one = finder.castView(view, R.id.tv_cough_one, "field 'tv_cough_one'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cough_constant, "field 'tv_cough_constant' and method 'onClick'");
        target.tv_cough_constant = finder.castView(view, R.id.tv_cough_constant, "field 'tv_cough_constant'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cough_little, "field 'tv_cough_little' and method 'onClick'");
        target.tv_cough_little = finder.castView(view, R.id.tv_cough_little, "field 'tv_cough_little'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cough_many, "field 'tv_cough_many' and method 'onClick'");
        target.tv_cough_many = finder.castView(view, R.id.tv_cough_many, "field 'tv_cough_many'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Five phlegm views are bound: the left/right pair answers yes or no, while light, white
        // and yellow form a separate three-way colour choice.
        view = finder.findRequiredView(source, R.id.tv_phlegm_left, "field 'tv_phlegm_left' and method 'onClick'");
        target.tv_phlegm_left = finder.castView(view, R.id.tv_phlegm_left, "field 'tv_phlegm_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phlegm_right, "field 'tv_phlegm_right' and method 'onClick'");
        target.tv_phlegm_right = finder.castView(view, R.id.tv_phlegm_right, "field 'tv_phlegm_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phlegm_light, "field 'tv_phlegm_light' and method 'onClick'");
        target.tv_phlegm_light = finder.castView(view, R.id.tv_phlegm_light, "field 'tv_phlegm_light'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phlegm_white, "field 'tv_phlegm_white' and method 'onClick'");
        target.tv_phlegm_white = finder.castView(view, R.id.tv_phlegm_white, "field 'tv_phlegm_white'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phlegm_yellow, "field 'tv_phlegm_yellow' and method 'onClick'");
        target.tv_phlegm_yellow = finder.castView(view, R.id.tv_phlegm_yellow, "field 'tv_phlegm_yellow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vomit_left, "field 'tv_vomit_left' and method 'onClick'");
        target.tv_vomit_left = finder.castView(view, R.id.tv_vomit_left, "field 'tv_vomit_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vomit_right, "field 'tv_vomit_right' and method 'onClick'");
        target.tv_vomit_right = finder.castView(view, R.id.tv_vomit_right, "field 'tv_vomit_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_parent_left, "field 'tv_parent_left' and method 'onClick'");
        target.tv_parent_left = finder.castView(view, R.id.tv_parent_left, "field 'tv_parent_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_parent_right, "field 'tv_parent_right' and method 'onClick'");
        target.tv_parent_right = finder.castView(view, R.id.tv_parent_right, "field 'tv_parent_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_eczema_left, "field 'tv_eczema_left' and method 'onClick'");
        target.tv_eczema_left = finder.castView(view, R.id.tv_eczema_left, "field 'tv_eczema_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_eczema_right, "field 'tv_eczema_right' and method 'onClick'");
        target.tv_eczema_right = finder.castView(view, R.id.tv_eczema_right, "field 'tv_eczema_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_allergy_left, "field 'tv_allergy_left' and method 'onClick'");
        target.tv_allergy_left = finder.castView(view, R.id.tv_allergy_left, "field 'tv_allergy_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_allergy_right, "field 'tv_allergy_right' and method 'onClick'");
        target.tv_allergy_right = finder.castView(view, R.id.tv_allergy_right, "field 'tv_allergy_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Binding treats the asthma pair like every other pair. Its different default, with the
        // left view preselected, is applied later by the activity's initView.
        view = finder.findRequiredView(source, R.id.tv_asthma_left, "field 'tv_asthma_left' and method 'onClick'");
        target.tv_asthma_left = finder.castView(view, R.id.tv_asthma_left, "field 'tv_asthma_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_asthma_right, "field 'tv_asthma_right' and method 'onClick'");
        target.tv_asthma_right = finder.castView(view, R.id.tv_asthma_right, "field 'tv_asthma_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_snore_left, "field 'tv_snore_left' and method 'onClick'");
        target.tv_snore_left = finder.castView(view, R.id.tv_snore_left, "field 'tv_snore_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_snore_right, "field 'tv_snore_right' and method 'onClick'");
        target.tv_snore_right = finder.castView(view, R.id.tv_snore_right, "field 'tv_snore_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_block_left, "field 'tv_block_left' and method 'onClick'");
        target.tv_block_left = finder.castView(view, R.id.tv_block_left, "field 'tv_block_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_block_right, "field 'tv_block_right' and method 'onClick'");
        target.tv_block_right = finder.castView(view, R.id.tv_block_right, "field 'tv_block_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_spit_left, "field 'tv_spit_left' and method 'onClick'");
        target.tv_spit_left = finder.castView(view, R.id.tv_spit_left, "field 'tv_spit_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_spit_right, "field 'tv_spit_right' and method 'onClick'");
        target.tv_spit_right = finder.castView(view, R.id.tv_spit_right, "field 'tv_spit_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_milk_left, "field 'tv_milk_left' and method 'onClick'");
        target.tv_milk_left = finder.castView(view, R.id.tv_milk_left, "field 'tv_milk_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_milk_right, "field 'tv_milk_right' and method 'onClick'");
        target.tv_milk_right = finder.castView(view, R.id.tv_milk_right, "field 'tv_milk_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pharynx_left, "field 'tv_pharynx_left' and method 'onClick'");
        target.tv_pharynx_left = finder.castView(view, R.id.tv_pharynx_left, "field 'tv_pharynx_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pharynx_right, "field 'tv_pharynx_right' and method 'onClick'");
        target.tv_pharynx_right = finder.castView(view, R.id.tv_pharynx_right, "field 'tv_pharynx_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The next button is looked up only to attach its listener. It has no field in the
        // activity, which is why the description names only the method and why unbind below does
        // not mention it.
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind set, so the activity stops holding the view tree. The
     * click listeners stay on the views and still point at the target.
     */
    @Override
    public void unbind(T target) {
        // Once this runs, any field access in the activity's click or save code would hit null.
        // The activity triggers it from onDestroy.
        target.wheel_day = null;
        target.tv_day = null;
        target.tv_night = null;
        target.tv_all = null;
        target.tv_active = null;
        target.tv_change_day = null;
        target.tv_change_night = null;
        target.tv_change_active = null;
        target.tv_cause_left = null;
        target.tv_cause_right = null;
        target.tv_cough_one = null;
        target.tv_cough_constant = null;
        target.tv_cough_little = null;
        target.tv_cough_many = null;
        target.tv_phlegm_left = null;
        target.tv_phlegm_right = null;
        target.tv_phlegm_light = null;
        target.tv_phlegm_white = null;
        target.tv_phlegm_yellow = null;
        target.tv_vomit_left = null;
        target.tv_vomit_right = null;
        target.tv_parent_left = null;
        target.tv_parent_right = null;
        target.tv_eczema_left = null;
        target.tv_eczema_right = null;
        target.tv_allergy_left = null;
        target.tv_allergy_right = null;
        target.tv_asthma_left = null;
        target.tv_asthma_right = null;
        target.tv_snore_left = null;
        target.tv_snore_right = null;
        target.tv_block_left = null;
        target.tv_block_right = null;
        target.tv_spit_left = null;
        target.tv_spit_right = null;
        target.tv_milk_left = null;
        target.tv_milk_right = null;
        target.tv_pharynx_left = null;
        // Last field; the wheel and all TextView fields set in bind have now been cleared.
        target.tv_pharynx_right = null;
    }
}
