/*
 * Robolectric checks of the consent screen MainActivity: agreeing, a consent already saved,
 * disagreeing, the privacy policy screen, and launching with the site unreachable.
 */
package com.example.sotujie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch and consent, privacy policy, error screen, usage statistics. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static {
        Site.start();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void agreeSavesConsentAndOpensHome() throws Exception {
        MainActivity main = launch();
        // The app runs as MyApplication, and nothing starts until the user answers.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(((TextView) main.findViewById(R.id.tv_color)).getText().toString().contains("《隐私政策说明》"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.butt_yes).performClick();
        // Agreeing stores Tom under name66a99bb in the data preferences before home opens.
        assertEquals("Tom", main.getSharedPreferences("data", Context.MODE_PRIVATE).getString("name66a99bb", ""));
        assertTrue(Site.next(main) instanceof MainActivity_index);
    }

    @Test
    public void savedConsentGoesStraightHome() throws Exception {
        // commit writes at once, so the launch below sees consent already given and goes home.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("name66a99bb", "Tom").commit();
        assertTrue(Site.next(launch()) instanceof MainActivity_index);
    }

    @Test
    public void disagreeGoesToThePhonesHomeScreen() {
        MainActivity main = launch();
        main.findViewById(R.id.butt_no).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        // Disagreeing sends the user to the phone's home screen through a MAIN Intent with the
        // HOME category.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void policyLinkShowsThePolicyWithItsLink() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.tv_color).performClick();
        // Tapping the consent text opens MainActivity_zc. Its policy text holds a link that
        // responds to taps because the view uses LinkMovementMethod.
        TextView policy = ((MainActivity_zc) Site.next(main)).findViewById(R.id.zc);
        assertTrue(policy.getText().toString().contains("如何联系我们"));
        URLSpan[] links = policy.getUrls();
        assertEquals("https://tongji.baidu.com/web/help/article?id=330&type=0", links[0].getURL());
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void unreachableSiteOpensTheErrorScreen() throws Exception {
        // No consent is saved in this run, yet launching with the site unreachable leads to the
        // error screen's 内容加载失败 text.
        Site.offline(() -> assertTrue(Site.texts(Site.next(launch())).contains("内容加载失败")));
    }
}
