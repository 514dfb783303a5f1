/*
 * Wires the diarrhea questionnaire screen's views into a DiarrheaActivity. bind looks up each view
 * by resource id, stores it in the matching package-private field, and for every tappable view
 * installs a debouncing listener that forwards to target.onClick. unbind later nulls the
 * twenty-three fields that bind assigned. bind must run after the content view exists, and the
 * activity calls it right after setContentView. The string passed with each lookup only labels the
 * failure message.
 */
package com.talvovia.apple.activity.askdoctor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jason.mylibrary.widget.WheelView;
import com.talvovia.apple.R;

// Generated code from Butter Knife. Do not modify!
public class DiarrheaActivity$$ViewBinder<T extends DiarrheaActivity> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Looks up views in a fixed order, and the first id missing from the layout aborts binding
	 * with an exception, so earlier fields stay set and later ones stay null. The activity calls
	 * ButterKnife.bind(this), so target and source are the same object here.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// One local is reused for every lookup, and each block reassigns it before installing that
		// view's listener, so each listener goes on the view just found.
		View view;
		// findRequiredView throws instead of returning null, so a layout without wheel_day fails
		// here at bind time rather than later inside initView.
		view = finder.findRequiredView(source, R.id.wheel_day, "field 'wheel_day'");
		// castView converts the found View to the field's declared type (WheelView here) and
		// raises an error naming the field if the layout uses another widget class. The direct
		// assignment compiles because the activity's fields are package-private and this class is
		// in the same package.
		target.wheel_day = finder.castView(view, R.id.wheel_day, "field 'wheel_day'");
		view = finder.findRequiredView(source, R.id.wheel_times, "field 'wheel_times'");
		target.wheel_times = finder.castView(view, R.id.wheel_times, "field 'wheel_times'");
		// From here every option label is both a field and a click target, which is why the
		// description names both. The listener goes on the same view object that was stored in the
		// field.
		view = finder.findRequiredView(source, R.id.tv_plaster, "field 'tv_plaster' and method 'onClick'");
		target.tv_plaster = finder.castView(view, R.id.tv_plaster, "field 'tv_plaster'");
		// DebouncingOnClickListener drops a click that comes before the previous click has been
		// re-enabled on the main thread, so a quick double tap is handled once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				// Every listener forwards to the one onClick, passing the tapped view, and onClick
				// branches on its id. A new option needs a block here and a case there.
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_water, "field 'tv_water' and method 'onClick'");
		target.tv_water = finder.castView(view, R.id.tv_water, "field 'tv_water'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_soup, "field 'tv_soup' and method 'onClick'");
		target.tv_soup = finder.castView(view, R.id.tv_soup, "field 'tv_soup'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// tv_yellow through tv_blood are bound exactly like the exclusive groups. Whether a tap
		// toggles or selects exclusively is decided entirely in onClick, not here.
		view = finder.findRequiredView(source, R.id.tv_yellow, "field 'tv_yellow' and method 'onClick'");
		target.tv_yellow = finder.castView(view, R.id.tv_yellow, "field 'tv_yellow'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_mucus, "field 'tv_mucus' and method 'onClick'");
		target.tv_mucus = finder.castView(view, R.id.tv_mucus, "field 'tv_mucus'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_fester, "field 'tv_fester' and method 'onClick'");
		target.tv_fester = finder.castView(view, R.id.tv_fester, "field 'tv_fester'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_blood, "field 'tv_blood' and method 'onClick'");
		target.tv_blood = finder.castView(view, R.id.tv_blood, "field 'tv_blood'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal' and method 'onClick'");
		target.tv_normal = finder.castView(view, R.id.tv_normal, "field 'tv_normal'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sour, "field 'tv_sour' and method 'onClick'");
		target.tv_sour = finder.castView(view, R.id.tv_sour, "field 'tv_sour'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_stink, "field 'tv_stink' and method 'onClick'");
		target.tv_stink = finder.castView(view, R.id.tv_stink, "field 'tv_stink'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_ache_some, "field 'tv_ache_some' and method 'onClick'");
		target.tv_ache_some = finder.castView(view, R.id.tv_ache_some, "field 'tv_ache_some'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_ache_during, "field 'tv_ache_during' and method 'onClick'");
		target.tv_ache_during = finder.castView(view, R.id.tv_ache_during, "field 'tv_ache_during'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_ache_no, "field 'tv_ache_no' and method 'onClick'");
		target.tv_ache_no = finder.castView(view, R.id.tv_ache_no, "field 'tv_ache_no'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_expression_touch, "field 'tv_expression_touch' and method 'onClick'");
		target.tv_expression_touch = finder.castView(view, R.id.tv_expression_touch, "field 'tv_expression_touch'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_expression_notouch, "field 'tv_expression_notouch' and method 'onClick'");
		target.tv_expression_notouch = finder.castView(view, R.id.tv_expression_notouch, "field 'tv_expression_notouch'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_expression_no, "field 'tv_expression_no' and method 'onClick'");
		target.tv_expression_no = finder.castView(view, R.id.tv_expression_no, "field 'tv_expression_no'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_piss_normal, "field 'tv_piss_normal' and method 'onClick'");
		target.tv_piss_normal = finder.castView(view, R.id.tv_piss_normal, "field 'tv_piss_normal'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_piss_little, "field 'tv_piss_little' and method 'onClick'");
		target.tv_piss_little = finder.castView(view, R.id.tv_piss_little, "field 'tv_piss_little'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_piss_abnormal, "field 'tv_piss_abnormal' and method 'onClick'");
		target.tv_piss_abnormal = finder.castView(view, R.id.tv_piss_abnormal, "field 'tv_piss_abnormal'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_cry_left, "field 'tv_cry_left' and method 'onClick'");
		target.tv_cry_left = finder.castView(view, R.id.tv_cry_left, "field 'tv_cry_left'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_cry_right, "field 'tv_cry_right' and method 'onClick'");
		target.tv_cry_right = finder.castView(view, R.id.tv_cry_right, "field 'tv_cry_right'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// tv_next has no field in the activity, so it is looked up only to attach the listener,
		// and unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
	}

	/**
	 * Clears the twenty-three fields that bind assigned, in the same order. The listeners
	 * installed by bind are not removed here.
	 */
	@Override
	public void unbind(T target)
	{
		target.wheel_day = null;
		target.wheel_times = null;
		target.tv_plaster = null;
		target.tv_water = null;
		target.tv_soup = null;
		target.tv_yellow = null;
		target.tv_mucus = null;
		target.tv_fester = null;
		target.tv_blood = null;
		target.tv_normal = null;
		target.tv_sour = null;
		target.tv_stink = null;
		target.tv_ache_some = null;
		target.tv_ache_during = null;
		target.tv_ache_no = null;
		target.tv_expression_touch = null;
		target.tv_expression_notouch = null;
		target.tv_expression_no = null;
		target.tv_piss_normal = null;
		target.tv_piss_little = null;
		target.tv_piss_abnormal = null;
		target.tv_cry_left = null;
		target.tv_cry_right = null;
	}
}
