/*
 * Covers the library tab (index 3 of MainActivity), the import screen InputActivity and the reader
 * TurnBookActivity, with books stored through LitePal. The first test walks the import form:
 * validation on save, a file from CheckFileActivity, a cover image, then saving, after which the
 * new book shows in the grid. The second saves a book first, then opens a card and the book and
 * deletes it through the long-press dialog. Results of started screens are delivered by hand with
 * receiveResult, as the system would.
 */
package com.talrerix.dusgzo.youu;

import static com.talrerix.dusgzo.youu.AppTestSupport.findByText;
import static com.talrerix.dusgzo.youu.AppTestSupport.item;
import static com.talrerix.dusgzo.youu.AppTestSupport.nextStartedActivity;
import static com.talrerix.dusgzo.youu.AppTestSupport.showTab;
import static com.talrerix.dusgzo.youu.AppTestSupport.startMain;
import static com.talrerix.dusgzo.youu.AppTestSupport.tap;
import static com.talrerix.dusgzo.youu.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.activty.ArticleDetailActivity;
import com.talrerix.dusgzo.youu.activty.CheckFileActivity;
import com.talrerix.dusgzo.youu.activty.InputActivity;
import com.talrerix.dusgzo.youu.activty.TurnBookActivity;
import com.talrerix.dusgzo.youu.data.DataSource;
import com.talrerix.dusgzo.youu.entity.BookModel;
import com.talrerix.dusgzo.youu.entity.DataModel;
import com.talrerix.dusgzo.youu.fragment.Tab4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The local library, importing a book, reading it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Writes the text as UTF-8 under the app's files directory; the tests store its path or hand
     * it back as the picked path.
     */
    private static File bookFile(String name, String text) throws Exception {
        File file = new File(App.getInstance().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    public void importedBookIsSavedAnnouncedAndShowsUpInTheLibrary() throws Exception {
        RecyclerView grid = ((Tab4Fragment) showTab(startMain(), 3)).getView().findViewById(R.id.rv);
        // With no saved books the grid still holds one item, the one carrying the add button; each
        // saved book adds one.
        assertEquals(1, grid.getAdapter().getItemCount());
        tap(item(grid, 0).findViewById(R.id.add));
        Intent importing = nextStartedActivity();
        assertEquals(InputActivity.class.getName(), importing.getComponent().getClassName());

        InputActivity input = Robolectric.buildActivity(InputActivity.class, importing).setup().get();
        ShadowActivity shadow = shadowOf(input);
        tap(input.findViewById(R.id.save));
        // Saving with no name gives the name prompt first; with a name but no file, the add-book
        // prompt follows, so the name is checked before the file.
        assertEquals("请输入书名", ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.tv_name)).setText("三体");
        tap(input.findViewById(R.id.save));
        assertEquals("请添加书籍", ShadowToast.getTextOfLatestToast());

        tap(input.findViewById(R.id.btn_book));
        // The file chooser is started for a result with kind "txt", the extra CheckFileTest passes
        // to CheckFileActivity.
        Intent choose = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CheckFileActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("txt", choose.getStringExtra("kind"));
        File file = bookFile("三体.txt", "第一章");
        // The chooser's answer is a "path" extra, as CheckFileTest shows; the button then shows
        // the file's name.
        shadow.receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        assertEquals("三体.txt", ((Button) input.findViewById(R.id.btn_book)).getText().toString());

        tap(input.findViewById(R.id.iv_fenmian));
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // The cover pick asks for a single image.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7")));

        tap(input.findViewById(R.id.save));
        // The success toast includes the entered title, and the screen closes.
        assertEquals("添加三体成功", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());
        List<BookModel> books = LitePal.findAll(BookModel.class);
        assertEquals(1, books.size());
        assertEquals(file.getPath(), books.get(0).getPath());
        assertEquals("content://media/external/images/7", books.get(0).getImg());
        // The grid from the tab opened before the import now counts two without restarting
        // MainActivity, so saving refreshes the library.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void libraryOpensItsCardsAndBooksAndDeletesABookAfterAsking() throws Exception {
        File file = bookFile("围城.txt", "城外的人想冲进去，城里的人想逃出来。");
        // Saved before MainActivity starts, so the grid shows this book plus the add item.
        new BookModel().setTitle("围城").setPath(file.getPath()).save();
        MainActivity main = startMain();
        Tab4Fragment library = showTab(main, 3);
        RecyclerView grid = library.getView().findViewById(R.id.rv);
        assertEquals(2, grid.getAdapter().getItemCount());

        View cardView = library.getView().findViewById(R.id.img2);
        tap(cardView);
        Intent card = nextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), card.getComponent().getClassName());
        // The img2 card opens the article at index 34 of DataSource.
        assertEquals(DataSource.getDataModels().get(34).title, ((DataModel) card.getSerializableExtra("model")).title);

        tap(item(grid, 0));
        Intent reading = nextStartedActivity();
        assertEquals(TurnBookActivity.class.getName(), reading.getComponent().getClassName());
        // The card's pending article was used once: the book tap opens the reader alone.
        assertNull(nextStartedActivity());
        // The reader shows the book's title in its top bar and the file's text as its content.
        TurnBookActivity reader = Robolectric.buildActivity(TurnBookActivity.class, reading).setup().get();
        assertEquals("围城", title((QMUITopBarLayout) reader.findViewById(R.id.topbar)));
        assertEquals("城外的人想冲进去，城里的人想逃出来。", ((TextView) reader.findViewById(R.id.content)).getText().toString());

        // The long press is consumed and opens a dialog, whose delete entry is found by its text.
        assertTrue(item(grid, 0).performLongClick());
        tap(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getAdapter().getItemCount());
        // After deletion the grid is back to one item and the table is empty.
        assertTrue(LitePal.findAll(BookModel.class).isEmpty());

        // Leaving the tab destroys its view, and the tab lets go of the view's click listeners.
        showTab(main, 0);
        assertNull(library.getView());
        assertFalse(cardView.hasOnClickListeners());
    }
}
