/*
 * Builds a paged album list from the url11 extra: catid, catid2, id, nypa and moban are read from
 * it, show_1.php is requested through urltxt, and the reply is parsed as JSON. Entries of
 * "leftcom" fill the image slots of one inflated pcom layout, three to a row, and each image is
 * tagged so btnlistnerurl opens MainActivity_show_2. The "mypa" count, at 30 per page, sets the
 * previous and next page tags, with pages counted from 0. The menu, recommendation and tag areas
 * go to the inherited helpers erjicaidannry, getView and tag33.
 */
package com.example.sotujie;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_show_1 extends cmclss {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //---------------强制联网
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Thread checks are switched off before urltxt is called further down on the UI thread, so
        // StrictMode does not flag that call.
        StrictMode.setThreadPolicy(policy);
        //--------------------------
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_1);//加载页面
//----------------开始接收传过来的值，

        //开始抓取数据

        String url11 =getIntent().getStringExtra("url11");
        myclss myl = new myclss();
        String mycatid =myl.urljiexi(url11,"catid");
        String mycatid2 =myl.urljiexi(url11,"catid2");
        String id =myl.urljiexi(url11,"id");
        String nypa =myl.urljiexi(url11,"nypa");
        String moban=myl.urljiexi(url11,"moban");
        // moban is clamped to at least 1 before it goes to erjicaidannry; an absent or non-numeric
        // value ends up as 1 when toInt returns below 1.
        int moban12 = toInt(moban);
        if(moban12 < 1){
            moban12 = 1;
        }
        // The parsed values go into the query string exactly as read, with no encoding.
        String url22 = "http://www.picsite.example/show_1.php?catid="+mycatid+"&id="+id+"&catid2="+mycatid2+"&nypa="+nypa;

        url22 = urltxt(url22);
        String urlcom2 = "ff"+url22;
        // The "ff" prefix adds 2 characters, so a urltxt result shorter than 98 characters is
        // treated as a failure and goes to urlcw instead of being parsed.
        int length = urlcom2.length();
        if(length < 100){
            urlcw();
        }else{
        JSONArray listcandan = null;
        JSONArray listcon = null;
        JSONArray listcon1 = null;
        JSONArray pgp = null;
        // The number of pages, read from "mypa" below.
        int zhongye = 0;
        String zhuanji = null;
        try {
            JSONObject jsonObject = new JSONObject(url22);//将获得的json数据解析
            //用optJSONArray 就会比使用 getJSONArray 安全很多。
            listcandan = jsonObject.optJSONArray("lanmu");
            // Unlike the opt calls, getJSONArray throws when "leftcom" is absent, which sends the
            // page to the error screen through the catch below.
            listcon = jsonObject.getJSONArray("leftcom");
            listcon1 = jsonObject.optJSONArray("lefttuijian");
            pgp = jsonObject.optJSONArray("mypa");
            JSONArray imgcn1 = jsonObject.optJSONArray("con");
            // Only the first "con" entry is read, and only for the album name zhuanji.
            JSONObject imgcn2 = imgcn1.getJSONObject(0);

            zhuanji = imgcn2.optString("zhuanji");


            JSONObject imgcn12 = pgp.getJSONObject(0);
            int pgcct = toInt(imgcn12.optString("pgzs"));
            //每页30个，向上取整得到总页数
            zhongye = (int) Math.round(Math.ceil(pgcct/30.0));


        } catch (JSONException e) {
            e.printStackTrace();
            // No JSON, or no albums to show: the error screen says so.
            urlcw();
            return;
        }
            int tvIdcon = getResources().getIdentifier("contentlb", "id", this.getPackageName());
            LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);//获取虚线布局
            // A single pcom template holds every image slot, and it is attached to contentlb only
            // after the loop has filled it.
            View buttonLayout = getLayoutInflater().inflate(R.layout.pcom, null);//R中有风格布局真好。把风格布局去到另一个对象


            try {
                int liebiao=0;
                for (int i = 0; i < listcon.length(); i++) {


                    JSONObject imgcn = listcon.getJSONObject(i);


                    //找到对应的图片组件
                    int tvId = getResources().getIdentifier("img" + (i), "id", this.getPackageName());
                    ImageView image = (ImageView) buttonLayout.findViewById(tvId);
                    //（对应的图片.读取图片）输入网址，缩放比，定位，imageview 为变量
                    Glide.with(this).load(imgcn.optString("thumb")).fitCenter().into(image);

                    //设置跳转网址



                    image.setTag("ym:MainActivity_show_2,catid:"+mycatid+",id:"+id+",catid2:"+imgcn.optString("catid")+",id2:"+imgcn.optString("id"));
                    image.setOnClickListener(new btnlistnerurl());


                    //每三个一行，显示对应的行
                    if(i%3==0){
                        liebiao++;
                        int tvIdmb = getResources().getIdentifier("liebiao" + (liebiao), "id", this.getPackageName());
                        LinearLayout mainLayoutlist= (LinearLayout)buttonLayout.findViewById(tvIdmb);
                        mainLayoutlist.setVisibility(View.VISIBLE);
                    }




                }
                mainLayout.addView(buttonLayout);//添加进入父类
            } catch (JSONException e) {
                // A failure partway through the loop skips addView, so none of the grid is shown.
                e.printStackTrace();
            }



            erjicaidannry(mycatid,id,listcandan,mycatid2,moban12,"erlanu");
            int page33=0;//当前页
            int page44=0;//上一页
            int page55=0;//下一页
            page33= toInt(nypa);
            page44 = page33-1;
            // On the first page (0) the previous link also points to page 0.
            if(page33<1){
                page44 = 0;
            }
            page55 = page33+1;
            // Pages count from 0. With 3 pages, page 2 (the last) gives next 3, which becomes 0.
            if(page55>=zhongye ){
                page55 = 0;
            }

            TextView pgsy =(TextView) findViewById(R.id.pgsy);//获得跳转按钮
            // Both links reopen this activity with the same catid, id and catid2 and only nypa
            // changed. moban is not included in these tags.
            pgsy.setTag("ym:MainActivity_show_1,catid:"+mycatid+",id:"+id+",catid2:"+mycatid2+",nypa:"+page44);
            TextView pgxy =(TextView) findViewById(R.id.pgxy);//获得跳转按钮
            pgxy.setTag("ym:MainActivity_show_1,catid:"+mycatid+",id:"+id+",catid2:"+mycatid2+",nypa:"+page55);
            TextView pgtz =(TextView) findViewById(R.id.pgtz);//获得跳转按钮
            // The 0-based page is shown from 1, so nypa 1 with 3 pages reads 当前2/3页.
            pgtz.setText("当前"+(page33+1)+"/"+zhongye+"页");


            TextView idx =(TextView) findViewById(R.id.img0);
            idx.setTag("ym:MainActivity_show12,catid:"+mycatid+",id:"+id);
            idx.setText("首页");



            //把专辑放进去！
            TextView biaoti3 =(TextView) findViewById(R.id.biaoti3);//获得跳转按钮
            biaoti3.setTag("ym:MainActivity_show12,catid:"+mycatid+",id:"+id);
            // The album name from the first "con" entry becomes the title and links back to
            // MainActivity_show12.
            biaoti3.setText(zhuanji+"图集");

            ImageView shangyiji =(ImageView) findViewById(R.id.shangyiji);
            shangyiji.setTag("ym:MainActivity_Left,catid:"+mycatid);


            // The "lefttuijian" array feeds both the recommendation box contentuijian, with 6, and
            // tag33, with 15.
            getView(listcon1,"contentuijian",6,mycatid);

            tag33(listcon1,15,mycatid);



            // Glide's memory cache is cleared once all image loads for this page have been queued.
            Glide.get(this).clearMemory();
        }



    }


}
