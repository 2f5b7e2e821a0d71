package com.dorsario.leaf.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The short screen before an ad. It shows the text of the vitality.noticeKey extra and, once
 * the milliseconds of the vitality.delayKey extra have passed, ends with RESULT_OK, upon which
 * vitality shows the waiting ad. Leaving it earlier keeps RESULT_CANCELED, and no ad is shown.
 */
public class complained extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(vitality.noticeKey));
        setContentView(text);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra(vitality.delayKey, 0));
    }
}
