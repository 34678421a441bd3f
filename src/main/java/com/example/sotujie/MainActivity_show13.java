/*
 * Shows a person's profile: onCreate reads catid and id from the url11 extra, fetches mx.php on
 * the main thread and copies the con object's fields into local strings. Name, alias and portrait
 * are always set, while the labelled fields appear only when they hold text. When xiangguan passes
 * the length test, getVizongshu555 builds the related list and a pcom grid of lefttop thumbnails
 * is added, each tagged for MainActivity_show12.
 */
package com.example.sotujie;

import android.content.Intent;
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

public class MainActivity_show13 extends cmclss{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // urltxt runs on the main thread below, so this permissive policy must be set before it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show13);

        Intent intent = getIntent();
        String txt = "";
        txt= intent.getStringExtra("url11");
        myclss myl=new myclss();
        String mycatid=myl.urljiexi(txt,"catid");
        String id=myl.urljiexi(txt,"id");

        String tt1;
        String url="http://www.picsite.example/mx.php?id="+id+"&catid="+mycatid;



        //取json数据
        tt1= urltxt(url);

        String urlcom2="ff"+tt1;

        // A null reply becomes ffnull, six characters, so it and any reply under 98 characters
        // open the error screen.
        if(urlcom2.length()<100) {
            urlcw();

        }
        else
        {
            JSONArray lefttop=null;
            JSONArray xiangguan=null;
            // These placeholders are all replaced: a reply that is no JSON opens the error screen.
            String aid="aa";
            String thumb="aa";
            String minzu="aa";
            String zengming="aa";
            String chushengdi="aa";
            String shengao="aa";
            String tizhong="aa";
            String xuexing="aa";
            String xingzuo="aa";
            String jieshao="aa";
            String title="aa";
            try {
                JSONObject jsonObject=new JSONObject(tt1);
                lefttop=jsonObject.optJSONArray("lefttop");//推荐列表
                // optJSONObject and optString do not throw: a missing con yields null and each
                // missing field yields an empty string, which the visibility tests below rely on.
                JSONObject cards2 = jsonObject.optJSONObject("con");
                xiangguan=jsonObject.optJSONArray("xiangguan");

                // 内容
                 aid = cards2.optString("aid");
                 thumb=cards2.optString("thumb");
                 minzu=cards2.optString("minzu");
                 zengming=cards2.optString("zengming");
                 chushengdi=cards2.optString("chushengdi");
                 shengao=cards2.optString("shengao");
                 tizhong=cards2.optString("tizhong");
                 xuexing=cards2.optString("xuexing");
                 xingzuo=cards2.optString("xingzuo");
                 jieshao=cards2.optString("jieshao");
                 title=cards2.optString("title");







            }catch (JSONException e) {
                e.printStackTrace();
                urlcw();
                return;
            }
            int tvIdcon = getResources().getIdentifier("shangyiji", "id", getPackageName());
            ImageView shangyiji = (ImageView) findViewById(tvIdcon);
            shangyiji.setTag("ym:MainActivity_Left,catid:"+mycatid);

            TextView title11=(TextView) findViewById(R.id.tait11);
            // title11 gets the 图片大全 suffix while biaoti3 shows the bare title.
            title11.setText(title+"图片大全");
            TextView title3=(TextView) findViewById(R.id.biaoti3);
            title3.setText(title+"");
            TextView zengming1=(TextView) findViewById(R.id.zengming);
            // The alias is set without an emptiness test, so an empty value just shows no text.
            zengming1.setText(zengming);
            // show each profile field only when it is not empty
            if(!(minzu+"aa").equals("aa")){
                TextView minzu1=(TextView) findViewById(R.id.minzu);
                minzu1.setText("民族:"+minzu);
                minzu1.setVisibility(View.VISIBLE);
            }
            if(!(chushengdi+"aa").equals("aa")){
                TextView chushengdi1=(TextView) findViewById(R.id.chushengdi);
                chushengdi1.setText("地区："+chushengdi);
                chushengdi1.setVisibility(View.VISIBLE);
            }
            if(!(shengao+"aa").equals("aa")){
                TextView shengao1=(TextView) findViewById(R.id.shengao);
                shengao1.setText("身高："+shengao);
                shengao1.setVisibility(View.VISIBLE);
            }
            if(!(tizhong+"aa").equals("aa")){
                TextView tizhong1=(TextView) findViewById(R.id.tizhong);
                tizhong1.setText("体重："+tizhong);
                tizhong1.setVisibility(View.VISIBLE);
            }
            if(!(xuexing+"aa").equals("aa")){
                TextView xuexing1=(TextView) findViewById(R.id.xuexing);
                xuexing1.setText("血型："+xuexing);
                xuexing1.setVisibility(View.VISIBLE);
            }
            if(!(xingzuo+"aa").equals("aa")){
                TextView xingzuo1=(TextView) findViewById(R.id.xingzuo);
                xingzuo1.setText("星座："+xingzuo);
                xingzuo1.setVisibility(View.VISIBLE);
            }
            if(!(jieshao+"aa").equals("aa")){
                TextView jieshao1=(TextView) findViewById(R.id.jieshao);
                jieshao1.setText("介绍："+jieshao);
                jieshao1.setVisibility(View.VISIBLE);
            }
            ImageView imgshu = (ImageView) findViewById(R.id.coming);
            Glide.with(this).load(thumb).fitCenter().into(imgshu);


            String urlcom6="ff"+xiangguan;
            // ffnull is six characters and ff[] is four, so both the related list and the
            // thumbnail grid are built only when xiangguan exists with JSON text longer than six
            // characters.
            if (urlcom6.length() > 8) {
                getVizongshu555(
                        xiangguan,
                        "contensuliao",
                        1
                );

                tvIdcon = getResources().getIdentifier("contentlb", "id", getPackageName());
                LinearLayout mainLayout = (LinearLayout)findViewById(tvIdcon);
                View view1 = getLayoutInflater().inflate( R.layout.pcom, null);
                int liebiao=0;
                try {
                    // This block needs lefttop to be present whenever xiangguan passes, since its
                    // length is read directly.
                    for(int i = 0;i < lefttop.length(); i++){
                        int id11= getResources().getIdentifier("img"+i, "id", getPackageName());
                        JSONObject jsonObject=lefttop.getJSONObject(i);
                        ImageView image2 = (ImageView) view1.findViewById(id11);
                        Glide.with(this).load(jsonObject.optString("thumb")).fitCenter().into(image2);
                        // Each thumbnail's tag carries only the entry's own catid and id, aimed at
                        // MainActivity_show12.
                        image2.setTag("ym:MainActivity_show12,catid:"+jsonObject.optString("catid")+",id:"+jsonObject.optString("id"));
                        image2.setOnClickListener(new btnlistnerurl());
                        // every third image starts a new visible row
                        if(i%3==0) {
                            liebiao += 1;
                            int id12= getResources().getIdentifier("liebiao" + liebiao, "id", getPackageName());
                            LinearLayout row = (LinearLayout) view1.findViewById(id12);
                            row.setVisibility(View.VISIBLE);
                        }
                    }
                    // Attached only if every entry parsed; a JSONException midway drops the whole
                    // grid.
                    mainLayout.addView( view1);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }


    }

}
