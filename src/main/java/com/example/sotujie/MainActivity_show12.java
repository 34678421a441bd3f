/*
 * Shows one picture album: onCreate reads catid and id from the url11 extra, fetches show.php on
 * the main thread and parses the first con entry for its title, cover and picture count. A short
 * reply, a parse failure or a missing or empty picture list opens the error screen through urlcw
 * and nothing else is built. Otherwise the remaining arrays go to the inherited builders, cover
 * and navigation views get key:value tags, and a pcom grid is filled from lefttop.
 */
package com.example.sotujie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_show12 extends cmclss{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fetch below runs on the main thread, which needs this permissive policy set first.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show12);
        Intent intent = getIntent();
        String txt = "";
        // When the extra is absent this is null, and urljiexi receives that null.
        txt = intent.getStringExtra("url11");
        myclss myl = new myclss();
        huancun();
        String mycatid = myl.urljiexi(txt, "catid");
        String id = myl.urljiexi(txt, "id");

        String tt1;
        String url = "http://www.picsite.example/show.php?id=" + id + "&catid=" + mycatid;





        //取json数据
        tt1 = urltxt(url);

        // A null reply becomes ffnull, six characters, so it and any reply under 98 characters
        // take the error branch.
        String urlcom2 = "ff" + tt1;

        if (urlcom2.length() < 100) {
            urlcw();

        } else {
            JSONArray cardsArray = null;
            JSONArray lefttop = null;
            JSONArray lefttuijian = null;
            JSONArray xiangguan = null;
            JSONArray tag = null;
            JSONObject cover = null;
            String zhuanji = null;

            int pictureCount = 0;
            try {
                JSONObject jsonObject = new JSONObject(tt1);
                cardsArray = jsonObject.optJSONArray("lanmu");//配置头部栏目
                lefttop = jsonObject.optJSONArray("lefttop");//推荐列表
                lefttuijian = jsonObject.optJSONArray("lefttuijian");
                tag = jsonObject.optJSONArray("tag");//相关标签
                xiangguan = jsonObject.optJSONArray("xiangguan");//相关图集

                // getJSONArray throws when con is absent and getJSONObject(0) throws when it is
                // empty, so both reach the catch; the arrays read with optJSONArray above just
                // stay null.
                JSONArray cardsArray2 = jsonObject.getJSONArray("con");
                // 内容
                JSONObject cards2 = cardsArray2.getJSONObject(0);

                zhuanji = cards2.optString("zhuanji");
                JSONArray mch2a = cards2.getJSONArray("pictureurls");
                // The first picture is the cover loaded into the coming view.
                cover = mch2a.getJSONObject(0);
                pictureCount = mch2a.length();

            } catch (JSONException e) {
                e.printStackTrace();
                // No JSON, or an album without its pictures: the error screen says so.
                urlcw();
                return;
            }
            // These builders run only after a successful parse and receive whatever optJSONArray
            // returned, null included; lefttuijian feeds both getView and tag33.
            erjicaidannry(mycatid, id, cardsArray, mycatid, 100, "erlanu");
            getView(lefttuijian, "contentuijian", 6, mycatid);
            tag33(lefttuijian, 15, mycatid);
            tag55(tag, 1, mycatid);

            // ffnull has six characters and an empty array gives ff[] with four, so the related
            // list is built only when xiangguan exists with JSON text longer than six characters.
            String urlcom6 = "ff" + xiangguan;
            if (urlcom6.length() > 8) {
                getVizongshu(
                        xiangguan,
                        "contensuliao",
                        1,
                        mycatid,
                        id
                );

            }

            int id8 = getResources().getIdentifier("coming", "id", getPackageName());
            ImageView image1 = (ImageView) findViewById(id8);
            Glide.with(this).load(cover.optString("url")).fitCenter().into(image1);
            // The cover, pgsy and pgxy carry catid2 and id2 equal to the current album, so they
            // target MainActivity_show_2 at this album itself.
            image1.setTag("ym:MainActivity_show_2,catid:" + mycatid + ",id:" + id + ",catid2:" + mycatid + ",id2:" + id);
            image1.setOnClickListener(new btnlistnerurl());

            TextView biaoti3 = (TextView) findViewById(R.id.biaoti3);
            biaoti3.setText(zhuanji + "图集");

            int tvIdcon = getResources().getIdentifier("img0", "id", getPackageName());
            TextView dh0 = (TextView) findViewById(tvIdcon);
            dh0.setTag("ym:MainActivity_show12,catid:" + mycatid + ",id:" + id);
            dh0.setText("首页");
            dh0.setTextAppearance(this, R.style.erjidh);
            dh0.setBackgroundColor(Color.parseColor("#EC6F6F"));

            ImageView shangyiji = (ImageView) findViewById(R.id.shangyiji);
            // Only tags are set on these two views, both pointing at MainActivity_Left for the
            // current catid; no listener is attached here.
            shangyiji.setTag("ym:MainActivity_Left,catid:" + mycatid);
            TextView gongduo = (TextView) findViewById(R.id.gongduo);
            gongduo.setTag("ym:MainActivity_Left,catid:" + mycatid);

            TextView pgsy = (TextView) findViewById(R.id.pgsy);
            pgsy.setTag("ym:MainActivity_show_2,catid:" + mycatid + ",id:" + id + ",catid2:" + mycatid + ",id2:" + id);
            TextView pgxy = (TextView) findViewById(R.id.pgxy);
            pgxy.setTag("ym:MainActivity_show_2,catid:" + mycatid + ",id:" + id + ",catid2:" + mycatid + ",id2:" + id);
            TextView pgtz = (TextView) findViewById(R.id.pgtz);
            // pictureCount is the number of pictureurls entries.
            pgtz.setText("共" + pictureCount + "图集");

            tvIdcon = getResources().getIdentifier("contentlb", "id", getPackageName());
            LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);
            View view1 = getLayoutInflater().inflate(R.layout.pcom, null);
            int liebiao = 0;
            try {
                // pcom must provide img0 up to the last index and liebiao rows up to ceil(n/3), so
                // 7 items reveal liebiao1 to liebiao3. A reply without lefttop leaves the grid empty.
                for (int i = 0; lefttop != null && i < lefttop.length(); i++) {
                    int id11 = getResources().getIdentifier("img" + i, "id", getPackageName());
                    JSONObject jsonObject = lefttop.getJSONObject(i);
                    ImageView image2 = (ImageView) view1.findViewById(id11);
                    Glide.with(this).load(jsonObject.optString("thumb")).fitCenter().into(image2);
                    // catid and id keep the album being viewed, while catid2 and id2 name the
                    // tapped thumbnail.
                    image2.setTag("ym:MainActivity_show_2,catid:" + mycatid + ",id:" + id + ",catid2:" + jsonObject.optString("catid") + ",id2:" + jsonObject.optString("id"));
                    image2.setOnClickListener(new btnlistnerurl());
                    // every third image starts a new visible row
                    if (i % 3 == 0) {
                        liebiao++;
                        int id12 = getResources().getIdentifier("liebiao" + liebiao, "id", getPackageName());
                        LinearLayout row = (LinearLayout) view1.findViewById(id12);
                        row.setVisibility(View.VISIBLE);
                    }
                }
                // Attached only after the whole loop succeeds, so a JSONException on any entry
                // leaves contentlb without the grid.
                mainLayout.addView(view1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

}
