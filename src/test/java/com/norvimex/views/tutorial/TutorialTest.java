package com.norvimex.views.tutorial;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.norvimex.AppTestBase;
import com.norvimex.views.register.RegisterActivity;
import com.rd.PageIndicatorView;

import org.junit.Test;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TutorialTest extends AppTestBase {

    private void assertPage(TutorialActivity tutorial, int page, int label) {
        assertEquals(page, ((ViewPager) tutorial.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(page, ((PageIndicatorView) tutorial.findViewById(R.id.indicator)).getSelection());
        assertEquals(tutorial.getString(label), ((Button) tutorial.findViewById(R.id.buttonTutorial)).getText().toString());
    }

    @Test
    public void skipAdvancesThroughThreePagesAndOkayCloses() {
        host.launch();
        TutorialActivity tutorial = afterSplash(TutorialActivity.class);
        assertEquals(3, ((ViewPager) tutorial.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertPage(tutorial, 0, R.string.skip);
        click(R.id.buttonTutorial);
        assertPage(tutorial, 1, R.string.skip);
        click(R.id.buttonTutorial);
        assertPage(tutorial, 2, R.string.okay);
        click(R.id.buttonTutorial);
        host.waitForActivity(RegisterActivity.class, 3000);
        assertEquals(1, host.activities().size());
    }

    @Test
    public void labelFollowsSwipesAndBackDoesNotClose() {
        host.launch();
        TutorialActivity tutorial = afterSplash(TutorialActivity.class);
        ViewPager pager = tutorial.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        host.pump(100);
        assertPage(tutorial, 2, R.string.okay);
        pager.setCurrentItem(0);
        host.pump(100);
        assertPage(tutorial, 0, R.string.skip);
        tutorial.onBackPressed();
        host.pump(100);
        assertTrue(host.top() == tutorial);
    }
}
