/*
 * Keeps the app's local database in step with the server through a chain of asynchronous Retrofit
 * calls. On start the service asks for a last-modified summary; that response may trigger a full
 * rebuild of the lectionary tables and then goes on to LoadData, which fetches per-section
 * modification dates. For each of six sections whose server date differs from the one kept in
 * SharedPrefsUtils, a separate request is enqueued and its rows are deleted, updated or inserted,
 * after which a new date is stored so later runs skip unchanged sections. The stored dates carry
 * state between runs, and the context field set in onStartCommand carries it between callbacks, so
 * onStartCommand must run before any callback.
 */
package com.allelia.stmtcmarathahalli.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.AchensMsgResponse;
import com.allelia.stmtcmarathahalli.model.InitLoadData;
import com.allelia.stmtcmarathahalli.model.RequestData;
import com.allelia.stmtcmarathahalli.requestModel.InitLoadRequest;
import com.allelia.stmtcmarathahalli.requestModel.ModifiedDateRequest;
import com.allelia.stmtcmarathahalli.util.CommonUtil;
import com.allelia.stmtcmarathahalli.util.RestManager;
import com.allelia.stmtcmarathahalli.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A started service that is also the Retrofit callback for its own first request, so onResponse
 * and onFailure below answer the last-modified call enqueued in onStartCommand.
 */
public class AutoUpdate extends Service implements Callback<JsonObject> {

