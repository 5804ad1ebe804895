/*
 * Shows the church history text stored in the local database, rendered from HTML. onCreateView
 * inflates the layout and binds the fields. onViewCreated then takes the last row of the history
 * query, sets its second column as styled text, and closes the cursor and the database.
 */
package com.allelia.stmtcmarathahalli.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;
import com.allelia.stmtcmarathahalli.database.Database;

public class FragmentHistory extends Fragment{

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.history_content) CustomTextView historyContent;
    @BindView(R.id.church_history_detail) RelativeLayout churchHistoryDetail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.church_history, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Database database = new Database(getContext());
        database.openToRead();
        Cursor cursor = database.get_history();
        // The last row of the result is used; with no rows, the text view keeps whatever the
        // layout gave it.
        if(cursor.moveToLast()){
            // Html.fromHtml turns the stored markup into styled spans, so a tag such as <b> shows
            // up as formatting rather than as literal text.
            historyContent.setText(Html.fromHtml(cursor.getString(1)));
        }
        cursor.close();
        database.close();
    }

    public static FragmentHistory newInstance(int page){
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE,page);
        FragmentHistory fragmentHistory = new FragmentHistory();
        fragmentHistory.setArguments(args);
        return fragmentHistory;
    }
}
