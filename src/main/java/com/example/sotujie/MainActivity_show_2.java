package com.example.sotujie;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one picture of an album at a time. Tapping steps to the next picture, and past the last
 * picture it opens the next "tuijian" album.
 */
public class MainActivity_show_2 extends cmclss {
    @Override
    public void onCreate(Bundle savedInstanceState) {




        //---------------强制联网
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //--------------------------
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_2);//加载页面

        Intent intent12 = getIntent();
        String url11=intent12.getStringExtra("url11");
        myclss myl = new myclss();
        String mycatid =myl.urljiexi(url11,"catid");
        String id =myl.urljiexi(url11,"id");
        String mycatid2 =myl.urljiexi(url11,"catid2");
        String id2 =myl.urljiexi(url11,"id2");//当前位置
        String moban=myl.urljiexi(url11,"moban");
        int moban12 = toInt(moban);
        if(moban12 < 1){
            moban12 = 1;
        }
        String url22 = "http://www.picsite.example/show_2.php?catid="+mycatid+"&id="+id+"&catid2="+mycatid2+"&id2="+id2;




        // url22 is replaced by urltxt's result. The same 98-character threshold as the list
        // screens decides between urlcw() and building the page.
        url22 = urltxt(url22);
        String urlcom2 = "ff"+url22;
        int length = urlcom2.length();
        if(length < 100){
            urlcw();
        }else {
            int zongye=0;
            JSONArray listcandan = null;
            // "aa" marks that there is no next album. showNextPicture checks for this exact value
            // before jumping.
            String nextAlbum="aa";
            JSONArray listcon1 = null;
            JSONArray tuijian = null;
            JSONArray lanmu = null;
            JSONArray imgcn1 = null;
            JSONObject imgcn2 = null;
            String title = null;
            int current=0;
            try {
                JSONObject jsonObject = new JSONObject(url22);//将获得的json数据解析
                //用optJSONArray 就会比使用 getJSONArray 安全很多。
                listcandan = jsonObject.optJSONArray("lanmu");
                tuijian= jsonObject.optJSONArray("tuijian");
                listcon1 = jsonObject.optJSONArray("lefttuijian");
                lanmu = jsonObject.optJSONArray("catidsj");
                imgcn1 = jsonObject.optJSONArray("con");
                imgcn2 = imgcn1.getJSONObject(0);

                String zhuanji = imgcn2.optString("zhuanji");

                JSONArray imgcn3 = imgcn2.optJSONArray("pictureurls");//图片
                 title = imgcn2.optString("title");
                 zongye=imgcn3.length();
                //找到当前位置，然后记录



                for(int i=0;i<tuijian.length();i++){
                    JSONObject tuijian1 = tuijian.getJSONObject(i);
                    if(id2.equals(tuijian1.optString("id"))){
                        current=i;
                    }
                }
                //取下一个推荐的位置，到末尾时回到第一个

                int next=0;
                // current is always an index below tuijian.length() or 0, so the else branch runs
                // only for an empty list. It then sets 1, and the check below resets that to 0.
                next=current;
                next=next+1;
                if(current<tuijian.length()){


                }else{
                    next=1;
                }
                // Wraps to the first entry. With 5 entries and current 4, the value 5 becomes 0.
                if(next >= tuijian.length()  ){
                    next = 0;
                }

                // An empty tuijian keeps nextAlbum at "aa", so no next-album jump is offered.
                if(tuijian.length()<1){
                    nextAlbum="aa";

                }else {
                    JSONObject urltz = tuijian.getJSONObject(next);
                    nextAlbum = "ym:MainActivity_show_2,catid:" + mycatid + ",id:" + id + ",catid2:" + urltz.optString("catid") + ",id2:" + urltz.optString("id");

                }

                JSONObject imgcn43 = imgcn3.getJSONObject(0);
                String pictureUrl = imgcn43.optString("url");
                ImageView comingImage;//声明一个ImageView用于更换底图
                comingImage = (ImageView) findViewById(R.id.coming);//找到ImageView
                //（对应的图片.读取图片）输入网址，缩放比，定位，imageview 为变量
                Glide.with(this).load(pictureUrl).thumbnail(0.1f).placeholder(R.drawable.hcbjt).fitCenter().into(comingImage);
                // With a single picture, a tap goes straight to the next album through nextAlbum.
                // Otherwise the tag "1" seeds the picture counter read by showNextPicture.
                if(zongye < 2){
                    comingImage.setTag(nextAlbum);//只有一张图时，点击进入下一个图集
                    comingImage.setOnClickListener(new cmclss.btnlistnerurl());
                }else{
                    comingImage.setOnClickListener(new NextPictureListener());
                    comingImage.setTag("1");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                urlcw();
                return;
            }
            TextView zongye1 = (TextView) findViewById(R.id.zongye);//获得跳转按钮
            zongye1.setText("/"+zongye);
            TextView guanbi =(TextView) findViewById(R.id.guanbi);
            guanbi.setTag("ym:MainActivity_show12,catid:"+mycatid+",id:"+id);
            guanbi.setOnClickListener(new btnlistnerurl());
            TextView taittz = (TextView) findViewById(R.id.tait);//获得跳转按钮
            taittz.setText(title);
            // The values are stored on this activity's own intent so showNextPicture can read
            // them back on each tap without fetching again. They are only set when the page was
            // built.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putInt("zongye", zongye);
            bundle.putString("urlcom2", nextAlbum);
            bundle.putString("url22com", url22);
            intent.putExtras(bundle);


        }



    }



