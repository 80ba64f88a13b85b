/*
 * Runs the popup table's SQL for PopupDao on a RoomDatabase, wrapping each suspend call in a
 * Callable run through CoroutinesRoom.execute. The writes (insertAll, incrementTriggerValue,
 * deleteByIds) bind their arguments and then run between beginTransaction and endTransaction. The
 * reads (getReadyPopup, getAll) bind into a pooled RoomSQLiteQuery and copy cursor rows into
 * PopupEntity objects by column name. The insert adapter and the increment statement are built
 * once in the constructor and shared by every call. The delete statement is compiled anew for each
 * call because its placeholder count follows the list size.
 */
package app.popup;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each suspend function of PopupDao appears here as a method with a trailing Continuation that
 * returns Object, the form Kotlin gives suspend functions when called from Java.
 */
public final class PopupDaoImpl implements PopupDao {
  /**
   * Database that every statement here is compiled against, and whose transactions the write
   * methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement; built once here and reused by every insertAll call.
   */
  private final EntityInsertionAdapter<PopupEntity> __insertionAdapterOfPopupEntity;

  /**
   * One compiled UPDATE reused across calls: acquire hands it out and release gives it back, and
   * each use in incrementTriggerValue pairs the two.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementTriggerValue;

  public PopupDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE matches the DAO's REPLACE conflict rule: inserting a row whose id already exists
    // removes the old row and writes the new one, including its trigger_value.
    this.__insertionAdapterOfPopupEntity = new EntityInsertionAdapter<PopupEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 10 used in bind below; keep them in step.
        return "INSERT OR REPLACE INTO `popups` (`id`,`type`,`title`,`description`,`url`,`button_text`,`trigger_action`,`trigger_threshold`,`trigger_value`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PopupEntity entity) {
        // id is a Kotlin Int but is bound as a long; index 1 is the first ? in createQuery.
        statement.bindLong(1, entity.getId());
        // Each text field gets a null branch calling bindNull with its index; the Kotlin types are
        // non-null, but the check runs regardless.
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getButtonText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getButtonText());
        }
        if (entity.getTriggerAction() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTriggerAction());
        }
        // Threshold and counter are Kotlin Ints, so they need no null branch; both are bound as
        // longs.
        statement.bindLong(8, entity.getTriggerThreshold());
        statement.bindLong(9, entity.getTriggerValue());
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpdatedAt());
        }
      }
    };
    // The UPDATE has a single ?, bound on each call in incrementTriggerValue before the statement
    // runs.
    this.__preparedStmtOfIncrementTriggerValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the DAO query text, newlines and indentation included, with :triggerAction turned
        // into a positional ?.
        final String _query = "\n"
                + "        UPDATE popups \n"
                + "        SET trigger_value = trigger_value + 1 \n"
                + "        WHERE trigger_action == ? \n"
                + "        ";
        return _query;
      }
    };
  }

  // This DAO declares no extra required types.
  public static List getRequiredTypes() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<PopupEntity> popups,
      final Continuation<? super Unit> $completion) {
    // The true flag is Room's inTransaction argument, set for all three write methods and not for
    // the two reads.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction runs first and endTransaction runs in finally, so endTransaction
        // follows even when insert throws; setTransactionSuccessful is reached only after insert
        // returns.
        __db.beginTransaction();
        try {
          // The adapter runs the statement once per list element. All rows share one transaction,
          // so if any element fails, the transaction ends without setTransactionSuccessful and
          // none of the list is kept. An empty list writes nothing.
          __insertionAdapterOfPopupEntity.insert(popups);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object incrementTriggerValue(final String triggerAction,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // _stmt is passed to release in finally, after endTransaction, so that call happens even
        // when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementTriggerValue.acquire();
        // There is only one ?, so the index stays 1; binding happens before the transaction opens.
        int _argIndex = 1;
        // A null action binds SQL NULL, and trigger_action == NULL is never true, so no row would
        // change.
        if (triggerAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, triggerAction);
        }
        __db.beginTransaction();
        try {
          // Adds one to every row with the given action, whether or not it has reached its
          // threshold; the changed-row count it returns is dropped. Example: with threshold 3,
          // value 2 becomes 3 and now matches getReadyPopup, and one more call makes it 4, so it
          // stops matching.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncrementTriggerValue.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByIds(final List<Integer> popupIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is rebuilt on each call because the number of placeholders in IN(...) follows
        // the list size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        DELETE FROM popups ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE id IN(");
        final int _inputSize = popupIds.size();
        // Appends one ? per id, comma-separated: three ids give IN(?,?,?), and an empty list gives
        // IN() with nothing bound.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each time rather than shared, since its text changes with the list
        // length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds ids in list order to indexes 1 to n, matching the placeholders. Each Integer is
        // unboxed, so a null element throws NullPointerException. Duplicate ids only repeat a
        // value inside IN.
        for (int _item : popupIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // As in insertAll, endTransaction runs in finally and setTransactionSuccessful only after
        // executeUpdateDelete returns.
        __db.beginTransaction();
        try {
          // Ids with no matching row are skipped without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getReadyPopup(final String triggerAction,
      final Continuation<? super PopupEntity> $completion) {
    // LIMIT 1 with no ORDER BY means that, when several rows match, the query does not fix which
    // one comes back.
    final String _sql = "\n"
            + "        SELECT * FROM popups \n"
            + "        WHERE trigger_action == ?\n"
            + "        AND trigger_value == trigger_threshold\n"
            + "        LIMIT 1\n"
            + "        ";
    // Takes a pooled query object sized for one argument; the finally block below releases it
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (triggerAction == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, triggerAction);
    }
    // Handed to execute so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PopupEntity>() {
      @Override
      public PopupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order in which SELECT * returns columns
          // does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
          final int _cursorIndexOfTriggerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_action");
          final int _cursorIndexOfTriggerThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_threshold");
          final int _cursorIndexOfTriggerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_value");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final PopupEntity _result;
          // When no row matches, moveToFirst returns false and the result is null; otherwise only
          // the first row is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id, threshold and counter are read with getInt and no null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            // Each text column is checked with isNull before getString, giving a Java null for SQL
            // NULL.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpButtonText;
            if (_cursor.isNull(_cursorIndexOfButtonText)) {
              _tmpButtonText = null;
            } else {
              _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
            }
            final String _tmpTriggerAction;
            if (_cursor.isNull(_cursorIndexOfTriggerAction)) {
              _tmpTriggerAction = null;
            } else {
              _tmpTriggerAction = _cursor.getString(_cursorIndexOfTriggerAction);
            }
            final int _tmpTriggerThreshold;
            _tmpTriggerThreshold = _cursor.getInt(_cursorIndexOfTriggerThreshold);
            final int _tmpTriggerValue;
            _tmpTriggerValue = _cursor.getInt(_cursorIndexOfTriggerValue);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // Arguments follow PopupEntity's declaration order. A null from the checks above would
            // meet a non-null Kotlin parameter, which Kotlin checks at runtime and rejects with an
            // exception.
            _result = new PopupEntity(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpUrl,_tmpButtonText,_tmpTriggerAction,_tmpTriggerThreshold,_tmpTriggerValue,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and release called in finally, so both happen even when reading a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<PopupEntity>> $completion) {
    final String _sql = "SELECT * FROM popups";
    // Zero arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PopupEntity>>() {
      @Override
      public List<PopupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
          final int _cursorIndexOfTriggerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_action");
          final int _cursorIndexOfTriggerThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_threshold");
          final int _cursorIndexOfTriggerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_value");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Pre-sized to the row count; an empty table returns an empty list, not null.
          final List<PopupEntity> _result = new ArrayList<PopupEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, in the
          // order SQLite returns them.
          while (_cursor.moveToNext()) {
            final PopupEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpButtonText;
            if (_cursor.isNull(_cursorIndexOfButtonText)) {
              _tmpButtonText = null;
            } else {
              _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
            }
            final String _tmpTriggerAction;
            if (_cursor.isNull(_cursorIndexOfTriggerAction)) {
              _tmpTriggerAction = null;
            } else {
              _tmpTriggerAction = _cursor.getString(_cursorIndexOfTriggerAction);
            }
            final int _tmpTriggerThreshold;
            _tmpTriggerThreshold = _cursor.getInt(_cursorIndexOfTriggerThreshold);
            final int _tmpTriggerValue;
            _tmpTriggerValue = _cursor.getInt(_cursorIndexOfTriggerValue);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // Built the same way as in getReadyPopup, one entity per row.
            _item = new PopupEntity(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpUrl,_tmpButtonText,_tmpTriggerAction,_tmpTriggerThreshold,_tmpTriggerValue,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