    /**
     * Scratch fields filled while walking one lectionary reading; they are reset to empty before
     * each reading so that values from the previous reading are not written into the next row.
     */
    String Month = "", MDate = "", Title = "", Epistle_gospel1 = "", Epistle_gospel2 = "", Lesson1 = "", Lesson2 = "", Evening_reading1 = "", Evening_reading2 = "";
    /**
     * The 26 letters in order, so an index into this array is the letter's place in the alphabet;
     * calculateIndexesForName returns one entry per element here, and the index rows are written
     * by pairing each result position with the letter at the same index.
     */
    String Alpha[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Set in onStartCommand and read by every callback and by LoadData to build requests, open the
     * database and show toasts.
     */
    private Context context;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Must be assigned before the call is enqueued, because the response handler and LoadData
        // use this field rather than a parameter.
        context = this;
        // Only errors thrown while building or enqueuing the call are caught here; errors inside
        // the callbacks are not covered by this block.
        try {
            Call<JsonObject> Modify_call = RestManager.LastModified(context);
            // Passing this routes the result to the service's own onResponse or onFailure.
            Modify_call.enqueue(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which starts a
        // fresh sync pass.
        return START_STICKY;

    }

    // For each letter A-Z, the position in the sorted name list to jump to.
    private ArrayList<Integer> calculateIndexesForName(ArrayList<String> array) {
        // Each first letter that appears and the index of its first name are kept as parallel
        // lists in the order they are met in the input.
        ArrayList<String> letters_array = new ArrayList<>();
        ArrayList<Integer> Position_array = new ArrayList<>();
        ArrayList<Integer> new_position_array = new ArrayList<>();


        // Only used for its keys, to record each first letter once; a later name with the same
        // letter is ignored, so the stored index is the first name with that letter.
        HashMap<String, Integer> result = new LinkedHashMap<String, Integer>();
        String firstLetter;
        for (int i = 0; i < array.size(); i++) {
            // The first character is uppercased so that names starting with lowercase and
            // uppercase forms of a letter share one entry.
            firstLetter = array.get(i).substring(0, 1).toUpperCase();
            if (!result.containsKey(firstLetter)) {
                result.put(firstLetter, i);
                letters_array.add(firstLetter);
                Position_array.add(i);
            }
        }
        // counter walks through Position_array in step with the letters found in A-Z order, so the
        // pairing is correct only when the input's first letters appear in alphabetical order.
        int counter = 0;
        // Stays false until the first letter present in the list is reached, which decides what
        // absent letters get.
        boolean is_previous_found = false;
        // Worked example with names alice, bob, dan: Position_array is 0, 1, 2; A gives 0, B gives
        // 1, C (absent) gives 2, D gives 2 and the counter is held at 2, and E to Z all give 2.
        // The result always has 26 entries.
        for (int i = 0; i < Alpha.length; i++) {

            if (letters_array.contains(Alpha[i])) {
                // Present letter: take its own first index, then advance so the counter points at
                // the next present letter.
                new_position_array.add(Position_array.get(counter));
                counter++;
                // Once the last present letter is used, the counter is held at the last index so
                // it stays valid. Every later absent letter then reuses that last start position.
                if (counter >= Position_array.size()) {
                    counter = Position_array.size() - 1;
                }
                is_previous_found = true;

            } else {
                // Absent letters before any present letter map to the top of the list; for an
                // empty input all 26 entries are 0.
                if (is_previous_found == false) {
                    new_position_array.add(0);
                } else {
                    // Absent letter after a present one: the counter already points at the next
                    // present letter, so this letter jumps forward to where that letter starts, or
                    // to the last letter's start once the end is passed.
                    new_position_array.add(Position_array.get(counter));
                }
            }
        }

        return new_position_array;
    }

    /**
     * Handles the last-modified summary from onStartCommand: seeds the stored dates on first use,
     * maybe refreshes the lectionary, then starts the per-section sync.
     */
    @Override
    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

        // The flag makes this seeding happen once per install; afterwards the dates written by
        // successful syncs are kept. The seeded values are ten-character strings, the same length
        // as the prefixes they are later compared with.
        if (!SharedPrefsUtils.getFlagDate(this)) {
            SharedPrefsUtils.set_lectionary_date(this, "1480415188");
            SharedPrefsUtils.setModified_date(this, "1488264679");
            SharedPrefsUtils.set_AchansMessage_date(this, "1486100342");
            SharedPrefsUtils.set_Committee_date(this, "1485156600");
            SharedPrefsUtils.set_prayer_meeting_date(this, "1487912315");
            SharedPrefsUtils.set_church_history_date(this, "1486100342");
            SharedPrefsUtils.set_news_event_date(this, "1488214578");
            SharedPrefsUtils.setflagDate(this, true);

        }

        // The lectionary check is made only when the response is tagged allupdateddate; any other
        // tag skips straight to LoadData.
        if (response.body().get("response").getAsString().equals("allupdateddate")) {

            // A plain string comparison: any difference from the stored value, newer or older,
            // triggers a full download.
            if (!SharedPrefsUtils.get_lectionary_date(this).equals(response.body().get("lectionary_date").getAsString())) {

                Call<JsonObject> responseCall = RestManager.Lectionary(context);
                // The lectionary refresh runs independently of the LoadData call below; neither
                // waits for the other.
                responseCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Rows are touched only when the reply is tagged lectionary, so any other
                        // reply leaves the existing tables and the stored date unchanged.
                        if (response.body().get("response").getAsString().equals("lectionary")) {
                            Database dbHelper;
                            dbHelper = new Database(context);
                            // Both tables are emptied and rebuilt from the reply, so the
                            // lectionary is replaced wholesale rather than merged.
                            dbHelper.openToWrite();
                            dbHelper.delete_lectionary();
                            dbHelper.Delete_SpecialOccasion();
                            JsonArray lection_array = response.body().get("lectionary").getAsJsonArray();
                            for (int lect_cnt = 0; lect_cnt < lection_array.size(); lect_cnt++) {
                                JsonObject lection_obj = lection_array.get(lect_cnt).getAsJsonObject();
                                // Each top-level entry is a group whose title is written as the
                                // Month column of every reading under it.
                                Month = lection_obj.get("title").getAsString();
                                JsonArray reading_array = lection_obj.get("reading").getAsJsonArray();
                                for (int read_cnt = 0; read_cnt < reading_array.size(); read_cnt++) {
                                    JsonObject reading_obj = reading_array.get(read_cnt).getAsJsonObject();
                                    MDate = reading_obj.get("date").getAsString();
                                    Title = reading_obj.get("title").getAsString();
                                    JsonArray lesson_array = reading_obj.get("lesson").getAsJsonArray();
                                    // Reset before each reading; a reading with fewer than two
                                    // entries in an array gets empty strings for the missing
                                    // slots.
                                    Lesson1 = Lesson2 = Epistle_gospel1 = Epistle_gospel2 = Evening_reading1 = Evening_reading2 = "";
                                    for (int less_cnt = 0; less_cnt < lesson_array.size(); less_cnt++) {
                                        // Index 0 fills the first slot and every later index
                                        // overwrites the second, so with three entries the third
                                        // one is what gets stored.
                                        if (less_cnt == 0)
                                            Lesson1 = lesson_array.get(less_cnt).getAsString();
                                        else
                                            Lesson2 = lesson_array.get(less_cnt).getAsString();
                                    }
                                    // Same two-slot rule as the lessons above.
                                    JsonArray epistleArray = reading_obj.get("epistle_gospel").getAsJsonArray();
                                    for (int epi_cnt = 0; epi_cnt < epistleArray.size(); epi_cnt++) {
                                        if (epi_cnt == 0)
                                            Epistle_gospel1 = epistleArray.get(epi_cnt).getAsString();
                                        else
                                            Epistle_gospel2 = epistleArray.get(epi_cnt).getAsString();

                                    }
                                    // Same two-slot rule; a missing evening reading leaves both
                                    // slots empty.
                                    JsonArray evenArray = reading_obj.get("evening_reading").getAsJsonArray();
                                    for (int epi_cnt = 0; epi_cnt < evenArray.size(); epi_cnt++) {
                                        if (epi_cnt == 0)
                                            Evening_reading1 = evenArray.get(epi_cnt).getAsString();
                                        else
                                            Evening_reading2 = evenArray.get(epi_cnt).getAsString();
                                    }

                                    // One row per reading, written after all three arrays of that
                                    // reading have been read.
                                    dbHelper.insert_lectionary(Month, MDate, Title, Lesson1, Lesson2, Epistle_gospel1, Epistle_gospel2, Evening_reading1, Evening_reading2);
                                }
                            }

                            // Special occasions are stored flat: one row for each word under each
                            // special entry, repeating the entry's title.
                            JsonArray spl_lec_array = response.body().get("special_lectionary").getAsJsonArray();
                            for (int special_cnt = 0; special_cnt < spl_lec_array.size(); special_cnt++) {
                                JsonObject special_obj = spl_lec_array.get(special_cnt).getAsJsonObject();

                                JsonArray reading_array = special_obj.get("reading").getAsJsonArray();
                                for (int read_cnt = 0; read_cnt < reading_array.size(); read_cnt++) {
                                    JsonObject reading_obj = reading_array.get(read_cnt).getAsJsonObject();
                                    // The title comes from the outer special entry, not from the
                                    // reading object.
                                    dbHelper.insert_speciloccasion(special_obj.get("title").getAsString(), reading_obj.get("word").getAsString());
                                }
                            }

                            dbHelper.close();
                            // The new date is saved only after every row is written, so an
                            // exception earlier leaves the old date and the next run downloads
                            // again.
                            SharedPrefsUtils.set_lectionary_date(context, response.body().get("last_updated_date").getAsString());

                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed lectionary request leaves the tables and stored date as they
                        // were.
                        Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
        // Reached on every response to the summary call, whatever its tag, so the per-section sync
        // runs even when the lectionary is skipped.
        LoadData();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }

    /**
     * A failed summary request does nothing, so LoadData is not reached and this pass syncs no
     * section.
     */
    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {

    }

    private void LoadData() {
        // The platform string, the device's ANDROID_ID and a key from CommonUtil form the identity
        // triple sent with every request in this pass.
        ModifiedDateRequest date_req = new ModifiedDateRequest("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(this));
        Call<JsonObject> call = RestManager.ModifiedDate(context, date_req);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> modified) {
                // The checks and request building run in doInBackground; that work only enqueues
                // calls, and each reply is handled in its own callback.
                class MyAsyncTask extends AsyncTask<Void, Void, Void> {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        // toPlainString avoids scientific notation, and the first ten characters
                        // are compared: for example a value of 1234567890.5 becomes 1234567890.5
                        // and then 1234567890, matched against the stored string.
                        if (!(modified.body().get("directory_modf_date").getAsBigDecimal().toPlainString().substring(0, 10).equals(SharedPrefsUtils.getModified_date(context)))) {

                            // The request sends the stored directory date together with the user
                            // id and user table, so the server can return only records changed
                            // since that date.
                            InitLoadRequest request = new InitLoadRequest("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.getModified_date(context), String.valueOf(SharedPrefsUtils.getUser_id(context)), SharedPrefsUtils.getUser_table(context));
                            Call<InitLoadData> responseCall = RestManager.InitLoad(context, request);
                            responseCall.enqueue(new Callback<InitLoadData>() {
                                @Override
                                public void onResponse(Call<InitLoadData> call, Response<InitLoadData> response) {

                                    // The connection is opened before the status check and closed
                                    // after the index rebuild, whatever the status.
                                    Database dbConnection = new Database(context);
                                    dbConnection.openToWrite();
                                    // Members are applied only for status 1 and when members or
                                    // families are present.
                                    if (response.body().getStatus().equals("1")) {
                                        if (response.body().getMembers().size() > 0 || response.body().getFamilies().size() > 0) {
                                            for (int i = 0; i < response.body().getMembers().size(); i++) {
                                                // A del_status of 1 removes the member by its hof
                                                // id.
                                                if (response.body().getMembers().get(i).getDel_status().equals("1")) {
                                                    dbConnection.Delete_Members(Integer.parseInt(response.body().getMembers().get(i).getHof_id()));
                                                } else {
                                                    // Otherwise an update is tried first; its returned
                                                    // value decides whether the record needs inserting.
                                                    long id = dbConnection.Member_Update(Integer.parseInt(response.body().getMembers().get(i).getHof_id()),
                                                            response.body().getMembers().get(i).getMember_name(),
                                                            response.body().getMembers().get(i).getPrayer_group_id(),
                                                            response.body().getMembers().get(i).getPrayer_group_nam(),
                                                            response.body().getMembers().get(i).getFamily_name(),
                                                            response.body().getMembers().get(i).getMember_image(),
                                                            response.body().getMembers().get(i).getMember_family_photo(),
                                                            response.body().getMembers().get(i).getMember_address(),
                                                            response.body().getMembers().get(i).getMember_email1(),
                                                            response.body().getMembers().get(i).getMember_email2(),
                                                            response.body().getMembers().get(i).getMember_phone1(),
                                                            response.body().getMembers().get(i).getMember_phone2(),
                                                            response.body().getMembers().get(i).getMember_landline1(),
                                                            response.body().getMembers().get(i).getMember_landline2(),
                                                            response.body().getMembers().get(i).getMember_birthday(),
                                                            response.body().getMembers().get(i).getMember_wedding(),
                                                            response.body().getMembers().get(i).getMember_organisation(),
                                                            response.body().getMembers().get(i).getMember_veh_reg_no(),
                                                            response.body().getMembers().get(i).getMember_blood(),
                                                            response.body().getMembers().get(i).getMember_parish(),
                                                            response.body().getMembers().get(i).getMember_latitude(),
                                                            response.body().getMembers().get(i).getMember_longitude(),
                                                            response.body().getMembers().get(i).getMember_last_modified());
                                                    // A returned 0 is taken to mean no existing row was
                                                    // changed, so the member is inserted as new.
                                                    if (id == 0) {
                                                        // Only del_status 0 is inserted; any other value
                                                        // that is neither 0 nor 1 is updated if present but
                                                        // never inserted.
                                                        if (response.body().getMembers().get(i).getDel_status().equals("0")) {
                                                            dbConnection.Member_Insert(Integer.parseInt(response.body().getMembers().get(i).getHof_id()),
                                                                    response.body().getMembers().get(i).getMember_name(),
                                                                    response.body().getMembers().get(i).getPrayer_group_id(),
                                                                    response.body().getMembers().get(i).getPrayer_group_nam(),
                                                                    response.body().getMembers().get(i).getFamily_name(),
                                                                    response.body().getMembers().get(i).getMember_image(),
                                                                    response.body().getMembers().get(i).getMember_family_photo(),
                                                                    response.body().getMembers().get(i).getMember_address(),
                                                                    response.body().getMembers().get(i).getMember_email1(),
                                                                    response.body().getMembers().get(i).getMember_email2(),
                                                                    response.body().getMembers().get(i).getMember_phone1(),
                                                                    response.body().getMembers().get(i).getMember_phone2(),
                                                                    response.body().getMembers().get(i).getMember_landline1(),
                                                                    response.body().getMembers().get(i).getMember_landline2(),
                                                                    response.body().getMembers().get(i).getMember_birthday(),
                                                                    response.body().getMembers().get(i).getMember_wedding(),
                                                                    response.body().getMembers().get(i).getMember_organisation(),
                                                                    response.body().getMembers().get(i).getMember_veh_reg_no(),
                                                                    response.body().getMembers().get(i).getMember_blood(),
                                                                    response.body().getMembers().get(i).getMember_parish(),
                                                                    response.body().getMembers().get(i).getMember_latitude(),
                                                                    response.body().getMembers().get(i).getMember_longitude(),
                                                                    response.body().getMembers().get(i).getMember_last_modified());

                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                    // The family loop is outside the status check above, so
                                    // families in the reply are applied even when status is not 1.
                                    for (int i = 0; i < response.body().getFamilies().size(); i++) {
                                        if (response.body().getFamilies().get(i).getDel_status().equals("1")) {
                                            // Removal is keyed by the family member id, not by the
                                            // hof id.
                                            dbConnection.Delete_Family_member(Integer.parseInt(response.body().getFamilies().get(i).getFamily_mem_id()));
                                        } else {
                                            // Upsert as for members: the update carries both the
                                            // member id and the hof id it belongs to.
                                            long id = dbConnection.update_family(Integer.parseInt(response.body().getFamilies().get(i).getFamily_mem_id()),
                                                    Integer.parseInt(response.body().getFamilies().get(i).getHof_id()),
                                                    response.body().getFamilies().get(i).getFamily_mem_name(),
                                                    response.body().getFamilies().get(i).getFamily_mem_birthday(),
                                                    response.body().getFamilies().get(i).getFamily_mem_phone1(),
                                                    response.body().getFamilies().get(i).getFamily_mem_phone2(),
                                                    response.body().getFamilies().get(i).getFamily_mem_landline1(),
                                                    response.body().getFamilies().get(i).getFamily_mem_landline2(),
                                                    response.body().getFamilies().get(i).getFamily_house_name(),
                                                    response.body().getFamilies().get(i).getFamily_wedding(),
                                                    response.body().getFamilies().get(i).getFamily_relation_id(),
                                                    response.body().getFamilies().get(i).getFamily_relation_nam(),
                                                    response.body().getFamilies().get(i).getFamily_organisation(),
                                                    response.body().getFamilies().get(i).getFamily_veh_reg_no(),
                                                    response.body().getFamilies().get(i).getFamily_blood(),
                                                    response.body().getFamilies().get(i).getFamily_member_parish(),
                                                    response.body().getFamilies().get(i).getFamily_last_modified());
                                            // A returned 0 leads to an insert, again only for
                                            // del_status 0.
                                            if (id == 0) {
                                                if (response.body().getFamilies().get(i).getDel_status().equals("0")) {
                                                    dbConnection.insertFamily(Integer.parseInt(response.body().getFamilies().get(i).getFamily_mem_id()),
                                                            Integer.parseInt(response.body().getFamilies().get(i).getHof_id()),
                                                            response.body().getFamilies().get(i).getFamily_mem_name(),
                                                            response.body().getFamilies().get(i).getFamily_mem_birthday(),
                                                            response.body().getFamilies().get(i).getFamily_mem_phone1(),
                                                            response.body().getFamilies().get(i).getFamily_mem_phone2(),
                                                            response.body().getFamilies().get(i).getFamily_mem_landline1(),
                                                            response.body().getFamilies().get(i).getFamily_mem_landline2(),
                                                            response.body().getFamilies().get(i).getFamily_house_name(),
                                                            response.body().getFamilies().get(i).getFamily_wedding(),
                                                            response.body().getFamilies().get(i).getFamily_relation_id(),
                                                            response.body().getFamilies().get(i).getFamily_relation_nam(),
                                                            response.body().getFamilies().get(i).getFamily_organisation(),
                                                            response.body().getFamilies().get(i).getFamily_veh_reg_no(),
                                                            response.body().getFamilies().get(i).getFamily_blood(),
                                                            response.body().getFamilies().get(i).getFamily_member_parish(),
                                                            response.body().getFamilies().get(i).getFamily_last_modified());

                                                }
                                            }
                                        }
                                    }

                                    // The letter index is cleared and rebuilt after every
                                    // directory sync, so members added or removed above are
                                    // reflected and old rows are not left beside new ones.
                                    dbConnection.Delete_parishIndex();
                                    // Names are read from column 0 in the order the query returns
                                    // them, and that order is what the positions below refer to.
                                    Cursor cursor = dbConnection.getallMemberName();
                                    ArrayList<String> member_name_list = new ArrayList<>();
                                    // With no members the list stays empty and every letter is
                                    // given position 0.
                                    if (cursor.moveToFirst()) {
                                        do {
                                            member_name_list.add(cursor.getString(0));
                                        } while (cursor.moveToNext());
                                    }
                                    cursor.close();

                                    // Returns 26 positions, one per letter of Alpha.
                                    ArrayList<Integer> indexes = calculateIndexesForName(member_name_list);
                                    for (int position = 0; position < indexes.size(); position++) {
                                        // Each row pairs a letter with the list position, stored
                                        // as a string.
                                        dbConnection.insert_parish_mapindex(Alpha[position], String.valueOf(indexes.get(position)));
                                    }

                                    dbConnection.close();
                                    // An empty date is skipped so the stored directory date is not
                                    // replaced with nothing; otherwise its first ten characters
                                    // are kept, the same length used in the comparison above.
                                    if (!response.body().getModified_date().equals(""))
                                        SharedPrefsUtils.setModified_date(context, response.body().getModified_date().substring(0, 10));
                                }

                                @Override
                                public void onFailure(Call<InitLoadData> call, Throwable t) {
                                    // A failed directory request leaves the stored date unchanged,
                                    // so the same request is made on the next run.
                                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        // Messages and parish details share one request and one stored date.
                        if (!(modified.body().get("message_modf_date").getAsBigDecimal().toPlainString().substring(0, 10).equals(SharedPrefsUtils.get_AchansMessage_date(context)))) {

                            // The stored message date is sent so the reply can be limited to later
                            // changes.
                            RequestData request = new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.get_AchansMessage_date(context));
                            Call<AchensMsgResponse> call1 = RestManager.AchansMessage(context, request);
                            call1.enqueue(new Callback<AchensMsgResponse>() {
                                @Override
                                public void onResponse(Call<AchensMsgResponse> call, Response<AchensMsgResponse> response) {
                                    // Opened before the status check and closed at the end of this
                                    // handler in every case.
                                    Database db = new Database(context);
                                    db.openToWrite();
                                    // Nothing is applied unless status is 1 and there is at least
                                    // one message or parish entry.
                                    if (response.body().getStatus().equals("1")) {
                                        if (response.body().getMessages().size() > 0 || response.body().getParish().size() > 0) {
                                            for (int i = 0; i < response.body().getMessages().size(); i++) {
                                                if (response.body().getMessages().get(i).getDel_status().equals("1")) {
                                                    // Deletion is by message id parsed from its string
                                                    // form.
                                                    db.delete_message(Integer.parseInt(response.body().getMessages().get(i).getMsg_id()));
                                                } else {
                                                    // The update carries the parish id parsed to an int;
                                                    // a 0 result leads to the insert below.
                                                    long id = db.update_message(Integer.parseInt(response.body().getMessages().get(i).getMsg_id()),
                                                            response.body().getMessages().get(i).getMsg_content(),
                                                            response.body().getMessages().get(i).getMsg_last_modified(),
                                                            Integer.parseInt(response.body().getMessages().get(i).getMsg_parish_id()));

                                                    // Insert only when nothing was updated and
                                                    // del_status is exactly 0.
                                                    if (id == 0) {
                                                        if (response.body().getMessages().get(i).getDel_status().equals("0")) {
                                                            db.insert_message(Integer.parseInt(response.body().getMessages().get(i).getMsg_id()),
                                                                    response.body().getMessages().get(i).getMsg_content(),
                                                                    response.body().getMessages().get(i).getMsg_last_modified(),
                                                                    Integer.parseInt(response.body().getMessages().get(i).getMsg_parish_id()));

                                                        }
                                                    }

                                                }
                                            }

                                            // Parish entries are handled in the same
                                            // delete-or-upsert pattern, keyed by parish id.
                                            for (int i = 0; i < response.body().getParish().size(); i++) {
                                                if (response.body().getParish().get(i).getDel_status().equals("1")) {
                                                    db.delete_parish(Integer.parseInt(response.body().getParish().get(i).getParish_id()));
                                                } else {
                                                    // The long argument list must keep the order that
                                                    // update_parish and insert_parish expect; the two
                                                    // calls pass the same values in the same order.
                                                    long id = db.update_parish(Integer.parseInt(response.body().getParish().get(i).getParish_id()),
                                                            response.body().getParish().get(i).getVichar_nam(),
                                                            response.body().getParish().get(i).getVichar_pic(),
                                                            response.body().getParish().get(i).getParish_nam(),
                                                            response.body().getParish().get(i).getParish_address(),
                                                            response.body().getParish().get(i).getParish_pic1(),
                                                            response.body().getParish().get(i).getParish_email(),
                                                            response.body().getParish().get(i).getParish_phone1(),
                                                            response.body().getParish().get(i).getParish_phone2(),
                                                            response.body().getParish().get(i).getParish_last_modified(),
                                                            response.body().getParish().get(i).getParish_vichar_addr(),
                                                            response.body().getParish().get(i).getParish_vichar_email1(),
                                                            response.body().getParish().get(i).getParish_vichar_phone1(),
                                                            response.body().getParish().get(i).getParish_vichar_phone2(),
                                                            response.body().getParish().get(i).getAssist_vichar_nam(),
                                                            response.body().getParish().get(i).getAssist_vichar_pic(),
                                                            response.body().getParish().get(i).getParish_assist_vichar_addr(),
                                                            response.body().getParish().get(i).getParish_assist_vichar_email1(),
                                                            response.body().getParish().get(i).getParish_assist_vichar_phone1(),
                                                            response.body().getParish().get(i).getParish_assist_vichar_phone2(),
                                                            response.body().getParish().get(i).getParish_vichar_email2(),
                                                            response.body().getParish().get(i).getParish_vichar_landline1(),
                                                            response.body().getParish().get(i).getParish_vichar_landline2(),
                                                            response.body().getParish().get(i).getParish_assist_vichar_email2(),
                                                            response.body().getParish().get(i).getParish_assist_vichar_landline1(),
                                                            response.body().getParish().get(i).getParish_assist_vichar_landline2(),
                                                            response.body().getParish().get(i).getParish_landline1(),
                                                            response.body().getParish().get(i).getParish_landline2());

                                                    // As above, a 0 result with del_status 0 inserts the
                                                    // parish.
                                                    if (id == 0) {
                                                        if (response.body().getParish().get(i).getDel_status().equals("0")) {
                                                            db.insert_parish(Integer.parseInt(response.body().getParish().get(i).getParish_id()),
                                                                    response.body().getParish().get(i).getVichar_nam(),
                                                                    response.body().getParish().get(i).getVichar_pic(),
                                                                    response.body().getParish().get(i).getParish_nam(),
                                                                    response.body().getParish().get(i).getParish_address(),
                                                                    response.body().getParish().get(i).getParish_pic1(),
                                                                    response.body().getParish().get(i).getParish_email(),
                                                                    response.body().getParish().get(i).getParish_phone1(),
                                                                    response.body().getParish().get(i).getParish_phone2(),
                                                                    response.body().getParish().get(i).getParish_last_modified(),
                                                                    response.body().getParish().get(i).getParish_vichar_addr(),
                                                                    response.body().getParish().get(i).getParish_vichar_email1(),
                                                                    response.body().getParish().get(i).getParish_vichar_phone1(),
                                                                    response.body().getParish().get(i).getParish_vichar_phone2(),
                                                                    response.body().getParish().get(i).getAssist_vichar_nam(),
                                                                    response.body().getParish().get(i).getAssist_vichar_pic(),
                                                                    response.body().getParish().get(i).getParish_assist_vichar_addr(),
                                                                    response.body().getParish().get(i).getParish_assist_vichar_email1(),
                                                                    response.body().getParish().get(i).getParish_assist_vichar_phone1(),
                                                                    response.body().getParish().get(i).getParish_assist_vichar_phone2(),
                                                                    response.body().getParish().get(i).getParish_vichar_email2(),
                                                                    response.body().getParish().get(i).getParish_vichar_landline1(),
                                                                    response.body().getParish().get(i).getParish_vichar_landline2(),
                                                                    response.body().getParish().get(i).getParish_assist_vichar_email2(),
                                                                    response.body().getParish().get(i).getParish_assist_vichar_landline1(),
                                                                    response.body().getParish().get(i).getParish_assist_vichar_landline2(),
                                                                    response.body().getParish().get(i).getParish_landline1(),
                                                                    response.body().getParish().get(i).getParish_landline2());

                                                        }
                                                    }
                                                }
                                            }

                                            // The stored message date is set from the
                                            // message_modf_date of the earlier summary reply, not
                                            // from this reply, and only when this reply's modified
                                            // date is nonzero.
                                            if (response.body().getModified_date() != 0) {

                                                SharedPrefsUtils.set_AchansMessage_date(context, modified.body().get("message_modf_date").getAsBigDecimal().toPlainString().substring(0, 10));
                                            }
                                        }
                                    }
                                    // Closed whether or not anything was applied.
                                    db.close();
                                }

                                @Override
                                public void onFailure(Call<AchensMsgResponse> call, Throwable t) {
                                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        // Kept as a string so its ten-character prefix can be compared and the
                        // committee request can follow.
                        String committar_cat_date = modified.body().get("committe_modf_date").getAsBigDecimal().toPlainString();
                        // A differing committee date fetches committee changes since the stored
                        // date.
                        if (!(committar_cat_date.substring(0, 10).equals(SharedPrefsUtils.get_Committee_date(context)))) {

                            RequestData request = new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.get_Committee_date(context));
                            Call<JsonObject> calll = RestManager.Committee_members(context, request);
                            calll.enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    Database db = new Database(context);
                                    db.openToWrite();
                                    // The committee array is read before status is checked, so it
                                    // is required in the reply even when status is not 1.
                                    JsonArray array = response.body().get("committee").getAsJsonArray();
                                    if (response.body().get("status").getAsString().equals("1")) {
                                        // An empty array applies nothing and leaves the stored
                                        // date as it was.
                                        if (array.size() > 0) {
                                            for (int i = 0; i < array.size(); i++) {
                                                // Deletion by committee member id.
                                                if (array.get(i).getAsJsonObject().get("del_status").getAsString().equals("1")) {
                                                    db.delete_Committee(array.get(i).getAsJsonObject().get("committee_memb_id").getAsInt());
                                                } else {
                                                    // Upsert keyed by committee member id; category and
                                                    // position ids with their sort orders are stored for
                                                    // ordering in the database.
                                                    long id = db.updateCommittee(array.get(i).getAsJsonObject().get("committee_memb_id").getAsInt(),
                                                            array.get(i).getAsJsonObject().get("committee_memb_name").getAsString(),
                                                            array.get(i).getAsJsonObject().get("committee_memb_phone").getAsString(),
                                                            array.get(i).getAsJsonObject().get("committee_cat_id").getAsInt(),
                                                            array.get(i).getAsJsonObject().get("committee_cat_nam").getAsString(),
                                                            array.get(i).getAsJsonObject().get("committee_cat_pos_id").getAsInt(),
                                                            array.get(i).getAsJsonObject().get("committee_cat_pos_nam").getAsString(),
                                                            array.get(i).getAsJsonObject().get("parish_mem_id").getAsString(),
                                                            array.get(i).getAsJsonObject().get("parish_hof_id").getAsString(),
                                                            array.get(i).getAsJsonObject().get("parish_mem_type").getAsString(),
                                                            array.get(i).getAsJsonObject().get("committee_cat_sort_order").getAsInt(),
                                                            array.get(i).getAsJsonObject().get("committee_cat_pos_sort_order").getAsInt());

                                                    // A 0 result with del_status 0 inserts the committee
                                                    // member.
                                                    if (id == 0) {
                                                        if (array.get(i).getAsJsonObject().get("del_status").getAsString().equals("0")) {

                                                            db.insertCommittee(array.get(i).getAsJsonObject().get("committee_memb_id").getAsInt(),
                                                                    array.get(i).getAsJsonObject().get("committee_memb_name").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("committee_memb_phone").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("committee_cat_id").getAsInt(),
                                                                    array.get(i).getAsJsonObject().get("committee_cat_nam").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("committee_cat_pos_id").getAsInt(),
                                                                    array.get(i).getAsJsonObject().get("committee_cat_pos_nam").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("parish_mem_id").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("parish_hof_id").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("parish_mem_type").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("committee_cat_sort_order").getAsInt(),
                                                                    array.get(i).getAsJsonObject().get("committee_cat_pos_sort_order").getAsInt());
                                                        }
                                                    }
                                                }
                                            }

                                            // The emptiness check reads the value as a string,
                                            // then the stored copy is the ten-character prefix of
                                            // its plain numeric form.
                                            if (!response.body().get("modified_date").getAsString().equals("")) {
                                                SharedPrefsUtils.set_Committee_date(context, response.body().get("modified_date").getAsBigDecimal().toPlainString().substring(0, 10));
                                            }
                                        }
                                    }
                                    db.close();
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        // A differing prayer-meeting date fetches changes since the stored date.
                        if (!(modified.body().get("prayer_meets_modf_date").getAsBigDecimal().toPlainString().substring(0, 10).equals(SharedPrefsUtils.get_prayer_meeting_date(context)))) {

                            RequestData req = new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.get_prayer_meeting_date(context));
                            Call<JsonObject> call2 = RestManager.PrayerMeeting(context, req);
                            call2.enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    Database db = new Database(context);
                                    db.openToWrite();
                                    // Read before the status check, so the list must be present in
                                    // every reply.
                                    JsonArray array = response.body().get("prayer_meetings_list").getAsJsonArray();
                                    if (response.body().get("status").getAsString().equals("1")) {
                                        if (array.size() > 0) {
                                            for (int i = 0; i < array.size(); i++) {
                                                if (array.get(i).getAsJsonObject().get("del_status").getAsString().equals("1")) {
                                                    // Deletion by meeting id.
                                                    db.Delete_Meeting(array.get(i).getAsJsonObject().get("pm_id").getAsInt());
                                                } else {
                                                    // The meeting date is cut by fixed positions:
                                                    // characters 0-1 day, 3-4 month, 6-9 year, 11-12
                                                    // hour and 14-15 minute, with the characters between
                                                    // them ignored; they are passed to getTimeStamp in
                                                    // year, month, day, hour, minute order.
                                                    String date = array.get(i).getAsJsonObject().get("pm_meeting_date").getAsString();
                                                    long datetime = CommonUtil.getTimeStamp(Integer.parseInt(date.substring(6, 10)),
                                                            Integer.parseInt(date.substring(3, 5)),
                                                            Integer.parseInt(date.substring(0, 2)),
                                                            Integer.parseInt(date.substring(11, 13)),
                                                            Integer.parseInt(date.substring(14, 16)));

                                                    // Both the original date string and the computed
                                                    // timestamp are stored for the meeting.
                                                    long id = db.updateMeeting(array.get(i).getAsJsonObject().get("pm_id").getAsInt(),
                                                            array.get(i).getAsJsonObject().get("pm_hof_id").getAsInt(),
                                                            array.get(i).getAsJsonObject().get("hof_name").getAsString(),
                                                            array.get(i).getAsJsonObject().get("pm_prayer_group_nam").getAsString(),
                                                            array.get(i).getAsJsonObject().get("hof_memb_image").getAsString(),
                                                            array.get(i).getAsJsonObject().get("pm_meeting_date").getAsString(),
                                                            datetime,
                                                            array.get(i).getAsJsonObject().get("hof_address").getAsString(),
                                                            array.get(i).getAsJsonObject().get("hof_phone1").getAsString(),
                                                            array.get(i).getAsJsonObject().get("hof_phone2").getAsString(),
                                                            array.get(i).getAsJsonObject().get("hof_landline1").getAsString(),
                                                            array.get(i).getAsJsonObject().get("hof_landline2").getAsString(),
                                                            array.get(i).getAsJsonObject().get("hof_latitude").getAsString(),
                                                            array.get(i).getAsJsonObject().get("hof_longitude").getAsString(),
                                                            array.get(i).getAsJsonObject().get("pm_last_modified").getAsString());

                                                    // A 0 result with del_status 0 inserts the meeting
                                                    // with the same values.
                                                    if (id == 0) {
                                                        if (array.get(i).getAsJsonObject().get("del_status").getAsString().equals("0")) {
                                                            db.insertMeeting(array.get(i).getAsJsonObject().get("pm_id").getAsInt(),
                                                                    array.get(i).getAsJsonObject().get("pm_hof_id").getAsInt(),
                                                                    array.get(i).getAsJsonObject().get("hof_name").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("pm_prayer_group_nam").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("hof_memb_image").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("pm_meeting_date").getAsString(),
                                                                    datetime,
                                                                    array.get(i).getAsJsonObject().get("hof_address").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("hof_phone1").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("hof_phone2").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("hof_landline1").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("hof_landline2").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("hof_latitude").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("hof_longitude").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("pm_last_modified").getAsString());

                                                        }
                                                    }
                                                }
                                            }

                                            // The new date is stored only after a nonempty list
                                            // with status 1 was applied.
                                            if (!response.body().get("modified_date").getAsString().equals("")) {
                                                SharedPrefsUtils.set_prayer_meeting_date(context, response.body().get("modified_date").getAsBigDecimal().toPlainString().substring(0, 10));
                                            }
                                        }
                                    }
                                    db.close();
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        // A differing news date fetches news changes since the stored date.
                        if (!(modified.body().get("news_events_modf_date").getAsBigDecimal().toPlainString().substring(0, 10).equals(SharedPrefsUtils.get_news_event_date(context)))) {
                            RequestData data = new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.get_news_event_date(context));
                            Call<JsonObject> callN = RestManager.NewsEvents(context, data);
                            callN.enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    Database db = new Database(context);
                                    db.openToWrite();
                                    // Read before the status check, so the list must be present in
                                    // every reply.
                                    JsonArray array = response.body().get("news_events_list").getAsJsonArray();
                                    if (response.body().get("status").getAsString().equals("1")) {
                                        if (array.size() > 0) {
                                            for (int i = 0; i < array.size(); i++) {
                                                if (array.get(i).getAsJsonObject().get("del_status").getAsString().equals("1")) {
                                                    // Deletion by news id.
                                                    db.delete_news(array.get(i).getAsJsonObject().get("news_id").getAsInt());
                                                } else {
                                                    // The news date is cut by fixed positions:
                                                    // characters 0-3 year, 5-6 month and 8-9 day, with
                                                    // hour 12 and minute 1 passed as a fixed time of
                                                    // day.
                                                    String date = array.get(i).getAsJsonObject().get("news_date").getAsString();
                                                    long dateTime_long = CommonUtil.getTimeStamp(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)), Integer.parseInt(date.substring(8, 10)), 12, 1);

                                                    // The timestamp is stored as a string beside the
                                                    // original date text.
                                                    long id = db.update_news(array.get(i).getAsJsonObject().get("news_id").getAsInt(),
                                                            array.get(i).getAsJsonObject().get("news_date").getAsString(),
                                                            array.get(i).getAsJsonObject().get("news_title").getAsString(),
                                                            array.get(i).getAsJsonObject().get("news_content").getAsString(),
                                                            array.get(i).getAsJsonObject().get("news_last_modified").getAsString(),
                                                            String.valueOf(dateTime_long));

                                                    // A 0 result with del_status 0 inserts the news
                                                    // item.
                                                    if (id == 0) {
                                                        if (array.get(i).getAsJsonObject().get("del_status").getAsString().equals("0")) {
                                                            db.insert_news(array.get(i).getAsJsonObject().get("news_id").getAsInt(),
                                                                    array.get(i).getAsJsonObject().get("news_date").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("news_title").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("news_content").getAsString(),
                                                                    array.get(i).getAsJsonObject().get("news_last_modified").getAsString(),
                                                                    String.valueOf(dateTime_long));

                                                        }
                                                    }
                                                }

                                            }

                                            // Same ten-character rule as the other sections for
                                            // the stored news date.
                                            if (!response.body().get("modified_date").getAsString().equals("")) {
                                                SharedPrefsUtils.set_news_event_date(context, response.body().get("modified_date").getAsBigDecimal().toPlainString().substring(0, 10));

                                            }
                                        }
                                    }
                                    db.close();
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        // A differing history date fetches the history record.
                        if (!(modified.body().get("history_modf_date").getAsBigDecimal().toPlainString().substring(0, 10).equals(SharedPrefsUtils.get_church_history_date(context)))) {

                            RequestData data = new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), SharedPrefsUtils.get_church_history_date(context));
                            Call<JsonObject> callH = RestManager.ChurchHistory(context, data);
                            callH.enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    Database db = new Database(context);
                                    db.openToWrite();
                                    if (response.body().get("status").getAsString().equals("1")) {
                                        // History is a single object rather than an array; size
                                        // counts its fields, so an empty object applies nothing
                                        // and leaves the stored date.
                                        if (response.body().getAsJsonObject("history").size() > 0) {
                                            // One record per reply: delete it when del_status is
                                            // 1, else upsert it by its id.
                                            if (response.body().getAsJsonObject("history").get("del_status").getAsString().equals("1")) {
                                                db.delete_history(response.body().getAsJsonObject("history").get("his_id").getAsInt());
                                            } else {
                                                // The update carries the content, its last-modified
                                                // value and the parish id.
                                                long id = db.update_history(response.body().getAsJsonObject("history").get("his_id").getAsInt(),
                                                        response.body().getAsJsonObject("history").get("his_content").getAsString(),
                                                        response.body().getAsJsonObject("history").get("his_last_modified").getAsString(),
                                                        response.body().getAsJsonObject("history").get("his_parish_id").getAsInt());

                                                // A 0 result with del_status 0 inserts the record.
                                                if (id == 0) {
                                                    if (response.body().getAsJsonObject("history").get("del_status").getAsString().equals("0")) {

                                                        db.insert_history(response.body().getAsJsonObject("history").get("his_id").getAsInt(),
                                                                response.body().getAsJsonObject("history").get("his_content").getAsString(),
                                                                response.body().getAsJsonObject("history").get("his_last_modified").getAsString(),
                                                                response.body().getAsJsonObject("history").get("his_parish_id").getAsInt());

                                                    }
                                                }
                                            }

                                            // The stored history date changes only after a record
                                            // was applied.
                                            if (!response.body().get("modified_date").getAsString().equals("")) {
                                                SharedPrefsUtils.set_church_history_date(context, response.body().get("modified_date").getAsBigDecimal().toPlainString().substring(0, 10));

                                            }
                                        }
                                    }
                                    db.close();
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Returns as soon as all needed requests are enqueued; it does not wait
                        // for any reply.
                        return null;
                    }
                }
                // The task is created and started per reply, since an AsyncTask instance runs only
                // once.
                MyAsyncTask mt = new MyAsyncTask();
                mt.execute();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed modified-date request skips all six section checks for this pass.
                Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
