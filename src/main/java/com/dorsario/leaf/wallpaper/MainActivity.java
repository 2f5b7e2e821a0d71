package com.dorsario.leaf.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

/**
 * The launcher. It writes the default settings, shows the greater slot's ad as soon as it loads,
 * preloads the releasing slot each time it resumes, and offers one button that shows that ad on
 * the calls that vitality.dilemma allows. The complained screen comes before each ad.
 */
public class MainActivity extends Activity {

    static final String source = "main";
    static final long delay = 1500L;
    static final Long cap = 10L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferenceManager.setDefaultValues(this, "therapies", 0, R.xml.therapies, false);

        vitality.returned(getString(R.string.network));
        vitality.hike(this);
        vitality.greater(getString(R.string.greater_unit), this, delay, source);

        Button button = new Button(this);
        button.setText(R.string.show_ad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vitality.critics(MainActivity.this)
                        && vitality.dilemma(MainActivity.this, source, 2L, 3L, cap)) {
                    vitality.unpaid(MainActivity.this, delay, source);
                }
            }
        });
        setContentView(button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vitality.releasing(getString(R.string.releasing_unit), this, source);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vitality.unity(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        vitality.demolition(this);
        super.onDestroy();
    }
}
