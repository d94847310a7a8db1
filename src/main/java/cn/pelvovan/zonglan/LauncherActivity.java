/*
 * Shows a launch screen and starts Main, then closes itself after 1500 ms. Back presses are
 * ignored while this screen is open.
 */
package cn.pelvovan.zonglan;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.project.common.utils.GlobalThreadManager;

public class LauncherActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Main is launched first, with the no_anim transition, before this activity sets its own
        // layout.
        startActivity(new Intent(this, Main.class));
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);

        setContentView(R.layout.activity_launcher);




        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().hide();
        } catch (Exception e) {

        }

        // Finishing after 1500 ms removes this activity from the back stack, so pressing back from
        // Main does not return here.
        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);

    }


    @Override
    public void onBackPressed() {
    }
}
