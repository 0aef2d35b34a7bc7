/*
 * Covers home (tab 0), quotes (tab 1), comics (tab 2) and ArticleDetailActivity, which shows one
 * DataModel. Taps on articles start ArticleDetailActivity with the article in a "model" extra;
 * showArticle starts that screen with the same intent. It then waits with idleUntil for the
 * WebView's loadDataWithBaseURL, since the cleaned page arrives later. Expected texts come from
 * DataSource, DataModel.getSP and the comic asset file rather than fixed strings.
 */
package com.talrerix.dusgzo.youu;

import static com.talrerix.dusgzo.youu.AppTestSupport.idleUntil;
import static com.talrerix.dusgzo.youu.AppTestSupport.item;
import static com.talrerix.dusgzo.youu.AppTestSupport.nextStartedActivity;
import static com.talrerix.dusgzo.youu.AppTestSupport.showTab;
import static com.talrerix.dusgzo.youu.AppTestSupport.startMain;
import static com.talrerix.dusgzo.youu.AppTestSupport.tap;
import static com.talrerix.dusgzo.youu.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.activty.ArticleDetailActivity;
import com.talrerix.dusgzo.youu.data.DataSource;
import com.talrerix.dusgzo.youu.entity.DataModel;
import com.talrerix.dusgzo.youu.fragment.HomeFrament;
import com.talrerix.dusgzo.youu.fragment.Tab2Frament;
import com.talrerix.dusgzo.youu.fragment.Tab3Frament;
import com.talrerix.dusgzo.youu.util.ContentFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** Home, the article screen, quotes, comics. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTabsTest {

    /**
     * Checks that the intent targets the article screen and returns the article it carries.
     */
    private static DataModel openedArticle(Intent intent) {
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (DataModel) intent.getSerializableExtra("model");
    }

    /** Opens the article screen as its callers do and waits for the cleaned page. */
    private static ShadowWebView.LoadDataWithBaseURL showArticle(Intent intent, String expectedTitle) throws Exception {
        ArticleDetailActivity screen = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(expectedTitle, title((QMUITopBarLayout) screen.findViewById(R.id.topbar)));
        final ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.webView));
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL();
    }

    @Test
    public void homeShowsTwoFeaturedAndThirtyArticlesAndOpensTheTappedOne() {
        HomeFrament home = showTab(startMain(), 0);
        View root = home.getView();
        List<DataModel> articles = DataSource.getDataModels();
        // The two featured views show articles 0 and 1; the list holds 30 more starting at article
        // 2, so its position 0 opens article 2.
        assertEquals(articles.get(0).title, ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals(articles.get(1).title, ((TextView) root.findViewById(R.id.title1)).getText().toString());
        assertEquals(30, ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount());

        tap(root.findViewById(R.id.bg2));
        assertEquals(articles.get(1).title, openedArticle(nextStartedActivity()).title);
        tap(item((RecyclerView) root.findViewById(R.id.rv), 0));
        assertEquals(articles.get(2).title, openedArticle(nextStartedActivity()).title);
        // Each tap opens its article once.
        assertEquals(null, nextStartedActivity());
    }

    @Test
    public void articleScreenShowsTheTitleAndTheCleanedHtml() throws Exception {
        // The page has an image with a style attribute, a link and a reply-read block after the
        // content div, each of which the cleaning must change or drop.
        DataModel model = new DataModel("读书的方法", "", "<div class=\"single-content\"><p>正文</p>"
                + "<img src=\"a.png\" style=\"width:320px\"><p><a href=\"https://example.com/x\">延伸</a></p></div>"
                + "<div class=\"reply-read\">登录后查看评论</div>");
        Intent intent = new Intent().putExtra("model", model);
        String html = showArticle(intent, "读书的方法").data;
        assertTrue(html.contains("正文"));
        // Images get width 100% and auto height, while style attributes, hrefs and the reply-read
        // text are gone.
        assertTrue(html.contains("width=\"100%\"") && html.contains("height=\"auto\""));
        assertFalse(html.contains("style=") || html.contains("href") || html.contains("登录后查看评论"));
    }

    @Test
    public void quotesCopyTheTappedOneToTheClipboard() {
        Tab2Frament quotes = showTab(startMain(), 1);
        View root = quotes.getView();
        // 25 quotes; the copy button at position 1 puts DataModel.getSP().get(1) on the clipboard.
        assertEquals(25, ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount());
        tap(item((RecyclerView) root.findViewById(R.id.rv), 1).findViewById(R.id.copy_btn));
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DataModel.getSP().get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void comicsOpenTheArticleScreenWithTheFormattedComicText() throws Exception {
        Tab3Frament comics = showTab(startMain(), 2);
        View root = comics.getView();
        // Two lists of six comics each.
        assertEquals(6, ((RecyclerView) root.findViewById(R.id.rv1)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) root.findViewById(R.id.rv2)).getAdapter().getItemCount());
        tap(item((RecyclerView) root.findViewById(R.id.rv2), 0));
        Intent intent = nextStartedActivity();
        assertEquals("修真聊天群", openedArticle(intent).title);
        // The comic intent carries type 1 alongside the model, and the article screen opened with
        // it shows the comic text.
        assertEquals(1, intent.getIntExtra("type", -1));

        String html = showArticle(intent, "修真聊天群").data;
        // The expected first paragraph is the first line of the asset 漫画/7.txt as read by
        // ContentFormatter, trimmed, HTML-escaped and wrapped in p tags.
        String firstLine = ContentFormatter.read(App.getInstance().getAssets().open("漫画/7.txt")).split("\n")[0].trim();
        assertTrue(html.contains("<p>" + TextUtils.htmlEncode(firstLine) + "</p>"));
    }
}
