package com.allelia.stmtcmarathahalli.adapter;

/**
 * One news item as NewsAdapter shows it: title, date (yyyy-MM-dd) and PDF address (empty for
 * none).
 */
public class NewsDataAdapter {
    private String news_title;
    private String news_date;
    private String news_url;

    public NewsDataAdapter(String news_title, String news_date, String news_url) {
        this.news_title = news_title;
        this.news_date = news_date;
        this.news_url = news_url;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_date() {
        return news_date;
    }

    public String getNews_url() {
        return news_url;
    }
}
