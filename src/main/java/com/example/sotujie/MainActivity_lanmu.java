/*
 * Builds the column browser screen. On creation it fetches a column index over HTTP, hands its
 * comm array to the inherited getViewsy33 builder, and wires the search button, which fetches a
 * number and opens one of two result screens. Tapping a column tab calls lanmucd, which highlights
 * that tab, clears the list, and fetches that column's data. It then refills the screen with a hot
 * panel from getHotPanel and sub-column buttons laid out two per row.
 */
package com.example.sotujie;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_lanmu extends cmclss{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // urltxt is called directly on the main thread here and in the click handlers, so this
        // permissive policy has to be in place before the first fetch.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanmu);


        String tt1 = urltxt("http://www.picsite.example/id/index/erlm.txt");
        // Prefixing ff turns a null reply into ffnull, six characters, so one length test catches
        // a failed fetch and any reply under 98 characters; a 97-character reply gives 99 and
        // still opens the error screen.
        String urlcom2="ff"+tt1;
        if (urlcom2.length()<100) {
            urlcw();
        }
        else {
            try {
                // Only comm is used; if it is missing, optJSONArray yields null and getViewsy33
                // receives that null. A parse failure is only logged, so the search button is
                // still wired.
                JSONObject jsonObject2 = new JSONObject(tt1);
                JSONArray cardsArray2 = jsonObject2.optJSONArray("comm");
                getViewsy33(cardsArray2, "main_laylb",18,"12" );


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On the short-reply branch urlcw runs instead and this button is never wired.
            TextView btn = (TextView)findViewById(R.id.ssk);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v1) {
                    EditText box= (EditText)findViewById(R.id.shousu);
                    String words=box.getText().toString();
                    // Uri.encode escapes the typed words, so spaces, ampersands and Chinese
                    // characters cannot break the query; the search always asks for page 1.
                    String url="http://www.picsite.example/so.php?title="+Uri.encode(words)+"&page=1";
                    String tt1 = urltxt(url);
                    // An unreachable site gives null, which opens the error screen.
                    if (tt1 == null) {
                        urlcw();
                        return;
                    }
                    // The inherited toInt turns the reply into the deciding number: 0 or 1 opens
                    // the so activity, 2 or more opens MainActivity_tag, and both get the same
                    // url11 string with that number and page 1.
                    int tag2 = toInt(tt1);

                    if (tag2 < 2) {
                        Intent intent = new Intent();
                        intent.putExtra("url11", "ym:MainActivity_tag,tag2:" + tag2 + ",page:1");
                        intent.setComponent(new ComponentName("com.example.sotujie", "com.example.sotujie.so"));
                        startActivity(intent);

                    } else {

                        Intent intent = new Intent();
                        intent.putExtra("url11", "ym:MainActivity_tag,tag2:" + tag2 + ",page:1");
                        intent.setComponent(new ComponentName("com.example.sotujie", "com.example.sotujie.MainActivity_tag"));
                        startActivity(intent);

                    }



                }
            });
        }
    }
    /**
     * The tapped view's tag must hold catid, tati and pg1 in the key:value form urljiexi reads.
     * tati becomes the header, pg1 picks the highlighted tab, and catid selects the lanmu.php data
     * for both the cdlb hot panel and the main_laylb button rows.
     */
    public void lanmucd(View v) {
        String txt = v.getTag().toString();
        myclss myl = new myclss();
        String catid=myl.urljiexi(txt,"catid");
        String tati=myl.urljiexi(txt,"tati");
        TextView rbmingc = (TextView) findViewById(R.id.rbmingc);
        rbmingc.setText(""+tati);
        int pg1 = toInt(myl.urljiexi(txt, "pg1"));
        // highlight the selected column tab
        for (int ii = 1; ii < 18; ii++) {
            // The layout must define erlm1 to erlm17, since getIdentifier returns 0 for an unknown
            // name and no view is then found; a pg1 outside 1 to 17, such as 0, leaves every tab
            // white.
            int conID = getResources().getIdentifier("erlm" + ii, "id", getPackageName());
            TextView tab = (TextView) findViewById(conID);
            if (ii == pg1) {
                tab.setBackgroundColor(Color.parseColor("#F3F3F3"));
            }
            else
            {
                tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

        }
        int tvIdcon = getResources().getIdentifier("main_laylb", "id", getPackageName());
        LinearLayout LinearLayoutlqd = (LinearLayout)findViewById(tvIdcon);

        // Clearing before the fetch means a null reply also leaves main_laylb empty instead of
        // showing the previous column.
        LinearLayoutlqd.removeAllViews();
        String rr = urltxt("http://www.picsite.example/lanmu.php?catid="+catid);
        // An unreachable site gives null, which opens the error screen.
        if (rr == null) {
            urlcw();
            return;
        }

        try{
            JSONObject jsonObject=new JSONObject(rr);
            // moxin is the suffix appended to MainActivity_show in the hot panel's tags.
            JSONArray cardsArray=jsonObject.optJSONArray("lanmu");
            JSONArray top30=jsonObject.optJSONArray("top30");
            String moxing=jsonObject.optString("moxin");
            tvIdcon = getResources().getIdentifier("main_laylb", "id", getPackageName());
            LinearLayout mainLayout = (LinearLayout)findViewById(tvIdcon);

            TextView buttons[] = new TextView[cardsArray.length()];
            LinearLayout LinearLayoutcd = (LinearLayout) findViewById(R.id.cdlb);
            LinearLayoutcd.removeAllViews();

            for(int i =0; i < buttons.length; ++i) {

                JSONObject content=cardsArray.getJSONObject(i);
                buttons[i] = new TextView(this);
                buttons[i].setBackgroundColor(Color.parseColor("#FFFFFF"));
                buttons[i].setText(content.optString("title"));
                buttons[i].setPadding(0,26 , 10, 30);
                buttons[i].setGravity(Gravity.CENTER);
                // Same comma-separated key:value form that urljiexi parses, with btnlistnerurl
                // attached to handle the tap.
                buttons[i].setTag("ym:MainActivity_Left,catid:"+content.optString("id"));
                buttons[i].setOnClickListener(new btnlistnerurl());
                LinearLayout.LayoutParams tLP = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        3f                      //添加权重值
                );
                // This weight of 1 replaces the 3 given to the constructor; both buttons in a row
                // share its width equally.
                tLP.weight = 1.0f;
                tLP.setMargins(0, 0, 5, 5);
                buttons[i].setLayoutParams(tLP);

            }
            LinearLayoutcd.addView(getHotPanel(top30, "main_laylb", 1,catid,moxing,tati));
            // two column buttons per row
            for (int i = 0; i < Math.round(Math.ceil(buttons.length / 2.0)); i++) {
                LinearLayout ButtonLinear = new LinearLayout(this);
                if ((i * 2 + 1 - 1) < buttons.length) {
                    ButtonLinear.addView(buttons[i * 2 + 1 - 1]);
                }
                if ((i * 2 + 2 - 1) < buttons.length) {
                    ButtonLinear.addView(buttons[i * 2 + 2 - 1]);
                }

                LinearLayout.LayoutParams tLP = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        3f                      //添加权重值
                );

                tLP.weight = 1.0f;
                ButtonLinear.setLayoutParams(tLP);
                ButtonLinear.setPadding(0, 0, 0, 0);
                mainLayout.addView(ButtonLinear);
            }
        }catch (JSONException e){
            e.printStackTrace();
            // A reply that is no JSON leaves the emptied list: the error screen says so.
            urlcw();
        }

    }
    /**
     * Returns a wrapper layout that gets the inflated erlanu_3 panel only when there are at least
     * two entries, so an empty or single-entry list yields an empty wrapper. Each tag routes to
     * MainActivity_show plus mox; mox 12 gives MainActivity_show12 with the entry's catid and id.
     */
    public View getHotPanel(JSONArray cardsArray, String zf1,int st,String catid2,String mox,String title){
        int Num = cardsArray.length();
        // entries before this index fill the image slots, the rest fill the text tags
        int nums = 8;
        LinearLayout linearlayout = new LinearLayout(this);
        View view = getLayoutInflater().inflate(R.layout.erlanu_3, null);
        TextView tait = (TextView) view.findViewById(R.id.tabi);
        tait.setText(title+"热门");
        JSONObject cards3;
        int i;
        if (Num > 1) {
            try {
                for (i = 0; (i < Num); i++) {
                    cards3 = cardsArray.getJSONObject(i);
                    if (i>=nums) {
                        // With 11 entries, indexes 8 to 10 fill tag0 to tag2, so erlanu_3 needs a
                        // tagN for each entry beyond the eighth.
                        int id3 = getResources().getIdentifier("tag" + (i-nums), "id", getPackageName());
                        TextView tag = (TextView) view.findViewById(id3);
                        tag.setText(cards3.optString("zhuanji"));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        lp.setMargins(10, 0, 20, 20);
                        tag.setPadding(40, 15, 40, 18);
                        tag.setLayoutParams(lp);
                        tag.setVisibility(View.VISIBLE);
                        tag.setTag("ym:MainActivity_show"+mox+",catid:"+cards3.optString("catid")+",id:"+cards3.optString("id"));
                        tag.setOnClickListener(new btnlistnerurl());
                    }
                    else {
                        int id4 = getResources().getIdentifier("imcc" + i, "id", getPackageName());
                        ImageView imcc = (ImageView) view.findViewById(id4);
                        Glide.with(this).load(cards3.optString("thumb")).fitCenter().into(imcc);
                        imcc.setTag("ym:MainActivity_show"+mox+",catid:"+cards3.optString("catid")+",id:"+cards3.optString("id"));
                        imcc.setOnClickListener(new btnlistnerurl());
                    }
                }

            } catch (Exception e) {
                // Any failure, such as a missing slot or bad entry, stops filling at that entry,
                // yet the partly filled panel is still attached below.
                e.printStackTrace();
            }
            LinearLayout.LayoutParams tLPparent = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            view.setLayoutParams(tLPparent);
            linearlayout.addView(view);
        }
        return linearlayout;
    }

}
