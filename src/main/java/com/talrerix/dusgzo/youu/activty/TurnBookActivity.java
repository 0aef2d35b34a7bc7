/*
 * Shows a book whose title and file path arrive as Intent extras set by showBook. initView puts
 * the title in the top bar, adds a back button, and reads the whole file through
 * ContentFormatter.read into a TextView. If opening or reading the file throws an IOException, the
 * text view shows an error message instead.
 */
package com.talrerix.dusgzo.youu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.base.BaseActivity;
import com.talrerix.dusgzo.youu.util.ContentFormatter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an imported book: its title in the top bar and the text of its file below.
 */
public class TurnBookActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.content)
    TextView content;

    public static void showBook(Context context, String title, String path) {
        Intent intent = new Intent(context, TurnBookActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle(getIntent().getStringExtra("title"));
        this.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // try-with-resources closes the stream on both the success and the error path; the read
        // runs synchronously inside initView, which BaseActivity calls from onCreate.
        try (InputStream in = new FileInputStream(getIntent().getStringExtra("path"))) {
            // read decodes the entire file as UTF-8 and the text is shown as it is, without the
            // HTML paragraphs that format builds for asset texts.
            this.content.setText(ContentFormatter.read(in));
        } catch (IOException e) {
            // The file was moved or deleted after it was imported.
            this.content.setText("无法读取该书籍");
        }
    }
}
