/*
 * Robolectric checks of the album screen, a person's profile, a sub-category's album list and the
 * picture viewer. Each test opens a screen with Site.open and a url11 tag, against the content
 * server that the static block starts. It then reads what the screen shows through Site.texts and
 * Site.pictures, taps a view, and follows the started Intent with Site.next. Site.replying and
 * Site.offline move http.proxyPort only for the steps they wrap, so a screen can get a fixed body
 * or no answer.
 */
package com.example.sotujie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** An album, a person's profile, a sub-category's albums from an album's menu, the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    static {
        // Runs once when the class loads, before any test; Site.start leaves the server alone when
        // http.proxyPort is already set.
        Site.start();
    }

    private static final String ALBUM = "ym:MainActivity_show12,catid:38,id:1005";
    /**
     * On the last page both page buttons carry this tag, so paging past the end returns here.
     */
    private static final String ALBUMS = "ym:MainActivity_show_1,catid:38,id:1005,catid2:38,nypa:0";

    /**
     * Only id2 varies; it names the album the viewer shows, while id stays 1005.
     */
    private static String viewer(String id2) {
        return "ym:MainActivity_show_2,catid:38,id:1005,catid2:38,id2:" + id2;
    }

    /** The picture the viewer loads, and its counter. */
    private static String shown(Activity viewer) {
        // Glide keeps its request as the view's tag under this key. Its field full is read by
        // reflection, and the regex keeps the digits and underscores between /img/ and .jpg, so
        // .../img/1005_2.jpg gives 1005_2. The two counter texts follow with no separator, as in
        // 1005_2 2/3.
        Object request = viewer.findViewById(R.id.coming).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        String url = ReflectionHelpers.getField(request, "full").toString().replaceAll(".*/img/([0-9_]+).jpg.*", "$1");
        return url + " " + ((TextView) viewer.findViewById(R.id.dangqian)).getText() + ((TextView) viewer.findViewById(R.id.zongye)).getText();
    }

    /** Taps the picture until the viewer starts another album, and returns that album's id. */
    private static String tapThrough(Activity viewer, String... expected) {
        for (String picture : expected) {
            assertEquals(picture, shown(viewer));
            viewer.findViewById(R.id.coming).performClick();
        }
        // After the last expected picture the tap starts another screen, and the id2 of its url11
        // tag is the next album.
        return new myclss().urljiexi(shadowOf(viewer).getNextStartedActivity().getStringExtra("url11"), "id2");
    }

    @Test
    public void albumShowsItsPartsAndLeadsOn() throws Exception {
        MainActivity_show12 album = Site.open(MainActivity_show12.class, ALBUM);
        assertTrue(((ImageView) album.findViewById(R.id.img)).getAnimation() != null);
        assertTrue(Site.texts(album).contains("古风美女05图集\n更多\n首页\n清新写真\n"));
        assertTrue(Site.texts(album).contains("共3图集\n下一页\n1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n"));
        // contains checks that these texts appear one after another, since Site.texts lists shown
        // texts one a line in tree order.
        assertEquals(30, Site.pictures(album.findViewById(R.id.contentlb)).size());
        assertEquals(6, Site.pictures(album.findViewById(R.id.contentuijian)).size());
        // Both the more link and the level-up link lead to the category list of catid 38.
        assertEquals("ym:MainActivity_Left,catid:38", album.findViewById(R.id.gongduo).getTag());
        assertEquals("ym:MainActivity_Left,catid:38", album.findViewById(R.id.shangyiji).getTag());

        // Tapping the picture opens the viewer on the first of the album's three pictures.
        album.findViewById(R.id.coming).performClick();
        assertEquals("1005_1 1/3", shown(Site.next(album)));
        Site.tap(album, "古风");
        assertTrue(Site.texts(Site.next(album)).contains("古风图片大全"));
    }

    @Test
    public void personShowsTheirFilledFieldsAndAlbums() throws Exception {
        MainActivity_show13 person = Site.open(MainActivity_show13.class, "ym:MainActivity_show13,catid:40,id:1201");
        assertTrue(Site.texts(person).contains("林小雨图片大全\n林小雨\n林小雨 Lin Xiaoyu\n民族:汉族\n地区：上海\n身高：168cm\n"
                + "体重：48kg\n血型：A型\n星座：天秤座\n介绍：演员，代表作《春山》。\n1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n"));
        assertEquals(8, Site.pictures(person.findViewById(R.id.contentlb)).size());
        Site.pictures(person.findViewById(R.id.contentlb)).get(0).performClick();
        assertTrue(Site.texts(Site.next(person)).contains("林小雨写真01图集"));
    }

    @Test
    public void personsEmptyFieldsStayHidden() {
        // Person 1204's reply leaves these five fields empty. They are GONE, and Site.texts skips
        // them because it walks only VISIBLE views.
        MainActivity_show13 person = Site.open(MainActivity_show13.class, "ym:MainActivity_show13,catid:41,id:1204");
        for (int field : new int[] {R.id.minzu, R.id.shengao, R.id.tizhong, R.id.xuexing, R.id.jieshao}) {
            assertEquals(View.GONE, person.findViewById(field).getVisibility());
        }
        assertTrue(Site.texts(person).contains("周子墨\n地区：成都\n星座：双子座\n"));
    }

    @Test
    public void albumMenuOpensTheAlbumsOfASubCategory() throws Exception {
        MainActivity_show12 album = Site.open(MainActivity_show12.class, ALBUM);
        Site.tap(album, "清新写真");
        MainActivity_show_1 albums = Site.next(album);
        assertTrue(Site.texts(albums).contains("古风美女05图集\n首页\n清新写真\n"));
        assertEquals("当前1/1页", ((TextView) albums.findViewById(R.id.pgtz)).getText().toString());
        assertEquals(2, Site.pictures(albums.findViewById(R.id.contentlb)).size());
        Site.pictures(albums.findViewById(R.id.contentlb)).get(1).performClick();
        // The second album in the list is 1102, and its viewer starts at picture 1 of 4.
        assertEquals("1102_1 1/4", shown(Site.next(albums)));
        Site.tap(albums, "首页");
        assertTrue(Site.texts(Site.next(albums)).contains("古风美女05图集"));
    }

    @Test
    public void subCategoryAlbumsPageByThirty() throws Exception {
        MainActivity_show_1 albums = Site.open(MainActivity_show_1.class, ALBUMS);
        assertEquals(30, Site.pictures(albums.findViewById(R.id.contentlb)).size());
        albums.findViewById(R.id.pgxy).performClick();
        MainActivity_show_1 second = Site.next(albums);
        assertEquals("ym:MainActivity_show_2,catid:38,id:1005,catid2:38,id2:1031",
                Site.pictures(second.findViewById(R.id.contentlb)).get(0).getTag());
        // The second page is the last, so both buttons carry the first page's tag.
        assertEquals(ALBUMS, second.findViewById(R.id.pgsy).getTag());
        assertEquals(ALBUMS, second.findViewById(R.id.pgxy).getTag());
        assertEquals("当前2/2页", ((TextView) second.findViewById(R.id.pgtz)).getText().toString());
    }

    @Test
    public void unreadableAlbumRepliesOpenTheErrorScreen() throws Exception {
        String lists = "\"lanmu\":[],\"lefttuijian\":[],\"tag\":[],\"xiangguan\":[],\"mypa\":[{\"pgzs\":1}],\"catidsj\":[{\"id\":\"39\"}]";
        String pictures = "\"pictureurls\":[{\"url\":\"http://www.picsite.example/img/1005_1.jpg\"}]";
        // Each reply opens the error screen: a maintenance HTML page, a reply with no con, and a
        // con whose pictureurls is empty.
        for (String reply : new String[] {Site.MAINTENANCE, "{" + lists + ",\"lefttop\":[]}",
                "{" + lists + ",\"lefttop\":[],\"con\":[{\"zhuanji\":\"古风美女05\",\"pictureurls\":[]}]}"}) {
            Site.replying(reply, () -> assertTrue(Site.next(Site.open(MainActivity_show12.class, ALBUM)) instanceof MainActivity_cw));
        }
        // With one picture the album screen renders, but the same body sent to the sub-category
        // list still opens the error screen.
        Site.replying("{" + lists + ",\"con\":[{\"zhuanji\":\"古风美女05\"," + pictures + "}]}", () -> {
            MainActivity_show12 album = Site.open(MainActivity_show12.class, ALBUM);
            assertTrue(Site.texts(album).contains("古风美女05图集"));
            assertTrue(Site.next(Site.open(MainActivity_show_1.class, ALBUMS)) instanceof MainActivity_cw);
        });
        Site.replying(Site.MAINTENANCE, () -> assertTrue(
                Site.next(Site.open(MainActivity_show_1.class, ALBUMS)) instanceof MainActivity_cw));
    }

    @Test
    public void viewerShowsEveryPictureThenTheNextAlbum() throws Exception {
        MainActivity_show_2 viewer = Site.open(MainActivity_show_2.class, viewer("1005"));
        // Album 1005 has three pictures and is followed by 1006.
        assertTrue(Site.texts(viewer).contains("古风美女05\n关闭\n"));
        assertEquals("1006", tapThrough(viewer, "1005_1 1/3", "1005_2 2/3", "1005_3 3/3"));
        Site.tap(viewer, "关闭");
        // Closing returns to the album screen with the plain album tag, dropping catid2 and id2.
        assertEquals(ALBUM, shadowOf(viewer).getNextStartedActivity().getStringExtra("url11"));
    }

    @Test
    public void viewerWrapsFromTheLastAlbumAroundToTheFirst() {
        // Album 1101 has one picture and leads to 1102; after 1102's four pictures the viewer
        // wraps to 1028.
        assertEquals("1102", tapThrough(Site.open(MainActivity_show_2.class, viewer("1101")), "1101_1 1/1"));
        assertEquals("1028", tapThrough(Site.open(MainActivity_show_2.class, viewer("1102")),
                "1102_1 1/4", "1102_2 2/4", "1102_3 3/4", "1102_4 4/4"));
    }
}
