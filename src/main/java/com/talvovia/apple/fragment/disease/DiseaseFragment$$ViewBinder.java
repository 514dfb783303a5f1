/*
 * Fills the nine view fields of the fragment from its layout and clears them again. bind looks up
 * each id as a required view and casts it to the field's declared type, and unbind sets the same
 * nine fields to null.
 */
package com.talvovia.apple.fragment.disease;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovia.apple.R;

public class DiseaseFragment$$ViewBinder<T extends DiseaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field needs both a lookup and a cast. The quoted field name is the description
        // ButterKnife uses in its error when a required view is missing.
        view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'");
        target.tvHead = finder.castView(view, R.id.tvHead, "field 'tvHead'");
        view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
        // The three indicator views are the tab labels that the fragment makes clickable and
        // recolours when the page changes.
        view = finder.findRequiredView(source, R.id.id_indicator_one, "field 'idIndicatorOne'");
        target.idIndicatorOne = finder.castView(view, R.id.id_indicator_one, "field 'idIndicatorOne'");
        view = finder.findRequiredView(source, R.id.id_indicator_two, "field 'idIndicatorTwo'");
        target.idIndicatorTwo = finder.castView(view, R.id.id_indicator_two, "field 'idIndicatorTwo'");
        view = finder.findRequiredView(source, R.id.id_indicator_three, "field 'idIndicatorThree'");
        target.idIndicatorThree = finder.castView(view, R.id.id_indicator_three, "field 'idIndicatorThree'");
        view = finder.findRequiredView(source, R.id.ivTabLine, "field 'ivTabLine'");
        target.ivTabLine = finder.castView(view, R.id.ivTabLine, "field 'ivTabLine'");
        // llLine is the container whose width and left margin the fragment sets to draw the
        // sliding tab bar.
        view = finder.findRequiredView(source, R.id.llLine, "field 'llLine'");
        target.llLine = finder.castView(view, R.id.llLine, "field 'llLine'");
        view = finder.findRequiredView(source, R.id.vpDisease, "field 'vpDisease'");
        target.vpDisease = finder.castView(view, R.id.vpDisease, "field 'vpDisease'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is cleared here, and the fragment calls this from onDestroyView.
        target.tvBack = null;
        target.tvHead = null;
        target.tvMore = null;
        target.idIndicatorOne = null;
        target.idIndicatorTwo = null;
        target.idIndicatorThree = null;
        target.ivTabLine = null;
        target.llLine = null;
        target.vpDisease = null;
    }
}
