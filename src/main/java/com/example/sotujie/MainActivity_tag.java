/*
 * Builds a tag result page from the url11 extra. A tag2 below 2 opens the so activity instead.
 * Otherwise tag.php is requested through urltxt and its title, pgzs and con are parsed. Entries of
 * con fill the image slots of one inflated pcom layout, three to a row, and each is tagged to open
 * MainActivity_show12. Previous and next tags reopen this activity with the page counted from 1. A
 * loading dialog is shown at the start and closed at once on the redirect and error paths;
 * otherwise a Timer closes it one second after the page is built.
 */
package com.example.sotujie;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_tag extends cmclss {
    /**
     * Holds the loading dialog while it is shown and is null otherwise, which lets showDialog
     * refuse a second one.
     */
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //---------------强制联网
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //--------------------------
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);

//----------------开始接收传过来的值，
        showDialog();//设置一个等待加载中
        Intent intent = getIntent();
        String url11 =intent.getStringExtra("url11");
        myclss myl = new myclss();

        String tag2 =myl.urljiexi(url11,"tag2");//关键词

        String page =myl.urljiexi(url11,"page");//当前页
        // tag2 is read as a number. Below 2 the so screen is started instead of the tag page.
        int tagId = toInt(tag2);
        // page is kept as the raw string for the request URL and the page label, and as a number
        // for working out the previous and next links.
        int page33=toInt(page);//当前页
        if(tagId<2){
            Intent intentxy=new Intent();
            // The new intent carries no extras, and nothing here finishes this activity.
            intentxy.setComponent(new ComponentName("com.example.sotujie",   "com.example.sotujie.so"));
            startActivity(intentxy);
            closeDialog();
            return;
        }

        //开始抓取数据
        String url22 = "http://www.picsite.example/tag.php?tag2="+tag2+"&page="+page;
          url22 = urltxt(url22);
        String urlcom2 = "ff"+url22;
        int length = urlcom2.length();
        // Results of urltxt under 98 characters take the urlcw() path, and the dialog shown above
        // is closed first.
        if(length < 100){
            closeDialog();
            urlcw();
        }else{

        String title22=null;//标题
        String  pgzs=null;//页面总数
        JSONArray con = null;//内容


//-----------------------------------json获得内容
        try {
            JSONObject jsonObject = new JSONObject(url22);//将获得的json数据解析
            //用optJSONArray 就会比使用 getJSONArray 安全很多。
             con = jsonObject.optJSONArray("con");
             title22 = jsonObject.optString("title");
             pgzs = jsonObject.optString("pgzs");
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is no JSON can't be listed: it opens the error screen.
            closeDialog();
            urlcw();
            return;
        }

//--------------画图
        //每页30个，向上取整得到总页数
        int zongye = (int) Math.round(Math.ceil(toInt(pgzs)/30.0));

        int pagezj = zongye;
        int page44=0;//上一页
        int page55=0;//下一页
        page44 = page33-1;
        // Pages count from 1: a previous page below 1 is lifted to 1, so page 1 stays on 1.
        if(page44<1){
            page44 = 1;
        }

        page55 = page33+1;
        // Past the last page the next link wraps to 1: with 4 pages, page 4 gives 5, which becomes
        // 1.
        if(page55>pagezj ){
            page55 = 1;
        }

            int tvIdcon = getResources().getIdentifier("contentlb", "id", this.getPackageName());
            LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);//获取虚线布局
            // One pcom template holds every image slot, and it is added to contentlb only after
            // the loop.
            View buttonLayout = getLayoutInflater().inflate(R.layout.pcom, null);//R中有风格布局真好。把风格布局去到另一个对象


            try {
                int liebiao=0;
                for (int i = 0; i < con.length(); i++) {
                    //得到每一个点

                    JSONObject myjo=con.getJSONObject(i);
                    //找到对应的图片组件
                    int tvId = getResources().getIdentifier("img" + (i), "id", this.getPackageName());
                    ImageView image = (ImageView) buttonLayout.findViewById(tvId);
                    //（对应的图片.读取图片）输入网址，缩放比，定位，imageview 为变量
                    Glide.with(this).load(myjo.optString("thumb")).fitCenter().into(image);

                    //设置跳转网址
                    image.setTag("ym:MainActivity_show12,catid:"+myjo.optString("catid")+",id:"+myjo.optString("id"));
                    image.setOnClickListener(new btnlistnerurl());


                    //每三个一行，显示对应的行
                    if(i%3==0){
                        liebiao++;
                        int tvIdmb = getResources().getIdentifier("liebiao" + (liebiao), "id", MainActivity_tag.this.getPackageName());
                        LinearLayout mainLayoutlist= (LinearLayout)buttonLayout.findViewById(tvIdmb);
                        mainLayoutlist.setVisibility(View.VISIBLE);
                    }




                }
                mainLayout.addView(buttonLayout);//添加进入父类
            } catch (JSONException e) {
                // A failure partway through the loop skips addView, so none of the grid is shown.
                e.printStackTrace();
            }



        TextView biaoti3 =(TextView) findViewById(R.id.biaoti3);
         biaoti3.setText(title22+"图片大全");

        TextView pgsy =(TextView) findViewById(R.id.pgsy);//获得跳转按钮
        pgsy.setTag("ym:MainActivity_tag,tag2:"+tag2+",page:"+page44);
        TextView pgxy =(TextView) findViewById(R.id.pgxy);//获得跳转按钮
        pgxy.setTag("ym:MainActivity_tag,tag2:"+tag2+",page:"+page55);
        TextView pgtz =(TextView) findViewById(R.id.pgtz);//获得跳转按钮
        // The raw page string is shown as given, so page "2" with 4 pages reads 当前2/4页.
        pgtz.setText("当前"+page+"/"+zongye+"页");

        ImageView shangyiji =(ImageView) findViewById(R.id.shangyiji);
        // The back button leads to MainActivity with no further values.
        shangyiji.setTag("ym:MainActivity");

            // The dialog is closed only after this one-second delay and not as soon as the views
            // are set.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    closeDialog();//关闭等待加载中
                    timer.cancel();
                }
            };
            // The task runs on the Timer's own thread, not the UI thread, and ends that thread.
            timer.schedule(task, 1000);// 设定指定的时间time,此处为1000毫秒
          Glide.get(this).clearMemory();
        }
    }


    private void showDialog() {
        if(dialog==null){
            // The dialog is created by myclss with this activity as its context and shown right
            // away.
            dialog = myclss.createLoadingDialog(MainActivity_tag.this,"正在加载中...");
            dialog.show();
        }
    }

    private void closeDialog() {
        if(dialog!=null){
            dialog.dismiss();
            // Clearing the field makes a repeated close do nothing and lets a later showDialog
            // create a new dialog.
            dialog = null;
        }
    }


}
