/*
 * Search screen: a tap on the ssk view sends the typed words to a search URL and reads the reply
 * as a result count. A count below 2 shows a "no results" dialog. Otherwise the raw reply is
 * passed on to MainActivity_tag.
 */
package com.example.sotujie;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class so extends cmclss{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Allows every StrictMode-checked operation on the main thread, since the click handler
        // below calls urltxt directly on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so);
        TextView ssk=(TextView)findViewById(R.id.ssk);
        ssk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText box=(EditText)findViewById(R.id.shousu);
                String words=box.getText().toString();
                // Uri.encode escapes spaces and non-ASCII words so they cannot break the query
                // string; the page is always 1.
                String url="http://www.sotu.example/so.php?title="+Uri.encode(words)+"&page=1";
                String htmls=urltxt(url);
                // An unreachable site gives null, which opens the error screen.
                if (htmls == null) {
                    urlcw();
                    return;
                }
                // The "0" prefix makes an empty response parse as zero.
                double am=Integer.parseInt("0"+htmls);
                // A response of "12" gives am 12.0 and tag2 12; any non-digit text throws
                // NumberFormatException at the parse above.
                int tag2 = (int) Math.round(Math.ceil(am));
                // Counts of 0 or 1 both take this branch; for example, an empty reply parses to 0
                // and shows the dialog.
                if (tag2<2){
                    showNoResultsDialog();
                }else {
                    Intent intent = new Intent();
                    // Embeds the raw reply text rather than tag2; a reply of "12" gives
                    // "ym:MainActivity_tag,tag2:12,page:1".
                    intent.putExtra("url11", "ym:MainActivity_tag,tag2:" + htmls + ",page:1");
                    // Targets MainActivity_tag by explicit package and class name, so no intent
                    // filter is needed.
                    intent.setComponent(new ComponentName("com.example.sotujie", "com.example.sotujie.MainActivity_tag"));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The null listener on the button means a tap only dismisses the dialog.
     */
    private void showNoResultsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("查询")
                .setMessage("没有查询到相关内容")
                .setPositiveButton("确定",null)
                .show();
    }
}
