/*
 * Lists news items by title and date, converts stored yyyy-MM-dd dates to dd-MM-yyyy with an "On "
 * prefix, and opens NewsDetail with the item's PDF URL and title when a row is tapped. An item
 * with an empty URL shows a short toast instead. The dataset and context are static so the static
 * ViewHolder's click handler can reach them, and a newly built adapter replaces them for every
 * existing row.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.activities.NewsDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder>{
    private static ArrayList<NewsDataAdapter>mDataset;
    static Context context;
    /**
     * Created once and reused for every row; SimpleDateFormat is not thread-safe, so these must
     * stay on the thread that binds rows.
     */
    private SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
    private Date date;
    public static final String googleDocsUrl = "http://docs.google.com/viewer?url=";
    static ViewHolder vh;
        public NewsAdapter(Context context, ArrayList<NewsDataAdapter>mDataset){
            this.context=context;
            this.mDataset=mDataset;
        }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter, parent, false);
        vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.news_title.setText(mDataset.get(position).getNews_title());
        try{
            // If parsing fails, the date view is left empty.
            date=originalFormat.parse(mDataset.get(position).getNews_date());
            holder.news_date.setText("On " +targetFormat.format(date));
        }catch(ParseException e){
            holder.news_date.setText("");
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView news_title,news_date;
        private LinearLayout newsadapter;
        public ViewHolder(View itemView) {
            super(itemView);
            news_title=(TextView)itemView.findViewById(R.id.news_title);
            news_date=(TextView)itemView.findViewById(R.id.news_date);
            newsadapter=(LinearLayout)itemView.findViewById(R.id.news_layout);
            newsadapter.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int viewid=v.getId();
            switch (viewid){
                case R.id.news_layout:
                    // Only an empty URL shows the toast; any other value is passed to NewsDetail
                    // as pdf_url unchanged.
                    if(mDataset.get(getAdapterPosition()).getNews_url().equals("")){
                        Toast.makeText(context,"No Pdf Available",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(context, NewsDetail.class);
                        intent.putExtra("pdf_url", mDataset.get(getAdapterPosition()).getNews_url());
                        intent.putExtra("news_title", mDataset.get(getAdapterPosition()).getNews_title());
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
