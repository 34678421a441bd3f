/*
 * Robolectric checks of the home screen MainActivity_index: its picture blocks and tag cloud, the
 * banner and its dots, the section tabs and menu. They also cover how it copes with a maintenance
 * page, a reply missing sections, and no site at all.
 */
package com.example.sotujie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static {
        Site.start();
    }

    private static MainActivity_index home() {
        // Built with no url11 extra.
        return Robolectric.buildActivity(MainActivity_index.class).setup().get();
    }

    @Test
    public void blocksAndTagCloudOpenTheirAlbums() throws Exception {
        MainActivity_index home = home();
        int[] blocks = {R.id.contentuijian, R.id.contentj3g, R.id.contenlmpc, R.id.rmfengjing, R.id.rmmenconwu, R.id.rmpaoche};
        int[] counts = new int[blocks.length];
        // Sections 2 and 3 start hidden and Site.pictures walks only visible views, so they are
        // shown first. Idling lets layout give the views their widths.
        home.findViewById(R.id.lanmu2).setVisibility(View.VISIBLE);
        home.findViewById(R.id.lanmu3).setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        int width = home.getWindow().getDecorView().getWidth();
        for (int i = 0; i < blocks.length; i++) {
            counts[i] = Site.pictures(home.findViewById(blocks[i])).size();
            for (View picture : Site.pictures(home.findViewById(blocks[i]))) {
                // Each picture spans at least a quarter of the window width.
                assertTrue(picture.getWidth() + " of " + width, picture.getWidth() >= width / 4);
            }
        }
        // Picture counts per block, in the order of blocks.
        assertEquals("[6, 6, 6, 4, 6, 4]", Arrays.toString(counts));
        Site.pictures(home.findViewById(R.id.rmfengjing)).get(0).performClick();
        assertTrue(Site.texts(Site.next(home)).contains("山水风景1图集"));
        Site.tap(home, "古风美女14");
        assertTrue(Site.texts(Site.next(home)).contains("古风美女14图集"));
    }

    @Test
    public void bannerDotsFollowThePageThatAdvancesBy5s() throws Exception {
        // Pause, stop, restart and resume run first, to check that the banner still advances
        // afterwards.
        MainActivity_index home = Robolectric.buildActivity(MainActivity_index.class).setup().pause().stop().restart().resume().get();
        ViewPager banner = home.findViewById(R.id.viewContent);
        assertEquals(3, banner.getAdapter().getCount());
        banner.setCurrentItem(2);
        // Dot p3 is focused for page index 2, and p1 is normal.
        assertEquals(R.drawable.dot_focus, shadowOf(home.findViewById(R.id.p3).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(home.findViewById(R.id.p1).getBackground()).getCreatedFromResId());

        // After 5.5 s the banner has moved on from the last page, index 2, to index 0.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banner.getCurrentItem());
    }

    @Test
    public void tabsShowOneSectionAndMoreLeadsToTheColumnScreen() throws Exception {
        MainActivity_index home = home();
        // The tab tagged 2 shows only section lanmu2.
        home.getWindow().getDecorView().findViewWithTag("2").performClick();
        assertEquals(View.GONE, home.findViewById(R.id.lanmu1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lanmu2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lanmu3).getVisibility());

        Site.tap(home, "更多");
        // More opens the candan menu, whose 全部栏目 entry opens the column screen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.candan).getVisibility());
        Site.tap(home, "全部栏目");
        assertTrue(Site.next(home) instanceof MainActivity_lanmu);
    }

    @Test
    public void unreadableReplyOpensTheErrorScreenAndAMissingSectionIsLeftOut() throws Exception {
        Site.replying(Site.MAINTENANCE, () -> {
            // Only create runs: on a maintenance page the screen finishes itself and opens the
            // error screen.
            MainActivity_index home = Robolectric.buildActivity(MainActivity_index.class).create().get();
            assertTrue(home.isFinishing());
            assertTrue(Site.next(home) instanceof MainActivity_cw);
        });
        String banner = "\"hdp\":[{\"id\":\"1005\",\"catid\":\"38\"},{\"id\":\"1006\"},{\"id\":\"1007\"}]";
        Site.replying("{" + banner + ",\"renmeng\":[],\"contentj3g\":[],\"contenlmpc\":[],\"fengjing\":[],\"paoche\":[],\"tag\":[]}", () -> {
            MainActivity_index home = home();
            // Empty sections start nothing. The first banner page's tag is built from the first
            // hdp entry's id 1005 and catid 38.
            assertEquals(null, shadowOf(home).getNextStartedActivity());
            assertEquals("ym:MainActivity_show12,catid:38,id:1005", Site.pictures(home.findViewById(R.id.viewContent)).get(0).getTag());
        });
    }

    @Test
    public void shortReplyFallsBackToTheEmbeddedHome() throws Exception {
        // With the site unreachable the banner comes from data built into the app, whose first
        // album is catid 126, id 27810.
        Site.offline(() -> assertEquals("ym:MainActivity_show12,catid:126,id:27810",
                Site.pictures(home().findViewById(R.id.viewContent)).get(0).getTag()));
    }
}
