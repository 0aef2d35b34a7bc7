package com.talrerix.dusgzo.youu.util;

import android.text.TextUtils;

import com.talrerix.dusgzo.youu.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a text shipped in the assets, such as "漫画/1.txt", into HTML paragraphs.
 */
public class ContentFormatter {

    /** One paragraph per non-blank line; an asset that cannot be read gives an empty page. */
    public static String format(String assetPath) {
        StringBuilder html = new StringBuilder();
        try (InputStream in = App.getInstance().getAssets().open(assetPath)) {
            for (String line : read(in).split("\n")) {
                if (!line.trim().isEmpty()) {
                    html.append("<p>").append(TextUtils.htmlEncode(line.trim())).append("</p>");
                }
            }
        } catch (IOException e) {
            return "";
        }
        return html.toString();
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }
}
