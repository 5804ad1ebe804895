/*
 * Checks the news screen against the server's synced news. The first test reads the list's titles
 * and date lines in order, then opens the first row and checks the detail title and the URL its
 * web view loads. The second taps a row without a PDF. The third rewrites Host's data file so the
 * server has no news before the screen opens. The server runs only for the length of each test.
 */
package com.allelia.stmtcmarathahalli;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.activities.NewsDetail;
import com.allelia.stmtcmarathahalli.util.SharedPrefsUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** News and events (NewsEvents, NewsAdapter, NewsDetail) on the synced news. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    private static Activity openNews() throws Exception {
        // Opening the tile is the only way the tests reach this screen, so each one syncs from the
        // dashboard.
        return Host.openTile(R.id.news_events);
    }

    @Test
    public void newsListNewestFirstAndARowWithAPdfOpensItInTheViewer() throws Exception {
        Activity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_list);
        // Titles and date lines alternate, one pair per row, newest row first.
        assertEquals(Arrays.asList("Parish Day Celebration", "On 10-01-2030",
                "Christmas Carol Service", "On 24-12-2029",
                "Harvest Festival", "On 15-08-2024"), Host.texts(list));

        Host.tap(list.getChildAt(0));
        Activity detail = Host.next(news);
        assertEquals(NewsDetail.class, detail.getClass());
        assertEquals("Parish Day Celebration", ((TextView) detail.findViewById(R.id.news_detail_title)).getText().toString());
        WebView web = detail.findViewById(R.id.news_webview);
        // The web view loads the PDF's address on the local server, passed as the url parameter of
        // an online document viewer.
        assertEquals("http://docs.google.com/viewer?url=http://localhost:8089/files/parish_day.pdf",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aRowWithoutAPdfShowsAToastAndOpensNothing() throws Exception {
        Activity news = openNews();
        // The second row has no PDF, so it shows a toast and starts nothing.
        Host.tap(((RecyclerView) news.findViewById(R.id.news_list)).getChildAt(1));
        assertEquals("No Pdf Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(news).getNextStartedActivity());
    }

    @Test
    public void withNoNewsTheScreenSaysSoAndTheSyncGoesOn() throws Exception {
        // A server with no news rather than a stopped one: on a shared machine another build's
        // stand-in may answer on the port once ours stops.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Host.data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the news array is replaced; the rest of the data file is kept and written back as
        // UTF-8 before the screen opens and syncs.
        data.add("news", new JsonArray());
        Files.write(Host.data.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        Activity news = openNews();
        // With no rows, the empty message is shown and the list's adapter holds nothing.
        assertEquals(View.VISIBLE, news.findViewById(R.id.no_news_tv).getVisibility());
        assertEquals(Collections.singletonList("No news"), Host.texts(news.findViewById(R.id.no_news_tv)));
        assertEquals(0, ((RecyclerView) news.findViewById(R.id.news_list)).getAdapter().getItemCount());
        // The church history, which the sync checks after news, is stored with its stamp.
        assertEquals("1712000001", SharedPrefsUtils.get_church_history_date(Host.app()));
    }
}
