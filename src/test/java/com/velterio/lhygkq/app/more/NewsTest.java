/*
 * Starts the news screen once for each kind code passed as the news extra (xwj, yztj and tzgg) and
 * compares the titles shown, newest first. For the notice list it also checks the second row's
 * date and clicks a notice. It then checks the url extra of the started web screen, checks that
 * the web view loaded that url, and fetches the same url with OkHttp to find the notice title in
 * the page.
 */
package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MoreNewsActivity;
import com.velterio.lhygkq.app.activity.Web1Activity;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** 服务局新闻, 优质推荐 and 通知公告, newest first; a notice opens its page on the server. */
public class NewsTest extends MoreBase {

    /**
     * Each call starts a new screen, so the three lists come from separate activities.
     */
    private static RecyclerView list(String news) {
        MoreNewsActivity screen = start(MoreNewsActivity.class, new Intent().putExtra("news", news));
        return (RecyclerView) screen.findViewById(R.id.rv);
    }

    @Test
    public void eachListShowsItsKindAndANoticeOpensItsPage() throws Exception {
        signIn("liwei");
        assertEquals(List.of("服务局开展消防安全大检查", "东城服务站获评季度优秀服务站", "服务局召开年度工作推进会"),
                texts(list("xwj"), R.id.tv_title));
        assertEquals(List.of("推荐：电梯日常使用安全指南", "推荐：家庭节水小窍门", "推荐：垃圾分类投放指引"),
                texts(list("yztj"), R.id.tv_title));
        RecyclerView notices = list("tzgg");
        assertEquals(List.of("关于节假日值班安排的通知", "关于开展考勤数据核对的通知", "关于固定资产年度盘点的通知", "关于调整作息时间的通知"),
                texts(notices, R.id.tv_title));
        // The second notice must be dated five days before today, in LocalDate's ISO form such as
        // 2024-01-05.
        assertEquals(LocalDate.now().minusDays(5).toString(), texts(notices, R.id.tv_time).get(1));

        // The list's context is the screen that owns it, which started() needs as the activity the
        // click came from.
        MoreNewsActivity screen = (MoreNewsActivity) notices.getContext();
        click(row(notices, R.id.tv_title, "关于开展考勤数据核对的通知"));
        // The expected url carries the notice id and the user id as its query.
        String url = ServerAddress.NOTIFICATION_DETAIL + "?id=3202&userId=1001";
        Intent opened = started(screen, Web1Activity.class);
        assertEquals(url, opened.getStringExtra("url"));
        Web1Activity page = start(Web1Activity.class, opened);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
        // This is a real HTTP request, so the server must be reachable. try-with-resources closes
        // the response when done.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(response.body().string().contains("<title>关于开展考勤数据核对的通知</title>"));
        }
    }
}
