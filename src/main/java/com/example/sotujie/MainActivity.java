/*
 * Entry screen with a privacy-policy prompt: it fetches a reply through urltxt, opens the error
 * screen via urlcw if the reply is too short, and otherwise goes straight to MainActivity_index
 * when agreement is already stored. Myual22 stores that agreement and opens the index, Myual33
 * goes to the launcher, and urlxy opens MainActivity_zc.
 */
package com.example.sotujie;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

public class MainActivity extends cmclss {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // permitAll turns off every StrictMode check for this thread, so disk or network work on
        // the main thread no longer trips the policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatService.setAuthorizedState(this, false);
        StatService.start(this);

        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        // Gives an empty string when nothing is stored; only the value "Tom", written by Myual22,
        // counts as agreement.
        String userIdacc = pref.getString("name66a99bb", "");

        TextView tvText = findViewById(R.id.tv_color);

        tvText.setText(Html.fromHtml("<string name=\"partly_colored_text\">请您在使用搜图界前仔细阅读并同意<font color='#F44336'>《隐私政策说明》</font></string>"));


        String urlcom = "http://www.site.example/id/index/0.txt";
        urlcom = urltxt(urlcom);
        // With the two-letter prefix, any reply shorter than 98 characters goes to urlcw; a null
        // reply becomes "ffnull" and goes there too.
        urlcom = "ff" + urlcom;
        if (urlcom.length() < 100) {
            urlcw();
        }else{
            if(userIdacc.equals("Tom")){
                openHome();
            }
        }


    }

    public void Myual33(View view) {
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(mHomeIntent);
    }

    public void Myual22(View view) {
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("name66a99bb","Tom");
        // commit writes synchronously, so the flag is stored before the index screen starts.
        editor.commit();
        openHome();
    }

    public void openHome() {
        Intent intent = new Intent();
//第1个参数是应用所描述的应用包
//第2个参数是包的包名加上具体页面的路径
        intent.setComponent(new ComponentName("com.example.sotujie", "com.example.sotujie.MainActivity_index"));
        startActivity(intent);
    }

    public void urlxy(View view) {
        Intent intent = new Intent();
//第1个参数是应用所描述的应用包
//第2个参数是包的包名加上具体页面的路径
        intent.setComponent(new ComponentName("com.example.sotujie", "com.example.sotujie.MainActivity_zc"));
        startActivity(intent);
    }
}
