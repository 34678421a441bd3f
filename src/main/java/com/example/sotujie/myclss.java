/*
 * Helpers for the screens: urljiexi reads one value from a comma-separated key:value tag, and
 * createLoadingDialog builds a dialog that shows a message beside a spinning image.
 */
package com.example.sotujie;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class myclss {

	//解析标签，如 ym:MainActivity_show12,catid:38,id:162034 中 catid 的值为 38；没有该项时返回空串
	public String urljiexi(String tags, String key) {
		for (String item : tags.split(",")) {
			int wz = item.indexOf(':');
			// wz > 0 skips items with no colon or an empty key, and equals means key id does not
			// match id2:1101.
			if (wz > 0 && item.substring(0, wz).equals(key)) {
				return item.substring(wz + 1);
			}
		}
		return "";
	}

	//加载中的对话框，和 cmclss.huancun() 一样用 chuancong 布局和旋转动画
	public static Dialog createLoadingDialog(Context context, String msg) {
		View dialog = LayoutInflater.from(context).inflate(R.layout.chuancong, null);
		ImageView img = (ImageView) dialog.findViewById(R.id.img);
		TextView dialogtxt = (TextView) dialog.findViewById(R.id.tipTextView);
		img.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_load_animation));
		dialogtxt.setText(msg);
		Dialog loadingDialog = new Dialog(context);
		// Back cannot dismiss it, so the caller must.
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(dialog);
		return loadingDialog;
	}
}
