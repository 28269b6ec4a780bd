/*
 * Stores feedback payloads in a local SQLite table so they can be re-sent later. One instance per
 * process owns the helper. enqueue serialises a payload to JSON under its id, and
 * getQueuedRequests reads every row back into payload objects, taking the id and retry count from
 * the columns. remove and updateRetryCount change single rows by id. All JSON goes through the
 * shared Gson from RetryUtils, so Field subclasses survive the round trip.
 */
package com.lorrovia.sdk.ubform.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrovia.sdk.ubform.net.FeedbackPayload;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.Gson;

public class RetryQueue extends SQLiteOpenHelper {

    /**
     * Created on the first getInstance call and shared by all later callers.
     */
    private static RetryQueue instance;

    /**
     * Synchronized so concurrent first calls still create only one helper. It is built on the
     * application context.
     */
    public static synchronized RetryQueue getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        instance = new RetryQueue(context.getApplicationContext());
        return instance;
    }

    private RetryQueue(Context context) {
        // Database file "ub_queue.db" at schema version 1. onUpgrade only runs if this number is
        // raised.
        super(context, "ub_queue.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key. Unique ids come only from enqueue deleting any existing
        // row before it inserts.
        db.execSQL("CREATE TABLE queue (id VARCHAR(255), created DATETIME, last_try DATETIME, retrycount INT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces any row with the same id, so each id keeps at most one row. The retry count
     * restarts at 1 and last_try is left empty.
     */
    public void enqueue(FeedbackPayload payload) {
        SQLiteDatabase db = this.getWritableDatabase();
        String id = payload.getId();
        db.delete("queue", "id = ?", new String[] { id });

        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("created", formatDate(Calendar.getInstance()));
        values.put("retrycount", 1);
        values.put("data", RetryUtils.getGson().toJson(payload));
        db.insert("queue", null, values);
    }

    public void remove(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("queue", "id = ?", new String[] { id });
    }

    /**
     * Has no effect if no row has this id.
     */
    public void updateRetryCount(String id, int count) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("retrycount", count);

        db.update("queue", values, "id = ?", new String[] {id});
    }

    /**
     * Formats the date as "yyyy-MM-dd HH:mm:ss" in UTC with an English locale, so the text does
     * not change with the device's zone or language.
     */
    private static String formatDate(Calendar calendar) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        dateFormat.setCalendar(calendar);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Returns every queued row, in no set order, and an empty list when the table is empty.
     */
    public List<FeedbackPayload> getQueuedRequests() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cur = db.rawQuery("SELECT id, data, retrycount FROM queue", new String[] {});

        List<FeedbackPayload> data = new LinkedList<FeedbackPayload>();

        Gson gson = RetryUtils.getGson();

        if (cur.moveToFirst()) {
            do {
                // Columns 0, 1 and 2 follow the SELECT order: id, data, retrycount.
                String json = cur.getString(1);

                FeedbackPayload payload = gson.fromJson(json, FeedbackPayload.class);
                // The stored retry count and id override whatever values the JSON carried.
                payload.setRetryCount(cur.getInt(2));
                payload.setId(cur.getString(0));
                data.add(payload);
            } while (cur.moveToNext());
        }
        cur.close();

        return data;
    }
}
