/*
 * Robolectric tests of the news pages against a local server started once for the class. They
 * cover the paged news list with load-more, an answer whose code isn't one, and a rebuilt view
 * that starts over. They also cover the article page's cleaned, read-only HTML, the channel tabs
 * with ad rows, and the two address sources of WebViewActivity. Answers arrive on another thread,
 * so the tests sleep in real time and advance the main looper in turns until a condition holds.
 */
package com.evvator.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.chess.ui.activity.ChessNewsDetailActivity;
import com.evvator.chess.ui.activity.MainActivity;
import com.evvator.chess.ui.activity.WebViewActivity;
import com.evvator.chess.ui.fragment.FindItemFragment;
import com.evvator.chess.ui.fragment.NewsFragment;
import com.evvator.chess.ui.fragment.OtherNewsFragment;
import com.evvator.chess.view.RichEditor;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @BeforeClass
    public static void server() {
        // Started once before any test; every test here reads from it.
        LocalServer.start();
    }

    /** Idles the main looper while the network thread answers; true once done holds. */
    private static boolean idleUntil(BooleanSupplier done, int rounds) throws InterruptedException {
        // done is checked before each round, so a condition that already holds returns at once;
        // each round sleeps 50 ms of real time for the network thread, then advances the looper 50
        // ms for its posted callbacks.
        for (int i = 0; !done.getAsBoolean(); i++) {
            // After the given number of rounds without success it returns false; 100 rounds come
            // to about five seconds.
            if (i == rounds) return false;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return true;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Fails the test if the condition isn't met within 100 rounds.
        assertTrue(idleUntil(done, 100));
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay out and bind the row;
        // findViewHolderForAdapterPosition gives null for a position without a view.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static MainActivity mainOnNewsTab() {
        // Built through the full lifecycle, then switched without animation to pager page 1, where
        // the news fragments live.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        return main;
    }

    private static Fragment hosted(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View newsPage(MainActivity main) {
        return hosted(main, NewsFragment.class).getView();
    }

    /** Destroys the fragment's view and builds it anew, as a host does that lets it go. */
    private static void rebuildView(MainActivity main, Fragment page) {
        // commitNow runs each transaction at once, so the view is destroyed before attach builds
        // it again.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
    }

    @Test
    public void newsListShowsFirstPageAndLoadMoreAppendsTheNext() throws Exception {
        MainActivity main = mainOnNewsTab();
        RecyclerView list = newsPage(main).findViewById(R.id.news_list);
        // The first page holds five items.
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("城市象棋公开赛见闻（1）", text(row(list, 0), R.id.news_title));
        assertEquals("更新时间：2024-05-28", text(row(list, 0), R.id.news_time));
        // The fourth item has no thumbnail block: it is listed with its title all the same.
        assertEquals("中炮开局见闻（4）", text(row(list, 3), R.id.news_title));

        // A row click starts ChessNewsDetailActivity with the article's address in the path extra.
        row(list, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChessNewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://www.qipu88.com/news/0.html", open.getStringExtra("path"));

        ((SmartRefreshLayout) newsPage(main).findViewById(R.id.refresh)).autoLoadMore();
        // Load-more appends: ten items, the first still from page one, and position 5 from the
        // second page.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("城市象棋公开赛见闻（1）", text(row(list, 0), R.id.news_title));
        assertEquals("棋手访谈见闻（6）", text(row(list, 5), R.id.news_title));
    }

    @Test
    public void answerWithCodeOtherThanOneLeavesTheList() throws Exception {
        MainActivity main = mainOnNewsTab();
        RecyclerView list = newsPage(main).findViewById(R.id.news_list);
        SmartRefreshLayout refresh = newsPage(main).findViewById(R.id.refresh);
        await(() -> list.getAdapter().getItemCount() == 5);
        // Each load-more adds one page, giving five, ten, then twelve items, so the third page
        // holds two.
        for (int shown : new int[]{10, 12}) {
            // autoLoadMore returns whether it started a load, so it is retried until the layout
            // accepts a new one after the previous one ends.
            await(refresh::autoLoadMore);
            await(() -> list.getAdapter().getItemCount() == shown);
        }
        // Past the last page the site answers code 0 without data.
        await(refresh::autoLoadMore);
        // For twenty rounds, about a second, the count must stay at twelve; any change would make
        // idleUntil return true and fail this.
        assertFalse(idleUntil(() -> list.getAdapter().getItemCount() != 12, 20));
        // The last row still shows the twelfth item.
        assertEquals("棋手访谈回顾（12）", text(row(list, 11), R.id.news_title));
    }

    @Test
    public void rebuiltNewsViewStartsAgainAtTheFirstPage() throws Exception {
        MainActivity main = mainOnNewsTab();
        RecyclerView list = newsPage(main).findViewById(R.id.news_list);
        await(() -> list.getAdapter().getItemCount() == 5);
        // A second page is loaded first, so that a reset to one page is visible.
        await(((SmartRefreshLayout) newsPage(main).findViewById(R.id.refresh))::autoLoadMore);
        await(() -> list.getAdapter().getItemCount() == 10);
        rebuildView(main, hosted(main, NewsFragment.class));
        RecyclerView rebuilt = newsPage(main).findViewById(R.id.news_list);
        // The new view asks again from the first page: five items, not ten.
        await(() -> rebuilt.getAdapter().getItemCount() == 5);
        assertEquals("城市象棋公开赛见闻（1）", text(row(rebuilt, 0), R.id.news_title));
    }

    @Test
    public void articleIsShownReadOnlyWithoutSiteParts() throws Exception {
        // The detail screen is opened directly with the path extra, without the main activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChessNewsDetailActivity.class)
                .putExtra("path", "http://www.qipu88.com/news/1.html");
        ChessNewsDetailActivity detail = Robolectric.buildActivity(ChessNewsDetailActivity.class, intent).setup().get();
        RichEditor rich = detail.findViewById(R.id.rich);
        // getHtml stays null until the answer has been parsed and set.
        await(() -> rich.getHtml() != null);
        String html = rich.getHtml();
        assertTrue(html.contains("<h1>少儿象棋启蒙课见闻（2）</h1>"));
        assertTrue(html.contains("这是一篇本地示例文章"));
        // Links inside the article keep their text but get an empty href and a black colour.
        assertTrue(html.contains("<a href=\"\" style=\"color:#000000\">残局练习见闻（3）</a>"));
        // The site's header, footer, tool block and notice text must all be stripped; the searched
        // string doubles as the failure message.
        for (String gone : new String[]{"<header", "<footer", "post-end-tools", "本文为示例内容"}) {
            assertFalse(gone, html.contains(gone));
        }
        // Once the editor page has loaded, the queued calls run: input is turned off last.
        shadowOf(rich).getWebViewClient().onPageFinished(rich, "file:///android_asset/editor.html");
        // Lets the calls posted after page load run before the last evaluated script is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("javascript:RE.setInputEnabled(false)", shadowOf(rich).getLastEvaluatedJavascript());
    }

    @Test
    public void channelTabsListItemsWithAdRowsAndOpenThemInWebView() throws Exception {
        // Turns ad mode on, which adds the banner row to channel lists.
        SPUtils.getInstance().put("ad_key", "1");
        MainActivity main = mainOnNewsTab();
        // The channel strip shows eight tabs.
        assertEquals(8, ((SlidingTabLayout) main.findViewById(R.id.tl_7)).getTabCount());
        Fragment channels = hosted(main, OtherNewsFragment.class);
        FindItemFragment first = null;
        for (Fragment f : channels.getChildFragmentManager().getFragments()) {
            // Picks the channel fragment whose suffix argument is "all".
            if (f instanceof FindItemFragment && "all".equals(f.getArguments().getString("suffix"))) {
                first = (FindItemFragment) f;
            }
        }
        RecyclerView list = first.getView().findViewById(R.id.find_list);
        // Five items of the channel's own list (not the page's other list), a banner row after four.
        await(() -> list.getAdapter().getItemCount() == 6);
        // Position 4 has view type 0, the banner row.
        assertEquals(0, list.getAdapter().getItemViewType(4));
        // The fifth item, pushed to position 5 by the banner, shows its type label.
        assertEquals("精选", text(row(list, 5), R.id.news_type));
        assertFalse(text(row(list, 0), R.id.news_title).isEmpty());

        row(list, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // A row click opens WebViewActivity with an article address in the path extra.
        assertTrue(open.getStringExtra("path").matches("https://m\\.thepaper\\.cn/article_\\d+"));

        // A rebuilt view has its eight tabs again, and the first channel lists in the new pager.
        rebuildView(main, channels);
        // Still eight after the rebuild, so the tabs aren't added to the old ones a second time.
        assertEquals(8, ((SlidingTabLayout) main.findViewById(R.id.tl_7)).getTabCount());
        RecyclerView again = first.getView().findViewById(R.id.find_list);
        // The channel fragment's view now sits in the rebuilt pager.
        assertTrue(((ViewPager) channels.getView().findViewById(R.id.vp)).indexOfChild(first.getView()) >= 0);
        await(() -> again.getAdapter().getItemCount() == 6);
    }

    @Test
    public void webPageShowsPathOrConfiguredAddressAndBackCloses() {
        Intent byPath = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("path", "https://m.thepaper.cn/article_2").putExtra("title", "资讯");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, byPath).setup().get();
        // A path extra is loaded as given, and the title extra is shown in the header.
        assertEquals("https://m.thepaper.cn/article_2", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("资讯", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
        // The back icon finishes the page.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        // Without a path, configKey names a stored setting whose value is the address to load.
        Intent byKey = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("configKey", "app.protocol.url").putExtra("title", "用户协议");
        page = Robolectric.buildActivity(WebViewActivity.class, byKey).setup().get();
        String configured = SPUtils.getInstance().getString("app.protocol.url");
        // Checks that the setting holds an address, so the comparison below compares real values.
        assertFalse(configured.isEmpty());
        assertEquals(configured, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
