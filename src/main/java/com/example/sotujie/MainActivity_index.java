/*
 * Builds a picture home screen from one JSON object: an auto-advancing three-page banner, several
 * thumbnail grids, a tag list and a three-way section switcher. onCreate takes the string returned
 * by urltxt, or an embedded copy of the home data when that string is short, and parses it into
 * section arrays. The banner pages come from "hdp" and are held in imageViewsHDP, which the pager
 * adapter serves. A background executor advances the shared currentItem every five seconds and
 * hands the page change to the handler. onStart creates that executor and onStop shuts it down.
 */
package com.example.sotujie;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_index extends cmclss {
	private ViewPager vp;
	private ArrayList<ImageView> imageViewsHDP = new ArrayList<>();
	private ArrayList<View> dots = new ArrayList<>();
	/**
	 * Written by the executor thread and by the page-change listener on the main thread, so it is
	 * volatile; it always holds a page index from 0 to 2.
	 */
	private volatile int currentItem;
	/**
	 * Index of the dot currently drawn as focused, so onPageSelected can reset that dot before
	 * highlighting the new one.
	 */
	private int oldPosition = 0;

	private ScheduledExecutorService scheduledExecutorService;

	/**
	 * Created together with the activity, so its messages run on that thread, where touching the
	 * ViewPager is allowed. It ignores the message content and just jumps to currentItem.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			vp.setCurrentItem(currentItem);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();// 允许主线程网络访问
		// The policy is set before urltxt runs below on this same thread.
		StrictMode.setThreadPolicy(policy);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);

		String url22 = urltxt("http://www.index-data.example/id/index/0.txt");
		// Prefixing "ff" also covers a null result, since concatenation yields "ffnull" (6 chars).
		// The test is therefore true whenever url22 is null or shorter than 98 characters, and
		// only then is the embedded data used.
		String urlcom2 = "ff" + url22;

		if (urlcom2.length() < 100) {
			/**
			 * 首页接口
			 */

			String embeddedHome="{\"hdp\":[{\"id\":\"27810\",\"catid\":\"126\",\"datu\":\"https://img.gallery.example/2022/0623/20220623050410863.jpg\"},{\"id\":\"212252\",\"catid\":\"39\",\"datu\":\"https://img.gallery.example/2022/0623/20220623041718105.jpg\"},{\"id\":\"203866\",\"catid\":\"31\",\"datu\":\"https://img.gallery.example/2022/0623/20220623041515633.jpg\"}],"
					+ "\"renmeng\":[{\"id\":\"162034\",\"catid\":\"38\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/0322/20201103221401_3776.jpg\"},"
					+ "{\"id\":\"8538\",\"catid\":\"100\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202010/1520/20201015205939_73484.jpg\"},"
					+ "{\"id\":\"82271\",\"catid\":\"85\",\"thumb\":\"https://img.gallery.example/2022/0623/20220623042252836.jpg\"},"
					+ "{\"id\":\"139074\",\"catid\":\"54\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202010/3112/20201031125552_6283.jpg\"},"
					+ "{\"id\":\"27808\",\"catid\":\"85\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202010/1800/20201018004056_21632.jpg\"},"
					+ "{\"id\":\"9040\",\"catid\":\"85\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202010/1522/20201015221952_77956.jpg\"}],"
					+ "\"contentj3g\":[{\"id\":\"197463\",\"catid\":\"50\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/2112/20201121125235_42278.jpg\"},"
					+ "{\"id\":\"251079\",\"catid\":\"40\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1600/20201116005149_185754.jpg\"},"
					+ "{\"id\":\"318295\",\"catid\":\"39\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1303/20201113032410_28163.jpg\"},"
					+ "{\"id\":\"196645\",\"catid\":\"40\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/2114/20201121145110_50228.jpg\"},"
					+ "{\"id\":\"82734\",\"catid\":\"39\",\"thumb\":\"https://img.gallery.example/2022/0623/20220623065106117.jpg\"},"
					+ "{\"id\":\"304866\",\"catid\":\"50\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1406/20201114060826_41117.jpg\"}],"
					+ "\"contenlmpc\":[{\"id\":\"261385\",\"catid\":\"55\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1506/20201115060100_120952.jpg\"},"
					+ "{\"id\":\"327897\",\"catid\":\"31\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1117/20201111171615_16064.jpg\"},"
					+ "{\"id\":\"204344\",\"catid\":\"181\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/2013/20201120131625_102939.jpg\"},"
					+ "{\"id\":\"221559\",\"catid\":\"23\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1817/20201118173002_88463.jpg\"},"
					+ "{\"id\":\"223669\",\"catid\":\"29\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1813/20201118131222_71890.jpg\"},"
					+ "{\"id\":\"316209\",\"catid\":\"65\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1306/20201113063235_43808.jpg\"}],"
					+ "\"fengjing\":[{\"id\":\"215683\",\"catid\":\"28\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1905/20201119055814_9047.jpg\"},"
					+ "{\"id\":\"196249\",\"catid\":\"28\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/2115/20201121154038_53664.jpg\"},"
					+ "{\"id\":\"238372\",\"catid\":\"28\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1705/20201117050703_14614.jpg\"},"
					+ "{\"id\":\"218302\",\"catid\":\"28\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/1900/20201119000227_113493.jpg\"}],"
					+ "\"xiezhen\":[{\"id\":\"9044\",\"catid\":\"85\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202010/1522/20201015221935_77924.jpg\"},"
					+ "{\"id\":\"29859\",\"catid\":\"81\",\"thumb\":\"https://img.gallery.example/2022/0623/20220623115936546.jpg\"},"
					+ "{\"id\":\"106956\",\"catid\":\"85\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202010/2821/20201028211727_5856.jpg\"},"
					+ "{\"id\":\"9048\",\"catid\":\"85\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202010/1522/20201015221952_77949.jpg\"},"
					+ "{\"id\":\"23690\",\"catid\":\"100\",\"thumb\":\"https://img.gallery.example/2022/0624/20220624122350526.jpg\"},"
					+ "{\"id\":\"329951\",\"catid\":\"85\",\"thumb\":\"https://img.gallery.example/2022/0416/20220416084429478.jpg\"}],"
					+ "\"conwu\":[{\"id\":\"84276\",\"catid\":\"39\",\"thumb\":\"https://img.gallery.example/2022/0624/20220624015233148.jpg\"},"
					+ "{\"id\":\"77905\",\"catid\":\"39\",\"thumb\":\"https://img.gallery.example/2022/0624/20220624014706918.jpg\"},"
					+ "{\"id\":\"208269\",\"catid\":\"39\",\"thumb\":\"https://img.gallery.example/slt2/caiji/mri70/202011/2005/20201120051358_70648.jpg\"},"
					+ "{\"id\":\"82736\",\"catid\":\"39\",\"thumb\":\"https://img.gallery.example/2022/0624/20220624020650136.jpg\"},"
					+ "{\"id\":\"216341\",\"catid\":\"39\",\"thumb\":\"https://img.gallery.example/2022/0624/20220624022345108.jpg\"},"
					+ "{\"id\":\"321888\",\"catid\":\"39\",\"thumb\":\"https://img.gallery.example/2022/0624/20220624021805725.jpg\"}],"
					+ "\"paoche\":[{\"id\":\"324567\",\"catid\":\"31\",\"thumb\":\"https://img.gallery.example/2022/0624/20220624031326752.jpg\"},"
					+ "{\"id\":\"327593\",\"catid\":\"31\",\"thumb\":\"https://img.gallery.example/sly2/caiji/mri70/202011/1118/20201111180009_19223.jpg\"},"
					+ "{\"id\":\"329217\",\"catid\":\"31\",\"thumb\":\"https://img.gallery.example/sly2/caiji/mri70/202011/1113/20201111130456_3501.jpg\"},"
					+ "{\"id\":\"329590\",\"catid\":\"31\",\"thumb\":\"https://img.gallery.example/2022/0624/20220624023840453.jpg\"}],"
					+ "\"tag\":[{\"id\":\"226349\",\"catid\":\"38\",\"zhuanji\":\"美女杨颖\",\"moxin\":\"12\"},"
					+ "{\"id\":\"46000\",\"catid\":\"96\",\"zhuanji\":\"学生妹\",\"moxin\":\"12\"},"
					+ "{\"id\":\"137731\",\"catid\":\"84\",\"zhuanji\":\"动漫美女\",\"moxin\":\"12\"},"
					+ "{\"id\":\"350793\",\"catid\":\"85\",\"zhuanji\":\"黄乐然\",\"moxin\":\"12\"},"
					+ "{\"id\":\"142214\",\"catid\":\"30\",\"zhuanji\":\"超清壁纸\",\"moxin\":\"12\"},"
					+ "{\"id\":\"351311\",\"catid\":\"85\",\"zhuanji\":\"申美嫣\",\"moxin\":\"12\"},"
					+ "{\"id\":\"27810\",\"catid\":\"126\",\"zhuanji\":\"高兮妍\",\"moxin\":\"12\"},"
					+ "{\"id\":\"162034\",\"catid\":\"38\",\"zhuanji\":\"文咏珊\",\"moxin\":\"12\"},"
					+ "{\"id\":\"10182\",\"catid\":\"85\",\"zhuanji\":\"清新\",\"moxin\":\"12\"},"
					+ "{\"id\":\"128744\",\"catid\":\"126\",\"zhuanji\":\"性感白丝袜\",\"moxin\":\"12\"},"
					+ "{\"id\":\"227200\",\"catid\":\"81\",\"zhuanji\":\"胡冰卿\",\"moxin\":\"12\"},"
					+ "{\"id\":\"103839\",\"catid\":\"38\",\"zhuanji\":\"刘亦菲\",\"moxin\":\"12\"},"
					+ "{\"id\":\"151523\",\"catid\":\"38\",\"zhuanji\":\"金瀚\",\"moxin\":\"12\"},"
					+ "{\"id\":\"9170\",\"catid\":\"126\",\"zhuanji\":\"范冰冰\",\"moxin\":\"12\"},"
					+ "{\"id\":\"249221\",\"catid\":\"55\",\"zhuanji\":\"动物壁纸\",\"moxin\":\"12\"},"
					+ "{\"id\":\"231067\",\"catid\":\"50\",\"zhuanji\":\"玫瑰花\",\"moxin\":\"12\"},"
					+ "{\"id\":\"37397\",\"catid\":\"108\",\"zhuanji\":\"美女小护士\",\"moxin\":\"12\"},"
					+ "{\"id\":\"82594\",\"catid\":\"91\",\"zhuanji\":\"婚纱\",\"moxin\":\"12\"},"
					+ "{\"id\":\"20534\",\"catid\":\"85\",\"zhuanji\":\"张馨予\",\"moxin\":\"12\"},"
					+ "{\"id\":\"171360\",\"catid\":\"81\",\"zhuanji\":\"娃娃脸美女\",\"moxin\":\"12\"},"
					+ "{\"id\":\"124267\",\"catid\":\"38\",\"zhuanji\":\"井柏然\",\"moxin\":\"12\"},"
					+ "{\"id\":\"114492\",\"catid\":\"81\",\"zhuanji\":\"透视装诱惑\",\"moxin\":\"12\"},"
					+ "{\"id\":\"193865\",\"catid\":\"38\",\"zhuanji\":\"手机壁纸\",\"moxin\":\"12\"},"
					+ "{\"id\":\"193940\",\"catid\":\"38\",\"zhuanji\":\"手机图片\",\"moxin\":\"12\"},"
					+ "{\"id\":\"47881\",\"catid\":\"38\",\"zhuanji\":\"高圆圆\",\"moxin\":\"12\"},"
					+ "{\"id\":\"188081\",\"catid\":\"38\",\"zhuanji\":\"明星刘芸\",\"moxin\":\"12\"},"
					+ "{\"id\":\"230208\",\"catid\":\"41\",\"zhuanji\":\"蓝莓\",\"moxin\":\"12\"},"
					+ "{\"id\":\"265488\",\"catid\":\"55\",\"zhuanji\":\"鸭图片\",\"moxin\":\"12\"},"
					+ "{\"id\":\"316815\",\"catid\":\"66\",\"zhuanji\":\"主流图片\",\"moxin\":\"12\"}]}";

			// From here on url22 holds JSON text, either the fetched reply or the embedded one.
			url22 = embeddedHome;
		}
		// Declared before the try so that arrays parsed before a later exception stay usable after
		// the catch. A key missing from the reply leaves its array null.
		JSONArray hdp = null, renmeng = null, contentj3g = null, contenlmpc = null, fengjing = null,
				conwu = null, paoche = null, tag = null;
		try {

			JSONObject jsonObject = new JSONObject(url22);
			hdp = jsonObject.optJSONArray("hdp");
			renmeng = jsonObject.optJSONArray("renmeng");
			contentj3g = jsonObject.optJSONArray("contentj3g");
			contenlmpc = jsonObject.optJSONArray("contenlmpc");
			fengjing = jsonObject.optJSONArray("fengjing");
			conwu = jsonObject.optJSONArray("conwu");
			paoche = jsonObject.optJSONArray("paoche");
			tag = jsonObject.optJSONArray("tag");

			// 初始化引导图片列表
			for (int i = 0; i < 3; i++) {
				// Expects "hdp" to hold at least three objects. A shorter array throws
				// JSONException, which is caught, so the pager gets fewer pages than the three
				// dots and the timer's modulo assume. A missing "hdp" key leaves hdp null, and
				// the catch does not cover that.
				JSONObject slide = hdp.getJSONObject(i);

				ImageView iv = new ImageView(MainActivity_index.this);

				Glide.with(this).load(slide.optString("datu"))
						.fitCenter()
						.into(iv);
				// The tag carries the click target; the first embedded slide gives
				// "ym:MainActivity_show12,catid:126,id:27810".
				iv.setTag("ym:MainActivity_show12,catid:" + slide.optString("catid") + ",id:" + slide.optString("id"));
				iv.setOnClickListener(new btnlistnerurl());
				imageViewsHDP.add(iv);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// hdp is still null only when the reply is no JSON: the error screen says so, and
			// home closes before its banner starts.
			if (hdp == null) {
				urlcw();
				finish();
				return;
			}
		}

		// 引导点dots的处理
		dots.add(findViewById(R.id.p1));
		dots.add(findViewById(R.id.p2));
		dots.add(findViewById(R.id.p3));

		// The adapter is set only after imageViewsHDP is filled, so getCount already reports the
		// final page count.
		vp = (ViewPager) findViewById(R.id.viewContent);
		vp.setAdapter(new ViewPagerAdapter());

		// The three dots are indexed by page position, so this listener relies on the pager having
		// no more than three pages.
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int position) {
				dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
				dots.get(position).setBackgroundResource(R.drawable.dot_focus);
				oldPosition = position;
				// Syncing currentItem means the next timed advance continues from a page the user
				// swiped to, instead of from the timer's old position.
				currentItem = position;
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});

		// Each section array is paired with the id name of its container in activity_index, an
		// item count and the "12" suffix that ends up in each click tag. Only conwu goes through
		// getViewsy44; a null array is passed on as it is.
		getViewsy33(renmeng, "contentuijian", 6, "12");
		getViewsy33(contentj3g, "contentj3g", 6, "12");
		getViewsy33(contenlmpc, "contenlmpc", 6, "12");
		getViewsy33(fengjing, "rmfengjing", 4, "12");
		getViewsy44(conwu, "rmmenconwu", 6, "12");
		getViewsy33(paoche, "rmpaoche", 4, "12");
		tag666(tag, 14);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		double deviceWidth = dm.widthPixels;
		// Keeps the banner at a 1080:690 aspect ratio of the screen width. A 1080 px wide screen
		// gives 690, a 720 px one gives 460; any width above about 313 px passes the 200 check.
		double deviceHeight = deviceWidth / 1080 * 690;
		if (deviceHeight > 200) {
			RelativeLayout avatar = (RelativeLayout) findViewById(R.id.hdp2aa);
			// The cast requires the parent of hdp2aa to be a LinearLayout; another parent type
			// would throw ClassCastException.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatar.getLayoutParams();
			params.height = (int) Math.ceil(deviceHeight);
			avatar.setLayoutParams(params);

		}
	}

	/**
	 * 从px的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {

		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest dp for positive input; 300 px at
		// density 2.0 gives 150.5, stored as 150.
		return (int) (pxValue / scale + 0.5f);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new executor is created on every onStart, and onStop shuts it down. The first advance
		// comes 5 seconds after start, and each later one 5 seconds after the previous run ends.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// Each run moves currentItem one step and asks the handler to show it, so the banner
		// cycles 0, 1, 2, 0.
		scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// shutdown stops further runs, but a run already executing completes, and a message
		// already queued on the handler still moves the pager.
		scheduledExecutorService.shutdown();
	}

	class ViewPagerTask implements Runnable {
		@Override
		public void run() {
			// Wraps after the third page: 2 becomes (2 + 1) % 3 = 0. The fixed 3 matches the three
			// dots, not imageViewsHDP.size().
			currentItem = (currentItem + 1) % 3;
			handler.obtainMessage().sendToTarget();

		}
	}

	/**
	 * ViewPager的PagerAdapter
	 */
	class ViewPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// With fewer than three pages this is smaller than the 3 used by ViewPagerTask, so the
			// timer can pick an index the pager does not have.
			return imageViewsHDP.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// is enough.
			return view == o;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Each page is one long-lived ImageView from the list; it is detached here and
			// re-added by instantiateItem, never recreated.
			View v = imageViewsHDP.get(position);
			container.removeView(v);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = imageViewsHDP.get(position);
			container.addView(v);
			return v;
		}

	}

	/**
	 * 从前往后
	 */
	public View getViewsy44(JSONArray jsonArray, String name, int length, String moxin) {
		int liebiao = 0;
		// The container is resolved by its id name at run time, so name must match an id in the
		// activity layout; getIdentifier returns 0 when no id matches.
		int tvIdcon = this.getResources().getIdentifier(name, "id", this.getPackageName());// 获取布局文件id
		LinearLayout mainLayout = (LinearLayout) findViewById(tvIdcon);

		LayoutInflater factory = this.getLayoutInflater();
		// A fresh pcom3 grid is inflated without a parent and attached only at the end of a
		// successful fill.
		View layout = factory.inflate(R.layout.pcom3, null);
		// A section missing from the reply is left out.
		if (jsonArray == null) {
			return layout;
		}
		try {
			// A length below 2 means "use every item in the array"; any other value fills exactly
			// that many slots.
			if (length < 2)
				length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// Slot i is looked up as view id "img" + i, so pcom3 must define img0 up to length
				// - 1.
				int tvId = getResources().getIdentifier("img" + i, "id", getPackageName());// 获取图片id
				ImageView image = (ImageView) layout.findViewById(tvId);
				Glide.with(this).load(jsonObject.optString("thumb")).fitCenter().into(image);
				image.setTag("ym:MainActivity_show" + moxin + ",catid:" + jsonObject.optString("catid") + ",id:"
						+ jsonObject.optString("id"));
				image.setOnClickListener(new btnlistnerurl());

				// 每三张图片显示一行
				if (i % 3 == 0) {
					liebiao++;
					int id1 = getResources().getIdentifier("liebiao" + (liebiao), "id", getPackageName());// 获取行id
					LinearLayout LinearLayout1 = (LinearLayout) layout.findViewById(id1);
					LinearLayout1.setVisibility(View.VISIBLE);

				}
			}
			// Reached only when every item parsed. An array shorter than length throws
			// JSONException in the loop, and the half-filled grid is then returned but never added
			// to the screen.
			mainLayout.addView(layout);
		} catch (JSONException e) {
			e.printStackTrace();

		}
		return layout;
	}

	@Override
	public void begincandan(View view) {
		RelativeLayout candan = (RelativeLayout) findViewById(R.id.candan);
		// Shows the candan panel; nothing in this class hides it again.
		candan.setVisibility(View.VISIBLE);
	}

	@Override
	public void beginFun(View v) {
		String txt = v.getTag().toString();
		String tv = "lanmu";
		// The clicked view's tag must be a number; a non-numeric tag throws NumberFormatException.
		int selected = Integer.parseInt(txt);
		// Shows only the panel lanmu<selected> among lanmu1 to lanmu3 and hides the other two. A
		// tag outside 1 to 3 hides all three.
		for (int i = 1; i < 4; i++) {
			int tvId = getResources().getIdentifier(tv + i, "id", getPackageName());// 获取id

			LinearLayout lanmu = (LinearLayout) findViewById(tvId);
			if (i == selected) {
				lanmu.setVisibility(View.VISIBLE);
			} else {
				lanmu.setVisibility(View.GONE);
			}

		}

	}

}
