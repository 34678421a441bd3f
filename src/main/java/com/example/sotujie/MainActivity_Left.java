/*
 * Shows one category page: the "url11" extra is split into catid, page and moban, the reply for
 * them is fetched through urltxt, and its JSON fills the list, recommendation and tag views.
 * Navigation is kept as "ym:Activity,key:value" strings in view tags, for the more link, the four
 * template tabs, previous and next page and the back icon. A short reply, or one that fails to
 * parse, opens the error screen through urlcw instead.
 */
package com.example.sotujie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_Left extends cmclss {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_left);

        Intent intent = getIntent();
        String url11 = intent.getStringExtra("url11");
        myclss myl = new myclss();
        String catid = myl.urljiexi(url11,"catid");
        String page = myl.urljiexi(url11,"page");
        String moban = myl.urljiexi(url11,"moban");
        int count = 1;

        int moban12 = toInt(moban);
        // Any template below 1 becomes template 1, and this corrected value goes into the query
        // and every tag built below.
        if(moban12<1){moban12 = 1;}

        int page2=toInt(page);
        String urlcom = "http://www.site.example/cd_sc.php?catid="+catid+"&page="+page2+"&moban="+moban12;
        urlcom = urltxt(urlcom);
        urlcom = "ff" + urlcom;
        // Because of the "ff" prefix, a reply shorter than 98 characters counts as a failure.
        if (urlcom.length() < 100) {
            urlcw();
        }else{
            JSONObject jsonObject = null;
            JSONArray lanmu = null;
            JSONArray leftcon = null;
            JSONArray lefttuijian = null;
            JSONObject catidsj2 = null;
            try {
                // substring(2) drops the "ff" prefix added above before parsing.
                jsonObject = new JSONObject(urlcom.substring(2));
                lanmu = jsonObject.optJSONArray("lanmu");
                leftcon = jsonObject.optJSONArray("leftcon");
                lefttuijian = jsonObject.optJSONArray("lefttuijian");
                JSONArray catidsj = jsonObject.optJSONArray("catidsj");
                // An empty catidsj array throws JSONException here, which also leads to urlcw.
                catidsj2 = catidsj.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is no JSON can't be listed: it opens the error screen.
                urlcw();
                return;
            }

            TextView gongduo = (TextView) findViewById(R.id.gongduo);
            // The more link uses the id from the reply's catidsj, not the requested catid, and
            // starts again at page 0.
            String urlgd = "ym:MainActivity_Left,catid:"+catidsj2.optString("id")+",page:0,moban:"+moban12;
            gongduo.setTag(urlgd);
            btnlistnerurl iss = new btnlistnerurl();
            gongduo.setOnClickListener(iss);

            String pages = jsonObject.optString("page");
            // The page count is the reply's page value divided by 30 and rounded up: 61 gives
            // 2.03, so 3 pages.
            int pagezs = 30;
            double dcc = toInt(pages)/(double)pagezs;
            dcc = Math.ceil(dcc);
            // Pages count from 0, and dcc is how many there are. Example: with page2 = 1 and
            // dcc = 3, previous is 0 and next is 2. With page2 = 2, the last page, next becomes 0.
            int yema1 = page2-1;
            if(page2<1){yema1=0;}
            int yema2 = page2+1;
            // When dcc is 0, next is also always 0.
            if(yema2>=dcc){yema2=0;}

            erjicaidan(lanmu,catid,moban12,"erlanu");
            // Template 4 draws the main list with getViewwenzi, and every other template uses
            // getView.
            if(moban12==4){
                getViewwenzi(leftcon, "contentlb", count, catid);
            }else{
                getView(leftcon, "contentlb", count, catid);
            }
            getView(lefttuijian, "contentuijian", 6, catid);
            tag33(lefttuijian, 15, catid);

            for(int i=1;i<5;i++){
                int tabId = getResources().getIdentifier("erlm" + i, "id", getPackageName());
                TextView tab = (TextView) findViewById(tabId);
                // The current template's tab keeps its layout background, and the other tabs are
                // set to white.
                if(i != moban12) {
                    tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if(i==3){
                    // Math.random() is in [0, 1), so the page is in 0..dcc-1, one of the pages
                    // there are. With dcc = 0 it is always 0.
                    int pagesjs = (int)(Math.random() * dcc);
                    urlgd = "ym:MainActivity_Left,catid:"+catid+",page:"+pagesjs+",moban:"+i;
                }else {
                    urlgd = "ym:MainActivity_Left,catid:" + catid + ",page:0,moban:" + i;
                }
                    tab.setTag(urlgd);
            }

            TextView pgsy = (TextView) findViewById(R.id.pgsy);
            urlgd = "ym:MainActivity_Left,catid:"+catid+",page:"+yema1+",moban:"+moban12;
            pgsy.setTag(urlgd);
            TextView pgxy = (TextView) findViewById(R.id.pgxy);
            urlgd = "ym:MainActivity_Left,catid:"+catid+",page:"+yema2+",moban:"+moban12;
            pgxy.setTag(urlgd);
            TextView pgtz = (TextView) findViewById(R.id.pgtz);
            // The shown page counts from one: page2 = 0 with 3 pages reads 当前1/3页.
            urlgd = "当前"+(page2+1)+"/"+(int) dcc+"页";
            pgtz.setText(urlgd);
            ImageView shangyiji = (ImageView) findViewById(R.id.shangyiji);
            // The back icon carries only an activity name, with no parameters.
            shangyiji.setTag("ym:MainActivity_index");
            // Clears Glide's in-memory cache once all views have been filled.
            Glide.get(this).clearMemory();

        }

    }

}
