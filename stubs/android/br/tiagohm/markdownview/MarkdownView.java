/*
 * Builds an HTML page from the added style sheets' CSS and the markdown, then loads it into the
 * WebView. Numbered items such as "1. x" land in the same ul as bullets, unlike the library's
 * renderer, which gives them a numbered list.
 */
package br.tiagohm.markdownview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import br.tiagohm.markdownview.css.styles.Github;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for MarkdownView (not served here), written for this project from its callers
 * (ui/TermsAndConditionsActivity): a WebView that takes style sheets and shows markdown text as
 * plain HTML (headings, lists, paragraphs, bold, italic, inline code and links).
 */
public class MarkdownView extends WebView {
    private final List<Github> styleSheets = new ArrayList<>();

    public MarkdownView(Context context) { super(context); }

    public MarkdownView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MarkdownView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public MarkdownView addStyleSheet(Github styleSheet) {
        if (styleSheet != null && !styleSheets.contains(styleSheet)) styleSheets.add(styleSheet);
        return this;
    }

    public void loadMarkdown(String text) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><style>");
        for (Github sheet : styleSheets) html.append(sheet.toCss());
        html.append("</style></head><body>").append(toHtml(text == null ? "" : text)).append("</body></html>");
        loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }

    private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s+(.*)$");
    private static final Pattern BULLET = Pattern.compile("^\\s*(?:[-*+]|\\d+\\.)\\s+(.*)$");

    static String toHtml(String markdown) {
        StringBuilder out = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        boolean inList = false;
        for (String line : markdown.replace("\r", "").split("\n", -1)) {
            Matcher heading = HEADING.matcher(line);
            Matcher bullet = BULLET.matcher(line);
            if (line.trim().isEmpty() || heading.matches() || bullet.matches()) {
                if (paragraph.length() > 0) { out.append("<p>").append(inline(paragraph.toString())).append("</p>\n"); paragraph.setLength(0); }
            }
            if (inList && !bullet.matches()) {
                out.append("</ul>\n");
                inList = false;
            }
            if (heading.matches()) {
                int level = heading.group(1).length();
                out.append("<h").append(level).append('>').append(inline(heading.group(2))).append("</h").append(level).append(">\n");
            } else if (bullet.matches()) {
                if (!inList) { out.append("<ul>\n"); inList = true; }
                out.append("<li>").append(inline(bullet.group(1))).append("</li>\n");
            } else if (!line.trim().isEmpty()) {
                if (paragraph.length() > 0) paragraph.append(' ');
                paragraph.append(line.trim());
            }
        }
        if (paragraph.length() > 0) out.append("<p>").append(inline(paragraph.toString())).append("</p>\n");
        if (inList) out.append("</ul>\n");
        return out.toString();
    }

    private static String inline(String text) {
        String s = TextUtils.htmlEncode(text);
        s = s.replaceAll("`([^`]+)`", "<code>$1</code>");
        s = s.replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>");
        s = s.replaceAll("__(.+?)__", "<b>$1</b>");
        s = s.replaceAll("\\*(.+?)\\*", "<i>$1</i>");
        s = s.replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>");
        return s;
    }
}
