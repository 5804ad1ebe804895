/*
 * Shows the most recent message. onCreate opens the Database for reading and takes the last row of
 * getachenMessage. It writes column 3 as the date line and renders column 2 as HTML in the content
 * view, then closes the cursor and the database.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.util.BaseActivity;

public class AchenMsgDetail extends BaseActivity {
    @BindView(R.id.achans_message_date)
    CustomTextView achansMessageDate;
    @BindView(R.id.achans_message_content)
    CustomTextView achansMessageContent;
    @BindView(R.id.achen_msg_detail)
    RelativeLayout achenMsgDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Database database = new Database(AchenMsgDetail.this);
        database.openToRead();
        Cursor cursor = database.getachenMessage();
        // moveToLast takes the final row, so the query's row order decides which message appears.
        // With no rows, both text views keep their layout text.
        if (cursor.moveToLast()) {
            achansMessageDate.setText("On " + cursor.getString(3));
            achansMessageContent.setText(Html.fromHtml(cursor.getString(2)));
        }

        cursor.close();
        database.close();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.achen_msg_detail;
    }
}
