/*
 * Robolectric checks of browsing: the column screen with its tabs and search box, the search
 * screen, a category's album list in two templates, a tag's album listing, and urljiexi. Each test
 * opens a screen with Site.open and a url11 tag, taps views, and reads either the Intent the tap
 * started or the screen that Site.next builds from it. Offline and replying runs swap the proxy
 * port only for their steps, so screens opened before them load normally.
 */
package com.example.sotujie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The column screen and its search, the search screen, a category's list, a tag's albums. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    static {
        // Starts the content server once per class load unless http.proxyPort is already set.
        Site.start();
    }

    /** Types the words into the search box, taps search and returns the screen it started, or null. */
    private static Intent search(Activity screen, String words) {
        ((EditText) screen.findViewById(R.id.shousu)).setText(words);
        screen.findViewById(R.id.ssk).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static int background(Activity screen, int id) {
        // The cast fails unless the background is a plain ColorDrawable.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void columnTabListsItsSubCategoriesAndHotAlbums() throws Exception {
        MainActivity_lanmu column = Site.open(MainActivity_lanmu.class, "ym:MainActivity_lanmu");
        // The default tab lists 18 pictures.
        assertEquals(18, Site.pictures(column.findViewById(R.id.main_laylb)).size());

        // The second tab renames the heading, greys its own background to F3F3F3 and turns the
        // first tab white. Its list's first entry is a person's page.
        column.findViewById(R.id.erlm2).performClick();
        assertEquals("明星", ((TextView) column.findViewById(R.id.rbmingc)).getText().toString());
        assertEquals(0xFFF3F3F3, background(column, R.id.erlm2));
        assertEquals(0xFFFFFFFF, background(column, R.id.erlm1));
        assertTrue(Site.texts(column).contains("明星热门\n"));
        assertEquals("ym:MainActivity_show13,catid:40,id:1201", Site.pictures(column.findViewById(R.id.cdlb)).get(0).getTag());

        Site.tap(column, "男明星");
        assertTrue(Site.texts(Site.next(column)).contains("周子墨剧照\n"));

        // Only the Intent is checked here: the third tab's entry opens MainActivity_Left for catid
        // 42.
        column.findViewById(R.id.erlm3).performClick();
        Site.tap(column, "手机壁纸");
        Intent left = shadowOf(column).getNextStartedActivity();
        assertEquals("com.example.sotujie.MainActivity_Left", left.getComponent().getClassName());
        assertEquals("ym:MainActivity_Left,catid:42", left.getStringExtra("url11"));
    }

    @Test
    public void columnSearchOpensTheTagOrTheSearchScreen() {
        MainActivity_lanmu column = Site.open(MainActivity_lanmu.class, "ym:MainActivity_lanmu");
        // A known tag name gives a tag listing at page 1, and an unknown one opens the search
        // screen.
        assertEquals("ym:MainActivity_tag,tag2:501,page:1", search(column, "美女").getStringExtra("url11"));
        assertEquals("ym:MainActivity_tag,tag2:503,page:1", search(column, "wallpaper").getStringExtra("url11"));
        assertEquals("com.example.sotujie.so", search(column, "没有这个").getComponent().getClassName());
    }

    @Test
    public void searchScreenOpensTheTagItFinds() throws Exception {
        // Opened with no url11 extra.
        so screen = Site.open(so.class, null);
        assertTrue(Site.texts(Site.build(search(screen, "Wallpaper"))).contains("Wallpaper图片大全"));
        assertEquals("ym:MainActivity_tag,tag2:501,page:1", search(screen, "美女").getStringExtra("url11"));
        // A name with spaces and an ampersand still resolves to its tag.
        assertEquals("ym:MainActivity_tag,tag2:510,page:1", search(screen, "Black & White").getStringExtra("url11"));
    }

    @Test
    public void searchScreenSaysSoWhenNothingIsFound() {
        so screen = Site.open(so.class, null);
        // An unknown name and an empty box both start nothing and show the same alert.
        for (String words : new String[] {"没有这个", ""}) {
            assertEquals(null, search(screen, words));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("没有查询到相关内容", shadowOf(dialog).getMessage().toString());
            dialog.dismiss();
        }
    }

    @Test
    public void categoryListPagesThroughItsAlbums() throws Exception {
        // page:0 is the first page of this list, as the last page's buttons show below.
        MainActivity_Left list = Site.open(MainActivity_Left.class, "ym:MainActivity_Left,catid:38,page:0,moban:1");
        assertEquals(30, Site.pictures(list.findViewById(R.id.contentlb)).size());
        assertTrue(Site.texts(list).contains("古风美女\n清新写真\n"));
        // The first entry of the sub-category bar carries the EC6F6F highlight.
        assertEquals(0xFFEC6F6F, ((ColorDrawable) list.findViewById(R.id.erlanu).findViewById(R.id.img0).getBackground()).getColor());
        assertTrue(Site.texts(list).contains("古风美女29\n"));
        assertEquals("当前1/2页", ((TextView) list.findViewById(R.id.pgtz)).getText().toString());
        // More leads to catid 39's list with the same page and template, and up leads home.
        assertEquals("ym:MainActivity_Left,catid:39,page:0,moban:1", list.findViewById(R.id.gongduo).getTag());
        assertEquals("ym:MainActivity_index", list.findViewById(R.id.shangyiji).getTag());

        list.findViewById(R.id.pgxy).performClick();
        MainActivity_Left last = Site.next(list);
        // The second page starts at album 1031 and holds 5, so 35 albums split 30 + 5. Both page
        // buttons there return to page 0.
        assertEquals("ym:MainActivity_show12,catid:38,id:1031", Site.pictures(last.findViewById(R.id.contentlb)).get(0).getTag());
        assertEquals(5, Site.pictures(last.findViewById(R.id.contentlb)).size());
        assertEquals("当前2/2页", ((TextView) last.findViewById(R.id.pgtz)).getText().toString());
        assertEquals("ym:MainActivity_Left,catid:38,page:0,moban:1", last.findViewById(R.id.pgxy).getTag());
        assertEquals("ym:MainActivity_Left,catid:38,page:0,moban:1", last.findViewById(R.id.pgsy).getTag());
    }

    @Test
    public void categoryTemplateFourListsTitles() throws Exception {
        MainActivity_Left list = Site.open(MainActivity_Left.class, "ym:MainActivity_Left,catid:38,page:0,moban:1");
        // Template tabs use EC6F6F for the chosen one and white for the rest.
        assertEquals(0xFFEC6F6F, background(list, R.id.erlm1));
        // Tab 4 shows the same category as titles only, with no pictures.
        list.findViewById(R.id.erlm4).performClick();
        MainActivity_Left titles = Site.next(list);
        assertEquals(0xFFEC6F6F, background(titles, R.id.erlm4));
        assertEquals(0xFFFFFFFF, background(titles, R.id.erlm1));
        assertTrue(Site.pictures(titles.findViewById(R.id.contentlb)).isEmpty());
        assertTrue(Site.texts(titles).contains("古风美女01\n古风美女02\n古风美女03\n"));
        titles.findViewById(R.id.pgxy).performClick();
        // The second page starts at title 33, after the 30 titles on the first.
        assertTrue(Site.texts(Site.next(titles)).contains("古风美女33\n古风美女34\n古风美女35\n"));
        Site.tap(titles, "古风美女02");
        assertTrue(Site.texts(Site.next(titles)).contains("古风美女02图集"));
    }

    @Test
    public void tagListingPagesThroughItsAlbumsBehindALoadingDialog() throws Exception {
        MainActivity_tag tag = Site.open(MainActivity_tag.class, "ym:MainActivity_tag,tag2:501,page:1");
        // A loading dialog is showing right after setup.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(30, Site.pictures(tag.findViewById(R.id.contentlb)).size());
        // In order: heading, previous-page link, then the counter 当前1/2页.
        assertTrue(Site.texts(tag).contains("美女图片大全\n上一页\n当前1/2页\n"));
        Site.pictures(tag.findViewById(R.id.contentlb)).get(0).performClick();
        assertTrue(Site.texts(Site.next(tag)).contains("古风美女01图集"));

        tag.findViewById(R.id.pgxy).performClick();
        // The last page holds 7, and both page buttons lead back to page 1.
        MainActivity_tag last = Site.next(tag);
        assertEquals(7, Site.pictures(last.findViewById(R.id.contentlb)).size());
        assertEquals("ym:MainActivity_tag,tag2:501,page:1", last.findViewById(R.id.pgxy).getTag());
        assertEquals("ym:MainActivity_tag,tag2:501,page:1", last.findViewById(R.id.pgsy).getTag());

        // Sleeps real time and then runs what the main looper has queued; by then the dialog must
        // be gone.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tagListingOfNoTagOpensTheSearchScreen() {
        MainActivity_tag tag = Site.open(MainActivity_tag.class, "ym:MainActivity_tag,tag2:0,page:1");
        String started = "";
        // Every started Intent is drained, because others may come before the search screen, and
        // their names go into the failure message.
        for (Intent next; (next = shadowOf(tag).getNextStartedActivity()) != null; ) {
            started += next.getComponent().getShortClassName() + " ";
        }
        assertTrue(started, started.contains(".so "));
    }

    @Test
    public void unreachableOrUnreadableSiteOpensTheErrorScreen() throws Exception {
        // Both screens are opened before going offline, so their first loads succeed.
        String error = MainActivity_cw.class.getName();
        MainActivity_lanmu column = Site.open(MainActivity_lanmu.class, "ym:MainActivity_lanmu");
        so screen = Site.open(so.class, null);
        Site.offline(() -> {
            assertEquals(error, search(screen, "美女").getComponent().getClassName());
            assertEquals(error, search(column, "美女").getComponent().getClassName());
            // Switching the column tab offline also opens the error screen.
            column.findViewById(R.id.erlm2).performClick();
            assertEquals(error, shadowOf(column).getNextStartedActivity().getComponent().getClassName());
            // A tag listing opened offline leaves no loading dialog showing.
            Site.open(MainActivity_tag.class, "ym:MainActivity_tag,tag2:501,page:1");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        Site.replying(Site.MAINTENANCE, () -> {
            // A maintenance page in place of JSON sends both lists to the error screen, again with
            // no dialog left up.
            assertTrue(Site.next(Site.open(MainActivity_Left.class, "ym:MainActivity_Left,catid:38,page:0,moban:1")) instanceof MainActivity_cw);
            assertTrue(Site.next(Site.open(MainActivity_tag.class, "ym:MainActivity_tag,tag2:501,page:1")) instanceof MainActivity_cw);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void urljiexiReadsOneKeyExactly() {
        myclss tags = new myclss();
        String tag = "ym:MainActivity_show_2,catid:38,id:1005,catid2:39,id2:1101";
        // id gives 1005, not id2's 1101; catid2 gives 39, not catid's 38; an absent key gives an
        // empty string.
        assertEquals("1005", tags.urljiexi(tag, "id"));
        assertEquals("39", tags.urljiexi(tag, "catid2"));
        assertEquals("", tags.urljiexi(tag, "page"));
    }
}
