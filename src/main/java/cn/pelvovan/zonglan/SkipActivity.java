/*
 * Turns an external ACTION_VIEW link into an in-app detail screen. The activity closes itself at
 * once in onCreate, and the routing runs in onDestroy, which reads newsid, newstype and detailurl
 * from the link's query string. gotoDetail maps the numeric type to a target activity and launches
 * it above the main screen, so back returns there. Types that match no screen open the main screen
 * only when Main.isRunning is false.
 */
package cn.pelvovan.zonglan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.project.common.api.SkipToNewsDetailUtils;
import com.project.module_home.common.ActivitesDetailActivity;
import com.project.module_home.common.AdActivity;
import com.project.module_home.common.NewsImageDetailActivity;
import com.project.module_home.common.NewsNormalDetailActivity;
import com.project.module_home.common.SubjectActivity;
import com.project.module_video.recommend.activity.LivePlayActivity;
import com.project.module_video.recommend.activity.VideoDetailActivity;

public class SkipActivity extends AppCompatActivity {
    private String newsId;
    private String newsType;  //1图文    2组图    3视频
    private String detailUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        // Finishing here means the activity never stays on screen; the navigation itself runs
        // later, in onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = getIntent();
        String actionUrl = intent.getAction();
        // Any other launch leaves all three fields null, so gotoDetail gets a null type and takes
        // the no-target path.
        if (Intent.ACTION_VIEW.equals(actionUrl)) {
            Uri uri = intent.getData();
            if (uri != null) {
                newsId = uri.getQueryParameter("newsid");
                newsType = uri.getQueryParameter("newstype");
                detailUrl = uri.getQueryParameter("detailurl");
            }
        }
        gotoDetail(SkipActivity.this, newsId, newsType, detailUrl);
    }

    public static void gotoDetail(Context context, String newsId, String newsTyppe, String detailUrl) {
        Intent intent = null;
        Intent extraIntent = new Intent(context, Main.class).putExtra("type", "default");

        int type;
        try {
            // parseInt throws NumberFormatException for null or non-numeric text, such as "abc",
            // and those become 0, which matches no case.
            type = Integer.parseInt(newsTyppe);
        } catch (NumberFormatException e) {
            type = 0;
        }
        switch (type) {
            case 1:
                intent = new Intent(context, NewsNormalDetailActivity.class);
                break;
            case 2:
                intent = new Intent(context, NewsImageDetailActivity.class);
                break;
            case 3:
                intent = new Intent(context, VideoDetailActivity.class);
                break;

            case 4:
                intent = new Intent(context, SubjectActivity.class);
                break;
            case 100:
                intent = new Intent(context, ActivitesDetailActivity.class);
                intent.putExtra("deatilUrl", detailUrl);
                break;

            case 101:
                //type: 101  流量主页面跳转
                intent = new Intent(context, AdActivity.class);
                intent.putExtra("url", detailUrl);
                break;

            // Type 9 hands navigation to SkipToNewsDetailUtils and leaves intent null, so the
            // fallback branch below is still checked.
            case 9:
                SkipToNewsDetailUtils skipToNewsDetailUtils = new SkipToNewsDetailUtils(context);
                skipToNewsDetailUtils.skipInfoByKind(newsId);
                break;
            case 13:
                intent = new Intent(context, LivePlayActivity.class);
                intent.putExtra("liveId", newsId);
                break;
        }
        if (intent != null) {
            intent.putExtra("newsid", newsId);
            // This parse cannot fail, because intent is only set for cases reached after a
            // successful parse above.
            intent.putExtra("newstype", Integer.valueOf(newsTyppe));
            intent.putExtra("detailUrl", detailUrl);
            intent.putExtra("flag", "backMainAtivity");
            // startActivities stacks the main screen under the detail screen, so pressing back on
            // the detail lands on the main screen.
            context.startActivities(new Intent[]{extraIntent, intent});
        } else if (!Main.isRunning) {//跳转到首页
            context.startActivity(new Intent(context, Main.class).putExtra("type", "default"));
        }
    }
}
