/*
 * A three-page tutorial screen: the pager shows the pages and the indicator tracks them, while
 * page changes and bottom-button clicks pass to the presenter. The presenter decides the outcome
 * and calls back into the view methods below to change the button text, turn the page or close the
 * screen.
 */
package com.norvimex.views.tutorial;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rd.PageIndicatorView;
import com.norvimex.utils.PresenterActivity;
import com.norvimex.views.tutorial.adapter.TutorialPagerAdapter;

import love.weezee.R;

public class TutorialActivity extends PresenterActivity implements ViewPager.OnPageChangeListener, TutorialView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.indicator)
    PageIndicatorView indicatorView;

    @BindView(R.id.buttonTutorial)
    Button buttonTutorial;

    private TutorialPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Binding must follow setContentView, since the bound fields are looked up in the layout
        // just inflated and stay null until this runs.
        ButterKnife.bind(this);

        pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The indicator is attached after the adapter is set, so it follows a pager that already
        // holds the pages.
        indicatorView.setViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {}

    /**
     * Passes the current page index, which the presenter uses to choose between turning the page
     * and closing.
     */
    @OnClick(R.id.buttonTutorial)
    public void clickOnBottomButton(View view) {
        ((TutorialPresenter) getPresenter()).onBottomButtonClick(viewPager.getCurrentItem());
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public final void onPageSelected(int position) {
        ((TutorialPresenter) getPresenter()).updateButtonLabel(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) { }

    @Override
    public final void showSkipLabel() {
        buttonTutorial.setText(getResources().getString(R.string.skip));
    }

    @Override
    public final void showOkayLabel() {
        buttonTutorial.setText(getResources().getString(R.string.okay));
    }

    @Override
    public final void closeTutorial() {
        finish();
        // Called right after finish so that the fade animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void goToNextPage() {
        // The presenter calls this only from page 0 or 1, so the target is page 1 or 2.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public final MvpPresenter createPresenter() { return new TutorialPresenter(); }
}
