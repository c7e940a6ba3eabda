package br.tiagohm.markdownview.css.styles;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for MarkdownView's GitHub style sheet (MarkdownView is not served here), written for
 * this project from its callers: a GitHub-like CSS to which addRule adds declarations for a
 * selector; later rules for the same selector come after, so they win.
 */
public class Github {
    private final Map<String, StringBuilder> rules = new LinkedHashMap<>();

    public Github() {
        addRule("body", "font-family: -apple-system, Helvetica, Arial, sans-serif", "font-size: 16px",
                "line-height: 1.5", "color: #24292e", "background-color: #ffffff", "padding: 16px");
        addRule("h1, h2", "border-bottom: 1px solid #eaecef", "padding-bottom: .3em");
        addRule("code", "background-color: #f6f8fa", "padding: .2em .4em", "border-radius: 3px");
        addRule("a", "color: #0366d6", "text-decoration: none");
    }

    public void addRule(String selector, String... declarations) {
        StringBuilder block = rules.get(selector);
        if (block == null) rules.put(selector, block = new StringBuilder());
        for (String declaration : declarations) block.append(declaration).append(';');
    }

    /** The style sheet as CSS text. */
    public String toCss() {
        StringBuilder css = new StringBuilder();
        for (Map.Entry<String, StringBuilder> rule : rules.entrySet()) {
            css.append(rule.getKey()).append('{').append(rule.getValue()).append("}\n");
        }
        return css.toString();
    }
}
