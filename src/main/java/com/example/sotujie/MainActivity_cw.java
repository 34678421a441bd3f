package com.example.sotujie;

import android.os.Bundle;

/**
 * Error screen that cmclss.urlcw() opens when a reply is missing or too short: it says the
 * content could not be loaded.
 */
public class MainActivity_cw extends cmclss {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cw);
    }
}
