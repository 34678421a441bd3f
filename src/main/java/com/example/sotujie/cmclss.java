/*
 * Fills containers in the current content view with clickable items built from JSON arrays, and
 * routes every click to a new activity chosen from the clicked view's tag. Each builder looks up
 * its container by id, fills a template (pcom, erlanu_2 or tag) or plain TextViews, writes a
 * comma-separated "ym:...,key:value" string into each item's tag, and attaches btnlistnerurl. On a
 * click, Myual turns that tag into the target class name and passes the whole tag on as the
 * "url11" extra. Subclasses must set a content view holding the named containers before calling
 * any builder. The class also holds an HTTP text fetch, menu visibility toggles and a loading
 * indicator.
 */
package com.example.sotujie;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobstat.MtjConfig;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class cmclss extends AppCompatActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // No content view is set here, so a subclass must call setContentView before using any
        // builder, since every builder finds its container with findViewById.
        super.onCreate(savedInstanceState);
		
		
    }
	/**
	 * Fills the pcom template's numbered images from up to count items, attaches the template to
	 * the named container and returns it. Each image loads the item's thumb through Glide and gets
	 * a click tag built from the item's own moxin, catid and id.
	 */
	public View getView(JSONArray jsonArray,String name,int count, String mycatid){
		 // name must be the name of an id inside the current content view. A missing name resolves
		 // to 0 and finds no container.
		 int tvIdcon = getResources().getIdentifier(name , "id" , getPackageName());
		LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);
		// With a null parent the template is not attached here; it joins the container only
		// through the addView after the loop.
		View buttonLayout = getLayoutInflater().inflate(R.layout.pcom, null);
		int liebiao=0;
		try {
			// Any count of 0 or 1 means "all items", so one item is shown only when the array
			// itself has length 1.
			if (count<2){
				count=jsonArray.length();
			}
			for (int i = 0; i < count; i++) {
				// Indices past the array end are skipped, so count may be larger than the array
				// here.
				if (i<jsonArray.length()){
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// The image ids are resolved by name at run time, so pcom must define img0 up
					// to one less than the number of items shown.
					int tvId = getResources().getIdentifier("img" + i, "id", getPackageName());
					ImageView image = (ImageView) buttonLayout.findViewById(tvId);
					Glide.with(this)
						.load(jsonObject.optString("thumb"))
						.fitCenter()
						.into(image);
					// For example moxin "1", catid "5" and id "9" give the tag
					// "ym:MainActivity_show1,catid:5,id:9", which Myual reads on click.
					image.setTag("ym:MainActivity_show"+ jsonObject.optString("moxin") + ",catid:" + jsonObject.optString("catid") + ",id:" + jsonObject.optString("id"));
					image.setOnClickListener(new btnlistnerurl());
					// Two images share a row: an even index reveals row i/2+1, so i=0 shows
					// liebiao1 and i=2 shows liebiao2, while odd items fall into the row already
					// shown.
					if (i%2 ==0){
						liebiao++;
						int tvIdmb = getResources().getIdentifier("liebiao" + liebiao, "id", getPackageName());
						LinearLayout Linear=(LinearLayout)buttonLayout.findViewById(tvIdmb);

						Linear.setVisibility(View.VISIBLE);
						
					}
				}
			}
			// The template is attached only after every item succeeded; after a JSONException the
			// partly filled template is still returned but not attached.
			mainLayout.addView(buttonLayout);
		} catch (JSONException j) {
			j.printStackTrace();
		}

		return buttonLayout;	}
	//图片列表，标签使用传入的 moxin
	public View getViewsy33(JSONArray jsonArray,String name,int count, String moxin){
		// Works like getView, except that every tag uses the caller's moxin and count is clamped
		// to the array length, so for example count 10 with 4 items shows 4.
		int tvIdcon = getResources().getIdentifier(name , "id" , getPackageName());
		LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);
		View buttonLayout = getLayoutInflater().inflate(R.layout.pcom, null);
		int liebiao=0;
		try {
			// A count past the array's end shows every item there is.
			if (count<2 || count>jsonArray.length()){
				count=jsonArray.length();
			}
			for (int i = 0; i < count; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				int tvId = getResources().getIdentifier("img" + i, "id", getPackageName());
				ImageView image = (ImageView) buttonLayout.findViewById(tvId);
				Glide.with(this)
					.load(jsonObject.optString("thumb"))
					.fitCenter()
					.into(image);
				
				image.setTag("ym:MainActivity_show" + moxin + ",catid:" + jsonObject.optString("catid") + ",id:" + jsonObject.optString("id"));
				image.setOnClickListener(new btnlistnerurl());
				if (i%2 ==0){
					liebiao++;
					int tvIdmb = getResources().getIdentifier("liebiao" + liebiao, "id", getPackageName());
					LinearLayout Linear=(LinearLayout)buttonLayout.findViewById(tvIdmb);
					Linear.setVisibility(View.VISIBLE);
				}
			}
			mainLayout.addView(buttonLayout);
		} catch (JSONException j) {
			j.printStackTrace();
		}
		return buttonLayout;	
	}

	//二级菜单
	public View erjicaidan(JSONArray jsonArray,String catid,int moban,String name){
		// Builds a secondary menu of title labels in erlanu_2 from every item in the array. A
		// click opens MainActivity_Left with the item's id as catid, page 0 and moban 1, and the
		// label whose id equals catid is marked as current.
		int tvIdcon = getResources().getIdentifier(name , "id" , getPackageName());
		LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);
		View buttonLayout = getLayoutInflater().inflate(R.layout.erlanu_2, null);
		int liebiao=0;
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				int tvId = getResources().getIdentifier("img" + i, "id", getPackageName());
				TextView label = (TextView) buttonLayout.findViewById(tvId);
				label.setText(jsonObject.optString("title"));
				label.setTag("ym:MainActivity_Left,catid:" + jsonObject.optString("id") + ",page:0,moban:1");
				label.setOnClickListener(new btnlistnerurl());
				label.setVisibility(View.VISIBLE);
				String mycatid2 = jsonObject.optString("id");
				// catid.equals is called on the argument, so catid must not be null; the matching
				// label gets style erjidh and a red background.
				if (catid.equals(mycatid2)){

					label.setTextAppearance(this, R.style.erjidh);
					label.setBackgroundColor(Color.parseColor("#EC6F6F"));
				}
				// Rows hold four labels: i=0 shows liebiao1 and i=4 shows liebiao2, so 9 items
				// show three rows, the last holding one label.
				if (i%4 ==0){
					liebiao++;
					int tvIdmb = getResources().getIdentifier("liebiao" + liebiao, "id", getPackageName());
					LinearLayout Linear=(LinearLayout)buttonLayout.findViewById(tvIdmb);
					Linear.setVisibility(View.VISIBLE);				
				}
			}
			mainLayout.addView(buttonLayout);
		} catch (JSONException j) {
			j.printStackTrace();
		}
		return buttonLayout;
	}

	/**
	 * Uses the same menu layout as erjicaidan, but each tag targets MainActivity_show_1 and
	 * carries the caller's catid and id, the item's id as catid2, and nypa:0. The item whose id
	 * equals catid2 is highlighted.
	 */
	public View erjicaidannry(String catid,String id,JSONArray jsonArray,String catid2,int moban,String name){
		int tvIdcon = getResources().getIdentifier(name , "id" , getPackageName());
		LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);
		View buttonLayout = getLayoutInflater().inflate(R.layout.erlanu_2, null);
		int liebiao=0;
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				int tvId = getResources().getIdentifier("img" + i, "id", getPackageName());
				TextView label = (TextView) buttonLayout.findViewById(tvId);
				label.setText(jsonObject.optString("title"));
				label.setTag("ym:MainActivity_show_1,catid:" + catid + ",id:" + id+ ",catid2:"  +jsonObject.optString("id")+ ",nypa:0");

				label.setOnClickListener(new btnlistnerurl());
				label.setVisibility(View.VISIBLE);
				// moban 为 100 时不高亮当前项
				if (moban!=100){
					String mycatid2 = jsonObject.optString("id");

					if (catid2.equals(mycatid2)){
						label.setTextAppearance(this, R.style.erjidh);
						label.setBackgroundColor(Color.parseColor("#EC6F6F"));
					}}
				if (i%4 ==0){
					liebiao++;
					int tvIdmb = getResources().getIdentifier("liebiao" + liebiao, "id", getPackageName());
					LinearLayout Linear=(LinearLayout)buttonLayout.findViewById(tvIdmb);
					Linear.setVisibility(View.VISIBLE);				
				}
			}
			mainLayout.addView(buttonLayout);
		} catch (JSONException j) {
			j.printStackTrace();
		}
		return buttonLayout;
	}
	//文字列表，每行三项
	public View getViewwenzi(JSONArray jsonArray,String name,int count, String mycatid){
		// Builds one TextView per item in code, showing zhuanji, and adds rows of three straight
		// into the named container. That container is returned rather than a template.
		int tvIdcon = getResources().getIdentifier(name , "id" , getPackageName());
		LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);
		try {
			if (count<2){
				count=jsonArray.length();
			}
			// The array is sized by count. If count is larger than the JSON array, the first missing
			// index throws and no rows are added.
			TextView  bv[] = new TextView[count];
			for (int i = 0; i < count; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);

				bv[i] = new TextView(this);
				bv[i].setBackgroundColor(Color.parseColor("#FFFFFF"));
				bv[i].setText(jsonObject.optString("zhuanji"));
				bv[i].setPadding(0,26,10,30);
				bv[i].setTag("ym:MainActivity_show"+ jsonObject.optString("moxin") + ",catid:" + jsonObject.optString("catid") + ",id:" + jsonObject.optString("id"));
				bv[i].setOnClickListener(new btnlistnerurl());
				// The weight 3 given here is replaced by weight 1 on the next line; with equal
				// weights, the cells in a row split its width evenly.
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 3);
				lp.weight=1;
				bv[i].setLayoutParams(lp);
			}
			// The row count is count/3 rounded up: 7 items give ceil(2.33)=3 rows of 3, 3 and 1
			// cells, and the index guards stop the last row at count.
			for (int i = 0; i < Math.round(Math.ceil((count / 3.0))); i++){
				LinearLayout Linear2 = new LinearLayout(this);
				if (i * 3 < count) {
					Linear2.addView(bv[i * 3]);
				}
				if (i * 3 + 1 < count) {
					Linear2.addView(bv[i * 3 + 1]);
				}
				if (i * 3 + 2 < count) {
					Linear2.addView(bv[i * 3 + 2]);
				}
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 3);
				lp.weight=1;
				Linear2.setLayoutParams(lp);
				Linear2.setPadding(30,0,0,0);
				mainLayout.addView(Linear2);
			}
		} catch (JSONException j) {
			j.printStackTrace();
		}
		return mainLayout;
	}
	//编号列表，每行八项
	public View getVizongshu(JSONArray jsonArray,String name,int count,String mycatid,String id){
		// Shows numbered buttons, eight per row, in the named container. Each tag targets
		// MainActivity_show_2 with the caller's mycatid and id, plus the item's catid as catid2
		// and its id as id2.
		int tvIdcon = getResources().getIdentifier(name , "id" , getPackageName());
		LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);
		try {

			if (count<2){
				count=jsonArray.length();
			}
			TextView  bv[]=new TextView[count];
			for (int i = 0; i < count; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				bv[i] = new TextView(this);
				// The visible label is the item's number, counted from 1.
				bv[i].setText((i+1)+"");
				bv[i].setTag("ym:MainActivity_show_2,catid:" + mycatid + ",id:" + id+ ",catid2:"  + jsonObject.optString("catid") + ",id2:" + jsonObject.optString("id"));
				bv[i].setGravity(Gravity.CENTER);
				bv[i].setOnClickListener(new btnlistnerurl());
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 3);
				lp.weight=1;
				// The fixed height of 90 pixels replaces the wrap-content height, so all buttons
				// match whatever their text.
				lp.height=90;
				lp.setMargins(5,0,0,5);
				bv[i].setBackgroundColor(Color.parseColor("#FFFFFF"));

				bv[i].setLayoutParams(lp);
			}
			// ceil(count/8) rows are built: 20 items give 3 rows of 8, 8 and 4 buttons.
			for (int i = 0; i < Math.round(Math.ceil((count / 8.0))); i++){
				LinearLayout Linear2 = new LinearLayout(this);
				if (i * 8 < count) {
					Linear2.addView(bv[i * 8]);
				}
				if (i * 8 + 1 < count) {
					Linear2.addView(bv[i * 8 + 1]);
				}
				if (i * 8 + 2 < count) {
					Linear2.addView(bv[i * 8 + 2]);
				}
				if (i * 8 + 3 < count) {
					Linear2.addView(bv[i * 8 + 3]);
				}
				if (i * 8 + 4 < count) {
					Linear2.addView(bv[i * 8 + 4]);
				}
				if (i * 8 + 5 < count) {
					Linear2.addView(bv[i * 8 + 5]);
				}
				if (i * 8 + 6 < count) {
					Linear2.addView(bv[i * 8 + 6]);
				}
				if (i * 8 + 7 < count) {
					Linear2.addView(bv[i * 8 + 7]);
				}
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 3);
				lp.weight=1;
				Linear2.setLayoutParams(lp);
				Linear2.setPadding(10,0,0,0);
				mainLayout.addView(Linear2);
			}
		} catch (JSONException j) {
			j.printStackTrace();
		}
		return mainLayout;
	}
	//编号列表，每行八项，标签只含 catid 和 id
	public View getVizongshu555(JSONArray jsonArray,String name,int count){
		// Builds the same eight-per-row numbered grid as getVizongshu, but each tag targets
		// MainActivity_show12 using only the item's own catid and id.
		int tvIdcon = getResources().getIdentifier(name , "id" , getPackageName());
		LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);
		
		try {

			if (count<2){
				count=jsonArray.length();
			}

			TextView  bv[]=new TextView[count];
			for (int i = 0; i < count; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				bv[i] = new TextView(this);
				bv[i].setText((i+1)+"");
				bv[i].setTag("ym:MainActivity_show12,catid:" + jsonObject.optString("catid") + ",id:" + jsonObject.optString("id"));
				bv[i].setGravity(Gravity.CENTER);
				bv[i].setOnClickListener(new btnlistnerurl());
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 3);
				lp.weight=1;
				lp.height=90;
				lp.setMargins(5,0,0,5);
				bv[i].setBackgroundColor(Color.parseColor("#FFFFFF"));
				bv[i].setLayoutParams(lp);
			}
			for (int i = 0; i < Math.round(Math.ceil((count / 8.0))); i++){
				LinearLayout Linear2 = new LinearLayout(this);
				if (i * 8 < count) {
					Linear2.addView(bv[i * 8]);
				}
				if (i * 8 + 1 < count) {
					Linear2.addView(bv[i * 8 + 1]);
				}
				if (i * 8 + 2 < count) {
					Linear2.addView(bv[i * 8 + 2]);
				}
				if (i * 8 + 3 < count) {
					Linear2.addView(bv[i * 8 + 3]);
				}
				if (i * 8 + 4 < count) {
					Linear2.addView(bv[i * 8 + 4]);
				}
				if (i * 8 + 5 < count) {
					Linear2.addView(bv[i * 8 + 5]);
				}
				if (i * 8 + 6 < count) {
					Linear2.addView(bv[i * 8 + 6]);
				}
				if (i * 8 + 7 < count) {
					Linear2.addView(bv[i * 8 + 7]);
				}
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 3);
				lp.weight=1;
				Linear2.setLayoutParams(lp);
				Linear2.setPadding(10,0,0,0);
				mainLayout.addView(Linear2);
			}
		} catch (JSONException j) {
			j.printStackTrace();
		}

		return mainLayout;}
	//tag标签，超出数组长度的项跳过
	public View tag33(JSONArray jsonArray,int count, String mycatid){
		// Fills the tag template's labels tag0, tag1 and so on with zhuanji text and adds them to
		// the fixed container zttag, so that id must be present in the content view.
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.zttag);
		View buttonLayout = getLayoutInflater().inflate(R.layout.tag, null);

		try {
			if (count<2){
				count=jsonArray.length();
			}
			for (int idd = 0; idd < count; idd++) {
				if (idd<jsonArray.length()) {
					JSONObject jsonObject = jsonArray.getJSONObject(idd);
					int tvIdtag = getResources().getIdentifier("tag" + idd, "id", getPackageName());
					TextView label = (TextView) buttonLayout.findViewById(tvIdtag);
					label.setText(jsonObject.optString("zhuanji"));
					label.setTag("ym:MainActivity_show" + jsonObject.optString("moxin") + ",catid:" + jsonObject.optString("catid") + ",id:" + jsonObject.optString("id"));
					// Each label is resized to wrap its content, with margins of 10 left, 20 right
					// and 20 bottom and padding of 40/15/40/18 pixels, overriding what the
					// template set.
					LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10,0,20,20);
					label.setPadding(40,15,40,18);

					label.setLayoutParams(lp);
					label.setOnClickListener(new btnlistnerurl());
					label.setVisibility(View.VISIBLE);
				}
			}
			mainLayout.addView(buttonLayout);
		} catch (JSONException j) {
			j.printStackTrace();
		}

		return buttonLayout;	

	}

	//tag标签
	public View tag666(JSONArray jsonArray,int count){
		// Like tag33 but without the bounds check, so a count above the array length throws at the
		// first missing index, and the template is then left unattached.
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.zttag);
		View buttonLayout = getLayoutInflater().inflate(R.layout.tag, null);

		try {
			if (count<2){
				count=jsonArray.length();
			}
			for (int idd = 0; idd < count; idd++) {
				JSONObject jsonObject = jsonArray.getJSONObject(idd);
				int tvIdtag = getResources().getIdentifier("tag" + idd, "id", getPackageName());
				TextView label = (TextView) buttonLayout.findViewById(tvIdtag);
				label.setText(jsonObject.optString("zhuanji"));
				label.setTag("ym:MainActivity_show" + jsonObject.optString("moxin") + ",catid:" + jsonObject.optString("catid") + ",id:" + jsonObject.optString("id"));
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(10,0,20,20);
				label.setPadding(40,15,40,18);
				label.setLayoutParams(lp);
				label.setOnClickListener(new btnlistnerurl());
				label.setVisibility(View.VISIBLE);
			}
			mainLayout.addView(buttonLayout);
		} catch (JSONException j) {
			j.printStackTrace();
		}

		return buttonLayout;	

	}
	/**
	 * Fills the tag template into container tag55 with each item's title; a click opens
	 * MainActivity_tag with the item's id as tag2 and page 1.
	 */
	public View tag55(JSONArray jsonArray,int count,String mycatid){
		 LinearLayout mainLayout = (LinearLayout) findViewById(R.id.tag55);
		View buttonLayout = getLayoutInflater().inflate(R.layout.tag, null);

		try {
			if (count<2){
				count=jsonArray.length();
			}
			for (int idd = 0; idd < count; idd++) {
				JSONObject jsonObject = jsonArray.getJSONObject(idd);
				int tvIdtag = getResources().getIdentifier("tag" + idd, "id", getPackageName());
				TextView label = (TextView) buttonLayout.findViewById(tvIdtag);
				label.setText(jsonObject.optString("title"));
				label.setTag("ym:MainActivity_tag,tag2:" + jsonObject.optString("id") + ",page:1");
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(10,0,20,20);
				label.setPadding(40,15,40,18);

				label.setLayoutParams(lp);
				label.setOnClickListener(new btnlistnerurl());
				label.setVisibility(View.VISIBLE);

			}
			mainLayout.addView(buttonLayout);
		} catch (JSONException j) {
			j.printStackTrace();
		}

		return buttonLayout;	

	}



	/**
	 * An inner, non-static class so that onClick can call Myual on the enclosing activity; each
	 * builder attaches a new instance to each item.
	 */
	public class btnlistnerurl implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Myual(v);
		}
	}


	//更多菜单
	public void begincandan(View v){
		// Makes the candan panel visible; the View parameter lets a layout onClick attribute call
		// this method.
		RelativeLayout candan= (RelativeLayout) findViewById(R.id.candan);
			candan.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * Shows a loading indicator: it inflates chuancong using huancong's layout params, starts
	 * dialog_load_animation on its image, and then appends it to huancong itself.
	 */
	public void huancun(){
		LinearLayout huancong= (LinearLayout) findViewById(R.id.huancong);
		// attachToRoot is false so the view can be added once, explicitly, on the line that calls
		// addView.
		View dialog = LayoutInflater.from(this).inflate(R.layout.chuancong,huancong, false);
		LinearLayout dialogview = (LinearLayout) dialog.findViewById(R.id.dialog_view);
		ImageView img = (ImageView) dialog.findViewById(R.id.img);
		TextView dialogtxt = (TextView) dialog.findViewById(R.id.tipTextView);
		
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_load_animation);
		img.startAnimation(animation);
		huancong.addView(dialog);
	}
	
	/**
	 * The clicked view's tag must be an integer string: "2" shows lanmu2 and hides lanmu1 and
	 * lanmu3, a number outside 1 to 3 hides all three, and text that is not a number throws
	 * NumberFormatException.
	 */
	public void beginFun(View v){
		 String txt = v.getTag().toString();
        int selected=Integer.parseInt(txt);
		String tv="lanmu";
        for (int i = 1; i < 4; i++) {
           int tvId = getResources().getIdentifier(tv + i, "id", getPackageName());
           final LinearLayout lanmu = (LinearLayout) findViewById(tvId);
            if (i == selected) {
               lanmu.setVisibility(View.VISIBLE);
				
            } else {
                lanmu.setVisibility(View.GONE);
            }
        }
    }
	/**
	 * Starts the activity named in the clicked view's tag, and is the target of every
	 * btnlistnerurl click.
	 */
	public void Myual(View v){
        String txt = v.getTag().toString();
		// A tag shorter than 10 characters is replaced with the index target, so short or numeric
		// tags open MainActivity_index.
		if (txt.length()<10){txt="ym:MainActivity_index";}
        Intent intent = new Intent(); 
		
		// The full tag travels as "url11", so the target can read catid, id, page and the other
		// pairs.
		intent.putExtra("url11",txt);
		// The value that urljiexi returns for key "ym" is appended to the package name to form the
		// class that is started.
		String txtym=new myclss().urljiexi(txt,"ym");
		// Both MtjConfig extras are added to every launch made through this method.
		intent.putExtra(MtjConfig.BAIDU_MTJ_PUSH_CALL, true);
		intent.putExtra(MtjConfig.BAIDU_MTJ_PUSH_MSG, "实际的推送消息");
		intent.setComponent(new ComponentName("com.example.sotujie", "com.example.sotujie."+txtym));

		startActivity(intent);
		
	}
	//获取远程的值
	public  String urltxt(String path) {
		// Runs a blocking HTTP GET and returns the body decoded as UTF-8, or null on any status
		// other than 200 or on an IOException. Android does not allow network access on the main
		// thread, so this must be called from a worker thread.
		String html;
		try {  
			// trim removes whitespace around the address before it is parsed.
			URL url = new URL(path.trim());  
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();  
			if (200 == urlConnection.getResponseCode()) {  
				InputStream is = urlConnection.getInputStream();  
				ByteArrayOutputStream baos = new ByteArrayOutputStream();  
				// The body is copied in chunks of up to 1024 bytes into memory, so the whole
				// response is held at once before decoding.
				byte[] buffer =new byte[1024];  
				int len = 0;  
				while (-1 != (len = is.read(buffer))) {  
					baos.write(buffer, 0, len);  
					baos.flush();  
				}  
				html = baos.toString("utf-8");  
				return html;  
			}  
		} catch (IOException e) {  
			e.printStackTrace();
		} 
		return null;  
	}

	/**
	 * Opens MainActivity_cw without any extras.
	 */
	public void urlcw(){
	Intent intent = new Intent(); 
        intent.setComponent(new ComponentName("com.example.sotujie", "com.example.sotujie.MainActivity_cw"));
        startActivity(intent);
	
}
	/**
	 * A leading minus sign gives "0-5", which does not parse, so only non-negative digit strings
	 * convert; text containing %s becomes "0null" and throws.
	 */
	public int toInt(String text){
		
		// text is used as the format string with "null" and "" as arguments, and the leading "0"
		// makes an empty result parse as 0. For example "12" gives "012", which is 12, and ""
		// gives 0. Any non-digit left over throws NumberFormatException.
		String number= String.format(text, "null", "");
		
		int value=Integer.parseInt("0"+number);
		return value;

}

}