    /**
     * Advances to the next picture using the tag of the tapped view as the number of the picture
     * shown, and past the last one opens the next album. It re-parses url22com stored in the
     * intent, not a fresh fetch.
     */
    public void showNextPicture(View v) {
        //按钮点击
        String contents =  v.getTag().toString();//获得超文本里面

        Intent intent = getIntent();
        int pictureCount =intent.getIntExtra("zongye",0);
        String nextAlbum=intent.getStringExtra("urlcom2");//下一个网址地址
        String url22com=intent.getStringExtra("url22com");//当前页面的json数据
        try {
            JSONObject jsonObject = new JSONObject(url22com);//将获得的json数据解析
            //用optJSONArray 就会比使用 getJSONArray 安全很多。
            JSONArray listcandan = jsonObject.optJSONArray("lanmu");
            JSONArray tuijian= jsonObject.optJSONArray("tuijian");
            JSONArray listcon1 = jsonObject.optJSONArray("lefttuijian");
            JSONArray lanmu = jsonObject.optJSONArray("catidsj");
            JSONArray imgcn1 = jsonObject.optJSONArray("con");
            JSONObject imgcn2 = imgcn1.getJSONObject(0);


            String zhuanji = imgcn2.optString("zhuanji");

            JSONArray imgcn3 = imgcn2.optJSONArray("pictureurls");//图片
            String title = imgcn2.optString("title");
            int zongye = imgcn3.length();

            // The tag is the number of the picture shown, counted from 1. The "0" prefix makes an
            // empty tag parse as 0. Tag "1" becomes "01", which is 1. Later tags hold the Integer
            // set below, whose text is plain digits.
            int shown = Integer.parseInt("0" + contents);

            //最后一张时跳到下一个图集

            if(pictureCount <=shown  && !("aa".equals(nextAlbum))){
                // For example, with 8 pictures the jump fires on the tap on the eighth. The same
                // intent is reused with only url11 replaced; the new screen's onCreate overwrites
                // zongye, urlcom2 and url22com.
                intent.putExtra("url11",nextAlbum);
                intent.setComponent(new ComponentName("com.example.sotujie", "com.example.sotujie.MainActivity_show_2"));
                startActivity(intent);
                return;
            }

            shown= shown+1;
           //开始展示当前第几张
            TextView dangqian =(TextView) findViewById(R.id.dangqian);
            dangqian.setText(shown+"");


            //加载网址
            JSONObject imgcn43 = imgcn3.getJSONObject(shown-1);
            // With no next album, a tap on the last picture asks for an index past the end of
            // pictureurls, which throws JSONException, caught below. By then the counter text
            // above has already changed.
            String pictureUrl = imgcn43.optString("url");
            ImageView comingImage;//声明一个ImageView用于更换底图
            comingImage = (ImageView) findViewById(R.id.coming);//找到ImageView
            //（对应的图片.读取图片）输入网址，缩放比，定位，imageview 为变量
            Glide.with(this).load(pictureUrl).thumbnail(0.1f).placeholder(R.drawable.hcbjt).fitCenter().into(comingImage);
            comingImage.setOnClickListener(new NextPictureListener());
            comingImage.setTag(shown);

        } catch (JSONException e) {
            e.printStackTrace();
        }






    }
    public class NextPictureListener implements View.OnClickListener {// 创建点击监听类
        @Override
        public void onClick(View v) {// 并实现其onClick()方法
            showNextPicture(v);// 调用showNextPicture()方法
        }
    }

}
