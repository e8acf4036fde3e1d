package app.chat.main.core.recorder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.ChatMessage;

/** The recorded messages, kept in SQLite. */
public class ChatDatabase extends SQLiteOpenHelper {

    public ChatDatabase(Context context) {
        super(context, "chat_record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL,"
                + " sending_text TEXT NOT NULL, date_time TEXT NOT NULL, date TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS messages");
        onCreate(db);
    }

    public void add(ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("type", message.type);
        values.put("sending_text", message.sendingText);
        values.put("date_time", message.dateTime);
        values.put("date", message.date);
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.insert("messages", null, values);
        }
    }

    /** Every message, oldest first. */
    public ArrayList<ChatMessage> all() {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.query("messages",
                new String[] {"type", "sending_text", "date_time", "date"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                messages.add(new ChatMessage(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return messages;
    }
}
